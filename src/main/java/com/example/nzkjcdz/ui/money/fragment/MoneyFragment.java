/*
 * Shows the member's wallet: the withdrawable balance, the reward amount and a paged list of
 * balance flow records, plus entry points to recharge, refund and the balance-reminder screen.
 * Loading happens as a chain. getDatasTwo posts request type 1 for the account, and a successful
 * reply that has accounts calls getFlowingWaterTwo, which posts type 2 for one page of records
 * using the shared index and lastBalance. Pull-to-refresh, a successful payment and a refund each
 * reset index to 1 and lastBalance to 0 before reloading, while load-more advances index and runs
 * the same chain. The EventBus registration made in initData is released in onDestroyView, and
 * both reply callbacks apply their results on the UI thread.
 */
package com.example.nzkjcdz.ui.money.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.StatusBarUtil;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.money.activity.BalanceReminderActivity;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.money.adapter.MoneyAdapter;
import com.example.nzkjcdz.ui.money.bean.AccountInfo;
import com.example.nzkjcdz.ui.money.bean.MoneyInfo;
import com.example.nzkjcdz.ui.money.event.PayMoneyEvent;
import com.example.nzkjcdz.ui.refund.activity.RefundActivity;
import com.example.nzkjcdz.ui.refund.bean.back;
import com.example.nzkjcdz.ui.refund.util.RefundEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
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
import org.greenrobot.eventbus.ThreadMode;

public class MoneyFragment extends BaseFragment implements BaseView {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_menu)
    TextView tv_menu;

    @BindView(R.id.tv_line)
    TextView tv_line;


    @BindView(R.id.bt_Refund)
    Button bt_Refund;//退款

    @BindView(R.id.bt_pay_money)
    Button bt_pay_money;//充值

    @BindView(R.id.iv_set_money_tip)
    ImageView iv_set_money_tip;//消息提醒

    @BindView(R.id.ll_show)
    LinearLayout ll_show;//没有数据时显示

    /**
     * Number of the flow page to request, starting at 1. Load-more raises it, and a failed request
     * lowers it again.
     */
    private int index = 1;
    /**
     * Total page count from the last flow reply. When index reaches it, load-more is switched off.
     */
    private int maxIndex = 1;
    private MoneyAdapter adapter;
    private List<MoneyInfo.Money> mList = new ArrayList<>();
    /**
     * Sent with each page request and replaced by the value in each flow reply, so page n+1 is
     * requested with what page n returned. It is reset to 0 whenever paging restarts.
     */
    private double lastBalance = 0;//最后一页余额

    private MoneyInfo mMoneyInfo;
    private String balance;//申请退款的总金额（元）
    private String balanceStr;//申请退款的总金额（分）
    private String refundInstruction;//退款说明

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_money;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        titleBar.setTitle("我的钱包");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        titleBar.setmTitleColor(Color.parseColor("#FFFFFF"));
        titleBar.setmBack(getResources().getDrawable(R.mipmap.new_back_four));
        adapter = new MoneyAdapter(recyclerView, R.layout.item_money);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging, so the next flow reply clears mList instead of
                // appending to it.
                index = 1;
                lastBalance = 0;
                getDatasTwo();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches the account again first, because the flow request is only
                // issued from the account reply.
                index++;
                getDatasTwo();
            }
        });


        PersonInfoTwo mInfoTwo = App.getInstance().getPersonInfoTwo();
        if (mInfoTwo != null) {
            // The recharge and refund buttons stay visible only for a member who is not izLeaguer
            // and whose memberType is not 2. Every other member has both hidden.
            if (!(mInfoTwo.data.izLeaguer) && mInfoTwo.data.memberType != 2) {
                if ((mInfoTwo.data.izLeaguer)) {
                    tv_reward.setText("" + "0.00");// 奖励金额
                }
            } else {
                //加盟商和加盟商代表人身上都不能充值，和申请退款，都隐藏
                bt_pay_money.setVisibility(View.GONE);
                bt_Refund.setVisibility(View.GONE);
            }
        }
        initStatusBar();
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            View decorView = window.getDecorView();
            // 0x410：SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            int option = 1040;
            decorView.setSystemUiVisibility(option);
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.mainColor);
        }
    }

    @Override
    protected void getNetworkRequest() {
        getDatasTwo();
    }

    /**
     * 获取流水
     */
    private void getFlowingWaterTwo() {
        String Url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.querRevenue;
        Map<String, Object> params = new HashMap<>();
        // page and lastBalance go together: page 1 is sent with 0, and later pages with the
        // lastBalance from the previous reply.
        params.put("lastBalance", lastBalance);
        params.put("page", index);
        basePresenter.postRequesttoHead(getActivity(), Url, false, params, "" + App.getInstance().getToken(), 2);
    }

    /**
     * 获取账户信息
     */
    private void getDatasTwo() {
        String Url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port
                + RequestURLTwo.API + RequestURLTwo.queryAccountTwo;
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Type 1 has no body parameters, since the token identifies the member. Its reply goes to
        // the account branch of resultSucess.
        basePresenter.postRequesttoHead(getActivity(), Url, true, params, "" + App.getInstance().getToken(), 1);

    }

    @OnClick({R.id.iv_set_money_tip, R.id.bt_Refund, R.id.bt_pay_money})
    @Override
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_set_money_tip://设置余额提醒
                startActivity(new Intent(getActivity(), BalanceReminderActivity.class));
                break;
            case R.id.bt_Refund://申请退款
                Intent i = new Intent(getActivity(), RefundActivity.class);
                // These three values are filled from the account reply, so if the button is
                // pressed before that reply arrives they are passed as null.
                i.putExtra("balance", balance);
                i.putExtra("balanceStr", balanceStr);
                i.putExtra("refundInstruction", refundInstruction);
                startActivity(i);
                break;
            case R.id.bt_pay_money://充值
                //充值还是直接跳转到充值余额界面
                startActivity(new Intent(getActivity(), PayActivity.class));
                break;

        }
    }

    /**
     * Http请求
     */
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, so events no longer reach a fragment whose
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付成功后从第一页重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayMoneyEvent(PayMoneyEvent mEvent) {
        try {
            // Reloading from page 1 fetches both the new balance and a fresh first page of
            // records.
            if (mEvent.isPayOK()) {
                index = 1;
                lastBalance = 0;
                getDatasTwo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请退款后重新加载余额和流水
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundEvent(RefundEvent event) {
        if (event.isRefund()) {
            index = 1;
            lastBalance = 0;
            getDatasTwo();
        }
    }

    /**
     * Uses the default thread mode, so it runs on whichever thread posted the event.
     */
    @Subscribe
    public void OnbackEvent(back msg) {
        if (msg.getMsg()) {
            getActivity().finish();
        }
    }

    public boolean isDestroy(Activity activity) {
        // Treats an activity as gone when it is null or finishing, or, from API 17 on where
        // isDestroyed exists, destroyed.
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    @Override
    public void resultSucess(final int type, final String json) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Type 1 is the account reply. On success it fills the amounts and starts the flow
                // request, whose finally block stops the refresh indicators.
                if (type == 1) {
                    try {
                        if (null != json) {
                            Gson gson = new Gson();
                            AccountInfo mAccountInfo = gson.fromJson(json, AccountInfo.class);
                            if (mAccountInfo.code == 0) {
                                refundInstruction = mAccountInfo.data.refundInstruction;//退款说明
                                // accblance is copied into the app-wide person info, where other
                                // code can read it without a new request.
                                App.getInstance().getPersonInfoTwo().data.accountBalance = mAccountInfo.data.accblance;
                                // The pattern gives at least two and at most three decimals. 12345
                                // cents becomes 123.45 and 5 cents becomes 0.05.
                                DecimalFormat df = new DecimalFormat("######0.00#");
                                if (mAccountInfo.data.accounts != null) {
                                    // A missing cash balance counts as zero cents, so the label
                                    // shows 0.00 instead of failing the parse.
                                    balanceStr = mAccountInfo.data.cashBlance == null ? "0" : mAccountInfo.data.cashBlance;//可提现金额（分）

                                    double b = Double.parseDouble(balanceStr) / 100;
                                    balance = df.format(b);//可提现金额（元）

                                    tv_money.setText("" + df.format(b));//可提现余额

                                    double c = Double.parseDouble(mAccountInfo.data.rewardBlance == null ? "0" : mAccountInfo.data.rewardBlance) / 100;//奖金金额

                                    PersonInfoTwo info = App.getInstance().getPersonInfoTwo();
                                    if (info != null) {
                                        // The reward label is set to 0.00 for izLeaguer members,
                                        // whatever rewardBlance holds.
                                        if (info.data.izLeaguer) {//加盟商没有奖金金额
                                            tv_reward.setText("" + "0.00");// 奖励金额
                                        } else {
                                            tv_reward.setText("" + df.format(c));// 奖励金额 四舍五入
                                        }
                                    }
                                    // The flow page is requested only after the account data is
                                    // in, and only when accounts is present.
                                    getFlowingWaterTwo();
                                }

                            } else if (mAccountInfo.code == 99999) {
                                // Code 99999 ends the session: the wait dialog is closed, the
                                // stored user status is cleared and the server's message is shown
                                // as an offline notice.
                                LoadUtils.dissmissWaitProgress();
                                UserUtils.clearUserStatus();
                                DialogUtils.showDialog(getContext(), "下线通知", "" + mAccountInfo.msg);
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                }
                            } else {
                                showToast("" + mAccountInfo.msg);
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type == 2) {
                    try {
                        Gson mGson = new Gson();
                        // 获取流水列表
                        mMoneyInfo = mGson.fromJson(json, MoneyInfo.class);
                        if (mMoneyInfo.code == 0) {
                            maxIndex = mMoneyInfo.data.pages;
                            // Load-more stays enabled only while more pages remain. With pages =
                            // 3, replies for pages 1 and 2 keep it on, and the reply for page 3
                            // turns it off.
                            if (index == maxIndex) {
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                            }
                            List<MoneyInfo.Money> revenuelist = mMoneyInfo.data.revenuelist;
                            // A first page replaces the list; later pages append to what is
                            // already shown.
                            if (index == 1) {
                                mList.clear();
                            }
                            for (MoneyInfo.Money m : revenuelist) {
                                mList.add(m);
                            }
                            // Kept for the next page request.
                            lastBalance = mMoneyInfo.data.lastBalance;
                            adapter.setData(mList);
                            // An empty result shows the no-data view and also disables load-more,
                            // overriding the page check above.
                            if (mList.size() == 0) {//如果mList为空，显示没有账单数据
                                ll_show.setVisibility(View.VISIBLE);
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                ll_show.setVisibility(View.GONE);
                            }
                        } else if (mMoneyInfo.code == 99999) {
                            LoadUtils.dissmissWaitProgress();
                            UserUtils.clearUserStatus();
                            DialogUtils.showDialog(getContext(), "下线通知", "" + mMoneyInfo.msg);
                        } else {
                            showToast("" + mMoneyInfo.msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {

                        // Runs whether parsing succeeded or threw, so the refresh and load-more
                        // indicators always stop after a flow reply.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, final String Msg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Undoes the load-more increment, so the next load-more asks for the same page
                // again. index never drops below 1.
                if (index > 1) {
                    index = index - 1;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                showToast("" + Msg);
                // A failed flow request shows the no-data view even when records from earlier
                // pages are still in the list.
                if (type == 2) {
                    ll_show.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
