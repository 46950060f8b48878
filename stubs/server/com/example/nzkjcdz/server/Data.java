/*
 * Part of the stand-in for the operator's platform server (see StandInServer): its data set (one
 * seller, one city with a few stations, their piles and guns, members) and the state shared by all
 * areas (socket sessions, tokens, SMS codes, charges and their bills, station reviews). An area
 * keeps state of its own in its Area instance.
 */
package com.example.nzkjcdz.server;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Data {

    public static class Seller {
        public final String no;
        public final String id;
        public final String name;

        Seller(String no, String id, String name) {
            this.no = no;
            this.id = id;
            this.name = name;
        }
    }

    public static class City {
        public final int id;
        public final String name;

        City(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class Gun {
        public final String gunNo;
        public final String pileNo;
        /** 0 free, 1 charging, 2 reserved, 3 fault, 4 offline */
        public volatile int status;

        Gun(String pileNo, String gunNo, int status) {
            this.pileNo = pileNo;
            this.gunNo = gunNo;
            this.status = status;
        }
    }

    public static class Pile {
        public final String pileNo;
        public final String stationId;
        /** "DC" (fast) or "AC" (slow) */
        public final String type;
        public final int power;
        public final List<Gun> guns = new ArrayList<>();

        Pile(String stationId, String pileNo, String type, int power, int... gunStatus) {
            this.stationId = stationId;
            this.pileNo = pileNo;
            this.type = type;
            this.power = power;
            for (int i = 0; i < gunStatus.length; i++) {
                guns.add(new Gun(pileNo, String.valueOf((char) ('A' + i)), gunStatus[i]));
            }
        }
    }

    public static class Station {
        public final String id;
        public final String name;
        public final String address;
        public final int cityId;
        public final double latitude;
        public final double longitude;
        public final String openTime;
        public final boolean freeParking;
        /** yuan per kWh */
        public final double electricPrice;
        public final double servicePrice;
        public final List<Pile> piles = new ArrayList<>();

        public Station(String id, String name, String address, int cityId, double latitude, double longitude,
                String openTime, boolean freeParking, double electricPrice, double servicePrice, Pile... piles) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.cityId = cityId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.openTime = openTime;
            this.freeParking = freeParking;
            this.electricPrice = electricPrice;
            this.servicePrice = servicePrice;
            this.piles.addAll(Arrays.asList(piles));
        }
    }

    public static class Member {
        public final String memberNo;
        public final String phone;
        public final String sellerNo;
        public volatile String name;
        /** 0 private, 1 company, 2 fleet */
        public final int memberType;
        /** fen */
        public volatile long balance;
        public volatile String password;
        /** the member's cars, the default one (defaultVehicle 0) first when set */
        public final List<Vehicle> vehicles = new java.util.concurrent.CopyOnWriteArrayList<>();

        Member(String memberNo, String phone, String sellerNo, String name, int memberType, long balance) {
            this.memberNo = memberNo;
            this.phone = phone;
            this.sellerNo = sellerNo;
            this.name = name;
            this.memberType = memberType;
            this.balance = balance;
            this.password = phone.substring(phone.length() - 6);
        }
    }

    /**
     * A member's consumption order (amounts in fen): a charge ("充电"; the charging area adds one
     * when a charge settles), a shop order ("商城"), an overtime-parking fee ("占用费"), a
     * reservation fee ("预约"). invoiceId is set once the order is on an invoice.
     */
    public static class Order {
        public final long id;
        public final String busId;
        public final String memberNo;
        public final String kind;
        public final String stationId;
        public final String pileNo;
        public final String gunNo;
        public final LocalDateTime start;
        public final LocalDateTime end;
        /** Wh */
        public final int energy;
        public final long powerFen;
        public final long serviceFen;
        public volatile long couponFen;
        /** the member's balance after paying */
        public volatile long balanceAfter;
        /** shop orders: one line per product bought */
        public final List<Line> lines = new CopyOnWriteArrayList<>();
        public volatile Integer invoiceId;

        Order(long id, String busId, String memberNo, String kind, String stationId, String pileNo, String gunNo,
              LocalDateTime start, LocalDateTime end, int energy, long powerFen, long serviceFen) {
            this.id = id;
            this.busId = busId;
            this.memberNo = memberNo;
            this.kind = kind;
            this.stationId = stationId;
            this.pileNo = pileNo;
            this.gunNo = gunNo;
            this.start = start;
            this.end = end;
            this.energy = energy;
            this.powerFen = powerFen;
            this.serviceFen = serviceFen;
        }

        /** what the member paid */
        public long total() {
            return powerFen + serviceFen - couponFen;
        }

        /** A line of a shop order: the product, how many, its unit price (fen). */
        public static class Line {
            public final String product;
            public final int amount;
            public final long price;

            public Line(String product, int amount, long price) {
                this.product = product;
                this.amount = amount;
                this.price = price;
            }
        }
    }

    /** A member's car (personal area: carImport, getVehicleList; shown by getMemberInfo). */
    public static class Vehicle {
        public final int id;
        public volatile String plateNo, brandId, brandName, carTypeId, carTypeName, vehicleType, vin;
        public volatile int mileage;
        /** production date, epoch ms; 0 when not given */
        public volatile long productionTime;
        /** 0 = the member's default car, 1 otherwise */
        public volatile int defaultVehicle = 1;

        public Vehicle(int id) {
            this.id = id;
        }
    }

    public final Seller seller = new Seller("nzgz", "12", "示例充电");
    public final City city = new City(100293, "广州市");
    public final List<Station> stations = new ArrayList<>();
    public final List<Member> members = new ArrayList<>();
    public final List<Order> orders = new CopyOnWriteArrayList<>();
    private final AtomicLong orderIds = new AtomicLong();

    /** socket sessions: authenticKey -> authenticId */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Member> tokens = new ConcurrentHashMap<>();
    /** phone -> the last SMS code issued */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Data() {
        stations.add(new Station("1001", "天河体育中心充电站", "天河路299号", city.id, 23.1375, 113.3255,
                "00:00-24:00", true, 0.80, 0.60,
                new Pile("1001", "440100100101", "DC", 60, 0, 1),
                new Pile("1001", "440100100102", "AC", 7, 0)));
        stations.add(new Station("1002", "珠江新城充电站", "花城大道85号", city.id, 23.1190, 113.3290,
                "07:00-23:00", false, 0.95, 0.50,
                new Pile("1002", "440100100201", "DC", 120, 1, 1),
                new Pile("1002", "440100100202", "DC", 60, 3)));
        stations.add(new Station("1003", "白云机场充电站", "机场路1号", city.id, 23.3924, 113.2988,
                "00:00-24:00", true, 0.70, 0.70,
                new Pile("1003", "440100100301", "AC", 7, 0, 0)));
        members.add(new Member("100001", "13800000001", seller.no, "张三", 0, 15000));
        members.add(new Member("100002", "13800000002", seller.no, "李四车队", 2, 500000));
        // 张三's orders: two this month (a charge with a coupon, a shop order), none last month,
        // a charge and an overtime-parking fee the month before
        LocalDateTime month = LocalDate.now().withDayOfMonth(1).atStartOfDay();
        Order charge = addOrder("100001", "充电", "1001", "440100100101", "A", month.plusMinutes(10), month.plusMinutes(70), 20000, 1600, 1200);
        charge.couponFen = 200;
        Order shop = addOrder("100001", "商城", "1001", "440100100101", "A", month.plusMinutes(80), month.plusMinutes(80), 0, 3000, 0);
        shop.lines.add(new Order.Line("车载充电线", 2, 1500));
        addOrder("100001", "充电", "1002", "440100100201", "B", month.minusMonths(2).plusDays(4).plusHours(9), month.minusMonths(2).plusDays(4).plusHours(10), 30000, 2850, 1500);
        addOrder("100001", "占用费", "1002", "440100100201", "B", month.minusMonths(2).plusDays(4).plusHours(10), month.minusMonths(2).plusDays(4).plusHours(11), 0, 0, 500);
    }

    /** A new order of a member, paid from the balance; returns it. */
    public Order addOrder(String memberNo, String kind, String stationId, String pileNo, String gunNo,
                          LocalDateTime start, LocalDateTime end, int energy, long powerFen, long serviceFen) {
        long id = orderIds.incrementAndGet();
        Order order = new Order(id, String.format("%s%s%04d", seller.no.toUpperCase(),
                end.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmm")), id), memberNo, kind,
                stationId, pileNo, gunNo, start, end, energy, powerFen, serviceFen);
        Member member = memberByPhone(memberNo);
        order.balanceAfter = member == null ? 0 : member.balance;
        orders.add(order);
        return order;
    }

    /** Registers a new private member of the seller with the phone; the member number is the phone. */
    public Member addMember(String phone) {
        Member member = new Member(phone, phone, seller.no, null, 0, 0);
        members.add(member);
        return member;
    }

    public Member memberByPhone(String phone) {
        for (Member member : members) {
            if (member.phone.equals(phone) || member.memberNo.equals(phone)) {
                return member;
            }
        }
        return null;
    }

    private final java.util.concurrent.atomic.AtomicInteger vehicleIds = new java.util.concurrent.atomic.AtomicInteger(500);

    /** A new car for the member (the first one becomes the default). */
    public Vehicle addVehicle(Member member) {
        Vehicle vehicle = new Vehicle(vehicleIds.incrementAndGet());
        if (member.vehicles.isEmpty()) {
            vehicle.defaultVehicle = 0;
        }
        member.vehicles.add(vehicle);
        return vehicle;
    }

    /** The member whose car has this plate, or null. */
    public Member plateOwner(String plateNo) {
        for (Member member : members) {
            for (Vehicle vehicle : member.vehicles) {
                if (vehicle.plateNo.equals(plateNo)) {
                    return member;
                }
            }
        }
        return null;
    }

    public Station station(String id) {
        for (Station station : stations) {
            if (station.id.equals(id)) {
                return station;
            }
        }
        return null;
    }

    public Pile pile(String pileNo) {
        for (Station station : stations) {
            for (Pile pile : station.piles) {
                if (pile.pileNo.equals(pileNo)) {
                    return pile;
                }
            }
        }
        return null;
    }

    public Gun gun(String pileNo, String gunNo) {
        Pile pile = pile(pileNo);
        if (pile != null) {
            for (Gun gun : pile.guns) {
                if (gun.gunNo.equals(gunNo)) {
                    return gun;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ charges

    /**
     * A charge on a gun (started by startCharge): energy, cost and SOC grow with the time since it
     * started, at the pile's power; it ends when stopped (stopCharge), at its limit, or when the
     * battery is full. The gun is busy while it charges; the member pays the cost when it ends, and
     * the charge becomes one of the member's orders ("充电", Data.orders).
     */
    public static class Charge {
        /** kWh of the car's battery */
        public static final double BATTERY = 60;

        public final String busId;
        public final String orderId;
        public final Member member;
        public final Station station;
        public final Pile pile;
        public final Gun gun;
        /** 0 until full, 1 up to an amount (fen), 2 for a time (s), 3 up to an energy (Wh) */
        public final int mode;
        public final long limit;
        public final int startSoc;
        /** ms; a test may move it back to let the charge have run longer */
        public volatile long startedAt;
        /** ms, 0 while charging */
        private volatile long endedAt;
        /** ended by stopCharge (not by its limit or a full battery) */
        private volatile boolean stopped;
        /** the data set that keeps the member's orders */
        private final Data data;

        Charge(Data data, String busId, String orderId, Member member, Station station, Pile pile, Gun gun,
               int mode, long limit, int startSoc) {
            this.busId = busId;
            this.orderId = orderId;
            this.member = member;
            this.station = station;
            this.pile = pile;
            this.gun = gun;
            this.mode = mode;
            this.limit = limit;
            this.startSoc = startSoc;
            this.startedAt = System.currentTimeMillis();
            this.data = data;
        }

        /** ms charged so far (up to the end) */
        public synchronized long elapsed() {
            update();
            return (endedAt == 0 ? System.currentTimeMillis() : endedAt) - startedAt;
        }

        public double energyKwh() {
            return energyAt(elapsed());
        }

        /** fen */
        public long costFen() {
            return costOf(energyKwh());
        }

        public int soc() {
            return socOf(energyKwh());
        }

        public synchronized boolean charging() {
            update();
            return endedAt == 0;
        }

        public synchronized boolean stoppedByMember() {
            update();
            return stopped;
        }

        /** ms when it ended, 0 while charging */
        public synchronized long endedAt() {
            update();
            return endedAt;
        }

        /** Stops a running charge: false when it had already ended. */
        public synchronized boolean stop() {
            update();
            if (endedAt != 0) {
                return false;
            }
            stopped = true;
            end(System.currentTimeMillis());
            return true;
        }

        private double energyAt(long ms) {
            return pile.power * ms / 3600000.0;
        }

        private long costOf(double kwh) {
            return Math.round(kwh * (station.electricPrice + station.servicePrice) * 100);
        }

        private int socOf(double kwh) {
            return (int) Math.min(100, startSoc + kwh / BATTERY * 100);
        }

        /** ms after the start at which the charge reaches its limit or a full battery */
        private long endsAfter() {
            double kwh = (100 - startSoc) / 100.0 * BATTERY;
            if (mode == 1) {
                kwh = Math.min(kwh, limit / 100.0 / (station.electricPrice + station.servicePrice));
            } else if (mode == 3) {
                kwh = Math.min(kwh, limit / 1000.0);
            }
            long ms = (long) Math.ceil(kwh / pile.power * 3600000.0);
            return mode == 2 ? Math.min(ms, limit * 1000) : ms;
        }

        private void update() {
            if (endedAt == 0 && System.currentTimeMillis() - startedAt >= endsAfter()) {
                end(startedAt + endsAfter());
            }
        }

        private void end(long at) {
            endedAt = at;
            gun.status = 0;
            double kwh = energyAt(at - startedAt);
            long cost = costOf(kwh);
            member.balance -= cost;
            long power = Math.min(cost, Math.round(kwh * station.electricPrice * 100));
            data.addOrder(member.memberNo, "充电", station.id, pile.pileNo, gun.gunNo, time(startedAt), time(at),
                    (int) Math.round(kwh * 1000), power, cost - power);
        }

        private static LocalDateTime time(long ms) {
            return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(ms), java.time.ZoneId.systemDefault());
        }
    }

    /** A member's review of a station (saveComment). */
    public static class Comment {
        public final String stationId;
        public final Member member;
        public final float level;
        public final String content;
        /** the review of a reservation's service, null when none */
        public final String appointContent;
        public final long time = System.currentTimeMillis();

        public Comment(String stationId, Member member, float level, String content, String appointContent) {
            this.stationId = stationId;
            this.member = member;
            this.level = level;
            this.content = content;
            this.appointContent = appointContent;
        }
    }

    public final List<Charge> charges = new CopyOnWriteArrayList<>();
    public final List<Comment> comments = new CopyOnWriteArrayList<>();
    private final AtomicLong serial = new AtomicLong(System.currentTimeMillis() % 100000000L * 100);

    /** Starts a charge on a free gun: the gun becomes busy. mode and limit as in Charge. */
    public synchronized Charge startCharge(Member member, Pile pile, Gun gun, int mode, long limit) {
        if (gun.status != 0) {
            throw new IllegalStateException("gun not free: " + pile.pileNo + gun.gunNo);
        }
        gun.status = 1;
        long no = serial.incrementAndGet();
        Charge charge = new Charge(this, "B" + no, "D" + no, member, station(pile.stationId), pile, gun,
                mode, limit, 20 + random.nextInt(30));
        charges.add(charge);
        return charge;
    }

    /** The charge with this busId (or, when none, this orderId), or null. */
    public Charge charge(String busId, String orderId) {
        for (Charge charge : charges) {
            if (charge.busId.equals(busId)) {
                return charge;
            }
        }
        for (Charge charge : charges) {
            if (charge.orderId.equals(orderId)) {
                return charge;
            }
        }
        return null;
    }

    /** A gun by its number as the app writes it: the index "0", "1"... (A, B...) or the letter. */
    public Gun gunOf(Pile pile, String gunNo) {
        if (pile == null || gunNo == null) {
            return null;
        }
        for (int i = 0; i < pile.guns.size(); i++) {
            Gun gun = pile.guns.get(i);
            if (gunNo.equals(String.valueOf(i)) || gunNo.equalsIgnoreCase(gun.gunNo)) {
                return gun;
            }
        }
        return null;
    }

    /** The gun's number as the app writes it: its index "0", "1"... */
    public static String gunIndex(Pile pile, Gun gun) {
        return String.valueOf(pile.guns.indexOf(gun));
    }

    // ------------------------------------------------------------------ sessions, tokens, codes

    /** A new socket session: returns {authenticId, authenticKey}. */
    public String[] newSession() {
        String id = randomText(16);
        String key = randomText(32);
        sessions.put(key, id);
        return new String[]{id, key};
    }

    /** The authenticId of the session with this authenticKey, or null. */
    public String sessionId(String authenticKey) {
        return authenticKey == null ? null : sessions.get(authenticKey);
    }

    /** Decrypts text that the app encrypted with some session's authenticId (AESUtil.keyEncryptData). */
    public String decryptWithAnySession(String cipherText) {
        for (String id : sessions.values()) {
            String plain = aesDecrypt(id, cipherText);
            if (plain != null) {
                return plain;
            }
        }
        return null;
    }

    /** Signs a member in: returns a new token. */
    public String signIn(Member member) {
        String token = randomText(32);
        tokens.put(token, member);
        return token;
    }

    public Member memberByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public void signOut(String token) {
        if (token != null) {
            tokens.remove(token);
        }
    }

    /** Issues a 6-digit SMS code for a phone (the code that was "sent"). */
    public String issueCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        return code;
    }

    /** The code last issued for the phone, or null. */
    public String issuedCode(String phone) {
        return codes.get(phone);
    }

    /** True when the code is the one issued for the phone; a matching code is used up. */
    public boolean useCode(String phone, String code) {
        return code != null && codes.remove(phone, code);
    }

    private String randomText(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(chars.charAt(random.nextInt(chars.length())));
        }
        return text.toString();
    }

    // ------------------------------------------------------------------ the app's cipher

    private static final String IV = "16-Bytes--String";

    /** AES/CBC/PKCS5Padding with the IV the app uses, Base64: as ui.home.util.AESUtil. */
    public static String aesEncrypt(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(IV.getBytes("UTF-8")));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The reverse of aesEncrypt; null when the text doesn't decrypt with the key. */
    public static String aesDecrypt(String key, String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(IV.getBytes("UTF-8")));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /** 32 lowercase hex digits, as utils.Md5Security. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
