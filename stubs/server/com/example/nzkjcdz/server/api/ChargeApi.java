/*
 * Part of the stand-in for the operator's platform server (see StandInServer): scanning a pile,
 * watching a charge, stopping it and settling. HTTP: queryGunListIsFree,
 * queryAllTimeDataByMemberNo, querChargeOnline, stopCharge, queryIsStopeByBusId, queryBillDatil,
 * saveComment. The charges are Data.Charge (started by startCharge); they advance with time.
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
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class ChargeApi implements StandInServer.Area {

    /** codes the charging screens tell apart */
    static final int NOT_FOUND = 40404;
    static final int OFFLINE = 40633;
    static final int FAULT = 40643;
    /** ended by the member (stopCharge) */
    static final int ENDED = 40623;
    /** ended by itself: full, or its limit reached */
    static final int FINISHED = 40624;
    /** a stop asked for, not yet done */
    static final int STOP_PENDING = 40908;

    @Override
    public void register(StandInServer server) {
        server.http("queryGunListIsFree", this::queryGunListIsFree);
        server.http("queryAllTimeDataByMemberNo", this::queryAllTimeData);
        server.http("querChargeOnline", this::querChargeOnline);
        server.http("stopCharge", this::stopCharge);
        server.http("queryIsStopeByBusId", this::queryIsStope);
        server.http("saveComment", this::saveComment);
    }

    /**
     * The pile's free guns to choose from: only the scanned gun when it is free, else the pile's
     * other free guns (none: an empty list).
     */
    private Object queryGunListIsFree(Call call) {
        call.requireMember();
        Data.Pile pile = call.data().pile(call.need("pileNo", NOT_FOUND));
        if (pile == null) {
            throw new ApiError(NOT_FOUND, "充电桩不存在");
        }
        Data.Station station = call.data().station(pile.stationId);
        Data.Gun scanned = call.data().gunOf(pile, call.str("gunNo"));
        List<Object> guns = new ArrayList<>();
        for (Data.Gun gun : pile.guns) {
            if (gun.status == 0 && (scanned == null || scanned.status != 0 || gun == scanned)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("pileid", pile.pileNo);
                item.put("pileno", pile.pileNo);
                item.put("pilename", pile.pileNo);
                item.put("gunno", Data.gunIndex(pile, gun));
                item.put("currentMode", "DC".equals(pile.type) ? "2" : "1");
                item.put("gunState", "1");
                item.put("power", String.valueOf(pile.power));
                item.put("electPrice", String.format(Locale.US, "%.2f", station.electricPrice + station.servicePrice));
                item.put("memberno", "");
                item.put("soc", "");
                item.put("chargeTime", "");
                item.put("remainTime", "");
                guns.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("stationname", station.name);
        data.put("Spilelist", guns);
        return data;
    }

    /** The member's charge named by busId. */
    private static Data.Charge charge(Call call, String orderId) {
        Data.Member member = call.requireMember();
        Data.Charge charge = call.data().charge(call.need("busId", NOT_FOUND), orderId);
        if (charge == null || charge.member != member) {
            throw new ApiError(NOT_FOUND, "充电订单不存在");
        }
        return charge;
    }

    /** Temperature and power once a minute since the charge started (the chart's history). */
    private Object queryAllTimeData(Call call) {
        Data.Charge charge = charge(call, null);
        List<Object> samples = new ArrayList<>();
        long elapsed = charge.elapsed();
        for (long at = 0; at <= elapsed; at += 60000) {
            Map<String, Object> sample = new LinkedHashMap<>();
            sample.put("time", clock(charge.startedAt + at));
            sample.put("temper", String.valueOf(temperature(charge, at)));
            sample.put("power", String.valueOf(charge.pile.power));
            samples.add(sample);
        }
        return samples;
    }

    /** The running charge's figures; an ended one answers ENDED / FINISHED. */
    private Object querChargeOnline(Call call) {
        Data.Charge charge = charge(call, null);
        if (!charge.charging()) {
            throw charge.stoppedByMember() ? new ApiError(ENDED, "充电已结束")
                    : new ApiError(FINISHED, "充电完成");
        }
        if (charge.gun.status == 4) {
            throw new ApiError(OFFLINE, "充电桩离线");
        }
        if (charge.gun.status == 3) {
            throw new ApiError(FAULT, "充电桩故障");
        }
        long elapsed = charge.elapsed();
        int voltage = volts(charge.pile);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("businessFlowNo", charge.busId);
        data.put("memberNo", charge.member.memberNo);
        data.put("stationName", charge.station.name);
        data.put("stationadss", charge.station.address);
        data.put("pileName", charge.pile.pileNo);
        data.put("pileNo", charge.pile.pileNo);
        data.put("gunNo", Data.gunIndex(charge.pile, charge.gun));
        data.put("gunName", charge.gun.gunNo);
        data.put("chargingStatus", "Charging");
        data.put("currentMode", "DC".equals(charge.pile.type) ? "2" : "1");
        data.put("chargeModeType", String.valueOf(charge.mode + 1));
        data.put("chargingTime", duration(elapsed));
        data.put("powerinfo", String.valueOf(Math.round(charge.energyKwh() * 1000)));
        data.put("cost", String.valueOf(charge.costFen()));
        data.put("price", String.valueOf(charge.station.electricPrice + charge.station.servicePrice));
        data.put("soc", String.valueOf(charge.soc()));
        data.put("remainingtime", String.valueOf(minutesToFull(charge)));
        data.put("voltage", String.valueOf(voltage * 1000));
        data.put("ivoltage", String.valueOf(charge.pile.power * 1000000L / voltage));
        data.put("datelist", clock(System.currentTimeMillis()));
        data.put("templist", String.valueOf(temperature(charge, elapsed)));
        return data;
    }

    /** Asks the pile to stop; the stop is seen by queryIsStopeByBusId. */
    private Object stopCharge(Call call) {
        Data.Charge charge = charge(call, null);
        if (!charge.stop()) {
            throw new ApiError(ENDED, "充电已结束");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("busType", "APPChongDian");
        data.put("businessFlowNo", charge.busId);
        return data;
    }

    /** Whether the charge has ended; STOP_PENDING while it still charges. */
    private Object queryIsStope(Call call) {
        Data.Charge charge = charge(call, null);
        if (charge.charging()) {
            throw new ApiError(STOP_PENDING, "正在停止充电");
        }
        // this reply is flat: the app reads orderId, busId, gunno beside code and msg
        call.top("orderId", charge.orderId);
        call.top("busId", charge.busId);
        call.top("gunno", Data.gunIndex(charge.pile, charge.gun));
        return null;
    }

    /** The bill of a charge (busId, orderId); served under queryBillDatil by OrderApi. */
    Object queryBillDatil(Call call) {
        Data.Charge charge = charge(call, call.str("orderId"));
        if (charge.charging()) {
            throw new ApiError(STOP_PENDING, "账单结算中");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderid", charge.orderId);
        data.put("appointStatus", false);
        data.put("stationid", charge.station.id);
        data.put("stationname", charge.station.name);
        data.put("address", charge.station.address);
        data.put("pileno", charge.pile.pileNo);
        data.put("gunno", Data.gunIndex(charge.pile, charge.gun));
        data.put("timeS", date(charge.startedAt));
        data.put("timeE", date(charge.endedAt()));
        data.put("time", duration(charge.elapsed()));
        data.put("power", String.format(Locale.US, "%.2f", charge.energyKwh()));
        data.put("actualBalance", String.valueOf(charge.costFen()));
        data.put("balance", String.valueOf(charge.member.balance));
        data.put("coupon", coupons(call, charge));
        return data;
    }

    /** The member's unused coupons that apply to the charge: its station (or all), still valid, its cost at their floor. */
    private static List<Object> coupons(Call call, Data.Charge charge) {
        String today = WalletApi.date(System.currentTimeMillis());
        List<Object> coupons = new ArrayList<>();
        for (WalletApi.Coupon c : call.server().area(WalletApi.class).wallet(call.data(), charge.member).coupons) {
            if ("WeiShiYong".equals(c.status) && (c.siteName == null || c.siteName.equals(charge.station.name))
                    && c.end.compareTo(today) >= 0 && charge.costFen() >= Double.parseDouble(c.limit) * 100) {
                Map<String, Object> coupon = new LinkedHashMap<>();
                coupon.put("couponName", "FuWuFei".equals(c.type) ? "服务费券" : "DianFei".equals(c.type) ? "电费券" : "现金券");
                coupon.put("couponMoney", Math.round(Double.parseDouble(c.amount) * 100));
                coupons.add(coupon);
            }
        }
        return coupons;
    }

    /** A review of a station: kept in Data.comments. */
    private Object saveComment(Call call) {
        Data.Member member = call.requireMember();
        String stationId = call.need("stationId", NOT_FOUND);
        if (call.data().station(stationId) == null) {
            throw new ApiError(NOT_FOUND, "站点不存在");
        }
        float level;
        try {
            level = Float.parseFloat(call.need("level", 500));
        } catch (NumberFormatException e) {
            throw new ApiError(500, "评分错误");
        }
        if (level < 0 || level > 5) {
            throw new ApiError(500, "评分错误");
        }
        call.data().comments.add(new Data.Comment(stationId, member, level, call.str("content"),
                call.str("appointContent")));
        return null;
    }

    /** The pile's voltage while it charges (V). */
    static int volts(Data.Pile pile) {
        return "DC".equals(pile.type) ? 750 : 220;
    }

    /** Minutes until the battery is full at the pile's power. */
    static long minutesToFull(Data.Charge charge) {
        return (long) Math.ceil((100 - charge.soc()) / 100.0 * Data.Charge.BATTERY / charge.pile.power * 60);
    }

    private static int temperature(Data.Charge charge, long ms) {
        return 25 + (int) Math.min(20, ms / 120000);
    }

    private static String clock(long ms) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(ms));
    }

    private static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(ms));
    }

    private static String duration(long ms) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(new Date(ms));
    }
}
