/*
 * Drives the community screens (the feed in HomeActivity, CommentActivity, CommentDetailsActivity
 * and NewPostActivity) against the server held by the StandIn rule. Tests seed posts and comments
 * through api(), the server's CommunityApi area, before the screen that loads them opens. They
 * then act through the Screens helpers and wait with StandIn.idleUntil until views and adapters
 * catch up. Assertions read both the views and the requests the server recorded: server.last(name)
 * gives the latest call of that name and str reads one of its fields.
 */
package com.example.nzkjcdz.community;

import static com.example.nzkjcdz.community.Screens.next;
import static com.example.nzkjcdz.community.Screens.tab;
import static com.example.nzkjcdz.community.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.server.api.CommunityApi;
import com.example.nzkjcdz.ui.community.activity.CommentActivity;
import com.example.nzkjcdz.ui.community.activity.CommentDetailsActivity;
import com.example.nzkjcdz.ui.community.activity.NewPostActivity;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The community tab: the feed, likes, a post's details with comments and replies, publishing a post. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Waits for an exact item count and at least one laid-out child, so getChildAt(0) is usable by
     * the caller; waiting on the adapter count alone could leave the list without views.
     */
    private RecyclerView feed(HomeActivity home, int rows) {
        tab(home, "社区");
        RecyclerView feed = Screens.shown(home).findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> feed.getAdapter().getItemCount() == rows && feed.getChildCount() > 0);
        return feed;
    }

    private CommunityApi api() {
        return standIn.server.area(CommunityApi.class);
    }

    @Test
    public void feedShowsNewestPostsAndFiltersByTopic() {
        // Two posts are seeded by default; row 0 is the newest, whose text is checked.
        RecyclerView feed = feed(standIn.startApp(), 2);
        assertEquals("天河体育中心的快充桩很快, 半小时充到80%", text(feed.getChildAt(0), R.id.tv_comment_content));

        Screens.click(feed.getRootView().findViewById(R.id.rb_site_comment));
        ListView topics = Screens.popup().findViewById(R.id.listView);
        StandIn.idleUntil(() -> topics.getAdapter().getCount() == 4);
        // The topic popup lists four entries and position 2 is chosen; that topic has no posts, so
        // the feed empties and the empty view rl_comment becomes visible.
        topics.performItemClick(null, 2, 2);
        StandIn.idleUntil(() -> feed.getAdapter().getItemCount() == 0);
        // Picking position 2 sends both type and topicId as 3 with the next aparticleLoad.
        Call load = standIn.server.last("aparticleLoad");
        assertEquals("3", load.str("type"));
        assertEquals("3", load.str("topicId"));
        assertEquals(View.VISIBLE, feed.getRootView().findViewById(R.id.rl_comment).getVisibility());
    }

    @Test
    public void likeNeedsLoginThenLikesAndUnlikes() {
        RecyclerView feed = feed(standIn.startApp(), 2);
        // Not signed in yet, so the like opens LoginActivity instead of sending a request;
        // clickRow waits over a second first because row clicks closer together are dropped.
        Screens.clickRow(feed.getChildAt(0).findViewById(R.id.ll_likeSum));
        next(LoginActivity.class);

        standIn.signIn("13800000001");
        // Signed in, the same row toggles: the first click sends operation 0 and the count becomes
        // 1, the second sends operation 1 and brings it back to 0.
        Screens.clickRow(feed.getChildAt(0).findViewById(R.id.ll_likeSum));
        StandIn.idleUntil(() -> "1".equals(text(feed.getChildAt(0), R.id.tv_likeSum)));
        assertEquals("0", standIn.server.last("aparticleLike").str("operation"));

        Screens.clickRow(feed.getChildAt(0).findViewById(R.id.ll_likeSum));
        StandIn.idleUntil(() -> "0".equals(text(feed.getChildAt(0), R.id.tv_likeSum)));
        assertEquals("1", standIn.server.last("aparticleLike").str("operation"));
    }

    @Test
    public void likingAfterLoadingMoreReloadsTheFeedFromPageOne() {
        // Ten added posts on top of the two seeded ones make 12: a first page of 10 and a second
        // of 2. Their timestamps decrease as i grows, each has label 2 and no images.
        for (int i = 1; i <= 10; i++) { // 12 posts: two pages
            api().articles.add(new CommunityApi.Article(100 + i, "旧帖" + i, "李四车队", "100002",
                    "2026-11-" + (29 - i) + " 09:00:00", new ArrayList<>(Arrays.asList(2)), new ArrayList<String>()));
        }
        HomeActivity home = standIn.startApp();
        standIn.signIn("13800000001");
        RecyclerView feed = feed(home, 10);
        // The pull-up at the list's end loads page 2, raising the count to 12; scrolling back to
        // the top puts the first post at child 0 for the like.
        Screens.pullUp((View) feed.getParent(), feed);
        StandIn.idleUntil(() -> feed.getAdapter().getItemCount() == 12);
        feed.scrollToPosition(0);
        Screens.settle();

        // A like after loading more makes the feed reload from page one: the count falls back to
        // 10 and the last aparticleLoad asks for page 1. The settle and second count check make
        // sure no later load appends page 2 again.
        Screens.clickRow(feed.getChildAt(0).findViewById(R.id.ll_likeSum));
        StandIn.idleUntil(() -> feed.getAdapter().getItemCount() == 10 && "1".equals(text(feed.getChildAt(0), R.id.tv_likeSum)));
        Screens.settle();
        assertEquals(10, feed.getAdapter().getItemCount());
        assertEquals("1", standIn.server.last("aparticleLoad").str("page"));
    }

    @Test
    public void postDetailsCommentReplyAndLikeKeepThePostId() {
        HomeActivity home = standIn.startApp();
        standIn.signIn("13800000001");
        RecyclerView feed = feed(home, 2);
        // Id of the first seeded post, which every request from the details screen must carry.
        int postId = api().articles.get(0).id;
        Screens.click(feed.getChildAt(0).findViewById(R.id.ll_comment));
        CommentActivity details = next(CommentActivity.class);
        // The author name shows only once the post's details have arrived, so the comment input is
        // not used before then.
        StandIn.idleUntil(() -> text(details.getWindow().getDecorView(), R.id.tv_name).equals("张三"));

        // The post's own comment button opens the input; the send goes out as apcommentSave with
        // the post id as articleId, and the comment grid shows one row.
        Screens.click(details.findViewById(R.id.ll_comment));
        ((EditText) details.findViewById(R.id.et_comment)).setText("同感");
        Screens.click(details.findViewById(R.id.ll_send_comment));
        GridView comments = details.findViewById(R.id.gv_comment);
        StandIn.idleUntil(() -> comments.getAdapter().getCount() == 1);
        assertEquals(String.valueOf(postId), standIn.server.last("apcommentSave").str("articleId"));

        // reply to the comment, then like the post: the like goes to the post, not the comment
        View comment = Screens.row(comments, 0);
        // The comment row's ll_comment reuses the same input box for a reply, which is sent as
        // commentReplySave.
        Screens.click(comment.findViewById(R.id.ll_comment));
        ((EditText) details.findViewById(R.id.et_comment)).setText("谢谢");
        Screens.click(details.findViewById(R.id.ll_send_comment));
        StandIn.idleUntil(() -> standIn.server.last("commentReplySave") != null);
        // After replying, the like must still target the post: articleId equals postId, not the id
        // of the comment just replied to.
        Screens.click(details.findViewById(R.id.ll_likeSum));
        StandIn.idleUntil(() -> standIn.server.last("aparticleLike") != null);
        assertEquals(String.valueOf(postId), standIn.server.last("aparticleLike").str("articleId"));

        // tv_more becomes visible on the comment row once it has a reply; it opens
        // CommentDetailsActivity, which lists the reply sent above and accepts another from
        // tv_send.
        StandIn.idleUntil(() -> Screens.row(comments, 0).findViewById(R.id.tv_more).getVisibility() == View.VISIBLE);
        Screens.click(Screens.row(comments, 0).findViewById(R.id.tv_more));
        CommentDetailsActivity replies = next(CommentDetailsActivity.class);
        ListView list = replies.findViewById(R.id.lv_reply);
        StandIn.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("谢谢", text(Screens.row(list, 0), R.id.tv_content));
        ((EditText) replies.findViewById(R.id.et_comment)).setText("不客气");
        Screens.click(replies.findViewById(R.id.tv_send));
        StandIn.idleUntil(() -> list.getAdapter().getCount() == 2);
    }

    /** Comment 900 on the post, with twelve replies: two pages. */
    private static CommunityApi.Comment commentWithTwelveReplies(CommunityApi.Article post) {
        CommunityApi.Comment comment = new CommunityApi.Comment(900, post.id, "先结束充电再拔枪", "张三", "100001", "2026-12-02 10:00:00");
        // Replies take ids 901 to 912 and texts 回复1 to 回复12 in order, which the later checks of
        // rows 10 and 11 rely on.
        for (int i = 1; i <= 12; i++) {
            comment.replies.add(new CommunityApi.Comment(900 + i, post.id, "回复" + i, "李四车队", "100002", "2026-12-02 11:00:00"));
        }
        // Adding the comment to the post lets the server find it by id 900; callers may remove and
        // re-add it to make a request fail.
        post.comments.add(comment);
        return comment;
    }

    @Test
    public void aCommentsRepliesArePagedThrough() {
        commentWithTwelveReplies(api().articles.get(1));
        standIn.startApp();
        standIn.signIn("13800000001");
        // Opens the reply list directly, with the comment id passed as the string extra "id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailsActivity.class).putExtra("id", "900");
        CommentDetailsActivity details = org.robolectric.Robolectric.buildActivity(CommentDetailsActivity.class, intent).setup().visible().get();
        Screens.settle();
        ListView list = details.findViewById(R.id.lv_reply);
        // Waits for both the header count of 12 and a first page of at least 10 rows.
        StandIn.idleUntil(() -> "全部回复(12)".equals(text(details.getWindow().getDecorView(), R.id.tv_reply_count))
                && list.getAdapter().getCount() >= 10);
        list.setSelection(list.getAdapter().getCount() - 1); // scrolled to the end: the next page
        // Page 2 adds the last two replies after the first ten, keeping server order, so row 11
        // holds the twelfth reply.
        StandIn.idleUntil(() -> list.getAdapter().getCount() == 12);
        assertEquals("回复12", text(Screens.row(list, 11), R.id.tv_content));
        assertEquals("2", standIn.server.last("commentReplyLoad").str("page"));
    }

    @Test
    public void commentWithoutTextIsRefused() {
        standIn.startApp();
        standIn.signIn("13800000001");
        // The post id goes in as a string extra named "topic".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("topic", "" + api().articles.get(0).id);
        CommentActivity details = org.robolectric.Robolectric.buildActivity(CommentActivity.class, intent).setup().visible().get();
        Screens.settle();
        StandIn.idleUntil(() -> text(details.getWindow().getDecorView(), R.id.tv_name).equals("张三"));// the post has arrived
        // With nothing typed, send shows the empty-content toast and no comment reaches the post.
        Screens.click(details.findViewById(R.id.ll_comment));
        Screens.click(details.findViewById(R.id.ll_send_comment));
        StandIn.idleUntil(() -> "评论内容不能为空".equals(Screens.toast()));
        assertTrue(api().articles.get(0).comments.isEmpty());
    }

    @Test
    public void publishPostWithLabelAndPhoto() throws Exception {
        HomeActivity home = standIn.startApp();
        standIn.signIn("13800000001");
        RecyclerView feed = feed(home, 2);
        // Publishing starts from the release button of the community tab that is shown.
        Screens.click(Screens.shown(home).findViewById(R.id.iv_release));
        NewPostActivity post = next(NewPostActivity.class);
        ((EditText) post.findViewById(R.id.et_content)).setText("新发的帖子");

        // no label yet: refused by the app
        Screens.click(post.findViewById(R.id.tv_release));
        assertEquals("请选择下方标签!", Screens.toast());

        // The label popup lists four labels; position 1 is picked, and it is later sent as
        // labelsIds [2].
        Screens.click(post.findViewById(R.id.ll_addLabel));
        GridView labels = Screens.popup().findViewById(R.id.gv_addLabel);
        StandIn.idleUntil(() -> labels.getAdapter().getCount() == 4);
        labels.performItemClick(null, 1, 1);

        // a photo from the gallery, cropped and uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Screens.click(post.findViewById(R.id.iv_one));
        Screens.click(Screens.popup().findViewById(R.id.btn_gallery));
        // Both files exist in external storage before either result is delivered: picked.jpg is
        // the gallery's answer, and crop_photo.jpg sits in the same directory before the crop
        // result arrives.
        File picked = new File(Environment.getExternalStorageDirectory(), "picked.jpg");
        write(picked);
        write(new File(Environment.getExternalStorageDirectory(), "crop_photo.jpg"));
        Intent gallery = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The gallery request is answered with the picked file's URI; the app then asks for a
        // crop, answered with an empty OK intent, after which one upload reaches the server and
        // the second image slot appears.
        shadowOf(post).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(post).receiveResult(crop, Activity.RESULT_OK, new Intent());
        StandIn.idleUntil(() -> api().uploads.size() == 1);
        StandIn.idleUntil(() -> post.findViewById(R.id.iv_two).getVisibility() == View.VISIBLE);

        // With a label and text, release succeeds: the screen finishes and aparticleSave carries
        // the label list and a JSON array with the uploaded image name. The feed then reloads to
        // three posts with the new one first.
        Screens.click(post.findViewById(R.id.tv_release));
        StandIn.idleUntil(post::isFinishing);
        Call save = standIn.server.last("aparticleSave");
        assertEquals("[2]", save.str("labelsIds"));
        assertEquals("[\"" + api().uploads.get(0) + "\"]", save.str("images"));
        StandIn.idleUntil(() -> feed.getAdapter().getItemCount() == 3
                && "新发的帖子".equals(text(feed.getChildAt(0), R.id.tv_comment_content)));
    }

    @Test
    public void draftIsKeptForTheNextPost() {
        standIn.startApp();
        standIn.signIn("13800000001");
        NewPostActivity post = org.robolectric.Robolectric.buildActivity(NewPostActivity.class).setup().visible().get();
        Screens.settle();
        ((EditText) post.findViewById(R.id.et_content)).setText("还没写完");
        // The draft button closes the screen without sending aparticleSave, and a fresh
        // NewPostActivity opens with the saved text, so the draft outlives the activity.
        Screens.click(post.findViewById(R.id.tv_draft));
        assertTrue(post.isFinishing());
        NewPostActivity again = org.robolectric.Robolectric.buildActivity(NewPostActivity.class).setup().visible().get();
        assertEquals("还没写完", ((EditText) again.findViewById(R.id.et_content)).getText().toString());
        assertNull(standIn.server.last("aparticleSave"));
    }

    /** Gives the first post this many comments and opens its details, with the first page of comments shown. */
    private CommentActivity postWithComments(int count) {
        // Comments get ids from 801 upward. count must be at least 10, or the wait for a full
        // first page never holds.
        CommunityApi.Article post = api().articles.get(0);
        for (int i = 1; i <= count; i++) {
            post.comments.add(new CommunityApi.Comment(800 + i, post.id, "评论" + i, "李四车队", "100002", "2026-12-02 10:00:00"));
        }
        standIn.startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("topic", "" + post.id);
        CommentActivity details = org.robolectric.Robolectric.buildActivity(CommentActivity.class, intent).setup().visible().get();
        Screens.settle();
        GridView comments = details.findViewById(R.id.gv_comment);
        StandIn.idleUntil(() -> comments.getAdapter().getCount() == 10);
        return details;
    }

    private static void pullUp(CommentActivity details) {
        // The comments sit in a ScrollView inside refreshLayout, so the ScrollView overload of
        // Screens.pullUp is used.
        Screens.pullUp(details.findViewById(R.id.refreshLayout), (ScrollView) details.findViewById(R.id.scrollView));
    }

    @Test
    public void switchingTheSortAfterLoadingMoreShowsPageOneOnly() {
        CommentActivity details = postWithComments(25); // three pages
        GridView comments = details.findViewById(R.id.gv_comment);
        // One load-more shows 20 rows. Switching to the recommend sort then sends apcommentLoad
        // with type 1 and page 1, and the grid is replaced rather than appended, leaving 10.
        pullUp(details);
        StandIn.idleUntil(() -> comments.getAdapter().getCount() == 20);

        Screens.click(details.findViewById(R.id.rb_recommend));
        StandIn.idleUntil(() -> "1".equals(standIn.server.last("apcommentLoad").str("type")));
        assertEquals("1", standIn.server.last("apcommentLoad").str("page"));
        StandIn.idleUntil(() -> comments.getAdapter().getCount() == 10);
        Screens.settle();
        assertEquals(10, comments.getAdapter().getCount());
    }

    @Test
    public void pullingUpTwiceAsksTheThirdPageOfComments() {
        CommentActivity details = postWithComments(25);
        GridView comments = details.findViewById(R.id.gv_comment);
        // Two pull-ups give 10 + 10 + 5 = 25 rows, and the last request asks for page 3.
        pullUp(details);
        StandIn.idleUntil(() -> comments.getAdapter().getCount() == 20);
        pullUp(details);
        StandIn.idleUntil(() -> comments.getAdapter().getCount() == 25);
        assertEquals("3", standIn.server.last("apcommentLoad").str("page"));
    }

    @Test
    public void aRepliesPageThatFailedIsAskedAgainOnTheNextScroll() {
        CommunityApi.Article post = api().articles.get(1);
        CommunityApi.Comment comment = commentWithTwelveReplies(post);
        standIn.startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailsActivity.class).putExtra("id", "900");
        CommentDetailsActivity details = org.robolectric.Robolectric.buildActivity(CommentDetailsActivity.class, intent).setup().visible().get();
        Screens.settle();
        ListView list = details.findViewById(R.id.lv_reply);
        StandIn.idleUntil(() -> list.getAdapter().getCount() == 10);

        post.comments.remove(comment); // page 2 is refused: the comment is gone for a moment
        // Selecting row 9, the last of page one, asks for page 2; the refusal shows the server's
        // toast and leaves 10 rows.
        list.setSelection(9);
        StandIn.idleUntil(() -> "评论不存在".equals(Screens.toast()));
        assertEquals("2", standIn.server.last("commentReplyLoad").str("page"));

        post.comments.add(comment);
        // With the comment back, the same scroll asks for page 2 again rather than page 3, so the
        // failed page did not advance the counter; rows 10 and 11 then hold replies 11 and 12.
        list.setSelection(9);
        StandIn.idleUntil(() -> list.getAdapter().getCount() == 12);
        assertEquals("回复11", text(Screens.row(list, 10), R.id.tv_content));
        assertEquals("2", standIn.server.last("commentReplyLoad").str("page"));
    }

    @Test
    public void contentLongerThanAThousandCharactersIsCutToAThousand() {
        standIn.startApp();
        NewPostActivity post = org.robolectric.Robolectric.buildActivity(NewPostActivity.class).setup().visible().get();
        Screens.settle();
        EditText content = post.findViewById(R.id.et_content);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 1200; i++) {
            text.append('充');
        }
        // A single setText of 1200 characters is cut to 1000, and the counter reads 1000/1000, so
        // the limit applies to text set all at once, not just to typing.
        content.setText(text);
        Screens.settle();
        assertEquals(1000, content.getText().length());
        assertEquals("1000/1000", text(post.getWindow().getDecorView(), R.id.tv_WordNumber));
    }

    @Test
    public void anImageSlotOpensThePickerAgainAfterItWasCancelled() {
        standIn.startApp();
        NewPostActivity post = org.robolectric.Robolectric.buildActivity(NewPostActivity.class).setup().visible().get();
        Screens.settle();
        Screens.click(post.findViewById(R.id.iv_one));
        View picker = Screens.popup();
        // Cancelling closes the popup; tapping the slot again shows a popup with a different
        // content view, not the old one reopened.
        Screens.click(picker.findViewById(R.id.cancel_btn2));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        Screens.click(post.findViewById(R.id.iv_one));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertNotSame(picker, Screens.popup());
    }

    private static void write(File file) throws Exception {
        // Creates parent directories first, then writes a few non-image bytes so the file exists
        // and is non-empty.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("photo".getBytes("UTF-8"));
        }
    }
}
