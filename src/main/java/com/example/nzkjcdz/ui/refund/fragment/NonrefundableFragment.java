/*
 * Screen for applying for a refund. getDatasTwo posts the token and the current page to the
 * refundList endpoint, parses a JosnRefund, shows the refundable and non-refundable totals
 * (integer units divided by 100, shown with two decimals) and appends records to a RecyclerView
 * and a ListView. The refresh and load-more listeners on SmartRefreshLayout drive paging through
 * the shared index field. The two header rows set tab and choose which list is visible. The apply
 * button confirms in a dialog, then submitRefund sends the stored refundBalance and closes the
 * screen once the request is accepted. The fragment registers with EventBus in initData and
 * unregisters in onDestroyView, and a back(true) event also finishes the activity.
 */
package com.example.nzkjcdz.ui.refund.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.http.okhttp.OkHttpClientManager;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.refund.adapter.NoRefundsTwoAdapter;
import com.example.nzkjcdz.ui.refund.adapter.RefundableAdapter;
import com.example.nzkjcdz.ui.refund.bean.JosnRefund;
import com.example.nzkjcdz.ui.refund.bean.JsonRefundStatus;
import com.example.nzkjcdz.ui.refund.bean.back;
import com.example.nzkjcdz.ui.refund.util.RefundEvent;
import com.example.nzkjcdz.ui.refundrecord.activity.RefundRecordActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The RecyclerView item and child click callbacks are implemented with empty bodies, so tapping a
 * row does nothing.
 */
public class NonrefundableFragment extends BaseFragment implements BGAOnRVItemClickListener, BGAOnItemChildClickListener {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;

    /**
     * Filled from the hosting activity's intent extras in initData and null if the extra is
     * absent. refundInstruction is later passed to the record screen and shown in the rules
     * dialog.
     */
    private String balance;
    private String balanceStr;
    private String refundInstruction;
    @BindView(R.id.tv_Refund_Instructions)
    TextView tv_Refund_Instructions;
    @BindView(R.id.tv_Contact_Customer_Service)//联系客服
            TextView tv_Contact_Customer_Service;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_refundable)
    LinearLayout ll_refundable;//可退款
    @BindView(R.id.ll_Non_refundable)
    LinearLayout ll_Non_refundable;//不可退款
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    @BindView(R.id.tv_money)
    TextView tv_money;//可退款金额
    @BindView(R.id.tv_nomoney)
    TextView tv_nomoney;//不可退款金额
    @BindView(R.id.ll_tv_Noorder)
    LinearLayout ll_tv_Noorder;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.ll_fragment)
    LinearLayout ll_fragment;
    @BindView(R.id.bt_ok)
    Button bt_ok;
    @BindView(R.id.bt_refund_Record)
    Button bt_refund_Record;
    private RefundableAdapter refundsAdapter;
    private NoRefundsTwoAdapter noRefundsAdapter;
    /**
     * refund_list is handed to refundsAdapter through setData. norefund_list is shared by
     * reference with NoRefundsTwoAdapter, so it must be changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<JosnRefund.DataBean.RechargeListsBean> refund_list = new ArrayList<>();
    private List<JosnRefund.DataBean.NotRefundListBean> norefund_list = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number requested next, counted from 1. Refresh resets it to 1 and load-more increments
     * it before the request. A response arriving while it is 1 clears both lists first.
     */
    private int index = 1;
    private int maxIndex = 1;
    /**
     * "1" means the refundable tab and "2" the non-refundable tab. onClick sets it, and the
     * success handler reads it to decide which list to reveal.
     */
    private String tab = "1";
    /**
     * Refundable amount in the server's integer units from the last successful load. It stays 0
     * until a load succeeds, and submitRefund sends it as the amount to refund.
     */
    private int refundBalance;

    @Override
    protected int getLayoutResource() {
        return R.layout.refund_fargment;
    }

    @Override
    protected void initData() {
        // EventBus rejects a second register of the same subscriber, so this must stay paired with
        // the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        //设置头部
        titleBar.setVisibility(View.VISIBLE);
        // The back arrow and the menu text reach onClick through these title-bar listeners, not
        // through the @OnClick list.
        titleBar.setBackOnClick(this);
        titleBar.setTitle("申请退款");

        titleBar.setMenuVisibility(View.VISIBLE);
        titleBar.setMenu("退款记录");
        titleBar.setMenuOnClick(this);

        titleBar.setBackVisibility(View.VISIBLE);
        Intent intent = getActivity().getIntent();
        balance = intent.getStringExtra("balance");
        balanceStr = intent.getStringExtra("balanceStr");
        refundInstruction = intent.getStringExtra("refundInstruction");
        // The container stays hidden until the non-refundable tab is chosen.
        ll_fragment.setVisibility(View.GONE);
        refundsAdapter = new RefundableAdapter(recyclerView, R.layout.item_refundable);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(refundsAdapter);
        noRefundsAdapter = new NoRefundsTwoAdapter(getActivity(), norefund_list);
        listview.setAdapter(noRefundsAdapter);
        //绑定刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page to 1 makes the response clear both lists instead of appending
                // to them.
                index = 1;
                getDatasTwo();
            }
        });
        // Load-more stays off until the first response compares the page against the total page
        // count.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                index++;
                getDatasTwo();
            }
        });
    }

    @Override
    public void getNetworkRequest() {
        // The progress indicator is dismissed in both the failure and success paths of
        // getDatasTwo.
        LoadUtils.showWaitProgress(getActivity(), "");
        getDatasTwo();
    }

    private void getDatasTwo() {
        String url = "http://" + RequestURLTwo.new_Url +
                ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.refundList;
        //实例化Map对象,参数
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("selectType", "1");
        //当前页数（从一开始）
        mParams.put("page", index);
        OkHttpClientManager mOkHttpClientManager = OkHttpClientManager.getInstance();
        //调用post请求的方法
        mOkHttpClientManager.PostforHeader(url, "" + App.getInstance().getToken(), mParams, new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
                LoadUtils.dissmissWaitProgress();
                // The callback may arrive after the fragment is detached, when getActivity returns
                // null. Returning early avoids a null dereference, and views are only touched
                // inside runOnUiThread.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //连接失败,解析数据失败的回调
                        Utils.out("查询可退款列表失败", "");
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                        // On failure the empty-state placeholder is shown and both refresh
                        // animations are stopped, but index is not rolled back.
                        ll_tv_Noorder.setVisibility(View.VISIBLE);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(String json, long time) throws IOException {
                Utils.out("不获取可退款列表成功!", json);
                LoadUtils.dissmissWaitProgress();
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //连接成功，解析数据成功的回调
                        try {
                            //使用GSON解析返回的数据
                            Gson gson = new Gson();
                            java.lang.reflect.Type jsonType = new TypeToken<JosnRefund>() {
                            }.getType();

                            // A null response data object or a missing list causes an exception
                            // here or below. The catch swallows it and the finally block still
                            // stops the spinners.
                            JosnRefund josnRefund = gson.fromJson(json.trim().toString(), jsonType);
                            // Only code 0 updates the screen; any other code just shows the server
                            // message as a toast.
                            if (josnRefund.getCode() == 0) {
                                Utils.out("tab", "" + tab);
                                ll_tv_Noorder.setVisibility(View.GONE);
                                if (tab.equals("1")) {
                                    tv_item_name.setText("可退款订单");
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    tv_item_name.setText("不可退款订单");
                                    listview.setVisibility(View.VISIBLE);
                                }
                                refundBalance = josnRefund.getData().getRefundableAmount();
                                DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足
                                // Amounts arrive as integers and are divided by 100, so 12345
                                // shows as "123.45" and 5 shows as "0.05" under the "0.00"
                                // pattern.
                                Double aDouble_money = Double.valueOf(josnRefund.getData().getRefundableAmount()) / 100;
                                String p_str = decimalFormat.format(aDouble_money);
                                tv_money.setText("" + p_str);

                                DecimalFormat decimalFormat2 = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足
                                Double aDouble2_money = Double.valueOf(josnRefund.getData().getNonRefundableAmount()) / 100;
                                String p2_str = decimalFormat2.format(aDouble2_money);
                                tv_nomoney.setText("" + p2_str);
                                // Paging is driven by the non-refundable page count. With
                                // totalPage 3 and index 3, load-more is turned off; with totalPage
                                // 0 and index 1 it is turned on here, then turned off again below
                                // because the page is empty.
                                int totalPage = josnRefund.getData().getNotRefundListPageSize();
                                Utils.out("不可退款的页码", ("" + totalPage) + "---" + index);
                                //已是最后一页,不能加载更多
                                if (index == totalPage) {
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                }
                                // The list is cleared only for the first page, so each load-more
                                // appends to the pages already shown.
                                if (index == 1) {
                                    norefund_list.clear();
                                    refund_list.clear();
                                }
                                // Refundable records from every loaded page are appended too, and
                                // the whole list is handed to the adapter again.
                                refund_list.addAll(josnRefund.getData().getRechargeLists());
                                refundsAdapter.setData(refund_list);


                                // An empty non-refundable page shows the placeholder and stops
                                // paging whichever tab is active, which can also hide a populated
                                // refundable tab behind the placeholder.
                                if (josnRefund.getData().getNotRefundList().size() == 0) {
                                    noRefundsAdapter.notifyDataSetChanged();
                                    ll_tv_Noorder.setVisibility(View.VISIBLE);
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    ll_tv_Noorder.setVisibility(View.GONE);
                                    List<JosnRefund.DataBean.NotRefundListBean> noRefundListBeans = josnRefund.getData().getNotRefundList();
                                    for (JosnRefund.DataBean.NotRefundListBean noRefundsBean : noRefundListBeans) {
                                        norefund_list.add(noRefundsBean);
                                    }

                                    // This already runs on the UI thread, so runOnUiThread runs
                                    // the notify immediately.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            noRefundsAdapter.notifyDataSetChanged();
                                        }
                                    });


                                }
                            } else {
                                showToast("" + josnRefund.getMsg());
                            }
                        } catch (Exception d) {
                            d.printStackTrace();
                        } finally {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            LoadUtils.dissmissWaitProgress();
                        }
                    }
                });

            }
        });
    }

    /**
     * Alternative list request over HttpSocket that also sends the seller number. Its success path
     * only logs the response and hides the progress indicator; it never parses or updates the
     * lists.
     */
    private void getDatas() {
        JsonObject object = new JsonObject();
        object.addProperty("token", App.getInstance().getToken());
        object.addProperty("sellerNo", Constants.SELLERNO);
        object.addProperty("selectType", 1);
        object.addProperty("page", index);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.refundList)
                .setContentJson(object.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("查询可退款列表失败", "");
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                        ll_tv_Noorder.setVisibility(View.VISIBLE);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onPostResponse(String i) {
                        Utils.out("查询退款列表成功", i);

                        LoadUtils.dissmissWaitProgress();
                    }
                }).star(httpSocket);
    }

    /**
     * Title-bar clicks arrive here as well, so the switch handles iv_back and tv_menu even though
     * neither is in this annotation list.
     */
    @OnClick({R.id.bt_ok, R.id.tv_menu, R.id.tv_Refund_Instructions, R.id.tv_Contact_Customer_Service, R.id.ll_Non_refundable, R.id.ll_refundable})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            //申请退款
            case R.id.bt_ok:
                Ok();
                break;
            //退款记录
            case R.id.tv_menu:
            case R.id.bt_refund_Record:
                Intent intent = new Intent(getContext(), RefundRecordActivity.class);
                intent.putExtra("refundInstruction", refundInstruction);
                startActivity(intent);
                break;
            //退款说明
            case R.id.tv_Refund_Instructions:
                ShowRefund();
                break;
            case R.id.tv_Contact_Customer_Service:
                startActivity(new Intent(getContext(), KfActivity.class));
                break;
            // The visible list is chosen from the current size of the backing list, so switching
            // tabs makes no network request.
            case R.id.ll_refundable:
                ll_fragment.setVisibility(View.GONE);
                tab = "1";
                tv_item_name.setText("可退款订单");
                if (refund_list.size() == 0) {
                    ll_tv_Noorder.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    ll_tv_Noorder.setVisibility(View.GONE);
                }
                break;
            // Showing ll_fragment is tied to this tab; the refundable tab hides it again.
            case R.id.ll_Non_refundable:
                ll_fragment.setVisibility(View.VISIBLE);
                tab = "2";
                tv_item_name.setText("不可退款订单");
                if (norefund_list.size() == 0) {
                    ll_tv_Noorder.setVisibility(View.VISIBLE);
                } else {
                    ll_tv_Noorder.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);

                }

                break;
        }
    }

    //申请退款
    private void Ok() {
        // Confirming calls submitRefund, while cancelling only dismisses the dialog. The shown
        // code does not dismiss it on confirm.
        final DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showDialog(getContext(), "提交申请退款", "退款金额将根据充值途径和记录原路退回,可能会分多笔到账。", "确定", "取消");
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                submitRefund();
            }

            @Override
            public void onCancel() {
                if (dialogUtils != null) {
                    dialogUtils.dismiss();
                }
            }
        });
    }

    /**
     * Sends refundBalance as a string; an accepted request (failReason 0) reloads the wallet and
     * closes this screen.
     */
    private void submitRefund() {
        System.out.print("商家号：" + Constants.SELLERNO + "可退金额:" + refundBalance);
        LoadUtils.showWaitProgress(getActivity(),"");
        JsonObject object = new JsonObject();
        object.addProperty("token", App.getInstance().getToken());
        // The amount is sent as a decimal string of the stored integer, for example 12345 becomes
        // "12345", with no division by 100.
        object.addProperty("balance", "" + refundBalance);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.refundApply)
                .setContentJson(object.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("查询一键退款失败", "");
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String i) {
                        LoadUtils.dissmissWaitProgress();
                        // The reply is parsed without a try block, so a malformed body throws out
                        // of this callback.
                        JsonRefundStatus status = new Gson().fromJson(i.trim(), JsonRefundStatus.class);
                        showToast("" + status.getMessage());
                        // The toast appears for every reply, but RefundEvent(true) is posted and
                        // the activity finished only when failReason is 0.
                        if (status.getFailReason() == 0) {
                            EventBus.getDefault().post(new RefundEvent(true));
                            getActivity().finish();
                        }
                    }
                }).star(httpSocket);
    }


    //退款说明
    private void ShowRefund() {
        DialogUtils dialogUtils = new DialogUtils();
        // The instruction text is prefixed with an empty string, so a missing extra is displayed
        // as "null".
        dialogUtils.showRefundMsg(getContext(), "退款规则", "" + refundInstruction, "确定");
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    /**
     * Unregistering here matches the register in initData, so a later initData call can register
     * again without an error.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finishes the host activity only when a posted back carries true; a false flag is ignored.
     */
    @Subscribe
    public void OnbackEvent(back mback) {
        if (mback.getMsg()) {
            getActivity().finish();
        }
    }
}
