/*
 * Shows a list of dynamics items of type 2. It posts sellerNo and type to the
 * dynamicsActivityModel endpoint with the app token, parses the reply into
 * JsondynamicsActivityModel and appends its items to dataListBeanList. The adapter holds that same
 * list, so the fragment only changes the list and calls notifyDataSetChanged. Pull-to-refresh
 * clears the list, redraws it empty and fetches again, with no paging. Replies reach resultSucess
 * and resultFailure, which move to the UI thread before touching views, and tv_ec shows the empty
 * or error text.
 */
package com.example.nzkjcdz.ui.activity.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.activity.adapter.AdvisoryAdapter;
import com.example.nzkjcdz.ui.home.activity.EventActivity;
import com.example.nzkjcdz.ui.home.bean.JsondynamicsActivityModel;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TMActivityFragment extends BaseFragment implements BaseView {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_ec)
    TextView tv_ec;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private AdvisoryAdapter advisoryAdapter;
    /**
     * Shared with AdvisoryAdapter by reference. Each successful reply appends to it, so it must be
     * cleared before a reload to avoid duplicate rows.
     */
    private List<JsondynamicsActivityModel.DataBean> dataListBeanList = new ArrayList<>();
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);

    @Override
    protected int getLayoutResource() {
        return R.layout.advisory_fragment;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("资讯列表");
        titleBar.setBackVisibility(View.GONE);

        // Creates the adapter only once per fragment instance; a later initData call reuses it and
        // only notifies it.
        if (advisoryAdapter == null) {
            advisoryAdapter = new AdvisoryAdapter(getContext(), dataListBeanList);
            listview.setAdapter(advisoryAdapter);
        } else {
            advisoryAdapter.notifyDataSetChanged();
        }

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first means the reply fills the list from empty instead of adding to
                // the old rows.
                dataListBeanList.clear();
                advisoryAdapter.notifyDataSetChanged();
                GetAdvisory();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items with an empty linkUrl do nothing on click, and a null linkUrl throws here.
                if (dataListBeanList.get(position).linkUrl.equals("")) {
                    return;
                }
                Intent intent = new Intent(App.getInstance(), EventActivity.class);
                intent.putExtra("url", dataListBeanList.get(position).linkUrl);
                intent.putExtra("title", dataListBeanList.get(position).name);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        GetAdvisory();
    }

    private void GetAdvisory() {
        String Url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API
                + RequestURLTwo.dynamicsActivityModel;
        Map<String, String> parma = new HashMap<>();
        parma.put("sellerNo", RequestURLTwo.sellerNo + "");
        parma.put("type", 2 + "");
        // The token is passed to the presenter for the request header, and a null token becomes
        // the text "null". Type 1 marks the request for resultSucess.
        basePresenter.postRequesttoHead(getActivity(), Url, false, parma, "" + App.getInstance().getToken(), 1);
    }

    @Override
    public void resultSucess(int type, String json) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    if (!TextUtils.isEmpty(json)) {
                        JsondynamicsActivityModel jsonAdvisoryModels = new Gson().fromJson(json.trim().toString(),
                                new TypeToken<JsondynamicsActivityModel>(){}.getType());
                        // Code 0 means success; any other code shows the server's msg in tv_ec.
                        if (jsonAdvisoryModels.code == 0) {
                            if (jsonAdvisoryModels.data.size() != 0) {
                                // tv_ec only carries the empty or error text, so it is hidden once
                                // items arrive.
                                tv_ec.setVisibility(View.GONE);

                                for (JsondynamicsActivityModel.DataBean dataBean : jsonAdvisoryModels.data) {
                                    dataListBeanList.add(dataBean);
                                }
                                // This code already runs on the UI thread, so the nested post only
                                // queues the notify for a later pass.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        advisoryAdapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                tv_ec.setVisibility(View.VISIBLE);
                            }
                            // Stops the refresh spinner on both the non-empty and the empty
                            // branch.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        } else {
                            tv_ec.setVisibility(View.VISIBLE);
                            tv_ec.setText("" + jsonAdvisoryModels.msg);
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, String msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any failure, whatever its request type, shows the failure message and stops the
                // spinner, and the current list is left as it is.
                tv_ec.setVisibility(View.VISIBLE);
                tv_ec.setText("" + msg);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

}
