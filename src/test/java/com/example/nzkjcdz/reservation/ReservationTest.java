/*
 * Drives the booking screen, the booking details screen and the rules page against the server's
 * bookings, gun states and balances. openBooking starts the app, opens ReservationActivity with
 * the extras the site screens pass, and waits for its three options. book picks one, submits, and
 * opens the details screen that the submission starts. While a step runs, the test instance itself
 * is subscribed on the EventBus, so refreshes counts the CanAppointmentEvent posts that tell other
 * screens to reload. The checks cover the request sent, the server state after it and what each
 * screen shows.
 */
package com.example.nzkjcdz.reservation;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static com.example.nzkjcdz.StandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.ui.bespeak.activity.BespeakDetailsActivity;
import com.example.nzkjcdz.ui.bespeak.event.CanAppointmentEvent;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.reservation.activity.ReservationActivity;
import com.example.nzkjcdz.ui.reservationrule.activity.ReservationRuleActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Booking a gun or a site, a booking's details (cancel, book again), the booking rules. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {

    /**
     * The phone of the seeded member who books in these tests.
     */
    private static final String MEMBER = "13800000001";
    /**
     * Pile whose gun A (number 0) is free and gun B (number 1) is in use.
     */
    private static final String PILE = "440100100101";

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Filled by onRefresh only while the test is registered on the EventBus; tests register around
     * the one step whose posts they count.
     */
    private final List<CanAppointmentEvent> refreshes = new ArrayList<>();

    /**
     * EventBus delivers on the posting thread by default, so events land here during the click
     * that posts them.
     */
    @Subscribe
    public void onRefresh(CanAppointmentEvent event) {
        refreshes.add(event);
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view after the looper has run (ButterKnife lets one click through per frame). */
    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Starts a screen and lets its fragment send its first request (300 ms after it is made). */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    /** The booking screen as the site screens open it: type "0" a gun (gun number from 0), "1" the site. */
    private ReservationActivity openBooking(String type, String pileId, String gunNo) {
        standIn.startApp();
        // x and y carry the station's coordinates as strings; pileid and gunno are empty for a
        // site booking.
        Intent intent = new Intent(App.getInstance(), ReservationActivity.class)
                .putExtra("stationname", "天河体育中心充电站").putExtra("distance", "1.2").putExtra("time", "5")
                .putExtra("address", "天河路299号").putExtra("x", "23.1375").putExtra("y", "113.3255")
                .putExtra("id", "1001").putExtra("type", type).putExtra("gunno", gunNo).putExtra("pileid", pileId);
        ReservationActivity activity = open(ReservationActivity.class, intent);
        // The three options are child views of ll_rules, added once the rules arrive.
        idleUntil(() -> ((LinearLayout) activity.findViewById(R.id.ll_rules)).getChildCount() == 3);
        return activity;
    }

    /** Picks the option (0 = 15 min, 1 = 30 min, 2 = 60 min) and submits; returns the details screen opened. */
    private BespeakDetailsActivity book(ReservationActivity booking, int option) {
        ((LinearLayout) booking.findViewById(R.id.ll_rules)).getChildAt(option).performClick();
        // click runs the looper first, so this submit isn't dropped after the option click.
        click(booking, R.id.bt_ok);
        Intent details = nextStarted();
        assertEquals(BespeakDetailsActivity.class.getName(), details.getComponent().getClassName());
        BespeakDetailsActivity activity = open(BespeakDetailsActivity.class, details);
        // The name shows once the details request has been answered.
        idleUntil(() -> text(activity, R.id.tv_name).equals("天河体育中心充电站"));
        return activity;
    }

    @Test
    public void bookAGunAndSeeTheBooking() {
        standIn.signIn(MEMBER);
        // Registered only around the booking, so refreshes counts that one submission.
        EventBus.getDefault().register(this);
        ReservationActivity booking = openBooking("0", PILE, "0");
        // Option 1 is 30 minutes for 2.00元, which goes out as 200 fen.
        assertEquals("30分钟  预约费2.00元", ((TextView) ((LinearLayout) booking.findViewById(R.id.ll_rules)).getChildAt(1)).getText().toString());
        BespeakDetailsActivity details = book(booking, 1);
        EventBus.getDefault().unregister(this);

        Call sent = standIn.server.last("addAppointBill");
        assertEquals("30", sent.str("appointTime"));
        assertEquals("200", sent.str("waitCost"));
        assertEquals("1001", sent.str("stationId"));
        assertEquals(PILE, sent.str("pileId"));
        assertEquals("0", sent.str("gunNo"));
        // The booked gun has status 2, and the 200 fen taken from the 15000 balance leave 14800.
        assertEquals(2, standIn.server.data.gun(PILE, "A").status);
        assertEquals(15000 - 200, standIn.server.data.memberByPhone(MEMBER).balance);
        assertEquals(1, refreshes.size());
        // The booking screen closes once the details screen opens.
        assertTrue(booking.isFinishing());

        assertEquals("进行中", text(details, R.id.tv_AppointStatusEnum));
        assertEquals(PILE + "桩-A枪", text(details, R.id.tv_yycw));
        assertEquals("30分钟", text(details, R.id.tv_appointment_Time));
        assertEquals("2.00元", text(details, R.id.tv_total_money));
        // The countdown starts at 30:00 and may have run a few seconds, so anything from 29:50 to
        // 30:00 passes.
        assertTrue(text(details, R.id.tv_blsj).matches("(29:5\\d|30:00)"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.bt_cancel).getVisibility());
        // While the booking is ongoing only cancel shows; renew is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.bt_renew).getVisibility());
    }

    @Test
    public void cancelABookingFromItsDetailsThenBookAgain() {
        standIn.signIn(MEMBER);
        BespeakDetailsActivity details = book(openBooking("0", PILE, "0"), 0);
        // Registered after booking, so only the cancel's event is counted.
        EventBus.getDefault().register(this);
        click(details, R.id.bt_cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        idleUntil(() -> text(details, R.id.tv_AppointStatusEnum).equals("已取消"));
        EventBus.getDefault().unregister(this);

        assertEquals(1, refreshes.size());
        assertEquals(0, standIn.server.data.gun(PILE, "A").status);
        // The fee is refunded, back to 15000.
        assertEquals(15000, standIn.server.data.memberByPhone(MEMBER).balance);
        assertEquals(View.GONE, details.findViewById(R.id.bt_cancel).getVisibility());

        click(details, R.id.bt_renew);
        Intent again = nextStarted();
        assertEquals(ReservationActivity.class.getName(), again.getComponent().getClassName());
        // Booking again reopens the booking screen for the same station, type and pile.
        assertEquals("1001", again.getStringExtra("id"));
        assertEquals("0", again.getStringExtra("type"));
        assertEquals(PILE, again.getStringExtra("pileid"));
    }

    @Test
    public void aBookingNeedsAnOptionALoginAFreeGunAndNoOtherBooking() {
        // A site booking, type 1, with no pile or gun; nobody is signed in yet.
        ReservationActivity booking = openBooking("1", "", "");
        click(booking, R.id.bt_ok);
        // Submitting while signed out opens login.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        standIn.signIn(MEMBER);
        click(booking, R.id.bt_ok);
        // Without an option, the screen stops before any request is sent.
        assertEquals("请先选择预约项!", ShadowToast.getTextOfLatestToast());
        assertNull(standIn.server.last("addAppointBill"));

        book(booking, 0);
        // A site booking's details start with 整站预约.
        assertEquals("整站预约", text(booking, R.id.tv_pile).substring(0, 4));
        // Gun 1 is B, which is in use, yet the server answers with the member's existing booking.
        ReservationActivity second = openBooking("0", PILE, "1");
        ((LinearLayout) second.findViewById(R.id.ll_rules)).getChildAt(0).performClick();
        click(second, R.id.bt_ok);
        idleUntil(() -> "您已有进行中的预约".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!second.isFinishing());
    }

    @Test
    public void aGunInUseCannotBeBooked() {
        standIn.signIn(MEMBER);
        // Gun number 1 is gun B, which the server data holds in use (status 1).
        ReservationActivity booking = openBooking("0", PILE, "1");
        ((LinearLayout) booking.findViewById(R.id.ll_rules)).getChildAt(0).performClick();
        click(booking, R.id.bt_ok);
        idleUntil(() -> "该枪不是空闲状态,不可预约".equals(ShadowToast.getTextOfLatestToast()));
        Data.Member member = standIn.server.data.memberByPhone(MEMBER);
        // Nothing is charged and the gun keeps its status.
        assertEquals(15000, member.balance);
        assertEquals(1, standIn.server.data.gun(PILE, "B").status);
    }

    @Test
    public void theRulesPageOpensFromTheBookingScreen() {
        ReservationActivity booking = openBooking("1", "", "");
        click(booking, R.id.tv_Reservationrule);
        Intent rules = nextStarted();
        assertEquals(ReservationRuleActivity.class.getName(), rules.getComponent().getClassName());
        ReservationRuleActivity page = Robolectric.buildActivity(ReservationRuleActivity.class, rules).setup().visible().get();
        assertEquals("预约规则", text(page, R.id.tv_title));
        // Back finishes the page.
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
