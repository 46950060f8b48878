/*
 * Shows the details of one shop order. initData reads the order number and a "fragment" flag from
 * the arguments, sets up the title bar and the product list adapter, and registers for events.
 * getNetworkRequest posts the order number to the order-detail endpoint and fills the views from
 * the reply. Tapping back on the title bar and receiving a BackScanEvent both close the screen the
 * same way: they remove this fragment or finish the host activity, depending on the flag. The
 * event subscription taken in initData is dropped in onDestroyView.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.okhttp.OkHttpClientManager;
import com.example.nzkjcdz.http.okhttp.destroyUtil;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.ui.shopping.adapter.ShoppingBillAdapter;
import com.example.nzkjcdz.ui.shopping.bean.ShoppingBillInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.NoScrollListview;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城订单详情Fragment
 */
public class ShoppingBillFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_actualBalance)
    TextView tv_actualBalance;
    @BindView(R.id.ll_integral)
    LinearLayout ll_integral;
    @BindView(R.id.ll_actualBalance)
    LinearLayout ll_actualBalance;
    @BindView(R.id.sl_view)
    ScrollView sl_view;

    @BindView(R.id.listView)
    NoScrollListview listView;

    private ShoppingBillAdapter adapter;
    /**
     * Read from the "fragment" argument, which defaults to false when absent. It decides whether
     * closing pops this fragment or finishes the whole host activity.
     */
    private boolean isFragment;

    private String billNo;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shopping_bill;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle. A missing billNo is later sent as the text "null" by the string concatenation in
        // productBillDetail.
        billNo = getArguments().getString("billNo");  //订单号
        isFragment = getArguments().getBoolean("fragment", false);

        titleBar.setTitle("订单详情");
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);

        // The adapter starts empty and is filled only by adapter.setData after a reply with code
        // 0.
        adapter = new ShoppingBillAdapter(getActivity(), R.layout.item_shopping_bill);
        listView.setAdapter(adapter);
    }

    @Override
    protected void getNetworkRequest() {
        productBillDetail();
    }

    /**
     * 获取商品订单详情
     */
    private void productBillDetail(){
        // The body holds the order number and a fixed page of 1. put throws JSONException only for
        // a null key or a non-finite number, and neither occurs here, so the catch only logs.
        JSONObject object = new JSONObject();
        try {
            object.put("billNo", "" + billNo);
            object.put("page", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.out("获取商品订单详情提交的参数","" + object.toString());

        // The URL joins RequestURLTwo's host, port and API prefix with RequestURL's detail path,
        // and the body is the JSON text.
        OkHttpClientManager.getInstance().toJson("http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURL.productBillDetail,  "" + object.toString(),  new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
                if(destroyUtil.isDestroy(getActivity()) || !isAdded()){
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onSuccess(final String t, long longPoll) throws IOException {
                Utils.out("获取商品订单详情返回来的数据","" + t);
                // Stops when the host activity is gone or the fragment is detached, because
                // getActivity() could then be null and the bound views no longer shown.
                if(destroyUtil.isDestroy(getActivity()) || !isAdded()){
                    return;
                }
                // View changes are posted with runOnUiThread, so they run on the main thread
                // whichever thread delivers the callback.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception while parsing or binding is caught below and only printed.
                        // This covers a null parsed object, a null data block or a non-numeric
                        // amount string. The views keep whatever was set before the failure, and
                        // the scroll is skipped.
                        try {
                            if (!TextUtils.isEmpty(t)) {
                                 // The wait spinner is dismissed only for a non-empty body. An
                                 // empty body leaves the spinner and every view untouched.
                                 LoadUtils.dissmissWaitProgress();
                                if (t != null) {
                                    Gson gson = new Gson();
                                    ShoppingBillInfo _data = gson.fromJson(t, ShoppingBillInfo.class);
                                    if (_data.code == 0) {
                                        // Amounts arrive as strings in hundredths, and a null
                                        // amount is treated as "0". This pattern prints at least
                                        // one and at most two decimals, so "12345" becomes 123.45
                                        // and "1000" becomes 10.0.
                                        DecimalFormat decimalFormat = new DecimalFormat("######0.0#");
                                        tv_order_number.setText(_data.data.billNo);  //订单号
                                        tv_name.setText(_data.data.stationName);  //充电桩名称

                                        tv_model.setText(_data.data.deviceNo+"号机");  //机号

                                        String s_totalMoney = _data.data.totalMoney != null ? _data.data.totalMoney : "0";
                                        double f_totalMoney = Double.parseDouble(s_totalMoney) / 100;
                                        tv_total.setText("￥" + decimalFormat.format(f_totalMoney));

                                        String s_usingIntegral = _data.data.usingIntegral != null ? _data.data.usingIntegral : "0";
                                        double f_usingIntegral = Double.parseDouble(s_usingIntegral) / 100;
                                        // The integral row and the actual-balance row are shown
                                        // together, and only when the integral amount is above
                                        // zero. The label uses the raw string, so "500" passes the
                                        // test as 5.0 but is displayed as 500积分.
                                        if (f_usingIntegral > 0) {
                                            ll_actualBalance.setVisibility(View.VISIBLE);
                                            ll_integral.setVisibility(View.VISIBLE);
                                            tv_integral.setText(_data.data.usingIntegral + "积分");

                                            String s_actualBalance = _data.data.actualBalance != null ? _data.data.actualBalance : "0";
                                            double actualBalance = Double.parseDouble(s_actualBalance) / 100;
                                            tv_actualBalance.setText("￥" + decimalFormat.format(actualBalance));
                                        } else {
                                            ll_actualBalance.setVisibility(View.GONE);
                                            ll_integral.setVisibility(View.GONE);
                                        }
                                        adapter.setData(_data.data.productDetailDTOList);
                                    } else if (_data.code == 40102) {
                                        UserUtils.clearUserStatus();
                                        DialogUtils.show20Dialog(getActivity());
                                    } else {
                                        showToast("" + _data.msg);
                                    }
                                    // Runs for every reply that parses, including error codes.
                                    sl_view.smoothScrollTo(0,20);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // In embedded use only this fragment is popped; otherwise the whole host activity
                // is finished.
                if (isFragment) {
                    finishFragment();
                } else {
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in initData, so the fragment stops receiving BackScanEvent
        // once its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent event) {
        // Only an event whose isBack() is true closes the screen, using the same rule as the back
        // button; other events are ignored.
        if (event != null && event.isBack()) {
            if (isFragment) {
                finishFragment();
            } else {
                getActivity().finish();
            }
        }
    }

}
