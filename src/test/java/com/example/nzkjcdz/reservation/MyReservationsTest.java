/*
 * Drives the 我的预约 screen, reached from the home screen's 我的 tab, against bookings that seed puts
 * straight into the server's ReservationApi. open signs the member in, follows the tab and the
 * bespeak entry, and waits 300 ms so that the first list request is sent. The tests then wait with
 * StandIn.idleUntil for the paged list (lv_appintment) or for the month list of gun bookings
 * (expandablelist). A CanAppointmentEvent posted on the EventBus makes the screen reload, and
 * several tests post one after changing bookings on the server. Results are checked both on screen
 * and in the server's state: the last call per endpoint, gun status, balance and charges.
 */
package com.example.nzkjcdz.reservation;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static com.example.nzkjcdz.StandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.api.ReservationApi;
import com.example.nzkjcdz.ui.bespeak.activity.BespeakDetailsActivity;
import com.example.nzkjcdz.ui.bespeak.activity.MyBespeakActivity;
import com.example.nzkjcdz.ui.bespeak.event.CanAppointmentEvent;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.site.activity.GPSNaviActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** "我的预约": the bookings paged (refresh, load more), one opened; this month's gun bookings with cancel, navigate, charge. */
@RunWith(RobolectricTestRunner.class)
public class MyReservationsTest {

    /**
     * The phone of the seeded member who owns every booking here.
     */
    private static final String MEMBER = "13800000001";
    /**
     * The pile whose gun A gets the booking; its guns are looked up as data.gun(PILE, letter).
     */
    private static final String PILE = "440100100101";

    @Rule
    public StandIn standIn = new StandIn();

    /** Books gun A of PILE for the member now (as the booking screen would), after `older` ended site bookings. */
    private ReservationApi.Bill seed(int older) {
        Data data = standIn.server.data;
        ReservationApi api = standIn.server.area(ReservationApi.class);
        Data.Member member = data.memberByPhone(MEMBER);
        long now = System.currentTimeMillis();
        // i counts down, so the older bookings go in oldest first, one hour apart, with the last
        // one an hour before now: with older = 2 they fall at now − 2 h and now − 1 h.
        for (int i = older; i > 0; i--) {
            // These are site bookings without a gun at station 1002, each marked completed
            // (YiWanCheng).
            api.add(member, data.station("1002"), null, 15, 100, now - i * 3_600_000L).status = "YiWanCheng";
        }
        // 2 is the status a gun has after a booking in ReservationTest, so the gun matches its new
        // booking.
        data.gun(PILE, "A").status = 2;
        // 30 and 200 are what the booking screen sends for its 30-minute option (appointTime 30,
        // waitCost 200); added this way, the booking takes nothing from the balance.
        return api.add(member, data.station("1001"), data.gun(PILE, "A"), 30, 200, now);
    }

    /** Opens "我的预约" from the "我的" tab, signed in. */
    private MyBespeakActivity open() {
        // The member is signed in before the app starts, so the home screen opens as that member.
        standIn.signIn(MEMBER);
        HomeActivity home = standIn.startApp();
        RadioGroup tabs = home.findViewById(R.id.rg_home);
        // The tab is found by its text, not by its position.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("我的".contentEquals(((RadioButton) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        // Lets the tab switch finish so the bespeak entry is on screen.
        shadowOf(Looper.getMainLooper()).idle();
        // rl_bespeak here is the home screen's entry; the same id is the empty view inside
        // MyBespeakActivity.
        home.findViewById(R.id.rl_bespeak).performClick();
        Intent intent = nextStarted();
        assertEquals(MyBespeakActivity.class.getName(), intent.getComponent().getClassName());
        MyBespeakActivity activity = Robolectric.buildActivity(MyBespeakActivity.class, intent).setup().visible().get();
        // 300 ms of looper time lets the screen send its first list request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    private static String rowText(ListView list, int position, int id) {
        // Builds a fresh row from the adapter with no view to reuse, so rows off screen can be
        // read too.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and pulls the refresh layout up (load more). */
    private static void pullUp(View refreshLayout, ListView list) {
        // The list is first put on its last row, so the drag starts with the list at its end.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long now = android.os.SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() / 2f;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y - 200, 0));
    }

    /** The month list's row of the booking, once it is laid out. */
    private static View monthRow(MyBespeakActivity activity) {
        ExpandableListView list = activity.findViewById(R.id.expandablelist);
        // The name view exists only once the month list has laid out a booking; the row is two
        // levels up from it.
        idleUntil(() -> list.findViewById(R.id.btv_name) != null);
        return (View) list.findViewById(R.id.btv_name).getParent().getParent();
    }

    @Test
    public void myReservationsPageLoadMoreReloadAndOpenOne() {
        // Twelve bookings: eleven completed site bookings plus the ongoing gun booking, which is
        // newest and so comes first.
        ReservationApi.Bill going = seed(11);
        MyBespeakActivity activity = open();
        ListView list = activity.findViewById(R.id.lv_appintment);
        // The first page holds 10.
        idleUntil(() -> list.getAdapter().getCount() == 10);
        assertEquals("天河体育中心充电站", rowText(list, 0, R.id.tv_name));
        assertEquals("进行中", rowText(list, 0, R.id.tv_status));
        assertEquals(PILE + "桩-A枪", rowText(list, 0, R.id.tv_pileName));
        assertEquals("已完成", rowText(list, 1, R.id.tv_status));

        pullUp(activity.findViewById(R.id.refreshLayout), list);
        // The second page brings the remaining 2.
        idleUntil(() -> list.getAdapter().getCount() == 12);
        assertEquals("2", standIn.server.last("getAppointBillList").str("page"));
        // After the short second page a further pull sends nothing new, so the last request stays
        // page 2.
        pullUp(activity.findViewById(R.id.refreshLayout), list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("2", standIn.server.last("getAppointBillList").str("page"));

        // a booking changed elsewhere reloads the list from page 1, without the rows already shown
        EventBus.getDefault().post(new CanAppointmentEvent(true));
        idleUntil(() -> "1".equals(standIn.server.last("getAppointBillList").str("page")));
        idleUntil(() -> list.getAdapter().getCount() == 10);
        // The extra 500 ms checks that the count stays at 10 rather than growing with old rows or
        // a second page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(10, list.getAdapter().getCount());

        // Row 0 is the ongoing booking; its details screen gets the bill id as a string and the
        // status in its enum form.
        shadowOf(list).performItemClick(0);
        Intent details = nextStarted();
        assertEquals(BespeakDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(String.valueOf(going.id), details.getStringExtra("appointBillId"));
        assertEquals("JinXingZhong", details.getStringExtra("AppointStatusEnum"));
    }

    @Test
    public void cancelABookingFromTheMonthList() {
        // seed(0) leaves the gun booking as the only one.
        ReservationApi.Bill going = seed(0);
        MyBespeakActivity activity = open();
        View row = monthRow(activity);
        assertEquals("电桩号:" + PILE + " - A枪", ((TextView) row.findViewById(R.id.btv_name)).getText().toString());
        // ll_soc is visible while the booking is ongoing and gone once it is cancelled.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_soc).getVisibility());

        // The cancel button asks for confirmation in a dialog, and ok_btn confirms.
        row.findViewById(R.id.btv_qxyy_ImageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        idleUntil(() -> "YiQuXiao".equals(going.status));
        assertEquals(String.valueOf(going.id), standIn.server.last("cancelBespeakList").str("bespeakId"));
        // The gun is free again, status 0.
        assertEquals(0, standIn.server.data.gun(PILE, "A").status);
        // The 200 fee is refunded onto the member's 15000, giving 15200, because seed took nothing
        // when it added the booking.
        assertEquals(15000 + 200, standIn.server.data.memberByPhone(MEMBER).balance);
        // the lists reload: the booking now shows cancelled, without its buttons
        ListView list = activity.findViewById(R.id.lv_appintment);
        idleUntil(() -> list.getAdapter().getCount() > 0 && "已取消".equals(rowText(list, 0, R.id.tv_status)));
        idleUntil(() -> monthRow(activity).findViewById(R.id.ll_soc).getVisibility() == View.GONE);
    }

    @Test
    public void navigateAndChargeFromTheMonthList() {
        seed(0);
        // Sets the member's position before navigation is asked for.
        App.getInstance().whereLocation = new NaviLatLng(23.13, 113.32);
        MyBespeakActivity activity = open();
        View row = monthRow(activity);

        row.findViewById(R.id.btv_dh_ImageView).performClick();
        // The navigation choices come up in a popup, and its daohan_btn leads to GPSNaviActivity.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.findViewById(R.id.daohan_btn).performClick();
        Intent navi = nextStarted();
        assertEquals(GPSNaviActivity.class.getName(), navi.getComponent().getClassName());
        // The end point is the station's coordinates, 23.1375 and 113.3255, not the member's
        // position.
        assertEquals(23.1375, navi.getDoubleExtra("endLa", 0), 1e-6);
        assertEquals(113.3255, navi.getDoubleExtra("endLo", 0), 1e-6);
        Robolectric.buildActivity(GPSNaviActivity.class, navi).setup();// the engine starts once the privacy consent is given
        // The unavailable toast must not follow the navigation screen's setup.
        assertNotEquals("导航不可用,请稍后再试", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.btv_qdcd_ImageView).performClick();
        Intent charge = nextStarted();
        assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
        // The charge screen gets lists, and their first entries are this gun.
        String busId = charge.getStringArrayListExtra("busId").get(0);
        assertEquals(PILE, charge.getStringArrayListExtra("pileno").get(0));
        // Gun A is sent as gun number 0.
        assertEquals("0", charge.getStringArrayListExtra("gunno").get(0));
        // The server holds a running charge under the busId the screen was given.
        assertTrue(standIn.server.data.charge(busId, null).charging());
        // Starting the charge completes the booking; bills.get(0) is that booking, the only bill.
        assertEquals("YiWanCheng", standIn.server.area(ReservationApi.class).bills.get(0).status);
    }

    @Test
    public void chargingFromTheMonthListWarnsOfALowBalance() {
        seed(0);
        // 300 fen is 3元, below the 5元 the warning names.
        standIn.server.data.memberByPhone(MEMBER).balance = 300;
        MyBespeakActivity activity = open();
        monthRow(activity).findViewById(R.id.btv_qdcd_ImageView).performClick();
        // Waits for the warning dialog itself, told apart from any earlier dialog by its tv_vu_des
        // view.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_vu_des) != null);
        assertEquals("您当前账户余额低于5元,建议先充值！",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_vu_des)).getText().toString());
        // No charge was started.
        assertTrue(standIn.server.data.charges.isEmpty());
    }

    @Test
    public void aRefusedGunQueryEndsTheWaitWithAToast() {
        seed(0);
        MyBespeakActivity activity = open();
        View row = monthRow(activity);
        App.getInstance().setToken("expired");// signed in elsewhere: the server refuses the gun query
        row.findViewById(R.id.btv_qdcd_ImageView).performClick();
        // The wait dialog shows as soon as the button is clicked, before any answer arrives.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        idleUntil(() -> "开启充电失败,请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal closes the wait dialog as well as showing the toast.
        assertFalse(wait.isShowing());
        // The refused query carried the expired token.
        assertEquals("expired", standIn.server.last("queryGunDatil").str("token"));
    }

    @Test
    public void noBookingsOrARefusedListShowTheEmptyView() {
        // There is no seed here, so the member has no bookings.
        MyBespeakActivity activity = open();
        idleUntil(() -> standIn.server.last("getAppointBillList") != null);
        // rl_bespeak is this screen's empty view.
        idleUntil(() -> activity.findViewById(R.id.rl_bespeak).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_appintment)).getAdapter().getCount());

        // Adding a booking and posting the event reloads the list, which hides the empty view.
        seed(0);
        EventBus.getDefault().post(new CanAppointmentEvent(true));
        idleUntil(() -> activity.findViewById(R.id.rl_bespeak).getVisibility() == View.GONE);

        // signed in elsewhere: the server refuses the token
        App.getInstance().setToken("expired");
        EventBus.getDefault().post(new CanAppointmentEvent(true));
        // Waits for the reload sent with the expired token; the refused answer brings the empty
        // view back.
        idleUntil(() -> "expired".equals(standIn.server.last("getAppointBillList").token));
        idleUntil(() -> activity.findViewById(R.id.rl_bespeak).getVisibility() == View.VISIBLE);
    }
}
