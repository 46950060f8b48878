/*
 * Shows a paged, pull-to-refresh feed of community posts and lets the user sort or filter it by
 * topic, like or unlike a post, open a post's comments or start a new post. Every server call goes
 * through basePresenter with an integer request code: 1 for topic labels, 2 for a feed page, 3 for
 * a like toggle. Replies come back to resultSucess or resultFailure, which switch to the UI thread
 * and branch on that code. The fields page, mode, topicId and isRefresh are shared state: callers
 * set them before getDatas, and the reply handler reads them again to replace or append.
 */
package com.example.nzkjcdz.ui.community.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.community.activity.CommentActivity;
import com.example.nzkjcdz.ui.community.activity.NewPostActivity;
import com.example.nzkjcdz.ui.community.adapter.AddLabelAdapter;
import com.example.nzkjcdz.ui.community.adapter.CommunityAdapter;
import com.example.nzkjcdz.ui.community.bean.CommunityInfo;
import com.example.nzkjcdz.ui.community.bean.JsonAddLabel;
import com.example.nzkjcdz.ui.community.bean.JsonfabulousOfMember;
import com.example.nzkjcdz.ui.community.bean.TypeInfo;
import com.example.nzkjcdz.ui.community.event.NewPostEvent;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityFragment extends BaseFragment implements BGAOnRVItemClickListener,BGAOnItemChildClickListener,
        BaseView{
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.iv_release)
    ImageView iv_release;
    @BindView(R.id.rg_comment)
    RadioGroup rg_comment;
    @BindView(R.id.rb_recommend)
    RadioButton rb_recommend;
    @BindView(R.id.rb_newest)
    RadioButton rb_newest;
    @BindView(R.id.rb_site_comment)
    RadioButton rb_site_comment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Sort value sent as "type" in the feed request: 0 for the newest tab, 1 for recommend, and 3
     * once the topic button has been pressed.
     */
    private int mode=0;
    /**
     * Page number of the feed, starting at 1. Load-more raises it, resultFailure rolls it back
     * after a failed load-more, and every full reload resets it to 1.
     */
    private int page=1;
    /**
     * Topic filter sent with each feed request. It starts at 0 and is set only from the label
     * picked in the popup, so the tabs keep whatever topic was last chosen.
     */
    private int topicId=0;
    /**
     * Last totalPages reported by the server; compared with page to switch load-more off on the
     * final page.
     */
    private int maxIndex =1;
    /**
     * True when the next feed reply should replace topicLists, false when it should be appended.
     * It must be set before getDatas because the reply handler reads it only when the answer
     * arrives.
     */
    private boolean isRefresh=true;
    private CommunityAdapter adapter;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    /**
     * Backing list handed to the adapter, so the positions reported by item-child clicks index
     * straight into it.
     */
    private ArrayList<CommunityInfo.DataBean.RecordsBean>topicLists=new ArrayList<>();
    /**
     * Post picked by the most recent like click.
     */
    CommunityInfo.DataBean.RecordsBean topicList;
    private ArrayList<TypeInfo.DataBean.ThemeTypeListBean>typeList=new ArrayList<>();
    private String topicTypeName;
    private BasePresenter basePresenter = new BasePresenter(getContext(),this);
    /**
     * Topic labels filled by the request-1 reply and shared with addLabelAdapter, so appending to
     * this list and notifying is enough to update the popup.
     */
    private List<JsonAddLabel.DataBean> list = new ArrayList<JsonAddLabel.DataBean>();
    private PopupWindow popupWindow;
    private AddLabelAdapter addLabelAdapter;
    @BindView(R.id.rtl)
    RelativeLayout rtl;
    /**
     * Registers for EventBus first so onNewPostEvent and onEventMainThread can receive events;
     * onDestroyView undoes this. Pull-down resets to page 1 and replaces the list, while pull-up
     * advances page and appends.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        titleBar.setTitle("社区");
        adapter = new CommunityAdapter(recyclerView, R.layout.item_community);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        TypeInfo.DataBean.ThemeTypeListBean themeTypeListBean=new TypeInfo.DataBean.ThemeTypeListBean();
        themeTypeListBean.id=-1;
        themeTypeListBean.name="全部类型";
        themeTypeListBean.isChecked=true;
        typeList.add(themeTypeListBean);
        // 下拉加载回掉，刷新数据
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                page = 1;
                getDatas();
            }

        });
        //上来加载执行回调
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {


            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                page++;
                getDatas();
            }
        });
        // Created once and reused by every popup that showSortPopup builds, so selection flags in
        // list carry over between openings.
        addLabelAdapter=new AddLabelAdapter(getActivity(),list,1);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find;
    }
    //标签数据
    private void getTypeDatasTwo() {
        // The body is an empty JSON object, and request code 1 routes the reply to the label
        // branch of resultSucess.
        String url = "http://"+RequestURLTwo.new_Url+":"+RequestURLTwo.new_Port+RequestURLTwo.API+RequestURLTwo.topicAll;
        JSONObject jsonObject = new JSONObject();
        basePresenter.jsonRequest(getContext(),url,false,""+jsonObject.toString(),1);
    }


    /**
     * Starts the first feed page and the topic labels as two independent requests; their replies
     * may arrive in either order.
     */
    @Override
    protected void getNetworkRequest() {
        getDatas();
        getTypeDatasTwo();

    }
    //获取主页面数据接口
    private void getDatas() {
        // Sends one feed page request built from the current page, topicId and mode. It never
        // touches topicLists itself, so callers must set page and isRefresh first. A non-empty
        // token goes along through jsonRequesttoHead; a null or empty one sends the request
        // without it. Request code 2 sends the reply to the feed branch.
        String url = "http://"+RequestURLTwo.new_Url+":"+RequestURLTwo.new_Port+RequestURLTwo.API+RequestURLTwo.aparticleLoad;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page",page);
            jsonObject.put("topicId",topicId);
            jsonObject.put("type",mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String token = App.getInstance().getToken();
        if (TextUtils.isEmpty(token)){
            //无token请求
            basePresenter.jsonRequest(getContext(),url,false,jsonObject.toString(),2);
        }else {
            //有token请求
            basePresenter.jsonRequesttoHead(getContext(),url,false,jsonObject.toString(),token,2);
        }
    }
    /**
     * Both tab buttons restart at page 1 with a new mode. The topic button only opens the popup
     * and sets mode to 3, and the feed reloads only when a label is chosen there. Posting needs a
     * non-null token; otherwise the login screen opens.
     */
    @OnClick({R.id.rb_recommend,R.id.rb_newest,R.id.rb_site_comment,R.id.iv_release})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_recommend:
                //推荐数据接口
                isRefresh=true;
                page=1;
                mode=1;
                getDatas();
                break;
            case R.id.rb_newest:
                isRefresh=true;
                page=1;
                mode=0;
                getDatas();
                break;
            case R.id.rb_site_comment:
                showSortPopup();
                mode=3;
                break;
            case R.id.iv_release:
                if(App.getInstance().getToken()!=null){
                    startActivity(new Intent(getActivity(),NewPostActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }
    /**
     * Builds a fresh full-screen, focusable popup on every opening, backed by the shared
     * addLabelAdapter. Choosing a label clears every other selection, shows that label's name on
     * the topic button, closes the popup and reloads page 1 filtered by the label's id.
     */
    private void showSortPopup(){

        //加载弹出框的布局
        View view = View.inflate(getActivity(), R.layout.view_list_sort, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //点击屏幕，窗口消失
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Together with the background drawable set above, this lets a touch outside the content
        // dismiss the popup.
        popupWindow.setOutsideTouchable(true);
        ListView listView=view.findViewById(R.id.listView);
        LinearLayout linearLayout=view.findViewById(R.id.ll_main);
        listView.setAdapter(addLabelAdapter);
        //点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //点击要选中并且获取当前item的名称，进行保存，又要能再次选中
                for(JsonAddLabel.DataBean bean:list){
                    bean.isSelected=false;
                }
                list.get(i).isSelected=true;
                if (list.get(i).isSelected ){
                    topicTypeName=list.get(i).name;
                    rb_site_comment.setText(topicTypeName);
                }
                addLabelAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                isRefresh=true;
                page=1;
                // topicId is set before getDatas so the new filter goes out with this very
                // request.
                topicId=list.get(i).id;
                getDatas();

            }
        });
        //背景蒙版点击事件
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // On API 24 and above the height is cut to the space below rg_comment. For example, a 1920
        // px screen with rg_comment ending at 400 px gives h = 1520.
        if (Build.VERSION.SDK_INT>=24){ //判断当前API是否不低于24
            //动态获取屏幕高度，设置popupwindow高度
            Rect rect = new Rect();
            rg_comment.getGlobalVisibleRect(rect);
            int h = rg_comment.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(rg_comment,250,150);
        }else {
            // Below API 24 the popup keeps the full-screen height given in its constructor and
            // sits directly under rg_comment.
            popupWindow.showAsDropDown(rg_comment,0,0);
        }

    }

    /**
     * 项目的点击事件
     * @param parent
     * @param itemView
     * @param position
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    /**
     * 里面控件的点击事件
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // position indexes topicLists, which stays in step with the adapter because every feed
        // reply passes topicLists to setData. A like click sends operation 0 when the post is not
        // liked yet and 1 when it is. A comment click passes the post id as the string extra
        // "topic".
        switch (childView.getId()){
            case R.id.ll_likeSum:
            case R.id.iv_likeSum:
                if(App.getInstance().getToken()==null){
                    startActivity(new Intent(App.getInstance(), LoginActivity.class));
                }else {
                    topicList = topicLists.get(position);//获取当前点赞的喜欢
                    if (!topicList.isMyLikes){
                        fabulousOfMemberTwo(0,topicList.id);
                    }else {
                        fabulousOfMemberTwo(1,topicList.id);
                    }
                }
                break;
            case R.id.ll_comment:
            case R.id.ll_main_comment://主页面评论总数点击评论
                if(App.getInstance().getToken()==null){
                    startActivity(new Intent(App.getInstance(), LoginActivity.class));
                }else {
                    Intent intent = new Intent(getContext(), CommentActivity.class);
                    intent.putExtra("topic",""+topicLists.get(position).id);
                    startActivity(intent);
                }
                break;
        }
    }
    //我的喜欢接口
    private void fabulousOfMemberTwo(int operation,int articleId){
        // Request code 3 routes the reply to the like branch, which reloads the whole first page
        // instead of editing just this post.
        final String url = "http://"+RequestURLTwo.new_Url+":"+RequestURLTwo.new_Port+RequestURLTwo.API+RequestURLTwo.aparticleLike;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("articleId",articleId);//文章id
            jsonObject.put("operation",operation);//0:点赞 1:取消
        } catch (JSONException e) {
            e.printStackTrace();
        }
        basePresenter.jsonRequesttoHead(getActivity(),url,false,jsonObject.toString(),""+App.getInstance().getToken(),3);
    }



    /**
     * Pairs with the register in initData so no events reach a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * After a new post is published, reloads page 1 in newest mode and checks the newest tab so
     * the tabs match the request; topicId is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostEvent(NewPostEvent event) {
        if (event.isNewPost()) {
            isRefresh=true;
            page=1;
            mode=0;
            getDatas();
            rg_comment.check(R.id.rb_newest);
        }
    }
    /**
     * Drops the reply if the fragment is no longer attached to an activity; otherwise handles it
     * on the UI thread, since it touches views and lists.
     */
    @Override
    public void resultSucess(final int type, final String json) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(type == 1){
                    if (!TextUtils.isEmpty(json)){
                        Gson gson = new Gson();
                        // Labels are appended rather than replaced, so each request-1 reply adds
                        // its entries to list.
                        JsonAddLabel info = gson.fromJson(json.trim().toString(),new TypeToken<JsonAddLabel>(){}.getType());
                        if (info.code==0){
                            if (info.data.size()!=0){
                                for (JsonAddLabel.DataBean labelDec: info.data) {
                                         //添加值
                                    list.add(labelDec);
                                }
                                addLabelAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else if (type == 2) {
                    if (!TextUtils.isEmpty(json)){
                        try {
                            Gson gson = new Gson();
                            CommunityInfo info = gson.fromJson(json,CommunityInfo.class);
                            if (info.code==0) {
                                // The list is cleared only after a code-0 reply, so a refresh that
                                // returns an error code keeps the old items on screen.
                                if (isRefresh){
                                     topicLists.clear();
                                }
                                // Example: with totalPages 3, page 3 disables load-more while page
                                // 2 keeps it on. A reply with totalPages 0 while page is 1 leaves
                                // load-more enabled.
                                maxIndex = info.data.totalPages;
                                if (page == maxIndex){
                                    mRefreshLayout.setEnableLoadMore(false);
                                }else {
                                    mRefreshLayout.setEnableLoadMore(true);
                                }
                                // Whether the empty view shows depends only on the first page's
                                // records; appended pages never change it.
                                if (isRefresh){
                                    if (info.data.records!=null && info.data.records.size()!=0){
                                        rl_comment.setVisibility(View.GONE);
                                    }else {
                                        rl_comment.setVisibility(View.VISIBLE);
                                    }
                                }
                                // If records is null, addAll throws; the catch below logs it, and
                                // the finally block still stops the spinners.
                                topicLists.addAll(info.data.records);
                            }
                            // Runs for any parsed reply, including a non-zero code, so the adapter
                            // always reflects the current topicLists.
                            adapter.setData(topicLists);

                        }  catch (Exception e) {
                            e.printStackTrace();
                        }finally {
                            // Stops both the refresh and the load-more indicator, whichever
                            // gesture started the request.
                            if (mRefreshLayout!=null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }
                        }

                    }

                } else if (type == 3) {
                    try {
                        if (!TextUtils.isEmpty(json)){
                            Gson gson = new Gson();
                            JsonfabulousOfMember info = gson.fromJson(json.trim().toString(),new TypeToken<JsonfabulousOfMember>(){}.getType());
                            // On success the feed reloads from page 1, so the like count and
                            // isMyLikes come fresh from the server; the server's message is shown
                            // either way.
                            if (info.getCode()==0) {
                                isRefresh=true;
                                page=1;
                                getDatas();
                                showToast(""+info.getMsg());
                            } else {
                                showToast(""+info.getMsg());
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
     * Only feed failures (code 2) are handled; failed label and like requests are ignored here.
     */
    @Override
    public void resultFailure(final int type, String json) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type ==2){
                    // Undoes the increment from onLoadMore: if page 3 failed, page goes back to 2,
                    // so the next load-more asks for page 3 again.
                    if (!isRefresh && page > 1) {
                        page--;
                    }
                    if (mRefreshLayout!=null){
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // The false arguments mark the refresh and load-more as unsuccessful in
                        // SmartRefreshLayout.
                        mRefreshLayout.finishLoadMore(false);
                        mRefreshLayout.finishRefresh(false);
                    }
                    // The empty view shows only when nothing was loaded before, so a failed
                    // refresh over existing items keeps them visible.
                    if (topicLists==null || topicLists.size()==0){
                        rl_comment.setVisibility(View.VISIBLE);
                    }else{
                        rl_comment.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    //接收通知刷新社区数据
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Subscribe
    public void onEventMainThread(final IsCharing event) {
        //6为刷新社区数据
        String msg = event.getMsg();
        // Reloads page 1 with the current mode and topic; IsCharing events with any other message
        // are ignored here.
        if(msg.equals("6")){
            Utils.out("","收到刷新社区的通知!");
            isRefresh=true;
            page=1;
            getDatas();
        }
    }
    /**
     * Drops the presenter reference once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(basePresenter !=null)
            basePresenter =null;
        EventBus.getDefault().unregister(this);
    }

}
