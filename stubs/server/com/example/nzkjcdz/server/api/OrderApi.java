/*
 * Part of the stand-in for the operator's platform server (see StandInServer): orders, bills and
 * invoices, answered from the shared orders (Data.orders) and this area's own state (invoice
 * titles, invoices). Socket: the orders of a month (orderByMember), a charge's details
 * (queryBillDatil). HTTP: a charge's details (queryBillDatil), the month's bill (queryMonthReportTwo),
 * an overtime fee (queryOvertimeBill), a shop order (productBillDetail), invoice titles
 * (queryInvoiceTitle, addInvoiceTitle, updateInvoiceTitle, deleteInvoiceTitle), invoices
 * (orderInvoice, queryInvoiceOrder, queryConsumes).
 */
package com.example.nzkjcdz.server.api;

import com.example.nzkjcdz.server.ApiError;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.StandInServer;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class OrderApi implements StandInServer.Area {

    /** socket failReasons */
    static final int TOKEN_INVALID = 40102;
    static final int NOT_FOUND = 41102;
    /** HTTP code of a refused request */
    static final int REFUSED = 1;
    /** the least an invoice may be for (fen) */
    static final int MINIMUM_AMOUNT = 100;
    static final String INVOICE_ITEM = "充电服务费";
    static final int PAGE = 10;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    /** A saved invoice title of a member. */
    public static class Title {
        public final int id;
        public final String memberNo;
        public volatile String type;
        public volatile String rise;
        public volatile String duty;
        public volatile String email;
        public volatile boolean isDefault;

        Title(int id, String memberNo) {
            this.id = id;
            this.memberNo = memberNo;
        }
    }

    /** An invoice asked for. */
    public static class Invoice {
        public final int id;
        public final String memberNo;
        public final String type, rise, duty, email, information;
        public final long amount;
        public final List<Long> billIds;
        public final LocalDateTime time = LocalDateTime.now();
        public volatile String status = "ShenQing";

        Invoice(int id, String memberNo, String type, String rise, String duty, String email, String information,
                long amount, List<Long> billIds) {
            this.id = id;
            this.memberNo = memberNo;
            this.type = type;
            this.rise = rise;
            this.duty = duty;
            this.email = email;
            this.information = information;
            this.amount = amount;
            this.billIds = billIds;
        }
    }

    public final List<Title> titles = new CopyOnWriteArrayList<>();
    public final List<Invoice> invoices = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();

    /** Saves a title for a member (as addInvoiceTitle does); returns it. */
    public Title addTitle(String memberNo, String type, String rise, String duty, String email, boolean isDefault) {
        Title title = new Title(ids.incrementAndGet(), memberNo);
        title.type = type;
        title.rise = rise;
        title.duty = duty;
        title.email = email;
        title.isDefault = isDefault;
        titles.add(title);
        return title;
    }

    /** An invoice of a member for some of its orders (as orderInvoice makes one); returns it. */
    public Invoice addInvoice(Data data, String memberNo, String rise, String email, long... orderIds) {
        List<Long> billIds = new ArrayList<>();
        long sum = 0;
        for (Data.Order order : data.orders) {
            for (long id : orderIds) {
                if (order.id == id) {
                    billIds.add(id);
                    sum += order.total();
                }
            }
        }
        Invoice invoice = new Invoice(ids.incrementAndGet(), memberNo, "2", rise, "", email, "", sum, billIds);
        invoices.add(invoice);
        for (Data.Order order : data.orders) {
            if (billIds.contains(order.id)) {
                order.invoiceId = invoice.id;
            }
        }
        return invoice;
    }

    @Override
    public void register(StandInServer server) {
        server.socket("orderByMember", this::orderByMember);
        server.socket("queryBillDatil", this::billDetailSocket);
        server.http("queryBillDatil", this::billDetail);
        server.http("queryMonthReportTwo", this::monthReport);
        server.http("queryOvertimeBill", this::overtimeBill);
        server.http("productBillDetail", this::productBill);
        server.http("queryInvoiceTitle", this::queryTitles);
        server.http("addInvoiceTitle", call -> saveTitle(call, new Title(ids.incrementAndGet(), call.requireMember().memberNo), true));
        server.http("updateInvoiceTitle", call -> saveTitle(call, title(call), false));
        server.http("deleteInvoiceTitle", call -> {
            titles.remove(title(call));
            return new LinkedHashMap<String, Object>();
        });
        server.http("orderInvoice", this::orderInvoice);
        server.http("queryInvoiceOrder", this::queryInvoices);
        server.http("queryConsumes", this::consumes);
    }

    // ------------------------------------------------------------------ orders

    private static boolean chargeLike(Data.Order order) {
        return order.kind.equals("充电") || order.kind.equals("电卡充电");
    }

    private static List<Data.Order> ordersOf(Call call, String memberNo) {
        List<Data.Order> list = new ArrayList<>();
        for (Data.Order order : call.data().orders) {
            if (order.memberNo.equals(memberNo)) {
                list.add(order);
            }
        }
        list.sort(Comparator.comparing((Data.Order o) -> o.end).reversed());
        return list;
    }

    private static String stationName(Call call, Data.Order order) {
        Data.Station station = call.data().station(order.stationId);
        return station == null ? "" : station.name;
    }

    /** One month of the member's orders, newest first; nextdate = the month before while older orders exist. */
    private Object orderByMember(Call call) {
        Data.Member member = call.member();
        if (member == null) {
            throw new ApiError(TOKEN_INVALID, "账号已在别处登录");
        }
        YearMonth month = YearMonth.of(call.integer("year", 0), call.integer("mounth", 0));
        List<Map<String, Object>> rows = new ArrayList<>();
        boolean older = false;
        for (Data.Order order : ordersOf(call, member.memberNo)) {
            YearMonth of = YearMonth.from(order.end);
            older |= of.isBefore(month);
            if (of.equals(month)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("busDtoId", order.id);
                row.put("busId", order.busId);
                row.put("casttime", order.end.format(TIME));
                row.put("ordername", order.kind.equals("商城") ? "积分商城" : stationName(call, order));
                row.put("cast", String.valueOf(order.total()));
                row.put("accountCast", String.valueOf(order.balanceAfter));
                row.put("castType", order.kind);
                row.put("normalOrder", true);
                row.put("ifInvoice", order.invoiceId != null || !chargeLike(order));
                row.put("ifLeaguer", false);
                row.put("leaguerAccount", false);
                rows.add(row);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("datein", month.format(MONTH));
        reply.put("nextdate", older ? month.minusMonths(1).format(MONTH) : "");
        reply.put("orderlist", rows);
        reply.put("invoiceSeller", true);
        reply.put("minimumAmount", MINIMUM_AMOUNT);
        reply.put("invoiceItemEnum", INVOICE_ITEM);
        return reply;
    }

    private static Data.Order order(Call call, Data.Member member, String busId) {
        for (Data.Order order : call.data().orders) {
            if (order.memberNo.equals(member.memberNo) && order.busId.equals(busId)) {
                return order;
            }
        }
        return null;
    }

    /** A charge's details, the fields both versions of the screen read. */
    private static Map<String, Object> detail(Call call, Data.Order order) {
        Data.Station station = call.data().station(order.stationId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", String.valueOf(order.id));
        data.put("orderid", order.busId);
        data.put("stationid", order.stationId);
        data.put("stationname", station == null ? "" : station.name);
        data.put("address", station == null ? "" : station.address);
        data.put("pileno", order.pileNo);
        data.put("gunno", String.valueOf(order.gunNo.charAt(0) - 'A'));
        data.put("actualBalance", String.valueOf(order.total()));
        data.put("balance", String.valueOf(order.balanceAfter));
        data.put("power", String.valueOf(order.energy / 1000.0));
        data.put("timeS", order.start.format(TIME));
        data.put("timeE", order.end.format(TIME));
        data.put("time", java.time.Duration.between(order.start, order.end).toMinutes() + "分钟");
        data.put("powerBalance", String.valueOf(order.powerFen));
        data.put("serviceBalance", String.valueOf(order.serviceFen));
        data.put("inFactService", String.valueOf(order.serviceFen));
        data.put("discount", "无");
        data.put("serviceDeduction", "0");
        data.put("serviceDiscountBenff", "0");
        data.put("chargingMode", "自动充满");
        data.put("cashCoupon", String.valueOf(order.couponFen));
        List<Map<String, Object>> stages = new ArrayList<>();
        if (station != null && order.energy > 0) {
            Map<String, Object> stage = new LinkedHashMap<>();
            stage.put("time", order.start.toLocalTime() + "-" + order.end.toLocalTime());
            stage.put("electricityTariff", String.valueOf(station.electricPrice));
            stage.put("serviceTariff", String.valueOf(station.servicePrice));
            stage.put("power", String.valueOf(order.energy));
            stage.put("electricityFees", String.valueOf(order.powerFen / 100.0));
            stage.put("serviceFees", String.valueOf(order.serviceFen / 100.0));
            stages.add(stage);
        }
        data.put("chargingStage", stages);
        return data;
    }

    private Object billDetailSocket(Call call) {
        Data.Member member = call.member();
        if (member == null) {
            throw new ApiError(TOKEN_INVALID, "账号已在别处登录");
        }
        Data.Order order = order(call, member, call.str("busId"));
        if (order == null || !chargeLike(order)) {
            throw new ApiError(NOT_FOUND, "找不到相关数据");
        }
        Map<String, Object> reply = detail(call, order);
        reply.put("billBusTypeEnum", "app充电");
        reply.put("preferentialType", order.couponFen > 0 ? "优惠券" : "");
        List<Map<String, Object>> coupons = new ArrayList<>();
        if (order.couponFen > 0) {
            Map<String, Object> coupon = new LinkedHashMap<>();
            coupon.put("couponName", "满减券");
            coupon.put("couponMoney", String.valueOf(order.couponFen));
            coupons.add(coupon);
        }
        reply.put("couponNames", coupons);
        return reply;
    }

    private Object billDetail(Call call) {
        Data.Order order = order(call, call.requireMember(), call.need("busId", REFUSED));
        if (order == null && call.data().charge(call.str("busId"), null) != null) {
            // the bill of a charge on the settlement screen
            return call.server().area(ChargeApi.class).queryBillDatil(call);
        }
        if (order == null || !chargeLike(order)) {
            throw new ApiError(REFUSED, "订单不存在");
        }
        Map<String, Object> data = detail(call, order);
        data.put("billBusTypeEnum", 2);
        data.put("preferentialType", order.couponFen > 0 ? 2 : 5);
        return data;
    }

    /** The month of queryMonth ("yyyy-MM-dd HH:mm:ss"): totals, per station, per day. */
    private Object monthReport(Call call) {
        Data.Member member = call.requireMember();
        YearMonth month = YearMonth.from(LocalDateTime.parse(call.need("queryMonth", REFUSED), TIME));
        long power = 0, service = 0, overtime = 0, appoint = 0;
        Map<String, long[]> stations = new LinkedHashMap<>();
        Map<String, Long> days = new java.util.TreeMap<>();
        for (Data.Order order : ordersOf(call, member.memberNo)) {
            if (!YearMonth.from(order.end).equals(month) || order.kind.equals("商城")) {
                continue;
            }
            if (order.kind.equals("占用费")) {
                overtime += order.total();
            } else if (order.kind.equals("预约")) {
                appoint += order.total();
            } else {
                power += order.powerFen;
                service += order.serviceFen - order.couponFen;
            }
            long[] station = stations.computeIfAbsent(stationName(call, order), k -> new long[2]);
            station[0]++;
            station[1] += order.total();
            days.merge(order.end.toLocalDate().toString(), order.total(), Long::sum);
        }
        List<Map<String, Object>> stationReports = new ArrayList<>();
        for (Map.Entry<String, long[]> e : stations.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", e.getKey());
            row.put("count", String.valueOf(e.getValue()[0]));
            row.put("sumBalance", String.valueOf(e.getValue()[1]));
            stationReports.add(row);
        }
        List<Map<String, Object>> dateReports = new ArrayList<>();
        for (Map.Entry<String, Long> e : days.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sumBalance", String.valueOf(e.getValue()));
            row.put("consumeDate", e.getKey() + " 00:00:00");
            dateReports.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sumPowerBalance", String.valueOf(power));
        data.put("sumServiceBalance", String.valueOf(service));
        data.put("sumParkingBalance", "0");
        data.put("sumOverTime", overtime);
        data.put("sumAppointBalance", String.valueOf(appoint));
        data.put("sumBalance", String.valueOf(power + service + overtime + appoint));
        data.put("stationConsumeReports", stationReports);
        data.put("dateReports", dateReports);
        return data;
    }

    /** An overtime-parking fee: 0.05 yuan a minute after 15 free minutes. */
    private Object overtimeBill(Call call) {
        Data.Order order = order(call, call.requireMember(), call.need("orderId", REFUSED));
        if (order == null || !order.kind.equals("占用费")) {
            throw new ApiError(REFUSED, "占用费订单不存在");
        }
        long minutes = java.time.Duration.between(order.start, order.end).toMinutes();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("overtimeBillCode", order.busId);
        data.put("busId", order.busId);
        data.put("receivablePrice", order.total() / 100.0);
        data.put("stationId", order.stationId);
        data.put("stationName", stationName(call, order));
        data.put("gunNo", String.valueOf(order.gunNo.charAt(0) - 'A'));
        data.put("beginTime", order.start.format(TIME));
        data.put("endTime", order.end.format(TIME));
        data.put("totalTimeSpan", minutes + "分钟");
        data.put("unchargedTimeSpan", minutes + "分钟");
        data.put("limitedFreeTimeSpan", "15分钟");
        data.put("overtimeOccupyTimeSpan", (minutes - 15) + "分钟");
        data.put("reductionTimeSpan", "0分钟");
        data.put("finalOccupyTimeSpan", (minutes - 15) + "分钟");
        data.put("overtimeFee", 0.05);
        Map<String, Object> span = new LinkedHashMap<>();
        span.put("detaiParkingSpacesTime", order.start.plusMinutes(15).format(TIME));
        span.put("detailEndTime", order.end.format(TIME));
        span.put("costBeginReason", "充电结束");
        span.put("costEndReason", "车辆离开");
        span.put("reduceReason", "");
        data.put("overtimeDetailBillList", Collections.singletonList(span));
        Map<String, Object> debit = new LinkedHashMap<>();
        debit.put("debitMoney", order.total() / 100.0);
        debit.put("createTime", order.end.format(TIME));
        debit.put("paymentType", "余额");
        debit.put("debitStatus", "扣款成功");
        data.put("overtimeDebits", Collections.singletonList(debit));
        return data;
    }

    /** A shop order by its number (the screen sends no token). */
    private Object productBill(Call call) {
        String billNo = call.need("billNo", REFUSED);
        for (Data.Order order : call.data().orders) {
            if (order.busId.equals(billNo) && order.kind.equals("商城")) {
                List<Map<String, Object>> products = new ArrayList<>();
                for (Data.Order.Line line : order.lines) {
                    Map<String, Object> product = new LinkedHashMap<>();
                    product.put("productName", line.product);
                    product.put("amount", String.valueOf(line.amount));
                    product.put("price", String.valueOf(line.price));
                    product.put("orderTime", order.end.format(TIME));
                    product.put("productImg", "");
                    products.add(product);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("billNo", order.busId);
                data.put("deviceNo", order.pileNo);
                data.put("stationName", stationName(call, order));
                data.put("totalMoney", String.valueOf(order.total()));
                data.put("usingIntegral", "0");
                data.put("actualBalance", String.valueOf(order.total()));
                data.put("productDetailDTOList", products);
                return data;
            }
        }
        throw new ApiError(REFUSED, "订单不存在");
    }

    // ------------------------------------------------------------------ invoice titles

    private Title title(Call call) {
        String memberNo = call.requireMember().memberNo;
        int id = call.integer("invoiceMemberConfigId", -1);
        for (Title title : titles) {
            if (title.id == id && title.memberNo.equals(memberNo)) {
                return title;
            }
        }
        throw new ApiError(REFUSED, "发票抬头不存在");
    }

    private static Map<String, Object> titleRow(Title title) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", title.id);
        row.put("invoiceRiseType", title.type);
        row.put("isDefault", title.isDefault);
        row.put("invoiceRise", title.rise);
        row.put("dutyParagraph", title.duty);
        row.put("email", title.email);
        return row;
    }

    /** selectType 1: all titles; 2: the title of the latest invoice (else the default one). */
    private Object queryTitles(Call call) {
        String memberNo = call.requireMember().memberNo;
        Map<String, Object> data = new LinkedHashMap<>();
        if (call.integer("selectType", 1) == 2) {
            Map<String, Object> latest = new LinkedHashMap<>();
            latest.put("invoiceRiseType", "");
            latest.put("invoiceRise", "");
            latest.put("dutyParagraph", "");
            latest.put("email", "");
            for (Title title : titles) {
                if (title.memberNo.equals(memberNo) && title.isDefault) {
                    latest = titleRow(title);
                }
            }
            for (Invoice invoice : invoices) {
                if (invoice.memberNo.equals(memberNo)) {
                    latest.put("invoiceRiseType", invoice.type);
                    latest.put("invoiceRise", invoice.rise);
                    latest.put("dutyParagraph", invoice.duty);
                    latest.put("email", invoice.email);
                }
            }
            data.put("invoiceRecordDto", latest);
        } else {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Title title : titles) {
                if (title.memberNo.equals(memberNo)) {
                    rows.add(titleRow(title));
                }
            }
            data.put("invoiceCnfList", rows);
        }
        return data;
    }

    private Object saveTitle(Call call, Title title, boolean add) {
        String type = call.need("invoiceRiseType", REFUSED);
        String email = call.need("email", REFUSED);
        if (!email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
            throw new ApiError(REFUSED, "邮箱格式不正确");
        }
        String duty = call.str("dutyParagraph") == null ? "" : call.str("dutyParagraph");
        if (type.equals("1") && duty.isEmpty()) {
            throw new ApiError(REFUSED, "企业抬头需要纳税人识别号");
        }
        title.type = type;
        title.rise = call.need("invoiceRise", REFUSED);
        title.duty = type.equals("1") ? duty : "";
        title.email = email;
        title.isDefault = "true".equals(call.str("isDefault"));
        if (title.isDefault) {
            for (Title other : titles) {
                if (other != title && other.memberNo.equals(title.memberNo)) {
                    other.isDefault = false;
                }
            }
        }
        if (add) {
            titles.add(title);
        }
        return titleRow(title);
    }

    // ------------------------------------------------------------------ invoices

    /** An e-invoice for charges of the member not yet invoiced; the amount must be their sum. */
    private Object orderInvoice(Call call) {
        Data.Member member = call.requireMember();
        String type = call.need("invoiceRiseTypeEnum", REFUSED);
        String duty = call.str("dutyParagraph") == null ? "" : call.str("dutyParagraph");
        if (type.equals("1") && duty.isEmpty()) {
            throw new ApiError(REFUSED, "企业抬头需要纳税人识别号");
        }
        List<Long> billIds = new ArrayList<>();
        List<Data.Order> bills = new ArrayList<>();
        long sum = 0;
        for (String id : call.need("billIdString", REFUSED).split(",")) {
            Data.Order bill = null;
            for (Data.Order order : call.data().orders) {
                if (String.valueOf(order.id).equals(id.trim()) && order.memberNo.equals(member.memberNo)) {
                    bill = order;
                }
            }
            if (bill == null || !chargeLike(bill) || bill.invoiceId != null) {
                throw new ApiError(REFUSED, "订单不能开票: " + id);
            }
            bills.add(bill);
            billIds.add(bill.id);
            sum += bill.total();
        }
        long money = Math.round(Double.parseDouble(call.need("invoiceMoney", REFUSED)) * 100);
        if (money != sum) {
            throw new ApiError(REFUSED, "开票金额与订单不符");
        }
        if (sum < MINIMUM_AMOUNT) {
            throw new ApiError(REFUSED, "开票金额不足");
        }
        Invoice invoice = new Invoice(ids.incrementAndGet(), member.memberNo, type, call.need("invoiceRise", REFUSED),
                type.equals("1") ? duty : "", call.need("email", REFUSED), call.str("ForMoreInformation"), sum, billIds);
        invoices.add(invoice);
        for (Data.Order bill : bills) {
            bill.invoiceId = invoice.id;
        }
        return new LinkedHashMap<String, Object>();
    }

    private Invoice invoice(Call call, String memberNo, String id) {
        for (Invoice invoice : invoices) {
            if (String.valueOf(invoice.id).equals(id) && invoice.memberNo.equals(memberNo)) {
                return invoice;
            }
        }
        throw new ApiError(REFUSED, "发票不存在");
    }

    /** selectType 1: the member's invoices, newest first, a page of 10 (totalSize = pages); 2: one invoice (invoiceId). */
    private Object queryInvoices(Call call) {
        String memberNo = call.requireMember().memberNo;
        Map<String, Object> data = new LinkedHashMap<>();
        if (call.integer("selectType", 1) == 2) {
            Invoice invoice = invoice(call, memberNo, call.str("invoiceId"));
            data.put("id", invoice.id);
            data.put("invoiceRise", invoice.rise);
            data.put("invoiceRiseType", invoice.type);
            data.put("dutyParagraph", invoice.duty);
            data.put("email", invoice.email);
            data.put("applicationTime", invoice.time.format(TIME));
            data.put("actualBalance", invoice.amount);
            data.put("invoiceStatus", invoice.status);
            data.put("invoiceItemEnum", INVOICE_ITEM);
            data.put("chargingNum", invoice.billIds.size());
            data.put("billIds", invoice.billIds);
            return data;
        }
        List<Invoice> mine = new ArrayList<>();
        for (Invoice invoice : invoices) {
            if (invoice.memberNo.equals(memberNo)) {
                mine.add(0, invoice);
            }
        }
        int page = Math.max(1, call.integer("page", 1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Invoice invoice : mine.subList(Math.min(mine.size(), (page - 1) * PAGE), Math.min(mine.size(), page * PAGE))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", invoice.id);
            row.put("invoiceRise", invoice.rise);
            row.put("invoiceRiseType", invoice.type);
            row.put("email", invoice.email);
            row.put("actualBalance", invoice.amount);
            row.put("invoiceStatus", invoice.status);
            row.put("invoiceItemEnum", INVOICE_ITEM);
            row.put("recordsCreateTime", invoice.time.format(TIME));
            rows.add(row);
        }
        data.put("totalSize", (mine.size() + PAGE - 1) / PAGE);
        data.put("InvoiceRecordList", rows);
        return data;
    }

    /** The orders of one invoice. */
    private Object consumes(Call call) {
        Data.Member member = call.requireMember();
        Invoice invoice = invoice(call, member.memberNo, call.need("invoiceId", REFUSED));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Order order : call.data().orders) {
            if (invoice.billIds.contains(order.id)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", order.id);
                row.put("busId", order.busId);
                row.put("time", order.end.format(TIME));
                row.put("stationName", stationName(call, order));
                row.put("actualMoney", order.total());
                row.put("accountBalance", order.balanceAfter);
                rows.add(row);
            }
        }
        return rows;
    }
}
