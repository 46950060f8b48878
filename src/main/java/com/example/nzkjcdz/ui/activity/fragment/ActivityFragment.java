/*
 * Shows a paged news list. It posts {"page": index} to the newsLoad endpoint through
 * BasePresenter, parses the reply into JsonNews, appends the records to list and hands list to an
 * InformationAdapter. Pull-to-refresh resets index to 1 and reloads, and load-more increments
 * index and fetches the next page. The reply arrives through resultSucess or resultFailure, which
 * switch to the UI thread before touching views. A non-empty page hides the ll_activity
 * placeholder; an empty page or a non-zero code shows it, with the server message in tv_hint for a
 * non-zero code.
 */
package com.example.nzkjcdz.ui.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.activity.bean.JsonNews;
import com.example.nzkjcdz.ui.home.activity.EventActivity;
import com.example.nzkjcdz.ui.home.adapter.InformationAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFragment extends BaseFragment implements BaseView {

    @BindView(R.id.lv_advertisement)
    ListView lv_advertisement;
    //刷新控件
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private InformationAdapter advertisementAdapter;
    /**
     * Current page number, starting at 1; the request sends it and the reply handler compares it
     * with totalPages.
     */
    private int index = 1;
    /**
     * Accumulates the records of every loaded page, and click positions index into it, so it must
     * match the adapter's rows.
     */
    private List<JsonNews.DataBean.RecordsBean> list = new ArrayList<>();
    /**
     * The presenter reports back to this fragment's resultSucess or resultFailure, passing the
     * request type given to it.
     */
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void initData() {
        advertisementAdapter = new InformationAdapter(getActivity(), R.layout.item_advertisement);
        lv_advertisement.setAdapter(advertisementAdapter);

        lv_advertisement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items without a url ignore clicks.
                if (TextUtils.isEmpty(list.get(position).url)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), EventActivity.class);
                intent.putExtra("url", "" + list.get(position).url);
                intent.putExtra("title", "" + list.get(position).content);
                startActivity(intent);
            }
        });

        // Load-more stays off until a reply shows that more pages exist.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 1;
                getActicityData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request so the reply handler sees the page that was
                // asked for.
                index++;
                getActicityData();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void getNetworkRequest() {
        getActicityData();
    }

    private void getActicityData() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port +
                RequestURLTwo.API + RequestURLTwo.newsLoad;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Type 1 tags this request, and both callbacks act only on replies carrying that type.
        basePresenter.jsonRequest(getContext(), url, false, "" + jsonObject.toString(), 1);
    }

    @Override
    public void resultSucess(int type, String json) {
        Activity activity = getActivity();
        // The fragment may already be detached when the reply arrives, and then the reply is
        // dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    if (!TextUtils.isEmpty(json)) {
                        JsonNews jsonNews = new Gson().fromJson(json.trim(),
                                new TypeToken<JsonNews>() {
                                }.getType());
                        if (jsonNews.code == 0) {
                            if (jsonNews.data.records.size() != 0) {
                                ll_activity.setVisibility(View.GONE);
                                lv_advertisement.setVisibility(View.VISIBLE);

                                // Page 1 replaces the list, while later pages append to it.
                                if (index == 1) {
                                    list.clear();
                                }
                                // With totalPages 3, load-more is enabled after page 1 or page 2
                                // and turned off after page 3.
                                if (jsonNews.data.totalPages == index) {
                                    mRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    mRefreshLayout.setEnableLoadMore(true);
                                }
                                for (JsonNews.DataBean.RecordsBean recordsBean : jsonNews.data.records) {
                                    list.add(recordsBean);
                                }
                                // Hands the whole accumulated list to the adapter each time, not
                                // just the new page.
                                advertisementAdapter.setData(list);
                            } else {
                                ll_activity.setVisibility(View.VISIBLE);
                                lv_advertisement.setVisibility(View.GONE);
                            }
                        } else {
                            ll_activity.setVisibility(View.VISIBLE);
                            lv_advertisement.setVisibility(View.GONE);
                            tv_hint.setText("" + jsonNews.msg);
                        }
                    }
                    // Ends both the refresh and load-more spinners, whichever gesture started the
                    // request.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, String s) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure only the spinners are stopped, and list and index keep their current
                // values.
                if (type == 1) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishRefresh(false);
                        mRefreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

}
