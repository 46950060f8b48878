/*
 * Robolectric tests of the favourite-station list, run against standIn.server. Each test puts
 * station ids into the member's collected set through SiteApi, opens CollectionActivity and then
 * waits with idleUntil until the RecyclerView shows the expected rows. The first test opens one
 * station's details and removes another favourite. The second loads a second page, removes a row
 * and checks that the list then reloads from page one exactly once, so later paging still lines
 * up.
 */
package com.example.nzkjcdz.personal;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static com.example.nzkjcdz.community.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.community.Screens;
import com.example.nzkjcdz.server.Data;
import com.example.nzkjcdz.server.api.SiteApi;
import com.example.nzkjcdz.ui.collect.activity.CollectionActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

/** Favourite stations (CollectionActivity, opened from the home page's 收藏 row). */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void listsTheCollectedStationsOpensOneAndRemovesOne() {
        standIn.startApp();
        standIn.signIn("13800000001");
        // collectedBy returns the set the server itself updates, so adding ids here changes what
        // the list loads. Later, the test waits for the set's size to drop after a removal.
        Set<String> collected = standIn.server.area(SiteApi.class)
                .collectedBy(standIn.server.data.memberByPhone("13800000001"));
        collected.add("1002");
        collected.add("1003");
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().visible().get();
        Screens.settle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for both the adapter count and the laid-out children, because the rows are read
        // with getChildAt straight afterwards and an unlaid list would have no children.
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        String name = text(list.getChildAt(0), R.id.tv_name);
        // Tapping the first row must start SiteDetailActivity. Its siteId extra must name a
        // station whose name matches the tapped row's tv_name.
        Screens.clickRow(list.getChildAt(0));
        Intent site = StandIn.nextStarted();
        assertEquals(SiteDetailActivity.class.getName(), site.getComponent().getClassName());
        assertEquals(name, standIn.server.data.station(site.getStringExtra("siteId")).name);

        // Taps the second row's collection toggle. The wait passes only once both the server set
        // and the adapter have dropped to one, and the row that is left must still be the first
        // station.
        Screens.clickRow(list.getChildAt(1).findViewById(R.id.ll_site_collection));
        idleUntil(() -> collected.size() == 1 && list.getAdapter().getItemCount() == 1);
        assertEquals("取消收藏成功", Screens.toast());
        assertEquals(name, text(list.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void removingOneAfterLoadingMoreReloadsOnceFromPageOne() {
        Set<String> collected = standIn.server.area(SiteApi.class)
                .collectedBy(standIn.server.data.memberByPhone("13800000001"));
        // Each station is 0.01 degrees further north than the one before it, so 收藏站1 sorts first.
        // With ten rows a page, 收藏站11 and 收藏站12 come back on page 2.
        for (int i = 1; i <= 12; i++) { // 12 favourites, the nearest first: two pages
            String id = String.valueOf(2000 + i);
            standIn.server.data.stations.add(new Data.Station(id, "收藏站" + i, "科学大道" + i + "号",
                    standIn.server.data.city.id, 23.18139 + i * 0.01, 113.48067, "00:00-24:00", true, 0.8, 0.6));
            collected.add(id);
        }
        standIn.startApp();
        standIn.signIn("13800000001");
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().visible().get();
        Screens.settle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // The pull-up asks for page 2, which takes the adapter from 10 rows to 12.
        Screens.pullUp(activity.findViewById(R.id.refreshLayout), list);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        Screens.settle();

        // Removes the last row, 收藏站12 at position 11. The wait requires the latest queryCollection
        // to ask for page 1 and the adapter to hold 10 rows, so the removal restarts paging rather
        // than trimming the 12 loaded rows.
        Screens.clickRow(list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.ll_site_collection));
        idleUntil(() -> collected.size() == 11 && "1".equals(standIn.server.last("queryCollection").str("page"))
                && list.getAdapter().getItemCount() == 10);
        Screens.settle();
        // settle runs any queued work first, so a second reload that appended rows would show up
        // here as a count above 10.
        assertEquals(10, list.getAdapter().getItemCount()); // once, from page 1
        // A new pull-up fetches page 2 again, which now holds only 收藏站11, giving 11 rows with that
        // station at position 10.
        Screens.pullUp(activity.findViewById(R.id.refreshLayout), list);
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        Screens.settle();
        assertEquals("收藏站11", text(list.findViewHolderForAdapterPosition(10).itemView, R.id.tv_name));
    }
}
