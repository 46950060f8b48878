/*
 * Shows the signed-in user's comments as a paged list, using the same page-index protocol as the
 * article list. getDatas sends {"page": index} and the token through BasePresenter as request type
 * 1. BasePresenter answers through resultSucess or resultFailure, which run on the UI thread.
 * Refresh sets index to 1, load-more increments it, success clears or appends records and switches
 * load-more from totalPages, and failure of a type 1 request steps index back.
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
import com.example.nzkjcdz.ui.personal.adapter.PersonalCommentAdapter;
import com.example.nzkjcdz.ui.personal.bean.JsonPersonalComment;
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

/**
 * 功能：我的评论
 */

public class PersonalCommentFragment extends BaseFragment implements BaseView {

    @BindView(R.id.lv_personal)
    ListView lv_personal;
    @BindView(R.id.ll_personal)
    LinearLayout ll_personal;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private PersonalCommentAdapter personalAdapter;
    /**
     * The presenter is built from getActivity() when the fragment object is constructed, and it
     * calls back into this fragment as its BaseView.
     */
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);
    private List<JsonPersonalComment.DataBean.RecordsBean> list = new ArrayList<>();
    /**
     * This is the 1-based page number, shared by the request builder and both callbacks.
     */
    private int index = 1;

    @Override
    protected void getNetworkRequest() {
        getDatas();
    }

    private void getDatas() {
        // The URL uses the comment path under the shared RequestURLTwo host, port and API prefix.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.personal_info_Comment;
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("page", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Request type 1 is the only type that resultSucess parses.
        basePresenter.jsonRequesttoHead(getActivity(), url, false, jsonObject1.toString(), App.getInstance().getToken() + "", 1);
    }

    @Override
    protected void initData() {
        personalAdapter = new PersonalCommentAdapter(getActivity(), list);
        lv_personal.setAdapter(personalAdapter);
        // Load-more is enabled only after a successful response reports pages beyond the current
        // one.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the next success replace the list.
                index = 1;
                getDatas();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and a failure undoes it. For example,
                // page 4 fails and index returns to 3.
                index = index + 1;
                getDatas();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_personalcomment;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void resultSucess(final int type, final String result) {
        // A null activity means the fragment is detached, so the result is dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The views have already been unbound, so even the indicators are left alone.
                if (mRefreshLayout == null) {
                    return;
                }
                if (type == 1 && !TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    JsonPersonalComment jsonPersonal = gson.fromJson(result.trim(), new TypeToken<JsonPersonalComment>() {
                    }.getType());
                    // Non-zero codes skip every list and visibility change.
                    if (jsonPersonal.code == 0) {
                        // A page with no records hides the list and shows the ll_personal
                        // placeholder, even when earlier pages are loaded.
                        if (jsonPersonal.data.records.size() != 0) {
                            ll_personal.setVisibility(View.GONE);
                            lv_personal.setVisibility(View.VISIBLE);
                            // Only the first page discards previously shown comments.
                            if (index == 1) {
                                list.clear();
                            }
                            // Load-more turns off only when the loaded page equals totalPages. For
                            // example, totalPages 2 disables it after page 2.
                            if (jsonPersonal.data.totalPages == index) {
                                mRefreshLayout.setEnableLoadMore(false);
                            } else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }
                            for (JsonPersonalComment.DataBean.RecordsBean appHomeBean : jsonPersonal.data.records) {
                                list.add(appHomeBean);
                            }
                            personalAdapter.notifyDataSetChanged();
                        } else {
                            ll_personal.setVisibility(View.VISIBLE);
                            lv_personal.setVisibility(View.GONE);
                        }
                    }
                }
                // Unlike the article list, the indicators are ended after every success callback,
                // whatever the type or body.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void resultFailure(final int type, final String result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a failed type 1 request undoes the page increment, and index never goes
                // below 1.
                if (type == 1 && index > 1) {
                    index = index - 1;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // The refresh is marked as failed in SmartRefreshLayout.
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
    }
}
