/*
 * Tests the site detail screen, built straight from an intent with siteId and name, against the
 * StandIn server. openSite starts the app, builds SiteDetailActivity and moves the looper 300 ms
 * so its delayed requests go out. page finds a tab's fragment view by class, list takes its
 * recyclerView, and text reads a TextView. Each test waits with idleUntil for the replies to fill
 * the details, guns, comments or prices, then checks the shown text and the requests or server
 * state that clicks produce.
 */
package com.example.nzkjcdz.site;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.api.SiteApi;
import com.example.nzkjcdz.ui.home.bean.LoginInfo;
import com.example.nzkjcdz.ui.reservation.activity.ReservationActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A site's details, its guns, comments, prices and feedback, through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SiteTest {

    @Rule
    public StandIn standIn = new StandIn();

    private SiteDetailActivity openSite(String id, String name) {
        standIn.startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteDetailActivity.class);
        intent.putExtra("siteId", id);
        intent.putExtra("name", name);
        SiteDetailActivity site = Robolectric.buildActivity(SiteDetailActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // 网络请求延迟 300 ms 发出
        return site;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(View page) {
        return (RecyclerView) page.findViewById(R.id.recyclerView);
    }

    /**
     * Returns the first attached fragment of the given class that already has a view, or null when
     * none does; the price test calls it inside its wait because that tab may not exist yet.
     */
    private static View page(SiteDetailActivity activity, Class<?> type) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void openSiteShowsItsDetailsAndGuns() {
        SiteDetailActivity site = openSite("1001", "天河体育中心充电站");
        // getRootView reaches the whole window, so fields outside the details fragment can be
        // found from one root.
        View details = site.findViewById(R.id.tv_address).getRootView();
        idleUntil(() -> text(details, R.id.tv_address).equals("天河路299号"));
        assertEquals("1.40元/度", text(details, R.id.tv_price));
        View guns = page(site, com.example.nzkjcdz.ui.site.fragment.SiteElectricFragment123.class);
        // Site 1001 has three guns, and the pile query must name that same station.
        idleUntil(() -> list(guns).getAdapter().getItemCount() == 3);
        assertEquals("1001", standIn.server.last("queryStationPileDatil").str("stationId"));
    }

    @Test
    public void gunsShowTheirStatesAndOpenTheGun() {
        SiteDetailActivity site = openSite("1001", "天河体育中心充电站");
        View guns = page(site, com.example.nzkjcdz.ui.site.fragment.SiteElectricFragment123.class);
        ((android.widget.RadioButton) site.findViewById(R.id.rb_site_electric)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the pager scrolls over
        RecyclerView rv = list(guns);
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        // Scrolling to position 1 makes sure its view holder is bound before it is read.
        rv.scrollToPosition(1);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        View charging = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("440100100101 - B枪", text(charging, R.id.tv_item_select_site_number));
        assertEquals("充电功率:60kw", text(charging, R.id.tv_kw));
        charging.performClick();
        Intent next = StandIn.nextStarted();
        assertEquals(TerminalDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("440100100101", next.getStringExtra("pileid"));
        // Gun B goes out as gunno "1", while gun A is sent as "0" in the booking test below.
        assertEquals("1", next.getStringExtra("gunno"));
    }

    @Test
    public void bookAFreeGunFromTheGunsTab() {
        standIn.signIn("13800000001");
        SiteDetailActivity site = openSite("1001", "天河体育中心充电站");
        View details = site.findViewById(R.id.tv_address).getRootView();
        idleUntil(() -> text(details, R.id.tv_address).equals("天河路299号"));
        // With a member signed in, the reservation bar is visible once the details have loaded.
        assertEquals(View.VISIBLE, site.findViewById(R.id.rl_Reservation).getVisibility());
        View guns = page(site, com.example.nzkjcdz.ui.site.fragment.SiteElectricFragment123.class);
        ((android.widget.RadioButton) site.findViewById(R.id.rb_site_electric)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the pager scrolls over
        RecyclerView rv = list(guns);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        // the charging gun B offers no booking; the free gun A does
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_bespeak).getVisibility());
        View bespeak = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_bespeak);
        assertEquals(View.VISIBLE, bespeak.getVisibility());
        assertEquals("预约", text(bespeak, R.id.tv_bespeak));
        bespeak.performClick();
        Intent booking = StandIn.nextStarted();
        assertEquals(ReservationActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("0", booking.getStringExtra("type"));
        ReservationActivity screen = Robolectric.buildActivity(ReservationActivity.class, booking).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("电桩 440100100101 - A枪", text(screen.findViewById(R.id.tv_pile), R.id.tv_pile));
        LinearLayout rules = screen.findViewById(R.id.ll_rules);
        // The server supplies three booking rules, and the first is chosen before confirming.
        idleUntil(() -> rules.getChildCount() == 3);
        rules.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.bt_ok).performClick();
        // Booking counts as done when the server sets gun A's status to 2 and the reservation
        // screen finishes; gunNo "0" names gun A.
        idleUntil(() -> standIn.server.data.gun("440100100101", "A").status == 2 && screen.isFinishing());
        assertEquals("0", standIn.server.last("addAppointBill").str("gunNo"));
    }

    @Test
    public void collectAndUncollectASite() {
        standIn.signIn("13800000001");
        SiteDetailActivity site = openSite("1002", "珠江新城充电站");
        idleUntil(() -> text(site.findViewById(R.id.tv_address).getRootView(), R.id.tv_address).equals("花城大道85号"));
        View button = site.findViewById(R.id.btn_site_collection);
        button.performClick();
        SiteApi api = standIn.server.area(SiteApi.class);
        // The server keeps collections in a map under key 100001; the second click must remove
        // 1002 again, so collecting toggles rather than adding a duplicate.
        idleUntil(() -> api.collected.get("100001") != null && api.collected.get("100001").contains("1002"));
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        button.performClick();
        idleUntil(() -> !api.collected.get("100001").contains("1002"));
    }

    @Test
    public void collectLoggedOutOpensLogin() {
        // With the token cleared, the collect click must answer with the not-logged-in toast.
        App.getInstance().setToken(null);
        SiteDetailActivity site = openSite("1001", "天河体育中心充电站");
        site.findViewById(R.id.btn_site_collection).performClick();
        assertEquals("您当前未登录,请先登录!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsPageAndLike() {
        standIn.signIn("13800000001");
        SiteDetailActivity site = openSite("1001", "天河体育中心充电站");
        View comments = page(site, com.example.nzkjcdz.ui.site.fragment.CommentFragment.class);
        ((android.widget.RadioButton) site.findViewById(R.id.rb_site_comment)).performClick();
        RecyclerView rv = list(comments);
        // The first comment page holds ten items; also waiting for child views makes row 0
        // clickable.
        idleUntil(() -> rv.getAdapter().getItemCount() == 10 && rv.getChildCount() > 0);
        rv.getChildAt(0).findViewById(R.id.ll_likeSum).performClick();
        // A like sends the comment's id, 1 for the first row, and that row's count goes up to 1.
        idleUntil(() -> text(rv.getChildAt(0), R.id.tv_likeSum).equals("1"));
        Call like = standIn.server.last("fabulousOfMember");
        assertEquals("1", like.str("id"));
    }

    @Test
    public void replyToACommentThroughTheCommentDialog() {
        standIn.signIn("13800000001");
        LoginInfo login = new LoginInfo();
        login.memberName = "张三";
        // The login info supplies the member name that the reply row prints before the text.
        App.getInstance().setLoginInfo(login);
        SiteDetailActivity site = openSite("1001", "天河体育中心充电站");
        View comments = page(site, com.example.nzkjcdz.ui.site.fragment.CommentFragment.class);
        RecyclerView rv = list(comments);
        idleUntil(() -> rv.getAdapter().getItemCount() == 10 && rv.getChildCount() > 0);
        rv.getChildAt(0).findViewById(R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit).performClick(); // nothing typed
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_pl)).setText("  谢谢分享 ");
        dialog.findViewById(R.id.submit).performClick();
        SiteApi.Comment first = standIn.server.area(SiteApi.class).comments.get(0);
        idleUntil(() -> !dialog.isShowing());
        assertEquals("谢谢分享", first.replies.get(0).get("content"));
        LinearLayout replies = rv.getChildAt(0).findViewById(R.id.ll_reply);
        idleUntil(() -> replies.getChildCount() == 1);
        assertEquals("张三: 谢谢分享", ((TextView) replies.getChildAt(0)).getText().toString());
    }

    @Test
    public void aSiteWithoutCommentsSaysSo() {
        SiteDetailActivity site = openSite("1003", "白云机场充电站");
        View comments = page(site, com.example.nzkjcdz.ui.site.fragment.CommentFragment.class);
        // Site 1003 has no comments, so once the comment query has been answered the prompt view
        // shows.
        idleUntil(() -> standIn.server.last("queryStationCommentDatil") != null
                && comments.findViewById(R.id.tv_prompt).getVisibility() == View.VISIBLE);
    }

    @Test
    public void priceDetailsFromTheDetailsTab() {
        SiteDetailActivity site = openSite("1001", "天河体育中心充电站");
        site.findViewById(R.id.ll_details_price).performClick();
        // 600 ms lets the pager move to the price tab; its fragment is then looked up again inside
        // the wait until it lists three prices.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idleUntil(() -> page(site, com.example.nzkjcdz.ui.site.fragment.PriceDetailsFragment.class) != null
                && list(page(site, com.example.nzkjcdz.ui.site.fragment.PriceDetailsFragment.class)).getAdapter().getItemCount() == 3);
        assertEquals("1001", standIn.server.last("queryElectPriceDatil").str("stationId"));
    }
}
