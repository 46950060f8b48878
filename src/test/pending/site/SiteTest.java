package com.example.nzkjcdz.site;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.api.SiteApi;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
        return Robolectric.buildActivity(SiteDetailActivity.class, intent).setup().visible().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(View page) {
        return (RecyclerView) page.findViewById(R.id.recyclerView);
    }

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
        View details = site.findViewById(R.id.tv_address).getRootView();
        idleUntil(() -> text(details, R.id.tv_address).equals("天河路299号"));
        assertEquals("1.40元/度", text(details, R.id.tv_price));
        View guns = page(site, com.example.nzkjcdz.ui.site.fragment.SiteElectricFragment123.class);
        idleUntil(() -> list(guns).getAdapter().getItemCount() == 3);
        assertEquals("1001", standIn.server.last("queryStationPileDatil").str("stationId"));
    }

    @Test
    public void gunsShowTheirStatesAndOpenTheGun() {
        SiteDetailActivity site = openSite("1001", "天河体育中心充电站");
        View guns = page(site, com.example.nzkjcdz.ui.site.fragment.SiteElectricFragment123.class);
        ((android.widget.RadioButton) site.findViewById(R.id.rb_site_electric)).performClick();
        RecyclerView rv = list(guns);
        idleUntil(() -> rv.getChildCount() == 3);
        View charging = rv.getChildAt(1);
        assertEquals("440100100101 - B枪", text(charging, R.id.tv_item_select_site_number));
        assertEquals("充电功率:60kw", text(charging, R.id.tv_kw));
        rv.getChildAt(0).performClick();
        Intent next = StandIn.nextStarted();
        assertEquals(TerminalDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("gunno"));
    }

    @Test
    public void collectAndUncollectASite() {
        standIn.signIn("13800000001");
        SiteDetailActivity site = openSite("1002", "珠江新城充电站");
        idleUntil(() -> text(site.findViewById(R.id.tv_address).getRootView(), R.id.tv_address).equals("花城大道85号"));
        View button = site.findViewById(R.id.btn_site_collection);
        button.performClick();
        SiteApi api = standIn.server.area(SiteApi.class);
        idleUntil(() -> api.collected.get("100001") != null && api.collected.get("100001").contains("1002"));
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        button.performClick();
        idleUntil(() -> !api.collected.get("100001").contains("1002"));
    }

    @Test
    public void collectLoggedOutOpensLogin() {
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
        idleUntil(() -> rv.getAdapter().getItemCount() == 10 && rv.getChildCount() > 0);
        rv.getChildAt(0).findViewById(R.id.ll_likeSum).performClick();
        idleUntil(() -> text(rv.getChildAt(0), R.id.tv_likeSum).equals("1"));
        Call like = standIn.server.last("fabulousOfMember");
        assertEquals("1", like.str("id"));
    }

    @Test
    public void aSiteWithoutCommentsSaysSo() {
        SiteDetailActivity site = openSite("1003", "白云机场充电站");
        View comments = page(site, com.example.nzkjcdz.ui.site.fragment.CommentFragment.class);
        idleUntil(() -> standIn.server.last("queryStationCommentDatil") != null
                && comments.findViewById(R.id.tv_prompt).getVisibility() == View.VISIBLE);
    }

    @Test
    public void priceDetailsFromTheDetailsTab() {
        SiteDetailActivity site = openSite("1001", "天河体育中心充电站");
        site.findViewById(R.id.ll_details_price).performClick();
        idleUntil(() -> standIn.server.last("queryElectPriceDatil") != null);
        assertEquals("1001", standIn.server.last("queryElectPriceDatil").str("stationId"));
        idleUntil(() -> site.findViewById(R.id.dynamic_chart1) != null
                && ((RecyclerView) site.findViewById(R.id.dynamic_chart1).getRootView().findViewById(R.id.recyclerView)) != null);
    }
}
