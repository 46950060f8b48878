/*
 * Static helpers the tests share to drive screens under Robolectric. They find the bottom tab and
 * the shown tab, build the next started activity, read texts, rows, popups and toasts, and
 * simulate clicks and pull-up gestures. Most actions end by moving the main looper's clock a fixed
 * span, so work the screens posted with a delay has run before the caller checks: 400 ms covers
 * the first requests, 1100 ms the click throttling.
 */
package com.example.nzkjcdz.community;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Small helpers for driving the screens of this area in tests. */
public class Screens {

    /** Clicks the home screen's bottom tab with this title. */
    public static void tab(HomeActivity home, String title) {
        RadioGroup tabs = home.findViewById(R.id.rg_home);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton button = (RadioButton) tabs.getChildAt(i);
            // contentEquals compares against the button's CharSequence text; a title no button has
            // fails the test.
            if (title.contentEquals(button.getText())) {
                button.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The shown tab's view: the home screen holds every tab from the start, all but one hidden. */
    public static View shown(HomeActivity home) {
        for (android.support.v4.app.Fragment tab : home.getSupportFragmentManager().getFragments()) {
            // Hidden tabs report isVisible false, so the first visible fragment is the shown tab.
            if (tab.isVisible()) {
                return tab.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** The next activity the app starts, which must be of this type, created and shown. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = StandIn.nextStarted();
        // A missing intent compares as null against the expected class name, so the test fails
        // with a readable assertion instead of a NullPointerException.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        // The activity is built from the captured intent, so the extras the app put in reach it.
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle();
        return activity;
    }

    /** Lets the screens' delayed first requests (300 ms after they open) go out. */
    public static void settle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    /** The text of a TextView found under a view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The views of an adapter view's rows, as its adapter makes them. */
    public static View row(android.widget.AdapterView<?> list, int position) {
        // Asks the adapter for a new row with no view to recycle, so it reflects the data at that
        // position even when the row is off screen or not laid out.
        return list.getAdapter().getView(position, null, (ViewGroup) list);
    }

    /** Clicks a view and lets a second passes (ButterKnife and BGA take one click per frame / second). */
    public static void click(View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    /** Clicks a view of a BGA adapter row: BGA drops clicks less than a second (real time) apart. */
    public static void clickRow(View view) {
        try {
            // Sleeps in real time because the row's throttle counts wall-clock time, which idling
            // the looper does not advance.
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(view);
    }

    /** The content of the latest popup window shown. */
    public static View popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
    }

    /** Scrolls a list to its end and pulls up there: the refresh layout's "load more". */
    public static void pullUp(View refreshLayout, android.support.v7.widget.RecyclerView list) {
        // The list is scrolled to its end first, so the drag is read as load more rather than
        // refresh.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        drag(refreshLayout, -200);
    }

    /** Scrolls a scroll view to its end and pulls up there: the refresh layout's "load more". */
    public static void pullUp(View refreshLayout, android.widget.ScrollView content) {
        content.scrollTo(0, content.getChildAt(0).getHeight());
        settle();
        drag(refreshLayout, -200);
    }

    private static void drag(View refreshLayout, float dy) {
        // Sends DOWN, MOVE and UP at the layout's centre, 10 ms apart; a negative dy moves upward,
        // and -200 px is used for pull-up.
        long now = android.os.SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f, y = refreshLayout.getHeight() / 2f;
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_MOVE, x, y + dy, 0));
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    public static String toast() {
        // Null if no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }
}
