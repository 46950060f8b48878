/*
 * Shows a paged list of liked records with pull-to-refresh and load-more. The index field holds
 * the current page: refresh sets it to 1, load-more adds 1, and getDatas posts it as "page" with
 * the user's token. resultSucess runs on the UI thread and parses the reply. Page 1 replaces the
 * list, later pages append to it, and load-more stays on until totalPages is reached.
 * resultFailure steps the page back so the next load-more asks for the same page again.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.personal.adapter.LikeAdapter;
import com.example.nzkjcdz.ui.personal.bean.JsonLike;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeFragment extends BaseFragment implements BaseView {
    /**
     * The presenter receives this fragment as its BaseView, which carries the resultSucess and
     * resultFailure callbacks.
     */
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);
    @BindView(R.id.lv_personal)ListView lv_personal;
    @BindView(R.id.ll_personal)LinearLayout ll_personal;

    @BindView(R.id.mSmartRefreshLayout)SmartRefreshLayout mRefreshLayout;
    private LikeAdapter likeAdapter;

    /**
     * The same list object is handed to LikeAdapter, so changing it and then calling
     * notifyDataSetChanged updates the ListView.
     */
    private List<JsonLike.DataBean.RecordsBean> list = new ArrayList<>();
    /**
     * One-based page number of the most recent request.
     */
    private int index = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_like;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        likeAdapter = new LikeAdapter(getActivity(), list);
        lv_personal.setAdapter(likeAdapter);

        // Load-more stays off until a response shows that more pages exist.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 1;
                getDatas();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request, and rolled back in resultFailure if that request
                // fails.
                index = index + 1;
                getDatas();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        getDatas();
    }

    private void getDatas() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.personal_info_Likes;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The trailing 1 matches the index value that resultSucess checks before it handles a
        // reply.
        basePresenter.jsonRequesttoHead(getActivity(), url, false, jsonObject.toString(), App.getInstance().getToken() + "", 1);
    }

    @Override
    public void resultSucess(final int index, final String json) {
        Activity activity = getActivity();
        // If the fragment is detached, the reply is dropped and the refresh indicators are not
        // finished.
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Views may already be unbound when a late reply arrives.
                if (lv_personal == null || ll_personal == null || mRefreshLayout == null) return;
                if (index == 1) {
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        JsonLike jsonLike = gson.fromJson(json.trim(), new TypeToken<JsonLike>() {
                        }.getType());
                        // Only a code of 0 updates the views. Any other code leaves them
                        // unchanged, but the indicators are still finished below.
                        if (jsonLike.code == 0) {
                            // An empty records list shows the ll_personal layout and hides the
                            // ListView, on load-more pages as well as on page 1.
                            if (jsonLike.data.records.size() != 0) {
                                ll_personal.setVisibility(View.GONE);
                                lv_personal.setVisibility(View.VISIBLE);
                                // Page 1 replaces the old rows, while later pages are appended
                                // after them.
                                if (LikeFragment.this.index == 1)
                                    list.clear();
                                // For example, with totalPages 3, pages 1 and 2 leave load-more on
                                // and page 3 turns it off.
                                if (jsonLike.data.totalPages == LikeFragment.this.index) {
                                    mRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    mRefreshLayout.setEnableLoadMore(true);
                                }
                                for (JsonLike.DataBean.RecordsBean recordsBean : jsonLike.data.records) {
                                    list.add(recordsBean);
                                }
                                likeAdapter.notifyDataSetChanged();
                            } else {
                                ll_personal.setVisibility(View.VISIBLE);
                                lv_personal.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Stops both indicators whatever the outcome, so the spinner never stays stuck
                // after a reply.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void resultFailure(int index, String message) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If loading page 3 fails, index drops back to 2, so the next load-more requests
                // page 3 again. The page never goes below 1.
                if (LikeFragment.this.index > 1) {
                    LikeFragment.this.index = LikeFragment.this.index - 1;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // Passing false marks the refresh as failed.
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
    }
}
