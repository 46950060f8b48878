/*
 * Shows one charging gun's live details and runs the flow that starts a charge on it. A details
 * request fills the price, balance, parking and status views, and decides whether the main button
 * is enabled. The button then runs a balance check, a start request and two polling stages driven
 * by a shared Handler: first by business id, then by member status. When charging is confirmed,
 * the charging screen opens. A 120-second timer and a modal dialog cover the whole attempt, and
 * every exit path dismisses the dialog and cancels the timer. Popups for charge mode, wallet type
 * and feedback share the fragment's fields.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.http.okhttp.OkHttpClientManager;
import com.example.nzkjcdz.http.okhttp.destroyUtil;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.money.event.PayMoneyEvent;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.scan.bean.JsonQueryIsCharge;
import com.example.nzkjcdz.ui.scan.bean.JsonStartChatging;
import com.example.nzkjcdz.ui.scan.bean.JsonquerMemberStatus;
import com.example.nzkjcdz.ui.site.bean.TerminalDetailsInfo;
import com.example.nzkjcdz.ui.site.util.VoisePlayingIcon;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.CustomCircleProgressBar;
import com.example.nzkjcdz.view.ElectricEditText;
import com.example.nzkjcdz.view.PriceEditText;
import com.example.nzkjcdz.view.TimeEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife. initData runs before getNetworkRequest, so the gun extras are
 * read before the first details request. EventBus registration in initData is paired with
 * unregistration in onDestroy; without it, payment events would not refresh the balances.
 */
public class TerminalDetailsTwoFragment extends BaseFragment {
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.tv_quota)
    TextView tv_quota;
    @BindView(R.id.tv_gun_name)
    TextView tv_gun_name;
    @BindView(R.id.tv_models)
    TextView tv_models;
    @BindView(R.id.tv_fast)
    TextView tv_fast;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.fl_near_pop)
    FrameLayout mFlNearPop;
    @BindView(R.id.tv_parkingPrice)
    TextView tv_parkingPrice;
    @BindView(R.id.tv_overtimeFee)
    TextView tv_overtimeFee;
    @BindView(R.id.rl_overtimeFee)
    RelativeLayout rl_overtimeFee;
    //进度条
    @BindView(R.id.am_progressbar_two)
    CustomCircleProgressBar circleProgressBar;
    //保存返回来的实体类对象
    TerminalDetailsInfo detailsInfo;

    //充电模式：
    private TextView tv_ok;
    /**
     * These popup views are looked up only once, when getChargingMode first builds mPopupWindow.
     * Until then they are null, so the mode helpers zidong, jine, time and dianliang must only run
     * after the popup exists.
     */
    private LinearLayout ll_main;
    private LinearLayout ll_automatic;
    private CheckBox cb_automatic;
    private RelativeLayout ll_time;
    private CheckBox cb_time;
    private TimeEditText ed_time;
    private RelativeLayout ll_electricity;
    private CheckBox cb_electricity;
    private ElectricEditText ed_electricity;
    private RelativeLayout ll_money;
    private CheckBox cb_money;
    private PriceEditText ed_money;
    private double amount;
    /**
     * Modal dialog of the current start attempt, assigned in startChargeTwo. Failure, success and
     * give-up paths all dismiss it. It stays null if no attempt has been made, which is why the
     * member-status paths check it first.
     */
    private Dialog show;//充电
    /**
     * Working selection inside the mode popup: 0 means free charging, 1 amount, 2 time, 3 energy.
     * It changes as soon as a row is tapped, while selectedChargeMode keeps the last confirmed
     * value. A tap outside the form copies selectedChargeMode back.
     */
    private int chargeMode = 0;//充电模式选择的标记
    private int selectedChargeMode = 0;
    /**
     * money, time and electricity hold the text last confirmed for their mode. Reopening that mode
     * refills its field from them, and confirming a different mode clears the others.
     */
    private String money = "";//充电模式
    private String time = "";//充电模式
    private String electricity = "";//充电模式
    /**
     * Assigned when the start dialog is inflated. onTick checks it for null because the timer can
     * tick before any dialog exists only in theory, and the check keeps a tick from throwing.
     */
    private TextView tv_Countdown;//充电dialog上的倒计时
    /**
     * 点击屏幕消失Popwindow
     */
    private PopupWindow mPopupWindow;
    /**
     * Read from the activity's intent and sent as pileId in the details request. Unlike gunno, it
     * is never overwritten by the response.
     */
    private String pileid;
    //开启充电是否更新
    private boolean isRefresh = true;
    @BindView(R.id.tv_progressBar_bg)
    TextView tv_progressBar_bg;
    @BindView(R.id.bt_openCharge)
    Button bt_openCharge;
    //获取枪的状态
    private String gunState;
    //接收传值
    private String gunno;//枪号
    /**
     * Set from the details response, not from the intent. startChargeTwo sends it as pileNo, so a
     * charge can only start after details have loaded at least once.
     */
    private String pileno;//桩号
    /**
     * Created fresh for every start attempt; the previous instance is not cancelled at that point.
     * It is cancelled on every path that closes the dialog, and onDestroy cancels and clears it.
     */
    private MyCountDownTimer mTimer;
    private VoisePlayingIcon voisePlayingIcon;

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.iv_fix_error)
    ImageView iv_fix_error;
    //站的id
    private String siteId;
    /**
     * Set when the business-id query returns code 0, and cleared by the first Offline member
     * status afterwards. This gives exactly one extra member-status poll before an Offline result
     * ends the attempt.
     */
    private boolean isFree;
    /**
     * Feedback text field. It is assigned each time getErrorcorrection inflates the popup, and
     * ErrorcorrectionTwo reads it.
     */
    private EditText et_release_content;

    @Override
    protected int getLayoutResource() {
        // One layout is shared by every view bound above. A missing id would make ButterKnife fail
        // at bind time.
        return R.layout.fragment_terminal_details;
    }

    @Override
    protected void initData() {
        //注册EventBus
        EventBus.getDefault().register(this);
        // gunno and pileid come from the hosting activity's intent, not from fragment arguments.
        // Both are null if the launcher did not put them.
        Intent data = getActivity().getIntent();
        //透传数据
        gunno = data.getStringExtra("gunno");
        pileid = data.getStringExtra("pileid");
        // Only logged-in users get a wallet label. memberType 0 shows the personal wallet and the
        // top-up row. memberType 1 or 2 shows the fleet wallet and hides the top-up row. Other
        // values leave both views as the layout defines them.
        if (App.getInstance().getToken() != null) {
            PersonInfoTwo data1 = App.getInstance().getPersonInfoTwo();
            SPUtils.getSharedStringData(getActivity(), "payType");
            Utils.out("payTypepayTypepayType", data1.data.memberType + "");

            if (data1.data.memberType == 0) {
                tv_pay_type.setText("个人钱包");
                ll_pay.setVisibility(View.VISIBLE);

            } else if (data1.data.memberType == 2 || data1.data.memberType == 1) {
                tv_pay_type.setText("车队钱包");
                ll_pay.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void getNetworkRequest() {
        // Details are also requested from onResume, the refresh icon and PayMoneyEvent, so the
        // screen is fetched again whenever it may be stale.
        TerminalDetails();
    }


    /**
     * Set from a successful start response, written to SPUtils under "orderId", and passed to
     * ChargeActivity. If the member-status path is reached without a start in this session, the
     * extra becomes the text "null".
     */
    private String orderId;

    /**
     * 获得枪的详情二
     */
    private void TerminalDetails() {
        // The gun is identified by the pileId and gunNo taken from the intent, and the login token
        // goes in the header. The response replaces detailsInfo, which the button, billing link,
        // mode popup and balance check all read later.
        Map<String, Object> params = new HashMap<>();
        params.put("pileId", pileid);
        params.put("gunNo", gunno);
        // Both callbacks check that the activity is still alive and the fragment is still added
        // before touching views, because the reply can arrive after the user has left. View work
        // is posted with runOnUiThread.
        OkHttpClientManager.getInstance().PostforHeader("https://www.fastmock.site/mock/YOUR_PROJECT_ID/_shop-01/queryGunDatil", "" + App.getInstance().getToken(), params, new OkHttpClientManager.OkHttpCallBack() {

            @Override
            public void onFailure(IOException exception) {
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadUtils.dissmissWaitProgress();
                            showToast("连接失败,请稍后再试!");
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final String json, long ms) throws IOException {
                Utils.out("获取枪的详情成功!", json);
                // The wait progress is dismissed here, before the lifecycle check, so it closes
                // even if the fragment is already gone. When isRefresh is true it is dismissed
                // again inside the UI runnable.
                LoadUtils.dissmissWaitProgress();
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any exception while parsing or binding is printed and swallowed.
                            // That covers bad JSON, a null data object, or a non-numeric price or
                            // soc. Views already updated keep their new values, and the rest keep
                            // their old ones.
                            try {
                                if (isRefresh) {
                                    LoadUtils.dissmissWaitProgress();
                                }
                                Gson gson = new Gson();
                                detailsInfo = gson.fromJson(json, TerminalDetailsInfo.class);
                                if (detailsInfo.code == 0) {
                                    // With parking charged, the label is the start message
                                    // followed by the timeout message if there is one. The
                                    // overtime row shows only for a non-zero price; for example,
                                    // 0.5 gives "超时占用费：0.5元/分钟".
                                    boolean parkingFlag = detailsInfo.data.parkingFlag;
                                    if (parkingFlag) {
                                        String parkingPriceTimeOutMsg = detailsInfo.data.parkingPriceTimeOutMsg;
                                        if (TextUtils.isEmpty(parkingPriceTimeOutMsg)) {
                                            tv_parkingPrice.setText(detailsInfo.data.startParkingPriceTimeOutMsg);
                                        } else {
                                            tv_parkingPrice.setText(detailsInfo.data.startParkingPriceTimeOutMsg + parkingPriceTimeOutMsg);
                                        }

                                        double timeoutFreePrice = detailsInfo.data.timeoutFreePrice;
                                        if (timeoutFreePrice != 0) {
                                            rl_overtimeFee.setVisibility(View.VISIBLE);
                                            tv_overtimeFee.setText("超时占用费：" + timeoutFreePrice + "元/分钟");
                                        } else {
                                            rl_overtimeFee.setVisibility(View.GONE);
                                        }

                                    } else {
                                        // Without parking charges, the overtime row is hidden and
                                        // a fixed free-parking label is shown.
                                        rl_overtimeFee.setVisibility(View.GONE);
                                        tv_parkingPrice.setText("限时免费停车");
                                    }

                                    // siteId is kept for the feedback request, where it is sent as
                                    // currencyId.
                                    siteId = detailsInfo.data.stationid;
                                    // The feedback icon is shown only when the response sets
                                    // izSellerCharge.
                                    if (detailsInfo.data.izSellerCharge) {
                                        iv_fix_error.setVisibility(View.VISIBLE);
                                    } else {
                                        iv_fix_error.setVisibility(View.GONE);
                                    }
                                    pileno = detailsInfo.data.pileno;
                                    gunno = detailsInfo.data.gunno;

                                    //枪号数字转换为字母显示
                                    if (gunno.equals("0")) {
                                        gunno = "A";
                                    } else if (gunno.equals("1")) {
                                        gunno = "B";
                                    } else if (gunno.equals("2")) {
                                        gunno = "C";
                                    } else if (gunno.equals("3")) {
                                        gunno = "D";
                                    } else if (gunno.equals("4")) {
                                        gunno = "E";
                                    } else if (gunno.equals("5")) {
                                        gunno = "F";
                                    } else if (gunno.equals("6")) {
                                        gunno = "G";
                                    } else if (gunno.equals("7")) {
                                        gunno = "H";
                                    } else if (gunno.equals("8")) {
                                        gunno = "I";
                                    } else if (gunno.equals("9")) {
                                        gunno = "J";
                                    } else if (gunno.equals("10")) {
                                        gunno = "K";
                                    } else if (gunno.equals("11")) {
                                        gunno = "L";
                                    } else if (gunno.equals("12")) {
                                        gunno = "M";
                                    } else if (gunno.equals("13")) {
                                        gunno = "N";
                                    } else if (gunno.equals("14")) {
                                        gunno = "O";
                                    } else if (gunno.equals("15")) {
                                        gunno = "P";
                                    } else if (gunno.equals("16")) {
                                        gunno = "Q";
                                    } else if (gunno.equals("17")) {
                                        gunno = "R";
                                    } else if (gunno.equals("18")) {
                                        gunno = "S";
                                    } else if (gunno.equals("19")) {
                                        gunno = "T";
                                    } else if (gunno.equals("20")) {
                                        gunno = "U";
                                    } else if (gunno.equals("21")) {
                                        gunno = "V";
                                    } else if (gunno.equals("22")) {
                                        gunno = "W";
                                    } else if (gunno.equals("23")) {
                                        gunno = "X";
                                    } else if (gunno.equals("24")) {
                                        gunno = "Y";
                                    } else if (gunno.equals("25")) {
                                        gunno = "Z";
                                    }

                                    tv_gun_name.setText(pileno + "-" + gunno + "枪");
                                    // The raw server value is restored right after the label is
                                    // drawn, because startChargeTwo sends gunno as gunNo and the
                                    // server expects the number, not the letter.
                                    gunno = detailsInfo.data.gunno;
                                    // currentMode "2" gets the DC label. Any other value gets the
                                    // AC label with blue text and its own background.
                                    if (detailsInfo.data.currentMode.equals("2")){ //直流
                                        tv_fast.setText("直流");
                                    }else { //交流
                                        tv_fast.setText("交流");
                                        tv_fast.setTextColor(Color.parseColor("#FF09ACFE"));
                                        tv_fast.setBackgroundResource(R.drawable.new_shape_jl);
                                    }

                                    // The pattern keeps at least one integer digit and four to
                                    // five decimals. For example, electprice "8000" and
                                    // serviceprice "4000" give 0.8 + 0.4, which is shown as
                                    // "1.2000", because the optional fifth digit drops trailing
                                    // zeros.
                                    DecimalFormat df = new DecimalFormat("######0.0000#");
                                    // Missing price strings count as "0", so an absent field shows
                                    // as a zero price instead of throwing in parseDouble.
                                    String electprice = detailsInfo.data.electprice == null ? "0" : detailsInfo.data.electprice;//电费
                                    String serviceprice = detailsInfo.data.serviceprice == null ? "0" : detailsInfo.data.serviceprice;//服务费
                                    String subscriptionPrice = detailsInfo.data.subscriptionPrice == null ? "0" : detailsInfo.data.subscriptionPrice;

                                    double intElectprice = Double.parseDouble(electprice) / 10000;
                                    double intServiceprice = Double.parseDouble(serviceprice) / 10000;
                                    double intSubscriptionPrice = Double.parseDouble(subscriptionPrice);

                                    double d = intElectprice + intServiceprice;
                                    tv_price.setText("" + df.format(d));
                                    // Both balances are divided by 100 and printed as raw doubles.
                                    // For example, accBalance "12345" shows "123.45", and
                                    // availableBalance "500" shows "5.0".
                                    String accBalance = detailsInfo.data.accBalance == null ? "0" : detailsInfo.data.accBalance;
                                    double intaccBalance = Double.parseDouble(accBalance) / 100;
                                    tv_balance.setText("" + intaccBalance);

                                    String availableBalance = detailsInfo.data.availableBalance == null ? "0" : detailsInfo.data.availableBalance;
                                    double intavailableBalance = Double.parseDouble(availableBalance) / 100;
                                    tv_quota.setText("" + intavailableBalance);

                                    if (detailsInfo.data.normalPower != null && !detailsInfo.data.normalPower.equals("")) {
                                        String normalPower = detailsInfo.data.normalPower;
                                    }

                                    // gunState drives both the ring below and the button state
                                    // after it. flag reads isNz, which only matters when the gun
                                    // is idle.
                                    gunState = detailsInfo.data.gunStatus;
                                    boolean flag = detailsInfo.data.isNz;
                                    // Each known status string sets the ring's text, colours and
                                    // background. Every status except "3" shows a full ring. An
                                    // unknown string leaves the ring as it was, and a null status
                                    // throws inside this switch and ends in the catch below.
                                    switch (gunState) {
                                        case "1":
                                            circleProgressBar.setTagText("空闲");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.kx));
                                            circleProgressBar.setProgress(100);
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.out_kx));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle);
                                            break;
                                        case "2":
                                            circleProgressBar.setTagText("充电准备");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.cdzb_text));
                                            circleProgressBar.setProgress(100);
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.cdzb));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_cdzb);
                                            break;
                                        case "3":
                                            String soc = detailsInfo.data.soc;
                                            // soc must be an integer string: "56" gives a 56
                                            // percent ring. A value such as "56.5" throws
                                            // NumberFormatException, which skips the button setup
                                            // below.
                                            int percentage = Integer.parseInt(soc);
                                            circleProgressBar.setProgress(percentage);
                                            circleProgressBar.setTagText("充电中");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.cdz));
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.cdz));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_cdz);
                                            circleProgressBar.setInsideColor(getActivity().getResources().getColor(R.color.out_kx));

                                            break;
                                        case "4":
                                            circleProgressBar.setTagText("充电完成");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.cdwc_text));
                                            circleProgressBar.setProgress(100);
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.cdwc));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_cdwc);
                                            break;
                                        case "5":
                                            circleProgressBar.setTagText("离线");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setProgress(100);
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.lx_text));
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.lx));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_lx);
                                            break;
                                        case "6":
                                            circleProgressBar.setTagText("充电锁定");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setProgress(100);
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.lx_text));
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.lx));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_lx);
                                            break;
                                        case "7":
                                            circleProgressBar.setTagText("故障");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setProgress(100);
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.gz));
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.gz_text));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_gz);
                                            break;
                                        case "8":
                                            circleProgressBar.setTagText("预约");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.yy_text));
                                            circleProgressBar.setProgress(100);
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.yyy));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_yy);
                                            break;
                                    }

                                    // The button is enabled by binding this fragment as its click
                                    // listener and disabled with a null listener plus grey
                                    // styling. Idle with isNz set asks the user to plug in; idle
                                    // otherwise, and charge-preparing, allow a start.
                                    if (gunState.equals("1")) {
                                        if (flag) {
                                            bt_openCharge.setText("请插枪后刷新页面");
                                            bt_openCharge.setOnClickListener(null);
                                            bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                            bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                        } else {//空闲
                                            bt_openCharge.setText("开启充电");
                                            bt_openCharge.setOnClickListener(TerminalDetailsTwoFragment.this);

                                            bt_openCharge.setBackgroundResource(R.drawable.selector_btn_bg);
                                            bt_openCharge.setTextColor(Color.parseColor("#FFFFFF"));
                                        }

                                    } else if (gunState.equals("2")) {
                                        bt_openCharge.setText("开启充电");
                                        bt_openCharge.setOnClickListener(TerminalDetailsTwoFragment.this);

                                        bt_openCharge.setBackgroundResource(R.drawable.selector_btn_bg);
                                        bt_openCharge.setTextColor(Color.parseColor("#FFFFFF"));
                                    } else if (gunState.equals("3")) {
                                        // While the gun is charging, a logged-in member whose own
                                        // charge it is (izMemberCharge) gets a "view details"
                                        // button. Its click goes through openCharge to
                                        // isChargeTwo, which opens the charging screen. Everyone
                                        // else sees the gun as occupied.
                                        if (App.getInstance().getPersonInfoTwo() == null) {//未登录
                                            bt_openCharge.setText("该枪已占用");
                                            bt_openCharge.setOnClickListener(null);
                                            bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                            bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                        } else {
                                            boolean izMemberCharge = detailsInfo.data.izMemberCharge;
                                            if (izMemberCharge) {
                                                bt_openCharge.setText("查看详情");
                                                bt_openCharge.setOnClickListener(TerminalDetailsTwoFragment.this);

                                                bt_openCharge.setBackgroundResource(R.drawable.selector_btn_bg);
                                                bt_openCharge.setTextColor(Color.parseColor("#FFFFFF"));
                                            } else {
                                                bt_openCharge.setText("该枪已占用");
                                                bt_openCharge.setOnClickListener(null);
                                                bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                                bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                            }

                                        }

                                    } else if (gunState.equals("4")) {
                                        bt_openCharge.setText("请插枪后刷新页面");
                                        bt_openCharge.setOnClickListener(null);
                                        bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                        bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                    } else if (gunState.equals("7")) {
                                        bt_openCharge.setText("请插枪后刷新页面");
                                        bt_openCharge.setOnClickListener(null);
                                        bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                        bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                    } else if (gunState.equals("5")) {
                                        bt_openCharge.setText("请插枪后刷新页面");
                                        bt_openCharge.setOnClickListener(null);
                                        bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                        bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                    } else if (gunState.equals("6")) {
                                        bt_openCharge.setText("请插枪后刷新页面");
                                        bt_openCharge.setOnClickListener(null);
                                        bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                        bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                    } else if (gunState.equals("8")) {
                                        // Reserved guns are first given the plug-in prompt and
                                        // then overridden. Guests and other members see the
                                        // reserved label, and only the member holding the
                                        // reservation (bespeakMember) gets an enabled start
                                        // button.
                                        bt_openCharge.setText("请插枪后刷新页面");
                                        bt_openCharge.setOnClickListener(null);
                                        bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                        bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                        if (App.getInstance().getPersonInfoTwo() == null) {//未登录
                                            bt_openCharge.setText("该枪已被预约");
                                            bt_openCharge.setOnClickListener(null);
                                            bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                            bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                        } else {
                                            boolean bespeakMember = detailsInfo.data.bespeakMember;
                                            if (bespeakMember) {
                                                bt_openCharge.setText("开启充电");
                                                bt_openCharge.setOnClickListener(TerminalDetailsTwoFragment.this);
                                                bt_openCharge.setBackgroundResource(R.drawable.selector_btn_bg);
                                                bt_openCharge.setTextColor(Color.parseColor("#FFFFFF"));
                                            } else {
                                                bt_openCharge.setText("该枪已被预约");
                                                bt_openCharge.setOnClickListener(null);
                                                bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                                bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                            }
                                        }
                                    }
                                } else {
                                    // A non-zero code only shows the server's message. detailsInfo
                                    // still keeps the failed response, which later readers will
                                    // see.
                                    showToast("" + detailsInfo.msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }
        });
    }


    /**
     * ButterKnife routes these ids here. bt_openCharge is also re-bound or unbound by the details
     * callback, so whether it reaches this switch depends on the last gun status.
     */
    @OnClick({R.id.bt_openCharge, R.id.iv_fix_error, R.id.iv_back, R.id.iv_refresh, R.id.ll_details, R.id.rl_mode, R.id.ll_pay, R.id.rl_pay_type})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Pending poll messages are removed before finishing, so a queued poll cannot fire
                // a request against a closing screen.
                handler.removeCallbacksAndMessages(null);
                getActivity().finish();
                break;
            case R.id.ll_pay:
                startActivity(new Intent(App.getInstance(), PayActivity.class));
                break;
            case R.id.iv_fix_error:
                getErrorcorrection();
                break;
            case R.id.iv_refresh:
                TerminalDetails();
                break;
            case R.id.bt_openCharge:
                // Without a token the login screen opens. Otherwise the cached profile's
                // accountBalance must parse as a number. A negative value blocks with a top-up
                // toast, and zero or more continues to openCharge, which runs its own reminder
                // check.
                if (App.getInstance().getToken() == null) {
                    Intent intent = new Intent(App.getInstance(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    PersonInfoTwo personInfo = App.getInstance().getPersonInfoTwo();
                    String accountBalance = personInfo.data.accountBalance;
                    double intaccountBalance = Double.valueOf(accountBalance);
                    if (intaccountBalance < 0) {
                        showToast("账户余额不足，请及时充值!");
                    } else {
                        openCharge();
                    }

                }
                break;
            case R.id.ll_details:
                //跳转计费详情
                if (detailsInfo != null) {
                    PriceDetailsGunFragment priceDetailsFragment = new PriceDetailsGunFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("pileno", detailsInfo.data.pileno);
                    bundle.putString("gunno", detailsInfo.data.gunno);
                    bundle.putString("pileid", detailsInfo.data.pileid);
                    priceDetailsFragment.setArguments(bundle);
                    switchContentAndAddToBackStack(priceDetailsFragment, "PriceDetailsGunFragment");
                }
                break;
            case R.id.rl_mode:
                // The mode popup opens only when details are loaded, data.flag is false and the
                // gun is idle ("1") or preparing ("2"). For any other state the tap is ignored.
                if (detailsInfo == null) return;
                String status = detailsInfo.data.gunStatus;
                boolean flag = detailsInfo.data.flag;
                if (!flag) {//当不为true时，枪才可以正常使用
                    if (status.equals("1") || status.equals("2")) {
                        getChargingMode();
                    }
                }
                break;
            case R.id.rl_pay_type:
                paytypeShow();
                break;
        }
    }

    /**
     * Wallet picker shown as a bottom popup. The window is dimmed to 0.4 alpha while it is open
     * and restored to 1 on dismiss. The choice is stored in SPUtils under "payType" as "0" for
     * personal or "1" for fleet, and mirrored into tv_pay_type.
     */
    private void paytypeShow() {
        WindowManager wm = getActivity().getWindowManager();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        int height = screenHeight / 5;
        LayoutInflater ll = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = ll.inflate(R.layout.show_pay_type, null);

        //设置View可获得焦点
        view.setFocusable(true);
        //响应触摸事件
        view.setFocusableInTouchMode(true);

        // The last argument makes the popup focusable, so it receives the back key and input
        // before the activity does.
        final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.4f;
        getActivity().getWindow().setAttributes(params);

        window.setAnimationStyle(R.style.popDownToTop);
        //获取焦点
        window.setFocusable(true);
        window.setOutsideTouchable(false);
        window.setContentView(view);
        // A transparent background drawable is set explicitly, so the popup window draws no
        // background of its own.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置屏幕的透明度
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        // Back is consumed and only closes the popup, so the activity is not finished by the same
        // key press.
        view.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    window.dismiss();

                    return true;

                }

                return false;
            }

        });

        LinearLayout ll_person = view.findViewById(R.id.ll_person);
        LinearLayout ll_team = view.findViewById(R.id.ll_team);
        RadioButton rb_person = view.findViewById(R.id.rb_person);
        RadioButton rb_team = view.findViewById(R.id.rb_team);

        TextView tv_person = view.findViewById(R.id.tv_person);
        TextView tv_team = view.findViewById(R.id.tv_team);

        ImageView iv_close = view.findViewById(R.id.iv_close);

        // The balance shown comes from the last details response, or 0 if none has loaded. For
        // example, "5000" becomes 50.0 and is displayed as "个人账户  (剩余￥50.0)".
        String accBalance1 = detailsInfo == null || detailsInfo.data.accBalance == null ? "0" : detailsInfo.data.accBalance;

        double intaccBalance = Double.parseDouble(accBalance1) / 100;

        // Opening the popup already writes the preference. memberType 0 shows only the personal
        // row and stores "0". memberType 1 or 2 shows only the fleet row and stores "1". Other
        // values leave both rows and the preference untouched.
        if (App.getInstance().getToken() != null) {
            PersonInfoTwo data = App.getInstance().getPersonInfoTwo();
            if (data.data.memberType == 0) {
                ll_person.setVisibility(View.VISIBLE);
                ll_team.setVisibility(View.GONE);

                rb_person.setChecked(true);
                rb_team.setChecked(false);
                tv_person.setTextColor(Color.parseColor("#01CA7E"));
                tv_team.setTextColor(Color.parseColor("#575C71"));
                tv_pay_type.setText("个人钱包");
                tv_person.setText("个人账户  (剩余￥" + intaccBalance + ")");
                SPUtils.setSharedStringData(getActivity(), "payType", "0");
            } else if (data.data.memberType == 2 || data.data.memberType == 1) {
                ll_person.setVisibility(View.GONE);
                ll_team.setVisibility(View.VISIBLE);

                rb_person.setChecked(false);
                rb_team.setChecked(true);
                tv_person.setTextColor(Color.parseColor("#575C71"));
                tv_team.setTextColor(Color.parseColor("#01CA7E"));
                tv_pay_type.setText("车队钱包");
                SPUtils.setSharedStringData(getActivity(), "payType", "1");

            }

        } else {
            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
            startActivity(intent);
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // The row and its radio button do the same work. Each handler checks one option, recolours
        // both labels, updates tv_pay_type, writes payType and closes the popup.
        ll_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_person.setChecked(true);
                rb_team.setChecked(false);
                tv_person.setTextColor(Color.parseColor("#01CA7E"));
                tv_team.setTextColor(Color.parseColor("#575C71"));
                tv_pay_type.setText("个人钱包");
                SPUtils.setSharedStringData(getActivity(), "payType", "0");
                window.dismiss();
            }
        });
        ll_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_person.setChecked(false);
                rb_team.setChecked(true);
                tv_person.setTextColor(Color.parseColor("#575C71"));
                tv_team.setTextColor(Color.parseColor("#01CA7E"));
                tv_pay_type.setText("车队钱包");
                SPUtils.setSharedStringData(getActivity(), "payType", "1");
                window.dismiss();
            }
        });
        rb_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_person.setChecked(true);
                rb_team.setChecked(false);
                tv_person.setTextColor(Color.parseColor("#01CA7E"));
                tv_team.setTextColor(Color.parseColor("#575C71"));
                tv_pay_type.setText("个人钱包");
                SPUtils.setSharedStringData(getActivity(), "payType", "0");
                window.dismiss();
            }
        });
        rb_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_person.setChecked(false);
                rb_team.setChecked(true);
                tv_person.setTextColor(Color.parseColor("#575C71"));
                tv_team.setTextColor(Color.parseColor("#01CA7E"));
                tv_pay_type.setText("车队钱包");
                SPUtils.setSharedStringData(getActivity(), "payType", "1");
                window.dismiss();
            }
        });

        // The popup is placed at the bottom of the screen, anchored to a freshly inflated
        // fragment_site view.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view1 = inflater.inflate(R.layout.fragment_site, null);
        window.showAtLocation(view1, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Text of the confirmed limit, copied in by the mode popup's OK button. startChargeTwo scales
     * it for modes 1 to 3 and ignores it for mode 0.
     */
    private String limitValue = "";

    /**
     * 开启充电
     */
    private void openCharge() {
        // Both polling counters are reset so every new attempt gets its full retry budget. The
        // reminder threshold is compared as given, while both balances are divided by 100 first.
        if (App.getInstance().getToken() == null) {
            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
            startActivity(intent);
        } else {
            if (detailsInfo == null) return;
            polling = 0;
            memberStatusChecks = 0;
            // Empty or missing amounts count as "0". For example, reminder "10", accBalance "500"
            // and availableBalance "300" give 5 + 3 = 8, which is below 10, so the low-balance
            // dialog appears. With reminder "0" it never appears.
            String reminder = detailsInfo.data.remindingTheAmount == null || detailsInfo.data.remindingTheAmount.equals("") ? "0" : detailsInfo.data.remindingTheAmount;//提醒余额
            double intreminder = Double.parseDouble(reminder);

            String accBalance = detailsInfo.data.accBalance == null || detailsInfo.data.accBalance.equals("") ? "0" : detailsInfo.data.accBalance;//账户余额
            double intaccBalance = Double.parseDouble(accBalance) / 100;

            String availableBalance = detailsInfo.data.availableBalance == null || detailsInfo.data.availableBalance.equals("") ? "0" : detailsInfo.data.availableBalance;//可用余额
            double intavailableBalance = Double.parseDouble(availableBalance) / 100;

            PersonInfoTwo data = App.getInstance().getPersonInfoTwo();
            if (data != null) {
                // Members with memberType 2 or izLeaguer skip the reminder check entirely. For
                // everyone the same routing follows: the member's own running charge on status "3"
                // goes to member-status polling, and anything else sends a new start request.
                if (data.data.memberType == 2 || data.data.izLeaguer) {
                    String gunState = detailsInfo.data.gunStatus;//枪的状态
                    if (detailsInfo.data.izMemberCharge) {
                        if (gunState.equals("3")) {//充电中
                            polling = 0;
                            isChargeTwo();
                        } else {
                            startChargeTwo();
                        }
                    } else {
                        polling = 0;
                        startChargeTwo();
                    }

                } else {
                    if ((intaccBalance + intavailableBalance) < intreminder) {
                        DialogUtils utils = new DialogUtils();
                        // The low-balance dialog does not block. Its save button opens top-up, and
                        // its cancel button continues with the same routing as a sufficient
                        // balance.
                        utils.MoneyDialog(getActivity(), "余额不足", "您当前账户余额低于" + reminder + "元,建议先充值！", "充值", "继续充电");
                        utils.setListener(new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onSave() {
                                //充值
                                Intent intent2 = new Intent(App.getInstance(), PayActivity.class);
                                startActivity(intent2);
                            }

                            @Override
                            public void onCancel() {
                                String gunState = detailsInfo.data.gunStatus;//枪的状态
                                if (detailsInfo.data.izMemberCharge) {
                                    if (gunState.equals("3")) {//充电中
                                        isChargeTwo();
                                    } else {
                                        startChargeTwo();
                                    }
                                } else {
                                    startChargeTwo();
                                }
                            }
                        });

                    } else {
                        String gunState = detailsInfo.data.gunStatus;//枪的状态
                        if (detailsInfo.data.izMemberCharge) {
                            if (gunState.equals("3")) {//充电中
                                isChargeTwo();
                            } else {
                                startChargeTwo();
                            }
                        } else {
                            startChargeTwo();
                        }
                    }
                }
            } else {
                // A token without a cached profile is treated as logged out and sent to login.
                Intent intent = new Intent(App.getInstance(), LoginActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 开启充电二
     * pileNo 桩的号  String
     * gunNo  枪的号  String
     * chargeMode 充电模式   int
     * limitValue 充电模式对应的值  int
     */
    private void startChargeTwo() {
        // The 120-second timer ticks every second and starts before the request. If no path
        // cancels it in time, onFinish shows a failure and closes the whole activity.
        mTimer = new MyCountDownTimer(120 * 1000, 1000);
        mTimer.start();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        //将dialog的布局设置给dialog
        View view = View.inflate(getContext(), R.layout.charging_dialog, null);
        tv_Countdown = view.findViewById(R.id.tv_Countdown);
        // The dialog cannot be cancelled by the user, so it closes only through a response path or
        // when the timer ends the activity. show holds the dialog returned by builder.show().
        builder.setView(view).create();
        builder.setCancelable(false);
        //显示dialog
        show = builder.show();
        voisePlayingIcon = view.findViewById(R.id.voise_playint_icon);
        voisePlayingIcon.start();
        // Start, business-id and member-status requests all use a base address built from
        // RequestURLTwo's host, port and API prefix.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.startCharge;
        Map<String, Object> params = new HashMap<>();
        params.put("pileNo", pileno);
        params.put("gunNo", gunno);
        params.put("chargeMode", chargeMode);//充电模式：0-无限制，1-金额，2-时间，3-电量
        // limitValue is scaled and rounded to a whole number. Mode 1 multiplies by 100 ("12.5"
        // gives 1250), mode 2 by 60 ("30" gives 1800), and mode 3 by 1000 ("5.5" gives 5500). Mode
        // 0 sends no limitValue.
        if (chargeMode == 1) {
            params.put("limitValue", Math.round(Double.parseDouble(limitValue) * 100));
        } else if (chargeMode == 2) {
            params.put("limitValue", Math.round(Double.parseDouble(limitValue) * 60));
        } else if (chargeMode == 3) {
            params.put("limitValue", Math.round(Double.parseDouble(limitValue) * 1000));
        }
        OkHttpClientManager.getInstance().PostforHeader(url, "" + App.getInstance().getToken(), params, new OkHttpClientManager.OkHttpCallBack() {

            @Override
            public void onFailure(IOException exception) {
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("连接失败,请稍后再试!");
                            // A network failure ends the attempt at once, with no retry.
                            // Dismissing the dialog and cancelling the timer keeps the timer from
                            // finishing the activity later.
                            show.dismiss();
                            if (mTimer != null) {
                                mTimer.cancel();
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess(String result, long ms) throws IOException {
                Utils.out("启动充电返回成功!", result);
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty body changes nothing, so the dialog stays up until the
                            // timer finishes the activity.
                            if (!TextUtils.isEmpty(result)) {
                                Gson gson = new Gson();
                                JsonStartChatging jsonStartChatging = gson.fromJson(result.trim().toString(), new TypeToken<JsonStartChatging>() {
                                }.getType());
                                // Code 0 supplies busId for polling and orderId for the charging
                                // screen. orderId is persisted before polling starts. Any other
                                // code ends the attempt with the server's message.
                                if (jsonStartChatging.getCode() == 0) {
                                    busId = jsonStartChatging.getData().getBusId();
                                    orderId = jsonStartChatging.getData().orderId;
                                    SPUtils.setSharedStringData(getContext(), "orderId", orderId + "");

                                    queryIsChargeByBusIdTwo(busId);
                                } else {//充电失败
                                    showToast("" + jsonStartChatging.getMsg());
                                    show.dismiss();
                                    if (mTimer != null) {
                                        mTimer.cancel();
                                    }
                                }
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Counts business-id polls. The Handler increments it before each retry, and retries continue
     * while it is at most 15. That allows 17 requests with 16 waits of 5 seconds, about 80
     * seconds, inside the 120-second timer.
     */
    private int polling = 0;

    /**
     * Asks whether the start identified by mbusId has reached charging. Network failures and
     * unknown codes both retry through handler message 1, which re-reads the busId field.
     */
    private void queryIsChargeByBusIdTwo(final String mbusId) {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryIsChargeByBusId;
        Map<String, Object> params = new HashMap<>();
        params.put("busId", mbusId);
        OkHttpClientManager.getInstance().PostforHeader(url, "" + App.getInstance().getToken(), params, new OkHttpClientManager.OkHttpCallBack() {

            @Override
            public void onFailure(IOException exception) {
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.out("判断枪是否进入到充电中失败", "");
                            if (polling <= 15) {
                                handler.sendEmptyMessageDelayed(1, 5000);
                            } else {
                                show.dismiss();
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                showToast("连接失败,请重试!");
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess(String result, long ms) throws IOException {
                Utils.out("通过流水号查询是否成功启动充电成功!", result);
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(result)) {
                                Gson gson = new Gson();
                                JsonQueryIsCharge jsonQueryIsCharge = gson.fromJson(result, JsonQueryIsCharge.class);
                                // Code 0 means charging began, so the flow moves to member-status
                                // polling with isFree set. Code 40909 ends at once with the
                                // occupied toast. Any other code retries until the budget runs
                                // out, then shows the server's message.
                                if (jsonQueryIsCharge.code == 0) {//说明已进入到充电中

                                    isFree = true;

                                    isChargeTwo();
                                } else if (jsonQueryIsCharge.code == 40909) {
                                    show.dismiss();
                                    if (mTimer != null) {
                                        mTimer.cancel();
                                    }
                                    showToast("该枪已被占用!");
                                } else {
                                    if (polling <= 15) {
                                        handler.sendEmptyMessageDelayed(1, 5000);
                                    } else {
                                        show.dismiss();
                                        if (mTimer != null) {
                                            mTimer.cancel();
                                        }
                                        showToast("" + jsonQueryIsCharge.msg);
                                        Log.d("devlog", "    开启充电失败  已经进15次轮询   " + jsonQueryIsCharge.msg);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same scheme as polling, for message 3. Checks continue while the count is at most 5, which
     * gives up to 7 requests spaced 5 seconds apart.
     */
    private int memberStatusChecks = 0;//会员是否充电中轮询的次数

    private void isChargeTwo() {
        // The request carries only the token header. The server answers with the member's overall
        // charging state and running bills, not just this gun's.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.querMemberStatus;
        HashMap<String, Object> params = new HashMap<>();

        OkHttpClientManager.getInstance().PostforHeader(url, "" + App.getInstance().getToken(), params, new OkHttpClientManager.OkHttpCallBack() {

            @Override
            public void onFailure(IOException exception) {
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.out("判断枪是否进入到充电中失败", "");
                            if (memberStatusChecks <= 5) {
                                handler.sendEmptyMessageDelayed(3, 5000);
                            } else {
                                if (show != null) show.dismiss();
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                showToast("连接失败,请重试!");
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess(String result, long ms) throws IOException {
                Utils.out("得到会员状态(判断是否充电中)成功!", result);
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(result)) {
                                Gson gson = new Gson();
                                final JsonquerMemberStatus memberStatus = gson.fromJson(result, JsonquerMemberStatus.class);
                                if (memberStatus.code == 0) {
                                    // "Free" means not charging yet, so it retries within the
                                    // member budget and then ends with a failure toast. Any other
                                    // chargeStatus string does nothing, which leaves the dialog to
                                    // the timer.
                                    if (memberStatus.data.chargeStatus.equals("Free")) {

                                        if (memberStatusChecks <= 5) {
                                            handler.sendEmptyMessageDelayed(3, 5000);
                                            Utils.out("会员是否充电中轮询的次数", memberStatusChecks + "");
                                        } else {

                                            showToast("充电失败!");
                                            if (show != null) {
                                                show.dismiss();

                                            }
                                            if (mTimer != null) {
                                                mTimer.cancel();
                                            }
                                        }

                                    } else if (memberStatus.data.chargeStatus.equals("Charging")) {
                                        // On "Charging", an IsCharing("1") event is posted and the
                                        // bills are copied into three parallel lists. Index i in
                                        // busId, pileno and gunno describes the same bill. Dialog
                                        // and timer are closed before ChargeActivity starts, so
                                        // the timer cannot finish the activity afterwards.
                                        EventBus.getDefault().post(new IsCharing("1"));
                                        Intent intent = new Intent(App.getInstance(), ChargeActivity.class);
                                        ArrayList<String> busIdList = new ArrayList<String>();
                                        ArrayList<String> pilenoList = new ArrayList<String>();
                                        ArrayList<String> gunnoList = new ArrayList<String>();
                                        for (JsonquerMemberStatus.DataBean.BillRunBindInfoS billRunBindInfoS : memberStatus.data.billList) {
                                            busIdList.add(billRunBindInfoS.busId);
                                            pilenoList.add(billRunBindInfoS.pileNo);
                                            gunnoList.add(billRunBindInfoS.gunNo);
                                        }
                                        intent.putStringArrayListExtra("busId", busIdList);
                                        intent.putStringArrayListExtra("pileno", pilenoList);
                                        intent.putStringArrayListExtra("gunno", gunnoList);
                                        intent.putExtra("orderId", "" + orderId);
                                        if (show != null) {
                                            show.dismiss();

                                        }
                                        if (mTimer != null) {
                                            mTimer.cancel();
                                        }
                                        startActivity(intent);
                                    } else if (memberStatus.data.chargeStatus.equals("Offline")) {
                                        // "Offline" right after a successful business-id query
                                        // gets one more poll. isFree is cleared first, so a second
                                        // Offline ends the attempt.
                                        if (isFree) {
                                            isFree = false;
                                            handler.sendEmptyMessageDelayed(3, 5000);
                                        } else {
                                            showToast("开启充电失败,请稍后再试!");
                                            if (show != null) show.dismiss();
                                            if (mTimer != null) {
                                                mTimer.cancel();
                                            }
                                        }
                                    }
                                } else if (memberStatus.code == 40102) {
                                    if (show != null) show.dismiss();
                                    if (mTimer != null) {
                                        mTimer.cancel();
                                    }
                                    UserUtils.clearUserStatus();
                                    DialogUtils.show20Dialog(getActivity());
                                } else {
                                    if (show != null) show.dismiss();
                                    if (mTimer != null) {
                                        mTimer.cancel();
                                    }
                                    showToast("" + memberStatus.msg);
                                }
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * 获得充电模式集合
     */
    @SuppressLint("WrongConstant")
    private void getChargingMode() {
        // The popup and its listeners are built only on the first call and then reused. Later
        // calls only preselect the current mode and show the popup again, so field values and
        // listeners persist between openings.
        if (mPopupWindow == null) {
            LinearLayout layout = (LinearLayout) View.inflate(getActivity(), R.layout.layout_pop_charging_mode, null);

            tv_ok = layout.findViewById(R.id.tv_ok);
            ll_main = layout.findViewById(R.id.ll_main);

            ll_automatic = layout.findViewById(R.id.ll_automatic);
            cb_automatic = layout.findViewById(R.id.cb_automatic);

            ll_time = layout.findViewById(R.id.ll_time);
            cb_time = layout.findViewById(R.id.cb_time);
            ed_time = layout.findViewById(R.id.ed_time);

            ll_electricity = layout.findViewById(R.id.ll_electricity);
            cb_electricity = layout.findViewById(R.id.cb_electricity);
            ed_electricity = layout.findViewById(R.id.ed_electricity);

            ll_money = layout.findViewById(R.id.ll_money);
            cb_money = layout.findViewById(R.id.cb_money);
            ed_money = layout.findViewById(R.id.ed_money);

            mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setAnimationStyle(R.style.popDownToTop);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable());
            mPopupWindow.setFocusable(true);

            // The second call replaces the first, so only the resize mode is in effect while the
            // keyboard is open.
            mPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // A tap on the backdrop throws away an unconfirmed choice. selectedChargeMode is
            // copied back into chargeMode, so a later start sends the last confirmed mode.
            ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chargeMode = selectedChargeMode;
                    mPopupWindow.dismiss();

                }
            });
            // Row taps, field taps and field focus all go through the same four helpers. Touching
            // a field selects its mode and clears the other fields.
            ll_automatic.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    zidong();
                }
            });
            ll_time.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    ed_time.setCursorVisible(true);
                    time();
                }
            });
            ll_money.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    ed_money.setCursorVisible(true);
                    jine();
                }
            });
            ll_electricity.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    ed_electricity.setCursorVisible(true);
                    dianliang();
                }
            });
            ed_time.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ed_time.setCursorVisible(true);
                        time();
                    }
                }
            });

            ed_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ed_money.setCursorVisible(true);
                        jine();
                    }
                }
            });
            ed_electricity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ed_electricity.setCursorVisible(true);
                        dianliang();
                    }
                }
            });

            cb_automatic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zidong();
                }
            });
            ed_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ed_money.setCursorVisible(true);
                    jine();
                }
            });
            ed_electricity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ed_electricity.setCursorVisible(true);
                    dianliang();
                }
            });
            ed_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ed_time.setCursorVisible(true);
                    time();
                }
            });
            // Before confirming, the chosen mode's text must be non-empty and greater than 0. For
            // example, "0" or an empty amount shows a toast and keeps the popup open. Free mode
            // needs no value.
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//判断填写的值是否大于0
                    if (chargeMode == 1) {
                        money = ed_money.getText().toString().trim();
                        if (money.equals("") || Double.parseDouble(money) <= 0) {
                            showToast("输入充电金额必须大于0元!");
                            return;
                        }
                    } else if (chargeMode == 2) {
                        time = ed_time.getText().toString().trim();
                        if (time.equals("") || Double.parseDouble(time) <= 0) {
                            showToast("输入充电时间必须大于0分钟!");
                            return;
                        }
                    } else if (chargeMode == 3) {
                        electricity = ed_electricity.getText().toString().trim();
                        if (electricity.equals("") || Double.parseDouble(electricity) <= 0) {
                            showToast("输入充电电量必须大于0kw!");
                            return;
                        }
                    }
                    // On confirm, the mode label is updated, limitValue takes the chosen field's
                    // text, and the other modes' saved text is cleared. Free mode leaves
                    // limitValue as it was, which is harmless because mode 0 does not send it.
                    if (chargeMode == 0) {
                        tv_models.setText("自由充电");
                        money = "";
                        time = "";
                        electricity = "";
                    } else if (chargeMode == 1) {
                        tv_models.setText("按金额");
                        limitValue = ed_money.getText().toString().trim();
                        time = "";
                        electricity = "";
                    } else if (chargeMode == 2) {
                        tv_models.setText("按时间");
                        limitValue = ed_time.getText().toString().trim();
                        money = "";
                        electricity = "";
                    } else if (chargeMode == 3) {
                        tv_models.setText("按电量");
                        limitValue = ed_electricity.getText().toString().trim();
                        money = "";
                        time = "";
                    }
                    // Only here does the working mode become the confirmed one that a backdrop tap
                    // falls back to.
                    selectedChargeMode = chargeMode;
                    mPopupWindow.dismiss();


                }
            });
        }
        // Reopening preselects the current mode, which refills its field from the saved text. For
        // example, a confirmed amount of "20" shows "20" again.
        if (chargeMode == 0) {
            zidong();
        } else if (chargeMode == 1) {
            jine();
        } else if (chargeMode == 2) {
            time();
        } else if (chargeMode == 3) {
            dianliang();
        }
        // The popup is anchored on mFlNearPop at the bottom of the screen, and the window is
        // dimmed to 0.618 alpha. The dismiss listener restores full alpha.
        mPopupWindow.showAtLocation(mFlNearPop, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.618f;
        getActivity().getWindow().setAttributes(params);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });

    }

    /**
     * Free mode unchecks every other option, hides all three cursors and empties every field, so
     * no limit text survives the switch.
     */
    private void zidong() {
        chargeMode = 0;
        cb_automatic.setChecked(true);
        cb_money.setChecked(false);
        cb_electricity.setChecked(false);
        cb_time.setChecked(false);
        if (cb_automatic.isChecked()) {
            ed_time.setCursorVisible(false);
            ed_electricity.setCursorVisible(false);
            ed_money.setCursorVisible(false);
        }

        ed_money.setText("");
        ed_electricity.setText("");
        ed_time.setText("");
    }

    /**
     * Amount mode refills its field from the last confirmed amount and empties the other two
     * fields. Text typed for another mode but not confirmed is lost.
     */
    private void jine() {
        chargeMode = 1;
        cb_money.setChecked(true);
        cb_automatic.setChecked(false);
        cb_electricity.setChecked(false);
        cb_time.setChecked(false);
        ed_money.setText("" + money);
        ed_electricity.setText("");
        ed_time.setText("");
    }

    /**
     * Time mode refills only the time field from the last confirmed value and empties the amount
     * and energy fields.
     */
    private void time() {
        chargeMode = 2;
        cb_time.setChecked(true);
        cb_money.setChecked(false);
        cb_automatic.setChecked(false);
        cb_electricity.setChecked(false);
        ed_time.setText(time);
        ed_money.setText("");
        ed_electricity.setText("");
    }

    /**
     * Energy mode refills only the energy field from the last confirmed value and empties the
     * amount and time fields.
     */
    private void dianliang() {//chargeMode：0 自由充电，1 按金额，2 按时间，3 按电量
        chargeMode = 3;
        cb_electricity.setChecked(true);
        cb_money.setChecked(false);
        cb_time.setChecked(false);
        cb_automatic.setChecked(false);
        ed_money.setText("");
        ed_time.setText("");
        ed_electricity.setText(electricity);
    }

    /**
     * Details are fetched on every resume, for example after returning from login, top-up or the
     * charging screen. Balances and the button therefore reflect the latest server state.
     */
    @Override
    public void onResume() {
        super.onResume();
        TerminalDetails();
    }

    @Override
    public void onDestroyView() {
        // Pending poll and refresh messages are dropped with the view, so no request callback runs
        // for a view that no longer exists.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        // The timer is cancelled here as well, so a timer still running cannot finish the activity
        // after the fragment is gone.
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        //反注册EventBus
        EventBus.getDefault().unregister(this);

    }


    /**
     * Delayed messages pace the flow. Message 1 runs the next business-id poll and message 3 the
     * next member-status poll; each increments its counter first. Message 4 reloads details
     * without the progress dismissal, and message 5 sends a new start request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    polling++;
                    queryIsChargeByBusIdTwo(busId);

                    break;
                //轮询是否充电中
                case 3:
                    memberStatusChecks++;
                    isChargeTwo();
                    break;
                case 4://重新刷新状态
                    // isRefresh stays false after this message, so later detail loads also skip
                    // the dismissal inside the UI runnable.
                    isRefresh = false;
                    TerminalDetails();
                    break;
                case 5:
                    startChargeTwo();
                    break;
            }
        }
    };
    /**
     * Set from the start response and read by each delayed business-id poll, so a new attempt's
     * busId replaces the old one for any poll still queued.
     */
    private String busId;

    /**
     * Visible countdown for one start attempt. It updates tv_Countdown each second, and when it
     * runs out it ends the attempt by closing the whole activity.
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时完毕时触发
        @Override
        public void onFinish() {
            // Reaching the end means no response path cancelled the timer. The user gets a failure
            // toast and the activity closes, which also removes the dialog.
            if (mTimer != null) {
                mTimer.cancel();
            }
            showToast("开启充电失败!");
            getActivity().finish();
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_Countdown != null) {
                // Remaining milliseconds are divided down to whole seconds, truncating; for
                // example, 45600 shows "45秒".
                tv_Countdown.setText(millisUntilFinished / 1000 + "秒");
            }
        }
    }

    /**
     * 支付完成后的时候刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayMoneyEvent(PayMoneyEvent event) {
        // Runs on the main thread after a payment, so the balance and quota views are reloaded
        // from the server.
        TerminalDetails();
    }


    /**
     * Feedback popup centred vertically, with the same dimming pattern as the wallet picker. Back,
     * close and cancel only dismiss it, while OK sends the text through ErrorcorrectionTwo and
     * leaves the popup open.
     */
    private void getErrorcorrection() {//纠错
        LayoutInflater ll = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = ll.inflate(R.layout.dialog_error_msg, null);
        //设置View可获得焦点
        view.setFocusable(true);
        //响应触摸事件
        view.setFocusableInTouchMode(true);

        final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.4f;
        getActivity().getWindow().setAttributes(params);

        window.setAnimationStyle(R.style.popDownToTop);
        //获取焦点
        window.setFocusable(true);
        window.setOutsideTouchable(false);
        window.setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置屏幕的透明度
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        view.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    window.dismiss();

                    return true;

                }

                return false;
            }

        });
        ImageView iv_cloes = view.findViewById(R.id.iv_cloes);
        et_release_content = view.findViewById(R.id.et_release_content);
        Button bt_ok = view.findViewById(R.id.bt_ok);
        Button bt_cancel = view.findViewById(R.id.bt_cancel);


        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view1 = inflater.inflate(R.layout.fragment_site, null);
        window.showAtLocation(view1, Gravity.CENTER_VERTICAL, 0, 0);

        iv_cloes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorcorrectionTwo();
            }
        });

    }

    /**
     * Empty text is rejected before any request. The feedback uses collectType "3" and siteId from
     * the last details response; if none has loaded, currencyId is sent as "null".
     */
    private void ErrorcorrectionTwo() {
        String release_content = et_release_content.getText().toString().trim();
        if (release_content.equals("")) {
            showToast("请填写反馈内容!");
            return;
        }
        LoadUtils.showWaitProgress(getContext(), "");
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.addFeedback;
        Map<String, Object> params = new HashMap<>();
        params.put("collectType", "3");
        params.put("currencyId", siteId + "");
        params.put("content", release_content + "");

        OkHttpClientManager.getInstance().PostforHeader(url, "" + App.getInstance().getToken(), params, new OkHttpClientManager.OkHttpCallBack() {

            @Override
            public void onFailure(IOException exception) {
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadUtils.dissmissWaitProgress();
                            showToast("连接失败,请稍后再试!");
                        }
                    });
                }
            }

            @Override
            public void onSuccess(String result, long ms) throws IOException {
                Utils.out("会员信息反馈成功!", result);
                // The progress is dismissed before the lifecycle check, so it closes even if the
                // screen has gone.
                LoadUtils.dissmissWaitProgress();
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                // Code 0 shows a thank-you dialog whose buttons both finish the
                                // activity. Code 99999 clears the user state and shows the offline
                                // notice. Other codes only toast, and a body that is not JSON is
                                // printed and ignored.
                                if (code == 0) {
                                    DialogUtils utils = new DialogUtils();
                                    utils.showDialog(getActivity(), "反馈成功", "感谢您的反馈,示例充电有你而更精彩！", "返回", null);
                                    utils.setListener(new DialogUtils.OnDialogClickListener() {
                                        @Override
                                        public void onSave() {
                                            getActivity().finish();
                                        }

                                        @Override
                                        public void onCancel() {
                                            getActivity().finish();
                                        }
                                    });

                                } else if (jsonObject.getInt("code") == 99999) {
                                    LoadUtils.dissmissWaitProgress();
                                    UserUtils.clearUserStatus();
                                    DialogUtils.showDialog(getContext(), "下线通知", "您的账号在另一地点登录，您已被迫下线!");
                                } else {
                                    showToast("反馈失败,请稍后再试!");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }
}
