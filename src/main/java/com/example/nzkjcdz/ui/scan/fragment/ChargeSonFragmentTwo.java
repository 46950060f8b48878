/*
 * Runs the screen for a charging session in progress: it loads the session's temperature and power
 * history, draws it as a two-line chart, then polls the live charging data every five seconds and
 * updates the gauges, labels and chart from each reply. The chain is getNetworkRequest, then
 * queryAllTimeDataByMemberNoTwo, then initLineChart1 (which builds the chart through setData and
 * always starts openPollingTwo), then repeated polls driven by sonHandler. Stopping goes from the
 * stop button through a confirm dialog to stopChargeTwo, then to isStopChargeTwo, which is retried
 * through the same handler until the server confirms or the retry budget runs out. The isPause and
 * isChargeFinish flags are shared by all callbacks: the first decides whether polls reschedule
 * themselves, the second makes sure the finish screen opens only once. onPause and onResume park
 * and restore whichever loop was pending.
 */
package com.example.nzkjcdz.ui.scan.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.StatusBarUtil;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.http.okhttp.OkHttpClientManager;
import com.example.nzkjcdz.http.okhttp.destroyUtil;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.scan.activity.ChargeFinishActivity;
import com.example.nzkjcdz.ui.scan.bean.AllTimeInfo;
import com.example.nzkjcdz.ui.scan.bean.ChargingDataInfo;
import com.example.nzkjcdz.ui.scan.bean.IsStopChargeInfo;
import com.example.nzkjcdz.ui.scan.bean.StopChargeInfo;
import com.example.nzkjcdz.ui.scan.bean.WaveView;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.CustomCircleProgressBar;
import com.example.nzkjcdz.view.MultipleImageView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import lecho.lib.hellocharts.view.LineChartView;

import org.greenrobot.eventbus.EventBus;

/**
 * All network callbacks below return early once the host activity is destroyed or the fragment is
 * detached, and then switch to the UI thread before touching views or the shared flags.
 */
public class ChargeSonFragmentTwo extends BaseFragment {
    @BindView(R.id.am_progressbar_two)
    CustomCircleProgressBar circleProgressBar;
    @BindView(R.id.lineChart)
    LineChartView lineChart;
    @BindView(R.id.tv_soc)
    TextView tv_soc;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_voltage)
    TextView tv_voltage;
    @BindView(R.id.tv_electric_current)
    TextView tv_electric_current;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_max_power)
    TextView tv_max_power;
    @BindView(R.id.iv_charge_amount1)
    ImageView iv_charge_amount1;
    @BindView(R.id.iv_charge_amount)
    MultipleImageView iv_charge_amount;
    @BindView(R.id.iv_time)
    MultipleImageView iv_time;
    @BindView(R.id.iv_soc)
    MultipleImageView iv_soc;
    @BindView(R.id.line_chart)
    LineChart line_chart;
    @BindView(R.id.tv_pileName)
    TextView tv_pileName;
    @BindView(R.id.tv_max_time)
    TextView tv_max_time;
    @BindView(R.id.iv_time1)
    ImageView iv_time1;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    @BindView(R.id.iv_soc1)
    ImageView iv_soc1;
    @BindView(R.id.btn_stop)//物联、联通：终止充电充电
    Button mBtnStop;
    @BindView(R.id.rl_soc)
    RelativeLayout rl_soc;
    @BindView(R.id.wv)
    WaveView wv;
    @BindView(R.id.iv_iv_charge)
    ImageView iv_iv_charge;
    @BindView(R.id.iv_gun_type)
    ImageView iv_gun_type;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;



    /**
     * Session identifiers read from the fragment arguments in initData; billNo is sent as busId on
     * every request and, with orderId, passed to the finish screen.
     */
    String orderId;
    /*详情参数*/
    String gunNo;
    /**
     * pileNo and gunNo start from the arguments but are replaced by the values in each successful
     * live-data reply (see show), so later requests use what the server reported.
     */
    String pileNo;
    String billNo;
    /**
     * Number of stop-confirmation checks already scheduled through message 2; reset to 0 when the
     * user confirms a stop, and a check gives up once it is above 15.
     */
    private int polling = 0;

    /**
     * Message codes: 1 runs one live-data poll, 2 counts and runs one stop-confirmation check, 3
     * shows the message of the last live-data reply as a toast. Delayed messages 1 and 2 are how
     * both loops wait five seconds between requests, which is also why onPause can cancel them all
     * at once.
     */
    private Handler sonHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    openPollingTwo();
                    //物联、联通：查询充电桩充电中实时数据
                    break;
                case 2:
                    // The counter is raised before the check runs, so with polling reset to 0 the
                    // checks run at counts 0 to 16: seventeen requests over about 80 seconds
                    // before isStopChargeTwo gives up.
                    polling++;
                    isStopChargeTwo();
                    //物联、联通：查询停止充电是否执行成功
                    break;
                case 3:
                    // Reads the field set by the most recent openPollingTwo reply; it is only sent
                    // from the 40704 branch, right after that reply was parsed.
                    Toast.makeText(getContext(),""+chargingDataInfo.msg, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Last parsed live-data reply, kept as a field so that the message 3 toast can read its text.
     */
    public ChargingDataInfo chargingDataInfo;
    /**
     * Chart points loaded from the history request, temperature in yVals1 and power in yVals2,
     * with x equal to the list index; setData wraps them into the chart's two datasets, and later
     * live points are added to those datasets directly.
     */
    ArrayList<Entry> yVals1 = new ArrayList<Entry>();
    ArrayList<Entry> yVals2 = new ArrayList<Entry>();
    private boolean isRemainingTime = true;
    private double timeDouble;
    /**
     * Power in kW drawn on the gauge by the previous poll, used to rotate the needle by the
     * difference only; it stays at 0 until a positive reading arrives.
     */
    private double oldPowerDouble = 0;
    private double oldSocDouble = 0;
    private double oldTimeDouble = 0;
    /**
     * Full-scale value of the power gauge in kW; it starts at 50 and is raised to the next
     * multiple of 50 whenever a reading exceeds it, and it never shrinks during the fragment's
     * life.
     */
    private double maxPower = 50;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_son_chargetwo;
    }


    @Override
    protected void initData() {
        // On Android 6.0 and later the layout is drawn behind the status bar with light
        // navigation-bar icons, and the status bar is tinted with the main color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            //更改状态栏颜色
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.mainColor);
        }

        // The arguments bundle must be present; a null bundle would throw here before any request
        // starts.
        Bundle bundle = getArguments();
        gunNo = bundle.getString("gunNo");
        billNo = bundle.getString("billNo");
        pileNo = bundle.getString("pileNo");
        orderId = bundle.getString("orderId");

        // Spins the charging icon around its own center, one turn every 1.5 seconds with constant
        // speed, forever.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setDuration(1500);//设置动画持续时间
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotateAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        rotateAnimation.setStartOffset(10);//执行前的等待时间
        iv_iv_charge.setAnimation(rotateAnimation);

        // The background depends on the app-name resource, so one build flavor gets a shape
        // drawable and all others get the bitmap background.
        if ("巨湾巨快".equals(getResources().getString(R.string.tm_app_name))) {
            rl_bg.setBackgroundResource(R.drawable.shape_tm_my);
        }else {
            rl_bg.setBackgroundResource(R.mipmap.new_charingtwo_bg);

        }
    }
    @Override
    protected void getNetworkRequest() {
        // Only the history request is started here; live polling begins later from initLineChart1,
        // after the chart exists to receive points.
        queryAllTimeDataByMemberNoTwo();


    }



    /**
     * 物联、联通：获取温度、功率
     */
    private void queryAllTimeDataByMemberNoTwo() {
        LoadUtils.showWaitProgress(getContext(), "");
        // Every endpoint in this class is built the same way: host, port and API prefix from
        // RequestURLTwo, followed by the endpoint path, with the token sent as a header.
        final String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryAllTimeDataByMemberNo;
        Map<String, String> params = new HashMap<>();
        params.put("busId", billNo + "");

        OkHttpClientManager.getInstance().PostforHeader(url, App.getInstance().getToken() + "", params, new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
                if (destroyUtil.isDestroy(ChargeSonFragmentTwo.this.getActivity())||!isAdded()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("获取温度功率失败", "");
                        try {
                            // Even without history the chart is built, using the single
                            // placeholder points from setData, because initLineChart1 is also what
                            // starts the live polling.
                            initLineChart1();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            }

            @Override
            public void onSuccess(final String json, long time) throws IOException {
                Utils.out("获取充电中获取温度和功率成功!", json);
                // The spinner is dismissed before the lifecycle check, so it is closed even when
                // the result is then thrown away.
                LoadUtils.dissmissWaitProgress();
                if (destroyUtil.isDestroy(ChargeSonFragmentTwo.this.getActivity())||!isAdded()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AllTimeInfo allTimeInfo = new Gson().fromJson(json, AllTimeInfo.class);
                            if (allTimeInfo.code == 0) {
                                List<AllTimeInfo.TimeTemperPower> timeTemperPowerList = allTimeInfo.data;
                                // A null or empty list leaves the three lists empty, and setData
                                // then fills them with one zero point each.
                                if (timeTemperPowerList!=null && timeTemperPowerList.size() > 0) {
                                    for (int i = 0; i < timeTemperPowerList.size(); i++) {
                                        timeList.add(timeTemperPowerList.get(i).time);
                                        Utils.out("timeTemperPower", timeList.get(i).toString());
                                        // Each history row gives one point at x equal to its
                                        // index, for example row 2 with temper "31.5" becomes
                                        // Entry(2, 31.5); a non-numeric value throws, and the
                                        // points added before it are kept.
                                        yVals1.add(new Entry(i,(Float.parseFloat(timeTemperPowerList.get(i).temper))));
                                        yVals2.add(new Entry(i,(Float.parseFloat(timeTemperPowerList.get(i).power))));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }finally {
                            // Runs in finally, so the chart is built and polling starts whether
                            // parsing succeeded, failed or the code was not 0.
                            initLineChart1();
                        }
                    }
                });
            }
        });
    }

    /**
     * isPause, despite its name, is true while the live poll may reschedule itself; it is set to
     * false when charging ends, when a stop is requested and in onPause. isChargeFinish turns
     * false once the finish screen has been started, so later replies do not open it again.
     */
    private boolean isPause = true;
    private boolean isChargeFinish = true;

    /**
     * 物联、联通：查询充电桩充电中实时数据
     */
    private void openPollingTwo() {
        // Sends busId, pileNo and gunNo; after the first successful reply the pile and gun values
        // are the ones show() copied from the server.
        final String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.querChargeOnline;
        Map<String, String> params = new HashMap<>();
        params.put("busId", billNo + "");
        params.put("pileNo", pileNo + "");
        params.put("gunNo", gunNo + "");
        OkHttpClientManager.getInstance().PostforHeader(url, App.getInstance().getToken() + "", params, new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
                if (destroyUtil.isDestroy(ChargeSonFragmentTwo.this.getActivity())||!isAdded()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure does not end the loop: a new poll is scheduled five
                        // seconds later while isPause is still true.
                        showToast("连接失败,请稍后再试!");
                        if (isPause) {
                            sonHandler.sendEmptyMessageDelayed(1, 5000);
                        }
                    }
                });

            }

            @Override
            public void onSuccess(final String json, long time) throws IOException {
                Utils.out("获取充电中的数据监控成功!", json);
                if (destroyUtil.isDestroy(ChargeSonFragmentTwo.this.getActivity())||!isAdded()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Utils.out("=4062340623isPause=",""+isPause);
                            // A reply that is not valid JSON throws and is caught below without
                            // scheduling another poll, so the loop stops until onResume restarts
                            // it.
                            chargingDataInfo = new Gson().fromJson(json, ChargingDataInfo.class);
                            if (chargingDataInfo.code == 0) {
                                // Only a code-0 reply updates the display and re-enables the stop
                                // button; it then schedules the next poll in five seconds.
                                show(chargingDataInfo);
                                tv_prompt.setVisibility(View.GONE);
                                mBtnStop.setEnabled(true);
                                if (isPause) {
                                    sonHandler.sendEmptyMessageDelayed(1, 5000);
                                }
                            } else if (chargingDataInfo.code == 40102) {//过期
                                // An expired login clears the stored user state and shows the
                                // login-expired dialog; no further poll is scheduled.
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else if (chargingDataInfo.code == 40633) {//离线
                                // An offline pile or a fault (next branch) keeps polling but
                                // disables the stop button and shows the status text, which the
                                // next code-0 reply hides again.
                                tv_prompt.setVisibility(View.VISIBLE);
                                tv_prompt.setText("离线");
                                mBtnStop.setEnabled(false);
                                if (isPause) {
                                    sonHandler.sendEmptyMessageDelayed(1, 5000);
                                }
                            } else if (chargingDataInfo.code == 40643) {//故障
                                tv_prompt.setVisibility(View.VISIBLE);
                                tv_prompt.setText("故障");
                                mBtnStop.setEnabled(false);
                                if (isPause) {
                                    sonHandler.sendEmptyMessageDelayed(1, 5000);
                                }
                            } else if (chargingDataInfo.code == 40623) {
                                Utils.out("=406234062340623=","40623");
                                isPause = false;
                                if (isChargeFinish) {
                                    Intent intent = new Intent(App.getInstance(), ChargeFinishActivity.class);
                                    intent.putExtra("busId", billNo);
                                    intent.putExtra("orderId", orderId);
                                    startActivity(intent);
                                    isChargeFinish = false;
                                }
                            } else if (chargingDataInfo.code == 40624) { //充电完成
                                isPause = false;
                                if (isChargeFinish) {
                                    Intent intent = new Intent(App.getInstance(), ChargeFinishActivity.class);
                                    intent.putExtra("busId", billNo);
                                    intent.putExtra("orderId", orderId);
                                    startActivity(intent);
                                    isChargeFinish = false;
                                }
                            } else if (chargingDataInfo.code == 40004) {

                                isPause = false;
                                if (isChargeFinish) {
                                    Intent intent = new Intent(App.getInstance(), ChargeFinishActivity.class);
                                    intent.putExtra("busId", billNo);
                                    intent.putExtra("orderId", orderId);
                                    startActivity(intent);
                                    isChargeFinish = false;
                                }

                            }else if (chargingDataInfo.code == 40704) {
                                // This branch also opens the finish screen once, then shows the
                                // reply's message through message 3 and posts IsCharing("0") on
                                // the EventBus; it schedules no further poll, so the loop ends
                                // here too.
                                if (isChargeFinish) {
                                    Intent intent = new Intent(App.getInstance(), ChargeFinishActivity.class);
                                    intent.putExtra("busId", billNo);
                                    intent.putExtra("orderId", orderId);
                                    startActivity(intent);
                                    isChargeFinish = false;
                                    sonHandler.sendEmptyMessageDelayed(3,0);
                                    EventBus.getDefault().post(new IsCharing("0"));
                                }
                            } else {
                                // Any other code is ignored and the poll repeats in five seconds.
                                if (isPause) {
                                    sonHandler.sendEmptyMessageDelayed(1, 5000);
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

    /**
     * 物联、联通：停止充电
     */
    private void stopChargeTwo() {
        // Requests the stop; it runs only after the confirm dialog, which has already disabled the
        // button and set isPause to false so the live poll does not reschedule itself meanwhile.
        final String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.stopCharge;
        Map<String, String> params = new HashMap<>();
        params.put("busId", billNo);
        OkHttpClientManager.getInstance().PostforHeader(url, App.getInstance().getToken() + "", params, new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
                if (destroyUtil.isDestroy(ChargeSonFragmentTwo.this.getActivity())||!isAdded()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("停止充电失败", "");
                        // A failed stop request gives control back to the user: the button is
                        // enabled again and live polling restarts at once.
                        showToast("连接失败,请稍后!");
                        mBtnStop.setEnabled(true);
                        isPause = true;
                        openPollingTwo();

                    }
                });

            }

            @Override
            public void onSuccess(final String json, long time) throws IOException {
                Utils.out("获取停止充电成功!", json);
                if (destroyUtil.isDestroy(ChargeSonFragmentTwo.this.getActivity())||!isAdded()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StopChargeInfo bean = new Gson().fromJson(json, StopChargeInfo.class);
                        if (bean.code == 0) {
                            // Acceptance of the command does not mean the pile has stopped, so
                            // confirmation is polled through isStopChargeTwo while the wait
                            // spinner stays up.
                            isStopChargeTwo();
                        } else if (bean.code == 500) {
                            // Code 500 only closes the spinner and shows a toast; the button and
                            // the polling flag are left as the confirm dialog set them.
                            showToast("服务异常!");
                            LoadUtils.dissmissWaitProgress();
                        }else if (bean.code == 99999) {
                            LoadUtils.dissmissWaitProgress();
                            // Code 99999 means the session was signed out elsewhere: user state is
                            // cleared and the reply's message is shown in an offline-notice
                            // dialog.
                            UserUtils.clearUserStatus();
                            DialogUtils.showDialog(getContext(), "下线通知", "" + bean.msg);
                        } else {
                            // Any other refusal shows the server message and returns to the
                            // charging state, as a network failure does.
                            showToast("" + bean.msg);
                            mBtnStop.setEnabled(true);
                            isPause = true;
                            openPollingTwo();
                            LoadUtils.dissmissWaitProgress();
                        }
                    }
                });
            }
        });
    }


    /**
     * 物联、联通：查询停止充电是否执行成功
     */
    private void isStopChargeTwo() {
        // Asks whether the stop has taken effect; each negative or failed answer reschedules
        // itself through message 2, which raises polling, until polling passes 15.
        final String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryIsStopeByBusId;
        Map<String, String> params = new HashMap<>();
        params.put("busId", billNo);
        params.put("pileNo", pileNo);
        params.put("gunNo", gunNo);
        OkHttpClientManager.getInstance().PostforHeader(url, App.getInstance().getToken() + "", params, new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
                if (destroyUtil.isDestroy(ChargeSonFragmentTwo.this.getActivity())||!isAdded()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // While polling is 15 or less another check is queued five seconds later;
                        // past that, the stop counts as failed and live polling resumes with the
                        // button enabled.
                        if (polling <= 15) {
                            sonHandler.sendEmptyMessageDelayed(2, 5000);
                        } else {
                            isPause = true;
                            openPollingTwo();
                            LoadUtils.dissmissWaitProgress();
                            showToast("停止充电失败,请重试!");
                            Utils.out("", "App查询停止充电失败!");
                            mBtnStop.setEnabled(true);

                        }
                    }
                });

            }

            @Override
            public void onSuccess(final String json, long time) throws IOException {
                Utils.out("App查询停止充电是否成功成功!", json);
                if (destroyUtil.isDestroy(ChargeSonFragmentTwo.this.getActivity())||!isAdded()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            IsStopChargeInfo isStopChargeInfo = new Gson().fromJson(json, IsStopChargeInfo.class);
                            // Code 0 confirms the stop: polling ends, the finish screen opens once
                            // with the order id from this reply rather than the one from the
                            // arguments, and other screens are told through IsCharing("0") that
                            // charging is over.
                            if (isStopChargeInfo.code == 0) {//成功
                                isPause = false;
                                if (isChargeFinish) {
                                    Intent intent = new Intent(App.getInstance(), ChargeFinishActivity.class);
                                    intent.putExtra("busId", billNo);
                                    intent.putExtra("orderId", "" + isStopChargeInfo.orderId);
                                    startActivity(intent);
                                    isChargeFinish = false;
                                    EventBus.getDefault().post(new IsCharing("0"));
                                }
                                mBtnStop.setEnabled(true);
                                LoadUtils.dissmissWaitProgress();

                            } else if (isStopChargeInfo.code == 500) {
                                if (polling <= 15) {
                                    sonHandler.sendEmptyMessageDelayed(2, 5000);
                                    Utils.out("App查询停止充电是否成功成功轮询的次数", "" + polling);
                                } else {
                                    isPause = true;
                                    openPollingTwo();
                                    LoadUtils.dissmissWaitProgress();
                                    showToast("停止充电失败,请重试!");
                                    mBtnStop.setEnabled(true);
                                }
                            } else if (isStopChargeInfo.code == 40908) {
                                if (polling <= 15) {
                                    sonHandler.sendEmptyMessageDelayed(2, 5000);
                                    Utils.out("App查询停止充电是否成功成功轮询的次数", "" + polling);
                                } else {
                                    isPause = true;
                                    openPollingTwo();
                                    LoadUtils.dissmissWaitProgress();
                                    showToast("" + isStopChargeInfo.msg);
                                    mBtnStop.setEnabled(true);
                                }
                            }else {
                                if (polling <= 15) {
                                    sonHandler.sendEmptyMessageDelayed(2, 5000);
                                    Utils.out("App查询停止充电是否成功成功轮询的次数", "" + polling);
                                } else {
                                    isPause = true;
                                    openPollingTwo();
                                    LoadUtils.dissmissWaitProgress();
                                    showToast("停止充电失败,请重试!");
                                    mBtnStop.setEnabled(true);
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

    /**
     * X-axis labels, one per chart point in order: the history times first, then one datelist
     * value per successful poll; StringAxisValueFormatter reads this same list.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Copies one code-0 live reply onto the screen. Everything sits in one try block, so a missing
     * field or a bad number stops the updates at that point, while the views already set keep
     * their new values.
     */
    private void show(ChargingDataInfo bean) {
        try {
            pileNo = bean.data.pileNo;
            gunNo = bean.data.gunNo;
            // Gun numbers "0" to "25" become the letters A to Z for display, for example "2" shows
            // as C; any other value is shown as the raw string.
            String gun = bean.data.gunNo;
            if (gun.equals("0")) {
                gun = "A";
            } else if (gun.equals("1")) {
                gun = "B";
            } else if (gun.equals("2")) {
                gun = "C";
            } else if (gun.equals("3")) {
                gun = "D";
            } else if (gun.equals("4")) {
                gun = "E";
            } else if (gun.equals("5")) {
                gun = "F";
            } else if (gun.equals("6")) {
                gun = "G";
            } else if (gun.equals("7")) {
                gun = "H";
            } else if (gun.equals("8")) {
                gun = "I";
            } else if (gun.equals("9")) {
                gun = "J";
            } else if (gun.equals("10")) {
                gun = "K";
            } else if (gun.equals("11")) {
                gun = "L";
            } else if (gun.equals("12")) {
                gun = "M";
            } else if (gun.equals("13")) {
                gun = "N";
            } else if (gun.equals("14")) {
                gun = "O";
            } else if (gun.equals("15")) {
                gun = "P";
            } else if (gun.equals("16")) {
                gun = "Q";
            } else if (gun.equals("17")) {
                gun = "R";
            } else if (gun.equals("18")) {
                gun = "S";
            } else if (gun.equals("19")) {
                gun = "T";
            } else if (gun.equals("20")) {
                gun = "U";
            } else if (gun.equals("21")) {
                gun = "V";
            } else if (gun.equals("22")) {
                gun = "W";
            } else if (gun.equals("23")) {
                gun = "X";
            } else if (gun.equals("24")) {
                gun = "Y";
            } else if (gun.equals("25")) {
                gun = "Z";
            }
            // Cost is in hundredths: "1234" becomes 12.34, and an empty string shows 0.00. The
            // pattern always keeps two decimals and allows a third.
            String cost = bean.data.cost.equals("") ? "0" : bean.data.cost;
            DecimalFormat format = new DecimalFormat("######0.00#");
            String s = format.format(Double.parseDouble(cost) / 100);
            tv_price.setText(s + "");
            tv_addr.setText(bean.data.stationadss);
            // A currentMode of "1" is labelled an AC gun with the slow icon; any other non-empty
            // value is labelled a DC gun with the fast icon, and an empty value leaves label and
            // icon as they were.
            String currentMode = bean.data.currentMode;
            if (!TextUtils.isEmpty(currentMode)) {
                if (currentMode.equals("1")) {
                    tv_type.setText(gun + "号交流枪");
                    iv_gun_type.setBackground(getActivity().getResources().getDrawable(R.mipmap.new_show));
                } else {
                    tv_type.setText("|" + gun + "号直流枪");
                    iv_gun_type.setBackground(getActivity().getResources().getDrawable(R.mipmap.new_fast));

                }
            }

            // The pile name shows the letter form of the gun, for example "name-C枪" when the gun
            // number is "2".
            tv_pileName.setText(bean.data.pileName + "-" + gun + "枪");

            // Modes "1" to "4" each set the mode label; other values leave it unchanged.
            if (!TextUtils.isEmpty(bean.data.chargeModeType)){
                if (bean.data.chargeModeType.equals("1")){
                    tv_month.setText("自动模式");
                }else if (bean.data.chargeModeType.equals("2")){
                    tv_month.setText("Cost");

                }else if (bean.data.chargeModeType.equals("3")){
                    tv_month.setText("时间模式");
                }else if (bean.data.chargeModeType.equals("4")){
                    tv_month.setText("电量模式");
                }
            }


            tv_time.setText(bean.data.chargingTime + "");
            // The raw power is divided by 1000 to give kW, and a missing value counts as 0.
            String powerinfo = bean.data.powerinfo == null ? "0" : bean.data.powerinfo;

            double powerDouble = Double.parseDouble(powerinfo) / 1000;
            // The scale is rounded up to a multiple of 50, for example 73 kW gives ceil(73 / 50) *
            // 50 = 100.
            if (powerDouble > 50) {
                double b = 50;
                maxPower = (Math.ceil(powerDouble / b)) * b;
            }
            tv_max_power.setText((int) maxPower + "");
            // The gauge spans 270 degrees; the needle is rotated by the change in angle since the
            // last reading. For example, going from 40 to 60 kW on a 100 scale moves it from 108
            // to 162 degrees, so it turns 54 degrees further. A reading of 0 leaves the needle and
            // arc where they were.
            if (powerDouble > 0) {
                double angle = 270 * powerDouble / maxPower;

                double oldAngle = 0;
                if (oldPowerDouble > 0) {
                    oldAngle = 270 * oldPowerDouble / maxPower;
                }
                float startAngle = iv_charge_amount1.getRotation();
                float toAngle = (float) (startAngle + angle - oldAngle);
                iv_charge_amount1.setRotation(toAngle);
                iv_charge_amount.setSweepAngle((float) angle);
                oldPowerDouble = powerDouble;
            }
            // Shows the kW value with three or four decimals, for example "73500" displays as
            // 73.500.
            DecimalFormat df = new DecimalFormat("######0.000#");
            String s1 = df.format(powerDouble);
            tv_amount.setText(s1 + "");
                //物联、联通：剩余时间 单位：分钟
            String s2 = bean.data.remainingtime == null ? "0" : bean.data.remainingtime;

            SimpleDateFormat formatter1 = new SimpleDateFormat("HH:mm:ss");
            formatter1.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            // The remaining time arrives in minutes and is turned into milliseconds so that a UTC
            // HH:mm:ss formatter can lay it out, for example 90 minutes becomes 5,400,000 ms and
            // shows as 01:30:00.
            String dd1= formatter1.format(Long.parseLong(s2) * 60 * 1000L);
            tv_time1.setText(dd1 + "");

            // SOC must be an integer string; it drives both the ring progress and the wave view,
            // and is also shown as text with a percent sign.
            String soc = bean.data.soc == null ? "0" : bean.data.soc;
            if (!TextUtils.isEmpty(soc)) {
                circleProgressBar.setProgress(Integer.parseInt(soc));
                circleProgressBar.setTagText("");
                circleProgressBar.setTagTextSize(35);
                circleProgressBar.setTagTextColor(getActivity().getResources().getColor(R.color.cdz));
                circleProgressBar.setOutsideColor(getActivity().getResources().getColor(R.color.white));
                circleProgressBar.setInsideColor(getActivity().getResources().getColor(R.color.cdz));
                tv_soc.setText(soc + "%");

                wv.setProgress(Integer.parseInt(soc));

            }
            // Voltage is divided by 1000 and shown with no decimals, for example "380000" shows as
            // 380; a missing or empty value counts as 0.
            String voltage = bean.data.voltage == null ? "0" : bean.data.voltage;
            if (voltage.equals("")) {
                voltage = "0";
            }
            double voltage1 = Double.parseDouble(voltage) / 1000;
            DecimalFormat df1 = new DecimalFormat("0");
            String s3 = df1.format(voltage1);
            tv_voltage.setText(s3 + "");

            // Current is divided by 1000 and shown with one or two decimals, for example "12500"
            // shows as 12.5.
            String ivoltage = bean.data.ivoltage == null ? "0" : bean.data.ivoltage;
            if (ivoltage.equals("")) {
                ivoltage = "0";
            }
            double ivoltage1 = Double.parseDouble(ivoltage) / 1000;
            DecimalFormat df2 = new DecimalFormat("######0.0#");
            String s5 = df2.format(ivoltage1);
            tv_electric_current.setText(s5 + "");

            /*时间list*/
            String timeTemperPower = bean.data.datelist == null ? "0" : bean.data.datelist;
            // One label is added per poll so that the label list stays in step with the chart
            // points added below.
            timeList.add(timeTemperPower);
             //温度
            LineData data = line_chart.getData();
            // The chart must already hold the two datasets made by setData; if it does not,
            // getData returns null, the code below throws, and the exception is caught at the end
            // of this method.
            String temper = bean.data.templist == null ? "0" : bean.data.templist;
            if (temper.equals("")) {
                temper = "0";
            }
            // New points go at x equal to the current entry count, so live points continue right
            // after the history points.
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(0);
            set.addEntry(new Entry(set.getEntryCount(), Float.parseFloat(temper)));
            set.setDrawValues(false);
            set.setDrawCircles(false);

            LineData data1 = line_chart.getData();
            // The charted power is worked out from voltage and current rather than taken from
            // powerinfo: 380 V times 12.5 A divided by 1000 gives 4.75.
            float voltage2 = Float.parseFloat(voltage) / 1000;
            float current = Float.parseFloat(ivoltage) / 1000;
            float power = voltage2 * current / 1000;
            LineDataSet set1 = (LineDataSet) data1.getDataSetByIndex(1);
            set1.addEntry(new Entry(set1.getEntryCount(), power));
            set1.setDrawValues(false);
            set1.setDrawCircles(false);

            ((LineData) line_chart.getData()).notifyDataChanged();
            line_chart.notifyDataSetChanged();

            // Scrolls so that the left edge sits seven units before the newest point.
            line_chart.moveViewToX(data1.getXMax() - 7f);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps a numeric x position to a label from the list it was given, which is the live timeList,
     * so labels added later are seen without rebuilding the formatter.
     */
    public class StringAxisValueFormatter implements IAxisValueFormatter{
        private List<String> xValues;

        public StringAxisValueFormatter(List<String> values){
            this.xValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The index wraps around the list size, for example x = 5 with three labels shows
            // label 2; the list must not be empty, which setData makes sure of by adding "0".
            return this.xValues.get((int) value % xValues.size());//返回改点对应的XLab值
        }

        @Override
        public int getDecimalDigits() {
            return 0;
        }
    }

    /**
     * The button is enabled only by code-0 polls, by failed stops and by the dialog's cancel, so
     * it cannot start a second stop while one is being confirmed.
     */
    @OnClick({R.id.btn_stop})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_stop:
                showStopDialog();
                break;
        }
    }


    private void showStopDialog() {
        // The button is disabled before the dialog appears, so repeated taps cannot open more than
        // one dialog.
        mBtnStop.setEnabled(false);
        DialogUtils utils = new DialogUtils();
        utils.showDialog(getActivity(), "正在充电", "您当前处于正在充电状态，确认是否停止充电！", "确定", "取消");
        utils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                LoadUtils.showWaitProgress(getActivity(), "正在停止充电,请稍后");
                // Confirming resets the retry budget for the confirmation checks and sets isPause
                // to false, so a poll already on its way does not schedule another.
                polling = 0;
                isPause = false;
                stopChargeTwo();
            }

            @Override
            public void onCancel() {
                mBtnStop.setEnabled(true);
            }
        });
    }

    /**
     * Configures the chart, then always calls openPollingTwo in finally, whatever happened before
     * it; this is the only place live polling starts on first load.
     */
    private void initLineChart1() {
        try {
            line_chart.setEnabled(false);
            line_chart.getDescription().setEnabled(false);
            line_chart.setTouchEnabled(false);
            line_chart.setDragDecelerationFrictionCoef(0.9f);
            line_chart.setDragEnabled(true);
            line_chart.setScaleEnabled(true);
            line_chart.setDrawGridBackground(false);
            line_chart.setHighlightPerDragEnabled(true);
            line_chart.setPinchZoom(true);
            line_chart.setBackgroundColor(Color.parseColor("#00000000"));


            // The data must be set before animateX and the axis setup, and before polling begins,
            // because show() appends to datasets 0 and 1 of this data.
            setData();

            line_chart.animateX(2500);

            Legend l = line_chart.getLegend();
            // The legend is hidden; the styling below only takes effect if it is shown again.
            l.setEnabled(false);

            l.setForm(Legend.LegendForm.LINE);
            l.setTextSize(11f);
            l.setTextColor(Color.WHITE);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);

            XAxis xAxis = line_chart.getXAxis();
            xAxis.setTextSize(11f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(Color.parseColor("#757575"));
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            // The formatter keeps a reference to timeList, so each label added by show() becomes
            // available to the axis.
            xAxis.setValueFormatter(new StringAxisValueFormatter(timeList));
            xAxis.setGranularity(1f);

            YAxis leftAxis = line_chart.getAxisLeft();
            leftAxis.setTextColor(Color.parseColor("#757575"));
            // The left axis is for the temperature line and is fixed from 0 to 80; the right axis
            // holds the power line, with only its minimum fixed at 0.
            leftAxis.setAxisMaximum(80f);
            leftAxis.setAxisMinimum(0f);
            leftAxis.setDrawGridLines(false);

            YAxis rightAxis = line_chart.getAxisRight();
            rightAxis.setTextColor(Color.parseColor("#757575"));
            rightAxis.setAxisMinimum(0f);
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawZeroLine(false);

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            openPollingTwo();
        }

    }

    /**
     * Builds the two chart datasets from the history lists: temperature on the left axis and power
     * on the right. Each empty list first gets a single zero point or a "0" label, so the chart
     * and the label formatter always have at least one element.
     */
    private void setData() {
        if (timeList.size() == 0) {
            timeList.add("0");
        }
        if (yVals1.size() == 0) {
            yVals1.add(new Entry(0, 0));
        }
        if (yVals2.size() == 0) {
            yVals2.add(new Entry(0, 0));
        }
        LineDataSet set1;
        // create a dataset and give it a type
        set1 = new LineDataSet(yVals1, "温度");
        // Dataset index 0 is temperature; show() looks it up by that index, so the order in the
        // LineData constructor below matters.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.isDrawValuesEnabled();
        set1.setColor(Color.parseColor("#FFD161"));
        set1.setCircleColor(Color.WHITE);
        set1.setLineWidth(2f);
        set1.setCircleRadius(3f);

        set1.setDrawValues(false);
        set1.setDrawCircles(false);

        set1.setFillAlpha(65);
        set1.setFillColor(Color.parseColor("#FFD161"));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);

        LineDataSet set2 = new LineDataSet(yVals2, "功率");
        // Dataset index 1 is power, drawn against the right axis.
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);

        set2.setColor(Color.parseColor("#FF9D9B"));
        set2.setCircleColor(Color.WHITE);
        set2.setLineWidth(2f);
        set2.setCircleRadius(3f);
        set2.setFillAlpha(65);

        set2.setDrawValues(false);
        set2.setDrawCircles(false);

        set2.setFillColor(Color.parseColor("#FF9D9B"));
        set2.setDrawCircleHole(false);
        set2.setHighLightColor(Color.rgb(244, 117, 117));
        // create a data object with the data sets
        LineData data = new LineData(set1, set2);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);
        // Replacing the chart data here is what gives show() a non-null getData().
        line_chart.setData(data);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Record which loops were pending at onPause, so onResume restarts only those.
     */
    private boolean resumePolling = false;
    private boolean resumeStopCheck = false;

    @Override
    public void onPause() {
        // isPause is saved as the poll's state before being cleared, so a session that has already
        // ended or is stopping is not polled again after resume.
        resumePolling = isPause;
        // A pending message 2 means a stop confirmation was waiting for its next check.
        resumeStopCheck = sonHandler.hasMessages(2);
        // Clearing the flag keeps a reply arriving while paused from queuing a new poll, and the
        // next line drops all delayed messages.
        isPause = false;
        sonHandler.removeCallbacksAndMessages(null);
        Utils.out("onPause", "" + isPause);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set to true on every resume, which allows polls started from here on to
        // reschedule themselves.
        isPause = true;
        Utils.out("onPause", "" + isPause);
        // A poll is run at once rather than after five seconds; any copy still queued is removed
        // first so only one loop runs.
        if (resumePolling) {
            resumePolling = false;
            sonHandler.removeMessages(1);
            sonHandler.sendEmptyMessage(1);
        }
        // The confirmation check restarts at once; it goes through message 2, so it also counts
        // toward the retry budget.
        if (resumeStopCheck) {
            resumeStopCheck = false;
            sonHandler.removeMessages(2);
            sonHandler.sendEmptyMessage(2);
        }
    }
}
