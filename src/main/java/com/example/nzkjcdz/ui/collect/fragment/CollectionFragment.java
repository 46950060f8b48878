/*
 * Shows the user's saved charging stations as a paged, pull-to-refresh list and lets the user
 * remove one. getDatasTwo posts the page number and a position through BasePresenter with tag 2,
 * and cancelCollect posts with tag 1. Replies come back through resultSucess or resultFailure,
 * which move to the UI thread and branch on that tag. index is the shared page counter: refresh
 * resets it to 1, load-more advances it, and the reply handler compares it with the page count and
 * clears the list on page 1. A successful removal posts RefreshMyEvent, which this fragment also
 * receives and answers by reloading page 1.
 */
package com.example.nzkjcdz.ui.collect.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.collect.adapter.CollectionAdapter;
import com.example.nzkjcdz.ui.collect.bean.CollectionInfo;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.LogUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CollectionFragment extends BaseFragment implements BGAOnRVItemClickListener, BGAOnItemChildClickListener, BaseView {

    /**
     * Page number of the latest request, starting at 1. It is changed before the request goes out,
     * so the reply handler reads the page that was asked for.
     */
    private int index = 1;


    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CollectionAdapter adapter;
    /**
     * Backing list for the adapter. Page 1 replaces it and later pages append to it, and row
     * positions in the click handlers index into it.
     */
    private ArrayList<CollectionInfo.DataBeanX.ChargeCollect> list = new ArrayList<>();
    private BasePresenter basePresenter;

    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;

    public CollectionFragment() {
        basePresenter = new BasePresenter(getActivity(), this);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so each created view pairs one
        // register with one unregister.
        EventBus.getDefault().register(this);
        titleBar.setTitle("我的收藏");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        //设置适配器
        adapter = new CollectionAdapter(recyclerView, R.layout.item_collection);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        //设置刷新，加载更多
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                index = 1;
                getDatasTwo(index);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the reply appends instead of
                // clearing, because index is no longer 1.
                index++;
                getDatasTwo(index);
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        getDatasTwo(index);
    }

    private void getDatasTwo(int pageNo) {
        NaviLatLng whereLocation = App.getInstance().whereLocation;
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryCollection;
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        // When no location is stored, fixed coordinates are sent so the request still carries a
        // position.
        if (whereLocation == null && whereLocation == null) {
            //无定位时使用默认坐标
            params.put("latitude", 23.181390);
            params.put("longitude", 113.480670);
        } else {
            params.put("longitude", whereLocation.getLongitude());
            params.put("latitude", whereLocation.getLatitude());
        }
        // The final argument 2 is the tag that makes resultSucess treat the reply as a list page.
        basePresenter.postRequesttoHead(getActivity(), url, true, params, "" + App.getInstance().getToken(), 2);
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        try {
            // position indexes the fragment's own list, which is what the adapter was last given.
            CollectionInfo.DataBeanX.ChargeCollect stationInfo = list.get(position);
            Bundle bundle = new Bundle();
            // The station id goes as a String under siteId, together with the station name.
            bundle.putString("siteId", String.valueOf(stationInfo.id));
            bundle.putString("name", stationInfo.name);
            Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back id is handled; other views passed here are ignored.
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        }
    }

    //刷新收藏列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMyEvent(RefreshMyEvent o) {
        // Reloads from page 1 only when a token exists, so a logged-out user triggers no request.
        if (App.getInstance().getToken() != null) {
            index = 1;
            getDatasTwo(index);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.ll_site_collection:
                // The id of the tapped row is looked up in list, so list must match the rows on
                // screen.
                cancelCollect(list.get(position).id);
                break;
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollect(int stationId) {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.cancelCollectTwo;
        Map<String, Object> params = new HashMap<>();
        // stationId is sent as a String, whereas page is sent as an int.
        params.put("stationId", "" + stationId);
        basePresenter.postRequesttoHead(getActivity(), url, false, params, "" + App.getInstance().getToken(), 1);
    }


    @Override
    public void resultSucess(final int type, final String json) {
        Activity activity = getActivity();
        // A reply can arrive after the fragment has detached; with no activity there is nothing to
        // update.
        if (activity == null) {
            return;
        }
        // All view updates are posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {//取消收藏
                    // An empty reply to a removal is ignored without any message.
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // The event posted here reaches onRefreshMyEvent in this fragment,
                            // which reloads page 1 so the removed station drops out of the list.
                            if (jsonObject.getInt("code") == 0) {
                                EventBus.getDefault().post(new RefreshMyEvent(true));
                                showToast("取消收藏成功");
                            } else if (jsonObject.getInt("code") == 99999) {//下线异常
                                LoadUtils.dissmissWaitProgress();
                                UserUtils.clearUserStatus();
                                DialogUtils.showDialog(getContext(), "下线通知", "您的账号在另一地点登录，您已被迫下线!");
                            } else {
                                showToast("取消收藏失败!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (type == 2) {
                    try {
                        LogUtils.logjson(json);

                        if (json != null) {
                            Gson gson = new Gson();
                            CollectionInfo info = gson.fromJson(json, CollectionInfo.class);
                            if (info.code == 0) {
                                // Example: with pages 3, a reply for page 3 turns load-more off,
                                // and replies for pages 1 and 2 turn it on.
                                if (info.data.pages == index) {
                                    mRefreshLayout.setEnableLoadMore(false);//关闭加载
                                } else {
                                    mRefreshLayout.setEnableLoadMore(true);//打开加载
                                }
                                // Clearing only on page 1 is what makes refresh replace the list
                                // and load-more extend it.
                                if (index == 1) {
                                    list.clear();
                                }
                                if (info.data.data != null) {
                                    list.addAll(info.data.data);
                                }
                            } else if (info.code == 99999) {//下线异常
                                LoadUtils.dissmissWaitProgress();
                                UserUtils.clearUserStatus();
                                // Here the notice text is the server's msg, not a fixed string.
                                DialogUtils.showDialog(getContext(), "下线通知", "" + info.msg);
                            } else if (info.code == 500) {
                                showToast("未知异常!");
                            } else {
                                showToast("请求失败,请稍后再试!");
                            }

                            // rl_comment is shown only while the list has no rows.
                            if (list != null && list.size() != 0) {
                                rl_comment.setVisibility(View.GONE);
                            } else {
                                rl_comment.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs even after an error code, so the adapter always receives the
                        // current list.
                        adapter.setData(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Both the refresh and load-more indicators are ended whatever happened,
                        // so a parse error cannot leave a spinner running.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void resultFailure(final int type, final String message) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only list-page failures are handled; a failed removal updates nothing.
                if (type == 2) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // The false argument marks this refresh as failed.
                        mRefreshLayout.finishRefresh(false);
                    }
                    // The existing rows are kept, so after a failed request the list still shows
                    // the earlier data.
                    if (list != null && list.size() != 0) {
                        rl_comment.setVisibility(View.GONE);
                    } else {
                        rl_comment.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }
}
