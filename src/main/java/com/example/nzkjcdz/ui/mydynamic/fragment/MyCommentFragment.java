/*
 * Shows a paged list of comment-type dynamics with pull-to-refresh and load-more. initData
 * attaches the adapter and refresh listeners, and getNetworkRequest shows a wait dialog before
 * fetching the first page. getComment posts the page number and a type filter, and its response is
 * parsed on the UI thread by showComments. showComments either replaces or extends mList and hands
 * it to the adapter. The listeners set page and isRefresh before each request, and showComments
 * reads them to decide between clearing and appending. Tapping a photo opens a viewer over all
 * photos of that comment.
 */
package com.example.nzkjcdz.ui.mydynamic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.http.okhttp.OkHttpClientManager;
import com.example.nzkjcdz.ui.mydynamic.adapter.MyCommentAdpter;
import com.example.nzkjcdz.ui.mydynamic.bean.MyCommentInfo;
import com.example.nzkjcdz.ui.other.activity.LookBigPictureActivity;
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

public class MyCommentFragment extends BaseFragment implements BGAOnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private MyCommentAdpter myCommentAdpter;
    /**
     * Holds every loaded page in order. It is the list given to the adapter, and onItemChildClick
     * indexes into it by position.
     */
    private List<MyCommentInfo.Comments> mList = new ArrayList<>();
    /**
     * The 1-based page number sent with each request. It is reset to 1 on refresh and incremented
     * on load-more.
     */
    private int page = 1;
    /**
     * True when the next response should replace mList, false when it should be appended.
     */
    private boolean isRefresh = true;
    /**
     * totalPage from the last successful response; load-more is turned off once page equals it.
     */
    private int maxIndex = 1;
    /**
     * Set to the tapped comment before its photos are opened.
     */
    private MyCommentInfo.Comments comments;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_comment;
    }

    @Override
    protected void initData() {
        // The adapter is created and attached here, before any listener can start a load, because
        // showComments calls setData on it.
        myCommentAdpter = new MyCommentAdpter(recyclerView, R.layout.item_mycomments);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(myCommentAdpter);
        myCommentAdpter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and marks the coming response to replace the
                // list.
                isRefresh = true;
                page = 1;
                getComment();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Load-more asks for the next page. For example, after page 2 has loaded, page
                // becomes 3 and that result is appended.
                page++;
                getComment();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        // isRefresh starts true and page starts at 1, so the first response replaces the list.
        LoadUtils.showWaitProgress(getActivity(), "");
        getComment();
    }

    private void getComment() {
        // The endpoint is built from the new host and port constants. The body carries a fixed
        // type value and the current page, and the token is passed separately to PostforHeader.
        String url = "http://"+RequestURL.new_Url+":"+RequestURL.new_Port+"/api-service/api/queryMyDynamics";
        Map<String, Object> map = new HashMap<>();
        map.put("mdynamicsType","评论");
        map.put("page", page);
        OkHttpClientManager.getInstance().PostforHeader(url, App.getInstance().getToken(), map, new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
                // The failure callback posts to the UI thread. getActivity() is null once the
                // fragment is detached, and then nothing is posted.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadUtils.dissmissWaitProgress();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishLoadMore(false);
                            refreshLayout.finishRefresh(false);
                        }
                        showToast("连接失败,请稍后再试!");
                    }
                });
            }

            @Override
            public void onSuccess(final String response, long time) throws IOException {
                Utils.out("我的评论返回的数据",response);
                // This uses the same detach check as onFailure. Parsing runs on the UI thread
                // because showComments changes views.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showComments(response);
                    }
                });
            }
        });

    }

    /**
     * Sends the same query over HttpSocket, with the token inside the JSON body and the interface
     * name taken from RequestURL.queryMyDynamics. A response goes to showComments. A failure ends
     * both refresh states and updates the empty view.
     */
    private void getDatas() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("mdynamicsType","评论");
        jsonObject.addProperty("page", page);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setContentJson(jsonObject.toString()).setInterfaceName(RequestURL.queryMyDynamics).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                try {
                    LoadUtils.dissmissWaitProgress();
                    Utils.out("查询我的评论失败", "");
                    showToast("连接失败,请稍后再试!");
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh(false);
                    }
                    // After a failure the empty view appears only when nothing is loaded yet, so a
                    // list that is already shown stays visible.
                    if (mList != null && mList.size() != 0) {
                        rl_comment.setVisibility(View.GONE);
                    } else {
                        rl_comment.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPostResponse(String object) {
                Utils.out("查询我的评论成功", object);
                showComments(object);
            }
        }).star(httpSocket);
    }

    /**
     * Parses the response with Gson. failReason 0 is success; 40102 is a token error, which clears
     * the user status and shows a dialog; any other value shows a toast. Every branch that does
     * not throw hands mList to the adapter again. The finally block closes the wait dialog and
     * ends both refresh animations in all cases.
     */
    private void showComments(String object) {
        try {
            LoadUtils.dissmissWaitProgress();
            MyCommentInfo myCommentInfo = new Gson().fromJson(object, MyCommentInfo.class);
            if (myCommentInfo.failReason == 0) {
                if (isRefresh) {
                    //前清空之前的数据
                    mList.clear();
                }
                // For example, with totalPage 3, page 3 turns load-more off while page 2 leaves it
                // on.
                maxIndex = myCommentInfo.totalPage;
                //判断是否可以继续加载了
                if (page == maxIndex) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                // The empty view is checked again only on a refresh, so an empty later page does
                // not hide a list that is already shown.
                if (isRefresh) {
                    if (myCommentInfo.commentsNew != null && myCommentInfo.commentsNew.size() != 0) {
                        rl_comment.setVisibility(View.GONE);
                    } else {
                        rl_comment.setVisibility(View.VISIBLE);
                    }
                }
                // A null commentsNew adds nothing and leaves earlier pages in place.
                if (myCommentInfo.commentsNew != null) {
                    mList.addAll(myCommentInfo.commentsNew);
                }
            }else if (myCommentInfo.failReason == 40102){
                //token有误
                UserUtils.clearUserStatus();
                DialogUtils.show20Dialog(getActivity());
            } else {
                showToast("请求失败,请稍后再试!");
            }
            // This also runs on the two error branches, so the adapter always shows the current
            // mList.
            myCommentAdpter.setData(mList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //不管成功与否，我需要结束刷新
            LoadUtils.dissmissWaitProgress();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Each of the three photo views opens the viewer with all of the comment's photos as full
        // URLs. It starts at index 0, 1 or 2, matching the view that was tapped.
        switch (childView.getId()) {
            case R.id.iv_comment_pto1:
                // position indexes mList, the same list the adapter was given.
                comments = mList.get(position);
                List<String> photosLst = comments.photosLst;
                ArrayList<String> list = new ArrayList<>();
                for (String s : photosLst) {
                    list.add("http://" + RequestURL.URL + s);
                }
                Intent intent = new Intent(App.getInstance(), LookBigPictureActivity.class);
                // Extras keyed image_urls and image_index carry the list of URLs and the photo to
                // show first.
                intent.putStringArrayListExtra("image_urls", list);
                intent.putExtra("image_index", 0);
                startActivity(intent);
                break;
            case R.id.iv_comment_pto2:
                comments = mList.get(position);
                List<String> photosLst2 = comments.photosLst;
                ArrayList<String> list2 = new ArrayList<>();
                for (String s : photosLst2) {
                    list2.add("http://" + RequestURL.URL + s);
                }
                Intent intent2 = new Intent(App.getInstance(), LookBigPictureActivity.class);
                intent2.putStringArrayListExtra("image_urls", list2);
                intent2.putExtra("image_index", 1);
                startActivity(intent2);
                break;
            case R.id.iv_comment_pto3:
                comments = mList.get(position);
                List<String> photosLst3 = comments.photosLst;
                ArrayList<String> list3 = new ArrayList<>();
                for (String s : photosLst3) {
                    list3.add("http://" + RequestURL.URL + s);
                }
                Intent intent3 = new Intent(App.getInstance(), LookBigPictureActivity.class);
                intent3.putStringArrayListExtra("image_urls", list3);
                intent3.putExtra("image_index", 2);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }
}
