/*
 * Shows the charging orders that belong to one electronic invoice. initData reads the invoice id
 * from the fragment arguments and sets up a RecyclerView with InvoicehistoryOrderAdapter, with
 * refresh and load-more both turned off, so the list is filled once. getNetworkRequest posts the
 * invoice id as JSON to the queryConsumes endpoint through BasePresenter with request type 1, and
 * the presenter answers through resultSucess or resultFailure, which move to the UI thread before
 * touching views. Tapping a row opens OrderDetailsActivity for that order, while the back button
 * and BackScanEvent together decide when the host activity is finished.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.invoicebillhistory.DividerItemDecoration;
import com.example.nzkjcdz.ui.invoicebillhistory.adapter.InvoicehistoryOrderAdapter;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.JsonElectronicbillingdetails;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.Orderlist;
import com.example.nzkjcdz.ui.record.activity.OrderDetailsActivity;
import com.example.nzkjcdz.ui.scan.event.BackEvent;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceDetailsListFragment extends BaseFragment implements BGAOnRVItemClickListener, BGAOnItemChildClickListener, BaseView {
    public ArrayList<Orderlist> bigList = new ArrayList<Orderlist>();
    private String id;//开票ID
    List<String> billIds = new ArrayList<>();
    private InvoicehistoryOrderAdapter adapter;
    /**
     * Rows shown by the adapter, in the order the server returned them; onRVItemClick indexes into
     * it by adapter position, so it has to stay in step with what adapter.setData last received.
     */
    private List<JsonElectronicbillingdetails.DataBean> list = new ArrayList<>();

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private BasePresenter basePresenter = new BasePresenter(getContext(), this);

    @Override
    protected int getLayoutResource() {
        return R.layout
                .fragment_invoicedetails_history_list;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so BackScanEvent posts reach
        // onBackScanEvent only between these two points.
        EventBus.getDefault().register(this);
        titleBar.setTitle("电子开票详情");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        // getArguments() is used without a null check, so the fragment must be created with a
        // Bundle that holds the billIds and id keys.
        billIds = getArguments().getStringArrayList("billIds");
        id = getArguments().getString("id");
        adapter = new InvoicehistoryOrderAdapter(recyclerView, R.layout.item_invoice_orderlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getContext(), 0, 10, getResources().getColor(R.color.transparent)));
        recyclerView.setAdapter(adapter);
        // Both gestures are disabled because the request carries no page number and the list is
        // loaded in a single call.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void getNetworkRequest() {
        getDataTwo();
    }

    private void getDataTwo() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port +
                RequestURLTwo.API + RequestURLTwo.queryConsumes;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("invoiceId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The trailing 1 is the request type that resultSucess and resultFailure check; the token
        // is joined to an empty string, so a null token goes out as the text null.
        basePresenter.jsonRequesttoHead(getContext(), url, true, jsonObject.toString(), App.getInstance().getToken() + "", 1);
    }


    @Override
    public void onClick(View v) {
        // Only the back icon is handled: it posts BackEvent and BackScanEvent, and the latter also
        // reaches this fragment's own onBackScanEvent, which decides whether to finish the
        // activity.
        switch (v.getId()) {
            case R.id.iv_back:
                EventBus.getDefault().post(new BackEvent(true));
                EventBus.getDefault().post(new BackScanEvent(true));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbinding stops event handlers from running against views that are
        // about to be cleared.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }


    //EventBus接受eventbuyu类传递过来的值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent backEvent) {
        // The tags must match those used when these fragments were added; if either is found the
        // event is ignored, otherwise the host activity is finished.
        Fragment orderDetailFragment = getFragmentManager().findFragmentByTag("OrderDetailFragment");
        Fragment receiptDetailsFragment = getFragmentManager().findFragmentByTag("ReceiptDetailsFragment");
        if (orderDetailFragment != null || receiptDetailsFragment != null) {

        } else {
            getActivity().finish();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the @BindView fields through InvoiceDetailsListFragment_ViewBinding,
        // and the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Passes the row's busId as billNo and its numeric id, turned into a string, as orderId; a
        // position outside list is caught and only logged.
        try {
            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
            intent.putExtra("billNo",list.get(position).getBusId());
            intent.putExtra("orderId", list.get(position).getId()+"");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    @Override
    public void resultSucess(final int type, final String responseInfo) {
        // The callback may arrive off the main thread and after the fragment is detached; with no
        // activity there is nothing to update.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getView() is null once the view is destroyed, when the bound fields may already
                // be cleared.
                if (getView() == null) {
                    return;
                }
                if(type==1){
                    // An empty response is ignored entirely, leaving the list and the placeholder
                    // unchanged.
                    if (!TextUtils.isEmpty(responseInfo)){
                        JsonElectronicbillingdetails mJsonStationResultInfo = (JsonElectronicbillingdetails) new Gson().fromJson(responseInfo.trim()
                                .toString(), new TypeToken<JsonElectronicbillingdetails>() {
                        }.getType());
                        // Code 0 means success: hide the placeholder and append every returned
                        // row. An empty data array leaves the adapter as it was, and list is never
                        // cleared here, so rows are always appended.
                        if (mJsonStationResultInfo.getCode() == 0) {
                            rl_comment.setVisibility(View.GONE);
                            if (mJsonStationResultInfo.getData().size() != 0) {
                                for (JsonElectronicbillingdetails.DataBean data : mJsonStationResultInfo.getData()) {
                                    list.add(data);
                                }
                                adapter.setData(list);
                            }

                        }else {
                            // Any other code shows the placeholder and the server's msg as a
                            // toast.
                            rl_comment.setVisibility(View.VISIBLE);
                            showToast(""+mJsonStationResultInfo.getMsg());
                        }
                    }


                }


            }
        });

    }

    @Override
    public void resultFailure(final int type, final String msg) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(type==1){
                    // A failed type-1 request only shows the placeholder; msg is not displayed.
                    rl_comment.setVisibility(View.VISIBLE);
                }

            }
        });
    }
}
