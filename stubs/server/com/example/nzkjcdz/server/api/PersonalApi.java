/*
 * Part of the stand-in for the operator's platform server (see StandInServer): the personal
 * area's interfaces. HTTP: change the signed-in member's nickname (updateMemberInfo), the
 * seller's current app version (getAppVersion), the identities the member may sign in as
 * (updateRoleList), the member's cars (getVehicleList, carImport, updateCarInfo, delCarInfo,
 * updateDefaultVehicle; kept in Data.Member.vehicles, listed by getMemberInfo) and the car
 * catalogue (carBrand, carBrandType), the member's favourite stations (queryCollection: the ones
 * SiteApi's collectTwo keeps, nearest first, 10 a page), the seller's messages to the member (querySellerMessageTwo).
 * Socket: the password change (vcodeLogin with the code that
 * idCodeTwo issued, then passWordModify), the identities (updateRoleList) and signing in as one
 * of them (roleList).
 */
package com.example.nzkjcdz.server.api;

import com.example.nzkjcdz.server.ApiError;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.StandInServer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PersonalApi implements StandInServer.Area {

    static final int BAD_REQUEST = 1;
    /** HTTP: the plate belongs to a car already */
    static final int PLATE_EXISTS = 41306;
    /** socket: code check failed; the role list (the app's answer code for it); unknown member */
    static final int CHECK_FAILED = 50001;
    static final int ROLE_LIST = 40799;
    static final int NOT_REGISTERED = 40702;
    /** socket: the new password equals the old one */
    static final int SAME_PASSWORD = 50101;

    /** Car catalogue: brand id -> name; type id -> {brand id, type name}. */
    static final Map<String, String> BRANDS = new LinkedHashMap<>();
    static final Map<String, String[]> TYPES = new LinkedHashMap<>();

    static {
        BRANDS.put("1", "比亚迪");
        BRANDS.put("2", "广汽埃安");
        TYPES.put("11", new String[]{"1", "汉EV"});
        TYPES.put("12", new String[]{"1", "秦PLUS"});
        TYPES.put("21", new String[]{"2", "AION S"});
    }

    /** memberNo -> the fleets (by the fleet owner's memberNo) the member drives for */
    public final Map<String, List<String>> fleets = new ConcurrentHashMap<>();
    /** token -> the fleet whose member signed in with it (roleList) */
    public final Map<String, String> leaguerTokens = new ConcurrentHashMap<>();
    /** memberNo of members whose code for MODIFYPASSWORD was checked (vcodeLogin) */
    private final Set<String> passwordCodeChecked = ConcurrentHashMap.newKeySet();
    /** memberNo -> MD5 of a password changed here (the app sends it hashed) */
    public final Map<String, String> passwordMd5 = new ConcurrentHashMap<>();

    /** A message of the seller: to every member (memberNo null) or to one; shown until it expires. */
    public static class Message {
        public final String id, name, content, detailType, linkUrl, memberNo;
        public final long createTime, failureTime;

        public Message(String id, String name, String content, String detailType, String linkUrl,
                       String memberNo, long createTime, long failureTime) {
            this.id = id;
            this.name = name;
            this.content = content;
            this.detailType = detailType;
            this.linkUrl = linkUrl;
            this.memberNo = memberNo;
            this.createTime = createTime;
            this.failureTime = failureTime;
        }
    }

    public final List<Message> messages = new java.util.concurrent.CopyOnWriteArrayList<>();

    public PersonalApi() {
        fleets.put("100001", new ArrayList<>(Collections.singletonList("100002")));
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        messages.add(new Message("m1", "版本更新", "新版本已发布,欢迎更新体验", "1", "http://" + StandInServer.HOST + "/notice/1",
                null, now - 3 * day, now + 30 * day));
        messages.add(new Message("m2", "充值返利", "充值满100元送10元", "2", "", null, now - 2 * day, now - day));
        messages.add(new Message("m3", "余额提醒", "100001202001010001&您的余额已不足20元", "4", "", "100001",
                now - day, now + 30 * day));
    }

    /** The version the seller publishes; tests raise it to offer an update. */
    public volatile String appVersion = "1.0.1";
    public volatile boolean forceUpdate;

    @Override
    public void register(StandInServer server) {
        server.http("updateMemberInfo", this::updateMemberInfo);
        server.http("getAppVersion", this::getAppVersion);
        server.http("updateRoleList", call -> roles(call.requireMember(), call.data()));
        server.socket("updateRoleList", this::socketRoles);
        server.socket("roleList", this::signInAs);
        server.socket("vcodeLogin", this::checkPasswordCode);
        server.socket("passWordModify", this::modifyPassword);
        server.http("carBrand", call -> catalogue(null));
        server.http("carBrandType", call -> catalogue(call.need("carBrandId", BAD_REQUEST)));
        server.http("getVehicleList", call -> vehicleList(call.requireMember()));
        server.http("carImport", call -> saveVehicle(call, null));
        server.http("updateCarInfo", call -> saveVehicle(call, vehicle(call, "id")));
        server.http("delCarInfo", this::deleteVehicle);
        server.http("updateDefaultVehicle", this::setDefaultVehicle);
        server.http("querySellerMessageTwo", this::messages);
        server.http("queryCollection", this::collection);
    }

    // ------------------------------------------------------------------ favourite stations

    static final int PAGE_SIZE = 10;

    /** The stations the member collected (SiteApi.collectedBy), nearest to latitude/longitude first, paged. */
    private Object collection(Call call) {
        Data.Member member = call.requireMember();
        final double lat = Double.parseDouble(call.need("latitude", BAD_REQUEST));
        final double lng = Double.parseDouble(call.need("longitude", BAD_REQUEST));
        int page = Math.max(1, call.integer("page", 1));
        List<Data.Station> stations = new ArrayList<>();
        for (String id : call.server().area(SiteApi.class).collectedBy(member)) {
            if (call.data().station(id) != null) {
                stations.add(call.data().station(id));
            }
        }
        stations.sort((a, b) -> Double.compare(Math.hypot(a.latitude - lat, a.longitude - lng),
                Math.hypot(b.latitude - lat, b.longitude - lng)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Data.Station station : stations.subList(Math.min(stations.size(), (page - 1) * PAGE_SIZE),
                Math.min(stations.size(), page * PAGE_SIZE))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", Integer.parseInt(station.id));
            item.put("name", station.name);
            item.put("stationAddress", station.address);
            item.put("electricPrice", station.electricPrice);
            item.put("electricServicePrice", String.format(java.util.Locale.US, "%.2f", station.electricPrice + station.servicePrice));
            item.put("latitude", String.valueOf(station.latitude));
            item.put("longitude", String.valueOf(station.longitude));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageNo", page);
        data.put("pageSize", PAGE_SIZE);
        data.put("pages", (stations.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.put("totalCount", stations.size());
        data.put("data", list);
        return data;
    }

    // ------------------------------------------------------------------ messages

    /** The seller's messages to everyone and to the signed-in member that have not expired, newest first. */
    private Object messages(Call call) {
        Data.Member member = call.requireMember();
        if (!call.data().seller.id.equals(call.str("sellerId"))) {
            throw new ApiError(BAD_REQUEST, "商户不存在");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Message message : messages) {
            if ((message.memberNo == null || message.memberNo.equals(member.memberNo))
                    && message.failureTime > System.currentTimeMillis()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", message.id);
                item.put("name", message.name);
                item.put("createTime", format.format(new java.util.Date(message.createTime)));
                item.put("content", message.content);
                item.put("detailType", message.detailType);
                item.put("failureDate", format.format(new java.util.Date(message.failureTime)));
                item.put("linkUrl", message.linkUrl);
                list.add(0, item);
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ identities

    /** The member's own identity first, then one per fleet the member drives for. */
    private List<Map<String, Object>> roles(Data.Member member, Data data) {
        List<Map<String, Object>> roles = new ArrayList<>();
        roles.add(role(member.memberNo, false, member.memberNo, ""));
        for (String owner : fleets.getOrDefault(member.memberNo, Collections.<String>emptyList())) {
            roles.add(role("T" + owner, true, member.memberNo, data.memberByPhone(owner).name));
        }
        return roles;
    }

    private static Map<String, Object> role(String id, boolean izLeaguer, String memberNo, String teamName) {
        Map<String, Object> role = new LinkedHashMap<>();
        role.put("id", id);
        role.put("izLeaguer", izLeaguer);
        role.put("memberNo", memberNo);
        role.put("teamName", teamName);
        return role;
    }

    private Object socketRoles(Call call) {
        Data.Member member = call.member();
        if (member == null) {
            throw new ApiError(NOT_REGISTERED, "会员不存在");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("failReason", ROLE_LIST);
        reply.put("roleInfoList", roles(member, call.data()));
        return reply;
    }

    /** Signs the member in as one of its identities: a new token (LoginInfo fields). */
    private Object signInAs(Call call) {
        Data.Member member = call.data().memberByPhone(call.need("memberNo", NOT_REGISTERED));
        if (member == null) {
            throw new ApiError(NOT_REGISTERED, "会员不存在");
        }
        String id = call.need("id", CHECK_FAILED);
        for (Map<String, Object> role : roles(member, call.data())) {
            if (role.get("id").equals(id)) {
                String token = call.data().signIn(member);
                if ((Boolean) role.get("izLeaguer")) {
                    leaguerTokens.put(token, id.substring(1));
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("token", token);
                reply.put("memberno", member.memberNo);
                reply.put("memberName", member.name);
                return reply;
            }
        }
        throw new ApiError(CHECK_FAILED, "身份不存在");
    }

    // ------------------------------------------------------------------ password

    /** Checks the code that idCodeTwo sent for the password change (loginType MODIFYPASSWORD). */
    private Object checkPasswordCode(Call call) {
        Data.Member member = call.data().memberByPhone(call.need("memberNo", CHECK_FAILED));
        if (member == null) {
            throw new ApiError(NOT_REGISTERED, "会员不存在");
        }
        if (!"MODIFYPASSWORD".equals(call.str("loginType")) || !call.data().useCode(member.phone, call.str("idcode"))) {
            throw new ApiError(CHECK_FAILED, "验证码错误");
        }
        passwordCodeChecked.add(member.memberNo);
        return new LinkedHashMap<String, Object>();
    }

    /** The signed-in member's new password (MD5), after its code was checked; the token ends. */
    private Object modifyPassword(Call call) {
        Data.Member member = call.member();
        if (member == null) {
            throw new ApiError(SiteApi.SOCKET_RELOGIN, "登录已失效,请重新登录");
        }
        if (!passwordCodeChecked.remove(member.memberNo)) {
            throw new ApiError(CHECK_FAILED, "请先校验验证码");
        }
        String md5 = call.need("newpassword", CHECK_FAILED);
        if (md5.equalsIgnoreCase(passwordMd5.getOrDefault(member.memberNo, Data.md5(member.password)))) {
            throw new ApiError(SAME_PASSWORD, "新密码不能与旧密码一致");
        }
        passwordMd5.put(member.memberNo, md5.toLowerCase());
        call.data().signOut(call.str("token"));
        return new LinkedHashMap<String, Object>();
    }

    // ------------------------------------------------------------------ cars

    /** Brands (brandId null) or the types of one brand. */
    private static Object catalogue(String brandId) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (brandId == null) {
            for (Map.Entry<String, String> brand : BRANDS.entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", brand.getKey());
                item.put("brandName", brand.getValue());
                list.add(item);
            }
        }
        for (Map.Entry<String, String[]> type : TYPES.entrySet()) {
            if (type.getValue()[0].equals(brandId)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", type.getKey());
                item.put("carBrandId", brandId);
                item.put("carType", type.getValue()[1]);
                list.add(item);
            }
        }
        return list;
    }

    /** A car as getMemberInfo lists it (PersonInfoTwo.VehiclesBean). */
    public static List<Map<String, Object>> vehicles(Data.Member member) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Data.Vehicle vehicle : member.vehicles) {
            Map<String, Object> item = vehicleJson(vehicle);
            item.put("id", String.valueOf(vehicle.id));
            item.put("mileage", String.valueOf(vehicle.mileage));
            item.put("productionTime", vehicle.productionTime == 0 ? null : String.valueOf(vehicle.productionTime));
            list.add(item);
        }
        return list;
    }

    private static Map<String, Object> vehicleJson(Data.Vehicle vehicle) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", vehicle.id);
        item.put("defaultVehicle", vehicle.defaultVehicle);
        item.put("brandId", vehicle.brandId);
        item.put("brandName", vehicle.brandName);
        item.put("carTypeId", vehicle.carTypeId);
        item.put("carTypeName", vehicle.carTypeName);
        item.put("plateNo", vehicle.plateNo);
        item.put("mileage", vehicle.mileage);
        item.put("vehicleType", vehicle.vehicleType);
        item.put("vin", vehicle.vin);
        return item;
    }

    private static Object vehicleList(Data.Member member) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Data.Vehicle vehicle : member.vehicles) {
            list.add(vehicleJson(vehicle));
        }
        return list;
    }

    /** The signed-in member's car named by the field, or ApiError. */
    private static Data.Vehicle vehicle(Call call, String field) {
        Data.Member member = call.requireMember();
        String id = call.need(field, BAD_REQUEST);
        for (Data.Vehicle vehicle : member.vehicles) {
            if (String.valueOf(vehicle.id).equals(id)) {
                return vehicle;
            }
        }
        throw new ApiError(BAD_REQUEST, "车辆不存在");
    }

    /** Adds a car (vehicle null) or changes one; checks the brand, type, plate, date and mileage. */
    private Object saveVehicle(Call call, Data.Vehicle vehicle) {
        Data.Member member = call.requireMember();
        String plateNo = call.need("plateNo", BAD_REQUEST);
        if (!plateNo.matches("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{4,6}$")) {
            throw new ApiError(BAD_REQUEST, "车牌号码不正确");
        }
        String brandId = call.need("brandId", BAD_REQUEST);
        String[] type = TYPES.get(call.need("carTypeId", BAD_REQUEST));
        if (!BRANDS.containsKey(brandId) || type == null || !type[0].equals(brandId)) {
            throw new ApiError(BAD_REQUEST, "车型不存在");
        }
        int mileage;
        try {
            mileage = (int) Double.parseDouble(call.need("mileage", BAD_REQUEST));
        } catch (NumberFormatException e) {
            mileage = 0;
        }
        if (mileage <= 0) {
            throw new ApiError(BAD_REQUEST, "里程数必须大于0");
        }
        String vehicleType = call.str("vehicleType");
        if (vehicleType != null && !vehicleType.isEmpty() && !Arrays.asList("DianDong", "HunHeDongLi").contains(vehicleType)) {
            throw new ApiError(BAD_REQUEST, "车辆类型不正确");
        }
        long productionTime = productionTime(call.str("productionTimeStr"));
        Data.Member owner = call.data().plateOwner(plateNo);
        if (owner != null && (vehicle == null || !plateNo.equals(vehicle.plateNo))) {
            throw new ApiError(PLATE_EXISTS, "该车牌号已存在");
        }
        if (vehicle == null) {
            vehicle = call.data().addVehicle(member);
            vehicle.vehicleType = vehicleType == null || vehicleType.isEmpty() ? null : vehicleType;
            vehicle.vin = call.str("vin");
        }
        vehicle.plateNo = plateNo;
        vehicle.brandId = brandId;
        vehicle.brandName = BRANDS.get(brandId);
        vehicle.carTypeId = call.str("carTypeId");
        vehicle.carTypeName = type[1];
        vehicle.mileage = mileage;
        vehicle.productionTime = productionTime;
        return new LinkedHashMap<String, Object>();
    }

    /** "yyyy-M-d" (a time of day may follow); empty: not given (0). */
    private static long productionTime(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        format.setLenient(false);
        try {
            long time = format.parse(text.trim().split(" ")[0]).getTime();
            if (time > System.currentTimeMillis() || text.startsWith("0")) {
                throw new ParseException(text, 0);
            }
            return time;
        } catch (ParseException e) {
            throw new ApiError(BAD_REQUEST, "生产日期不正确");
        }
    }

    private Object deleteVehicle(Call call) {
        Data.Vehicle vehicle = vehicle(call, "id");
        Data.Member member = call.requireMember();
        member.vehicles.remove(vehicle);
        return new LinkedHashMap<String, Object>();
    }

    private Object setDefaultVehicle(Call call) {
        Data.Vehicle chosen = vehicle(call, "vehicleId");
        for (Data.Vehicle vehicle : call.requireMember().vehicles) {
            vehicle.defaultVehicle = vehicle == chosen ? 0 : 1;
        }
        return new LinkedHashMap<String, Object>();
    }

    /** A nickname of 1 to 11 characters. */
    private Object updateMemberInfo(Call call) {
        Data.Member member = call.requireMember();
        String name = call.need("name", BAD_REQUEST).trim();
        if (name.isEmpty() || name.length() > 11) {
            throw new ApiError(BAD_REQUEST, "昵称长度应为1-11个字符");
        }
        member.name = name;
        return new LinkedHashMap<String, Object>();
    }

    /** The seller's Android app (appVersionType "1"). */
    private Object getAppVersion(Call call) {
        if (!call.data().seller.id.equals(call.str("sellerId"))) {
            throw new ApiError(BAD_REQUEST, "商户不存在");
        }
        if (!"1".equals(call.str("appVersionType"))) {
            throw new ApiError(BAD_REQUEST, "不支持的应用类型");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", appVersion);
        data.put("isToupdate", forceUpdate);
        data.put("depict", "修复已知问题");
        data.put("url", "http://" + StandInServer.HOST + ":" + call.server().httpPort() + "/apk/nzkj.apk");
        return data;
    }
}
