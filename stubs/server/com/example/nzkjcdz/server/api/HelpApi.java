/*
 * Part of the stand-in for the operator's platform server (see StandInServer): inviting friends,
 * member levels and the vending-machine shop. HTTP: the invitation activity (getCheckActivity),
 * the member levels and points rule (getMemberRuleInfo), a machine's goods (productDetailList), a
 * purchase (productSettlement: paid from the balance, stock taken, a "商城" order in Data.orders,
 * whose details OrderApi's productBillDetail serves) and the order's state
 * (queryProductOrderState: the machine has delivered after the first query).
 */
package com.example.nzkjcdz.server.api;

import com.example.nzkjcdz.server.ApiError;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.StandInServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HelpApi implements StandInServer.Area {

    public static final int REFUSED = 1;
    public static final String MACHINE = "SH0001";

    /** one level: name, points from / to, reward (yuan), discount rate (%), free times */
    static final Object[][] LEVELS = {
            {"银卡会员", 0, 1000, "0", "0", 0},
            {"金卡会员", 1000, 5000, "5", "2", 1},
            {"白金会员", 5000, 20000, "10", "5", 2},
            {"钻石会员", 20000, 50000, "20", "8", 3},
            {"黑卡会员", 50000, 100000, "50", "10", 5}};

    public static class Product {
        public final long id;
        public final String name;
        /** fen */
        public final int price;
        public final String shelf;
        public final String aisle;
        public volatile int amount;

        Product(long id, String name, int price, String shelf, String aisle, int amount) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.shelf = shelf;
            this.aisle = aisle;
            this.amount = amount;
        }
    }

    /** member points by memberNo (members not in the map have 0) */
    public final Map<String, Integer> points = new ConcurrentHashMap<>();
    public final List<Product> products = new CopyOnWriteArrayList<>();
    /** shop orders (Data.orders, kind "商城") by billNo: how often their state was asked */
    public final Map<String, Integer> queries = new ConcurrentHashMap<>();

    public HelpApi() {
        points.put("100001", 1200);
        products.add(new Product(1, "矿泉水", 200, "0", "1", 5));
        products.add(new Product(2, "可乐", 350, "0", "2", 2));
        products.add(new Product(3, "面包", 600, "1", "1", 0));
    }

    @Override
    public void register(StandInServer server) {
        server.http("getCheckActivity", this::checkActivity);
        server.http("getMemberRuleInfo", this::memberRule);
        server.http("productDetailList", this::products);
        server.http("productSettlement", this::settle);
        server.http("queryProductOrderState", this::orderState);
    }

    /** The invitation page of the signed-in member. */
    private Object checkActivity(Call call) {
        Data.Member member = call.requireMember();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("activeUrl", "/invite/index.html?memberNo=" + member.memberNo);
        return data;
    }

    /** The member's points (getMemberInfo's consumeIntegral too). */
    public int points(Data.Member member) {
        return points.getOrDefault(member.memberNo, 0);
    }

    /** The index in LEVELS of the highest level the member's points reach (getMemberInfo's level is one more). */
    public int level(Data.Member member) {
        int level = 0;
        for (int i = 0; i < LEVELS.length; i++) {
            if (points(member) >= (Integer) LEVELS[i][1]) {
                level = i;
            }
        }
        return level;
    }

    private Object memberRule(Call call) {
        Data.Member member = call.requireMember();
        if (!call.data().seller.no.equals(call.str("sellerNo"))) {
            throw new ApiError(REFUSED, "商户号错误");
        }
        int memberPoints = points(member);
        String level = (String) LEVELS[level(member)][0];
        List<Object> packages = new ArrayList<>();
        for (Object[] row : LEVELS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", row[0]);
            item.put("minPoints", row[1]);
            item.put("maxPoints", row[2]);
            item.put("reward", row[3]);
            item.put("rate", row[4]);
            item.put("freeCount", row[5]);
            packages.add(item);
        }
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("consumeMoney", 100);
        config.put("equivalentIntegral", 1);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("memberPoints", String.valueOf(memberPoints));
        info.put("packageName", level);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("integralConfig", config);
        data.put("memberRuleInfoDTO", info);
        data.put("servicePackageDTOS", packages);
        return data;
    }

    private void machine(Call call) {
        if (!MACHINE.equals(call.str("deviceNo"))) {
            throw new ApiError(REFUSED, "售货机不存在");
        }
    }

    private Object products(Call call) {
        machine(call);
        List<Object> list = new ArrayList<>();
        for (Product product : products) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("productId", product.id);
            item.put("productName", product.name);
            item.put("price", String.valueOf(product.price));
            item.put("shelf", product.shelf);
            item.put("aisle", product.aisle);
            item.put("amount", product.amount);
            item.put("deviceNo", MACHINE);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceNo", MACHINE);
        data.put("productList", list);
        return data;
    }

    /** UploadSettlementInfo: productList holds one entry per unit bought; paid from the balance. */
    private Object settle(Call call) {
        Data.Member member = call.requireMember();
        machine(call);
        Map<Long, Integer> counts = new LinkedHashMap<>();
        JsonElement list = call.fields.get("productList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new ApiError(REFUSED, "请选择商品");
        }
        for (JsonElement unit : list.getAsJsonArray()) {
            long id = ((JsonObject) unit).get("productId").getAsLong();
            counts.merge(id, 1, Integer::sum);
        }
        long total = 0;
        for (Map.Entry<Long, Integer> count : counts.entrySet()) {
            Product product = product(count.getKey());
            if (product.amount < count.getValue()) {
                throw new ApiError(REFUSED, product.name + "库存不足");
            }
            total += (long) product.price * count.getValue();
        }
        if (member.balance < total) {
            throw new ApiError(REFUSED, "余额不足");
        }
        member.balance -= total;
        for (Map.Entry<Long, Integer> count : counts.entrySet()) {
            product(count.getKey()).amount -= count.getValue();
        }
        LocalDateTime now = LocalDateTime.now();
        Data.Order order = call.data().addOrder(member.memberNo, "商城", "1001", MACHINE, "", now, now, 0, total, 0);
        for (Map.Entry<Long, Integer> count : counts.entrySet()) {
            Product product = product(count.getKey());
            order.lines.add(new Data.Order.Line(product.name, count.getValue(), product.price));
        }
        queries.put(order.busId, 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("billNo", order.busId);
        return data;
    }

    private Product product(long id) {
        for (Product product : products) {
            if (product.id == id) {
                return product;
            }
        }
        throw new ApiError(REFUSED, "商品不存在");
    }

    /** The machine delivers after it was asked once: the first query answers "出货中". */
    private Object orderState(Call call) {
        call.requireMember();
        String billNo = call.str("billNo");
        Integer asked = billNo == null ? null : queries.get(billNo);
        if (asked == null) {
            throw new ApiError(REFUSED, "订单不存在");
        }
        queries.put(billNo, asked + 1);
        if (asked == 0) {
            throw new ApiError(REFUSED, "出货中");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("billNo", billNo);
        return data;
    }
}
