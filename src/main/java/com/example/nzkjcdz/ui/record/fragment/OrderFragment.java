/*
 * Loads the member's orders one month per request from orderByMember and shows each non-empty
 * month as an expandable group. refresh() resets year/mounth to the current month and replaces the
 * list. Load-more, and the automatic skip over empty months, append the month named by the
 * previous reply's nextdate. The title menu appears only when a reply reports invoiceSeller. It
 * switches on edit mode, where checkbox taps toggle item flags and countSelected re-totals them
 * for the invoice button. Outside edit mode a child tap opens a screen chosen by castType, and two
 * EventBus events either close the page or reload it after an invoice request.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.record.activity.AskReceiptActivity;
import com.example.nzkjcdz.ui.record.activity.OccupancyFeedDetailActivity;
import com.example.nzkjcdz.ui.record.activity.ReserveOrderDetailsActivity;
import com.example.nzkjcdz.ui.record.adapter.OrderFragmentListAdapter;
import com.example.nzkjcdz.ui.record.bean.BigChargeHistoryInfo;
import com.example.nzkjcdz.ui.record.bean.OrderInfo;
import com.example.nzkjcdz.ui.record.event.AskReceiptBackEvent;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.utils.DateUtils;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.DecimalFormat;
import java.util.ArrayList;

import butterknife.BindView;

/**
 * 我的订单: 按月分组(最新的月份在前), 上拉加载前一个有订单的月份; 编辑模式下勾选未开票的订单申请开票,
 * 组头进入当月账单, 点订单进入订单详情
 */
public class OrderFragment extends BaseFragment implements ExpandableListView.OnChildClickListener, OrderFragmentListAdapter.OnCheckImageListener {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.expandablelist)
    ExpandableListView expandableListView;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    @BindView(R.id.btn_askbill)
    Button btnAskbill;
    @BindView(R.id.endlayout)
    LinearLayout endlayout;

    /**
     * mEditMode holds one of these. MODE_EDIT shows the invoice bar and makes onChildClick decline
     * taps, so no detail screen opens while selecting.
     */
    private static final int MODE_CHECK = 0;
    private static final int MODE_EDIT = 1;
    private int mEditMode = MODE_CHECK;

    private OrderFragmentListAdapter adapter;
    private ArrayList<BigChargeHistoryInfo> bigList = new ArrayList<>();
    /**
     * True only for the first request after refresh(), so showOrders clears bigList and the
     * selection. Load-more and the empty-month chain set it false so their month is appended
     * instead.
     */
    private boolean isRefresh = true;
    /**
     * year and mounth hold the month the next getDatas() sends. showOrders moves them to the
     * reply's nextdate, so each request steps one month further back.
     */
    private String year;
    private String mounth;
    /** 选中订单的总金额(分) */
    private long allprice = 0;
    /**
     * Holds the busDtoId of every selected item. countSelected rebuilds it together with allprice,
     * and askReceipt sends it comma-joined.
     */
    private ArrayList<String> billIds = new ArrayList<>();
    /**
     * invoiceSeller, minimumAmount and invoiceItemEnum are overwritten by every successful reply,
     * so they reflect the last month loaded.
     */
    private boolean invoiceSeller;
    /**
     * Same unit as allprice, since askReceipt compares the two directly and formats both divided
     * by 100.
     */
    private int minimumAmount;
    private String invoiceItemEnum = "";
    /**
     * Prints at least two and at most three decimals. For example, 12345 / 100.0 prints "123.45"
     * and 0 prints "0.00".
     */
    private DecimalFormat df = new DecimalFormat("######0.00#");

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_ordertest;
    }

    @Override
    protected void initData() {
        // onDestroyView undoes this registration. EventBus throws if the same subscriber registers
        // twice, so the two calls must stay paired for each view.
        EventBus.getDefault().register(this);
        titleBar.setTitle("我的订单");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        titleBar.setMenu("开发票");
        titleBar.setMenuOnClick(this);
        // Stays hidden until a reply reports invoiceSeller as true.
        titleBar.setMenuVisibility(View.GONE);
        btnAskbill.setOnClickListener(this);
        endlayout.setVisibility(View.GONE);

        adapter = new OrderFragmentListAdapter(getActivity(), bigList);
        // Checkbox taps come back to onCheckListener. Selection is kept as a flag on each
        // OrderItemInfo object, not in this fragment.
        adapter.OnCheckImageListener(this);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnChildClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // year and mounth are left as the last reply set them, so load-more requests the
                // nextdate month and appends it.
                isRefresh = false;
                getDatas();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        // Pull-to-refresh and load-more call refresh()/getDatas() without this dialog. Both
        // network callbacks dismiss it.
        LoadUtils.showWaitProgress(getActivity(), "");
        refresh();
    }

    /**
     * 从当前月份重新加载
     */
    private void refresh() {
        year = DateUtils.getSimpleDate("yyyy");
        mounth = DateUtils.getSimpleDate("MM");
        isRefresh = true;
        getDatas();
    }

    private void getDatas() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("year", year);
        jsonObject.addProperty("mounth", mounth);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.orderByMember)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        // refreshLayout becomes null once the bindings are cleared
                        // (OrderFragment_ViewBinding.unbind). A reply that arrives after the view
                        // is gone therefore stops here, before touching any view.
                        if (refreshLayout == null) {
                            return;
                        }
                        // Both finish calls run whichever gesture started the request, so neither
                        // the refresh header nor the load-more footer keeps spinning.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showToast("连接失败,请稍后再试!");
                        // The empty prompt appears only if nothing is loaded yet. A failed
                        // load-more keeps the months already shown.
                        tv_prompt.setVisibility(bigList.size() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onPostResponse(String result) {
                        LoadUtils.dissmissWaitProgress();
                        if (refreshLayout == null) {
                            return;
                        }
                        try {
                            Utils.out("查询订单成功", result);
                            // Parse or display errors are printed and swallowed. The finally block
                            // still stops both indicators.
                            showOrders(new Gson().fromJson(result.trim(), OrderInfo.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                }).star(httpSocket);
    }

    private void showOrders(OrderInfo info) {
        // 40102 clears the stored user status and shows the show20Dialog dialog. Any other
        // non-zero code only shows a toast and leaves the list untouched.
        if (info.failReason == 40102) {
            UserUtils.clearUserStatus();
            DialogUtils.show20Dialog(getActivity());
            return;
        } else if (info.failReason != 0) {
            showToast("请求失败,请稍后再试!" + " 错误码：" + info.failReason);
            return;
        }
        // Clearing happens only after a successful reply, so a failed refresh keeps the old list
        // on screen.
        if (isRefresh) {
            bigList.clear();
            // Run after bigList is emptied, this only resets allprice to 0, billIds to empty and
            // the button text.
            clearSelection();
        }
        invoiceSeller = info.invoiceSeller;
        minimumAmount = info.minimumAmount;
        invoiceItemEnum = info.invoiceItemEnum == null ? "" : info.invoiceItemEnum;
        titleBar.setMenuVisibility(invoiceSeller ? View.VISIBLE : View.GONE);
        String nextdate = info.nextdate == null ? "" : info.nextdate;
        // A group is added only for a non-empty orderlist, so every group has a non-null,
        // non-empty billsListst. clearSelection, countSelected and onChildClick iterate it without
        // null checks.
        if (info.orderlist != null && info.orderlist.size() > 0) {
            BigChargeHistoryInfo group = new BigChargeHistoryInfo();
            group.month = info.datein;
            group.billsListst = info.orderlist;
            group.invoiceSeller = info.invoiceSeller;
            group.minimumAmount = info.minimumAmount;
            group.invoiceItemEnum = info.invoiceItemEnum;
            bigList.add(group);
        }
        // nextdate must hold a four-digit year at positions 0–3 and a two-digit month at 5–6, as
        // in a yyyy-MM value. An empty nextdate means no earlier month, and year/mounth stay as
        // they were.
        if (!TextUtils.isEmpty(nextdate)) {
            //前一个月份
            year = nextdate.substring(0, 4);
            mounth = nextdate.substring(5, 7);
        }
        // Load-more is offered only while an earlier month exists.
        refreshLayout.setEnableLoadMore(!TextUtils.isEmpty(nextdate));
        adapter.notifyDataSetChanged();
        // Every group is expanded after each update, including those just appended.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
        // An empty month with an earlier month pending triggers the next request at once,
        // appending its result. This repeats until a month has orders or nextdate is empty, and
        // only then is the empty prompt decided.
        if ((info.orderlist == null || info.orderlist.size() == 0) && !TextUtils.isEmpty(nextdate)) {
            // 这个月没有订单, 接着加载前一个月
            isRefresh = false;
            getDatas();
            return;
        }
        tv_prompt.setVisibility(bigList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_menu:
                setEditMode(mEditMode == MODE_CHECK ? MODE_EDIT : MODE_CHECK);
                break;
            case R.id.btn_askbill:
                askReceipt();
                break;
        }
    }

    /**
     * Leaving edit mode drops all selections before the adapter redraws, so the next edit session
     * starts from zero.
     */
    private void setEditMode(int mode) {
        mEditMode = mode;
        titleBar.setMenu(mode == MODE_EDIT ? "取消" : "开发票");
        endlayout.setVisibility(mode == MODE_EDIT ? View.VISIBLE : View.GONE);
        if (mode == MODE_CHECK) {
            clearSelection();
        }
        adapter.setEditMode(mode);
    }

    private void clearSelection() {
        for (BigChargeHistoryInfo group : bigList) {
            for (OrderInfo.OrderItemInfo item : group.billsListst) {
                item.setSelect(false);
            }
        }
        countSelected();
    }

    /**
     * 合计选中的订单
     */
    private void countSelected() {
        // Totals are rebuilt from scratch over all loaded groups, so allprice and billIds always
        // match the items' flags, and an empty cast counts as 0. For example, selected casts
        // "1500" and "250" give allprice 1750, and the button reads 申请开票(17.50元).
        allprice = 0;
        billIds.clear();
        for (BigChargeHistoryInfo group : bigList) {
            for (OrderInfo.OrderItemInfo item : group.billsListst) {
                if (item.isSelect()) {
                    allprice += Long.parseLong(TextUtils.isEmpty(item.cast) ? "0" : item.cast);
                    billIds.add(String.valueOf(item.busDtoId));
                }
            }
        }
        btnAskbill.setText("申请开票(" + df.format(allprice / 100.0) + "元)");
    }

    private void askReceipt() {
        // For example, allprice 500 with minimumAmount 1000 is refused with 开票金额不能少于10.00元.
        if (billIds.size() == 0) {
            showToast("请选择要开票的订单");
        } else if (allprice < minimumAmount) {
            showToast("开票金额不能少于" + df.format(minimumAmount / 100.0) + "元");
        } else {
            Intent intent = new Intent(getActivity(), AskReceiptActivity.class);
            // allprice is passed as a string in 分, not yuan. billIds are comma-joined, for example
            // "11,12".
            intent.putExtra("allprice", String.valueOf(allprice));
            intent.putExtra("tvInvoiceMoney", invoiceItemEnum);
            intent.putExtra("billIds", TextUtils.join(",", billIds));
            startActivity(intent);
        }
    }

    @Override
    public void onCheckListener(int position, ArrayList<OrderInfo.OrderItemInfo> list) {
        // position indexes the list the adapter hands over. The toggle changes the item's own
        // flag, which countSelected then reads.
        OrderInfo.OrderItemInfo item = list.get(position);
        item.setSelect(!item.isSelect());
        countSelected();
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning false leaves the tap unconsumed in edit mode. The size check ignores child
        // positions beyond the group's orders.
        if (mEditMode == MODE_EDIT || bigList.get(groupPosition).billsListst.size() <= childPosition) {
            return false;
        }
        OrderInfo.OrderItemInfo orderInfo = bigList.get(groupPosition).billsListst.get(childPosition);
        String castType = orderInfo.castType == null ? "" : orderInfo.castType;
        Bundle bundle = new Bundle();
        bundle.putString("billNo", orderInfo.busId);
        // Both order fragments receive billNo = busId and fragment = true.
        bundle.putBoolean("fragment", true);
        // castType picks the screen: 充电 and 电卡充电 open OrderDetailFragment, while 占用费 and 预约 open
        // activities. Anything else, including a null castType read as "", opens
        // ShoppingBillFragment.
        if (castType.equals("充电") || castType.equals("电卡充电")) {
            OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
            orderDetailFragment.setArguments(bundle);
            // These back-stack tags must equal the strings onBackScanEvent looks up.
            switchContentAndAddToBackStack(orderDetailFragment, "OrderDetailFragment");
        } else if (castType.equals("占用费")) {
            Intent intent = new Intent(getActivity(), OccupancyFeedDetailActivity.class);
            intent.putExtra("orderId", orderInfo.busId);
            startActivity(intent);
        } else if (castType.equals("预约")) {
            // No extras are passed for a reservation order.
            startActivity(new Intent(getActivity(), ReserveOrderDetailsActivity.class));
        } else {
            ShoppingBillFragment shoppingBillFragment = new ShoppingBillFragment();
            shoppingBillFragment.setArguments(bundle);
            switchContentAndAddToBackStack(shoppingBillFragment, "ShoppingBillFragment");
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    // 没有子页面时关闭当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent event) {
        // If either child fragment is still found by its tag, the page stays open. Otherwise the
        // host activity finishes.
        Fragment orderDetailFragment = getFragmentManager().findFragmentByTag("OrderDetailFragment");
        Fragment shoppingBillFragment = getFragmentManager().findFragmentByTag("ShoppingBillFragment");
        if (orderDetailFragment == null && shoppingBillFragment == null) {
            getActivity().finish();
        }
    }

    //接收开发票成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAskReceiptBackEvent(AskReceiptBackEvent askReceiptBackEvent) {
        // A confirmed invoice request leaves edit mode, which clears the selection, and reloads
        // from the current month.
        if (askReceiptBackEvent.isBack()) {
            setEditMode(MODE_CHECK);
            refresh();
        }
    }
}
