/*
 * Builds the state the wallet tests start from and drives their screens the way a user would.
 * signedIn starts the app through the StandIn rule, signs the fixed member in, and copies that
 * member's type and balance from the server data into App's PersonInfoTwo, so it must run before a
 * screen is opened. The member field keeps the server's record for tests to read and change. open
 * launches an activity and runs the main looper past the screens' delayed first load. The click
 * and pull helpers feed input in, and any later reply still has to be waited for with idleUntil or
 * waitText.
 */
package com.example.nzkjcdz.wallet;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Test helper for the wallet screens: a signed-in member, opening screens, reading and clicking views. */
class Screens {

    /**
     * Phone number used both to sign in and to look the member up in the server data, so the two
     * always agree.
     */
    static final String MEMBER = "13800000001";

    private final StandIn standIn;
    Data.Member member;

    Screens(StandIn standIn) {
        this.standIn = standIn;
    }

    /** The app started and the member signed in, with the member info the "我的" tab loads (getMemberInfo). */
    Screens signedIn() {
        standIn.startApp();
        standIn.signIn(MEMBER);
        member = standIn.server.data.memberByPhone(MEMBER);
        // Only memberType and accountBalance are filled; every other field of the bean keeps its
        // default.
        PersonInfoTwo info = new PersonInfoTwo();
        info.data = new PersonInfoTwo.DataBean();
        info.data.memberType = member.memberType;
        info.data.accountBalance = String.valueOf(member.balance);
        App.getInstance().setPersonInfoTwo(info);
        return this;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, and visible() attaches the window so views can be
        // found and clicked.
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        // the screens load 300 ms after they are created
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return activity;
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /**
     * Works for EditText too, since it is a TextView; an id that is not a TextView throws
     * ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitText(Activity activity, int id, String expected) {
        // Reads the view again on every poll; expected must not be null, because equals is called
        // on it.
        idleUntil(() -> expected.equals(text(activity, id)));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle() runs only what is due now on the main looper, so delayed work and server replies
        // still need idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list up from its end, as a user asking for the next page. */
    static void pullUp(SmartRefreshLayout refresh, RecyclerView list) {
        // With an empty adapter this asks for position -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Measured and laid out by hand so that the scroll to the last item takes effect before
        // the drag starts.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        long t = SystemClock.uptimeMillis();
        // One gesture with a shared downTime t: press at y 400, move to y 100 after 50 ms, release
        // there after 100 ms, which drags 300 px up at the end of the list.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /** Pulls a ListView up from its end, as a user asking for the next page. */
    static void pullUp(SmartRefreshLayout refresh, android.widget.ListView list) {
        // A ListView only needs the looper idled for the selection to settle, unlike the
        // RecyclerView overload, which measures and lays out.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /** Pulls the list down from its top: a refresh. */
    static void pullDown(SmartRefreshLayout refresh) {
        long t = SystemClock.uptimeMillis();
        // The same gesture the other way: press at y 100 and drag 300 px down to y 400.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 400, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    static View view(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
