/*
 * Part of the stand-in for the operator's platform server (see StandInServer): a site's details,
 * its guns and starting a charge from a gun, answered from Data's stations, piles and guns.
 * HTTP: getStationDetail(Unlisted), queryStationPileDatil, collectTwo, cancelCollectTwo,
 * queryElectPriceDatil, queryGunPowDatil, queryGunDatil, addFeedback, getVehicleMember, startCharge,
 * queryIsChargeByBusId, querMemberStatus. Socket: collectTwo, cancelCollectTwo, addFeedback,
 * queryStationCommentDatil, fabulousOfMember, replyTwo.
 * The app numbers a pile's guns "0", "1", ... where Data names them "A", "B", ...; gun states are
 * the app's (1 free, 3 charging, 5 offline, 7 fault, 8 reserved).
 * State kept here (public for the areas that show it): collected stations per member, feedback,
 * comments, plates. A charge started here is one of Data's shared charges (Data.startCharge), which
 * the charging screen follows through ChargeApi.
 */
package com.example.nzkjcdz.server.api;

import com.example.nzkjcdz.server.ApiError;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.StandInServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SiteApi implements StandInServer.Area {

    /** codes the app tells apart */
    static final int NOT_FOUND = 40404;
    static final int GUN_BUSY = 40909;
    static final int NO_BALANCE = 40101;
    /** socket: already collected; token invalid */
    static final int ALREADY_COLLECTED = 17;
    static final int SOCKET_RELOGIN = 40102;
    static final int PAGE_SIZE = 10;
    /** yuan: below it the gun page suggests recharging before a charge */
    static final String START_MINIMUM = "5";

    public static class Comment {
        public final String id;
        public final String stationId;
        public final String memberName;
        public final String content;
        public final Set<String> likedBy = ConcurrentHashMap.newKeySet();
        public final List<Map<String, String>> replies = new CopyOnWriteArrayList<>();

        Comment(String id, String stationId, String memberName, String content) {
            this.id = id;
            this.stationId = stationId;
            this.memberName = memberName;
            this.content = content;
        }
    }

    /** memberNo -> collected station ids */
    public final Map<String, Set<String>> collected = new ConcurrentHashMap<>();
    /** each feedback received: type, currencyId, content, memberNo */
    public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    public final List<Comment> comments = new CopyOnWriteArrayList<>();
    /** memberNo -> plate numbers */
    public final Map<String, List<String>> plates = new ConcurrentHashMap<>();

    public SiteApi() {
        for (int i = 1; i <= 12; i++) {
            comments.add(new Comment(String.valueOf(i), "1001", "车主" + i, "充电很快, 第" + i + "条评价"));
        }
    }

    @Override
    public void register(StandInServer server) {
        server.http("getStationDetail", this::stationDetail);
        server.http("getStationDetailUnlisted", this::stationDetail);
        server.http("queryStationPileDatil", this::stationGuns);
        server.http("collectTwo", call -> collect(call, true));
        server.http("cancelCollectTwo", call -> collect(call, false));
        server.http("queryElectPriceDatil", this::stationPrices);
        server.http("queryGunPowDatil", this::gunPrices);
        server.http("queryGunDatil", this::gunDetail);
        server.http("addFeedback", call -> addFeedback(call, call.str("collectType")));
        server.http("getVehicleMember", this::vehicles);
        server.http("startCharge", this::startCharge);
        server.http("queryIsChargeByBusId", this::isCharging);
        server.http("querMemberStatus", this::memberStatus);
        server.socket("collectTwo", call -> socketCollect(call, true));
        server.socket("cancelCollectTwo", call -> socketCollect(call, false));
        server.socket("addFeedback", call -> {
            socketMember(call);
            return addFeedback(call, call.str("type"));
        });
        server.socket("queryStationCommentDatil", this::comments);
        server.socket("fabulousOfMember", this::like);
        server.socket("replyTwo", this::reply);
    }

    // ------------------------------------------------------------------ helpers

    static String appGunNo(Data.Gun gun) {
        return String.valueOf(gun.gunNo.charAt(0) - 'A');
    }

    /** A gun by the app's number ("0", "1", ...) or Data's letter. */
    static Data.Gun gun(Call call, String pileNo, String gunNo) {
        Data.Gun gun = null;
        if (pileNo != null && gunNo != null) {
            gun = gunNo.matches("\\d+") ? call.data().gun(pileNo, String.valueOf((char) ('A' + Integer.parseInt(gunNo))))
                    : call.data().gun(pileNo, gunNo);
        }
        if (gun == null) {
            throw new ApiError(NOT_FOUND, "充电枪不存在");
        }
        return gun;
    }

    static String state(Data.Gun gun) {
        switch (gun.status) {
            case 0: return "1";
            case 1: return "3";
            case 2: return "8";
            case 3: return "7";
            default: return "5";
        }
    }

    static Data.Station station(Call call, String key) {
        Data.Station station = call.data().station(call.need(key, NOT_FOUND));
        if (station == null) {
            throw new ApiError(NOT_FOUND, "站点不存在");
        }
        return station;
    }

    private static Data.Station stationOf(Call call, Data.Pile pile) {
        return call.data().station(pile.stationId);
    }

    private static String yuan(double value) {
        return String.format("%.2f", value);
    }

    // ------------------------------------------------------------------ HTTP

    private Object stationDetail(Call call) {
        Data.Station station = station(call, "stationId");
        Data.Member member = call.member();
        int fastFree = 0, fastTotal = 0, slowFree = 0, slowTotal = 0;
        for (Data.Pile pile : station.piles) {
            for (Data.Gun gun : pile.guns) {
                boolean fast = "DC".equals(pile.type);
                if (fast) fastTotal++; else slowTotal++;
                if (gun.status == 0) {
                    if (fast) fastFree++; else slowFree++;
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", station.id);
        data.put("name", station.name);
        data.put("stationAddress", station.address);
        data.put("x", String.valueOf(station.latitude));
        data.put("y", String.valueOf(station.longitude));
        data.put("score", "4.5");
        data.put("eletrPrice", yuan(station.electricPrice));
        data.put("servicePrice", yuan(station.servicePrice));
        data.put("serviceUnit", "元/度");
        data.put("appointPrice", "1");
        data.put("parkingFlag", !station.freeParking);
        data.put("parkingPrice", station.freeParking ? "0" : "5");
        String[] hours = station.openTime.replace(":", "").split("-");
        data.put("amOpenTime", hours[0]);
        data.put("amCloseTime", hours[1]);
        data.put("pileTotalCount", String.valueOf(station.piles.size()));
        data.put("fastFreeCount", String.valueOf(fastFree));
        data.put("fastTotalCount", String.valueOf(fastTotal));
        data.put("slowFreeCount", String.valueOf(slowFree));
        data.put("slowTotalCount", String.valueOf(slowTotal));
        data.put("stationImages", new ArrayList<String>());
        data.put("isCollected", member != null && collectedBy(member).contains(station.id) ? "0" : "1");
        data.put("stationAppointStatus", fastFree + slowFree > 0);
        data.put("successfulChargingTimes", chargesAt(call, station) + "次");
        return data;
    }

    private Object stationGuns(Call call) {
        Data.Station station = station(call, "stationId");
        List<Map<String, Object>> guns = new ArrayList<>();
        for (Data.Pile pile : station.piles) {
            for (Data.Gun gun : pile.guns) {
                guns.add(gunRow(call.data(), station, pile, gun));
            }
        }
        return guns;
    }

    private Map<String, Object> gunRow(Data data, Data.Station station, Data.Pile pile, Data.Gun gun) {
        Data.Charge charge = chargeOn(data, gun);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("pileid", pile.pileNo);
        row.put("pileno", pile.pileNo);
        row.put("pilename", pile.pileNo);
        row.put("gunno", appGunNo(gun));
        row.put("gunState", state(gun));
        row.put("currentMode", "DC".equals(pile.type) ? "直流" : "交流");
        row.put("ratedPower", String.valueOf(pile.power));
        row.put("power", gun.status == 1 ? String.valueOf(pile.power) : "0");
        row.put("electPrice", String.valueOf(Math.round((station.electricPrice + station.servicePrice) * 100)));
        row.put("soc", soc(charge, gun));
        row.put("chargeTime", charge == null ? "0" : String.valueOf(charge.elapsed() / 60000));
        row.put("remainTime", charge == null ? "0" : String.valueOf(ChargeApi.minutesToFull(charge)));
        // the row shows them as they come, in V and A
        row.put("voltage", gun.status == 1 ? String.valueOf(ChargeApi.volts(pile)) : "0");
        row.put("current", gun.status == 1 ? String.valueOf(pile.power * 1000 / ChargeApi.volts(pile)) : "0");
        row.put("ifLock", false);
        row.put("bespeakOpen", gun.status == 0);
        return row;
    }

    /** The charge running on the gun, or null (none, or a data-set gun busy with no charge of the stand-in's). */
    static Data.Charge chargeOn(Data data, Data.Gun gun) {
        for (Data.Charge charge : data.charges) {
            if (charge.gun == gun && charge.charging()) {
                return charge;
            }
        }
        return null;
    }

    /** The battery of the charge on the gun; a data-set gun busy with no charge of the stand-in's: half full. */
    private static String soc(Data.Charge charge, Data.Gun gun) {
        return charge != null ? String.valueOf(charge.soc()) : gun.status == 1 ? "50" : "0";
    }

    private Object collect(Call call, boolean add) {
        Data.Member member = call.requireMember();
        Data.Station station = station(call, "stationId");
        if (add) {
            collectedBy(member).add(station.id);
        } else {
            collectedBy(member).remove(station.id);
        }
        return new LinkedHashMap<String, Object>();
    }

    public Set<String> collectedBy(Data.Member member) {
        return collected.computeIfAbsent(member.memberNo, k -> ConcurrentHashMap.newKeySet());
    }

    /** 24 one-hour bands: 尖 10-12 and 18-20, 峰 8-10 and 12-18, 谷 0-8, 平 otherwise. */
    private static List<Map<String, Object>> stages(Data.Station station) {
        List<Map<String, Object>> stages = new ArrayList<>();
        String[] names = {"Gu", "Feng", "Jian", "Feng", "Jian", "Ping"};
        int[] starts = {0, 8, 10, 12, 18, 20};
        double[] factor = {0.6, 1.2, 1.5, 1.2, 1.5, 1.0};
        for (int i = 0; i < starts.length; i++) {
            Map<String, Object> stage = new LinkedHashMap<>();
            stage.put("stageEnum", names[i]);
            stage.put("time", String.format("%02d:00", starts[i]));
            stage.put("powerprice", "电费" + yuan(station.electricPrice * factor[i]) + ",服务费" + yuan(station.servicePrice));
            stages.add(stage);
        }
        return stages;
    }

    private Object stationPrices(Call call) {
        Data.Station station = station(call, "stationId");
        List<Map<String, Object>> piles = new ArrayList<>();
        for (Data.Pile pile : station.piles) {
            for (Data.Gun gun : pile.guns) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("pileid", pile.pileNo);
                row.put("pileno", pile.pileNo);
                row.put("gunno", appGunNo(gun));
                row.put("gunStatus", state(gun));
                row.put("reservationcost", "100");
                row.put("chargingStage", stages(station));
                row.put("pileList", new ArrayList<Object>());
                piles.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("stationId", Integer.parseInt(station.id));
        data.put("Pilelist", piles);
        return data;
    }

    private Object gunPrices(Call call) {
        String pileNo = call.need("pileId", NOT_FOUND);
        Data.Gun gun = gun(call, pileNo, call.str("gunNo"));
        Data.Station station = stationOf(call, call.data().pile(pileNo));
        Map<String, Object> parking = new LinkedHashMap<>();
        parking.put("time", "00:00-24:00");
        parking.put("parkinfo", station.freeParking ? "免费停车" : "5元/小时");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pileid", pileNo);
        data.put("pileno", pileNo);
        data.put("gunno", appGunNo(gun));
        data.put("gunStatus", state(gun));
        data.put("reservationcost", "100");
        data.put("chargingStage", stages(station));
        data.put("parkingRateInfo", Collections.singletonList(parking));
        return data;
    }

    private Object gunDetail(Call call) {
        String pileNo = call.need("pileId", NOT_FOUND);
        Data.Gun gun = gun(call, pileNo, call.str("gunNo"));
        Data.Pile pile = call.data().pile(pileNo);
        Data.Station station = stationOf(call, pile);
        Data.Member member = call.member();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pileid", pileNo);
        data.put("pileno", pileNo);
        data.put("gunno", appGunNo(gun));
        data.put("stationid", station.id);
        data.put("gunStatus", state(gun));
        data.put("currentMode", "DC".equals(pile.type) ? "2" : "1");
        data.put("ratedPower", String.valueOf(pile.power));
        data.put("normalPower", String.valueOf(pile.power));
        data.put("power", gun.status == 1 ? String.valueOf(pile.power) : "0");
        Data.Charge charge = chargeOn(call.data(), gun);
        data.put("soc", soc(charge, gun));
        data.put("remainTime", charge == null ? "0" : String.valueOf(ChargeApi.minutesToFull(charge)));
        data.put("chargeTime", charge == null ? "0" : String.valueOf(charge.elapsed() / 60000));
        // the page divides the voltage by 1000 (mV, as the charging interfaces send it); the current in A
        data.put("voltage", gun.status == 1 ? String.valueOf(ChargeApi.volts(pile) * 1000) : "0");
        data.put("current", gun.status == 1 ? String.valueOf(pile.power * 1000 / ChargeApi.volts(pile)) : "0");
        data.put("electprice", String.valueOf(Math.round(station.electricPrice * 10000)));
        data.put("serviceprice", String.valueOf(Math.round(station.servicePrice * 10000)));
        data.put("subscriptionPrice", "100");
        data.put("accBalance", member == null ? "0" : String.valueOf(member.balance));
        data.put("availableBalance", "0");
        data.put("remindingTheAmount", START_MINIMUM);
        data.put("izMemberCharge", member != null && running(call, member) != null);
        // every pile of the data set is the seller's (Data.seller): its fault report is open
        data.put("izSellerCharge", true);
        data.put("parkingFlag", !station.freeParking);
        data.put("startParkingPriceTimeOutMsg", station.freeParking ? "" : "充电结束30分钟后收取停车费");
        data.put("parkingPriceTimeOutMsg", station.freeParking ? "" : "5元/小时");
        data.put("timeoutFreePrice", station.freeParking ? 0 : 0.5);
        data.put("isNz", false);
        data.put("count", false);
        return data;
    }

    private Object addFeedback(Call call, String type) {
        Data.Member member = call.protocol.equals("http") ? call.requireMember() : call.member();
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(call.protocol.equals("http") ? 1 : StandInServer.SOCKET_ERROR, "反馈内容不能为空");
        }
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("type", type);
        entry.put("currencyId", call.str("currencyId"));
        entry.put("content", content);
        entry.put("memberNo", member.memberNo);
        feedback.add(entry);
        return new LinkedHashMap<String, Object>();
    }

    private Object vehicles(Call call) {
        Data.Member member = call.requireMember();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String plate : plates.getOrDefault(member.memberNo, Collections.<String>emptyList())) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("plateNo", plate);
            row.put("authentication", false);
            list.add(row);
        }
        return list;
    }

    private static long chargesAt(Call call, Data.Station station) {
        return call.data().charges.stream().filter(charge -> charge.station == station).count();
    }

    /** The member's running charge (Data's shared charges), or null. */
    static Data.Charge running(Call call, Data.Member member) {
        for (Data.Charge charge : call.data().charges) {
            if (charge.member == member && charge.charging()) {
                return charge;
            }
        }
        return null;
    }

    /** chargeMode 0 until full, 1 amount (fen), 2 time (s), 3 energy (Wh): as Data.Charge. */
    private Object startCharge(Call call) {
        Data.Member member = call.requireMember();
        String pileNo = call.need("pileNo", NOT_FOUND);
        Data.Gun gun = gun(call, pileNo, call.str("gunNo"));
        if (member.balance <= 0 && member.memberType == 0) {
            throw new ApiError(NO_BALANCE, "余额不足,请先充值");
        }
        int mode = call.integer("chargeMode", 0);
        long limit = call.integer("limitValue", 0);
        if (mode != 0 && limit <= 0) {
            throw new ApiError(1, "充电限额必须大于0");
        }
        Data.Charge charge;
        synchronized (call.data()) {
            if (gun.status != 0) {
                throw new ApiError(GUN_BUSY, "该枪已被占用!");
            }
            charge = call.data().startCharge(member, call.data().pile(pileNo), gun, mode, limit);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("busId", charge.busId);
        data.put("orderId", charge.orderId);
        return data;
    }

    private Object isCharging(Call call) {
        Data.Member member = call.requireMember();
        Data.Charge charge = call.data().charge(call.need("busId", NOT_FOUND), null);
        if (charge == null || charge.member != member) {
            throw new ApiError(NOT_FOUND, "没有该流水号的充电");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("busId", charge.busId);
        data.put("pileNo", charge.pile.pileNo);
        data.put("gunNo", Data.gunIndex(charge.pile, charge.gun));
        return data;
    }

    private Object memberStatus(Call call) {
        Data.Member member = call.requireMember();
        List<Map<String, Object>> bills = new ArrayList<>();
        for (Data.Charge charge : call.data().charges) {
            if (charge.member == member && charge.charging()) {
                Map<String, Object> bill = new LinkedHashMap<>();
                bill.put("busId", charge.busId);
                bill.put("pileNo", charge.pile.pileNo);
                bill.put("gunNo", Data.gunIndex(charge.pile, charge.gun));
                bills.add(bill);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("chargeStatus", bills.isEmpty() ? "Free" : "Charging");
        data.put("billList", bills);
        return data;
    }

    // ------------------------------------------------------------------ socket

    private static Data.Member socketMember(Call call) {
        Data.Member member = call.member();
        if (member == null) {
            throw new ApiError(SOCKET_RELOGIN, "登录已失效,请重新登录");
        }
        return member;
    }

    private Object socketCollect(Call call, boolean add) {
        Data.Member member = socketMember(call);
        Data.Station station = call.data().station(call.str("collectTypeId"));
        if (station == null) {
            throw new ApiError(NOT_FOUND, "站点不存在");
        }
        Set<String> set = collectedBy(member);
        if (add && !set.add(station.id)) {
            throw new ApiError(ALREADY_COLLECTED, "该站点已收藏");
        }
        if (!add) {
            set.remove(station.id);
        }
        return new LinkedHashMap<String, Object>();
    }

    private Object comments(Call call) {
        String stationId = call.str("stationId");
        Data.Member member = call.member();
        List<Comment> all = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.stationId.equals(stationId)) {
                all.add(comment);
            }
        }
        int page = Math.max(1, call.integer("page", 1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            Comment comment = all.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", comment.id);
            row.put("memberName", comment.memberName);
            row.put("content", comment.content);
            row.put("photos", new ArrayList<String>());
            row.put("ispraise", member != null && comment.likedBy.contains(member.memberNo));
            row.put("praisenum", comment.likedBy.size());
            row.put("replyList", comment.replies);
            rows.add(row);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        reply.put("comments", rows);
        return reply;
    }

    private Comment comment(String id) {
        for (Comment comment : comments) {
            if (comment.id.equals(id)) {
                return comment;
            }
        }
        throw new ApiError(NOT_FOUND, "评论不存在");
    }

    private Object like(Call call) {
        Data.Member member = socketMember(call);
        comment(call.str("id")).likedBy.add(member.memberNo);
        return new LinkedHashMap<String, Object>();
    }

    private Object reply(Call call) {
        Data.Member member = socketMember(call);
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(StandInServer.SOCKET_ERROR, "回复内容不能为空");
        }
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("memberName", member.name);
        entry.put("content", content);
        comment(call.str("commentId")).replies.add(0, entry);
        return new LinkedHashMap<String, Object>();
    }
}
