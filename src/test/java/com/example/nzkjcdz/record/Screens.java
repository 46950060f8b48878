/*
 * Helpers shared by the orders tests: they start an activity through its lifecycle, run the main
 * looper until a condition holds, read and find texts in the view tree, pull a refresh layout up
 * and take the next started activity. idleUntil is what lets delayed posts and server answers
 * reach the screens, while find and text read what ends up on screen.
 */
package com.example.nzkjcdz.record;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers for the orders area: start a screen, run the looper (and its clock) until a condition holds, find text. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so the activity has already
        // posted its first requests when this returns.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Runs the main looper, advancing its clock (the screens ask after 300 ms), until the condition holds; fails after 10 s. */
    static void idleUntil(BooleanSupplier condition) {
        // Each pass moves the looper's clock 100 ms, so a post delayed 300 ms runs on the third
        // pass; the condition is checked only after a pass, so even a condition that is already
        // true costs one pass.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The real 50 ms sleep gives work on other threads, such as server answers, time
                // to post back; 200 passes of 50 ms make about 10 s of wall time.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Null when the id is not among the activity's views; a view that isn't a TextView throws
        // ClassCastException.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The first visible view under root showing exactly this text, or null. */
    static View find(View root, String text) {
        // A hidden or gone view prunes its whole subtree, so text in collapsed parts is never
        // found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the whole text, so 26.0元 does not match -26.0元.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child-index order, so the first match down that order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(Activity activity, String text) {
        // Searching from the decor view covers the whole window, title bar included.
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Pulls a refresh layout up from its end (load more). */
    static void pullUp(View refreshLayout) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() / 2f;
        // A 200 px upward drag from the centre, from down to up within 20 ms of event time.
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_MOVE, x, y - 200, 0));
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20, android.view.MotionEvent.ACTION_UP, x, y - 200, 0));
    }

    /** The next activity started (null when none). */
    static Intent next() {
        // Each call removes the intent it returns, so two calls give two different starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
