/*
 * Lists the user's usable coupons. It posts a couponList request with status 1 through
 * BasePresenter, parses the reply with Gson and refills the list that CouponAdapter renders.
 * Requests go out when the view is first created and on every pull to refresh. Replies come back
 * through resultSucess and resultFailure, which switch to the UI thread before touching views. On
 * an empty list or an error the ListView is hidden and ll_show with its text is shown instead.
 */
package com.example.nzkjcdz.ui.discount.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.discount.adapter.CouponAdapter;
import com.example.nzkjcdz.ui.discount.bean.JsonCoupon;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可用优惠券(与失效券 NovalidFragment 同一布局)
 */
public class ValidFragment extends Fragment implements BaseView {

    /**
     * The adapter holds this same list object, so replies clear and refill it in place rather than
     * assigning a new list.
     */
    private List<JsonCoupon.DataBean.CouponDataBean> couponDataBeanList = new ArrayList<>();
    private CouponAdapter couponAdapter;
    private ListView stlist;
    private TextView loading;
    private LinearLayout ll_show;
    private SmartRefreshLayout refreshLayout;
    private BasePresenter basePresenter = new BasePresenter(getContext(), this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_discount, container, false);
        stlist = (ListView) root.findViewById(R.id.yhqlist);
        loading = (TextView) root.findViewById(R.id.loading);
        ll_show = (LinearLayout) root.findViewById(R.id.ll_show);
        refreshLayout = (SmartRefreshLayout) root.findViewById(R.id.refreshLayout);
        couponAdapter = new CouponAdapter(getContext(), couponDataBeanList);
        stlist.setAdapter(couponAdapter);
        // Only pull to refresh is used; the whole list comes in one request with no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDataTwo();
            }
        });
        getDataTwo();
        return root;
    }

    private void getDataTwo() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.couponList;
        Map<String, Object> map = new HashMap<>();
        map.put("status", 1); //1有效优惠券
        // The token is joined with an empty string, so a null token is sent as the text null.
        basePresenter.postRequesttoHead(getContext(), url, false, map, App.getInstance().getToken() + "", 1);
    }

    @Override
    public void resultSucess(final int type, final String json) {
        FragmentActivity activity = getActivity();
        // A reply can arrive after the fragment has left its activity; with no activity there is
        // no UI thread to post to, so the reply is dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stops the refresh spinner first, whatever the reply contains.
                refreshLayout.finishRefresh();
                // trim strips whitespace around the body before Gson maps it onto JsonCoupon.
                JsonCoupon jsonCoupon = new Gson().fromJson(json.trim(), JsonCoupon.class);
                if (jsonCoupon.getCode() == 0) {
                    // Replaces rather than appends, so a refresh shows only the latest list.
                    couponDataBeanList.clear();
                    couponDataBeanList.addAll(jsonCoupon.getData().getCouponData());
                    couponAdapter.notifyDataSetChanged();
                    // With 0 coupons the placeholder is shown and the list hidden; with 3 coupons
                    // the list is shown and the placeholder hidden.
                    boolean empty = couponDataBeanList.isEmpty();
                    stlist.setVisibility(empty ? View.GONE : View.VISIBLE);
                    ll_show.setVisibility(empty ? View.VISIBLE : View.GONE);
                } else if (jsonCoupon.getCode() == 99999) {
                    // Code 99999 is handled as being logged out: the wait dialog closes, the
                    // stored login is cleared and the server message appears in an offline notice.
                    LoadUtils.dissmissWaitProgress();
                    UserUtils.clearUserStatus();
                    DialogUtils.showDialog(getContext(), "下线通知", "" + jsonCoupon.getMsg());
                } else {
                    // Any other code shows the server's msg in the placeholder text.
                    stlist.setVisibility(View.GONE);
                    loading.setText(jsonCoupon.getMsg());
                    ll_show.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void resultFailure(final int type, String msg) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On a request failure it shows a fixed retry message and ends the refresh as
                // failed. The previous entries stay in couponDataBeanList.
                stlist.setVisibility(View.GONE);
                loading.setText("请求失败,请稍后再试!");
                ll_show.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh(false);
            }
        });
    }
}
