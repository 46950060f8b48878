/*
 * Shows one charging session for the gun, pile and bill passed in the fragment arguments, and runs
 * that session's network requests through a Handler. The first request queries history. Its
 * failure path builds the temperature/power chart from placeholder points and starts the realtime
 * poll, which queues itself again as message 1 every 5 s while isPause is true. Confirming the
 * stop dialog halts that poll, sets isStopping and sends the stop request; status checks then run
 * as message 2 with a retry counter. onPause drops every queued message, and onResume restarts
 * whichever loop the flags say was running.
 */
package com.example.nzkjcdz.ui.scan.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.scan.bean.ChargingDataInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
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
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

public class ChargeSonFragment extends BaseFragment {


    @BindView(R.id.btn_stop)
    Button mBtnStop;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_voltage)
    TextView tv_voltage;
    @BindView(R.id.tv_electric_current)
    TextView tv_electric_current;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.lineChart)
    LineChartView lineChart;
    @BindView(R.id.iv_charge_amount)
    MultipleImageView iv_charge_amount;
    @BindView(R.id.iv_charge_amount1)
    ImageView iv_charge_amount1;
    @BindView(R.id.iv_time)
    MultipleImageView iv_time;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_max_time)
    TextView tv_max_time;
    @BindView(R.id.iv_time1)
    ImageView iv_time1;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.iv_soc)
    MultipleImageView iv_soc;
    @BindView(R.id.tv_soc)
    TextView tv_soc;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    @BindView(R.id.line_chart)
    LineChart line_chart;
    @BindView(R.id.iv_soc1)
    ImageView iv_soc1;
    @BindView(R.id.tv_max_power)
    TextView tv_max_power;

    /**
     * The pile, gun and bill identifiers are read once in initData and put into every request
     * body, under a different key spelling for each endpoint.
     */
    String pileNo;
    String gunNo;
    String billNo;
    /**
     * Read only by the case-3 toast, so it must be set before a message 3 is sent.
     */
    public ChargingDataInfo chargingDataInfo;

    private double timeDouble;
    private boolean isRemainingTime = true;
    private double oldPowerDouble = 0.0;
    private double oldSocDouble = 0.0;
    private double oldTimeDouble = 0.0;
    private double maxPower = 50.0;
    /**
     * Holds the x-axis labels; the axis formatter keeps this same list object, so labels added
     * here later show on the axis without rebuilding the formatter.
     */
    private ArrayList<String> timeList = new ArrayList<>();
    private boolean isChargeFinish = true;

    /**
     * Counts handled message-2 stop checks; it is reset to 0 on stop confirmation and compared
     * with 15 when a check fails.
     */
    private int polling = 0;
    // True from stop confirmation until the stop request or its checks fail.
    private boolean isStopping = false;
    /**
     * The no-argument Handler runs on the looper of the thread that builds the fragment. Message 1
     * re-runs the realtime poll, message 2 increments the check counter before each stop-status
     * query, and message 3 shows chargingDataInfo.msg.
     */
    private Handler sonHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //轮询接口
                    openPolling();
                    break;
                case 2:
                    // The increment comes before the request, so the failure handler sees a count
                    // that already includes this attempt.
                    polling = polling + 1;
                    //查询是否已停止充电
                    isStopCharge();
                    break;
                case 3:
                    //显示toast
                    Toast.makeText(getContext(), "" + chargingDataInfo.msg, Toast.LENGTH_SHORT).show();

                    break;

            }
        }
    };

    @Override
    protected void initData() {
        // The arguments Bundle must be present, because getString is called on it without a check;
        // a missing key leaves the field null.
        Bundle bundle = getArguments();
        gunNo = bundle.getString("gunNo");
        billNo = bundle.getString("billNo");
        pileNo = bundle.getString("pileNo");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_son_charge;
    }

    @Override
    protected void getNetworkRequest() {
        // Starts the request chain; the realtime poll begins only after the history query's
        // failure path has run.
        queryAllTimeDataByMemberNo();
    }


    //查询图表历史数据
    private void queryAllTimeDataByMemberNo() {
        JsonObject obj = new JsonObject();
        obj.addProperty("token", App.getInstance().getToken());
        obj.addProperty("busid", billNo);

        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.queryAllTimeDataByMemberNo)
                .setContentJson(obj.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("获取温度功率失败","");
                        // The chart is built and polling started here, so a failed history query
                        // still shows an empty chart and live data.
                        try {
                            initLineChart1();
                            openPolling();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("获取温度功率成功", response);

                    }

                }).star(httpSocket);
    }

    //轮询接口-充电实时数据
    private boolean isPause = true;

    private void openPolling() {
        JsonObject obj = new JsonObject();
        obj.addProperty("token", App.getInstance().getToken());
        obj.addProperty("gunno", gunNo);
        obj.addProperty("pileno", pileNo);
        obj.addProperty("busid", billNo);

        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.querChargeOnline)
                .setContentJson(obj.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("实时数据失败", "");

                        //再次轮询
                        if (isPause)
                            sonHandler.sendEmptyMessageDelayed(1, 1000 * 5);


                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("实时数据成功", response);

                    }

                }).star(httpSocket);
    }


    @OnClick(R.id.btn_stop)
    @Override
    public void onClick(View v) {
        // Only the stop button is bound to this method, so other view ids fall through with no
        // action.
        if (v.getId() == R.id.btn_stop) {
            //停止充电
            showStopDialog();


        }
    }

    //停止充电对话框
    private void showStopDialog() {
        // Disabling the button before the dialog opens blocks a second dialog. Cancel, stopCharge
        // failure and the give-up branch of isStopCharge re-enable it.
        mBtnStop.setEnabled(false);

        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showDialog(getActivity(), "正在充电", "您当前处于正在充电状态，确认是否停止充电！", "确定", "取消");
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {

            @Override
            public void onSave() {
                LoadUtils.showWaitProgress(getActivity(), "正在停止充电,请稍后");

                // The counter is reset before the stop starts, so each stop gets its own fresh
                // budget of status checks.
                polling = 0;
                // isPause is cleared before the request, so a poll failure arriving later does not
                // queue message 1 again while the stop is pending.
                isPause = false;
                isStopping = true;

                stopCharge();
            }

            @Override
            public void onCancel() {
                mBtnStop.setEnabled(true);

            }
        });
    }

    //停止充电
    private void stopCharge() {
        JsonObject obj = new JsonObject();
        obj.addProperty("token", App.getInstance().getToken());
        obj.addProperty("gunNo", gunNo);
        obj.addProperty("pointNum", pileNo);
        obj.addProperty("billNo", billNo);
        // busType is a fixed string sent with every stop request from this screen.
        obj.addProperty("busType", "APPChongDian");

        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.stopChargeVersionTwo)
                .setContentJson(obj.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();

                        Utils.out("停止充电失败", "");
                        showToast("连接失败,请稍后!");
                        mBtnStop.setEnabled(true);

                        // These lines undo what onSave set: the stop flag is cleared, polling is
                        // allowed again and the poll restarts at once.
                        isStopping = false;
                        isPause = true;
                        openPolling();
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("停止充电成功", response);

                    }

                }).star(httpSocket);
    }

    //判断是否停止充电
    private void isStopCharge() {

        JsonObject obj = new JsonObject();
        obj.addProperty("token", App.getInstance().getToken());
        obj.addProperty("gunNo", gunNo);
        obj.addProperty("pileNo", pileNo);
        obj.addProperty("busId", billNo);

        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.queryIsStopeByBusId)
                .setContentJson(obj.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("判断是否停止充电失败", "");

                        //每5秒重试，超过15次后放弃
                        if (polling <= 15) {
                            sonHandler.sendEmptyMessageDelayed(2, 1000 * 5);
                        } else {
                            //重启轮询
                            isStopping = false;
                            isPause = true;
                            openPolling();

                            LoadUtils.dissmissWaitProgress();
                            showToast("连接失败,请重试!");
                            mBtnStop.setEnabled(true);

                        }

                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("判断是否停止充电成功", response);
                    }

                }).star(httpSocket);
    }

    //初始化温度功率图表
    private void initLineChart1() {

        try {
            // Touch is also disabled a few lines down, so the drag, scale and pinch settings that
            // follow have no effect while it stays off.
            line_chart.setEnabled(false);

            //不显示数据统计
            line_chart.getDescription().setEnabled(false);
            line_chart.setTouchEnabled(false);
            line_chart.setDragDecelerationFrictionCoef(0.9f);
            line_chart.setDragEnabled(true);
            line_chart.setScaleEnabled(true);
            line_chart.setDrawGridBackground(false);
            line_chart.setHighlightPerDragEnabled(true);
            line_chart.setPinchZoom(true);
            line_chart.setBackgroundColor(Color.parseColor("#00000000"));

            // The data is set before animateX, so the animation has points to reveal over 2500 ms.
            setData();

            line_chart.animateX(2500);

            Legend l = line_chart.getLegend();
            //不显示标识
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
            // Granularity 1 keeps ticks on whole numbers, so each label maps to one index in
            // timeList.
            xAxis.setValueFormatter(new StringAxisValueFormatter(timeList));
            xAxis.setGranularity(1f);

            YAxis leftAxis = line_chart.getAxisLeft();
            leftAxis.setTextColor(Color.parseColor("#757575"));
            // The left axis, used by the temperature set, is fixed at 0–80. The right axis, used
            // by power, has only its minimum fixed at 0 and takes its maximum from the data.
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
        } finally {
            // Placing this in finally starts the realtime poll even when building the chart
            // throws.
            openPolling();
        }


    }

    //设置数据
    private void setData() {

        // A placeholder label keeps timeList non-empty, which the axis formatter needs because it
        // takes a modulo by the list size.
        if (timeList.size() == 0) {
            timeList.add("0");
        }


        // Each empty series gets a single (0,0) point so the dataset built below always has an
        // entry.
        if (yVals1.size() == 0) {
            yVals1.add(new Entry(0, 0));

        }

        if (yVals2.size() == 0) {
            yVals2.add(new Entry(0, 0));

        }


        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yVals1, "温度");
        // This set is labelled as temperature, drawn in blue against the left axis. The power set
        // below is drawn in green against the right axis, and neither set draws values or circles.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.isDrawValuesEnabled();
        set1.setColor(Color.parseColor("#4599F2"));
        set1.setCircleColor(Color.WHITE);
        set1.setLineWidth(2f);
        set1.setCircleRadius(3f);
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setFillAlpha(65);
        set1.setFillColor(Color.parseColor("#4599F2"));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);

        LineDataSet set2;

        set2 = new LineDataSet(yVals2, "功率");
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set2.setColor(Color.parseColor("#33DE3D"));
        set2.setCircleColor(Color.WHITE);
        set2.setLineWidth(2f);
        set2.setCircleRadius(3f);
        set2.setFillAlpha(65);
        set2.setDrawValues(false);
        set2.setDrawCircles(false);
        set2.setFillColor(Color.parseColor("#33DE3D"));
        set2.setDrawCircleHole(false);
        set2.setHighLightColor(Color.rgb(244, 117, 117));

        // create a data object with the data sets
        LineData data = new LineData(set1, set2);
        data.setValueTextColor(Color.WHITE);

        data.setValueTextSize(9f);

        // set data
        line_chart.setData(data);
    }

    //横轴文字格式化
    public class StringAxisValueFormatter implements IAxisValueFormatter {

        private List<String> xValues;

        public StringAxisValueFormatter(List<String> values) {
            this.xValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The float is cast to int before the modulo, so the index wraps onto the list: for
            // example, value 5.7 with 3 labels gives 5 % 3 = 2, which is the third label.
            int curPosition = (int) value % xValues.size();
            return xValues.get(curPosition);
        }

        @Override
        public int getDecimalDigits() {
            return 0;
        }


    }

    /**
     * Both series hold chart entries for the two datasets; setData gives each a (0,0) point if it
     * is empty.
     */
    ArrayList<Entry> yVals1 = new ArrayList<>();
    ArrayList<Entry> yVals2 = new ArrayList<>();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {

        // The flag is cleared first, so a poll request still in flight does not queue itself
        // again. Removing with a null token then drops every queued message of all three kinds.
        isPause = false;
        sonHandler.removeCallbacksAndMessages(null);

        Utils.out("onPause", "" + isPause);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a stop is pending, resumes the stop check and leaves polling halted. Otherwise
        // restarts polling only if onPause had halted it, and the flag is then set true either way.
        if (isStopping) {
            // Checking for a queued message 2 avoids starting a second, parallel chain of stop
            // checks.
            if (!sonHandler.hasMessages(2)) {
                sonHandler.sendEmptyMessage(2);
            }
        } else {
            if (!isPause) {
                //重启轮询
                openPolling();
            }
            isPause = true;
        }
        Utils.out("onPause", "" + isPause);

    }
}
