/*
 * Shows a user's refundable and non-refundable recharges, lets them switch between the two lists,
 * and submits a refund request for the whole refundable amount. initData wires up the title bar,
 * the adapters and pull-to-refresh, and every fetch goes through getDatasTwo to the presenter as
 * request type 1; the confirmation dialog from Ok sends request type 2. The presenter answers
 * through resultSucess or resultFailure, which move to the UI thread and switch on that type
 * number. The page counter, the selected tab and the refundable amount are state shared between
 * these callbacks.
 */
package com.example.nzkjcdz.ui.refund.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.example.nzkjcdz.base.StatusBarUtil;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.refund.activity.NonrefundableActivity;
import com.example.nzkjcdz.ui.refund.activity.RefundOptionActivity;
import com.example.nzkjcdz.ui.refund.adapter.NoRefundsTwoAdapter;
import com.example.nzkjcdz.ui.refund.adapter.RefundableAdapter;
import com.example.nzkjcdz.ui.refund.bean.JosnRefund;
import com.example.nzkjcdz.ui.refund.bean.JsonRefund;
import com.example.nzkjcdz.ui.refund.bean.JsonRefundTwo;
import com.example.nzkjcdz.ui.refund.bean.back;
import com.example.nzkjcdz.ui.refund.util.RefundEvent;
import com.example.nzkjcdz.ui.refundrecord.activity.RefundRecordActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RefundFragment extends BaseFragment implements BGAOnRVItemClickListener, BGAOnItemChildClickListener, BaseView {


    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;

    @BindView(R.id.tv_Refund_Instructions)
    TextView tv_Refund_Instructions;

    @BindView(R.id.tv_Contact_Customer_Service)
    TextView tv_Contact_Customer_Service;

    @BindView(R.id.bt_refund_Record)
    Button bt_refund_Record;

    @BindView(R.id.tv_money)
    TextView tv_money; //可退款金额

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_tv_Noorder)
    LinearLayout ll_tv_Noorder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;  //可退
    @BindView(R.id.listview)
    ListView listview; //不可退

    @BindView(R.id.bt_ok)
    Button bt_ok;

    @BindView(R.id.ll_Non_refundable)
    LinearLayout ll_Non_refundable;

    @BindView(R.id.tv_nomoney)
    TextView tv_nomoney; // 不可退款金额
    @BindView(R.id.ll_refundable)
    LinearLayout ll_refundable;

    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    @BindView(R.id.ll_fragment)
    LinearLayout ll_fragment;

    /**
     * Both lists are filled only by resultSucess; refund_list is also the list the adapter shows,
     * so a click position indexes it directly.
     */
    private RefundableAdapter refundsAdapter;
    private List<JosnRefund.DataBean.RechargeListsBean> refund_list = new ArrayList<>();
    private List<JosnRefund.DataBean.NotRefundListBean> norefund_list = new ArrayList<>();
    private NoRefundsTwoAdapter noRefundsAdapter;
    /**
     * Page number sent with each list request; it starts at 1, is reset by pull-to-refresh and is
     * advanced by load-more.
     */
    private int index = 1;
    /**
     * Selected tab: "1" shows the refundable RecyclerView and "2" the non-refundable ListView;
     * resultSucess reads it so that a reload keeps the user's choice.
     */
    private String tab = "1";
    private BasePresenter basePresenter = new BasePresenter(getContext(), this);
    /**
     * Refundable amount in hundredths from the latest successful list response; submitRefundTwo
     * sends this value, and it stays 0 until the first such response.
     */
    private int refundBalance;  //提交信息需要的数据
    private String refundInstruction;
    /**
     * balance and balanceStr come from the host activity's intent and are only passed on to
     * NonrefundableActivity.
     */
    private String balance;
    private String balanceStr;

    @Override
    protected int getLayoutResource() {
        return R.layout.refund_fargment;
    }

    @Override
    protected void initData() {
        // Registering here lets OnbackEvent close the screen; onDestroyView unregisters, and
        // EventBus throws if the same subscriber registers twice, so initData must not run again
        // without that call in between.
        initStatusBar();
        EventBus.getDefault().register(this);
        titleBar.setVisibility(View.VISIBLE);
        // Back and menu clicks are also sent to this fragment's onClick.
        titleBar.setBackOnClick(this);
        titleBar.setTitle("申请退款");
        titleBar.setMenuVisibility(View.VISIBLE);
        titleBar.setMenu("退款记录");
        titleBar.setMenuOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setmTitleColor(Color.parseColor("#FFFFFF"));
        titleBar.setmBack(getResources().getDrawable(R.mipmap.new_back_four));
        // Reads extras from the host activity's intent, not from fragment arguments, so the
        // activity must be started with balance, balanceStr and refundInstruction.
        Intent intent = getActivity().getIntent();
        balance = intent.getStringExtra("balance");
        balanceStr = intent.getStringExtra("balanceStr");
        refundInstruction = intent.getStringExtra("refundInstruction");
        ll_fragment.setVisibility(View.GONE);
        refundsAdapter = new RefundableAdapter(recyclerView, R.layout.item_refundable);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(refundsAdapter);
        refundsAdapter.setOnRVItemClickListener(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        //不可退款
        noRefundsAdapter = new NoRefundsTwoAdapter(getActivity(), norefund_list);
        // The non-refundable adapter wraps norefund_list itself, so resultSucess updates it by
        // changing that list and calling notifyDataSetChanged.
        listview.setAdapter(noRefundsAdapter);
        //不可退款的充值: 不可退款界面
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row opens the same NonrefundableActivity; the clicked position is not
                // used, only the three values taken from the intent.
                Intent intent = new Intent(getContext(), NonrefundableActivity.class);
                intent.putExtra("balance", balance);
                intent.putExtra("balanceStr", balanceStr);
                intent.putExtra("refundInstruction", refundInstruction);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from page 1, which makes resultSucess clear both lists
                // before it adds the response.
                index = 1;
                getDatasTwo();
            }
        });
        // Load-more stays off until a response shows that more pages remain.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page; resultSucess appends its rows instead of clearing the
                // lists.
                index = index + 1;
                getDatasTwo();
            }
        });
    }

    private void initStatusBar() {
        // Applies only on API 23 and later; older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.mainColor);
        }
    }


    @Override
    public void getNetworkRequest() {
        // Fetches the list for whatever page index currently holds.
        getDatasTwo();
    }

    private void getDatasTwo() {
        // Builds the refund-list address from RequestURLTwo's host, port and paths; selectType is
        // always "1", page carries index, and the final 1 tags the response so that resultSucess
        // parses it as the list.
        String rul = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.refundList;
        Map map = new HashMap<>();
        map.put("selectType", "1");
        map.put("page", index);
        basePresenter.postRequesttoHead(getContext(), rul, true, map, App.getInstance().getToken() + "", 1);
    }

    @OnClick({R.id.tv_Refund_Instructions, R.id.tv_Contact_Customer_Service, R.id.bt_refund_Record, R.id.bt_ok,
            R.id.ll_Non_refundable, R.id.ll_refundable})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // iv_back and tv_menu are not in the @OnClick list, so these cases run only when
            // another listener, such as the title bar's, forwards its click here.
            case R.id.iv_back:
                getActivity().finish();
                break;
            // Asks for confirmation first; nothing is sent until the dialog's confirm button is
            // pressed.
            case R.id.bt_ok:
                Ok();
                break;
//            退款规则
            case R.id.tv_Refund_Instructions:
                ShowRefund();//退款规则
                break;
//            联系客服
            case R.id.tv_Contact_Customer_Service:
                startActivity(new Intent(getContext(), KfActivity.class));
                break;
//          可退款
            case R.id.ll_refundable:
                // Switching tabs only changes which list is visible; the last response already
                // filled both lists, so no request is made.
                tab = "1";
                tv_item_name.setText("可退款订单");
                recyclerView.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
                ll_tv_Noorder.setVisibility(View.GONE);
                break;
//            不可退款
            case R.id.ll_Non_refundable:
                tab = "2";
                tv_item_name.setText("不可退款订单");
                ll_tv_Noorder.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                break;
            //退款记录
            case R.id.tv_menu:
            case R.id.bt_refund_Record:
                Intent intent = new Intent(getContext(), RefundRecordActivity.class);
                intent.putExtra("refundInstruction", refundInstruction);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void Ok() {
        //申请退款
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showDialog(getContext(), "提交申请退款",
                "退款金额将根据充值途径和记录原路退回,可能会分多笔到账。", "确定", "取消");
        // On confirm, submitRefundTwo sends the request; cancel only dismisses the dialog.
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                submitRefundTwo();
            }

            @Override
            public void onCancel() {
                if (dialogUtils != null) {
                    dialogUtils.dismiss();
                }
            }
        });
    }

    private void submitRefundTwo() {
        // Request type 2 submits refundBalance, the whole refundable amount in hundredths, rather
        // than any single item; resultSucess closes the screen when it succeeds.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.refundApply;
        Map map = new HashMap<>();
        map.put("balance", refundBalance);
        basePresenter.postRequesttoHead(getContext(), url, true, map, App.getInstance().getToken() + "", 2);
    }

    //退款规则 提示
    private void ShowRefund() {
        // Shows the rule text from the intent with one button; both dialog callbacks are left
        // empty, so pressing it triggers nothing here.
        DialogUtils utils = new DialogUtils();
        utils.showRefundMsg(getContext(), "退款规则", refundInstruction + "", "确定");
        utils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 可退款的一笔充值: 部分退款
     */
    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
        // Copies the clicked row from the list's bean type into JsonRefund.RechargeListsBean by
        // going through a JSON tree, so only fields whose JSON names match are carried over.
        Gson gson = new Gson();
        JsonObject row = gson.toJsonTree(refund_list.get(i)).getAsJsonObject();
        row.remove("time");//列表的时间是文字, 详情用 rechargeTime
        Intent intent = new Intent(getContext(), RefundOptionActivity.class);
        intent.putExtra("rechargeListsBean", gson.fromJson(row, JsonRefund.RechargeListsBean.class));
        intent.putExtra("refundInstruction", refundInstruction);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(ViewGroup viewGroup, View view, int i) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initData, so that the fragment stops receiving events
        // once its view is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Closes the host activity when another screen posts a back event whose message is true; false
     * is ignored.
     */
    @Subscribe
    public void OnbackEvent(back back) {
        if (back.getMsg()) {
            getActivity().finish();
        }
    }

    @Override
    public void resultSucess(final int type, final String json) {
        // Results can arrive after the fragment is detached; they are then dropped, because both
        // the move to the UI thread and finish need the activity.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            // Type 1 is the list response from getDatasTwo; any parse or
                            // missing-data exception is caught and only printed, which leaves the
                            // screen as it was.
                            JosnRefund josnRefund = new Gson().fromJson(json.trim().toString(), new TypeToken<JosnRefund>() {
                            }.getType());
                            if (josnRefund.getCode() == 0) {
                                ll_tv_Noorder.setVisibility(View.GONE);
                                // Re-applies the selected tab, so a refresh does not switch the
                                // visible list.
                                if (tab.equals("1")) {
                                    tv_item_name.setText("可退款订单");
                                    recyclerView.setVisibility(View.VISIBLE);
                                    listview.setVisibility(View.GONE);
                                } else {
                                    tv_item_name.setText("不可退款订单");
                                    recyclerView.setVisibility(View.GONE);
                                    listview.setVisibility(View.VISIBLE);
                                }

                                // Amounts are integers in hundredths; 12345 formats as "123.45"
                                // and 5 as "0.05", because the pattern keeps two decimals and a
                                // leading zero.
                                refundBalance = josnRefund.getData().getRefundableAmount();
                                String s = new DecimalFormat("0.00").format(((double) josnRefund.getData().getRefundableAmount() / 100));
                                tv_money.setText(s + "");

                                String rechargeMoney = new DecimalFormat("0.00").format(((double) josnRefund.getData().getNonRefundableAmount() / 100));
                                tv_nomoney.setText(rechargeMoney + "");
                                // refundListPageSize is compared with the current page, so it acts
                                // as the last page number: with 3, pages 1 and 2 turn load-more on
                                // and page 3 turns it off.
                                int count = josnRefund.getData().getRefundListPageSize();
                                if (index == count) {
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                }
                                // A first-page response replaces the old rows; later pages add to
                                // them.
                                if (index == 1) {
                                    refund_list.clear();
                                    refundsAdapter.setData(refund_list);
                                }
                                // Only an empty first page shows the no-order view; an empty later
                                // page just adds nothing.
                                if (josnRefund.getData().getRechargeLists().size() == 0 && index == 1) {
                                    ll_tv_Noorder.setVisibility(View.VISIBLE);
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    ll_tv_Noorder.setVisibility(View.GONE);
                                    for (JosnRefund.DataBean.RechargeListsBean rechargeListsBean : josnRefund.getData().getRechargeLists()) {
                                        refund_list.add(rechargeListsBean);
                                    }
                                    refundsAdapter.setData(refund_list);
                                }
                                // The non-refundable list follows the same page rule: cleared on
                                // page 1 and appended to otherwise.
                                if (index == 1) {
                                    norefund_list.clear();
                                }
                                norefund_list.addAll(josnRefund.getData().getNotRefundList());
                                noRefundsAdapter.notifyDataSetChanged();
                            } else {
                                showToast(josnRefund.getMsg() + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs even when parsing failed, so the refresh and load-more
                            // indicators stop once any non-empty response has been handled.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                } else if (type == 2) {
                    // Type 2 is the submission from submitRefundTwo. Code 0 posts
                    // RefundEvent(true) for other subscribers and closes the screen. Code 99999
                    // clears the stored user state and shows a sign-out notice. Any other code
                    // shows the server message.
                    try {
                        if (json != null) {
                            final JsonRefundTwo jsonRefund2 = new Gson().fromJson(json.trim().toString(), new TypeToken<JsonRefundTwo>() {
                            }.getType());
                            if (jsonRefund2.getCode() == 0) {
                                EventBus.getDefault().post(new RefundEvent(true));
                                showToast("" + jsonRefund2.getMsg());
                                getActivity().finish();
                            } else if (jsonRefund2.getCode() == 99999) {
                                LoadUtils.dissmissWaitProgress();
                                UserUtils.clearUserStatus();
                                DialogUtils.showDialog(getContext(), "下线通知", jsonRefund2.getMsg() + "");
                            } else {
                                //获取数据失败
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast("" + jsonRefund2.getMsg());
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void resultFailure(final int type, final String Msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failed list request shows the no-order placeholder and stops both indicators;
                // the previous rows stay in the adapter.
                if (type == 1) {
                    //显示无订单数据
                    ll_tv_Noorder.setVisibility(View.VISIBLE);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }
                // Every failure, including a failed submission, ends by showing the presenter's
                // message as a toast.
                showToast(Msg + "");
            }
        });
    }
}
