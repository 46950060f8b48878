/*
 * Part of the stand-in for the operator's platform server (see StandInServer): the wallet area.
 * Balances, bonus, recharges and their refundable parts, the flow of revenue
 * and spending, recharge orders, the balance reminder, coupons, e-cards with their exchange codes,
 * and refund requests with their history, kept per member and changed only by these requests.
 * Billing (WeChat Pay, Alipay, Yangchengtong) is not rebuilt: an order is recorded and stays
 * unpaid, so a recharge never changes the balance here.
 * HTTP: queryAccountTwo, querRevenue, isExistPayInterface, unifiedOrder, yctongOrder, alipay,
 * orderQuery, getNoticeConfigByMemberId, addOrUpdateNoticeConfig, couponList,
 * electricCardsPackage, electricCardsChargingRecord, refundList, refundApply, refundListHis.
 * Socket: electricCardsExchange, electricCardsDetails, electricCardsPackage, refund, refundApply.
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps every wallet, order and e-card in memory. The shared Data set fills them once, on the
 * first wallet lookup, and each member of type 2 gets an empty wallet. After that, only the
 * handlers that register binds to request names change them. Nothing is persisted, so refunds,
 * bound cards and reminder settings last only as long as the process.
 */
public class WalletApi implements StandInServer.Area {

    /** HTTP code of a request the wallet refuses (bad amount, unknown order...) */
    public static final int REFUSED = 1;
    /** socket failReasons */
    public static final int CODE_INVALID = 50501;
    public static final int CODE_USED = 50502;
    public static final int AMOUNT_INVALID = 50503;
    public static final int PAGE_SIZE = 10;
    static final long DAY = 24L * 3600 * 1000;

    /** One recharge: what may still be refunded of it (fen). rechargeType 1 WeChat, 2 Alipay, 5 back office. */
    public static class Recharge {
        public final int id;
        public final int rechargeType;
        public final long amount;
        public final long time;
        public final String offerRuleName;
        /** true: a bonus given with a recharge, not refundable */
        public final boolean bonus;
        public volatile long canRefund;
        public volatile long refunded;

        Recharge(int id, int rechargeType, long amount, long canRefund, long time, String offerRuleName, boolean bonus) {
            this.id = id;
            this.rechargeType = rechargeType;
            this.amount = amount;
            this.canRefund = canRefund;
            this.time = time;
            this.offerRuleName = offerRuleName;
            this.bonus = bonus;
        }
    }

    /** A line of the revenue/spending flow (fen). */
    public static class Flow {
        public final String type;
        public final String display;
        public final long amount;
        public final boolean spend;
        public final long time;

        Flow(String type, String display, long amount, boolean spend, long time) {
            this.type = type;
            this.display = display;
            this.amount = amount;
            this.spend = spend;
            this.time = time;
        }
    }

    public static class Order {
        public final String orderNo;
        public final String memberNo;
        public final String channel;
        public final long totalFee;
        public volatile String status = "NOTPAY";

        Order(String orderNo, String memberNo, String channel, long totalFee) {
            this.orderNo = orderNo;
            this.memberNo = memberNo;
            this.channel = channel;
            this.totalFee = totalFee;
        }
    }

    public static class Coupon {
        public final String type;
        public final String status;
        public final String siteName;
        public final String start;
        public final String end;
        public final String amount;
        public final String limit;

        Coupon(String type, String status, String siteName, String start, String end, String amount, String limit) {
            this.type = type;
            this.status = status;
            this.siteName = siteName;
            this.start = start;
            this.end = end;
            this.amount = amount;
            this.limit = limit;
        }
    }

    /** An e-card: bound to a member once its exchange code is used. */
    public static class Card {
        public final int id;
        public final String number;
        public final String name;
        public final String desc;
        public final String exchangeCode;
        public final long getTime;
        public final long endTime;
        public final List<String> stationIds;
        public volatile long balance;
        public volatile String memberNo;
        public final List<Map<String, Object>> flows = new CopyOnWriteArrayList<>();

        Card(int id, String number, String name, String desc, String exchangeCode, long balance,
             long getTime, long endTime, String memberNo, List<String> stationIds) {
            this.id = id;
            this.number = number;
            this.name = name;
            this.desc = desc;
            this.exchangeCode = exchangeCode;
            this.balance = balance;
            this.getTime = getTime;
            this.endTime = endTime;
            this.memberNo = memberNo;
            this.stationIds = stationIds;
        }

        boolean valid(long now) {
            return endTime > now && balance > 0;
        }
    }

    /** A refund request: checkStatus AwaitingApproval until the operator decides. */
    public static class Refund {
        public final long balance;
        public final long time;
        public final String serialNumber;
        public final String refundRoad;
        public volatile String checkStatus;
        public volatile String auditOpinion;
        public volatile String remark;

        Refund(long balance, long time, String serialNumber, String refundRoad, String checkStatus, String auditOpinion, String remark) {
            this.balance = balance;
            this.time = time;
            this.serialNumber = serialNumber;
            this.refundRoad = refundRoad;
            this.checkStatus = checkStatus;
            this.auditOpinion = auditOpinion;
            this.remark = remark;
        }
    }

    /** One member's wallet. */
    public static class Wallet {
        /** bonus balance (fen): part of Member.balance that can't be refunded */
        public volatile long reward;
        public final List<Recharge> recharges = new CopyOnWriteArrayList<>();
        public final List<Flow> flows = new CopyOnWriteArrayList<>();
        public final List<Coupon> coupons = new CopyOnWriteArrayList<>();
        public final List<Refund> refunds = new CopyOnWriteArrayList<>();
        public volatile int noticeId;
        public volatile int inform = 1;
        public volatile int balanceAlert = 20;
    }

    public final Map<String, Wallet> wallets = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final List<Card> cards = new CopyOnWriteArrayList<>();
    public volatile String refundInstruction = "退款将原路退回充值账户,赠送金额不可退款,1-7个工作日到账。";
    private final AtomicInteger ids = new AtomicInteger(500);
    private volatile boolean seeded;

    @Override
    public void register(StandInServer server) {
        server.http("queryAccountTwo", this::queryAccount);
        server.http("querRevenue", this::querRevenue);
        server.http("isExistPayInterface", this::isExistPayInterface);
        server.http("unifiedOrder", call -> order(call, "WeChat"));
        server.http("yctongOrder", call -> order(call, "Yangchengtong"));
        server.http("alipay", call -> order(call, "Alipay"));
        server.http("orderQuery", this::orderQuery);
        server.http("getNoticeConfigByMemberId", this::getNoticeConfig);
        server.http("addOrUpdateNoticeConfig", this::addOrUpdateNoticeConfig);
        server.http("couponList", this::couponList);
        server.http("electricCardsPackage", this::cardsPackage);
        server.http("electricCardsChargingRecord", this::cardRecords);
        server.http("refundList", this::refundList);
        server.http("refundApply", this::refundApply);
        server.http("refundListHis", this::refundHistory);
        server.socket("electricCardsExchange", this::exchange);
        server.socket("electricCardsDetails", this::cardDetails);
        // the gun page asks for the card package over the socket (paying a charge with a card)
        server.socket("electricCardsPackage", call -> java.util.Collections.singletonMap("mapData", cardsPackage(call)));
        server.socket("refund", this::refundOne);
        server.socket("refundApply", this::refundApply);
    }

    // ------------------------------------------------------------------ the data set

    /** The wallet of a member; the data set's members start with recharges, a flow, coupons and cards. */
    public Wallet wallet(Data data, Data.Member member) {
        seed(data);
        return wallets.computeIfAbsent(member.memberNo, no -> new Wallet());
    }

    private synchronized void seed(Data data) {
        if (seeded) {
            return;
        }
        seeded = true;
        long now = System.currentTimeMillis();
        for (Data.Member member : data.members) {
            Wallet w = new Wallet();
            wallets.put(member.memberNo, w);
            if (member.memberType == 2) {
                continue;
            }
            // balance = refundable recharges + bonus; 150.00 for the first member
            long bonus = Math.min(2000, member.balance);
            long cash = member.balance - bonus;
            long first = Math.min(cash, 8000);
            w.reward = bonus;
            w.recharges.add(new Recharge(ids.incrementAndGet(), 1, 10000, first, now - 20 * DAY, "充100送20", false));
            w.recharges.add(new Recharge(ids.incrementAndGet(), 2, 5000, cash - first, now - 10 * DAY, null, false));
            w.recharges.add(new Recharge(ids.incrementAndGet(), 1, bonus, 0, now - 20 * DAY, "充100送20", true));
            w.flows.add(new Flow("充值", "微信充值", 10000, false, now - 20 * DAY));
            w.flows.add(new Flow("赠送", "充100送20", bonus, false, now - 20 * DAY));
            for (int i = 0; i < 9; i++) {
                w.flows.add(new Flow("充电", data.stations.get(i % data.stations.size()).name, 200 + 10 * i, true, now - (19 - i) * DAY));
            }
            w.flows.add(new Flow("充值", "支付宝充值", 5000, false, now - 10 * DAY));
            w.coupons.add(new Coupon("DianFei", "WeiShiYong", null, date(now - 5 * DAY), date(now + 25 * DAY), "10", "50"));
            w.coupons.add(new Coupon("FuWuFei", "WeiShiYong", data.stations.get(0).name, date(now - 5 * DAY), date(now + 25 * DAY), "5", "30"));
            w.coupons.add(new Coupon("XianJin", "YiGuoQi", null, date(now - 60 * DAY), date(now - 30 * DAY), "20", "100"));
            w.refunds.add(new Refund(3000, now - 40 * DAY, "TK" + (now / 1000 - 3456000), "AppReWechat", "Approve", "同意退款", "已原路退回"));
            List<String> two = new ArrayList<>();
            two.add(data.stations.get(0).id);
            two.add(data.stations.get(1).id);
            Card card = new Card(ids.incrementAndGet(), "JW" + member.memberNo + "01", "城市畅充卡", "适用站点充电享专属电价",
                    null, 20000, now - 30 * DAY, now + 335 * DAY, member.memberNo, two);
            card.flows.add(cardFlow("B" + member.memberNo + "01", data.stations.get(0).id, 1500, now - 3 * DAY, 18500));
            cards.add(card);
            cards.add(new Card(ids.incrementAndGet(), "JW" + member.memberNo + "02", "体验卡", "体验卡已过期",
                    null, 3000, now - 400 * DAY, now - 35 * DAY, member.memberNo, two));
        }
        // exchange codes that no member has used yet
        List<String> all = new ArrayList<>();
        for (Data.Station station : data.stations) {
            all.add(station.id);
        }
        cards.add(new Card(ids.incrementAndGet(), "JW9001", "新用户电卡", "全部站点可用", "JW2024A001", 5000, now, now + 180 * DAY, null, all));
        cards.add(new Card(ids.incrementAndGet(), "JW9002", "过期电卡", "已过期", "JW2020X001", 5000, now - 800 * DAY, now - 400 * DAY, null, all));
    }

    private static Map<String, Object> cardFlow(String busId, String stationId, long actual, long timeE, long cardBalance) {
        Map<String, Object> flow = new LinkedHashMap<>();
        flow.put("busId", busId);
        flow.put("stationId", stationId);
        flow.put("actualBalance", actual);
        flow.put("timeE", timeE);
        flow.put("cardBalance", cardBalance);
        return flow;
    }

    static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    static String time(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    private static Object page(List<?> all, int page, Map<String, Object> into, String key) {
        int pages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * PAGE_SIZE);
        into.put(key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE))));
        into.put("pages", pages);
        into.put("current", page);
        into.put("total", all.size());
        return into;
    }

    /** Amount in fen from a field sent in fen (a whole number, or "1050.0" as the app sends it). */
    private static long fen(Call call, String key, int error) {
        String text = call.need(key, error);
        try {
            // yuan * 100 computed in double on the app's side: 0.29 * 100 = 28.999999999999996
            double value = Double.parseDouble(text.trim());
            if (value < 0.5 || Math.abs(value - Math.rint(value)) > 0.001) {
                throw new ApiError(error, "金额不正确");
            }
            return Math.round(value);
        } catch (NumberFormatException e) {
            throw new ApiError(error, "金额不正确");
        }
    }

    // ------------------------------------------------------------------ balance and flow

    private Object queryAccount(Call call) {
        Data.Member member = call.requireMember();
        Wallet w = wallet(call.data(), member);
        long cash = member.balance - w.reward;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accblance", String.valueOf(member.balance));
        data.put("cashBlance", String.valueOf(cash));
        data.put("rewardBlance", String.valueOf(w.reward));
        data.put("availableCredit", String.valueOf(member.balance));
        data.put("remindValue", String.valueOf(w.balanceAlert * 100));
        data.put("refundInstruction", refundInstruction);
        List<Map<String, Object>> accounts = new ArrayList<>();
        accounts.add(account(member, "cash", cash));
        accounts.add(account(member, "reward", w.reward));
        data.put("accounts", accounts);
        return data;
    }

    private static Map<String, Object> account(Data.Member member, String type, long balance) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("account", member.memberNo);
        account.put("accountId", member.memberNo + "-" + type);
        account.put("balance", String.valueOf(balance));
        account.put("type", type);
        return account;
    }

    /** The flow, newest first, a page of 10; lastBalance is the balance after the page's last line. */
    private Object querRevenue(Call call) {
        Data.Member member = call.requireMember();
        Wallet w = wallet(call.data(), member);
        List<Flow> flows = new ArrayList<>(w.flows);
        flows.sort((a, b) -> Long.compare(b.time, a.time));
        long balance = member.balance;
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Flow flow : flows) {
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("type", flow.type);
            line.put("display", flow.display);
            line.put("eventName", flow.type);
            line.put("blance", String.valueOf(flow.amount));
            line.put("spend", flow.spend);
            line.put("date", time(flow.time));
            line.put("evelentblance", String.valueOf(balance));
            lines.add(line);
            balance += flow.spend ? flow.amount : -flow.amount;
        }
        int page = call.integer("page", 1);
        Map<String, Object> data = new LinkedHashMap<>();
        page(lines, page, data, "revenuelist");
        List<?> shown = (List<?>) data.get("revenuelist");
        data.put("lastBalance", shown.isEmpty() ? 0 : Double.parseDouble((String) ((Map<?, ?>) shown.get(shown.size() - 1)).get("evelentblance")));
        data.put("totleblance", String.valueOf(member.balance));
        return data;
    }

    // ------------------------------------------------------------------ recharge (unpaid)

    private Object isExistPayInterface(Call call) {
        call.requireMember();
        Map<String, Object> data = new LinkedHashMap<>();
        // 0 shown, 1 hidden; *_isUse 1 = the default channel
        data.put("Weixin", 0);
        data.put("Weixin_isUse", 1);
        data.put("Yangchengtong", 0);
        data.put("Yangchengtong_isUse", 0);
        data.put("ZhiFuBao", 0);
        data.put("ZhiFuBao_isUse", 0);
        data.put("carousel", "充值满100元送20元(赠送金额不可退款)");
        List<Map<String, Object>> thresholds = new ArrayList<>();
        thresholds.add(threshold(100000, "单笔充值已超过1000元,确定继续充值吗?"));
        thresholds.add(threshold(300000, "单笔充值已超过3000元,请确认金额"));
        data.put("Android_thresholds", thresholds);
        return data;
    }

    private static Map<String, Object> threshold(int balance, String message) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("balance", balance);
        t.put("message", message);
        return t;
    }

    /** Records an order for the amount; it stays unpaid (no payment is rebuilt here). */
    private Object order(Call call, String channel) {
        Data.Member member = call.requireMember();
        long fee = fen(call, "totalFee", REFUSED);
        String orderNo = channel.substring(0, 2).toUpperCase() + System.currentTimeMillis() + ids.incrementAndGet();
        orders.put(orderNo, new Order(orderNo, member.memberNo, channel, fee));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNo", orderNo);
        // The Alipay sign and all the WeChat fields below (app id, prepay id, nonce and sign) are
        // built here from hashes of the order number and seller data. They are not values issued
        // by WeChat Pay or Alipay, so a real payment client given them cannot complete a payment.
        if ("Alipay".equals(channel)) {
            data.put("signOrderStr", "out_trade_no=" + orderNo + "&total_amount=" + String.format("%.2f", fee / 100.0)
                    + "&subject=" + call.data().seller.name + "&sign=" + Data.md5(orderNo + fee));
        } else {
            String nonce = Data.md5(orderNo).substring(0, 16);
            String stamp = String.valueOf(System.currentTimeMillis() / 1000);
            data.put("appId", "wx" + Data.md5(call.data().seller.no).substring(0, 16));
            data.put("partnerId", call.data().seller.id);
            data.put("prepayId", "wx" + orderNo);
            data.put("nonceStr", nonce);
            data.put("timeStamp", stamp);
            data.put("sign", Data.md5(orderNo + nonce + stamp).toUpperCase());
        }
        return data;
    }

    private Object orderQuery(Call call) {
        Data.Member member = call.requireMember();
        Order order = orders.get(call.need("orderNo", REFUSED));
        if (order == null || !order.memberNo.equals(member.memberNo)) {
            throw new ApiError(REFUSED, "订单不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNo", order.orderNo);
        data.put("totalFee", order.totalFee);
        data.put("tradeState", order.status);
        return data;
    }

    // ------------------------------------------------------------------ balance reminder

    private Object getNoticeConfig(Call call) {
        Wallet w = wallet(call.data(), call.requireMember());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", w.noticeId);
        data.put("inform", w.inform);
        data.put("balancealert", w.balanceAlert);
        return data;
    }

    private Object addOrUpdateNoticeConfig(Call call) {
        Wallet w = wallet(call.data(), call.requireMember());
        int inform = call.integer("inform", -1);
        int alert = call.integer("balancealert", -1);
        if (inform != 0 && inform != 1 || alert < 0) {
            throw new ApiError(REFUSED, "提醒设置不正确");
        }
        int id = call.integer("id", 0);
        if (id != w.noticeId) {
            throw new ApiError(REFUSED, "提醒设置不存在");
        }
        if (w.noticeId == 0) {
            w.noticeId = ids.incrementAndGet();
        }
        w.inform = inform;
        w.balanceAlert = alert;
        return null;
    }

    // ------------------------------------------------------------------ coupons and e-cards

    /** status 1: unused coupons; 2: used, expired or void ones. */
    private Object couponList(Call call) {
        Wallet w = wallet(call.data(), call.requireMember());
        boolean valid = call.integer("status", 1) == 1;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Coupon c : w.coupons) {
            if ("WeiShiYong".equals(c.status) == valid) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("couponTypeEnum", c.type);
                item.put("couponStatusEnum", c.status);
                item.put("useRangeEnum", c.siteName == null ? "QuanBu" : "ZhiDing");
                item.put("availableSiteName", c.siteName);
                item.put("startDate", c.start);
                item.put("endDate", c.end);
                item.put("couponBalace", c.amount);
                item.put("limiBalance", c.limit);
                list.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("couponData", list);
        return data;
    }

    private Object cardsPackage(Call call) {
        Data.Member member = call.requireMember();
        wallet(call.data(), member);
        long now = System.currentTimeMillis();
        List<Map<String, Object>> effective = new ArrayList<>();
        List<Map<String, Object>> invalid = new ArrayList<>();
        for (Card card : cards) {
            if (member.memberNo.equals(card.memberNo)) {
                (card.valid(now) ? effective : invalid).add(card(card, call.data()));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("virtualCardEffective", effective);
        data.put("virtualCardInvalid", invalid);
        return data;
    }

    private static Map<String, Object> card(Card card, Data data) {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("name", card.name);
        config.put("desc", card.desc);
        List<Map<String, Object>> stations = new ArrayList<>();
        for (String id : card.stationIds) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("name", data.station(id).name);
            stations.add(s);
        }
        config.put("stationList", stations);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", card.id);
        item.put("number", card.number);
        item.put("balance", card.balance);
        item.put("getTime", card.getTime);
        item.put("endTime", card.endTime);
        item.put("virtualCardConfigDto", config);
        return item;
    }

    private Card memberCard(Call call, Data.Member member, int error) {
        String id = call.need("cardId", error);
        for (Card card : cards) {
            if (String.valueOf(card.id).equals(id) && member.memberNo.equals(card.memberNo)) {
                return card;
            }
        }
        throw new ApiError(error, "电卡不存在");
    }

    /** The charges paid with one card (cardId). */
    private Object cardRecords(Call call) {
        Data.Member member = call.requireMember();
        wallet(call.data(), member);
        Card card = memberCard(call, member, REFUSED);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> flow : card.flows) {
            Map<String, Object> station = new LinkedHashMap<>();
            station.put("name", call.data().station((String) flow.get("stationId")).name);
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("busId", flow.get("busId"));
            bill.put("actualBalance", flow.get("actualBalance"));
            bill.put("timeE", flow.get("timeE"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("stationDto", station);
            item.put("billDto", bill);
            item.put("cardBalance", flow.get("cardBalance"));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("virtualCardFlow", list);
        return data;
    }

    /** Socket: 1 checks a code, 2 binds its card to the member. */
    private Object exchange(Call call) {
        Data.Member member = call.requireMember();
        wallet(call.data(), member);
        String code = call.need("exchangeCode", CODE_INVALID).trim();
        String type = call.need("iVirtualCardExchangeType", CODE_INVALID);
        for (Card card : cards) {
            if (code.equalsIgnoreCase(card.exchangeCode)) {
                synchronized (card) {
                    if (card.memberNo != null) {
                        throw new ApiError(CODE_USED, "兑换码已被使用");
                    }
                    if (!card.valid(System.currentTimeMillis())) {
                        throw new ApiError(CODE_INVALID, "兑换码已过期");
                    }
                    Map<String, Object> reply = new LinkedHashMap<>();
                    if ("2".equals(type)) {
                        card.memberNo = member.memberNo;
                        reply.put("message", "兑换成功,已放入卡包");
                    } else {
                        reply.put("message", "兑换码可用");
                    }
                    reply.put("mapData", card(card, call.data()));
                    return reply;
                }
            }
        }
        throw new ApiError(CODE_INVALID, "兑换码无效");
    }

    /** Socket: a card with its stations and price stages. */
    private Object cardDetails(Call call) {
        Data.Member member = call.requireMember();
        wallet(call.data(), member);
        Card card = memberCard(call, member, CODE_INVALID);
        Data data = call.data();
        Map<String, Object> list = card(card, data);
        List<Map<String, Object>> stations = new ArrayList<>();
        List<Map<String, Object>> offers = new ArrayList<>();
        for (String id : card.stationIds) {
            Data.Station s = data.station(id);
            Map<String, Object> station = new LinkedHashMap<>();
            station.put("id", s.id);
            station.put("name", s.name);
            station.put("street", s.address);
            station.put("imagePath", "");
            station.put("latitude", String.valueOf(s.latitude));
            station.put("longitude", String.valueOf(s.longitude));
            stations.add(station);
        }
        if (!card.stationIds.isEmpty()) {
            Data.Station s = data.station(card.stationIds.get(0));
            String[][] stages = {{"谷时", "00:00", "08:00", "0.8"}, {"平时", "08:00", "18:00", "0.9"}, {"峰时", "18:00", "24:00", "1.0"}};
            for (String[] stage : stages) {
                double rate = Double.parseDouble(stage[3]);
                Map<String, Object> offer = new LinkedHashMap<>();
                offer.put("stage", stage[0]);
                offer.put("timeStart", stage[1]);
                offer.put("timeEnd", stage[2]);
                offer.put("electricityFee", String.format("%.2f", s.electricPrice * rate));
                offer.put("serviceFee", String.format("%.2f", s.servicePrice * rate));
                offers.add(offer);
            }
        }
        Map<String, Object> mapData = new LinkedHashMap<>();
        mapData.put("virtualCardList", list);
        mapData.put("stations", stations);
        mapData.put("exclusiveOffers", offers);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("mapData", mapData);
        return reply;
    }

    // ------------------------------------------------------------------ refunds

    private static long refundable(Wallet w) {
        long sum = 0;
        for (Recharge r : w.recharges) {
            sum += r.bonus ? 0 : r.canRefund;
        }
        return sum;
    }

    private static Map<String, Object> recharge(Recharge r) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", r.id);
        item.put("time", time(r.time));
        item.put("rechargeTime", time(r.time));
        item.put("rechargeType", r.rechargeType);
        item.put("rechargeTypeEnum", r.rechargeType == 2 ? "AppReAlipay" : r.rechargeType == 5 ? "BackStage" : "AppReWechat");
        item.put("balance", r.amount);
        item.put("canRefund", r.canRefund);
        item.put("refunded", r.refunded);
        item.put("serialNumber", "CZ" + r.id);
        item.put("accounNumber", r.rechargeType == 2 ? "支付宝账户" : "微信账户");
        item.put("auditopinion", r.refunded > 0 ? "已申请退款" : "");
        item.put("offerRuleName", r.offerRuleName);
        return item;
    }

    /** The refundable recharges and the bonus ones, each list paged; amounts in fen. */
    private Object refundList(Call call) {
        Wallet w = wallet(call.data(), call.requireMember());
        List<Map<String, Object>> refundable = new ArrayList<>();
        List<Map<String, Object>> not = new ArrayList<>();
        long notAmount = 0;
        for (Recharge r : w.recharges) {
            if (r.bonus) {
                not.add(recharge(r));
                notAmount += r.amount;
            } else if (r.canRefund > 0) {
                refundable.add(recharge(r));
            }
        }
        int page = call.integer("page", 1);
        Map<String, Object> a = new LinkedHashMap<>();
        Map<String, Object> b = new LinkedHashMap<>();
        page(refundable, page, a, "list");
        page(not, page, b, "list");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("refundableAmount", refundable(w));
        data.put("nonRefundableAmount", Math.min(notAmount, w.reward));
        data.put("rechargeLists", a.get("list"));
        data.put("refundListPageSize", a.get("pages"));
        data.put("notRefundList", b.get("list"));
        data.put("notRefundListPageSize", b.get("pages"));
        return data;
    }

    /** The whole refundable amount (balance, fen) back through the recharges it came from. */
    private Object refundApply(Call call) {
        boolean socket = "socket".equals(call.protocol);
        Data.Member member = socket ? call.requireMember() : call.requireMember();
        int error = socket ? AMOUNT_INVALID : REFUSED;
        Wallet w = wallet(call.data(), member);
        long amount = fen(call, "balance", error);
        synchronized (w) {
            if (amount != refundable(w)) {
                throw new ApiError(error, "退款金额与可退金额不符");
            }
            for (Recharge r : w.recharges) {
                if (!r.bonus && r.canRefund > 0) {
                    take(call, member, w, r, r.canRefund);
                }
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put(socket ? "message" : "msg", "退款申请已提交,请等待审核");
        return socket ? reply : null;
    }

    /** Socket: part of one recharge (rechargeId, balance in fen). */
    private Object refundOne(Call call) {
        Data.Member member = call.requireMember();
        Wallet w = wallet(call.data(), member);
        String id = call.need("rechargeId", AMOUNT_INVALID);
        long amount = fen(call, "balance", AMOUNT_INVALID);
        synchronized (w) {
            for (Recharge r : w.recharges) {
                if (String.valueOf(r.id).equals(id) && !r.bonus) {
                    if (amount > r.canRefund) {
                        throw new ApiError(AMOUNT_INVALID, "超过可退款金额");
                    }
                    take(call, member, w, r, amount);
                    Map<String, Object> reply = new LinkedHashMap<>();
                    reply.put("message", "退款申请已提交");
                    return reply;
                }
            }
        }
        throw new ApiError(AMOUNT_INVALID, "充值记录不存在");
    }

    private void take(Call call, Data.Member member, Wallet w, Recharge r, long amount) {
        long now = System.currentTimeMillis();
        r.canRefund -= amount;
        r.refunded += amount;
        member.balance -= amount;
        String road = r.rechargeType == 2 ? "AppReAlipay" : "AppReWechat";
        w.refunds.add(new Refund(amount, now, "TK" + now + ids.incrementAndGet(), road, "AwaitingApproval", "", ""));
        w.flows.add(new Flow("退款", r.rechargeType == 2 ? "退回支付宝" : "退回微信", amount, true, now));
    }

    private Object refundHistory(Call call) {
        Wallet w = wallet(call.data(), call.requireMember());
        List<Refund> refunds = new ArrayList<>(w.refunds);
        refunds.sort((a, b) -> Long.compare(b.time, a.time));
        List<Map<String, Object>> records = new ArrayList<>();
        for (Refund r : refunds) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("balance", r.balance);
            item.put("createTime", time(r.time));
            item.put("auditOpinion", r.auditOpinion);
            item.put("serialNumber", r.serialNumber);
            item.put("checkStatus", r.checkStatus);
            item.put("remark", r.remark);
            item.put("refundBus", "余额退款");
            item.put("refundRoad", r.refundRoad);
            records.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        return page(records, call.integer("page", 1), data, "records");
    }
}
