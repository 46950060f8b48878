/*
 * Seeds a comment with a nested reply on the second community article, then checks that the
 * personal dynamics screens list it. One test reaches the three-page dynamics screen from the
 * member card on the home screen, waiting for each page's request and rows in turn. The other
 * hosts MyCommentFragment in a bare activity and checks the queryMyDynamics request and its row.
 * Helpers from Screens switch tabs, settle the looper and read row text.
 */
package com.example.nzkjcdz.personal;

import static com.example.nzkjcdz.StandIn.idleUntil;
import static com.example.nzkjcdz.community.Screens.row;
import static com.example.nzkjcdz.community.Screens.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.community.Screens;
import com.example.nzkjcdz.server.api.CommunityApi;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.mydynamic.fragment.MyCommentFragment;
import com.example.nzkjcdz.ui.personal.activity.PersonalDynamicsActivity;
import com.example.nzkjcdz.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My dynamics (my comments, my likes, my posts) and the older "my comments" list, from the community's posts. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** 张三 (100001) wrote the first post and commented on 李四车队's post, which got a reply. */
    @Before
    public void seed() {
        // The second seeded article, not written by this member.
        CommunityApi.Article other = standIn.server.area(CommunityApi.class).articles.get(1);
        // Arguments in order: comment id, article id, content, author name, author id, time.
        CommunityApi.Comment mine = new CommunityApi.Comment(900, other.id, "先结束充电再拔枪", "张三", "100001", "2026-12-02 10:00:00");
        // The reply is nested under the comment, not added to the article's list, so the lists
        // below count one row.
        mine.replies.add(new CommunityApi.Comment(901, other.id, "谢谢, 拔出来了", "李四车队", "100002", "2026-12-02 11:00:00"));
        other.comments.add(mine);
    }

    private static View page(PersonalDynamicsActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Changing the page and settling lets the pager create that page's fragment before its
        // view is read.
        pager.setCurrentItem(index);
        Screens.settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void theMemberCardOpensMyCommentsLikesAndPosts() {
        // The token and phone are saved before startApp so the app starts already logged in.
        SPUtils.setSharedStringData(App.getInstance(), "token",
                standIn.server.data.signIn(standIn.server.data.memberByPhone("13800000001")));
        SPUtils.setSharedStringData(App.getInstance(), "PhoneNo", "13800000001");
        HomeActivity home = standIn.startApp();
        Screens.tab(home, "我的");
        RecyclerView cards = home.findViewById(R.id.recyclerview);
        // Waits until the first card is laid out and its button is shown before clicking it.
        idleUntil(() -> cards.getChildCount() > 0 && cards.getChildAt(0).findViewById(R.id.iv_my).isShown());
        cards.getChildAt(0).findViewById(R.id.iv_my).performClick();
        PersonalDynamicsActivity dynamics = Screens.next(PersonalDynamicsActivity.class);

        ListView comments = page(dynamics, 0).findViewById(R.id.lv_personal);
        idleUntil(() -> comments.getAdapter().getCount() == 1);
        assertEquals("先结束充电再拔枪", text(row(comments, 0), R.id.tv_content));
        // The comments page asks for page 1 first.
        assertEquals("1", standIn.server.last("personal_info_Comment").str("page"));

        View likes = page(dynamics, 1);
        // The member has no likes, so the empty-state layout shows and the list is hidden.
        idleUntil(() -> standIn.server.last("personal_info_Likes") != null
                && likes.findViewById(R.id.ll_personal).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, likes.findViewById(R.id.lv_personal).getVisibility());

        // The third page lists the member's own post.
        ListView posts = page(dynamics, 2).findViewById(R.id.lv_personal);
        idleUntil(() -> posts.getAdapter().getCount() == 1);
        assertEquals("天河体育中心的快充桩很快, 半小时充到80%", text(row(posts, 0), R.id.tv_content));
    }

    @Test
    public void theOlderMyCommentsListShowsTheServersReply() {
        standIn.startApp();
        standIn.signIn("13800000001");
        // A bare AppCompatActivity hosts the fragment in android.R.id.content, so no other screen
        // is involved.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyCommentFragment()).commitNow();
        Screens.settle();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // Waits for both the adapter item and its laid-out row before reading the row's text.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // The fragment asks queryMyDynamics for the comment type.
        assertEquals("评论", standIn.server.last("queryMyDynamics").str("mdynamicsType"));
        assertEquals("先结束充电再拔枪", text(list.getChildAt(0), R.id.tv_comment_content));
        // The comment input area stays hidden until it is asked for.
        assertEquals(View.GONE, host.findViewById(R.id.rl_comment).getVisibility());
    }
}
