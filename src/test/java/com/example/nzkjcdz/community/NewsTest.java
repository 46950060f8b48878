/*
 * Checks the news and activities tabs of HomeActivity against the StandIn rule's server: row
 * texts, the intents that rows start, and the keyword sent with newsLoad. list() switches the tab
 * and waits for the adapter to reach an exact row count set by the seeded data, and
 * SearchNewsActivity is reached from the news tab's search bar.
 */
package com.example.nzkjcdz.community;

import static com.example.nzkjcdz.community.Screens.click;
import static com.example.nzkjcdz.community.Screens.next;
import static com.example.nzkjcdz.community.Screens.tab;
import static com.example.nzkjcdz.community.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.home.activity.EventActivity;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.searchnews.SearchNewsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news tab (list, web page, search) and the activities tab. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Rule
    public StandIn standIn = new StandIn();

    private static ListView list(HomeActivity home, String title, int id, int rows) {
        tab(home, title);
        ListView list = home.findViewById(id);
        // The adapter can be null until the tab's first response arrives, so it is checked before
        // the count.
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    @Test
    public void newsListOpensTheWebPage() {
        ListView news = list(standIn.startApp(), "资讯", R.id.lv_advertisement, 3);
        assertEquals("新能源汽车充电补贴政策发布", text(Screens.row(news, 0), R.id.tv_title));
        // Position 1 opens EventActivity with that item's url and title as extras.
        news.performItemClick(null, 1, 1);
        Intent page = StandIn.nextStarted();
        assertEquals(EventActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news/2.html", page.getStringExtra("url"));
        assertEquals("冬季电动车充电注意事项", page.getStringExtra("title"));
    }

    @Test
    public void searchFindsNewsByTitleOrSaysNone() {
        HomeActivity home = standIn.startApp();
        list(home, "资讯", R.id.lv_advertisement, 3);
        click(home.findViewById(R.id.ll_search));
        SearchNewsActivity search = next(SearchNewsActivity.class);
        ListView found = search.findViewById(R.id.lv_news);

        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容!", Screens.toast());
        // An empty search only shows a toast: the last newsLoad is still the tab's own load, which
        // has no keyword.
        assertNull(standIn.server.last("newsLoad").str("keyword"));

        ((EditText) search.findViewById(R.id.et_search)).setText("补贴");
        click(search.findViewById(R.id.tv_search));
        StandIn.idleUntil(() -> found.getAdapter().getCount() == 1);
        assertEquals("补贴", standIn.server.last("newsLoad").str("keyword"));

        ((EditText) search.findViewById(R.id.et_search)).setText("加油");
        // A keyword that matches nothing empties the list and shows tv_empty with its message.
        click(search.findViewById(R.id.tv_search));
        StandIn.idleUntil(() -> found.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("没有找到相关资讯", text(search.getWindow().getDecorView(), R.id.tv_empty));
    }

    @Test
    public void activitiesOpenTheirLinkOnly() {
        ListView activities = list(standIn.startApp(), "活动", R.id.listview, 2);
        // the home page asks the same interface for its pop-ups (another type), maybe later
        assertTrue(standIn.server.received().stream().anyMatch(call ->
                call.name.equals("dynamicsActivityModel") && "2".equals(call.str("type"))));
        assertEquals("新闻", text(Screens.row(activities, 0), R.id.tv_show_type));
        // Row 1 has no link, so clicking it starts nothing; row 0 starts a page with its url.
        activities.performItemClick(null, 1, 1);
        assertNull(StandIn.nextStarted());
        activities.performItemClick(null, 0, 0);
        assertEquals("http://127.0.0.1/activity/1.html", StandIn.nextStarted().getStringExtra("url"));
    }
}
