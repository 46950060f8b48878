/*
 * Robolectric tests of the messages screen, MsgActivity, run against standIn.server. The messages
 * helper opens a fresh screen, advances the main looper by the screen's load delay and waits for a
 * given row count. It then measures and lays out the list so that rows can be read with
 * getChildAt. One test checks a row's fields, the unread dot clearing on a second visit and the
 * details intent. The other signs the token out on the server and expects the failure toast with
 * rl_comment still visible.
 */
package com.example.nzkjcdz.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.msg.activity.MsgActivity;
import com.example.nzkjcdz.ui.msg.activity.MsgDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** My messages: the seller's messages with the "new" dot, a message's details; against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** Opens the messages screen and waits for the list (the screen loads 300 ms after it opens). */
    private static RecyclerView messages(int count) {
        AppCompatActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView list = msg.findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == count);
        // An explicit exact measure and layout at 480×1600 give the list real bounds, so its rows
        // exist as child views for the tests to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMessagesMarksNewOnesAndOpensOne() {
        standIn.startApp();
        standIn.signIn("13800000001");
        RecyclerView list = messages(2); // the expired one is not listed
        View balance = list.getChildAt(0);
        // Joins the title, order number, content and the view_read visibility into one string, so
        // a single assertion reports every field when any of them differs.
        assertEquals("余额提醒 100001202001010001 您的余额已不足20元 " + View.VISIBLE,
                text(balance, R.id.tv_title) + " " + text(balance, R.id.tv_orderNumber) + " "
                        + text(balance, R.id.tv_content) + " " + balance.findViewById(R.id.view_read).getVisibility());
        // This builds a brand-new MsgActivity and waits for the same two rows; only the earlier
        // visit differs from the first load.
        list = messages(2); // seen once: no longer new
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.view_read).getVisibility());
        list.getChildAt(1).performClick();
        Intent details = StandIn.nextStarted();
        assertEquals(MsgDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Clicking the second row starts MsgDetailsActivity with that message's notice address in
        // the url extra.
        assertEquals("http://127.0.0.1/notice/1", details.getStringExtra("url"));
    }

    @Test
    public void anExpiredLoginShowsNoMessages() {
        standIn.startApp();
        standIn.signIn("13800000001");
        // Only the server forgets the token; the app still holds it and sends it, so the message
        // request is answered as a failure.
        standIn.server.data.signOut(com.example.nzkjcdz.app.App.getInstance().getToken());
        AppCompatActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Waits for any toast rather than for a fixed time, then checks its text. The rl_comment
        // view is left visible because no list was loaded.
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请求失败,请稍后再试!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, msg.findViewById(R.id.rl_comment).getVisibility());
    }
}
