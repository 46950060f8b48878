/*
 * Part of the stand-in for the operator's platform server (see StandInServer): reservations.
 * HTTP API: the booking options (appointTime), booking a site or one of its guns (addAppointBill),
 * a member's bills paged (getAppointBillList), one bill (getAppointBillDetail), cancelling
 * (cancelAppointBill). Socket API (the older pile-booking screens): this month's bookings grouped
 * by day (bespeakList), cancelling (cancelBespeakList), a booked gun's details (queryGunDatil),
 * starting the charge on it (startChargeVersionTwo, queryIsChargeByBusId, querMemberStatus) and
 * the gun booking query (bespeakGunInfo); a test-drive request (reservationDrive).
 * A booking holds its fee from the member's balance; a gun booking holds the gun (status 2 in the
 * shared Data guns) until it is cancelled, runs out or the member starts charging on it. Guns are
 * numbered from "0" here, as the app shows them (0 = A).
 */
package com.example.nzkjcdz.server.api;

import com.example.nzkjcdz.server.ApiError;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.StandInServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ReservationApi implements StandInServer.Area {

    static final int FAILED = 1;
    /** socket: the gun is not free */
    static final int GUN_BUSY = 50604;
    static final String GOING = "JinXingZhong";
    static final String DONE = "YiWanCheng";
    static final String CANCELLED = "YiQuXiao";
    static final String TIMED_OUT = "ChaoShi";
    /** booking options: minutes held and fee in fen */
    static final int[][] OPTIONS = {{15, 100}, {30, 200}, {60, 300}};
    static final String DESC = "预约费按时长收取, 保留时间内取消全额退回, 超时未充电不退。";

    public static class Bill {
        public final int id;
        public final String billNo;
        public final Data.Member member;
        public final Data.Station station;
        /** null for a site booking */
        public final Data.Gun gun;
        public final int minutes;
        public final long cost;
        public final long created;
        public volatile String status = GOING;

        Bill(int id, Data.Member member, Data.Station station, Data.Gun gun, int minutes, long cost, long created) {
            this.id = id;
            this.billNo = "YY" + new SimpleDateFormat("yyyyMMdd").format(new Date(created)) + String.format("%04d", id);
            this.member = member;
            this.station = station;
            this.gun = gun;
            this.minutes = minutes;
            this.cost = cost;
            this.created = created;
        }

        long end() {
            return created + minutes * 60_000L;
        }
    }

    /** every booking, oldest first */
    public final List<Bill> bills = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();
    /** test-drive requests: name, telephone, subscribeDate, carType, member */
    public final List<Map<String, String>> drives = new CopyOnWriteArrayList<>();

    @Override
    public void register(StandInServer server) {
        server.http("appointTime", this::appointTime);
        server.http("addAppointBill", this::addAppointBill);
        server.http("getAppointBillList", this::list);
        server.http("getAppointBillDetail", this::detail);
        server.http("cancelAppointBill", this::cancel);
        server.socket("bespeakList", this::bespeakList);
        server.socket("cancelBespeakList", this::cancelBespeak);
        server.socket("queryGunDatil", this::gunDetail);
        server.socket("startChargeVersionTwo", this::startCharge);
        server.socket("queryIsChargeByBusId", this::isCharging);
        server.socket("querMemberStatus", this::memberStatus);
        server.socket("bespeakGunInfo", this::bespeakGunInfo);
        server.socket("reservationDrive", this::reservationDrive);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String gunIndex(Data.Pile pile, Data.Gun gun) {
        return String.valueOf(pile.guns.indexOf(gun));
    }

    /** The gun of a pile by the app's number ("0" = A) or letter. */
    static Data.Gun gun(Data data, String pileNo, String gunNo) {
        Data.Pile pile = pileNo == null ? null : data.pile(pileNo);
        if (pile == null || gunNo == null) {
            return null;
        }
        try {
            int index = Integer.parseInt(gunNo.trim());
            return index >= 0 && index < pile.guns.size() ? pile.guns.get(index) : null;
        } catch (NumberFormatException e) {
            return data.gun(pileNo, gunNo);
        }
    }

    /** Ends bookings whose time ran out: the gun is free again, the fee is kept. */
    private void expire() {
        long now = System.currentTimeMillis();
        for (Bill bill : bills) {
            if (GOING.equals(bill.status) && now >= bill.end()) {
                finish(bill, TIMED_OUT);
            }
        }
    }

    private void finish(Bill bill, String status) {
        bill.status = status;
        if (bill.gun != null && bill.gun.status == 2) {
            bill.gun.status = 0;
        }
    }

    private Bill bill(Call call, Data.Member member, String id) {
        expire();
        for (Bill bill : bills) {
            if (String.valueOf(bill.id).equals(id) && bill.member == member) {
                return bill;
            }
        }
        throw new ApiError(FAILED, "预约单不存在");
    }

    private Object appointTime(Call call) {
        List<Map<String, Object>> rules = new ArrayList<>();
        List<Map<String, Object>> ruleTwo = new ArrayList<>();
        for (int[] option : OPTIONS) {
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("time", String.valueOf(option[0]));
            rules.add(rule);
            Map<String, Object> two = new LinkedHashMap<>(rule);
            two.put("cost", String.valueOf(option[1]));
            ruleTwo.add(two);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("desc", DESC);
        data.put("rules", rules);
        data.put("ruleTwo", ruleTwo);
        return data;
    }

    private Object addAppointBill(Call call) {
        Data.Member member = call.requireMember();
        expire();
        int minutes = call.integer("appointTime", -1);
        int cost = call.integer("waitCost", -1);
        int[] option = null;
        for (int[] o : OPTIONS) {
            if (o[0] == minutes && o[1] == cost) {
                option = o;
            }
        }
        if (option == null) {
            throw new ApiError(FAILED, "预约项不存在");
        }
        Data.Station station = call.data().station(call.need("stationId", FAILED));
        if (station == null) {
            throw new ApiError(FAILED, "电站不存在");
        }
        Data.Gun gun = null;
        if (call.str("pileId") != null && !call.str("pileId").isEmpty()) {
            gun = gun(call.data(), call.str("pileId"), call.str("gunNo"));
            if (gun == null || !station.piles.contains(call.data().pile(gun.pileNo))) {
                throw new ApiError(FAILED, "电桩不存在");
            }
        }
        for (Bill bill : bills) {
            if (bill.member == member && GOING.equals(bill.status)) {
                throw new ApiError(FAILED, "您已有进行中的预约");
            }
        }
        synchronized (this) {
            if (gun != null && gun.status != 0) {
                throw new ApiError(FAILED, "该枪不是空闲状态,不可预约");
            }
            if (member.balance < cost) {
                throw new ApiError(FAILED, "账户余额不足,请先充值");
            }
            member.balance -= cost;
            if (gun != null) {
                gun.status = 2;
            }
        }
        Bill bill = add(member, station, gun, minutes, cost, System.currentTimeMillis());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", bill.id);
        data.put("appointStatus", bill.status);
        return data;
    }

    /** Records a booking made at the given time (the fee is already held, the gun already booked). */
    public Bill add(Data.Member member, Data.Station station, Data.Gun gun, int minutes, long cost, long created) {
        Bill bill = new Bill(ids.incrementAndGet(), member, station, gun, minutes, cost, created);
        bills.add(bill);
        return bill;
    }

    private Map<String, Object> row(Call call, Bill bill) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(bill.id));
        row.put("appointStatus", bill.status);
        row.put("appointTime", String.valueOf(bill.minutes));
        row.put("createTime", time(bill.created));
        row.put("stationName", bill.station.name);
        row.put("street", bill.station.address);
        if (bill.gun != null) {
            Data.Pile pile = call.data().pile(bill.gun.pileNo);
            row.put("pileName", pile.pileNo);
            row.put("gunNo", gunIndex(pile, bill.gun));
        } else {
            row.put("pileName", "");
            row.put("gunNo", "");
        }
        return row;
    }

    private Object list(Call call) {
        Data.Member member = call.requireMember();
        expire();
        int page = Math.max(1, call.integer("page", 1));
        int size = Math.max(1, call.integer("pageSize", 10));
        List<Bill> mine = new ArrayList<>();
        for (Bill bill : bills) {
            if (bill.member == member) {
                mine.add(0, bill);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            rows.add(row(call, mine.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pages", (mine.size() + size - 1) / size);
        data.put("total", mine.size());
        data.put("data", rows);
        return data;
    }

    private Object detail(Call call) {
        Data.Member member = call.requireMember();
        Bill bill = bill(call, member, call.need("appointBillId", FAILED));
        Map<String, Object> data = row(call, bill);
        data.put("billNo", bill.billNo);
        data.put("appointTime", bill.minutes);
        data.put("remainTime", GOING.equals(bill.status) ? Math.max(0, (bill.end() - System.currentTimeMillis()) / 1000) : 0);
        data.put("endTime", time(bill.end()));
        data.put("stationId", bill.station.id);
        data.put("latitude", String.valueOf(bill.station.latitude));
        data.put("longitude", String.valueOf(bill.station.longitude));
        data.put("pileId", bill.gun == null ? "" : bill.gun.pileNo);
        data.put("pileNo", bill.gun == null ? "" : bill.gun.pileNo);
        data.put("waitCost", bill.cost);
        // the station's service fee (per kWh), as the gun's details give it
        data.put("serviceCost", Math.round(bill.station.servicePrice * 100));
        data.put("balance", member.balance);
        data.put("desc", DESC);
        return data;
    }

    private void cancel(Bill bill) {
        synchronized (this) {
            if (!GOING.equals(bill.status)) {
                throw new ApiError(FAILED, "该预约已结束,不能取消");
            }
            finish(bill, CANCELLED);
            bill.member.balance += bill.cost;
        }
    }

    private Object cancel(Call call) {
        Data.Member member = call.requireMember();
        cancel(bill(call, member, call.need("appointBillId", FAILED)));
        return null;
    }

    // ------------------------------------------------------------------ socket API

    private static String oldStatus(String status) {
        switch (status) {
            case GOING:
                return "YuYueZhong";
            case CANCELLED:
                return "QuXiao";
            case DONE:
                return "QiDong";
            default:
                return status;
        }
    }

    private Object bespeakList(Call call) {
        Data.Member member = call.requireMember();
        expire();
        String month = String.format("%s-%02d", call.need("year", FAILED), call.integer("month", 0));
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (int i = bills.size() - 1; i >= 0; i--) {
            Bill bill = bills.get(i);
            String day = time(bill.created).substring(0, 10);
            if (bill.member != member || bill.gun == null || !day.startsWith(month)) {
                continue;
            }
            Data.Pile pile = call.data().pile(bill.gun.pileNo);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(bill.id));
            row.put("stopAppointmentResonEnum", oldStatus(bill.status));
            row.put("pileNo", pile.pileNo);
            row.put("pileId", pile.pileNo);
            row.put("pileName", pile.pileNo);
            row.put("gunNo", gunIndex(pile, bill.gun));
            row.put("stationName", bill.station.name);
            row.put("latitude", String.valueOf(bill.station.latitude));
            row.put("longitude", String.valueOf(bill.station.longitude));
            row.put("appointmentTime", time(bill.created).substring(11));
            row.put("awaitTime", time(bill.end()));
            days.computeIfAbsent(day, d -> new ArrayList<>()).add(row);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("date", day.getKey());
            group.put("appointmentChargeFormDto", day.getValue());
            groups.add(group);
        }
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("bespeakInformationDto", groups);
        return payload;
    }

    private Object cancelBespeak(Call call) {
        Data.Member member = call.requireMember();
        Bill bill = bill(call, member, call.need("bespeakId", FAILED));
        cancel(bill);
        return new LinkedHashMap<>();
    }

    private Object gunDetail(Call call) {
        Data.Member member = call.requireMember();
        Data.Gun gun = gun(call.data(), call.str("pileid"), call.str("gunno"));
        if (gun == null) {
            throw new ApiError(FAILED, "电枪不存在");
        }
        Data.Pile pile = call.data().pile(gun.pileNo);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pileid", pile.pileNo);
        data.put("pileno", pile.pileNo);
        data.put("gunno", gunIndex(pile, gun));
        data.put("stationid", pile.stationId);
        data.put("gunStatus", gun.status == 0 || gun.status == 2 ? "CHARGEPREPARE" : "CHARGING");
        // as the HTTP queryGunDatil (SiteApi) answers them
        data.put("availableBalance", "0");
        data.put("accBalance", String.valueOf(member.balance));
        data.put("remindingTheAmount", SiteApi.START_MINIMUM);
        data.put("izMemberCharge", SiteApi.running(call, member) != null);
        data.put("bespeakMember", gun.status == 2);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("code", 0);
        payload.put("data", data);
        return payload;
    }

    private Bill heldBy(Data.Gun gun) {
        for (Bill bill : bills) {
            if (bill.gun == gun && GOING.equals(bill.status)) {
                return bill;
            }
        }
        return null;
    }

    private Object startCharge(Call call) {
        Data.Member member = call.requireMember();
        expire();
        Data.Gun gun = gun(call.data(), call.str("pileNo"), call.str("gunNo"));
        if (gun == null) {
            throw new ApiError(FAILED, "电枪不存在");
        }
        synchronized (this) {
            Bill held = heldBy(gun);
            if (gun.status == 2 && held != null && held.member == member) {
                finish(held, DONE);
            }
            if (gun.status != 0) {
                throw new ApiError(GUN_BUSY, "所选枪处于非空闲状态");
            }
            if (member.balance <= 0) {
                throw new ApiError(FAILED, "余额不足");
            }
            int mode = call.integer("chargeMode", 0);
            Data.Charge charge = call.data().startCharge(member, call.data().pile(gun.pileNo), gun, mode,
                    mode == 0 ? 0 : (long) Double.parseDouble(call.need("limitValue", FAILED)));
            Map<String, Object> payload = new LinkedHashMap<>();
            payload.put("busId", charge.busId);
            return payload;
        }
    }

    private Object isCharging(Call call) {
        call.requireMember();
        if (call.data().charge(call.need("busId", FAILED), null) == null) {
            throw new ApiError(FAILED, "充电未启动");
        }
        return new LinkedHashMap<>();
    }

    private Object memberStatus(Call call) {
        Data.Member member = call.requireMember();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Data.Charge charge : call.data().charges) {
            if (charge.member == member && charge.charging()) {
                Map<String, Object> bill = new LinkedHashMap<>();
                bill.put("busid", charge.busId);
                bill.put("pileno", charge.pile.pileNo);
                bill.put("gunno", gunIndex(charge.pile, charge.gun));
                list.add(bill);
            }
        }
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("chargeStatus", list.isEmpty() ? "Free" : "Charging");
        payload.put("billlist", list);
        return payload;
    }

    private Object bespeakGunInfo(Call call) {
        call.requireMember();
        Data.Gun gun = gun(call.data(), call.str("pileNo"), call.str("gunNo"));
        if (gun == null) {
            throw new ApiError(FAILED, "电枪不存在");
        }
        if (gun.status != 0) {
            throw new ApiError(GUN_BUSY, "该枪不可预约");
        }
        return new LinkedHashMap<>();
    }

    private Object reservationDrive(Call call) {
        Data.Member member = call.member();
        if (member == null) {
            throw new ApiError(SiteApi.SOCKET_RELOGIN, "登录已失效,请重新登录");
        }
        String date = call.need("subscribeDate", FAILED);
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}") || date.compareTo(time(System.currentTimeMillis()).substring(0, 10)) < 0) {
            throw new ApiError(FAILED, "试驾日期不正确");
        }
        Map<String, String> drive = new LinkedHashMap<>();
        drive.put("name", call.need("name", FAILED));
        drive.put("telephone", call.need("telephone", FAILED));
        drive.put("subscribeDate", date);
        drive.put("carType", call.need("carType", FAILED));
        drive.put("member", member.phone);
        drives.add(drive);
        return new LinkedHashMap<>();
    }
}
