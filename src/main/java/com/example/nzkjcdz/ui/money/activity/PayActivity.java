/*
 * Runs the recharge screen. The user picks a preset amount or types one, chooses WeChat, yct or
 * Alipay, and starts a payment. On start, initData asks the server which payment channels are
 * enabled and what reminder thresholds apply. Every network call goes through BasePresenter with
 * an integer request type, and every reply comes back through resultSucess or resultFailure with
 * that same type. Alipay results come back through mHandler. WeChat results come back as a
 * FinishActivityEvent on EventBus. Both success paths query the order, post a PayMoneyEvent and
 * close the screen.
 */
package com.example.nzkjcdz.ui.money.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.alipay.sdk.app.PayTask;
import com.example.nzkjcdz.BuildConfig;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.money.adapter.AmountMoneyAdapter;
import com.example.nzkjcdz.ui.money.bean.AmountMoneyInfo;
import com.example.nzkjcdz.ui.money.bean.JsonAliPay;
import com.example.nzkjcdz.ui.money.bean.JsonExistPayInterface;
import com.example.nzkjcdz.ui.money.bean.JsonWechatPay;
import com.example.nzkjcdz.ui.money.bean.JsonWechatPayTwo;
import com.example.nzkjcdz.ui.money.bean.JsongetRecommendedRecharge;
import com.example.nzkjcdz.ui.money.event.FinishActivityEvent;
import com.example.nzkjcdz.ui.money.event.PayMoneyEvent;
import com.example.nzkjcdz.ui.money.pay.ali.PayResult;
import com.example.nzkjcdz.ui.money.util.MarqueeTextView;
import com.example.nzkjcdz.ui.welcome.bean.JsongetMemberBalanceBill;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.EditFilterUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值
 */
public class PayActivity extends BaseActivity implements BGAOnItemChildClickListener, BaseView {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_pay_money)
    EditText et_pay_money;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.rb_pay_zfb)
    RadioButton mRbPayZfb;
    @BindView(R.id.ll_pay_zfb)
    LinearLayout mLlPayZfb;
    @BindView(R.id.rb_pay_we_chat)
    RadioButton mRbPayWeChat;
    @BindView(R.id.ll_pay_weixin)
    LinearLayout mLlpayWeixin;
    @BindView(R.id.ll_yct_pay)
    LinearLayout ll_yct_pay;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.rb_pay_yct)
    RadioButton rb_pay_yct;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tv_carousel)
    MarqueeTextView tv_carousel;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_orderQuantity)
    TextView tv_orderQuantity;
    @BindView(R.id.tv_orderAmount)
    TextView tv_orderAmount;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.tv_div)
    TextView tv_div;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.ll_recharge)
    LinearLayout ll_recharge;
    /**
     * Amount in yuan as a decimal string, set in payMoney() from a checked preset or the typed
     * text. It is kept so the payment callbacks and the confirm dialog can reuse it later.
     */
    private String payMoney;
    /**
     * Selected channel code: "0" WeChat, "1" yct, "2" Alipay. The constructor sets "3", which
     * matches no branch, so paying before any channel is chosen only shows the select-payment
     * toast.
     */
    private String payType;
    /**
     * Message.what tag that marks an Alipay result posted from the payment thread to mHandler.
     */
    private final int SDK_PAY_FLAG = 1;
    /**
     * WeChat API handle, created and registered in initData. It is used for the install check and
     * to send payment requests, so it must exist before either happens.
     */
    private IWXAPI api;
    private BasePresenter basePresenter;
    private String orderNo;
    private JsonExistPayInterface jsonExistPayInterface;
    /**
     * Reminder thresholds copied from the pay-interface reply (request type 1). payMoney()
     * compares each one's balance against the amount in cents.
     */
    private List<JsonExistPayInterface.DataBean.AndroidThresholdsBean> list = new ArrayList<>();
    /**
     * Message shown in the confirm dialog. It holds the lexicographically greatest string gathered
     * in payMoney().
     */
    private String max = "";
    /**
     * Order number returned by the WeChat, yct or Alipay order request. The success paths pass it
     * to orderQuerys.
     */
    private String OrderNo;
    /**
     * Failure text set when an Alipay or WeChat payment fails or is cancelled.
     */
    private String auditopinion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    /**
     * Creates the presenter with this activity as both context and view. Replies for every request
     * type therefore arrive in resultSucess or resultFailure below.
     */
    public PayActivity() {
        payType = "3";
        basePresenter = new BasePresenter(this, this);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        titleBar.setTitle("充值");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        //注册APP_ID
        api = WXAPIFactory.createWXAPI(this, BuildConfig.WXAPPID);
        api.registerApp(BuildConfig.WXAPPID);
        // Installs the input filter and watcher before the adapter exists. The watcher only calls
        // adapter.notifyDataSetChanged once text changes, and that happens after the adapter is
        // set below.
        setPricePoint();
        addMoney();
        adapter = new AmountMoneyAdapter(this);
        gridView.setAdapter(adapter);
        adapter.setData(moneyList);
        adapter.setOnItemChildClickListener(this);
        //事件
        ll_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏键盘
                Utils.hideSoftKeyBoard(et_pay_money, PayActivity.this);
                return false;
            }
        });
        // Request type 1. Its reply sets which channel rows are visible and which radio is
        // preselected, and it fills the threshold list. Until that reply arrives, payType stays
        // "3".
        SelectPaymentTypeTwo();
        // The balance is held as a string in cents. For example "12345" divides to 123.45 and
        // shows as "123.45", and "5" shows as "0.05". The pattern keeps at least two decimals and
        // allows a third.
        if (App.getInstance().getPersonInfoTwo().data.accountBalance != null) {
            DecimalFormat df = new DecimalFormat("######0.00#");
            double orderAmount = (Double.parseDouble(App.getInstance().getPersonInfoTwo().data.accountBalance)) / 100.0;
            tv_pay_money.setText("" + df.format(orderAmount));
        }

    }

    //获取账单明细
    private void getMemberBalanceBill() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.getMemberBalanceBill;
        Map<String, Object> params = new HashMap<>();
        basePresenter.postRequesttoHead(this, url, false, params, App.getInstance().getToken() + "", 5);
    }

    //获取推荐充值
    private void getRecommendedRecharge() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.getRecommendedRecharge;
        Map<String, Object> params = new HashMap<>();
        basePresenter.postRequesttoHead(this, url, false, params, App.getInstance().getToken() + "", 6);
    }

    //支付方式
    private void SelectPaymentTypeTwo() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.isExistPayInterface;
        Map<String, Object> params = new HashMap<>();
        basePresenter.postRequesttoHead(this, url, true, params, App.getInstance().getToken() + "", 1);
    }

    private AmountMoneyAdapter adapter;
    private ArrayList<AmountMoneyInfo> moneyList = new ArrayList<>();

    /**
     * 添加充值金额
     */
    private void addMoney() {
        String[] money = {"150", "200", "400"};
        for (int i = 0; i < money.length; i++) {
            AmountMoneyInfo info = new AmountMoneyInfo();
            info.isChecked = false;
            info.money = money[i];
            moneyList.add(info);
        }
        moneyList.get(0).isChecked = true;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        try {
            //收起键盘
            Utils.hideSoftKeyBoard(et_pay_money, this);
            // Clears the typed amount before the loop below. The text watcher unchecks every
            // preset on any text change, so running it first keeps it from undoing the selection
            // made here.
            et_pay_money.setText("");
            AmountMoneyInfo currentInfo = moneyList.get(position);
            for (AmountMoneyInfo info : moneyList) {
                if (info == currentInfo) {
                    if (info.isChecked) {
                        info.isChecked = false;
                    } else {
                        info.isChecked = true;
                    }
                } else {
                    info.isChecked = false;
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True while the amount text holds a decimal point. It lets the watcher swap the
     * allowed-character set only when the dot appears or disappears, not on every keystroke.
     */
    private boolean isDian = false;

    /**
     * 小数点后两位
     */
    private void setPricePoint() {
        EditFilterUtils.onFilterAddSubtract(et_pay_money, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '.'});
        et_pay_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once a dot is present, the allowed set drops '.', so a second dot cannot be
                // entered. Deleting the dot restores it.
                if (s.toString().contains(".")) {
                    if (!isDian) {
                        isDian = true;
                        EditFilterUtils.onFilterAddSubtract(et_pay_money, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'});
                    }
                } else {
                    if (isDian) {
                        isDian = false;
                        EditFilterUtils.onFilterAddSubtract(et_pay_money, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '.'});
                    }
                }
                if (s.toString().contains(".")) {
                    // Cuts the text to two decimals. For "12.345" the dot is at index 2 and the
                    // length is 6, so 6-1-2=3 is more than 2 and the text becomes
                    // subSequence(0,5), which is "12.34". setText triggers the watcher again with
                    // the shorter text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        et_pay_money.setText(s);
                        et_pay_money.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", and the cursor goes after the dot at position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_pay_money.setText(s);
                    et_pay_money.setSelection(2);
                }
                // A leading zero followed by anything other than a dot collapses to "0". For
                // example "05" becomes "0" and "0.5" is left as is. It returns early because the
                // setText call has already re-entered this watcher with the new text.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_pay_money.setText(s.subSequence(0, 1));
                        et_pay_money.setSelection(1);
                        return;
                    }
                }
                // Any typed edit drops the preset choice, so the amount read in payMoney() comes
                // from the text field.
                for (AmountMoneyInfo info : moneyList) {
                    info.isChecked = false;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Validates the amount, checks it against the reminder thresholds, and then either asks for
     * confirmation or starts the chosen channel's order request directly.
     */
    private void payMoney() {
        // With no token the user is sent to login. No request is made, because every endpoint here
        // sends the token.
        if (TextUtils.isEmpty(App.getInstance().getToken())) {
            showShortToast("您当前未登录，请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        payMoney = et_pay_money.getText().toString().trim();
        // A checked preset overrides the typed text. After the watcher clears presets, the only
        // way one is checked is a tap made after typing.
        for (AmountMoneyInfo info : moneyList) {
            if (info.isChecked) {
                payMoney = info.money;
            }
        }
        if (TextUtils.isEmpty(payMoney)) {
            showShortToast("金额不能为空！");
            return;
        }
        // Rejects amounts under one fen. "0." and "0" parse to 0 and stop here. The watcher keeps
        // ".", leading zeros and a third decimal out of the text.
        if (Double.parseDouble(payMoney) < 0.01) {
            showShortToast("最小金额不能低于0.01元！");
            return;
        }
        List<String> dataList = new ArrayList<>();
        List<String> dataMsgList = new ArrayList<>();
        dataMsgList.clear();
        dataList.clear();
        // Converts the amount to cents and collects the messages of thresholds at or below it. For
        // example "150" gives 15000, which reaches a threshold whose balance is 10000. dataMsgList
        // gets dataList's first element once for each match, so any match opens the dialog instead
        // of paying straight away.
        for (JsonExistPayInterface.DataBean.AndroidThresholdsBean thresholdsBean : list) {
            if ((Double.valueOf(payMoney) * 100) >= thresholdsBean.getBalance()) {
                Utils.out("最大值（符合）", thresholdsBean.getBalance() + "");
                dataList.add(thresholdsBean.getMessage());
                if (dataList.size() > 0) {
                    dataMsgList.add(dataList.get(0));
                }
            }
        }
        if (dataMsgList.size() != 0) {
            // Collections.max uses String ordering, and the result becomes the dialog text.
            max = Collections.max(dataMsgList);
            Utils.out("最大值list", max + "");
            ShowPop();
        } else {
            if (payType.equals("0")) {
                startWeChatPayTwo(payMoney);
            } else if (payType.equals("1")) {
                getYctPayOrderTwo(payMoney);
            } else if (payType.equals("2")) {
                getAliPayOrderTwo(payMoney);
            } else {
                showShortToast("请选择支付方式");
            }
        }
    }

    //支付宝
    private void getAliPayOrderTwo(String paymoney) {
        // Math.round turns yuan into integer cents, which absorbs binary error. For example
        // 0.29*100 is 28.999999999999996, which rounds to 29 where a plain cast would give 28. The
        // Alipay order is request type 4.
        int money = (int) Math.round(Double.parseDouble(paymoney) * 100);
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.alipay;
        Map<String, Object> params = new HashMap<>();
        params.put("totalFee", money);
        params.put("tradeType", "APP");
        basePresenter.postRequesttoHead(this, url, true, params, App.getInstance().getToken() + "", 4);
    }

    //获取阳城通订单信息
    private void getYctPayOrderTwo(String paymoney) {
        // The yct order also checks for the WeChat client, because its reply is sent as a WeChat
        // PayReq under request type 3.
        if (!isWXAppInstalledAndSupported()) {
            showShortToast("请先安装微信客户端");
            return;
        }

        int money = (int) Math.round(Double.parseDouble(paymoney) * 100);
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.yctongOrder;
        Map<String, Object> params = new HashMap<>();
        params.put("totalFee", money);
        params.put("tradeType", "APP");
        basePresenter.postRequesttoHead(this, url, true, params, App.getInstance().getToken() + "", 3);
    }

    //获取统一订单信息
    private void startWeChatPayTwo(String paymoney) {
        if (!isWXAppInstalledAndSupported()) {
            showShortToast("请先安装微信客户端");
            return;
        }

        int money = (int) Math.round(Double.parseDouble(paymoney) * 100);
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.unifiedOrder;
        Map<String, Object> params = new HashMap<>();
        params.put("totalFee", money);
        params.put("tradeType", "APP");
        basePresenter.postRequesttoHead(this, url, true, params, App.getInstance().getToken() + "", 2);
    }

    /**
     * Shows the threshold message with confirm and cancel buttons. Confirm runs the same channel
     * dispatch as payMoney(). Cancel does nothing, so no order is created.
     */
    private void ShowPop() {
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showPayMsg(this, max + "", "确定", "再想想");
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                if (payType.equals("0")) {
                    startWeChatPayTwo(payMoney);
                } else if (payType.equals("1")) {
                    getYctPayOrderTwo(payMoney);
                } else if (payType.equals("2")) {
                    getAliPayOrderTwo(payMoney);
                } else {
                    showShortToast("请选择支付方式");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. Its raw result
     * string is posted to mHandler to be handled on the thread that created the handler.
     */
    private void startAliPay(String payInfo) {
        final String signOrderStr = payInfo;
        Utils.out("支付宝支付payInfo", payInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                String result = alipay.pay(signOrderStr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created when the activity is constructed, so it is bound to that thread's looper and its
     * toasts and finish run there. Only SDK_PAY_FLAG messages are handled; any other what is
     * ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    System.out.println("=======resultInfo===" + resultInfo + "=====resultStatus====" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知(后台的回调)。
                        showShortToast("支付成功");
                        // Queries the order with OrderNo, which the type 4 reply set. It then
                        // tells EventBus subscribers the amount was paid before closing this
                        // screen.
                        orderQuerys(OrderNo);
                        EventBus.getDefault().post(new PayMoneyEvent(true, payMoney));
                        finishActivity();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // "8000" closes nothing and changes no state. The user stays on the
                            // screen while the result is pending.
                            showShortToast("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            showShortToast("支付失败");
                            auditopinion = "支付宝支付失败";
                            total = 0;

                        }
                    }
                    break;
                }
            }
        }
    };


    @OnClick({R.id.ll_pay_zfb, R.id.ll_pay_weixin, R.id.rb_pay_zfb, R.id.rb_pay_we_chat, R.id.btn_pay, R.id.ll_yct_pay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_pay_zfb:
            case R.id.rb_pay_zfb:
                mRbPayZfb.setChecked(true);
                mRbPayWeChat.setChecked(false);
                rb_pay_yct.setChecked(false);
                payType = "2";
                break;
            case R.id.ll_pay_weixin:
            case R.id.rb_pay_we_chat:
                mRbPayWeChat.setChecked(true);
                mRbPayZfb.setChecked(false);
                rb_pay_yct.setChecked(false);
                payType = "0";
                break;
            case R.id.ll_yct_pay:
            case R.id.rb_pay_yct:
                rb_pay_yct.setChecked(true);
                mRbPayWeChat.setChecked(false);
                mRbPayZfb.setChecked(false);
                payType = "1";
                break;
            case R.id.btn_pay:
                payMoney();
                break;
        }
    }

    /**
     * Checks only whether the WeChat client is installed. Both the WeChat and yct paths require it
     * before sending their order request.
     */
    private boolean isWXAppInstalledAndSupported() {
        return api.isWXAppInstalled();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus after super.onDestroy, so WeChat result events are not
        // delivered to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    private int total = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivityEvent(FinishActivityEvent event) {
        if (event.isFinish()) {
            int flag = event.getCode();
            if (flag == 0) {
                orderQuerys(OrderNo);
                EventBus.getDefault().post(new PayMoneyEvent(true, payMoney));
                showShortToast("支付成功!");
                finish();
            } else if (flag == -1) {
                showShortToast("支付失败!");
                auditopinion = "微信支付失败";
                total = 0;
            } else if (flag == -2) {
                showShortToast("取消支付!");
                auditopinion = "微信支付取消";
                total = 0;
            }
        }
    }


    /**
     * Request type 7. resultSucess has no branch for it, so its reply is not acted on here.
     */
    private void orderQuerys(String orderNo) {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.orderQuery;
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        basePresenter.postRequesttoHead(this, url, false, params, App.getInstance().getToken() + "", 7);
    }


    @Override
    public void resultSucess(int type, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    try {
                        if (json != null) {
                            Gson gson = new Gson();
                            jsonExistPayInterface = gson.fromJson(json.trim().toString(), new TypeToken<JsonExistPayInterface>() {
                            }.getType());
                            // Code 0 is success, 99999 clears the stored user state and shows a
                            // logout dialog, and any other code shows the server message. Parse
                            // errors inside type 1 are caught and only logged.
                            if (jsonExistPayInterface.getCode() == 0) {
                                if (jsonExistPayInterface.getData().getCarousel() != null) {
                                    tv_carousel.setText(jsonExistPayInterface.getData().getCarousel() + "");
                                }
                                // Each channel has two flags. The _isUse flag decides whether its
                                // radio is preselected. getWeixin and getYangchengtong choose
                                // visibility, with 0 meaning shown and 1 meaning hidden. When both
                                // WeChat and yct are usable, yct is processed second and would
                                // override, but the combined checks below settle the choice.
                                if (jsonExistPayInterface.getData().getWeixin_isUse() == 1) {
                                    mRbPayWeChat.setChecked(true);
                                    payType = "0";
                                    if (jsonExistPayInterface.getData().getWeixin() == 0) {
                                        mLlpayWeixin.setVisibility(View.VISIBLE);
                                    } else if (jsonExistPayInterface.getData().getWeixin() == 1) {
                                        mLlpayWeixin.setVisibility(View.GONE);
                                    }
                                } else if (jsonExistPayInterface.getData().getWeixin_isUse() == 0) {
                                    mRbPayWeChat.setChecked(false);
                                    if (jsonExistPayInterface.getData().getWeixin() == 0) {
                                        mLlpayWeixin.setVisibility(View.VISIBLE);
                                    } else if (jsonExistPayInterface.getData().getWeixin() == 1) {
                                        mLlpayWeixin.setVisibility(View.GONE);
                                    }
                                }
                                if (jsonExistPayInterface.getData().getYangchengtong_isUse() == 1) {
                                    rb_pay_yct.setChecked(true);
                                    payType = "1";
                                    if (jsonExistPayInterface.getData().getYangchengtong() == 0) {
                                        ll_yct_pay.setVisibility(View.VISIBLE);
                                    } else if (jsonExistPayInterface.getData().getYangchengtong() == 1) {
                                        ll_yct_pay.setVisibility(View.GONE);
                                    }
                                } else if (jsonExistPayInterface.getData().getYangchengtong_isUse() == 0) {
                                    rb_pay_yct.setChecked(false);
                                    if (jsonExistPayInterface.getData().getYangchengtong() == 0) {
                                        ll_yct_pay.setVisibility(View.VISIBLE);
                                    } else if (jsonExistPayInterface.getData().getYangchengtong() == 1) {
                                        ll_yct_pay.setVisibility(View.GONE);
                                    }
                                }
                                // Settles the preselection when two or more channels are usable.
                                // WeChat wins whenever it is usable. yct with Alipay selects
                                // Alipay. For example weixin 0, yct 1, ZhiFuBao 0 matches none of
                                // these, so payType stays "1" from above.
                                if (jsonExistPayInterface.getData().getWeixin_isUse() == 1 && jsonExistPayInterface.getData().getYangchengtong_isUse() == 1 && jsonExistPayInterface.getData().ZhiFuBao_isUse == 1) {
                                    mRbPayWeChat.setChecked(true);
                                    mRbPayZfb.setChecked(false);
                                    rb_pay_yct.setChecked(false);
                                    payType = "0";
                                } else if (jsonExistPayInterface.getData().getWeixin_isUse() == 1 && jsonExistPayInterface.getData().getYangchengtong_isUse() == 1) {
                                    mRbPayWeChat.setChecked(true);
                                    mRbPayZfb.setChecked(false);
                                    rb_pay_yct.setChecked(false);
                                    payType = "0";
                                } else if (jsonExistPayInterface.getData().getWeixin_isUse() == 1 && jsonExistPayInterface.getData().ZhiFuBao_isUse == 1) {
                                    mRbPayWeChat.setChecked(true);
                                    mRbPayZfb.setChecked(false);
                                    rb_pay_yct.setChecked(false);
                                    payType = "0";

                                } else if (jsonExistPayInterface.getData().getYangchengtong_isUse() == 1 && jsonExistPayInterface.getData().ZhiFuBao_isUse == 1) {
                                    mRbPayWeChat.setChecked(false);
                                    mRbPayZfb.setChecked(true);
                                    rb_pay_yct.setChecked(false);
                                    payType = "2";

                                }
                                // Appends each threshold to list, which payMoney() reads. Nothing
                                // here clears list first.
                                for (JsonExistPayInterface.DataBean.AndroidThresholdsBean thresholdsBean : jsonExistPayInterface.getData().getAndroid_thresholds()) {
                                    list.add(thresholdsBean);
                                }

                            } else if (jsonExistPayInterface.getCode() == 99999) {
                                LoadUtils.dissmissWaitProgress();
                                UserUtils.clearUserStatus();
                                DialogUtils.showDialog(PayActivity.this, "下线通知", jsonExistPayInterface.getMsg() + "");
                            } else {
                                showShortToast("" + jsonExistPayInterface.getMsg());
                            }
                        } else {
                            showShortToast("当前数据为空,请稍后再试!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (type == 2) {
                    if (json != null) {
                        Gson gson = new Gson();
                        JsonWechatPayTwo jsonWechatPayTwo = gson.fromJson(json.trim().toString(), new TypeToken<JsonWechatPayTwo>() {
                        }.getType());
                        if (jsonWechatPayTwo.getCode() == 0) {
                            // OrderNo is saved before the request is sent, so the later WeChat
                            // success event can query this order. The PayReq fields come from the
                            // reply except packageValue, which is a fixed string.
                            OrderNo = jsonWechatPayTwo.getData().getOrderNo();
                            PayReq req = new PayReq();
                            req.appId = jsonWechatPayTwo.getData().getAppId();
                            req.partnerId = jsonWechatPayTwo.getData().getPartnerId();
                            req.prepayId = jsonWechatPayTwo.getData().getPrepayId();
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = jsonWechatPayTwo.getData().getNonceStr();
                            req.timeStamp = jsonWechatPayTwo.getData().getTimeStamp();
                            req.sign = jsonWechatPayTwo.getData().getSign();
                            showShortToast("正在支付，请稍后...");
                            api.sendReq(req);
                        } else {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    showShortToast("" + jsonWechatPayTwo.getMsg());
                                }
                            });
                        }
                    }
                } else if (type == 3) {
                    if (json != null) {
                        Gson gson = new Gson();
                        JsonWechatPay jsonWechaPay = gson.fromJson(json.trim().toString(), new TypeToken<JsonWechatPay>() {
                        }.getType());
                        if (jsonWechaPay.getCode() == 0) {
                            // The yct order reply is turned into the same WeChat PayReq as type 2.
                            // Its outcome therefore also arrives through onFinishActivityEvent.
                            OrderNo = jsonWechaPay.getData().getOrderNo();
                            PayReq req = new PayReq();
                            req.appId = jsonWechaPay.getData().getAppId();
                            req.partnerId = jsonWechaPay.getData().getPartnerId();
                            req.prepayId = jsonWechaPay.getData().getPrepayId();
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = jsonWechaPay.getData().getNonceStr();
                            req.timeStamp = jsonWechaPay.getData().getTimeStamp();
                            req.sign = jsonWechaPay.getData().getSign();
                            showShortToast("正在支付，请稍后...");
                            api.sendReq(req);
                        } else {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    showShortToast("" + jsonWechaPay.getMsg());
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                showShortToast("当前数据为空,请稍后再试!");
                            }
                        });
                    }
                } else if (type == 4) {
                    if (json != null) {
                        Gson gson = new Gson();
                        JsonAliPay jsonAliPay = gson.fromJson(json.trim().toString(), new TypeToken<JsonAliPay>() {
                        }.getType());
                        if (jsonAliPay.getCode() == 0) {
                            // Hands the signed order string to startAliPay. The result comes back
                            // through mHandler as an SDK_PAY_FLAG message.
                            String oderInfo = jsonAliPay.getData().getSignOrderStr();
                            OrderNo = jsonAliPay.getData().getOrderNo();
                            startAliPay(oderInfo);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showShortToast("" + jsonAliPay.getMsg());
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showShortToast("当前数据为空,请稍后再试!");
                            }
                        });
                    }
                } else if (type == 5) {
                    //账单
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        JsongetMemberBalanceBill jsonMemberBallPay = gson.fromJson(json.trim().toString(), new TypeToken<JsongetMemberBalanceBill>() {
                        }.getType());
                        if (jsonMemberBallPay.getCode() == 0) {
                            // An empty or missing bill list hides the order row. Otherwise the row
                            // shows the number of bills and the balance converted from cents.
                            if ((jsonMemberBallPay.getData().getBills() != null) && (jsonMemberBallPay.getData().getBills().size() != 0)) {
                                ll_order.setVisibility(View.VISIBLE);
                                tv_orderQuantity.setText(jsonMemberBallPay.getData().getBills().size() + "笔");
                                if (Double.valueOf(jsonMemberBallPay.getData().getAccountBalance()) > 0) {
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    String orderAmount = df.format((Double.valueOf(jsonMemberBallPay.getData().getAccountBalance()) / 100.0));
                                    tv_orderAmount.setText("￥" + orderAmount);
                                } else {
                                    // Non-positive balances are shown without their minus sign.
                                    // For example "-2500" shows as "￥25.00" and "0" shows as
                                    // "￥0.00".
                                    String AccountBalance = jsonMemberBallPay.getData().getAccountBalance();
                                    String amount = AccountBalance.replaceAll("-", "");
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    String orderAmount = df.format((Double.valueOf(amount) / 100.0));
                                    tv_orderAmount.setText("￥" + orderAmount);
                                }
                            } else {
                                ll_order.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (type == 6) {
                    //推荐充值
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        JsongetRecommendedRecharge jsonRecommended = gson.fromJson(json.trim().toString(), new TypeToken<JsongetRecommendedRecharge>() {
                        }.getType());
                        if (jsonRecommended.getCode() == 0) {
                            // A null data object hides the recommended-recharge row. Otherwise
                            // getDiv and getRecharge are shown as they are, with a currency sign
                            // in front.
                            if (jsonRecommended.getData() == null) {
                                ll_recharge.setVisibility(View.GONE);
                            } else {
                                ll_recharge.setVisibility(View.VISIBLE);
                                tv_div.setText("￥" + jsonRecommended.getData().getDiv());
                                tv_recharge.setText("￥" + jsonRecommended.getData().getRecharge());
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, final String Msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        showShortToast("" + Msg);
                    }
                });
            }
        });
    }
}
