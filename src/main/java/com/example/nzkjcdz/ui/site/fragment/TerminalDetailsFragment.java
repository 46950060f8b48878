/*
 * Shows one charging gun's live status, tariffs and wallet or card options, and drives the start
 * of a charging session from it. The pile id and gun number come from the host activity's intent,
 * and TerminalDetails fetches and renders the gun on first load, on every resume, on the refresh
 * icon and after a top-up event. The start button leads through openCharge's balance and
 * membership checks into startChargeTwo. That method posts the start request, opens a countdown
 * dialog and hands the returned busId to queryIsChargeByBusIdTwo, which then hands off to
 * isChargeTwo. Both pollers retry through the shared handler and share the polling counters, the
 * dialog, the timer and the chosen charge mode and limit, until a running session opens
 * ChargeActivity or a failure closes the dialog.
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
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.http.okhttp.OkHttpClientManager;
import com.example.nzkjcdz.http.okhttp.destroyUtil;
import com.example.nzkjcdz.ui.couponcode.adapter.ElectricCardAdapter;
import com.example.nzkjcdz.ui.couponcode.json.JsonElecticCard;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.money.event.PayMoneyEvent;
import com.example.nzkjcdz.ui.personal.activity.AddCarActivity;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.scan.bean.JsonQueryIsCharge;
import com.example.nzkjcdz.ui.scan.bean.JsonStartChatging;
import com.example.nzkjcdz.ui.scan.bean.JsonquerMemberStatus;
import com.example.nzkjcdz.ui.site.adapter.NumberPlateAdaper;
import com.example.nzkjcdz.ui.site.bean.JsonVehicleMember;
import com.example.nzkjcdz.ui.site.bean.TerminalDetailsInfo;
import com.example.nzkjcdz.ui.site.util.VoisePlayingIcon;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.CustomCircleProgressBar;
import com.example.nzkjcdz.view.ElectricEditText;
import com.example.nzkjcdz.view.PriceEditText;
import com.example.nzkjcdz.view.TimeEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.view.PieChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The fragment is the click listener for its ButterKnife-bound views and is also attached by hand
 * to the start button, whose listener is swapped or cleared each time the gun details are
 * rendered.
 */
public class TerminalDetailsFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.bt_openCharge)
    Button bt_openCharge;
    @BindView(R.id.rl_mode)
    RelativeLayout rl_mode;
    @BindView(R.id.tv_fast)
    TextView tv_fast;
    @BindView(R.id.tv_soc)
    TextView tv_soc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_remain_time)
    TextView tv_remain_time;
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.tv_voltage)
    TextView tv_voltage;
    @BindView(R.id.tv_gun_name)
    TextView tv_gun_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_electricityPrice)
    TextView tv_electricityPrice;
    @BindView(R.id.tv_servicePrice)
    TextView tv_servicePrice;
    @BindView(R.id.tv_appointPrice)
    TextView tv_appointPrice;
    @BindView(R.id.tv_parkingPrice)
    TextView tv_parkingPrice;
    @BindView(R.id.tv_overtimeFee)
    TextView tv_overtimeFee;
    @BindView(R.id.tv_frequency)
    TextView tv_frequency;
    @BindView(R.id.tv_powerName)
    TextView tv_powerName;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.iv_item_select_state)
    ImageView iv_item_select_state;
    @BindView(R.id.am_progressbar_two)
    CustomCircleProgressBar circleProgressBar;
    @BindView(R.id.tv_progressBar_bg)
    TextView tv_progressBar_bg;
    @BindView(R.id.pcv_pieView)
    PieChartView pcv_pieView;
    @BindView(R.id.fl_near_pop)
    FrameLayout mFlNearPop;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.iv_models)
    ImageView iv_models;
    @BindView(R.id.tv_models)
    TextView tv_models;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.tv_number_plate)
    TextView tv_number_plate;
    @BindView(R.id.iv_fix_error)
    ImageView iv_fix_error;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.switch_card)
    Switch switch_card;
    @BindView(R.id.ll_all_card)
    LinearLayout ll_all_card;
    /**
     * The card area that the card switch shows or hides; it is a different view from
     * ll_card_details below, whose id differs only in letter case.
     */
    @BindView(R.id.ll_card_Details)
    LinearLayout ll_card_Details;
    /**
     * The clickable row that expands or collapses ll_details_data; its label text doubles as the
     * open/closed state.
     */
    @BindView(R.id.ll_card_details)
    LinearLayout ll_card_details;
    @BindView(R.id.tv_card_details)
    TextView tv_card_details;
    @BindView(R.id.ll_details_data)
    LinearLayout ll_details_data;
    @BindView(R.id.tv_switchcard)
    TextView tv_switchcard;
    @BindView(R.id.ll_my_balance)
    LinearLayout ll_my_balance;
    @BindView(R.id.tv_quota)
    TextView tv_quota;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
    @BindView(R.id.rl_frequency)
    RelativeLayout rl_frequency;
    @BindView(R.id.rl_overtimeFee)
    RelativeLayout rl_overtimeFee;
    @BindView(R.id.ll_current_soc)
    LinearLayout ll_current_soc;
    @BindView(R.id.ll_remain_time)
    LinearLayout ll_remain_time;
    @BindView(R.id.ll_surplus_time)
    LinearLayout ll_surplus_time;
    @BindView(R.id.tv_card_number)
    TextView tv_card_number;
    @BindView(R.id.tv_cardname)
    TextView tv_cardname;
    @BindView(R.id.tv_card_money)
    TextView tv_card_money;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_Applicable_site)
    TextView tv_Applicable_site;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.rl_titleBar)
    RelativeLayout rl_titleBar;





    /**
     * Business serial number returned by the start-charge request; the handler re-sends it on
     * every retry of queryIsChargeByBusIdTwo.
     */
    private String busId;
    /**
     * Retry count for isChargeTwo, reset by openCharge and raised by handler message 3; polling
     * stops once it passes 5, so a run makes at most seven status calls about 5 s apart.
     */
    private int memberStatusChecks = 0;
    /**
     * Limit text committed by the charge-mode popup's confirm button, already checked to be above
     * zero; startChargeTwo parses and scales it only when chargeMode is not 0.
     */
    private String limitValue = "";
    /**
     * Set when the busId query first reports success; it allows exactly one extra status check
     * when the member status comes back as Offline.
     */
    private boolean isFree;


    /**
     * Also written to shared preferences under "orderId" and passed to ChargeActivity.
     */
    private String orderId;  //订单流水号
    private String pileno;
    /**
     * Holds the intent extra until the details arrive, then the server's raw gun number; it is
     * turned into a letter only briefly to build the gun label.
     */
    private String gunno;
    /**
     * Retry count for queryIsChargeByBusIdTwo, raised by handler message 1; retries continue while
     * it is at most 15, so a start makes up to 17 queries, 16 of them delayed 5 s (about 80 s in
     * all).
     */
    private int polling = 0;
    /**
     * Station id taken from the gun details; sent as currencyId with fault feedback.
     */
    private String siteId;
    /*状态需要的参数----------------------------*/
    private String gunState;
    /**
     * Last parsed details response; null until the first successful load, which is why the click
     * paths check it before use.
     */
    TerminalDetailsInfo detailsInfo;
    private String pileid;
    private VoisePlayingIcon voisePlayingIcon;
    private RelativeLayout ll_money;
    private RelativeLayout ll_time;
    private RelativeLayout ll_electricity;
    private PriceEditText ed_money;
    private TimeEditText ed_time;
    private ElectricEditText ed_electricity;
    /**
     * Working charge mode while the mode popup is open: 0 free, 1 by amount, 2 by time, 3 by
     * energy. Dismissing the popup always resets it to selectedChargeMode.
     */
    private int chargeMode = 0;
    /**
     * Charge mode last confirmed with the popup's OK button; it starts at 0 (free charging).
     */
    private int selectedChargeMode = 0;
    /**
     * Last confirmed texts per mode, written back into the edit boxes when their mode row is
     * picked again; the popup's confirm step clears the ones of other modes.
     */
    private String money = "";
    private String time = "";
    private String electricity = "";
    private TextView tv_ok;
    private LinearLayout ll_main;
    private LinearLayout ll_automatic;
    private CheckBox cb_automatic;
    private CheckBox cb_money;
    private CheckBox cb_time;
    private CheckBox cb_electricity;
    /**
     * True until handler message 4 clears it; it only decides whether the details callback
     * dismisses the wait progress a second time.
     */
    private boolean isRefresh = true;
    private double voltage;
    /**
     * The non-cancelable countdown dialog from startChargeTwo; every ending of the start flow
     * dismisses it, and the status poller null-checks it because that poller can run without a
     * dialog.
     */
    private Dialog show;
    /**
     * Summary of the selected electric card, filled from a list click, from the adapter callback
     * or from the first card GetSwitchCard returns, and copied into the card panel views.
     */
    private String cardname;
    private String cardnumber;
    private String cardmoney;
    private String carddesc;
    private String cardendtime;
    private String card_Applicable_site;

    private ListView stlist;
    /**
     * Id of the selected electric card; it is set with the summary fields above.
     */
    private int cardId;
    /**
     * Card list shared by reference with ElectricCardAdapter; GetSwitchCard clears and refills it
     * in place so the adapter sees the new cards.
     */
    private List<JsonElecticCard.MapDataBean.VirtualCardEffectiveBean> virtualCardEffectiveBeans = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private ElectricCardAdapter electricCardAdapter;
    private TextView tv_Countdown;
    /**
     * The 120-second start timeout; its onFinish closes the activity, so each success or failure
     * path cancels it.
     */
    private MyCountDownTimer mTimer;
    /**
     * Mirrors the card switch: true while charging by electric card is chosen.
     */
    private boolean iscardChecked;
    /**
     * The most recently opened plate dialog; onCheckEditCarListener dismisses whichever one this
     * field holds.
     */
    private Dialog dialog;
    /**
     * Bound vehicles, shared with NumberPlateAdaper; BoundVehicle replaces its contents only on a
     * non-empty successful reply.
     */
    private List<JsonVehicleMember.DataBean> list = new ArrayList<>();
    private NumberPlateAdaper numberPlateAdaper;
    /**
     * Plate picked in the plate dialog; it survives between dialogs, so confirming without a new
     * pick keeps the earlier plate.
     */
    private String plateNo;
    private EditText et_release_content;
    /**
     * Charge-mode popup, built once on first use and reused, so its edit boxes and listeners
     * persist across openings.
     */
    private PopupWindow mPopupWindow;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_terminal_details;

    }

    /**
     * Runs once the views are bound: registers for events, reads the gun identity from the host
     * intent and wires the card switch and the card details toggle. It sets the wallet label when
     * a token exists.
     */
    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice, so this must not run again without that unregister.
        EventBus.getDefault().register(this);
        // The pile id and gun number come from the host activity's intent, not from fragment
        // arguments; TerminalDetails sends them as pileId and gunNo.
        Intent intent = getActivity().getIntent();
        gunno = intent.getStringExtra("gunno");
        pileid = intent.getStringExtra("pileid");


        switch_card.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The layout listener waits for the visibility changes below to be laid out, and
                // the post defers fullScroll past that pass, so the newly shown card area ends up
                // scrolled into view.
                scroll_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scroll_view.post(new Runnable() {
                            @Override
                            public void run() {
                                scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                });


                // Checked means pay by electric card: the switch-card link and card panel appear.
                // Unchecked hides the card panel and its expanded details.
                if (isChecked) {
                    showToast("当前选择使用电卡充电");
                    tv_switchcard.setVisibility(View.VISIBLE);
                    ll_card_Details.setVisibility(View.VISIBLE);
                    iscardChecked = true;
                    ll_my_balance.setVisibility(View.GONE);
                } else {
                    showToast("当前选择使用余额充电");
                    iscardChecked = false;
                    tv_switchcard.setVisibility(View.GONE);
                    ll_card_Details.setVisibility(View.GONE);
                    ll_details_data.setVisibility(View.GONE);
                    ll_my_balance.setVisibility(View.GONE);
                }
            }
        });

        ll_card_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scroll_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scroll_view.post(new Runnable() {
                            @Override
                            public void run() {
                                scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                });

                // The label text is the state: "详情" (details) means collapsed, so a click expands
                // and relabels to "收起" (collapse), and any other text collapses.
                if (tv_card_details.getText().toString().equals("详情")) {
                    ll_details_data.setVisibility(View.VISIBLE);
                    tv_card_details.setText("收起");
                } else {
                    tv_card_details.setText("详情");
                    ll_details_data.setVisibility(View.GONE);
                }
            }
        });


        // Only for a logged-in user, whose cached profile is read without a null check. memberType
        // 0 shows the personal wallet and the top-up row; 1 or 2 show the fleet wallet and hide
        // top-up; any other type leaves both as in the layout.
        if (App.getInstance().getToken() != null) {
            PersonInfoTwo personInfoTwo = App.getInstance().getPersonInfoTwo();
            SPUtils.getSharedStringData(getActivity(), "payType");

            Utils.out("payTypepayTypepayType", "" + personInfoTwo.data.memberType);

            if (personInfoTwo.data.memberType == 0) {
                tv_pay_type.setText("个人钱包");
                ll_pay.setVisibility(View.VISIBLE);
            } else if (personInfoTwo.data.memberType == 2 || personInfoTwo.data.memberType == 1) {
                tv_pay_type.setText("车队钱包");
                ll_pay.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The base fragment's first-load hook; it only fetches the gun details.
     */
    @Override
    protected void getNetworkRequest() {
        TerminalDetails();


    }

    /**
     * Fetches the user's bound vehicles with an empty body and the token header, then opens the
     * plate dialog. A reply that is empty, non-zero or has no vehicles leaves the previous list in
     * place. A network failure only toasts and opens no dialog.
     */
    private void BoundVehicle() {
        Map<String, Object> map = new HashMap<>();
        OkHttpClientManager.getInstance();
        OkHttpClientManager.PostforHeader("http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + "getVehicleMember", App.getInstance().getToken() + "", map, new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
                // The activity may be gone or the fragment detached by the time the reply arrives;
                // this guard keeps the UI work from touching a dead screen.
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
            public void onSuccess(String json, long timestamp) throws IOException {
                Utils.out("查询绑定车辆列表成功!", json);
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadUtils.dissmissWaitProgress();
                            if (!TextUtils.isEmpty(json)) {
                                JsonVehicleMember jsonVehicleMember = new Gson()
                                        .fromJson(json.trim().toString(), new TypeToken<JsonVehicleMember>() {
                                        }.getType());

                                // The list is cleared only when the new data is usable, so a
                                // failed lookup still shows the vehicles from the last good reply.
                                if (jsonVehicleMember.getCode() == 0 && jsonVehicleMember.getData().size() != 0) {
                                    list.clear();
                                    for (JsonVehicleMember.DataBean dataBean : jsonVehicleMember.getData()) {
                                        list.add(dataBean);
                                    }
                                }

                            }
                            // Runs after any reply with or without data; with an empty list the
                            // dialog shows its empty hint and the add-plate row.
                            numberPlateShow();
                        }
                    });
                }


            }
        });
    }

    /**
     * Posts pileId and gunNo to the gun-details endpoint and renders the reply on the UI thread:
     * parking and overtime fees, AC/DC, prices, balances, the status ring and the start button's
     * state. It also stores detailsInfo, siteId, pileno and gunno for the other methods.
     */
    private void TerminalDetails() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryGunDatil;
        Map<String, Object> map = new HashMap<>();
        map.put("pileId", pileid);
        map.put("gunNo", gunno);
        OkHttpClientManager.getInstance();
        OkHttpClientManager.PostforHeader(url, "" + App.getInstance().getToken(), map, new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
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
            public void onSuccess(String json, long timestamp) throws IOException {
                Utils.out("获取枪的详情成功!", json);
                LoadUtils.dissmissWaitProgress();
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any parse error or missing field lands in the catch below, which
                            // only prints it; the views set before the throw keep their new values
                            // and the rest keep the old ones.
                            try {
                                if (isRefresh) {
                                    LoadUtils.dissmissWaitProgress();
                                }
                                detailsInfo = new Gson().fromJson(json, TerminalDetailsInfo.class);
                                if (detailsInfo.code == 0) {

                                    // With timed parking on, the label joins the start message and
                                    // the timeout message, or shows the start message alone when
                                    // the timeout one is empty; otherwise it shows the
                                    // free-parking text.
                                    boolean parkingFlag = detailsInfo.data.parkingFlag;   //判断是否是限时停车
                                    if (parkingFlag) {
                                        String parkingPriceTimeOutMsg = detailsInfo.data.parkingPriceTimeOutMsg;    //停车费用
                                        if (TextUtils.isEmpty(parkingPriceTimeOutMsg)) {
                                            tv_parkingPrice.setText(detailsInfo.data.startParkingPriceTimeOutMsg);
                                        } else {
                                            tv_parkingPrice.setText(detailsInfo.data.startParkingPriceTimeOutMsg + parkingPriceTimeOutMsg);
                                        }
                                    } else {
                                        tv_parkingPrice.setText("限时免费停车");
                                    }


                                    // The overtime row appears only for a non-zero fee; for
                                    // example 0.5 shows as "0.5元/分钟" using the double's default
                                    // text.
                                    double timeoutFreePrice = detailsInfo.data.timeoutFreePrice;   //超时停车费用
                                    if (timeoutFreePrice != 0) {
                                        rl_overtimeFee.setVisibility(View.VISIBLE);
                                        tv_overtimeFee.setText(timeoutFreePrice + "元/分钟");
                                    } else {
                                        rl_overtimeFee.setVisibility(View.GONE);
                                    }


                                    siteId = detailsInfo.data.stationid;

                                    // When flag is true the mode icon is hidden, and onClick's
                                    // rl_mode case also refuses to open the mode popup.
                                    boolean flag = detailsInfo.data.flag;

                                    if (flag == true) {
                                        iv_models.setVisibility(View.GONE);
                                    } else {
                                        iv_models.setVisibility(View.VISIBLE);
                                    }

                                    // The fault-feedback icon, which opens getErrorcorrection, is
                                    // shown only when izSellerCharge is set.
                                    boolean izSellerCharge = detailsInfo.data.izSellerCharge;

                                    if (izSellerCharge) {
                                        iv_fix_error.setVisibility(View.VISIBLE);
                                    } else {
                                        iv_fix_error.setVisibility(View.GONE);
                                    }

                                    tv_soc.setText(detailsInfo.data.soc + "%");


                                    tv_time.setText(detailsInfo.data.remainTime + "分钟");
                                    // Missing time, current and voltage values fall back to "0" so
                                    // the labels never read "null".
                                    String chargeTime = detailsInfo.data.chargeTime == null ? "0" : detailsInfo.data.chargeTime;
                                    tv_remain_time.setText(chargeTime + "分钟");
                                    String current = detailsInfo.data.current == null ? "0" : detailsInfo.data.current;
                                    tv_current.setText(current + "A");
                                    // The server's voltage is divided by 1000 before display; for
                                    // example "380500" gives 380.5, printed through the save_two
                                    // string resource plus "V".
                                    String voltageStr = detailsInfo.data.voltage.equals("") ? "0" : detailsInfo.data.voltage;
                                    double v1 = Double.parseDouble(voltageStr);
                                    double voltageDouble = v1 / 1000;
                                    tv_voltage.setText(String.format(getString(R.string.save_two), voltageDouble) + "V");    //电压

                                    pileno = detailsInfo.data.pileno;
                                    gunno = detailsInfo.data.gunno;

                                    // Only indices "0" to "25" are turned into letters, A to Z,
                                    // for the label; for example pileno "P01" with gunno "1" shows
                                    // "P01-B枪", and other values are shown as sent.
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
                                    // Restores the raw gun number, because startChargeTwo sends
                                    // gunno to the server and needs it in the server's form, not
                                    // as a letter.
                                    gunno = detailsInfo.data.gunno;
                                    String currentMode = detailsInfo.data.currentMode; //电流模式
                                    // Only "2" is treated as DC and keeps the layout's own
                                    // styling; every other value is shown as AC with the blue text
                                    // and the AC background.
                                    if (currentMode.equals("2")) {
                                        tv_fast.setText("直流");
                                    } else {
                                        tv_fast.setText("交流");
                                        tv_fast.setTextColor(Color.parseColor("#FF09ACFE"));
                                        tv_fast.setBackgroundResource(R.drawable.new_shape_jl);  //交流
                                    }


                                    // At least one integer digit and four to five decimals; for
                                    // example 0.85 formats as "0.8500".
                                    DecimalFormat decimalFormat = new DecimalFormat("######0.0000#");


                                    String stringDouble = detailsInfo.data.electprice == null ? "0" : detailsInfo.data.electprice;
                                    String serviceprice = detailsInfo.data.serviceprice == null ? "0" : detailsInfo.data.serviceprice;
                                    String subscriptionPrice = detailsInfo.data.subscriptionPrice == null ? "0" : detailsInfo.data.subscriptionPrice; //预约金额
                                    // Energy and service prices are scaled down by 10000 and the
                                    // reservation price by 100. For example electprice "8500" and
                                    // serviceprice "4000" give 0.85 + 0.40, shown as "1.2500", and
                                    // subscriptionPrice "500" shows as "5.0".
                                    double electprice = Double.parseDouble(stringDouble) / 10000;
                                    double electPrice = Double.parseDouble(serviceprice) / 10000;
                                    double appointPrice = Double.parseDouble(subscriptionPrice) / 100;
                                    tv_price.setText(decimalFormat.format(electprice + electPrice) + "");
                                    tv_electricityPrice.setText(decimalFormat.format(electprice) + "");
                                    tv_servicePrice.setText(decimalFormat.format(electPrice) + "");
                                    tv_appointPrice.setText(appointPrice + "");

                                    // The discount tag is shown only when count is true.
                                    boolean count = detailsInfo.data.count;
                                    if (count) {
                                        tv_discount.setVisibility(View.VISIBLE);

                                        String discounttimestart = detailsInfo.data.discounttimestart;
                                        String discounttimeend = detailsInfo.data.discounttimeend;
                                        String discountcount = detailsInfo.data.discountcount;

                                    } else {
                                        tv_discount.setVisibility(View.GONE);
                                    }

                                    // Both balances arrive in cents; for example accBalance
                                    // "12345" is shown as 123.45, and a missing value shows as
                                    // 0.0.
                                    String accBalance = detailsInfo.data.accBalance == null ? "0" : detailsInfo.data.accBalance;
                                    double number = Double.parseDouble(accBalance) / 100;
                                    tv_balance.setText(number + "");   //返回用户余额

                                    double availableBalance = Double.parseDouble(detailsInfo.data.availableBalance == null ? "0" : detailsInfo.data.availableBalance) / 100;

                                    tv_quota.setText(availableBalance + "");//返回授信余额

                                    // A null or blank rated power is shown as "0".
                                    String normalPower = detailsInfo.data.normalPower == null || detailsInfo.data.normalPower.equals("") ? "0" : detailsInfo.data.normalPower;
                                    tv_frequency.setText(normalPower);//额定功率
                                    String icon = detailsInfo.data.gunicon;


                                    // Universal Image Loader fetches the gun icon asynchronously
                                    // into the status image, using the display options from
                                    // ImageLoadUtils.
                                    ImageLoader.getInstance().displayImage(icon, iv_item_select_state, ImageLoadUtils.getSiteListItemIcon());

                                    ll_current_soc.setVisibility(View.VISIBLE);
                                    ll_surplus_time.setVisibility(View.VISIBLE);
                                    ll_remain_time.setVisibility(View.VISIBLE);

                                    // Each known status restyles the ring; only "3" (charging)
                                    // draws the real SoC as progress, and every other status draws
                                    // a full ring in its colour. An unknown status leaves the ring
                                    // as last drawn, and a non-integer soc throws into the outer
                                    // catch.
                                    gunState = detailsInfo.data.gunStatus;
                                    boolean nz = detailsInfo.data.isNz;
                                    switch (gunState) {
                                        case "5": //离线
                                            circleProgressBar.setTagText("离线");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setProgress(100);
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.lx_text));
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.lx));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_lx);
                                            break;
                                        case "8": //预约
                                            circleProgressBar.setTagText("预约");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.yy_text));
                                            circleProgressBar.setProgress(100);
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.yyy));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_yy);
                                            break;
                                        case "6": //锁枪
                                            circleProgressBar.setTagText("充电锁定");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setProgress(100);
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.lx_text));
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.lx));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_lx);
                                            break;
                                        case "4": //完成
                                            circleProgressBar.setTagText("充电完成");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.cdwc_text));
                                            circleProgressBar.setProgress(100);
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.cdwc));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_cdwc);
                                            break;
                                        case "3": //充电中
                                            circleProgressBar.setProgress(Integer.parseInt(detailsInfo.data.soc));
                                            circleProgressBar.setTagText("充电中");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.cdz));
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.cdz));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_cdz);
                                            circleProgressBar.setInsideColor(getActivity().getResources().getColor(R.color.out_kx));
                                            break;
                                        case "2": //准备
                                            circleProgressBar.setTagText("充电准备");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.cdzb_text));
                                            circleProgressBar.setProgress(100);
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.cdzb));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_cdzb);
                                            break;
                                        case "1": //空闲
                                            circleProgressBar.setTagText("空闲");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.kx));
                                            circleProgressBar.setProgress(100);
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.out_kx));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle);
                                            break;
                                        case "7": //故障
                                            circleProgressBar.setTagText("故障");
                                            circleProgressBar.setTagTextSize(35);
                                            circleProgressBar.setProgress(100);
                                            circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.gz));
                                            circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.gz_text));
                                            tv_progressBar_bg.setBackgroundResource(R.drawable.shape_circle_gz);
                                            break;
                                    }

                                    // While charging the row shows live power; in every other
                                    // status it shows the rated power with the price prefix.
                                    if (gunState.equals("3")) {
                                        tv_powerName.setText("充电功率:");
                                        tv_power.setText(detailsInfo.data.power + "kw");
                                    } else {
                                        tv_powerName.setText("额定功率:");
                                        String ratedPower = detailsInfo.data.ratedPower == null ? "0" : detailsInfo.data.ratedPower;
                                        tv_power.setText("功率" + ratedPower + "kw| 单价");
                                    }


                                    // Button state machine: where a start is allowed, the fragment
                                    // is re-attached as listener with the active style; otherwise
                                    // the listener is set to null so clicks do nothing, and the
                                    // gray style is used.
                                    if (gunState.equals("1")) {
                                        tv_state.setText("空闲");
                                        // An idle gun flagged isNz cannot start from here; the
                                        // user is told to plug in the gun and refresh.
                                        if (nz) {
                                            bt_openCharge.setText("请插枪后刷新页面");
                                            bt_openCharge.setOnClickListener(null);
                                            bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                            bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                        } else {
                                            bt_openCharge.setText("开启充电");
                                            bt_openCharge.setOnClickListener(TerminalDetailsFragment.this);
                                            bt_openCharge.setBackgroundResource(R.drawable.selector_btn_bg);
                                            bt_openCharge.setTextColor(Color.parseColor("#FFFFFF"));
                                        }
                                    } else if (gunState.equals("2")) {
                                        tv_state.setText("准备");
                                        bt_openCharge.setText("开启充电");
                                        bt_openCharge.setOnClickListener(TerminalDetailsFragment.this);
                                        bt_openCharge.setBackgroundResource(R.drawable.selector_btn_bg);
                                        bt_openCharge.setTextColor(Color.parseColor("#FFFFFF"));
                                    } else if (gunState.equals("3")) {
                                        tv_state.setText("充电中");
                                        ll_current_soc.setVisibility(View.VISIBLE);
                                        ll_surplus_time.setVisibility(View.VISIBLE);
                                        ll_remain_time.setVisibility(View.VISIBLE);

                                        // A busy gun opens "查看详情" (view details) only for the
                                        // logged-in member whose own session it is
                                        // (izMemberCharge); openCharge then goes straight to the
                                        // status check instead of starting again.
                                        PersonInfoTwo personInfoTwo = App.getInstance().getPersonInfoTwo();
                                        if (personInfoTwo == null) {
                                            bt_openCharge.setText("该枪已占用");
                                            bt_openCharge.setOnClickListener(null);
                                            bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                            bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                        } else {
                                            boolean izMemberCharge = detailsInfo.data.izMemberCharge;
                                            if (izMemberCharge) {
                                                bt_openCharge.setText("查看详情");
                                                bt_openCharge.setOnClickListener(TerminalDetailsFragment.this);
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
                                        tv_state.setText("完成");
                                        bt_openCharge.setText("请插枪后刷新页面");
                                        bt_openCharge.setOnClickListener(null);
                                        bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                        bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                        PersonInfoTwo personInfoTwo = App.getInstance().getPersonInfoTwo();

                                        if (personInfoTwo == null) {
                                            ll_my_balance.setVisibility(View.GONE);
                                        } else {

                                            boolean izMemberCharge = detailsInfo.data.izMemberCharge;

                                            if (izMemberCharge) {
                                                ll_my_balance.setVisibility(View.GONE);
                                            } else {
                                                ll_my_balance.setVisibility(View.GONE);
                                            }
                                        }


                                    } else if (gunState.equals("7")) {
                                        tv_state.setText("故障");
                                        bt_openCharge.setText("请插枪后刷新页面");
                                        bt_openCharge.setOnClickListener(null);
                                        bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                        bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                    } else if (gunState.equals("5")) {
                                        tv_state.setText("离线");
                                        bt_openCharge.setText("请插枪后刷新页面");
                                        bt_openCharge.setOnClickListener(null);
                                        bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                        bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                    } else if (gunState.equals("6")) {
                                        tv_state.setText("锁定");
                                        bt_openCharge.setText("请插枪后刷新页面");
                                        bt_openCharge.setOnClickListener(null);
                                        bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                        bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                    } else if (gunState.equals("8")) {
                                        tv_state.setText("已被预约");
                                        bt_openCharge.setText("请插枪后刷新页面");
                                        bt_openCharge.setOnClickListener(null);
                                        bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                        bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                        PersonInfoTwo personInfoTwo = App.getInstance().getPersonInfoTwo();
                                        if (personInfoTwo == null) {
                                            ll_my_balance.setVisibility(View.GONE);
                                            bt_openCharge.setText("该枪已被预约");   //非会员
                                            bt_openCharge.setOnClickListener(null);
                                            bt_openCharge.setBackgroundResource(R.drawable.shape_bg_gray_circle);
                                            bt_openCharge.setTextColor(Color.parseColor("#757575"));
                                        } else {
                                            boolean bespeakMember = detailsInfo.data.bespeakMember;  //会员
                                            if (bespeakMember) {
                                                bt_openCharge.setText("开启充电");
                                                bt_openCharge.setOnClickListener(TerminalDetailsFragment.this);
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
                                    // A non-zero code shows the server's message and leaves the
                                    // previous render untouched.
                                    showToast(detailsInfo.msg + "");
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
     * Serves both the ButterKnife-bound ids and the start button when the details render
     * re-attaches the fragment to it.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.ll_pay, R.id.iv_fix_error, R.id.iv_refresh, R.id.bt_openCharge, R.id.ll_details, R.id.rl_mode, R.id.rl_pay_type, R.id.rl_numberPlate, R.id.tv_switchcard})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back://返回
                // Drops any queued polling messages before closing, so no status query fires for a
                // finished screen.
                handler.removeCallbacksAndMessages(null);

                getActivity().finish();
                break;
            case R.id.ll_pay:
                startActivity(new Intent(App.getInstance(), PayActivity.class)); //前往充值
                break;
            case R.id.iv_fix_error:
                getErrorcorrection();//故障反馈
                break;
            case R.id.iv_refresh:
                LoadUtils.showWaitProgress(getActivity(), "");
                TerminalDetails();
                break;
            case R.id.bt_openCharge:  //开启充电
                if (App.getInstance().getToken() == null) {//登录
                    startActivity(new Intent(App.getInstance(), LoginActivity.class));
                } else {
                    // The start path reads accountBalance from the cached profile; a negative
                    // balance only toasts, while zero or above continues to openCharge.
                    Double moneyDouble = Double.valueOf(App.getInstance().getPersonInfoTwo().data.accountBalance);
                    if (moneyDouble < 0) {
                        showToast("账户余额不足，请及时充值!");
                    } else {
                        openCharge();
                    }

                }

                break;
            case R.id.ll_details:
                // Opens the price details for this gun with the server's raw pile, gun and pile
                // ids, pushed onto the back stack so back returns here.
                if (detailsInfo != null) {
                    PriceDetailsGunFragment priceDetailsGunFragment = new PriceDetailsGunFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("pileno", detailsInfo.data.pileno);
                    bundle.putString("gunno", detailsInfo.data.gunno);
                    bundle.putString("pileid", detailsInfo.data.pileid);
                    priceDetailsGunFragment.setArguments(bundle);
                    switchContentAndAddToBackStack(priceDetailsGunFragment, "PriceDetailsGunFragment");
                }
                break;
            case R.id.rl_mode:

                // The mode popup opens only when flag is false and the gun is idle ("1") or ready
                // ("2"); in any other case the click is ignored.
                if (detailsInfo != null) {
                    String gunStatus = detailsInfo.data.gunStatus;
                    boolean flag = detailsInfo.data.flag;
                    if (!flag) {
                        if (gunStatus.equals("1") || gunStatus.equals("2")) {//空闲或准备状态才能修改模式
                            getChargingMode();

                        }
                    }
                }
                break;
            case R.id.rl_pay_type:
                paytypeShow();  //支付方式
                break;
            // The dialog opens only after the vehicle list reply arrives; a network failure shows
            // a toast and no dialog.
            case R.id.rl_numberPlate:
                BoundVehicle();  //车牌号选择: 先取车辆列表, 再弹出
                break;

            case R.id.tv_switchcard:
                ShowSwitchcard();
                break;
        }
    }

    /**
     * Bottom popup for the wallet choice. It dims the window to 0.4 alpha, restored on dismiss,
     * shows only the wallet row that matches memberType and writes "0" (personal) or "1" (fleet)
     * under "payType" in shared preferences as soon as it opens.
     */
    private void paytypeShow() {
        /* 设置弹出框的高度 */
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        int windowPopHeight = height / 5;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.show_pay_type, null);
        // The content view must be focusable to receive the key events that the back-key listener
        // below relies on.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 0.4f;
        getActivity().getWindow().setAttributes(attributes);
        mPopWindow.setAnimationStyle(R.style.popDownToTop);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
            }
        });
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Back closes just the popup and consumes the key, so the activity is not also
                // closed.
                if (i == keyEvent.KEYCODE_BACK) {
                    mPopWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        final LinearLayout ll_person = (LinearLayout) contentView.findViewById(R.id.ll_person);
        LinearLayout ll_team = (LinearLayout) contentView.findViewById(R.id.ll_team);
        final RadioButton rb_person = (RadioButton) contentView.findViewById(R.id.rb_person);
        RadioButton rb_team = (RadioButton) contentView.findViewById(R.id.rb_team);
        final TextView tv_person = (TextView) contentView.findViewById(R.id.tv_person);
        final TextView tv_team = (TextView) contentView.findViewById(R.id.tv_team);
        final ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        // Personal balance in yuan for the row label: cents divided by 100, or 0 when the details
        // or balance are missing.
        double accBalancePrice = detailsInfo == null || detailsInfo.data.accBalance == null ? 0 : Double.parseDouble(detailsInfo.data.accBalance) / 100;
        if (App.getInstance().getToken() != null) {
            PersonInfoTwo personInfoTwo = App.getInstance().getPersonInfoTwo();
            if (personInfoTwo.data.memberType == 0) {
                ll_person.setVisibility(View.VISIBLE);
                ll_team.setVisibility(View.GONE);
                rb_person.setChecked(true);
                rb_team.setChecked(false);
                tv_person.setTextColor(Color.parseColor("#01CA7E"));
                tv_team.setTextColor(Color.parseColor("#575C71"));
                tv_pay_type.setText("个人钱包");
                tv_person.setText("个人账户  (剩余￥" + accBalancePrice + ")");
                SPUtils.setSharedStringData(getActivity(), "payType", "0");
            } else if (personInfoTwo.data.memberType == 2 || personInfoTwo.data.memberType == 1) {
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
            startActivity(new Intent(App.getInstance(), LoginActivity.class));
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });

        // The row and its radio button both make the same choice: check it, recolour both labels,
        // update the wallet label, store the payType value and close the popup.
        ll_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_person.setChecked(true);
                rb_team.setChecked(false);
                tv_person.setTextColor(Color.parseColor("#01CA7E"));
                tv_team.setTextColor(Color.parseColor("#575C71"));
                tv_pay_type.setText("个人钱包");
                SPUtils.setSharedStringData(getActivity(), "payType", "0");
                mPopWindow.dismiss();
            }
        });
        ll_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_person.setChecked(false);
                rb_team.setChecked(true);
                tv_person.setTextColor(Color.parseColor("#575C71"));
                tv_team.setTextColor(Color.parseColor("#01CA7E"));
                tv_pay_type.setText("车队钱包");
                SPUtils.setSharedStringData(getActivity(), "payType", "1");
                mPopWindow.dismiss();
            }
        });
        rb_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_person.setChecked(true);
                rb_team.setChecked(false);
                tv_person.setTextColor(Color.parseColor("#01CA7E"));
                tv_team.setTextColor(Color.parseColor("#575C71"));
                tv_pay_type.setText("个人钱包");
                SPUtils.setSharedStringData(getActivity(), "payType", "0");
                mPopWindow.dismiss();
            }
        });
        rb_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_person.setChecked(false);
                rb_team.setChecked(true);
                tv_person.setTextColor(Color.parseColor("#575C71"));
                tv_team.setTextColor(Color.parseColor("#01CA7E"));
                tv_pay_type.setText("车队钱包");
                SPUtils.setSharedStringData(getActivity(), "payType", "1");
                mPopWindow.dismiss();
            }
        });
        // rootView comes from the base fragment and is used only as the window token anchor for
        // the bottom popup.
        View rootview = rootView;
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds a new bottom dialog on every call and stores it in dialog, so the adapter callback
     * closes the latest one. With no vehicles it shows the empty hint and hides both the list and
     * the button row ll_show.
     */
    private void numberPlateShow() {
        dialog = new Dialog(getContext(), R.style.DialogTheme);
        View view = View.inflate(getContext(), R.layout.dialog_number_plate, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        //设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popDownToTop);
        getActivity().getWindowManager().getDefaultDisplay();
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the dialog spans the
        // width and wraps its height.
        window.setLayout(-1, -2);
        dialog.show();
        final LinearLayout ll_add_card = view.findViewById(R.id.ll_add_card); //添加车牌号
        final ListView lv_number_plate = view.findViewById(R.id.lv_number_plate);//车牌号列表
        final Button bt_cancel = view.findViewById(R.id.bt_cancel);
        final Button bt_ok = view.findViewById(R.id.bt_ok);
        TextView tv_show = view.findViewById(R.id.tv_show);
        LinearLayout ll_show = view.findViewById(R.id.ll_show);
        ll_add_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  //添加车牌号
                // Adding a plate leaves this dialog; the new vehicle is shown only after the user
                // opens the dialog again, since that refetches the list.
                Intent intent = new Intent(getContext(), AddCarActivity.class);
                intent.putExtra("modify", false);
                getContext().startActivity(intent);
                dialog.dismiss();
            }
        });
        if (list.size() == 0) {
            tv_show.setVisibility(View.VISIBLE);
            lv_number_plate.setVisibility(View.GONE);
            ll_show.setVisibility(View.GONE);
        } else {
            ll_show.setVisibility(View.VISIBLE);
            lv_number_plate.setVisibility(View.VISIBLE);
            tv_show.setVisibility(View.GONE);
            numberPlateAdaper = new NumberPlateAdaper(getContext(), list, onCheckEditCarListener);
            lv_number_plate.setAdapter(numberPlateAdaper);
            numberPlateAdaper.notifyDataSetChanged();
            lv_number_plate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Single selection via the authentication flag: every bean is cleared, the
                    // tapped one is set and its plate is remembered until OK copies it.
                    for (JsonVehicleMember.DataBean bean : list) {
                        bean.authentication = false;
                    }
                    list.get(i).authentication = true;
                    plateNo = list.get(i).getPlateNo() + "";
                    numberPlateAdaper.notifyDataSetChanged();
                }
            });
        }
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty plateNo leaves the shown plate unchanged; OK always closes the dialog.
                if (!TextUtils.isEmpty(plateNo)) {
                    tv_number_plate.setText(plateNo + "");
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * Entry point of a start: resets both retry counters, then routes by membership. Fleet members
     * (type 2) or league members skip the balance check; others are warned when balance plus
     * credit is below the reminder amount but may continue. A member's own running session goes to
     * isChargeTwo instead of a new start.
     */
    private void openCharge() {
        if (App.getInstance().getToken() == null) {
            startActivity(new Intent(App.getInstance(), LoginActivity.class));
        } else {
            if (detailsInfo == null) return;
            polling = 0;
            memberStatusChecks = 0;
            // The reminder amount is used as sent, in yuan, while the balance and credit are cents
            // divided by 100; blank or null values count as 0.
            String remindingAmount = detailsInfo.data.remindingTheAmount == null || detailsInfo.data.remindingTheAmount.equals("") ? "0" : detailsInfo.data.remindingTheAmount;
            double remindingTheAmount = Double.parseDouble(remindingAmount);
            String accBalancePrice = detailsInfo.data.accBalance == null || detailsInfo.data.accBalance.equals("") ? "0" : detailsInfo.data.accBalance;
            double price = Double.parseDouble(accBalancePrice) / 100;

            String quotaPrice = detailsInfo.data.availableBalance == null || detailsInfo.data.availableBalance.equals("") ? "0" : detailsInfo.data.availableBalance;
            double quota = Double.parseDouble(quotaPrice) / 100;

            PersonInfoTwo personInfoTwo = App.getInstance().getPersonInfoTwo();
            if (personInfoTwo != null) {    //会员状态下
                if (personInfoTwo.data.memberType == 2 || personInfoTwo.data.izLeaguer) {
                    String gunState = detailsInfo.data.gunStatus;
                    boolean izMemberCharge = detailsInfo.data.izMemberCharge;
                    if (izMemberCharge) {//查看详情
                        if (gunState.equals("3")) {   //充电中
                            polling = 0;
                            isChargeTwo();
                        } else {//空闲  准备  已预约  点击开启充电  前往充电
                            startChargeTwo();
                        }

                    } else {
                        polling = 0;
                        startChargeTwo();
                    }
                } else {
                    // For example accBalance "3000" (30.0) plus availableBalance "0" against
                    // remindingTheAmount "50" gives 30 < 50, so the dialog offers top-up or
                    // continue; 6000 cents would go straight on.
                    if ((price + quota) < remindingTheAmount) { //判断余额是否足够
                        DialogUtils dialogUtils = new DialogUtils();
                        dialogUtils.MoneyDialog(getActivity(), "余额不足", "您当前账户余额低于" + remindingAmount + "元,建议先充值！", "充值", "继续充电");
                        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {  //金额不足
                            @Override
                            public void onSave() {//充值
                                startActivity(new Intent(App.getInstance(), PayActivity.class)); //前往充值
                            }

                            @Override
                            public void onCancel() {//继续充电
                                // Continue repeats the same routing as the enough-balance branch
                                // below: status check for the member's own running session, a new
                                // start otherwise.
                                String gunState = detailsInfo.data.gunStatus;
                                boolean izMemberCharge = detailsInfo.data.izMemberCharge;
                                if (izMemberCharge) {//查看详情
                                    if (gunState.equals("3")) {   //充电中
                                        isChargeTwo();
                                    } else {//空闲  准备  已预约  点击开启充电  前往充电
                                        startChargeTwo();
                                    }

                                } else {                                      //开启充电
                                    startChargeTwo();
                                }
                            }
                        });
                    } else {
                        String gunState = detailsInfo.data.gunStatus;
                        boolean izMemberCharge = detailsInfo.data.izMemberCharge;
                        if (izMemberCharge) {//查看详情
                            if (gunState.equals("3")) {   //充电中
                                isChargeTwo();
                            } else {//空闲  准备  已预约  点击开启充电  前往充电
                                startChargeTwo();
                            }

                        } else {                                      //开启充电
                            startChargeTwo();
                        }
                    }
                }

            } else {
                startActivity(new Intent(App.getInstance(), LoginActivity.class));
            }
        }
    }

    /**
     * Starts the 120 s timeout and the non-cancelable countdown dialog, then posts pile, gun and
     * mode. When chargeMode is not 0 it also sends a scaled limitValue. A code 0 reply stores
     * busId and orderId and begins polling; any other code or a network failure closes the dialog
     * and cancels the timer.
     */
    private void startChargeTwo() {
        mTimer = new MyCountDownTimer(120000, 1000);
        mTimer.start();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View inflate = View.inflate(getContext(), R.layout.charging_dialog, null);
        tv_Countdown = inflate.findViewById(R.id.tv_Countdown);
        builder.setView(inflate).create();
        builder.setCancelable(false);
        show = builder.show();
        voisePlayingIcon = inflate.findViewById(R.id.voise_playint_icon);
        voisePlayingIcon.start();
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.startCharge;
        Map<String, Object> map = new HashMap<>();
        map.put("pileNo", pileno);
        map.put("gunNo", gunno);

        map.put("chargeMode", chargeMode);

        // chargeMode can be non-zero here only after the popup's OK stored a checked limitValue,
        // since dismissing the popup puts chargeMode back to the confirmed mode. Mode 0 sends no
        // limit at all.
        if (chargeMode != 0) {
            if (chargeMode == 1) {
                // Amount is sent in cents, time in seconds and energy times 1000; for example
                // "12.5" in mode 1 becomes 1250, "30" in mode 2 becomes 1800 and "20" in mode 3
                // becomes 20000, each rounded to a long.
                map.put("limitValue", Math.round(Double.parseDouble(limitValue) * 100));//金额需要 *100
            } else if (chargeMode == 2) {
                map.put("limitValue", Math.round(Double.parseDouble(limitValue) * 60)); //分钟*60 秒
            } else if (chargeMode == 3) {
                map.put("limitValue", Math.round(Double.parseDouble(limitValue) * 1000));//电量需要 *1000
            }
        }
        Utils.out("启动充电返回成功提交的参数", "" + map.toString());
        OkHttpClientManager.getInstance();
        OkHttpClientManager.PostforHeader(url, "" + App.getInstance().getToken(), map, new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("连接失败,请稍后再试!");
                            show.dismiss();
                            if (mTimer != null) {
                                mTimer.cancel();
                            }
                        }
                    });
                }

            }

            @Override
            public void onSuccess(String json, long timestamp) throws IOException {
                Utils.out("启动充电返回成功!", json);
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty body closes nothing here, so the dialog stays until the
                            // countdown's onFinish ends the activity.
                            if (!TextUtils.isEmpty(json)) {
                                JsonStartChatging jsonStartChatging = new Gson()
                                        .fromJson(json.trim().toString(), new TypeToken<JsonStartChatging>() {
                                        }.getType());
                                if (jsonStartChatging.getCode() == 0) {
                                    busId = jsonStartChatging.getData().getBusId();
                                    orderId = jsonStartChatging.getData().orderId;

                                    SPUtils.setSharedStringData(getContext(), "orderId", orderId + ""); //订单号
                                    queryIsChargeByBusIdTwo(busId);
                                } else {
                                    showToast(jsonStartChatging.getMsg() + "");
                                    show.dismiss();
                                    if (mTimer != null) {
                                        mTimer.cancel();//关闭定时器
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
     * Asks whether the busId started. Code 0 marks isFree and moves on to the member status check.
     * Code 40909 means the gun is taken and ends the attempt. Any other code or a network failure
     * retries through handler message 1 every 5 s while polling is at most 15, then closes the
     * dialog with a toast.
     */
    private void queryIsChargeByBusIdTwo(String busId) {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryIsChargeByBusId;
        Map<String, Object> map = new HashMap<>();
        map.put("busId", busId);
        OkHttpClientManager.getInstance();
        OkHttpClientManager.PostforHeader(url, "" + App.getInstance().getToken(), map, new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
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
                                    mTimer.cancel();//关闭定时器
                                }
                                showToast("连接失败,请重试!");
                            }
                        }
                    });
                }

            }

            @Override
            public void onSuccess(String json, long timestamp) throws IOException {
                Utils.out("通过流水号查询是否成功启动充电成功!", json);
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(json)) {
                                JsonQueryIsCharge jsonQueryIsCharge = new Gson().fromJson(json, JsonQueryIsCharge.class);
                                if (jsonQueryIsCharge.code == 0) {
                                    isFree = true;
                                    isChargeTwo();
                                } else if (jsonQueryIsCharge.code == 40909) {
                                    show.dismiss();
                                    if (mTimer != null) {
                                        mTimer.cancel();//关闭定时器
                                    }
                                    showToast("该枪已被占用!");

                                } else {
                                    if (polling <= 15) {
                                        handler.sendEmptyMessageDelayed(1, 5000);
                                    } else {
                                        show.dismiss();
                                        if (mTimer != null) {
                                            mTimer.cancel();//关闭定时器
                                        }
                                        showToast(jsonQueryIsCharge.msg + "");
                                        Log.d("chargeDebug", "    开启充电失败  已经过15次轮询   " + jsonQueryIsCharge.msg);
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
     * Asks for the member's charging status with an empty body. Free retries through handler
     * message 3 while memberStatusChecks is at most 5, Charging opens ChargeActivity and Offline
     * retries once only if the busId query had succeeded. Code 40102 clears the login state; any
     * other code ends with a toast. It is also called straight from openCharge with no dialog or
     * timer, hence the null checks.
     */
    private void isChargeTwo() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.querMemberStatus;
        Map<String, Object> map = new HashMap<>();
        OkHttpClientManager.getInstance();
        OkHttpClientManager.PostforHeader(url, "" + App.getInstance().getToken(), map, new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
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
                                    mTimer.cancel();//关闭定时器
                                }
                                showToast("连接失败,请重试!");

                            }
                        }
                    });
                }

            }

            @Override
            public void onSuccess(String json, long timestamp) throws IOException {
                Utils.out("得到会员状态(判断是否充电中)成功!", json);
                if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (!TextUtils.isEmpty(json)) {
                                JsonquerMemberStatus jsonquerMemberStatus = new Gson().fromJson(json, JsonquerMemberStatus.class);
                                if (jsonquerMemberStatus.code == 0) {
                                    if (jsonquerMemberStatus.data.chargeStatus.equals("Free")) {//空闲
                                        if (memberStatusChecks <= 5) {
                                            handler.sendEmptyMessageDelayed(3, 5000);
                                            Utils.out("会员是否充电中轮询的次数", "" + memberStatusChecks);
                                        } else {
                                            showToast("充电失败!");
                                            if (show != null) {
                                                show.dismiss();
                                            }
                                            if (mTimer != null) {
                                                mTimer.cancel();//关闭定时器
                                            }
                                        }
                                    } else if (jsonquerMemberStatus.data.chargeStatus.equals("Charging")) {//充电中  跳到充电中的页面
                                        // Announces that a session is running before leaving for
                                        // ChargeActivity.
                                        EventBus.getDefault().post(new IsCharing("1"));

                                        Intent intent = new Intent(App.getInstance(), ChargeActivity.class);
                                        // Three parallel lists, one entry per running bill at the
                                        // same index, so ChargeActivity can show several sessions;
                                        // orderId may be "null" when this screen did not start the
                                        // session itself.
                                        ArrayList<String> busIds = new ArrayList<>();
                                        ArrayList<String> pilenos = new ArrayList<>();
                                        ArrayList<String> gunnos = new ArrayList<>();
                                        for (JsonquerMemberStatus.DataBean.BillRunBindInfoS billRunBindInfoS : jsonquerMemberStatus.data.billList) {
                                            busIds.add(billRunBindInfoS.busId);//存流水号
                                            pilenos.add(billRunBindInfoS.pileNo);
                                            gunnos.add(billRunBindInfoS.gunNo);
                                        }
                                        intent.putStringArrayListExtra("busId", busIds);
                                        intent.putStringArrayListExtra("pileno", pilenos);
                                        intent.putStringArrayListExtra("gunno", gunnos);
                                        intent.putExtra("orderId", orderId + "");
                                        if (show != null) {
                                            show.dismiss();
                                        }
                                        if (mTimer != null) {
                                            mTimer.cancel();//关闭定时器
                                        }
                                        startActivity(intent);
                                    } else if (jsonquerMemberStatus.data.chargeStatus.equals("Offline")) {//离线  进行轮询一次
                                        // The one extra Offline retry uses up isFree, so a second
                                        // Offline reply fails at once.
                                        if (isFree) {
                                            isFree = false;
                                            handler.sendEmptyMessageDelayed(3, 5000);
                                        } else {
                                            showToast("开启充电失败,请稍后再试!");
                                            if (show != null) {
                                                show.dismiss();
                                            }
                                            if (mTimer != null) {
                                                mTimer.cancel();//关闭定时器
                                            }
                                        }
                                    }
                                } else if (jsonquerMemberStatus.code == 40102) {
                                    if (show != null) {
                                        show.dismiss();
                                    }
                                    if (mTimer != null) {
                                        mTimer.cancel();//关闭定时器
                                    }
                                    UserUtils.clearUserStatus();
                                    DialogUtils.show20Dialog(getActivity());
                                } else {
                                    if (show != null) {
                                        show.dismiss();
                                    }
                                    if (mTimer != null) {
                                        mTimer.cancel();//关闭定时器
                                    }
                                    showToast(jsonquerMemberStatus.msg + "");
                                }
                            }
                        }
                    });
                }


            }
        });
    }

    /**
     * Popup for choosing an electric card, sized to three fifths of the screen height. Its adapter
     * shares virtualCardEffectiveBeans, and pull-to-refresh reloads it through GetSwitchCard. A
     * tap only records the choice in the card fields; confirm copies them into the card panel.
     */
    private void ShowSwitchcard() {
        /* 设置弹出框的高度 */
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        // Integer division happens first; for example a height of 1920 gives 1920 / 5 = 384, then
        // 384 * 3 = 1152 pixels.
        int windowPopHeight = (int) (height / 5) * 3;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.show_switch_card, null);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, windowPopHeight, true);
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 0.4f;
        getActivity().getWindow().setAttributes(attributes);
        mPopWindow.setAnimationStyle(R.style.popDownToTop);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
            }
        });
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == event.KEYCODE_BACK) {
                    mPopWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        stlist = contentView.findViewById(R.id.yhqlist);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        TextView cancel = contentView.findViewById(R.id.cancel);
        TextView confirm = contentView.findViewById(R.id.confirm);

        electricCardAdapter = new ElectricCardAdapter(getContext(), virtualCardEffectiveBeans, onCheckImageListener);
        stlist.setAdapter(electricCardAdapter);
        // Only pull-to-refresh is enabled; there is no paging.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                GetSwitchCard("", "");

            }
        });

        stlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Clears both selection flags on every card and marks only the tapped one, then
                // caches its details for confirm. A balance in cents such as 1999 is formatted as
                // "19.99".
                cardId = virtualCardEffectiveBeans.get(i).getId();
                for (JsonElecticCard.MapDataBean.VirtualCardEffectiveBean bean : virtualCardEffectiveBeans) {
                    bean.isChecked = false;
                    bean.isChecked_details = false;
                }
                virtualCardEffectiveBeans.get(i).isChecked = true;

                DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                String money = df.format(Double.valueOf(virtualCardEffectiveBeans.get(i).getBalance() + "") / 100);

                cardnumber = virtualCardEffectiveBeans.get(i).getNumber() + "";
                carddesc = virtualCardEffectiveBeans.get(i).getVirtualCardConfigDto().getDesc() + "";
                cardendtime = timeToString(virtualCardEffectiveBeans.get(i).getEndTime()) + "";
                cardmoney = money + "";
                cardname = virtualCardEffectiveBeans.get(i).getVirtualCardConfigDto().getName();
                List<JsonElecticCard.MapDataBean.VirtualCardEffectiveBean.VirtualCardConfigDtoBean.StationListBean> stationList = virtualCardEffectiveBeans.get(i).getVirtualCardConfigDto().getStationList();
                card_Applicable_site = stationNames(stationList);
                electricCardAdapter.notifyDataSetChanged();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // Closing the popup first and then writing the cached card summary into the panel makes
        // the last tapped card the one used.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_cardname.setText(cardname + "");
                        tv_card_money.setText(cardmoney + "");
                        tv_card_number.setText("No." + cardnumber);
                        tv_end_time.setText("有效期至:" + cardendtime);
                        tv_desc.setText(carddesc + "");
                        tv_Applicable_site.setText(card_Applicable_site + "");


                    }
                });


            }
        });

        View rootview = rootView;
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Formats epoch milliseconds in the device's default time zone as "yyyy-MM-dd HH:mm:ss"; a new
     * formatter is built per call.
     */
    public static String timeToString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(time));
    }

    /**
     * Adapter callback from the plate list; it ignores the position and only closes the current
     * plate dialog.
     */
    NumberPlateAdaper.OnCheckEditCarListener onCheckEditCarListener = new NumberPlateAdaper.OnCheckEditCarListener() {
        @Override
        public void onCheckListener(int position, List<JsonVehicleMember.DataBean> list) {
            dialog.dismiss();
        }
    };


    /**
     * Adapter callback for a card's check image: like a row tap, it selects the card and caches
     * its details, but it also sets isChecked_details and writes the panel at once instead of
     * waiting for confirm.
     */
    ElectricCardAdapter.OnCheckImageListener onCheckImageListener = new ElectricCardAdapter.OnCheckImageListener() {
        @Override
        public void onCheckListener(int position, List<JsonElecticCard.MapDataBean.VirtualCardEffectiveBean> virtuald) {
            for (JsonElecticCard.MapDataBean.VirtualCardEffectiveBean bean : virtuald) {
                bean.isChecked_details = false;
                bean.isChecked = false;
            }
            virtuald.get(position).isChecked_details = true;
            virtuald.get(position).isChecked = true;

            cardname = virtuald.get(position).getVirtualCardConfigDto().getName() + "";
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
            String money = df.format(Double.valueOf(virtuald.get(position).getBalance() + "") / 100);
            cardmoney = money + "";
            cardnumber = virtuald.get(position).getNumber() + "";
            carddesc = virtuald.get(position).getVirtualCardConfigDto().getDesc() + "";
            cardendtime = timeToString(virtuald.get(position).getEndTime()) + "";
            cardId = virtuald.get(position).getId();
            List<JsonElecticCard.MapDataBean.VirtualCardEffectiveBean.VirtualCardConfigDtoBean.StationListBean> stationList = virtuald.get(position).getVirtualCardConfigDto().getStationList();
            card_Applicable_site = stationNames(stationList);

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_cardname.setText(cardname + "");
                    tv_card_money.setText(cardmoney + "");
                    tv_card_number.setText("No." + cardnumber);
                    tv_end_time.setText("有效期至:" + cardendtime);
                    tv_Applicable_site.setText(card_Applicable_site + "");
                }
            });
            electricCardAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Loads the user's usable electric cards as JSON over HttpSocket with the token and
     * isBeforeCharging set to 1. failReason 0 counts as success. An empty card list hides the
     * whole card section, while a non-empty one preselects the first card, fills the panel and
     * refills the shared list. Both paths end the pull-to-refresh.
     */
    private void GetSwitchCard(String max, String min) {


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sellerNo", "jw");
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("isBeforeCharging", 1);
        HttpSocket http = new HttpSocket();
        http.setInterfaceName(RequestURL.electricCardsPackage).setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                LoadUtils.dissmissWaitProgress();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }

                refreshLayout.finishRefresh(false);//传入false表示刷新失败
                showToast("连接失败,请稍后再试!");
            }
            @Override
            public void onPostResponse(String json) {
                LoadUtils.dissmissWaitProgress();
                Log.d("", "   电卡列表    " + json);
                if (json != null) {
                    final JsonElecticCard jsonValidcard = new Gson().fromJson(json.trim().toString(), new TypeToken<JsonElecticCard>() {
                    }.getType());
                    if (jsonValidcard.getFailReason() == 0) {
                        if (jsonValidcard.getMapData().getVirtualCardEffective().size() == 0) {
                            ll_all_card.setVisibility(View.GONE);
                        } else {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Turning the switch on runs its listener, which toasts,
                                    // reveals the card panel and sets iscardChecked, so the first
                                    // card becomes the payment choice.
                                    switch_card.setChecked(true);
                                    jsonValidcard.getMapData().getVirtualCardEffective().get(0).isChecked = true;

                                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                                    String money = df.format(Double.valueOf(jsonValidcard.getMapData().getVirtualCardEffective().get(0).getBalance() + "") / 100);
                                    cardnumber = jsonValidcard.getMapData().getVirtualCardEffective().get(0).getNumber() + "";
                                    carddesc = jsonValidcard.getMapData().getVirtualCardEffective().get(0).getVirtualCardConfigDto().getDesc() + "";
                                    cardendtime = timeToString(jsonValidcard.getMapData().getVirtualCardEffective().get(0).getEndTime()) + "";
                                    cardmoney = money + "";
                                    cardname = jsonValidcard.getMapData().getVirtualCardEffective().get(0).getVirtualCardConfigDto().getName() + "";
                                    card_Applicable_site = stationNames(jsonValidcard.getMapData().getVirtualCardEffective().get(0).getVirtualCardConfigDto().getStationList());
                                    cardId = jsonValidcard.getMapData().getVirtualCardEffective().get(0).getId();
                                    tv_cardname.setText(cardname + "");
                                    tv_card_money.setText(cardmoney + "");
                                    tv_card_number.setText("No." + cardnumber);
                                    tv_end_time.setText("有效期至:" + cardendtime);
                                    tv_desc.setText(carddesc + "");
                                    tv_Applicable_site.setText(card_Applicable_site + "");

                                }
                            });
                            ll_all_card.setVisibility(View.VISIBLE);
                            // The shared list is refilled in place so the adapter, which holds the
                            // same list, shows the new cards.
                            virtualCardEffectiveBeans.clear();
                            for (JsonElecticCard.MapDataBean.VirtualCardEffectiveBean validcardsbean : jsonValidcard.getMapData().getVirtualCardEffective()) {
                                virtualCardEffectiveBeans.add(validcardsbean);
                            }
                        }
                    } else {
                        showToast("" + jsonValidcard.getMessage());
                    }
                } else {
                    showToast("当前数据为空!");
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }

            }
        }).star(http);


    }

    /**
     * A card's stations, their names joined as the card list shows them.
     */
    private static String stationNames(List<JsonElecticCard.MapDataBean.VirtualCardEffectiveBean.VirtualCardConfigDtoBean.StationListBean> stationList) {
        // The separator goes only between names; for example stations A, B and C give "A、B、C", and
        // an empty list gives an empty string.
        StringBuilder sites = new StringBuilder();
        for (JsonElecticCard.MapDataBean.VirtualCardEffectiveBean.VirtualCardConfigDtoBean.StationListBean station : stationList) {
            if (sites.length() > 0) {
                sites.append("、");
            }
            sites.append(station.getName());
        }
        return sites.toString();
    }

    /**
     * 故障弹窗
     */

    private void getErrorcorrection() {
        // Centered popup with a text box for fault feedback. et_release_content is kept in a field
        // so ErrorcorrectionTwo can read it. OK does not close the popup; a successful send ends
        // the activity instead.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_error_msg, null);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 0.4f;
        getActivity().getWindow().setAttributes(attributes);
        mPopWindow.setAnimationStyle(R.style.popDownToTop);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
            }
        });
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == event.KEYCODE_BACK) {
                    mPopWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        ImageView cloes = contentView.findViewById(R.id.iv_cloes);
        et_release_content = contentView.findViewById(R.id.et_release_content);
        Button ok = contentView.findViewById(R.id.bt_ok);
        Button cancel = contentView.findViewById(R.id.bt_cancel);
        View rootview = rootView;
        mPopWindow.showAtLocation(rootview, Gravity.CENTER_VERTICAL, 0, 0);
        cloes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorcorrectionTwo();
            }
        });
    }

    /**
     * Sends fault feedback for the current station. A blank trimmed text only toasts. Otherwise it
     * posts type "3", the station id and the text. Code 0 shows a thank-you dialog whose buttons
     * both finish the activity, and 99999 clears the user and shows the forced-logout notice.
     */
    private void ErrorcorrectionTwo() {
        String content = et_release_content.getText().toString().trim();
        if (content.equals("")) {
            showToast("请填写反馈内容!");
        } else {
            LoadUtils.showWaitProgress(getContext(), "");
            String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.addFeedback;
            Map<String, Object> map = new HashMap<>();
            map.put("collectType", "3");
            // String concatenation turns a null siteId into "null", which is what gets sent if the
            // details have not loaded yet.
            map.put("currencyId", siteId + "");
            map.put("content", content + "");

            OkHttpClientManager.getInstance();
            OkHttpClientManager.PostforHeader(url, "" + App.getInstance().getToken(), map, new OkHttpClientManager.OkHttpCallBack() {
                @Override
                public void onFailure(IOException e) {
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
                public void onSuccess(String json, long timestamp) throws IOException {
                    Utils.out("会员信息反馈成功!", json);
                    LoadUtils.dissmissWaitProgress();
                    if (!destroyUtil.isDestroy(getActivity()) && isAdded()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject object = new JSONObject(json);
                                    int code = object.getInt("code");
                                    if (code == 0) {
                                        DialogUtils dialogUtils = new DialogUtils();
                                        dialogUtils.showDialog(getActivity(), "反馈成功", "感谢您的反馈,星辰能源有你而更精彩！", "返回", null);
                                        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                                            @Override
                                            public void onSave() {  //返回
                                                getActivity().finish();

                                            }

                                            @Override
                                            public void onCancel() {
                                                getActivity().finish();

                                            }
                                        });

                                    } else if (object.getInt("code") == 99999) {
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

    /**
     * Builds the charge-mode popup on first use, then reuses it. Rows, boxes and focus all switch
     * the working chargeMode at once. OK validates the box for that mode and commits it to
     * selectedChargeMode and limitValue. Any other dismissal puts chargeMode back, so an
     * unconfirmed choice is never sent.
     */
    @SuppressLint("WrongConstant")
    private void getChargingMode() {
        if (mPopupWindow == null) {
            LinearLayout main = (LinearLayout) View.inflate(getActivity(), R.layout.layout_pop_charging_mode, null);

            tv_ok = main.findViewById(R.id.tv_ok);
            ll_main = main.findViewById(R.id.ll_main);
            ll_automatic = main.findViewById(R.id.ll_automatic);
            cb_automatic = main.findViewById(R.id.cb_automatic);

            ll_time = main.findViewById(R.id.ll_time); //时间
            cb_time = main.findViewById(R.id.cb_time); //时间
            ed_time = main.findViewById(R.id.ed_time);  //时间编辑框

            ll_electricity = main.findViewById(R.id.ll_electricity);//电量
            cb_electricity = main.findViewById(R.id.cb_electricity);  //电量
            ed_electricity = main.findViewById(R.id.ed_electricity); //电量

            ll_money = main.findViewById(R.id.ll_money);//金额
            cb_money = main.findViewById(R.id.cb_money);//金额
            ed_money = main.findViewById(R.id.ed_money);//金额

            mPopupWindow = new PopupWindow(main, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mPopupWindow.setAnimationStyle(R.style.popDownToTop);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable());
            mPopupWindow.setFocusable(true);
            // The second call replaces the first, so only SOFT_INPUT_ADJUST_RESIZE takes effect
            // and the popup resizes above the keyboard.
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Tapping the dimmed backdrop cancels: the working mode goes back to the last
            // confirmed one.
            ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chargeMode = selectedChargeMode;
                    mPopupWindow.dismiss();
                }
            });
            ll_automatic.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    zidong();
                }
            });
            ll_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ed_time.setCursorVisible(true);
                    time();
                }
            });
            ll_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ed_money.setCursorVisible(true);
                    jine();
                }
            });
            ll_electricity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ed_electricity.setCursorVisible(true);

                    dianliang();
                }
            });

            // Focus handlers make typing in a box select its mode, even when the user reaches it
            // without tapping the row.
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
            // For example mode 1 with "0" or an empty box toasts and leaves the popup open. Mode 1
            // with "25" sets the label to "按金额" (by amount), stores "25" as limitValue and clears
            // the remembered time and energy texts.
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    selectedChargeMode = chargeMode;
                    mPopupWindow.dismiss();
                }
            });
        }
        // Before showing, the rows are set to match the confirmed mode, because outside the popup
        // chargeMode always equals selectedChargeMode.
        if (chargeMode == 0) {
            zidong();
        } else if (chargeMode == 1) {
            jine();
        } else if (chargeMode == 2) {
            time();
        } else if (chargeMode == 3) {
            dianliang();
        }
        mPopupWindow.showAtLocation(mFlNearPop, Gravity.BOTTOM, 0, 0);

        /***---------------设置背景透明度---------------*/
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        // The window is dimmed to 0.618 alpha, and the dismiss listener resets it to 1 and reverts
        // chargeMode; the listener is set again on every show.
        attributes.alpha = 0.618f;
        getActivity().getWindow().setAttributes(attributes);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chargeMode = selectedChargeMode;
                WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
            }
        });
    }

    /**
     * Free charging: checks only the automatic box, hides the cursors and empties all three boxes,
     * so no limit text is left behind.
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
     * By amount: checks the amount box and refills it with the last confirmed amount while
     * emptying the other two boxes.
     */
    private void jine() {

        chargeMode = 1;
        cb_money.setChecked(true);
        cb_automatic.setChecked(false);
        cb_electricity.setChecked(false);
        cb_time.setChecked(false);
        ed_money.setText(money + "");
        ed_electricity.setText("");
        ed_time.setText("");
    }

    /**
     * By time: same pattern as jine, refilling the time box with the last confirmed minutes.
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
     * By energy: same pattern, refilling the energy box with the last confirmed amount.
     */
    private void dianliang() {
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
     * Reloads the gun on every return to the screen, for example after PayActivity, AddCarActivity
     * or LoginActivity, so status and balances are current.
     */
    @Override
    public void onResume() {
        super.onResume();
        TerminalDetails();
    }

    @Override
    public void onDestroyView() {
        // Drops queued polling and refresh messages so none of them runs against views that are
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a pending onFinish from toasting or closing an activity that is
        // being destroyed.
        if (mTimer != null) {
            mTimer.cancel();//关闭定时器
            mTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The overall start timeout: 120 s with 1 s ticks, created by startChargeTwo. Each tick shows
     * the whole seconds left; for example 119500 ms shows "119秒". If it runs out, it toasts the
     * failure and finishes the host activity.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (mTimer != null) {
                mTimer.cancel();//关闭定时器
            }
            showToast("开启充电失败!");
            getActivity().finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (tv_Countdown != null) {
                tv_Countdown.setText(millisUntilFinished / 1000 + "秒");
            }

        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so polls
     * run there. Message 1 re-queries the busId and message 3 re-checks the member status, each
     * raising its counter first. Message 4 reloads the details without the extra progress
     * dismissal, and message 5 starts a charge.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    polling = polling + 1;
                    queryIsChargeByBusIdTwo(busId);
                    break;
                case 3:
                    memberStatusChecks = memberStatusChecks + 1;
                    isChargeTwo();
                    break;
                case 4:
                    isRefresh = false;
                    TerminalDetails();
                    break;
                case 5://开启充电
                    startChargeTwo();
                    break;
            }
        }
    };

    /**
     * Delivered on the main thread after a payment, so the shown balances update without waiting
     * for a resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayMoneyEvent(PayMoneyEvent event) {
        TerminalDetails();
    }

}
