/*
 * Shows one comment with a paged list of its replies, and lets the user like the comment or post a
 * reply. Every call goes through one BasePresenter as a JSON body with the token header and a type
 * code: 1 loads the comment, 2 a reply page, 3 a like, 4 a saved reply. resultSucess and
 * resultFailure branch on that code on the UI thread. The shared state is id from the intent, the
 * like flag isMyLikes, and the paging fields page, totalPages and loading, which the scroll
 * listener and the result handlers both change.
 */
package com.example.nzkjcdz.ui.community.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.community.bean.JsonCommentDetails;
import com.example.nzkjcdz.ui.community.bean.JsonCommentDetailsThree;
import com.example.nzkjcdz.ui.community.bean.JsonfabulousOfMember;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 一条评论和它的全部回复; 可以回复、给评论点赞 (extra id = 评论id)
 */
public class CommentDetailsActivity extends BaseActivity implements BaseView {

    //评论详情, 评论的回复列表
    public static final String apcommentGet = "apcommentGet";
    /**
     * Endpoint names that url() appends to the API base; the like and reply-save endpoints come
     * from RequestURLTwo instead.
     */
    public static final String commentReplyLoad = "commentReplyLoad";

    private TitleBarLayout mTitleBar;
    private ImageView iv_head;
    private ImageView iv_likeSum;
    private TextView tv_name;
    private TextView tv_content;
    private TextView tv_time;
    private TextView tv_like;
    private TextView tv_reply_count;
    private EditText et_comment;
    private BGAAdapterViewAdapter<JsonCommentDetails.DataBean.RecordsBean> replyAdapter;

    /**
     * One presenter sends every request; the last argument of jsonRequesttoHead is the type code
     * passed back to the result handlers, so codes 1 to 4 must stay distinct.
     */
    private BasePresenter basePresenter = new BasePresenter(this, this);
    private String id;
    /**
     * Like state as last reported by a type 1 answer; it picks the operation sent on a like tap
     * and the icon and colour shown.
     */
    private boolean isMyLikes;
    //回复分页: 当前页, 总页数, 是否正在加载
    private int page = 1;
    /**
     * Starts at 1, so no further page is requested until the first reply answer reports the real
     * count.
     */
    private int totalPages = 1;
    /**
     * True from the moment getReplys sends until a type 2 answer or failure arrives; it keeps the
     * scroll listener from requesting the same page twice.
     */
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_details;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
        mTitleBar = (TitleBarLayout) findViewById(R.id.titleBar);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        iv_likeSum = (ImageView) findViewById(R.id.iv_likeSum);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_like = (TextView) findViewById(R.id.tv_like);
        tv_reply_count = (TextView) findViewById(R.id.tv_reply_count);
        et_comment = (EditText) findViewById(R.id.et_comment);
        mTitleBar.setTitle("评论详情");
        mTitleBar.setBackOnClick(this);
        findViewById(R.id.ll_like).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);

        // The "" + prefix turns each value into text, so a null field is shown as the word null.
        replyAdapter = new BGAAdapterViewAdapter<JsonCommentDetails.DataBean.RecordsBean>(this, R.layout.item_reply) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, JsonCommentDetails.DataBean.RecordsBean model) {
                helper.setText(R.id.tv_name, "" + model.userName);
                helper.setText(R.id.tv_content, "" + model.content);
                helper.setText(R.id.tv_time, "" + model.createTime);
            }
        };
        ListView lv_reply = (ListView) findViewById(R.id.lv_reply);
        lv_reply.setAdapter(replyAdapter);
        //滑到底部加载下一页回复
        lv_reply.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires only when the last row is on screen, nothing is in flight and pages
                // remain; totalItemCount > 0 matters because an empty list also gives 0 + 0 == 0.
                // Example: totalPages 3, page 1, user reaches the bottom, so page becomes 2 and is
                // requested; the next time it becomes 3, and after that page < totalPages stops
                // further requests.
                if (!loading && page < totalPages && totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
                    page++;
                    getReplys();
                }
            }
        });
        // Every request body uses this id; if the extra is missing, the "" + id bodies carry the
        // text null.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void getNetworkRequest() {
        // The header and the first reply page are two independent requests whose answers may
        // arrive in either order, since each is routed by its own type code.
        getComment();
        getReplys();
    }

    private String url(String name) {
        return "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + name;
    }

    /**
     * 评论详情
     */
    private void getComment() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", "" + id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        basePresenter.jsonRequesttoHead(this, url(apcommentGet), false, object.toString(), "" + App.getInstance().getToken(), 1);
    }

    /**
     * 回复列表
     */
    private void getReplys() {
        // Set before sending so the scroll listener cannot start another request; page is whatever
        // the caller left it at: 1 at start and after a saved reply, or incremented by the scroll
        // listener.
        loading = true;
        JSONObject object = new JSONObject();
        try {
            object.put("commentId", "" + id);
            object.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        basePresenter.jsonRequesttoHead(this, url(commentReplyLoad), false, object.toString(), "" + App.getInstance().getToken(), 2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_like://点赞评论
                JSONObject like = new JSONObject();
                try {
                    like.put("commentId", id);
                    // Sends 1 when isMyLikes is true and 0 otherwise; isMyLikes is not flipped
                    // here but refreshed by the type 1 reload that a successful answer triggers,
                    // so a second tap before that reload sends the same operation again.
                    like.put("operation", isMyLikes ? 1 : 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                basePresenter.jsonRequesttoHead(this, url(RequestURLTwo.apcommentLike), false, like.toString(), "" + App.getInstance().getToken(), 3);
                break;
            case R.id.tv_send://回复评论
                String content = et_comment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showShortToast("回复内容不能为空!");
                    return;
                }
                JSONObject reply = new JSONObject();
                try {
                    reply.put("commentId", "" + id);
                    reply.put("content", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                basePresenter.jsonRequesttoHead(this, url(RequestURLTwo.commentReplySave), false, reply.toString(), "" + App.getInstance().getToken(), 4);
                break;
        }
    }

    @Override
    public void resultSucess(final int type, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Results that arrive with an empty body, or after the activity began finishing,
                // are dropped.
                if (TextUtils.isEmpty(json) || isFinishing()) {
                    return;
                }
                Gson gson = new Gson();
                if (type == 1) {
                    JsonCommentDetailsThree details = gson.fromJson(json.trim(), JsonCommentDetailsThree.class);
                    if (details.code == 0 && details.data != null) {
                        tv_name.setText("" + details.data.userName);
                        tv_content.setText("" + details.data.content);
                        tv_time.setText("" + details.data.createTime);
                        tv_like.setText("" + details.data.likes);
                        tv_reply_count.setText("全部回复(" + details.data.reply + ")");
                        isMyLikes = details.data.isMyLikes;
                        iv_likeSum.setImageResource(isMyLikes ? R.mipmap.community_sel_three : R.mipmap.community_up_three);
                        tv_like.setTextColor(Color.parseColor(isMyLikes ? "#FF8A5B" : "#9699A6"));
                        if (!TextUtils.isEmpty(details.data.avatar)) {
                            ImageLoader.getInstance().displayImage(details.data.avatar, iv_head, ImageLoadUtils.getRoundnessOptions());
                        }
                    } else {
                        showShortToast("" + details.msg);
                    }
                } else if (type == 2) {
                    JsonCommentDetails replys = gson.fromJson(json.trim(), JsonCommentDetails.class);
                    // Cleared before the code check, so an error answer does not block later
                    // pages.
                    loading = false;
                    if (replys.code == 0 && replys.data != null) {
                        totalPages = replys.data.totalPages;
                        // Page 1 replaces the list (first load, or reload after a new reply);
                        // later pages append. On an error answer page steps back, e.g. from 3 to
                        // 2, so the next scroll asks for page 3 again.
                        if (page == 1) {
                            replyAdapter.setData(replys.data.records);
                        } else {
                            replyAdapter.addMoreData(replys.data.records);
                        }
                    } else {
                        showShortToast("" + replys.msg);
                        if (page > 1) {
                            page--;
                        }
                    }
                } else {
                    // Types 3 and 4 share the plain code/msg answer, and its message is shown
                    // whether or not the action succeeded.
                    JsonfabulousOfMember result = gson.fromJson(json.trim(), JsonfabulousOfMember.class);
                    showShortToast("" + result.getMsg());
                    if (result.getCode() == 0) {
                        // Reloading the comment refreshes the like count, the like state and the
                        // reply count after either action.
                        getComment();
                        if (type == 4) {
                            et_comment.setText("");
                            Utils.hideSoftKeyBoard(et_comment, CommentDetailsActivity.this);
                            // Resetting page to 1 makes getReplys replace the whole list, which
                            // brings in the new reply.
                            page = 1;
                            getReplys();
                            //评论列表刷新回复数
                            EventBus.getDefault().post(new IsCharing("7"));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void resultFailure(final int type, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a failed reply page needs its state repaired: loading is cleared and the
                // page step undone, so the same page can be requested again; other types only show
                // the message.
                if (type == 2) {
                    loading = false;
                    if (page > 1) {
                        page--;
                    }
                }
                showShortToast("" + msg);
            }
        });
    }
}
