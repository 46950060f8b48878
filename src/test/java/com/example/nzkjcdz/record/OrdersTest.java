/*
 * Drives the orders screen under Robolectric against the server held by the StandIn rule, whose
 * seeded orders (data.orders) supply the busIds, amounts and times that the assertions compare
 * with the screens. Each test signs a member in and opens OrderActivity. Most tests then go
 * through ordersShown, which waits for the current month's group and loads one page more so that
 * the month two back is listed too. Rows are clicked through clickRow, and the screen that a click
 * launches is read back with Screens.next and started with Screens.start where needed. Requests
 * the screens sent are checked through standIn.server.last, which gives the latest call of a named
 * endpoint.
 */
package com.example.nzkjcdz.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.record.activity.AskReceiptActivity;
import com.example.nzkjcdz.ui.record.activity.MonthlyBillActivity;
import com.example.nzkjcdz.ui.record.activity.OccupancyFeedDetailActivity;
import com.example.nzkjcdz.ui.record.activity.OrderActivity;
import com.example.nzkjcdz.ui.record.activity.OrderDetailsActivity;
import com.example.nzkjcdz.ui.record.activity.ReserveOrderDetailsActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** My orders by month and what opens from them: a charge's details, the month's bill, an overtime fee, a reservation, a shop order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp") // every order row on one screen
public class OrdersTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Group headers show a month as yyyy-MM, so these strings are compared with the shown text;
     * both are fixed when the test instance is built.
     */
    private final String thisMonth = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM"));
    /**
     * Going back two months crosses the year when needed: run in January, this names November of
     * the year before.
     */
    private final String twoMonthsAgo = LocalDate.now().minusMonths(2).format(DateTimeFormatter.ofPattern("yyyy-MM"));
    /**
     * Set in startApp, so tests can read or change the seeded orders before any screen opens.
     */
    private Data data;

    /**
     * Runs before each test, so every test starts from a started app with the profile set; tests
     * that add orders do so afterwards and before opening the list.
     */
    @Before
    public void startApp() {
        standIn.startApp();
        data = standIn.server.data;
        // the personal tab keeps the member's profile (getMemberInfo) before the orders open
        App.getInstance().setPersonInfoTwo(new Gson().fromJson("{code:0,data:{memberType:0,izLeaguer:false}}", PersonInfoTwo.class));
    }

    /**
     * The phone is signed in before the screen is built, so the first order request carries that
     * member's token.
     */
    private OrderActivity openOrders(String phone) {
        standIn.signIn(phone);
        return Screens.start(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
    }

    /** Clicks the order row showing this text. */
    private static void clickRow(OrderActivity activity, String text) {
        // performItemClick and getPositionForView need a direct child of the list, so the search
        // climbs from the matching TextView up to the row that holds it; if the text isn't shown,
        // find returns null and the loop ends the test with a NullPointerException.
        ExpandableListView list = activity.findViewById(R.id.expandablelist);
        View row = Screens.find(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        // The position is the flat one the list reports for that row, which in an
        // ExpandableListView counts group headers too; the id passed is 0.
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    /**
     * Shared setup for tests that need both month groups on screen; it uses member 13800000001,
     * the one with orders.
     */
    private OrderActivity ordersShown() {
        OrderActivity activity = openOrders("13800000001");
        // The first page is in once the current month's header shows.
        Screens.idleUntil(() -> Screens.find(activity, thisMonth) != null);
        // the month before has no orders: a load-more skips it and shows the month before that
        Screens.pullUp(activity.findViewById(R.id.refreshLayout));
        Screens.idleUntil(() -> Screens.find(activity, twoMonthsAgo) != null);
        return activity;
    }

    @Test
    public void ordersByMonthSkipAnEmptyMonthAndPickOrdersForAnInvoice() {
        OrderActivity activity = ordersShown();
        assertNotNull(Screens.find(activity, thisMonth));
        // The -26.0元 order belongs to the current month and is shown as a negative amount.
        assertNotNull(Screens.find(activity, "-26.0元"));
        // last month has no orders: it is skipped, the month before is asked for next
        assertEquals(String.format("%02d", LocalDate.now().minusMonths(2).getMonthValue()), standIn.server.last("orderByMember").str("mounth"));

        // tv_menu switches the list into selection mode; one looper pass lets the check boxes
        // appear.
        activity.findViewById(R.id.tv_menu).performClick();
        Screens.idleUntil(() -> true);
        View row = Screens.find(activity.findViewById(R.id.expandablelist), "-26.0元");
        // Climbs from the amount text to the first ancestor holding a check box, which is that
        // order's row.
        while (row.findViewById(R.id.check_box) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.check_box).performClick();
        activity.findViewById(R.id.btn_askbill).performClick();
        Intent ask = Screens.next();
        assertEquals(AskReceiptActivity.class.getName(), ask.getComponent().getClassName());
        // 26.0元 goes out in fen, 26.0 × 100 = 2600, and billIds lists the id of the one checked
        // order.
        assertEquals("2600", ask.getStringExtra("allprice"));
        assertEquals("1", ask.getStringExtra("billIds"));
    }

    @Test
    public void noOrdersShowsThePrompt() {
        // Member 13800000002 has no orders, so the list stays empty and the prompt shows.
        OrderActivity activity = openOrders("13800000002");
        Screens.idleUntil(() -> activity.findViewById(R.id.tv_prompt).getVisibility() == View.VISIBLE);
        // The year is sent in its own field, as the current year.
        assertEquals(String.valueOf(LocalDate.now().getYear()), standIn.server.last("orderByMember").str("year"));
    }

    @Test
    public void anInvalidTokenSignsTheMemberOut() {
        // No one is signed in here; the screen's first request carries this token and the server
        // refuses it.
        App.getInstance().setToken("expired");
        Screens.start(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        // Clearing the token is the sign-out; the dialog showing 下线通知 is the notice the member
        // then sees.
        Screens.idleUntil(() -> App.getInstance().getToken() == null);
        assertNotNull(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下线通知"));
    }

    @Test
    public void aChargeOpensItsDetailsOverTheSocket() {
        OrderActivity activity = ordersShown();
        // Order 0 is a charge at 天河体育中心充电站, so its row is found by the site name.
        String busId = data.orders.get(0).busId;
        clickRow(activity, "天河体育中心充电站");
        // The details are shown inside OrderActivity itself, so the wait reads tv_code from the
        // same activity.
        Screens.idleUntil(() -> busId.equals(Screens.text(activity, R.id.tv_code)));
        assertEquals(busId, standIn.server.last("queryBillDatil").str("busId"));
        assertEquals("2.0元", Screens.text(activity, R.id.tv_CashDeduction));
        assertEquals("16.0元", Screens.text(activity, R.id.tv_ActualHarvestPrice));
        assertEquals("枪号-A", Screens.text(activity, R.id.tv_gunno));
    }

    @Test
    public void aChargesDetailsOverHttpAndAnUnknownOrder() {
        // The details screen is opened directly with the billNo and orderId extras the list would
        // pass.
        standIn.signIn("13800000001");
        // A 300 fen coupon on order 2 must show as a 3.0元 deduction: 300 / 100 = 3.0.
        data.orders.get(2).couponFen = 300;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("billNo", data.orders.get(2).busId);
        intent.putExtra("orderId", "3");
        OrderDetailsActivity activity = Screens.start(OrderDetailsActivity.class, intent);
        // The gun line joins the pile number with 桩 and the gun letter with 枪.
        Screens.idleUntil(() -> "440100100201桩-B枪".equals(Screens.text(activity, R.id.tv_gunno)));
        assertEquals("珠江新城充电站", Screens.text(activity, R.id.tv_site_name));
        assertEquals("28.5元", Screens.text(activity, R.id.tv_ActualHarvestPrice));
        assertEquals("3.0元", Screens.text(activity, R.id.tv_CashDeduction));

        // The same intent is reused with a billNo the server does not know, and the server's
        // answer comes back as a toast.
        intent.putExtra("billNo", "NOPE");
        Screens.start(OrderDetailsActivity.class, intent);
        Screens.idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theMonthsBillFromItsGroup() {
        OrderActivity activity = ordersShown();
        // The month header is a TextView inside the group view; its parent is what takes the
        // click.
        View header = Screens.find(activity, thisMonth);
        ((View) header.getParent()).performClick();
        Intent intent = Screens.next();
        assertEquals(MonthlyBillActivity.class.getName(), intent.getComponent().getClassName());
        MonthlyBillActivity bill = Screens.start(MonthlyBillActivity.class, intent);
        // 26.0 matches the -26.0元 order of this month in the list.
        Screens.idleUntil(() -> "26.0".equals(Screens.text(bill, R.id.tv_total_consumption)));
        assertEquals("16.0", Screens.text(bill, R.id.tv_sumPowerBalance));
        // The month is sent as its last day at midnight: for a 30-day month that is day 30
        // followed by 00:00:00.
        assertEquals(LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()) + " 00:00:00",
                standIn.server.last("queryMonthReportTwo").str("queryMonth"));

        // Last month has no orders, so the bill screen shows tv_show instead of figures.
        intent.putExtra("month", LocalDate.now().minusMonths(1).format(DateTimeFormatter.ofPattern("yyyy-MM")));
        MonthlyBillActivity empty = Screens.start(MonthlyBillActivity.class, intent);
        Screens.idleUntil(() -> empty.findViewById(R.id.tv_show).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anOvertimeFeeOpensItsDetails() {
        OrderActivity activity = ordersShown();
        // Order 3 is the overtime fee, and its row shows the fee's end time in full.
        Data.Order fee = data.orders.get(3);
        clickRow(activity, fee.end.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Intent intent = Screens.next();
        assertEquals(OccupancyFeedDetailActivity.class.getName(), intent.getComponent().getClassName());
        OccupancyFeedDetailActivity detail = Screens.start(OccupancyFeedDetailActivity.class, intent);
        // tv_busId puts 订单号： in front of the busId.
        Screens.idleUntil(() -> ("订单号：" + fee.busId).equals(Screens.text(detail, R.id.tv_busId)));
        assertEquals("0.05元/分钟", Screens.text(detail, R.id.tv_overtimeFee));
        assertEquals("B枪", Screens.text(detail, R.id.tv_gun_name));
        // the fee's span starts after the 15 free minutes; the payment shows how it was paid
        assertNotNull(Screens.find(detail, fee.start.plusMinutes(15).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        assertNotNull(Screens.find(detail, "余额"));
    }

    @Test
    public void aReservationOpensItsDetails() {
        // Adds a reservation order at station 1003 with order 0's times; it goes in before the
        // list opens, so it appears in the first load.
        data.addOrder("100001", "预约", "1003", "440100100301", "A", data.orders.get(0).start, data.orders.get(0).end, 0, 0, 300);
        OrderActivity activity = ordersShown();
        // Unlike charges and shop orders, this row starts a separate screen, which is read back
        // with Screens.next.
        clickRow(activity, "白云机场充电站");
        Intent intent = Screens.next();
        assertEquals(ReserveOrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The details screen only has to start and show its title.
        assertNotNull(Screens.find(Screens.start(ReserveOrderDetailsActivity.class, intent), "订单详情"));
    }

    @Test
    public void aShopOrderOpensItsDetails() {
        OrderActivity activity = ordersShown();
        // Order 1 is the shop order; its row shows 积分商城.
        String busId = data.orders.get(1).busId;
        clickRow(activity, "积分商城");
        // As with charges, the shop details are shown within OrderActivity.
        Screens.idleUntil(() -> busId.equals(Screens.text(activity, R.id.tv_order_number)));
        // The shop details request names the order as billNo, not busId.
        assertEquals(busId, standIn.server.last("productBillDetail").str("billNo"));
        assertNotNull(Screens.find(activity, "车载充电线"));
    }
}
