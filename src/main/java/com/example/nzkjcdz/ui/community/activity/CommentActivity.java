/*
 * Shows one article's details above its paged comment list, and lets the user comment on the
 * article, reply to a comment, or like and unlike either. Every request goes through one
 * BasePresenter with a numeric tag: 1 for a comment page, 2 for the article details, 3 for any
 * write (comment, reply or like). resultSucess and resultFailure branch on that tag. The fields
 * index and types hold the current page and sort order, and they are shared by the radio group,
 * the refresh listeners, the event handler and the response handlers. Reads send the "topic" extra
 * as the article id. Writes use the id returned in the details reply.
 */
package com.example.nzkjcdz.ui.community.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.community.adapter.CommentAdapter;
import com.example.nzkjcdz.ui.community.adapter.CommunitySubAdapter;
import com.example.nzkjcdz.ui.community.bean.JsonComment;
import com.example.nzkjcdz.ui.community.bean.JsonCommentDetailsTwo;
import com.example.nzkjcdz.ui.community.bean.JsonfabulousOfMember;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.personal.adapter.PersonalPhotoAdapter;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 文章评论列表
 */

public class CommentActivity extends BaseActivity implements BaseView, View.OnTouchListener {

    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.gv_comment)
    GridView gv_comment;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.ll_send_comment)
    LinearLayout ll_send_comment;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_comment_content)
    TextView tv_comment_content;
    @BindView(R.id.tv_likeSum)
    TextView tv_likeSum;
    @BindView(R.id.iv_likeSum)
    ImageView iv_likeSum;
    @BindView(R.id.tv_replyCount)
    TextView tv_replyCount;
    @BindView(R.id.gv_topicTypeName)
    NoScrollGridView gv_topicTypeName;
    @BindView(R.id.gv_photo)
    NoScrollGridView gv_photo;
    @BindView(R.id.rg_comment)
    RadioGroup rg_comment;
    @BindView(R.id.ll_personal)
    LinearLayout ll_personal;

    /**
     * Shared by every request below; each call passes a tag (1, 2 or 3) that resultSucess and
     * resultFailure use to tell the replies apart.
     */
    private BasePresenter basePresenter = new BasePresenter(this,this);


    /**
     * CommentAdapter is built with this same list object, so it is only cleared and appended in
     * place, then the adapter is notified; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<JsonComment.DataBean.RecordsBean> list = new ArrayList<>();
    /**
     * Reused on each details reply and cleared before being refilled, so images from an earlier
     * load never pile up.
     */
    private ArrayList<String> photo_list= new ArrayList<>();
    /**
     * Same reuse rule as photo_list, for the article's topic names.
     */
    private ArrayList<String> topicNames_list= new ArrayList<>();



    private CommentAdapter commentAdapter;
    /**
     * Target of the next submitted text: the article id when commenting on the article, or a
     * comment id when replying. It is set when the input bar is opened and read when the send
     * button is clicked.
     */
    private int id;
    /**
     * Filled only from the details reply (tag 2), so it stays 0 until that reply has been handled.
     */
    private int articleId;//文章id

    /**
     * In submitComments, 0 picks the article comment endpoint and any other value picks the reply
     * endpoint; it is paired with id.
     */
    private int commentType;
    /**
     * Holds the URL of the latest write; submitComments and fabulousOfMemberTwo both overwrite it
     * before every use.
     */
    private String Url;

    /**
     * Sent as "id" in the details request and as "articleId" in the comment page request.
     */
    private String topic;//话题id
    /**
     * Copied from the details reply; it decides whether the article like button sends operation 0
     * (like) or 1 (unlike).
     */
    private boolean isMylikes = false;

    /**
     * 1-based number of the last requested comment page. It is reset to 1 on a sort change, a
     * refresh, a successful write or event "7", raised by load more, and lowered again when a page
     * load fails.
     */
    private int index = 1;
    /**
     * Sort order sent as "type": 0 for rb_newest, 1 for rb_recommend.
     */
    private int types = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }


    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        // Adds the status bar height to the title bar's top margin so it sits below the status
        // bar; for example a top margin of 0 and a bar of 24 px gives 24. The cast needs the title
        // bar's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            int statusBarHeight = getStatusBarHeight(this);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleBar.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + statusBarHeight, layoutParams.rightMargin, layoutParams.bottomMargin);
            mTitleBar.setLayoutParams(layoutParams);
        }
        mTitleBar.setTitle("评论");
        mTitleBar.setBackOnClick(this);

        // onItemListener is a field initialiser, so it already exists when initData runs; the
        // adapter reports row actions back through it.
        commentAdapter = new CommentAdapter(CommentActivity.this, list, onItemListener);
        gv_comment.setAdapter(commentAdapter);
        gv_comment.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The scroll view starts with no touch listener; Comment() adds onTouch and onTouch
        // removes it again once the input bar is dismissed.
        scrollView.setOnTouchListener(null);

        // A sort change restarts at page 1, so the reply clears the list instead of appending to
        // it.
        rg_comment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                index = 1;
                switch (checkedId){
                    case R.id.rb_newest:
                        types = 0;
                        getData(types,index);
                        break;
                    case R.id.rb_recommend:
                        types = 1;
                        getData(types,index);
                        break;
                }
            }
        });


        // Load more stays off until a page reply shows that more pages remain.
        mRefreshLayout.setEnableLoadMore(false);
        // Refresh reloads page 1 in the current sort plus the details; the refresh animation is
        // stopped by the details reply or by a failure.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                index = 1;
                getData(types,index);
                getCommentDetails();
            }
        });
        // The page number is raised before the request; resultFailure lowers it again if this page
        // fails.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                index = index + 1;
                getData(types,index);
            }
        });

        topic = getIntent().getStringExtra("topic");

        // The details request is sent here only when the extra is present.
        if (!TextUtils.isEmpty(topic)){
            getCommentDetails();
        }
    }

    /**
     * Initial load: page 1 sorted newest first, together with the article details.
     */
    @Override
    protected void getNetworkRequest() {
        getData(0,1);
        getCommentDetails();
    }

    /**
     * 装文章详情
     */
    private void getCommentDetails() {

        // Every URL in this class is built the same way: host, port and API prefix from
        // RequestURLTwo, then the endpoint name.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.aparticleGet;

        JSONObject object = new JSONObject();
        try {
            // The id goes out as a string, built by concatenation.
            object.put("id", ""+topic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tag 2 sends the reply to the details branch of resultSucess.
        basePresenter.jsonRequesttoHead(this, url, false, object.toString(),""+ App.getInstance().getToken(),2);
    }

    /**
     * 获取评论列表
     * @param index
     */
    private void getData(int type, int index) {

        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.apcommentLoad;

        JSONObject object = new JSONObject();
        try {
            // For example, the second page of the recommended sort sends page 2 and type 1 with
            // the topic string as articleId.
            object.put("articleId",""+topic);
            object.put("page", index);
            object.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tag 1 sends the reply to the comment list branch.
        basePresenter.jsonRequesttoHead(this, url, false, object.toString(),""+ App.getInstance().getToken(),1);

    }

    /**
     * 监听
     */
    @Override
    @OnClick({R.id.ll_send_comment, R.id.iv_back, R.id.ll_comment, R.id.ll_likeSum})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the input bar and aims it at the article (type 0); the send button later reads
            // id and commentType.
            case R.id.ll_comment://评论
                Comment();
                id = articleId;
                commentType = 0;
                break;
            case R.id.ll_likeSum://点赞文章
                // isMylikes is not flipped here; it only changes when the details reload after a
                // successful write brings back the new state.
                if (!isMylikes){
                    fabulousOfMemberTwo(0,articleId,0);//点赞
                }else {
                    fabulousOfMemberTwo(1, articleId,0);//取消点赞
                }
                break;
            case R.id.ll_send_comment://发布评论
                // Sends the current text to the last target chosen by Comment() and the
                // id/commentType assignments.
                submitComments(et_comment.getText().toString(),id,commentType);
                break;
        }
    }

    /**
     * 点击评论
     */
    private void Comment() {
        // Shows the input bar and its overlay view, opens the keyboard, and installs onTouch so
        // that a tap on the scroll area closes them.
        ll_send_comment.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        Utils.showInput(et_comment, CommentActivity.this);
        scrollView.setOnTouchListener(this);
    }

    /**
     * Row action codes are 1 reply, 2 like or unlike the comment, 3 open its details; the list
     * argument hides the field of the same name and indexes the adapter's rows.
     */
    CommentAdapter.OnItemListener onItemListener = new CommentAdapter.OnItemListener() {
        @Override
        public void OnItemListener(int i, List<JsonComment.DataBean.RecordsBean> list, int item) {
            switch (item){
                case 1://评论
                    Comment();
                    // A reply targets the comment id with commentType 1, which sends it to the
                    // reply endpoint.
                    id = list.get(i).id;
                    commentType = 1;
                    break;
                case 2://点赞评论
                    // Uses the row's own like state; the third argument 1 selects the comment like
                    // endpoint.
                    if (!list.get(i).isMyLikes){
                        fabulousOfMemberTwo(0,list.get(i).id,1);//点赞
                    }else {
                        fabulousOfMemberTwo(1, list.get(i).id,1);//取消点赞
                    }
                    break;
                case 3:
                    Intent intent = new Intent(CommentActivity.this,CommentDetailsActivity.class);
                    // The comment id is passed as a string extra named "id".
                    intent.putExtra("id",""+list.get(i).id);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * 提交评论
     * @param content
     * @param id
     * @param type
     */
    private void submitComments(String content, int id,int type) {

        JSONObject object = new JSONObject();

        // Type 0 posts to the article comment endpoint with articleId; any other type posts to the
        // reply endpoint with commentId. Both carry "content" and use tag 3.
        if (type == 0){
            Url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.apcommentSave;
            try {
                object.put("articleId", "" + id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            Url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.commentReplySave;
            try {
                object.put("commentId", "" + id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            object.put("content", ""+content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Tag 3 is shared with likes, so a successful comment or like is handled the same way.
        basePresenter.jsonRequesttoHead(this, Url, false, object.toString(),""+ App.getInstance().getToken(),3);
    }


    /**
     * 点赞接口
     * @param id
     */
    private void fabulousOfMemberTwo(int type, int id,int types) {

        JSONObject object = new JSONObject();

        // type is the operation (0 like, 1 unlike) and types picks the target: 0 for the article,
        // anything else for a comment. Ids go out as numbers here, not strings.
        if (types == 0){
            Url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.aparticleLike;
            try {
                object.put("articleId", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            Url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.apcommentLike;
            try {
                object.put("commentId", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            object.put("operation", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        basePresenter.jsonRequesttoHead(this, Url, false, object.toString(),""+ App.getInstance().getToken(),3);
    }

    /**
     * Views are only touched inside runOnUiThread, whatever thread delivers the reply.
     */
    @Override
    public void resultSucess(int type, String json) {

        CommentActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    if (mRefreshLayout != null){
                        // A page reply stops only the load-more animation; the refresh animation
                        // is stopped in the tag 2 branch.
                        mRefreshLayout.finishLoadMore();
                    }
                    if (!TextUtils.isEmpty(json)) {
                        JsonComment jsonComment = new Gson().fromJson(json.trim(), new TypeToken<JsonComment>() {}.getType());
                        if (jsonComment.code == 0){
                            // An empty page shows the ll_personal empty view and hides the grid,
                            // on any page number.
                            if (jsonComment.data.records.size() != 0) {

                                // With totalPages 3, replies for pages 1 and 2 keep load more on
                                // and the reply for page 3 turns it off.
                                if (index == jsonComment.data.totalPages){
                                    mRefreshLayout.setEnableLoadMore(false);
                                }else {
                                    mRefreshLayout.setEnableLoadMore(true);
                                }

                                // Page 1 replaces the list; later pages are appended after it.
                                if (index == 1){
                                    list.clear();
                                }

                                for (JsonComment.DataBean.RecordsBean bean:jsonComment.data.records){
                                    list.add(bean);
                                }
                                commentAdapter.notifyDataSetChanged();

                                ll_personal.setVisibility(View.GONE);
                                gv_comment.setVisibility(View.VISIBLE);
                            }else {
                                ll_personal.setVisibility(View.VISIBLE);
                                gv_comment.setVisibility(View.GONE);
                            }
                        }else {
                            showShortToast(""+jsonComment.msg);
                        }
                    }
                } else if (type == 2){
                    if (!TextUtils.isEmpty(json)){
                        JsonCommentDetailsTwo detailsTwo = new Gson().fromJson(json.trim(), new TypeToken<JsonCommentDetailsTwo>() {}.getType());
                        if (detailsTwo.code == 0){
                            tv_name.setText(""+ detailsTwo.data.authorName);
                            tv_time.setText(""+ detailsTwo.data.createTime);
                            tv_comment_content.setText(""+ detailsTwo.data.content);
                            tv_replyCount.setText(""+ detailsTwo.data.comment);
                            tv_likeSum.setText(""+ detailsTwo.data.likes);
                            // The reply supplies the article id used for liking and commenting,
                            // and the current like state.
                            articleId = detailsTwo.data.id;
                            isMylikes = detailsTwo.data.isMyLikes;
                            // The icon and the count colour show whether the current user has
                            // liked the article.
                            if (isMylikes){
                                iv_likeSum.setImageResource(R.mipmap.community_sel_three);
                                tv_likeSum.setTextColor(Color.parseColor("#FF8A5B"));
                            }else {
                                iv_likeSum.setImageResource(R.mipmap.community_up_three);
                                tv_likeSum.setTextColor(Color.parseColor("#9699A6"));
                            }

                            String imgUrl = detailsTwo.data.avatar;
                            // The avatar is loaded only when a URL is given; otherwise iv_head
                            // keeps whatever it showed before.
                            if (!TextUtils.isEmpty(imgUrl)) {
                                ImageLoader.getInstance().displayImage(imgUrl, iv_head, ImageLoadUtils.getRoundnessOptions());
                            }

                            photo_list.clear();
                            if (detailsTwo.data.images != null && detailsTwo.data.images.size()!=0){
                                photo_list.addAll(detailsTwo.data.images);
                            }

                            // A new adapter is created and bound only when there are photos; the
                            // topic grid below follows the same rule.
                            if (photo_list.size() != 0) {
                                PersonalPhotoAdapter photoAdapter = new PersonalPhotoAdapter(App.getInstance(),R.layout.item_personal_photo);
                                gv_photo.setAdapter(photoAdapter);
                                photoAdapter.setData(photo_list);
                                photoAdapter.notifyDataSetChanged();
                            }
                            topicNames_list.clear();
                            if (detailsTwo.data.topicNames != null && detailsTwo.data.topicNames.size()!=0){
                                topicNames_list.addAll(detailsTwo.data.topicNames);
                            }
                            if (topicNames_list.size()!=0){
                                CommunitySubAdapter subAdapter = new CommunitySubAdapter(App.getInstance(),R.layout.item_sub_comment);
                                gv_topicTypeName.setAdapter(subAdapter);
                                subAdapter.setData(topicNames_list);
                                subAdapter.notifyDataSetChanged();
                            }
                        }else {
                            showShortToast(""+detailsTwo.msg);
                        }
                    }
                    // Runs for every details reply, even an empty one, so a pull-to-refresh always
                    // ends here.
                    if (mRefreshLayout != null){
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                } else if (type == 3) {
                    // On code 0 it reloads the details and page 1, shows the server message, posts
                    // event "6", clears the input and hides the keyboard; the input bar itself
                    // stays visible. Parse errors are caught and only printed.
                    try {
                        if (!TextUtils.isEmpty(json)) {
                            JsonfabulousOfMember fabulousOfMember = new Gson().fromJson(json.trim().toString(), new TypeToken<JsonfabulousOfMember>() {
                            }.getType());
                            if (fabulousOfMember.getCode() == 0) {
                                getCommentDetails();
                                index = 1;
                                getData(types,index);
                                showShortToast("" + fabulousOfMember.getMsg());
                                // This class only reacts to "7", so its own "6" event never starts
                                // another reload here.
                                EventBus.getDefault().post(new IsCharing("6"));
                                et_comment.setText("");
                                Utils.hideSoftKeyBoard(et_comment,CommentActivity.this);
                            } else {
                                showShortToast("" + fabulousOfMember.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * If comment page 3 fails, index goes from 3 to 2 and the next load more asks for page 3
     * again; page 1 is never lowered. finishRefresh(false) marks the refresh as failed.
     */
    @Override
    public void resultFailure(int type, String msg) {

        CommentActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1 && index > 1) {
                    index = index - 1;
                }
                showShortToast("" + msg);
                if (mRefreshLayout != null){
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
    }

    /**
     * Event "7" reloads only page 1 of the comment list in the current sort; the article details
     * are left as they are.
     */
    @Subscribe
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onEventMainThread(IsCharing event) {
        if (event.getMsg().equals("7")) {
            //更新评论列表
            Utils.out("", "收到刷新回复评论列表通知!");
            index = 1;
            getData(types,index);
        }
    }

    /**
     * 所监听view的touch事件
     *
     * @param v     当前view
     * @param event 当前touch的事件对象
     * @return 是否处理该事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // getTop is measured in the parent's coordinates while getY is relative to the scroll
        // view. For example, with top 200 a finger lifted at y 350 closes the input and one lifted
        // at y 150 does not.
        int top = scrollView.getTop();//滚动区域顶部坐标
        int y = (int) event.getY();//实时记录当前坐标
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y > top) {//抬起位置在滚动区域顶部以下时收起输入框
                Utils.hideSoftKeyBoard(et_comment,CommentActivity.this);
                scrollView.setOnTouchListener(null);//移除触摸监听
                ll_send_comment.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
        }
        // Returning true consumes every touch while this listener is set, so the scroll view does
        // not scroll until the input bar is closed.
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
