/*
 * Lists the user's valid electricity cards from the electricCardsPackage endpoint and opens a
 * card's detail page on tap. The request goes out on first load and on every pull-to-refresh.
 * Results always come back with type 1; the handlers move to the UI thread, stop the refresh
 * animation and refill virtualCardEffectiveBeans, the list that both the adapter and the item
 * click read.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.couponcode.activity.ElectricCardDetailsActivity;
import com.example.nzkjcdz.ui.couponcode.adapter.ValidcardAdapter;
import com.example.nzkjcdz.ui.couponcode.json.JsonValidElectricityCard;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 卡包---有效卡(与失效卡 InvalidcardFragment 同一布局和接口)
 */
public class ValidcardFragment extends BaseFragment implements BaseView {

    /**
     * Despite its name, this is the ll_show layout, shown only when the list is empty.
     */
    private LinearLayout loading;
    private ListView yhqlist;
    private SmartRefreshLayout refreshLayout;
    private ValidcardAdapter validcardAdapter;
    /**
     * Handed to the adapter at setup; it is refilled in place and never replaced, so this instance
     * stays the one that holds the data.
     */
    private List<JsonValidElectricityCard.DataBean.VirtualCardEffectiveBean> virtualCardEffectiveBeans = new ArrayList<>();
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invalidcard;
    }

    @Override
    protected void initData() {
        loading = (LinearLayout) rootView.findViewById(R.id.ll_show);
        yhqlist = (ListView) rootView.findViewById(R.id.yhqlist);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        rootView.findViewById(R.id.tv_kf).setOnClickListener(this);
        validcardAdapter = new ValidcardAdapter(getContext(), virtualCardEffectiveBeans);
        yhqlist.setAdapter(validcardAdapter);
        // The request has no page parameter, so load more is switched off and a refresh reloads
        // the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDataTwo();
            }
        });
        yhqlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ElectricCardDetailsActivity.class);
                intent.putExtra("cardtype", "有效卡");
                // position indexes the same list the adapter shows; cardtype is sent as the fixed
                // label 有效卡 and cardId as text.
                intent.putExtra("cardId", "" + virtualCardEffectiveBeans.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        getDataTwo();
    }

    private void getDataTwo() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.electricCardsPackage;
        // Sends an empty parameter map with the token as a header; type 1 is the only code this
        // fragment uses, so the result handlers never check it.
        basePresenter.postRequesttoHead(getActivity(), url, false, new HashMap<String, Object>(), "" + App.getInstance().getToken(), 1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_kf) {
            startActivity(new Intent(getContext(), KfActivity.class));
        }
    }

    @Override
    public void resultSucess(final int type, final String json) {
        final android.app.Activity activity = getActivity();
        // A result can come back after the fragment has left its activity; with no UI to update,
        // it is dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stopped first, so the animation ends even when the body is empty.
                refreshLayout.finishRefresh();
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                JsonValidElectricityCard jsonLive = new Gson().fromJson(json.trim(), JsonValidElectricityCard.class);
                if (jsonLive.getCode() == 0) {
                    // clear followed by addAll keeps the same list instance; e.g. 3 cards before
                    // and 2 now leaves exactly 2 rows, not 5.
                    virtualCardEffectiveBeans.clear();
                    virtualCardEffectiveBeans.addAll(jsonLive.getData().getVirtualCardEffective());
                    validcardAdapter.notifyDataSetChanged();
                    loading.setVisibility(virtualCardEffectiveBeans.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    showToast(jsonLive.getMsg() + "");
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, final String msg) {
        final android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // finishRefresh(false) ends the pull-to-refresh marked as failed, and the rows
                // already shown stay.
                refreshLayout.finishRefresh(false);
                showToast(msg + "");
            }
        });
    }
}
