/*
 * Shows a station's comments in a paged, pull-to-refresh list and lets the user like or reply to a
 * comment or open its author icon or photos full screen. initData wires the adapter and refresh
 * callbacks, getNetworkRequest starts the first getDatas, and each response updates page, maxIndex
 * and mList, the list handed to the adapter. An item click stores the chosen item in comments, and
 * the like and reply requests read that field when they are built and again in their responses.
 * Successful likes and replies patch that item locally instead of reloading.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.http.okhttp.OkHttpClientManager;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.other.activity.LookBigPictureActivity;
import com.example.nzkjcdz.ui.site.adapter.CommentAdpter;
import com.example.nzkjcdz.ui.site.bean.CommentInfo;
import com.example.nzkjcdz.utils.CommentDialog;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommentFragment extends BaseFragment implements BGAOnItemChildClickListener  {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_big)
    LinearLayout ll_big;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    private String siteId;

    private CommentAdpter mAdapter;


    /**
     * 1-based page to request next; refresh resets it to 1 and load-more increments it before
     * calling getDatas.
     */
    private int page=1;//当前页数
    /**
     * Total page count from the last successful response, compared with page to decide whether
     * load-more stays enabled.
     */
    private int maxIndex=1;
    //初始化数据集合
    private List<CommentInfo.Comments> mList =new ArrayList<>();;
    private Button mBtnSubmit;
    private EditText mEtContent;
    /**
     * Comment chosen by the last item click; fabulousOfMember and commitSubComment take the
     * request id from it and update it afterwards, so it must be set before either runs.
     */
    private CommentInfo.Comments comments;
    /**
     * Dismissed after a successful reply if it is showing.
     */
    public PopupWindow mPopupWindow;
    CommentDialog dialog;

    /**
     * Plain view clicks are ignored; clicks inside list rows arrive through onItemChildClick.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initData() {
        // The station id comes from the hosting activity's siteId extra and is sent as stationId
        // in every page request.
        siteId = getActivity().getIntent().getStringExtra("siteId");
        //1.初始化适配器
        mAdapter = new CommentAdpter(recyclerView, R.layout.item_comment);
        // Clicks on child views inside each row are routed to onItemChildClick below.
        mAdapter.setOnItemChildClickListener(this);
        //2.设置RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        //3.设置刷新加载事件

        refreshLayout.setEnableLoadMore(false);
        // Load-more starts disabled and is switched on only by a response that reports pages left;
        // refresh restarts at page 1 so its response clears mList before adding.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                getDatas();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request is sent, so the response for page N appends
                // to what mList already holds.
                page=page+1;
                getDatas();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        getDatas();
    }

    /**
     * 查询评论
     */
    private void getDatas() {

        JsonObject o = new JsonObject();
        o.addProperty("stationId",siteId);
        o.addProperty("page",page);//页数
        // The request is sent with or without a token; the token is added only when one exists.
        if(App.getInstance().getToken()!=null){
            o.addProperty("token",App.getInstance().getToken());
        }

        HttpSocket socket = new HttpSocket();

        socket.setContentJson(o.toString())
                .setInterfaceName(RequestURL.queryStationCommentDatil)

                .setPostCallback(new HttpSocket.SocketPostCallback() {

                    @Override
                    public void onPostFailure() {
                        Utils.out("查询评论失败","");
                        // The no-argument calls end the refresh and load animations; the false
                        // forms also report both as failed to the layout. The null check covers
                        // the view being gone when the callback arrives.
                        if (refreshLayout!=null){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("查询评论成功",response);

                        try {
                            // Parse errors and any other exception are caught below, and finally
                            // still ends the refresh and load states.
                            CommentInfo info = new Gson().fromJson(response,CommentInfo.class);
                            int failReason = info.failReason;
                            if (failReason==0){
                                // Example: totalPage 3 — pages 1 and 2 leave load-more enabled,
                                // page 3 disables it, so no request asks for page 4.
                                maxIndex = info.totalPage;
                                if (page == maxIndex ) {
                                    refreshLayout.setEnableLoadMore(false);
                                }else {
                                    refreshLayout.setEnableLoadMore(true);
                                }

                                // Only the first page replaces the list; later pages append,
                                // keeping earlier pages visible.
                                if (page==1){
                                    mList.clear();
                                }
                                if (info.comments!=null) {
                                    mList.addAll(info.comments);
                                }
                            }
                            // This check runs whatever failReason was, so the empty prompt follows
                            // mList as it stands.
                            if (mList==null||mList.size()==0){
                                tv_prompt.setVisibility(View.VISIBLE);
                            }else {
                                tv_prompt.setVisibility(View.GONE);
                            }
                            mAdapter. setData(mList);

                        } catch (Exception e) {

                            e.printStackTrace();

                        } finally{

                            if (refreshLayout!=null){
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }

                        }

                    }

                })
                .star(socket);

    }

    /**
     * 条目中子控件的点击事件监听
     * @param parent
     * @param childView
     * @param position
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

        // position indexes mList, the list last given to the adapter.
        switch (childView.getId()){

            case R.id.iv_comment:
            case R.id.tv_comment:

                // Replying needs a token; without one the login screen opens and comments is left
                // unchanged.
                if(App.getInstance().getToken()!=null){
                    comments =mList.get(position);
                    showPOpView();
                }else {
                    startActivity(new Intent(App.getInstance(), LoginActivity.class));
                }
                break;

            case R.id.iv_head:

                // The head icon opens as a one-element URL list; a null or empty icon path opens
                // nothing.
                comments =mList.get(position);
                String iconUrl = comments.iconUrl;

                if (iconUrl != null && !iconUrl.equals("")){
                    ArrayList<String> strings = new ArrayList<>();
                    String photo = "http://" + RequestURL.URL + iconUrl;
                    strings.add(photo);
                    Intent intent = new Intent(App.getInstance(), LookBigPictureActivity.class);
                    intent.putStringArrayListExtra("image_urls", strings);
                    intent.putExtra("image_index",1);
                    startActivity(intent);
                }

                break;
            // The three photo cases build the same URL list from every photo of the comment and
            // differ only in image_index, 0, 1 or 2, the photo tapped.
            case R.id.iv_comment_pto1:

                comments =mList.get(position);
                List<String> photos =  comments.photos;
                ArrayList<String> strings1 = new ArrayList<>();
                for (String s : photos) {
                    String photo = "http://" + RequestURL.URL + s;
                    strings1.add(photo);
                }

                Intent intent1 = new Intent(App.getInstance(), LookBigPictureActivity.class);
                intent1.putStringArrayListExtra("image_urls", strings1);
                intent1.putExtra("image_index",0);
                startActivity(intent1);

                break;
            case R.id.iv_comment_pto2:
                comments =mList.get(position);
                List<String> photos1 =  comments.photos;
                ArrayList<String> strings2 = new ArrayList<>();
                for (String s : photos1) {
                    String photo = "http://" + RequestURL.URL + s;
                    strings2.add(photo);
                }

                Intent intent2 = new Intent(App.getInstance(), LookBigPictureActivity.class);
                intent2.putStringArrayListExtra("image_urls", strings2);
                intent2.putExtra("image_index",1);
                startActivity(intent2);

                break;
            case R.id.iv_comment_pto3:
                comments =mList.get(position);
                List<String> photos2 =  comments.photos;
                ArrayList<String> strings3 = new ArrayList<>();
                for (String s : photos2) {
                    String photo = "http://" + RequestURL.URL + s;
                    strings3.add(photo);
                }

                Intent intent3 = new Intent(App.getInstance(), LookBigPictureActivity.class);
                intent3.putStringArrayListExtra("image_urls", strings3);
                intent3.putExtra("image_index",2);
                startActivity(intent3);

                break;
            case R.id.ll_likeSum:

                // A like is sent only with a token and only if the item is not already marked
                // praised, so tapping again after a success does nothing.
                if(App.getInstance().getToken()!=null){
                    comments =mList.get(position);

                    boolean ispraise = comments.ispraise;
                    if (!ispraise) {
                        fabulousOfMember();
                    }
                }else {
                    startActivity(new Intent(App.getInstance(), LoginActivity.class));
                }
                break;

        }

    }

    /**
     * 评论点赞
     */
    private void fabulousOfMemberTwo() {

        // Likes the selected comment through OkHttp, sending commentId in the body and the token
        // as a header value. Failure is reported on the UI thread; success only logs and hides the
        // progress, leaving the item's like state and count untouched.
        LoadUtils.showWaitProgress(getContext(), "");
        // The endpoint is assembled from the RequestURLTwo host, port, API prefix and path.
        String interfaceName = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.fabulousOfMember;
        Map map0 = new HashMap<>();
        map0.put("commentId",comments.id);
        String token = App.getInstance().getToken();
        OkHttpClientManager.getInstance();
        OkHttpClientManager.PostforHeader(interfaceName, token+"" ,  map0, new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException exception) {

                // The toast and progress dismissal go through runOnUiThread, since Android view
                // work must happen on the main thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }
                });
            }

            @Override
            public void onSuccess(String data, long time) throws IOException {
                Utils.out("点赞成功!", data);
                LoadUtils.dissmissWaitProgress();

            }
        });
    }


    /**
     * 评论点赞
     */
    private void fabulousOfMember() {

        // Likes the comment held in comments over HttpSocket, sending its id, a type value and the
        // token.
        LoadUtils.showWaitProgress(getActivity(), "");
        JsonObject o = new JsonObject();
        o.addProperty("id",comments.id);
        o.addProperty("type","评论");
        o.addProperty("token",App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();

        socket.setInterfaceName(RequestURL.fabulousOfMember)

                .setContentJson(o.toString())

                .setPostCallback(new HttpSocket.SocketPostCallback() {

                    @Override
                    public void onPostFailure() {
                        Utils.out("评论点赞失败","");
                        showToast("连接失败,请稍后再试!");
                        LoadUtils.dissmissWaitProgress();
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("评论点赞成功",response);
                        LoadUtils.dissmissWaitProgress();
                        try {

                            // Only failReason is read; a missing key throws and is caught below,
                            // leaving the item unchanged.
                            JSONObject jsonObject = new JSONObject(response);
                            int failReason = jsonObject.getInt("failReason");

                            // On success the item is marked praised and its count raised locally,
                            // e.g. praisenum 4 becomes 5, and the adapter redraws without a new
                            // query.
                            if (failReason==0){
                                comments.ispraise=true;
                                comments.praisenum=comments.praisenum+1;
                                mAdapter.notifyDataSetChangedWrapper();
                            }else if(failReason==40102){
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            }else {
                                showToast("点赞失败,请稍后再试!");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                })
                .star(socket);


    }

    /**
     * 显示评论框
     */
    private void showPOpView() {

        // A new CommentDialog is created per call and replaces the dialog field, which
        // commitSubComment dismisses on success; the dismiss listener hands the dialog's text to
        // commitSubComment.
        FragmentManager fm = getFragmentManager();
        dialog = new CommentDialog();
        dialog.show(fm,"commentDialog");
        dialog. setDismissListener(new CommentDialog.DismissListener() {
            @Override
            public void onDismissComplete(String str) {

                commitSubComment(str);

            }
        });

    }
    /**
     * Posts str as a reply to the comment held in comments, and on success adds it to that item's
     * replies without reloading.
     */
    private void commitSubComment(final String str) {
        // Empty or null text stops here with a toast, before any progress or request.
        if (TextUtils.isEmpty(str)) {
            showToast("请输入评论内容");
            return;
        }
        // Without a token the login screen opens and nothing is sent.
        if (TextUtils.isEmpty(App.getInstance().getToken())) {
            showToast("您当前暂未登录");
            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
            startActivity(intent);
            return;
        }
        LoadUtils.showWaitProgress(getActivity(), "正在发表评论,请稍后...");
        JsonObject o = new JsonObject();
        o.addProperty("commentId",comments.id);
        o.addProperty("content",str);
        o.addProperty("token",App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();

        socket.setInterfaceName(RequestURL.reply)

                .setContentJson(o.toString())

                .setPostCallback(new HttpSocket.SocketPostCallback() {

                    @Override
                    public void onPostFailure() {
                        Utils.out("发布子评论失败","");
                        showToast("连接失败,请稍后再试!");
                        LoadUtils.dissmissWaitProgress();
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("发布子评论成功",response);
                        LoadUtils.dissmissWaitProgress();
                        try {

                            // Only failReason is read; a missing key or malformed body throws and
                            // is caught below, so no reply is added.
                            JSONObject jsonObject = new JSONObject(response);
                            int failReason = jsonObject.getInt("failReason");

                            if (failReason==0){

                                // The comment dialog and any showing popup are closed only after
                                // the server accepts the reply.
                                if (dialog!=null){
                                    dialog.dismiss();
                                }

                                showToast("评论成功!");
                                if (mPopupWindow != null && mPopupWindow.isShowing()){
                                    mPopupWindow.dismiss();
                                }

                                // The reply goes first in the item's replyList; the name falls
                                // back to memberno when memberName is null, e.g. memberName null
                                // and memberno 1001 shows 1001.
                                CommentInfo.Comments.ReplyList replyList = new CommentInfo.Comments.ReplyList();
                                replyList.content=str;

                                String memberName = App.getInstance().getLoginInfo().memberName;
                                String memberno = App.getInstance().getLoginInfo().memberno;
                                replyList.memberName =(memberName==null?memberno:memberName);

                                comments.replyList.add(0,replyList);

                                if (mAdapter!=null){
                                    mAdapter.notifyDataSetChanged();
                                }

                            }else if (failReason==40102){
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            }else {
                                showToast("评论失败,请稍后再试!");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                })
                .star(socket);


    }

}
