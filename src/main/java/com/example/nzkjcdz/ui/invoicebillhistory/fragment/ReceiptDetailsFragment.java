/*
 * Shows one invoice's details and lets the user open the list of orders it covers. initData
 * registers with EventBus and reads invoiceId from the arguments, and getNetworkRequest posts
 * queryInvoiceOrder with that id. The presenter answers through resultSucess or resultFailure,
 * which fill the views or show the error on the UI thread. Tapping the order row passes the
 * billIds collected from the response to InvoiceDetailsListFragment, and a BackEvent pops that
 * fragment again.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.jsonReceiptDetails;
import com.example.nzkjcdz.ui.scan.event.BackEvent;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * 发票详情(queryInvoiceOrder, selectType 2): 抬头、税号、邮箱、金额、状态、申请时间; 点"共N个订单"
 * 进入这张发票所含的订单
 */
public class ReceiptDetailsFragment extends BaseFragment implements BaseView {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_invoiceStatus)
    TextView tv_invoiceStatus;
    @BindView(R.id.tv_invoiceRise)
    TextView tv_invoiceRise;
    @BindView(R.id.ll_dutyParagraph)
    LinearLayout ll_dutyParagraph;
    @BindView(R.id.tv_dutyParagraph)
    TextView tv_dutyParagraph;
    @BindView(R.id.tv_invoiceItem)
    TextView tv_invoiceItem;
    @BindView(R.id.tv_actualBalance)
    TextView tv_actualBalance;
    @BindView(R.id.tv_applicationTime)
    TextView tv_applicationTime;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.rl_orders)
    RelativeLayout rl_orders;
    @BindView(R.id.tv_orders)
    TextView tv_orders;

    /**
     * Presenter that performs the request and reports back to this fragment as its BaseView.
     */
    private BasePresenter basePresenter = new BasePresenter(getContext(), this);
    private String invoiceId;
    /**
     * Order ids of this invoice as strings, refilled on each successful response and handed to the
     * order list. The list stays empty until the first response arrives, so an early tap passes an
     * empty list.
     */
    private ArrayList<String> billIds = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_receipt_details;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so BackEvent arrives only while the
        // view exists.
        EventBus.getDefault().register(this);
        titleBar.setTitle("发票详情");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        // Requires arguments holding an invoiceId; with no arguments, getArguments() returns null
        // and this line throws.
        invoiceId = getArguments().getString("invoiceId");
        rl_orders.setOnClickListener(this);
    }

    @Override
    protected void getNetworkRequest() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryInvoiceOrder;
        Map<String, Object> params = new HashMap<>();
        params.put("selectType", "2");
        params.put("invoiceId", invoiceId);
        // The final 1 is the request type, returned as type in the result callbacks, which ignore
        // it here. Concatenating "" turns a null token into the text "null".
        basePresenter.postRequesttoHead(getContext(), url, true, params, App.getInstance().getToken() + "", 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishFragment();
                break;
            case R.id.rl_orders:
                InvoiceDetailsListFragment fragment = new InvoiceDetailsListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", invoiceId);
                bundle.putStringArrayList("billIds", billIds);
                fragment.setArguments(bundle);
                // Pushed under the tag InvoiceDetailsListFragment, which is the same name
                // onBackEvent looks for and pops.
                switchContentAndAddToBackStack(fragment, "InvoiceDetailsListFragment");
                break;
        }
    }

    /**
     * 订单列表的返回键只发事件, 由这里把它关掉
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent event) {
        // Pops inclusively by name, removing the order list and anything pushed after it; when the
        // list is not present, the event is ignored.
        if (getFragmentManager().findFragmentByTag("InvoiceDetailsListFragment") != null) {
            getFragmentManager().popBackStack("InvoiceDetailsListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void resultSucess(int type, final String json) {
        // The result is posted to the UI thread; with no activity attached there is nowhere to
        // post it, so the result is dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null bound view means the views were torn down before this ran, so nothing is
                // filled in.
                if (tv_invoiceRise == null) {
                    return;
                }
                jsonReceiptDetails details = new Gson().fromJson(json, jsonReceiptDetails.class);
                // Any non-zero code counts as failure and its msg is shown; the "" + turns a null
                // msg into the text null.
                if (details.getCode() != 0) {
                    showToast("" + details.getMsg());
                    return;
                }
                jsonReceiptDetails.DataBean data = details.getData();
                // Only the status XiaFaChengGong counts as issued; every other value, null
                // included, shows as applied.
                tv_invoiceStatus.setText("XiaFaChengGong".equals(data.getInvoiceStatus()) ? "已开发票" : "已申请");
                tv_invoiceRise.setText(data.getInvoiceRise());
                // The tax number row is shown only when invoiceRiseType is "1", but its text is
                // set either way.
                boolean enterprise = "1".equals(data.getInvoiceRiseType());
                ll_dutyParagraph.setVisibility(enterprise ? View.VISIBLE : View.GONE);
                tv_dutyParagraph.setText(data.getDutyParagraph());
                tv_invoiceItem.setText(data.getInvoiceItemEnum());
                // actualBalance is in fen: 12345 / 100.0 = 123.45, formatted with at least two and
                // at most three decimals, giving 123.45元.
                tv_actualBalance.setText(new DecimalFormat("######0.00#").format(data.getActualBalance() / 100.0) + "元");
                tv_applicationTime.setText(data.getApplicationTime());
                tv_email.setText(data.getEmail());
                // Cleared before refilling, so a repeated response does not duplicate ids; a null
                // list leaves it empty, and the row then reads 共0个订单.
                billIds.clear();
                if (data.getBillIds() != null) {
                    for (Integer id : data.getBillIds()) {
                        billIds.add(String.valueOf(id));
                    }
                }
                tv_orders.setText("共" + billIds.size() + "个订单");
            }
        });
    }

    @Override
    public void resultFailure(int type, final String msg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("" + msg);
            }
        });
    }
}
