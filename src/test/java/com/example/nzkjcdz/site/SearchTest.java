/*
 * Opens SearchActivity the way a user does, from the home tab's search box. It then submits
 * keywords with the search button or the keyboard's search action, and reads both the result list
 * and the request the server recorded. The open helper can sign in first: signed out, the search
 * goes to searchStationWithoutLogin; signed in, it goes to searchStation.
 */
package com.example.nzkjcdz.site;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static com.example.nzkjcdz.StandIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.site.activity.SearchActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Search stations from the home tab's search box; a result opens the site. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public StandIn standIn = new StandIn();

    private SearchActivity open(boolean signedIn) {
        HomeActivity home = standIn.startApp();
        if (signedIn) {
            standIn.signIn("13800000001");
        }
        home.findViewById(R.id.tv_list_key).performClick();
        Intent intent = nextStarted();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();
        // Runs the search screen's delayed startup work before a keyword is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return search;
    }

    private static RecyclerView results(SearchActivity search) {
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Measuring and laying the list out at a fixed 480x800 on each call makes the adapter's
        // rows exist as child views that can be counted and read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void aTypedKeywordListsStationsWithDistanceAndOneOpensTheSite() {
        SearchActivity search = open(false);
        ((EditText) search.findViewById(R.id.et_list_key)).setText("天河");
        search.findViewById(R.id.tv_search).performClick();
        idleUntil(() -> results(search).getChildCount() == 1);

        Call call = standIn.server.last("searchStationWithoutLogin");
        assertEquals("天河", call.str("keyword"));
        assertEquals(standIn.server.data.seller.id, call.str("sellerId"));
        // No location is set, so the app's default latitude is sent; from there the Tianhe row
        // shows 16.6km.
        assertEquals("23.18139", call.str("latitude"));
        View row = results(search).getChildAt(0);
        assertEquals("天河体育中心充电站", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("16.6km", ((TextView) row.findViewById(R.id.tv_distance)).getText().toString());

        row.performClick();
        Intent intent = nextStarted();
        assertEquals(SiteDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("siteId"));
        assertEquals("天河体育中心充电站", intent.getStringExtra("name"));
    }

    @Test
    public void anEmptyKeywordIsRefusedAndNoMatchListsNothing() {
        SearchActivity search = open(true);
        EditText key = search.findViewById(R.id.et_list_key);
        // Submitting an empty box through the keyboard action must only toast, and no
        // searchStation call may be recorded.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入需要搜索的内容!", ShadowToast.getTextOfLatestToast());
        assertNull(standIn.server.last("searchStation"));

        key.setText("充电站");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 充电站 matches all three stations; a keyword with no match must then empty the list rather
        // than keep the previous rows.
        idleUntil(() -> results(search).getChildCount() == 3);
        key.setText("无此站");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> results(search).getChildCount() == 0);
        assertEquals("无此站", standIn.server.last("searchStation").str("keyword"));
    }
}
