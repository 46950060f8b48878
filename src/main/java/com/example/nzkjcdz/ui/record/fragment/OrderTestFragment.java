/*
 * Shows the member's orders in an expandable list grouped by month, loading one month per request
 * and paging back through earlier months. initData wires pull-to-refresh and load-more to
 * getDatas. getDatas posts token, year and mounth over HttpSocket, and each successful reply
 * appends the month title to Group and its orders to orderItemInfos. It then moves year and mounth
 * back to the month the server names. A refresh resets to the current month and clears both lists
 * first, tapping a row opens a detail fragment on the back stack, and EventBus events either
 * reload the list or close the activity.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.record.adapter.OrderFragmentListTestAdapter;
import com.example.nzkjcdz.ui.record.bean.BigChargeHistoryInfo;
import com.example.nzkjcdz.ui.record.bean.Json;
import com.example.nzkjcdz.ui.record.bean.OrderInfo;
import com.example.nzkjcdz.ui.record.bean.newJson;
import com.example.nzkjcdz.ui.record.event.AskReceiptBackEvent;
import com.example.nzkjcdz.ui.scan.event.BackEvent;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.utils.DateUtils;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own child-click listener and as the adapter's check-image listener.
 */
public class OrderTestFragment extends BaseFragment implements ExpandableListView.OnChildClickListener, OrderFragmentListTestAdapter.OnCheckImageListener {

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
    private OrderFragmentListTestAdapter adapter;

    /**
     * Holds the list last passed to onIsSelected; the ask-bill button reads check states from it.
     */
    List<OrderInfo.OrderItemInfo> list = new ArrayList<>();
    private ArrayList<OrderInfo.OrderItemInfo> orderlist = new ArrayList<>();
    private ArrayList<BigChargeHistoryInfo> bigList = new ArrayList<>();
    private newJson newJsons;

    Unbinder unbinder;
    /**
     * True when the next reply should replace earlier data instead of appending to it; set before
     * every getDatas call.
     */
    private boolean isRefresh = true;
    /**
     * Rows of every month loaded since the last refresh, in load order.
     */
    private List<Json.OrderlistBean> orderItemInfos = new ArrayList<>();
    /**
     * Month titles, one per successful reply since the last refresh, including titles of months
     * that had no orders.
     */
    private List<String> Group = new ArrayList<>();
    private Boolean isifinvoice;

    /**
     * Month sent in the next request; starts at the current month and moves back to the server's
     * nextdate after each successful reply.
     */
    private String year;
    private String mounth;
    private String tvInvoiceMoney;
    int num = 0;
    int atLeastprice = 0;
    private List<String> billIds = new ArrayList<>();
    private String total;

    /**
     * Keeps at least two and at most three decimals, e.g. 1.5 becomes "1.50".
     */
    DecimalFormat df = new DecimalFormat("######0.00#");
    private static final int TEXTVIEW_MODE_CHECK = 0;
    private static final int TEXTVIEW_MODE_EDIT = 1;
    private int mEditMode = TEXTVIEW_MODE_CHECK;

    private boolean editorStatus = false;


    public ArrayList<OrderInfo.OrderItemInfo> billsListst;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_ordertest;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        titleBar.setTitle("我的订单");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        btnAskbill.setOnClickListener(this);
        year = DateUtils.getSimpleDate("yyyy");
        mounth = DateUtils.getSimpleDate("MM");//默认最新的时间
        expandableListView.setOnChildClickListener(this);

        // Refresh restarts paging from the current month, while load more keeps the month stored
        // by the previous reply.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                year = DateUtils.getSimpleDate("yyyy");
                mounth = DateUtils.getSimpleDate("MM");//默认最新的时间
                isRefresh = true;
                getDatas();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                getDatas();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        // Reloads from the current month and replaces the loaded items.
        billIds.clear();
        year = DateUtils.getSimpleDate("yyyy");
        mounth = DateUtils.getSimpleDate("MM");//默认最新的时间
        isRefresh = true;
        getDatas();
    }

    private void getDatas() {
        // Both callbacks dismiss this wait dialog.
        LoadUtils.showWaitProgress(getActivity(),"");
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
                        try {
                            LoadUtils.dissmissWaitProgress();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            Utils.out("查询订单失败", "");
                            showToast("连接失败,请稍后再试!");
                            // If nothing was ever loaded, the empty prompt stays visible after a
                            // failed request.
                            if (bigList == null || bigList.size() == 0)
                                tv_prompt.setVisibility(View.VISIBLE);
                            else
                                tv_prompt.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onPostResponse(String result) {
                        LoadUtils.dissmissWaitProgress();

                        try {
                            Utils.out("查询订单成功", result);
                            if (result != null) {

                                Json json = new Gson().fromJson(result.trim().toString(), new TypeToken<Json>() {}.getType());
                                // failReason 0 is success; 40102 clears the stored user status and
                                // shows a dialog; any other code only shows a toast carrying the
                                // code.
                                if (json.getFailReason() == 0) {
                                    json.getDatein();
                                    String nextdate = json.getNextdate();//前一个月份
                                    // The month of this response is appended as a group title; a
                                    // refresh first clears the titles of earlier loads.
                                    if (isRefresh) Group.clear();
                                    Group.add(json.getDatein());
                                    // nextdate is read by position: characters 0-3 become year and
                                    // 5-6 become mounth. An empty nextdate means there is no
                                    // earlier month, so load more is turned off.
                                    if (!nextdate.equals("")) {
                                        year = nextdate.substring(0, 4);//截取下个月份的年份字符串
                                        mounth = nextdate.substring(5, 7);//截取下个月份的月份字符串
                                        refreshLayout.setEnableLoadMore(true);
                                    } else
                                        refreshLayout.setEnableLoadMore(false);
                                    if (isRefresh) orderItemInfos.clear();
                                    tv_prompt.setVisibility(View.GONE);
                                    if (json.getOrderlist().size() > 0) {
                                        for (Json.OrderlistBean o : json.getOrderlist()) {
                                            orderItemInfos.add(o);
                                        }
                                    } else {
                                        // A month with no orders triggers an immediate request for
                                        // the earlier month as an append. The chain steps back
                                        // month by month until a month has orders or nextdate is
                                        // empty, and each empty month's title stays in Group.
                                        if (!nextdate.equals("")) {
                                            isRefresh = false;
                                            getDatas();
                                        } else {
                                            tv_prompt.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else if (json.getFailReason() == 40102) {
                                    UserUtils.clearUserStatus();
                                    DialogUtils.show20Dialog(getActivity());
                                } else {
                                    showToast("请求失败,请稍后再试!" + " 错误码：" + json.getFailReason());
                                }

                                // The adapter is built once from Group and orderItemInfos; later
                                // replies change those lists in place and then only notify.
                                if (adapter == null) {
                                    adapter = new OrderFragmentListTestAdapter(getActivity(), Group, orderItemInfos);
                                    adapter.OnCheckImageListener(OrderTestFragment.this);
                                    expandableListView.setAdapter(adapter);
                                }

                                adapter.notifyDataSetChanged();
                                // 将所有项设置成默认展开
                                int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();
                                // Runs after every reply, so groups added by load more are
                                // expanded too, since ExpandableListView shows new groups
                                // collapsed.
                                for (int i = 0; i < groupCount; i++) {
                                    expandableListView.expandGroup(i);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // refreshLayout is null after onDestroyView has unbound the views, so
                            // a reply arriving later skips these finish calls.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                }).star(httpSocket);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                // Both events are posted before finishing; this fragment also receives
                // BackScanEvent through onBackScanEvent.
                EventBus.getDefault().post(new BackEvent(true));
                EventBus.getDefault().post(new BackScanEvent(true));
                getActivity().finish();
                break;
            case R.id.btn_askbill:
                billIds.clear();
                // Reports the check state of each item last passed to onIsSelected.
                for (int i = 0; i < list.size(); i++) {
                    Toast.makeText(getContext(), "" + list.get(i).getisCheck(), Toast.LENGTH_SHORT).show();
                    System.out.print(list.get(i).getisCheck());
                }
                break;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        try {
            // The row is looked up in the adapter that shows it.
            Json.OrderlistBean orderInfo = (Json.OrderlistBean) adapter.getChild(groupPosition, childPosition);
            Bundle bundle = new Bundle();
            bundle.putString("billNo", orderInfo.getBusId());
            bundle.putBoolean("fragment", true);
            // Rows whose castType equals this literal open OrderDetailFragment, and every other
            // type opens ShoppingBillFragment. The tags used here are the ones onBackScanEvent
            // looks up.
            if (orderInfo.getCastType().equals("充电")) {
                OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
                orderDetailFragment.setArguments(bundle);
                switchContentAndAddToBackStack(orderDetailFragment, "OrderDetailFragment");
            } else {
                ShoppingBillFragment shoppingBillFragment = new ShoppingBillFragment();
                shoppingBillFragment.setArguments(bundle);
                switchContentAndAddToBackStack(shoppingBillFragment, "ShoppingBillFragment");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbind nulls the views means no event reaches this fragment after
        // its bindings are cleared.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    // 没有子页面时关闭当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent event) {
        Fragment orderDetailFragment = getFragmentManager().findFragmentByTag("OrderDetailFragment");
        Fragment monthlyBillFragment = getFragmentManager().findFragmentByTag("MonthlyBillFragment");
        Fragment shoppingBillFragment = getFragmentManager().findFragmentByTag("ShoppingBillFragment");
        Fragment askReceiptFragment = getFragmentManager().findFragmentByTag("AskReceiptFragment");
        // findFragmentByTag also searches the back stack, so the activity finishes only when none
        // of the four tags is found there or among added fragments.
        if (orderDetailFragment==null&&monthlyBillFragment==null&&shoppingBillFragment==null&&askReceiptFragment==null) {
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //接收开发票成功
    public void onAskReceiptBackEvent(AskReceiptBackEvent askReceiptBackEvent){
        // Only an event with isBack true reloads from the current month; a null or false event is
        // ignored.
        if(null != askReceiptBackEvent) {
            if (askReceiptBackEvent.isBack()) {
                getNetworkRequest();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after BaseFragment inflates the view; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onIsSelected(List<OrderInfo.OrderItemInfo> list) {
        // Keeps a reference to the caller's list, so later changes to that same list object are
        // what the ask-bill button sees.
        this.list=list;//全局临时总list
        // When editorStatus is true, num becomes the sum of cast over checked items, e.g. checked
        // casts "3" and "5" give 8. A cast that is not an integer string throws
        // NumberFormatException.
        if (editorStatus) {
            num = 0;
            billIds.clear();
            for (int i = 0; i < this.list.size(); i++) {
                if (this.list.get(i).getisCheck())
                    num = num + Integer.parseInt(this.list.get(i).cast);
            }
        }
    }


    /**
     * Required by OnCheckImageListener; it does nothing here.
     */
    @Override
    public void onCheckListener(int isStatus, List<OrderInfo.OrderItemInfo> orderItemInfos) {

    }
}
