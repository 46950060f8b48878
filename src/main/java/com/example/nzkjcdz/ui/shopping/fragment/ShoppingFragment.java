/*
 * Shows the products available on one device in a three-column grid, lets the user choose
 * quantities, then places the order and polls until it completes. initData reads deviceNo from the
 * activity intent and requests the list as request type 1. resultSucess fills mList, which the
 * adapter shares and onItemChildClick mutates in place, and calculation then refreshes the totals.
 * Settlement sends the selected units as type 2; a successful reply stores billNo and starts
 * order-state queries (type 3), which the Handler repeats every 3 seconds until success or retries
 * run out. Network callbacks are re-posted with runOnUiThread before they touch views.
 */
package com.example.nzkjcdz.ui.shopping.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.record.fragment.ShoppingBillFragment;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.ui.shopping.adapter.ShoppingAdapter;
import com.example.nzkjcdz.ui.shopping.bean.JsonGoods;
import com.example.nzkjcdz.ui.shopping.bean.ShoppingInfo;
import com.example.nzkjcdz.ui.shopping.bean.UploadSettlementInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.SpaceItemDecoration;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingFragment extends BaseFragment implements BGAOnItemChildClickListener, BaseView {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.cb_integral)
    CheckBox cb_integral;

    @BindView(R.id.tv_number)
    TextView tv_number;
    private ShoppingAdapter adapter;
    private String deviceNo;
    private String billNo;
    /**
     * Counts order-state retries for the current bill. It is reset to 0 when a new settlement
     * succeeds and incremented by the Handler before each re-query.
     */
    private int orderStateChecks = 0;
    /**
     * This is the same list instance passed to adapter.setData. Edits to its models therefore
     * appear after the next notify, and click positions index straight into it.
     */
    private List<ShoppingInfo.ProductList> mList = new ArrayList<>();
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView. A BackScanEvent with isBack true
        // finishes the activity.
        EventBus.getDefault().register(this);
        titleBar.setTitle("商品列表");
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);
        deviceNo = getActivity().getIntent().getStringExtra("deviceNo");

        adapter = new ShoppingAdapter(recyclerView, R.layout.item_shopping);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        // Pull-to-refresh and load-more are both switched off, so the list is loaded once, from
        // initData.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        getData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shopping;
    }

    private void getData() {
        String loginUrl = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.productDetailList;
        JSONObject object = new JSONObject();
        try {
            // The "" + concatenation sends the text "null" if the intent carried no deviceNo.
            object.put("deviceNo", "" + deviceNo);
            object.put("sellerNo", "" + RequestURLTwo.sellerNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The final argument is the request type that comes back in resultSucess or resultFailure
        // and selects the branch there; 1 means the product list.
        basePresenter.jsonRequesttoHead(getActivity(), loginUrl, true, object.toString(), "" + App.getInstance().getToken(), 1);
    }

    /**
     * 商品下单
     */
    private void productSettlement() {
        UploadSettlementInfo info = new UploadSettlementInfo();
        info.token = App.getInstance().getToken();
        info.deviceNo = deviceNo;
        info.sellerNo = RequestURLTwo.sellerNo;
        if(cb_integral.isChecked()){
            info.isIntegral = true;
        }else{
            info.isIntegral = false;
        }
        // The list is rebuilt on every settlement press, so earlier attempts leave nothing behind.
        info.productList = new ArrayList<>();
        boolean isBuy = false;
        // Adds each selected model once per unit, so number 3 adds three references to the same
        // object. isBuy becomes true only if some selected item has a number above 0; a selected
        // item with 0 contributes nothing.
        for (ShoppingInfo.ProductList model : mList) {
            if (model.isSelect) {
                int number = model.number;
                for (int i = 0; i<number;i++){
                    info.productList.add(model);
                }
                if(number>0){
                    isBuy = true;
                }
            }
        }
        // Returns before the progress dialog is shown, so no request is sent when nothing is
        // chosen.
        if(isBuy == false){
            showToast("请先选择需要购买的商品!");
            return;
        }
        // A successful order reply replaces this dialog with the dispatch dialog. The order-state
        // branch dismisses it on success or when retries run out.
        LoadUtils.showWaitProgress(getActivity(), "正在下单，请稍后...");
        String loginUrl = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.productSettlement;
        basePresenter.jsonRequesttoHead(getActivity(), loginUrl, true, info.toJson(), "" + App.getInstance().getToken(), 2);
    }

    private void queryProductOrderState() {
        String loginUrl = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryProductOrderState;
        JSONObject object = new JSONObject();
        try {
            // billNo comes from the settlement reply in the type 2 branch.
            object.put("billNo", "" + billNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        basePresenter.jsonRequesttoHead(getActivity(), loginUrl, false, object.toString(), "" + App.getInstance().getToken(), 3);
    }


    /**
     * Only bt_settlement is bound through ButterKnife. iv_back reaches this method because
     * initData passes this to titleBar.setBackOnClick.
     */
    @OnClick(R.id.bt_settlement)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.bt_settlement:
                // Only memberType 0 may buy; every other value gets a toast and no request.
                if(App.getInstance().getPersonInfoTwo().data.memberType != 0){
                    showToast("非个人账号无法购买商品");
                }else{
                    productSettlement();
                }
                break;
        }
    }


    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        ShoppingInfo.ProductList model = mList.get(position);
        switch (childView.getId()) {
            // A tap on the cell body always selects the item, so the else branch below never runs
            // from here. A zero quantity becomes 1, and an existing quantity is left as it is.
            case R.id.ll_main:
                if (!model.isSelect) {
                    model.isSelect = true;
                }
                if (model.isSelect) {
                    if (model.number == 0) {
                        model.number = 1;
                    }
                } else {
                    model.number = 0;
                }
                // A full redraw is needed so the check box and quantity text of the tapped cell
                // follow the changed model.
                adapter.notifyDataSetChangedWrapper();
                calculation();

                break;
            // Selects the item and adds one, capped at amount. For example, with amount 5 a number
            // of 5 stays 5, and with amount 0 the number is forced to 0 while the item stays
            // selected.
            case R.id.tv_plus:
                if (!model.isSelect) {
                    model.isSelect = true;
                }
                int amount = model.amount;
                if (model.number >= amount) {
                    model.number = amount;
                } else {
                    model.number++;
                }
                adapter.notifyDataSetChangedWrapper();
                calculation();

                break;
            // At 0 the item is deselected, and otherwise one is subtracted. Going from 1 to 0
            // leaves the item selected, and the next press deselects it.
            case R.id.tv_reduce:
                if (model.number == 0) {
                    model.number = 0;
                    model.isSelect = false;
                } else {
                    model.number--;
                }
                adapter.notifyDataSetChangedWrapper();
                calculation();
                break;
            // Toggles the selection. Selecting adds one unit up to amount, for example 0 to 1, and
            // deselecting resets the quantity to 0.
            case R.id.cb_checkBox:
                if (model.isSelect) {
                    model.isSelect = false;
                } else {
                    model.isSelect = true;
                }

                int amount2 = model.amount;
                int number2 = model.number;
                if (model.isSelect) {
                    if (number2 >= amount2) {
                        model.number = amount2;
                    } else {
                        model.number++;
                    }
                } else {
                    model.number = 0;
                }
                adapter.notifyDataSetChangedWrapper();
                calculation();

                break;
        }
    }

    /**
     * Totals for the current selection, rebuilt from zero on every calculation call.
     */
    private int number;
    private double sum;
    DecimalFormat df = new DecimalFormat("######0.0#");

    /**
     * Adds up the quantity and price times quantity of selected items only. For example, a price
     * of "250" with number 2 and a price of "1000" with number 1 give 5 + 10 = 15, shown as
     * "￥15.0", with a count of 3.
     */
    public void calculation() {
        number = 0;
        sum = 0;
        for (ShoppingInfo.ProductList model : mList) {
            if (model.isSelect == true) {
                String moneyCount = model.price;
                if (moneyCount == null) {
                    moneyCount = "0";
                }
                double money = Double.parseDouble(moneyCount) / 100;
                number += model.number;
                sum += (money * model.number);
            }
        }
        tv_sum.setText("￥" + df.format(sum));
        tv_number.setText("共选择" + number + "件商品");
    }

    @Override
    public void onDestroyView() {
        // Drops any pending retry message so no order-state query runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent mEvent) {
        if (mEvent != null) {
            if (mEvent.isBack()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void resultSucess(int type, String result) {
        // If the fragment is no longer attached to an activity, the result is discarded.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    if (!TextUtils.isEmpty(result)) {
                        ShoppingInfo info = new Gson().fromJson(result, ShoppingInfo.class);
                        // On code 0, deviceNo is replaced by the server's value, which later
                        // settlements use. The products are appended to mList.
                        if (info.code == 0) {
                            deviceNo = info.data.deviceNo;
                            List<ShoppingInfo.ProductList> datas = info.data.productList;
                            mList.addAll(datas);
                            adapter.setData(mList);
                        } else if (info.code == 40102) {
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else {
                            showToast("" + info.msg);
                        }
                        // Runs for every outcome, so an empty list shows the server message in the
                        // prompt even after code 0.
                        if (mList == null || mList.size() == 0) {
                            tv_prompt.setVisibility(View.VISIBLE);
                            tv_prompt.setText(""+info.msg);
                        } else {
                            tv_prompt.setVisibility(View.GONE);
                        }
                    }
                } else if (type == 2) {
                    if (!TextUtils.isEmpty(result)) {
                        // Any reply containing "timestamp" is treated as malformed and is never
                        // parsed.
                        if (result.contains("timestamp")) {
                            showToast("数据格式有误!");
                        } else {
                            JsonGoods info = new Gson().fromJson(result, JsonGoods.class);
                            if (info.getCode() == 0) {
                                LoadUtils.showWaitProgress(getActivity(), "正在出货，请稍后...");
                                billNo = info.getData().getBillNo();
                                // Resets the counter before the first query so a new bill gets the
                                // full set of retries.
                                orderStateChecks = 0;
                                queryProductOrderState();
                            } else {
                                showToast("" + info.getMsg());
                            }
                        }
                    }
                } else if (type == 3) {
                    // Unlike types 1 and 2, this branch parses without checking for an empty
                    // result.
                    JsonGoods info = new Gson().fromJson(result, JsonGoods.class);
                    if (info.getCode() == 0) {
                        LoadUtils.dissmissWaitProgress();
                        ShoppingBillFragment fragment = new ShoppingBillFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("billNo", billNo);
                        fragment.setArguments(bundle);
                        switchContentAndAddToBackStack(fragment, "ShoppingBillFragment");
                    } else {
                        // The Handler increments the counter before each re-query, so values 0
                        // through 5 each schedule another query. That allows the first query plus
                        // six retries about 3 s apart; the seventh failure, seen with the counter
                        // at 6, gives up.
                        if (orderStateChecks <= 5) {
                            handler.sendEmptyMessageDelayed(1, 3000);
                        } else {
                            LoadUtils.dissmissWaitProgress();
                            showToast(""+info.getMsg());
                        }
                    }
                }

            }
        });
    }

    @Override
    public void resultFailure(int type, String result) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On a list failure the prompt is shown without text if nothing is loaded yet.
                if (type == 1) {
                    showToast("" + result);
                    if (mList == null || mList.size() == 0) {
                        tv_prompt.setVisibility(View.VISIBLE);
                    } else {
                        tv_prompt.setVisibility(View.GONE);
                    }
                } else if(type == 2){
                    if (mList == null || mList.size() == 0) {
                        tv_prompt.setVisibility(View.VISIBLE);
                    } else {
                        tv_prompt.setVisibility(View.GONE);
                    }
                } else if (type == 3) {
                    // Failed order-state requests follow the same retry limit as unsuccessful
                    // replies, but end with a fixed connection-failed message.
                    if (orderStateChecks <= 5) {
                        handler.sendEmptyMessageDelayed(1, 3000);
                    } else {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败，请稍后再试！");
                    }

                }
            }
        });
    }

    /**
     * Message what 1 is the only message used. It adds one to the retry counter and then queries
     * the order state again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                orderStateChecks++;
                queryProductOrderState();
            }
        }
    };
}
