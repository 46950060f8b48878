/*
 * Exercises the charging screen, the bill screen and the order list against the server's Data
 * model. charging() creates a live charge for a signed-in member and backdates its start, and
 * watch() opens ChargeActivity with the same extras the start screen builds. bill() opens
 * ChargeFinishActivity for that charge. Tests advance the main looper's clock with idleFor or
 * runUntil to fire the screens' timed requests, then count or inspect the calls the server
 * received. The fields charge and watching are set by charging() and watch(), so charging() must
 * come first. The last full-flow test starts from the gun details screen instead and takes the
 * charge the server created.
 */
package com.example.nzkjcdz.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.record.activity.OrderActivity;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.scan.activity.ChargeFinishActivity;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;
import com.google.gson.Gson;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** Watching a charge, stopping it, settling and reviewing it. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The server-side charge record. Tests change it directly (startedAt, stop) to alter what the
     * server answers on the next request.
     */
    private Data.Charge charge;
    /** The charging screen's lifecycle, as watch() started it. */
    private ActivityController<ChargeActivity> watching;

    /** A member signed in with a charge on pile 440100100101 gun A (0) that began minutes ago. */
    private void charging(int minutesAgo) {
        // The app is started and the member signed in before any Data lookup.
        standIn.startApp();
        standIn.signIn("13800000001");
        Data data = standIn.server.data;
        Data.Pile pile = data.pile("440100100101");
        // The charge is created in the server's model, not through the app, on gun index 0 for
        // that member. The two trailing zeros are passed through as they stand.
        charge = data.startCharge(data.memberByPhone("13800000001"), pile, pile.guns.get(0), 0, 0);
        // Moving startedAt back makes the charge older; for example, minutesAgo 10 moves it 600000
        // ms earlier.
        charge.startedAt -= minutesAgo * 60000L;
    }

    /** The charging screen as the start-charge screen opens it. */
    private Activity watch() {
        // ChargeActivity reads busId, pile number and gun number as lists, here each holding one
        // element for a single gun, plus one orderId string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeActivity.class);
        intent.putStringArrayListExtra("busId", new ArrayList<>(Collections.singletonList(charge.busId)));
        intent.putStringArrayListExtra("pileno", new ArrayList<>(Collections.singletonList("440100100101")));
        intent.putStringArrayListExtra("gunno", new ArrayList<>(Collections.singletonList("0")));
        intent.putExtra("orderId", charge.orderId);
        // Kept in the field so a test can drive the lifecycle afterwards, as the pause/resume test
        // does.
        watching = Robolectric.buildActivity(ChargeActivity.class, intent).setup().visible();
        Activity activity = watching.get();
        // One second of clock lets the first request go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The wait ends on either a shown state of charge or a visible prompt, because a faulty
        // gun shows only the prompt and would otherwise never satisfy the condition.
        StandIn.idleUntil(() -> !text(activity, R.id.tv_soc).isEmpty()
                || activity.findViewById(R.id.tv_prompt).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the app's clock run, half a second a step, until the condition holds. */
    private static void runUntil(BooleanSupplier condition) {
        // Every check first advances the clock by 500 ms, so timers keep firing while the
        // condition is retried; 40 checks cover 20 s.
        StandIn.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    /**
     * Counts every received call with this name over the whole test, so tests compare against a
     * count taken earlier.
     */
    private int calls(String name) {
        int n = 0;
        for (Call call : standIn.server.received()) {
            n += call.name.equals(name) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void chargeShowsItsFiguresAndPollsEveryFiveSeconds() {
        charging(10);
        Activity activity = watch();
        // Gun index 0 is shown as A after the pile number.
        assertEquals("440100100101-A枪", text(activity, R.id.tv_pileName));
        assertEquals("750", text(activity, R.id.tv_voltage));
        assertEquals("80.0", text(activity, R.id.tv_electric_current));
        assertTrue(text(activity, R.id.tv_soc).endsWith("%"));
        // Only a lower bound is checked, because the amount follows the charge's elapsed time.
        assertTrue(Double.parseDouble(text(activity, R.id.tv_price)) >= 14.0);
        // the chart: the 11 minutes so far plus the live point
        LineChart chart = activity.findViewById(R.id.line_chart);
        assertTrue(chart.getData().getDataSetByIndex(0).getEntryCount() >= 12);
        // The screen's request carries the busId it was given in the intent.
        Call call = standIn.server.last("querChargeOnline");
        assertEquals(charge.busId, call.str("busId"));

        // one poll loop: a request every 5 s
        int before = calls("querChargeOnline");
        // A one-element array lets the lambda count its own calls. The condition first holds on
        // the 40th check, and 40 × 500 ms is 20 s of clock.
        int[] steps = {0};
        runUntil(() -> ++steps[0] == 40);
        int polls = calls("querChargeOnline") - before;
        // At one request per 5 s, 20 s gives up to 4, and the range allows for where the timer
        // falls relative to the starting count. On failure the message reports the actual number.
        assertTrue(polls + " polls in 20 s", polls >= 2 && polls <= 4);
    }

    @Test
    public void pollingGoesOnAfterTheScreenIsPausedAndResumed() {
        charging(10);
        watch();
        // The wait below only ends when a request arrives after the resume, so polling must
        // survive pause and resume.
        watching.pause().resume();
        int before = calls("querChargeOnline");
        runUntil(() -> calls("querChargeOnline") > before);
        assertEquals(charge.busId, standIn.server.last("querChargeOnline").str("busId"));
    }

    @Test
    public void aFullBatteryEndsTheChargeAndOpensTheBill() {
        charging(10);
        watch();
        // Moving the start two more hours back after the screen is open changes what the next poll
        // reports, which should end the charge.
        charge.startedAt -= 120 * 60000L;
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so it is kept in the array as
        // soon as one appears.
        runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent bill = started[0];
        assertEquals(ChargeFinishActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(charge.busId, bill.getStringExtra("busId"));
        assertEquals(charge.orderId, bill.getStringExtra("orderId"));
    }

    @Test
    public void aFaultyPileShowsFaultAndCannotBeStopped() {
        charging(1);
        // The gun's status is set to 3 on the server before the screen opens. This test expects
        // the prompt to show 故障 and the stop button to be disabled.
        standIn.server.data.pile("440100100101").guns.get(0).status = 3;
        Activity activity = watch();
        StandIn.idleUntil(() -> activity.findViewById(R.id.tv_prompt).getVisibility() == View.VISIBLE);
        assertEquals("故障", text(activity, R.id.tv_prompt));
        assertFalse(activity.findViewById(R.id.btn_stop).isEnabled());
    }

    @Test
    public void stoppingEndsTheChargeAndOpensTheBill() {
        charging(5);
        Activity activity = watch();
        // Stopping asks for confirmation, and the dialog's ok_btn confirms it.
        activity.findViewById(R.id.btn_stop).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        Intent bill = StandIn.nextStarted();
        assertEquals(ChargeFinishActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(charge.orderId, bill.getStringExtra("orderId"));
        assertEquals(charge.busId, standIn.server.last("stopCharge").str("busId"));
        // After the stop, the server's charge is no longer charging and the gun's status is back
        // to 0.
        assertFalse(charge.charging());
        assertEquals(0, standIn.server.data.pile("440100100101").guns.get(0).status);
    }

    /**
     * Opens the bill straight from the charge's ids and lets one second run for its first request.
     */
    private Activity bill() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeFinishActivity.class);
        intent.putExtra("busId", charge.busId);
        intent.putExtra("orderId", charge.orderId);
        Activity activity = Robolectric.buildActivity(ChargeFinishActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void billIsShownAndTheReviewSent() {
        charging(30);
        // The charge is stopped on the server first, so its bill exists. The last test shows that
        // a running charge never yields one.
        charge.stop();
        Activity activity = bill();
        StandIn.idleUntil(() -> !text(activity, R.id.tv_stationname).isEmpty());
        assertEquals("天河体育中心充电站", text(activity, R.id.tv_stationname));
        assertEquals("440100100101桩-A枪", text(activity, R.id.tv_pileNo));
        // The cost in fen is divided by 100.0 and printed as Java prints a double; for example,
        // 4200 fen becomes "42.0".
        assertEquals("" + charge.costFen() / 100.0, text(activity, R.id.tv_cdfinish_money));
        // 42 yuan at this station: its 5 yuan service-fee coupon (from 30 yuan) applies, the 10 yuan one (from 50) not
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll).getVisibility());
        // The coupons load separately from the bill, so the view tree is searched until the label
        // appears.
        StandIn.idleUntil(() -> find(activity.getWindow().getDecorView(), "服务费券"));
        assertFalse(find(activity.getWindow().getDecorView(), "电费券"));
        // Shows 15000 fen minus the cost; for example, a 4200 fen cost gives "108.0".
        assertEquals("" + (15000 - charge.costFen()) / 100.0, text(activity, R.id.tv_amount));

        ((RatingBar) activity.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) activity.findViewById(R.id.et_release_content)).setText("充电很快");
        // Tapping tv_service adds its label to the content, which is sent after the typed text and
        // a comma, as the assertion on content shows.
        activity.findViewById(R.id.tv_service).performClick();
        ((EditText) activity.findViewById(R.id.et_appointContent_content)).setText("很帅");
        // Settles the text changes before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_ok).performClick();
        // Submitting the rating and comments opens the order list.
        Intent orders = StandIn.nextStarted();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        Call call = standIn.server.last("saveComment");
        assertEquals("1001", call.str("stationId"));
        assertEquals("充电很快, 服务", call.str("content"));
        assertEquals("很帅", call.str("appointContent"));
        // Exactly one comment is stored, so the submission was sent once.
        assertEquals(1, standIn.server.data.comments.size());
    }

    /** Whether a visible view under root shows exactly this text. */
    private static boolean find(View root, String text) {
        // A view that is not VISIBLE ends the search in its whole subtree, so text inside hidden
        // containers never matches.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Only TextViews are compared, and the text must match exactly, not as a substring.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        // The instanceof test in the loop condition makes the loop skip views that have no
        // children.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (find(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startStopSettleAndFindTheChargeInTheOrders() {
        standIn.startApp();
        standIn.signIn("13800000001");
        // The member's cached info is set directly, with member type 0 and a balance of 15000,
        // before the gun screen opens.
        App.getInstance().setPersonInfoTwo(new Gson().fromJson(
                "{\"code\":0,\"data\":{\"memberType\":0,\"accountBalance\":\"15000\"}}", PersonInfoTwo.class));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TerminalDetailsActivity.class)
                .putExtra("pileid", "440100100101").putExtra("gunno", "0");
        Activity gun = Robolectric.buildActivity(TerminalDetailsActivity.class, open).setup().visible().get();
        // 300 ms lets the screen's delayed request go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The start button is clicked only after the gun shows as free.
        StandIn.idleUntil(() -> text(gun, R.id.tv_state).equals("空闲"));
        gun.findViewById(R.id.bt_openCharge).performClick();
        Intent watching = StandIn.nextStarted();
        assertEquals(ChargeActivity.class.getName(), watching.getComponent().getClassName());
        // The click started the only charge on the server, so index 0 is that charge.
        charge = standIn.server.data.charges.get(0);
        charge.startedAt -= 10 * 60000L; // ten minutes of charging

        // The intent the app started is reused, so ChargeActivity gets exactly the extras the gun
        // screen built.
        Activity activity = Robolectric.buildActivity(ChargeActivity.class, watching).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.idleUntil(() -> !text(activity, R.id.tv_soc).isEmpty());
        activity.findViewById(R.id.btn_stop).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        Intent settle = StandIn.nextStarted();
        assertEquals(ChargeFinishActivity.class.getName(), settle.getComponent().getClassName());

        Activity bill = Robolectric.buildActivity(ChargeFinishActivity.class, settle).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.idleUntil(() -> !text(bill, R.id.tv_stationname).isEmpty());
        // Going back from the bill opens the order list.
        bill.findViewById(R.id.iv_back).performClick();
        Intent orders = StandIn.nextStarted();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(OrderActivity.class, orders).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // 网络请求延迟 300 ms 发出
        // The list shows the cost as a negative amount followed by 元; for example, 4200 fen gives
        // "-42.0元".
        String cost = "-" + charge.costFen() / 100.0 + "元";
        StandIn.idleUntil(() -> find(list.getWindow().getDecorView(), cost));
        // Expects two charging orders at station 1001 in the server's data once this charge is
        // settled.
        assertEquals(2, standIn.server.data.orders.stream().filter(o -> o.kind.equals("充电") && o.stationId.equals("1001")).count());
    }

    @Test
    public void billOfARunningChargeIsAskedFiveTimesThenGivenUp() {
        // Three minutes in and never stopped, so the charge is still running when its bill is
        // requested.
        charging(3);
        bill();
        // Runs the clock until the failure toast appears.
        runUntil(() -> "获取账单失败!".equals(ShadowToast.getTextOfLatestToast()));
        // Ten more seconds bring no further requests, so the count of five is final.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(5, calls("queryBillDatil"));
    }
}
