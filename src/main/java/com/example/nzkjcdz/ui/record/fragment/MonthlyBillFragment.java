/*
 * Shows one month's charging bill: it requests that month's report, parses the JSON reply and
 * fills text totals, two pie charts, a daily bar chart and a per-station list. The month comes
 * from the hosting Activity's "month" extra, or from the date picker once the user has used it.
 * getDatastTwo writes the years and yues fields when it sends the request, and resultSucess reads
 * them back to label station rows. The result handler fills doubleList, reportsesList and
 * stationConsumeList before the chart builders read them. The EventBus registration made in
 * initData is released in onDestroyView.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.record.adapter.MonthlyBillAdapter;
import com.example.nzkjcdz.ui.record.bean.MonthlyBillInfo;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.utils.DateUtils;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.ScrollListView;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 每月账单
 */

public class  MonthlyBillFragment extends BaseFragment implements BaseView {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.sl_consumption_details)
    ScrollListView listView;
    @BindView(R.id.tv_total_consumption)
    TextView tv_total_consumption;
    @BindView(R.id.tv_sumPowerBalance)
    TextView tv_sumPowerBalance;
    @BindView(R.id.tv_sumParkingBalance)
    TextView tv_sumParkingBalance;
    @BindView(R.id.tv_sumServiceBalance)
    TextView tv_sumServiceBalance;
    @BindView(R.id.tv_yyf)
    TextView tv_yyf;
    @BindView(R.id.tv_zyf)
    TextView tv_zyf;
    @BindView(R.id.columnView)
    BarChart mBarChart;//柱形图
    @BindView(R.id.pieChar)
    PieChartView pieChar;
    @BindView(R.id.map_pieChart)
    PieChart mPieChart;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_xftj)
    TextView tv_xftj;//消费统计
    @BindView(R.id.ll_itemshow)
    LinearLayout ll_itemshow;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.ll_totalshow)
    LinearLayout ll_totalshow;
    @BindView(R.id.empty)
    LinearLayout mViewEmpty;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;

    private MonthlyBillAdapter adapter;
    /**
     * Raw "month" extra; characters 0–3 are read as the year and characters 5–6 as the month.
     */
    private String month;
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);
    private PieChartData pieChardata;
    /**
     * "0" means the month comes from the intent extra; "1" means it comes from date_year and
     * date_yue. The date picker sets it to "1" and nothing resets it.
     */
    private String datetab = "0";
    private int date_year;
    private int date_yue;
    private String year;
    private String yue;
    /**
     * Five category amounts, each divided by 100, in the fixed order charging, parking, service,
     * appointment, occupancy. Index i pairs with colorData[i] in both pie charts.
     */
    private ArrayList<Double> doubleList = new ArrayList<>();
    /**
     * Day labels for the bar chart's x axis, parallel to stationConsumeList. The x-axis formatter
     * holds this same list object, so refilling it in place updates the labels.
     */
    private ArrayList<String> reportsesList = new ArrayList<>();
    /**
     * One bar height per entry in dateReports: the day's sumBalance divided by 100 and truncated
     * to an int.
     */
    private ArrayList<Integer> stationConsumeList = new ArrayList<>();
    //颜色数据
    private int[] colorData = {
            Color.parseColor("#FFFF9D9B"),
            Color.parseColor("#FFFFD161"),
            Color.parseColor("#FF4FD59F"),
            Color.parseColor("#FF45DAF7"),
            Color.parseColor("#FFEE0000")
    };
    /**
     * Slice list for the hellocharts pie. setPieChartData rebuilds it and initPieChart hands it to
     * the chart.
     */
    List<SliceValue> values = new ArrayList<>();
    //初始化日历对象
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_monthly_bill;
    }

    @Override
    protected void initData() {
        // Needed so onBackScanEvent receives events; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        titleBar.setTitle("每月账单");
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);
        // The extra must be present and at least seven characters long, or the substring calls
        // below throw.
        month = getActivity().getIntent().getStringExtra("month");

        adapter = new MonthlyBillAdapter(getActivity());
        listView.setAdapter(adapter);

        year = month.substring(0, 4);
        yue = month.substring(5, 7);
        // Sets only the initial header text; the date picker later rewrites it with an unpadded
        // month.
        tv_time.setText(year + "年" + yue + "月");

        // Taps on the date row reach onClick, which opens the picker.
        ll_date.setOnClickListener(this);
    }

    @Override
    protected void getNetworkRequest() {
        getDatastTwo();
    }

    private void getDatastTwo() {
        // Picks the month source. Picker values are unpadded (month 3 stays "3"), which
        // Integer.parseInt accepts the same as "03".
        if (datetab.equals("1")) {
            years = date_year + "";
            yues = date_yue + "";
        } else {
            years = month.substring(0, 4);
            yues = month.substring(5, 7);
        }
        // queryMonth is whatever DateUtils.getLastDayOfMonth returns for this year and month, with
        // " 00:00:00" appended.
        String day = DateUtils.getLastDayOfMonth(Integer.parseInt(years), Integer.parseInt(yues)) + " 00:00:00";
        Utils.out("日期", day);

        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryMonthReportTwo;
        Map<String, Object> params = new HashMap<>();
        params.put("queryMonth", day);
        // The trailing 1 is the request type that resultSucess and resultFailure check before
        // acting. The true flag and the token are passed through to the presenter.
        basePresenter.postRequesttoHead(getActivity(), url, true, params, App.getInstance().getToken() + "", 1);


    }

    /**
     * Written on every request and read in resultSucess. They hold whichever month was requested
     * most recently.
     */
    String years, yues;

    private void setPieChartData() {
        values.clear();
        // Set when any category is above zero. An empty list leaves it false.
        boolean aDouble = false;
        for (int i = 0; i < doubleList.size(); i++) {
            if (doubleList.get(i) > 0) {
                aDouble = true;
            }
        }
        Utils.out("aDouble", aDouble + "");
        // When no category has a positive amount, one grey slice of weight 100 with an empty label
        // fills the whole ring.
        if (!aDouble) {
            SliceValue sliceValue = new SliceValue(100, Color.parseColor("#DFDFDF"));
            sliceValue.setLabel("");
            values.add(sliceValue);
        } else {
            // Sum of all categories, used as the denominator for every percentage label.
            double soldSum = 0;//总销售额
            for (int i = 0; i < doubleList.size(); i++) {
                soldSum += doubleList.get(i);
            }
            for (int i = 0; i < doubleList.size(); i++) {
                double i1 = doubleList.get(i);
                // colorData has five colours, so this indexing holds only while doubleList has at
                // most five entries.
                SliceValue sliceValue = new SliceValue((float) i1, colorData[i]);
                // A zero-weight slice gets a blank label, so no "0.0%" text is drawn.
                if (sliceValue.getValue() == 0F) {
                    sliceValue.setLabel(" ");
                } else {//所占比例
                    // Example: amounts 30, 10, 10, 0, 0 give soldSum 50, so the first slice is
                    // 30/50*100 = 60, labelled "60.0%".
                    double proportion = (sliceValue.getValue() / soldSum) * 100;
                    String format1 = new DecimalFormat("######0.0").format(proportion);
                    sliceValue.setLabel(format1 + "%");
                }
                values.add(sliceValue);
            }
        }
    }

    /**
     * 饼图
     */
    private void initPieChart() {
        // A fresh PieChartData is built on each call, so every refresh replaces the earlier slices
        // entirely.
        pieChardata = new PieChartData();
        pieChardata.setHasLabels(true);
        pieChardata.setHasLabelsOnlyForSelected(false);
        pieChardata.setHasLabelsOutside(false);
        pieChardata.setHasCenterCircle(true);
        //中心圆的颜色
        pieChardata.setCenterCircleColor(Color.WHITE);
        pieChardata.setCenterCircleScale(0.5f);
        pieChardata.setValueLabelBackgroundEnabled(false);
        //扇形间距
        pieChardata.setSlicesSpacing(0);
        pieChardata.setHasCenterCircle(true);
        pieChardata.setValues(values);
        pieChar.setPieChartData(pieChardata);

        // All three switches turn off touch handling, so the chart is display-only.
        pieChar.setChartRotationEnabled(false);//是否可以点击旋转
        pieChar.setValueSelectionEnabled(false);//是否可以点击需要设置setInteractive
        pieChar.setValueTouchEnabled(false);//是否可以点击需要设置setInteractive
        pieChar.setAlpha(1.0f);
        pieChar.setCircleFillRatio(1.0f);

    }

    @Override
    public void onClick(View view) {
        // Besides the date row, the back arrow registered through titleBar also arrives here and
        // closes the Activity.
        switch (view.getId()) {
            case R.id.iv_back://返回
                getActivity().finish();
                break;
            case R.id.ll_date:
                // The 3 is passed straight through as the dialog's theme argument.
                showDatePickerDialog(getActivity(), 3, tv_time, calendar);
                break;
        }
    }

    /**
     * The dialog opens at the date in the given calendar. The field passed in holds the time of
     * construction and this code never updates it.
     */
    public void showDatePickerDialog(Activity a, int th, final TextView tv, Calendar calendar) {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so 1 is added for display and for the request.
                tv.setText(year + "年" + (monthOfYear + 1) + "月");
                // From now on getDatastTwo ignores the intent extra and uses the picked year and
                // month.
                datetab = "1";
                date_year = year;
                date_yue = (monthOfYear + 1);

                // Fetches again immediately; the day of month the user picks is ignored.
                getDatastTwo();

            }
        };
        // Calendar.MONTH is also zero-based, which matches what the dialog constructor expects.
        DatePickerDialog dialog = new DatePickerDialog(a, th, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }


    private void initPieChart1() {
        // With percent mode on, the chart converts entry values to shares of their total.
        // PercentFormatter in setDataPie then appends the % sign.
        mPieChart.setUsePercentValues(true);//设置value是否用显示百分比,默认为false
        mPieChart.getDescription().setEnabled(false);//设置描述
        mPieChart.setExtraOffsets(5, 10, 5, 5);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);//设置阻尼系数,范围在[0,1]之间,越小饼状图转动越困难

        //设置中间文件
        mPieChart.setDrawHoleEnabled(true);//是否绘制饼状图中间的圆
        mPieChart.setHoleColor(Color.WHITE);//饼状图中间的圆的绘制颜色
        mPieChart.setTransparentCircleColor(Color.WHITE);//设置圆环的颜色
        mPieChart.setTransparentCircleAlpha(110);//设置圆环的透明度[0,255]
        mPieChart.setHoleRadius(50f);//饼状图中间的圆的半径大小
        mPieChart.setTransparentCircleRadius(0f);//设置圆环的半径值
        mPieChart.setDrawCenterText(true);//是否绘制中间的文字

        mPieChart.setRotationAngle(0);//设置第一块饼状图的开始位置
        mPieChart.setRotationEnabled(false);//设置饼状图不可旋转
        mPieChart.setHighlightPerTapEnabled(true);//点击时高亮显示
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // Stops at the first positive amount. The result chooses between real entries and a
        // placeholder.
        boolean aDouble = false;
        for (int i = 0; i < doubleList.size(); i++) {
            if (doubleList.get(i) > 0) {
                aDouble = true;
                break;
            }
        }
        if (aDouble) {
            for (int i = 0; i < doubleList.size(); i++) {
                Double aDouble1 = doubleList.get(i);
                // Each entry's label is empty, so the only text on the slices is the percentage.
                entries.add(new PieEntry((float) aDouble1.floatValue(), ""));
            }
        } else {
            // One full-circle placeholder, matched by the grey colour and hidden values in
            // setDataPie.
            entries.add(new PieEntry(100, ""));
        }

        // The data must be set before animateY and invalidate below, since those act on the
        // chart's current data.
        setDataPie(entries);

        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);//绘制动画
        mPieChart.getLegend().setEnabled(false);//不显示比例图

        mPieChart.setEntryLabelColor(Color.WHITE);//设置绘制Entry的标签文字的颜色
        mPieChart.setEntryLabelTextSize(12f);//设置Entry标签文字的大小

        mPieChart.invalidate();//刷新绘制
        mPieChart.notifyDataSetChanged();

    }

    /**
     * Wraps the entries in a styled data set. It repeats the positive-amount test so colours and
     * value text match the entries initPieChart1 chose.
     */
    private void setDataPie(ArrayList<PieEntry> entries) {
        List<Integer> list = new ArrayList<>();

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);//相邻区块之间的间距
        dataSet.setSelectionShift(5f);//选中区块时, 放大的半径
        boolean aDouble = false;
        for (int i = 0; i < doubleList.size(); i++) {
            if (doubleList.get(i) > 0) {
                aDouble = true;
                break;
            }
        }
        // Real data uses the five category colours in doubleList order. The placeholder gets a
        // single grey.
        if (aDouble) {
            for (int color : colorData) {
                list.add(color);
            }
        } else {
            list.add(Color.parseColor("#DFDFDF"));
        }
        dataSet.setColors(list);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        if (aDouble) {
            // Value text appears only for real data, so the grey placeholder shows no "100%".
            data.setDrawValues(true);
        } else {
            data.setDrawValues(false);
        }

        data.setValueTextColor(Color.WHITE);
        mPieChart.setData(data);

        // Passing null clears any slice left highlighted by an earlier tap.
        mPieChart.highlightValues(null);

        mBarChart.notifyDataSetChanged();
        //更新绘制
    }

    /**
     * 柱形图
     */
    private void initColumnView() {
        //设置整个图是否需要阴影
        mBarChart.setDrawBarShadow(false);
        //设置值是否在顶上
        mBarChart.setDrawValueAboveBar(true);
        //设置说明-就是下面的文字
        mBarChart.getDescription().setEnabled(false);
        //设置 条目头部出现的数据条数，如果数据多的话。设置了，这个也没用，照常出现
        mBarChart.setMaxVisibleValueCount(60);
        //禁止
        mBarChart.setPinchZoom(false);
//设置图周围的布局（默认不显示）
        mBarChart.setDrawGridBackground(false);
        //x轴显示日期标签
        StringAxisValueFormatter formatter = new StringAxisValueFormatter(reportsesList);
        //设置x 轴样式
        XAxis xAxis = mBarChart.getXAxis();
        //放在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //移除网格线
        xAxis.setDrawGridLines(false);
        //设置左下角起始坐标
        xAxis.setAxisMinimum(0f);//设置x轴的最小值
        // The formatter looks up the day label for each x position in reportsesList.
        xAxis.setValueFormatter(formatter);//设置x轴标签按照指定的值显示
        // A granularity of 1 keeps labels on whole x values, so each bar at x = i gets exactly one
        // day label.
        xAxis.setGranularity(1);//设置x轴上数值变化的最小间隔,本次设置即为: 每个1个分割采用一个x标签x轴缩放倍数

        //设置左侧y轴
        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);//设置y轴标签的个数
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//将y轴的标签显示在柱状图的外部
        // Leaves 15% headroom above the tallest bar.
        leftAxis.setSpaceTop(15f);//设置最顶部柱形与最大值的间距为最大值的15%
        leftAxis.setAxisMinimum(0f);//设置y坐标系的最小值
        //隐藏legend
        Legend legend = mBarChart.getLegend();
        legend.setEnabled(false);

        //通过数据添加到图表上
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();

        // The bar's x is its list index, which lines up with the same index in reportsesList.
        for (int i = 0; i < stationConsumeList.size(); i++) {
            values.add(new BarEntry(i, stationConsumeList.get(i)));
        }
        // Both axes and the formatter are set up before the data is attached, and the animation
        // and redraw come after.
        setData(values);//构造一个柱状图的数据集并将其传递给图表完成最后的绘制工作

        //隐藏右侧y轴
        YAxis rightAxis = mBarChart.getAxisRight();
        // Only the left axis carries values.
        rightAxis.setEnabled(false);
//进行 2000 毫秒的 Y 轴方向动画。
        mBarChart.animateY(2000);

        //刷新数据
        mBarChart.invalidate();
        //通知图表数据集改变
        mBarChart.notifyDataSetChanged();

    }


    /**
     * Builds a single-colour data set from the entries. Values and highlighting are off, so only
     * bar heights are shown.
     */
    private void setData(ArrayList<BarEntry> values) {
        //一个BackEntry对象代表一个柱状图的数据项
        //通过这些数据项构建一个BarDataSet对象,一个BarDataSet代表一个数据集合
        BarDataSet barDataSet = new BarDataSet(values, "");
        //设置柱状图的颜色
        barDataSet.setColors(new int[]{Color.parseColor("#FF4FD49F")
        });
        //创建一个柱状图数据集合,通过BarDataSet对象构建.这里重载可以传入一个BarDataSet就可以进行绘制
        //也可以传入一个集合,但是对应的BackDataSet的value轴对应的起点要一致才能正常的显示
        List<IBarDataSet> dis = new ArrayList<IBarDataSet>();
        dis.add(barDataSet);
        // One data set is used, so no group spacing or x offsets are needed.
        BarData data = new BarData(dis);
        //设置柱状图上面显示的文字的大小
        data.setValueTextSize(10f);
        //设置柱状图的宽度
        data.setBarWidth(0.8f);
        //设置柱状图数字显示
        data.setDrawValues(false);
        //设置点击该柱状图不显示高亮
        data.setHighlightEnabled(false);
        //将数据写入到图表当中
        mBarChart.setData(data);
    }

    /**
     * Network callbacks may arrive off the main thread. All view work is therefore posted to the
     * UI thread.
     */
    @Override
    public void resultSucess(final int type, final String json) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Type 1 is the monthly report request made in getDatastTwo.
                if (type == 1) {
                    if (!TextUtils.isEmpty(json)) {

                        try {
                            if (json != null) {

                                Gson gson = new Gson();
                                MonthlyBillInfo monthlyBillInfo = gson.fromJson(json, MonthlyBillInfo.class);
                                // Code 0 is success. The branches below handle codes 2 and 99999
                                // and show the empty layout for any other code.
                                if (monthlyBillInfo.code == 0) {

                                    // With no daily reports, only the hint text views change
                                    // visibility. Charts, totals and the list keep their earlier
                                    // content.
                                    if (monthlyBillInfo.data.dateReports.size() == 0) {
                                        tv_show.setVisibility(View.VISIBLE);
                                        tv_xftj.setVisibility(View.VISIBLE);
                                        ll_itemshow.setVisibility(View.GONE);
                                    } else {
                                        tv_show.setVisibility(View.GONE);
                                        tv_xftj.setVisibility(View.GONE);
                                        ll_itemshow.setVisibility(View.VISIBLE);
                                        // Cleared before refilling so repeated responses don't
                                        // append to earlier categories.
                                        doubleList.clear();
                                        //消费总计分类统计数据
                                        ArrayList<MonthlyBillInfo.DateReports> dateReports = monthlyBillInfo.data.dateReports;

                                        ArrayList<MonthlyBillInfo.StationConsumeReports> stationConsumeReports = monthlyBillInfo.data.stationConsumeReports;
                                        // Amounts arrive as strings and are divided by 100.
                                        // Example: "12345" becomes 123.45. A null field counts as
                                        // 0.
                                        double aDoubleconsumeAmount = Double.parseDouble(monthlyBillInfo.data.sumBalance == null ? "0" : monthlyBillInfo.data.sumBalance) / 100;
                                        double sumPowerBalance = Double.parseDouble(monthlyBillInfo.data.sumPowerBalance == null ? "0" : monthlyBillInfo.data.sumPowerBalance) / 100;//充电费用
                                        double sumParkingBalance = Double.parseDouble(monthlyBillInfo.data.sumParkingBalance == null ? "0" : monthlyBillInfo.data.sumParkingBalance) / 100;//停车费
                                        double sumServiceBalance = Double.parseDouble(monthlyBillInfo.data.sumServiceBalance == null ? "0" : monthlyBillInfo.data.sumServiceBalance) / 100;//服务费
                                        double aDoubleappointAmount = Double.parseDouble(monthlyBillInfo.data.sumAppointBalance == null ? "0" : monthlyBillInfo.data.sumAppointBalance) / 100;//预约费用
                                        // sumOverTime is turned into a string and parsed, with no
                                        // null substitute like the fields above.
                                        double aDoubleoverTime = Double.parseDouble(String.valueOf(monthlyBillInfo.data.sumOverTime)) / 100;//占用费

                                        // This order must match colorData and the category text
                                        // views, since the pie charts colour by index.
                                        doubleList.add(sumPowerBalance);//充电费
                                        doubleList.add(sumParkingBalance);//停车费
                                        doubleList.add(sumServiceBalance);//服务费
                                        doubleList.add(aDoubleappointAmount);//预约
                                        doubleList.add(aDoubleoverTime);//占用


                                        // Stamps each station row with the year and month of the
                                        // latest request for the adapter to show.
                                        for (MonthlyBillInfo.StationConsumeReports io : monthlyBillInfo.data.stationConsumeReports) {
                                            io.time = (years + "年" + yues + "月");
                                        }
                                        // Both lists are cleared together so day labels and bar
                                        // heights stay index-aligned.
                                        stationConsumeList.clear();
                                        reportsesList.clear();
                                        for (MonthlyBillInfo.DateReports dateReportsio : dateReports) {
                                            String sumBalance = dateReportsio.sumBalance;

                                            String replace = dateReportsio.consumeDate;

                                            double valueString = Double.parseDouble(sumBalance);

                                            // Characters 8–9 of consumeDate become the label. The
                                            // string must have at least ten characters or
                                            // substring throws.
                                            reportsesList.add(replace.substring(8, 10) + "日");
                                            // Truncates after dividing by 100: sumBalance "1999"
                                            // gives 19.99, drawn as 19.
                                            stationConsumeList.add((int) (valueString / 100));

                                        }

                                        // Totals are shown as default double strings, for example
                                        // 123.45 or 12.0.
                                        tv_total_consumption.setText(aDoubleconsumeAmount + "");
                                        tv_sumPowerBalance.setText(sumPowerBalance + "");
                                        tv_sumParkingBalance.setText(sumParkingBalance + "");
                                        tv_sumServiceBalance.setText(sumServiceBalance + "");
                                        tv_yyf.setText(aDoubleappointAmount + "");
                                        tv_zyf.setText(aDoubleoverTime + "");


                                        // Shows the scroll view, which a previous failure may have
                                        // replaced with the empty layout.
                                        showEmpty(false);

                                        // setPieChartData must run before initPieChart, which
                                        // reads the values it builds. The bar and MPAndroidChart
                                        // pie read the lists filled above.
                                        setPieChartData();
                                        //饼状图
                                        initPieChart();
                                        //柱形图
                                        initColumnView();
                                        initPieChart1();

                                        // The list shows the station reports, now stamped with
                                        // their time.
                                        adapter.setData(stationConsumeReports);
                                        // Scrolls near the top so the refreshed summary is
                                        // visible.
                                        scroll_view.smoothScrollTo(0, 20);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else if (monthlyBillInfo.code == 2) {
                                    // Code 2 clears the stored user status and shows the dialog
                                    // from DialogUtils.show20Dialog.
                                    UserUtils.clearUserStatus();
                                    DialogUtils.show20Dialog(getActivity());
                                } else if (monthlyBillInfo.code == 99999) {
                                    // Code 99999 closes the progress indicator, clears the user
                                    // status and shows the server's msg in a dialog.
                                    LoadUtils.dissmissWaitProgress();
                                    UserUtils.clearUserStatus();
                                    DialogUtils.showDialog(getContext(), "下线通知", monthlyBillInfo.msg + "");
                                }else {
                                    // Any other code swaps the content for the empty layout.
                                    showEmpty(true);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure, such as a non-numeric amount, stops partway, so
                            // views may show a mix of old and new data.
                            e.printStackTrace();
                        }finally {
                            // Runs on every path through the try, so the waiting indicator always
                            // closes once a non-empty type-1 reply arrives.
                            LoadUtils.dissmissWaitProgress();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void resultFailure(final int type, final String Msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    // A failed report request hides the content, shows the empty layout and toasts
                    // the message.
                    showEmpty(true);
                    showToast(Msg + "");
                }
            }
        });
    }

    /**
     * 判断是否显示空数据布局
     *
     * @param isEmpty
     */

    private void showEmpty(boolean isEmpty) {
        // The empty layout and the scroll view are always toggled in opposite directions, so
        // exactly one of them is visible.
        try {
            if (isEmpty) {
                mViewEmpty.setVisibility(View.VISIBLE);
                scroll_view.setVisibility(View.GONE);
            } else {
                mViewEmpty.setVisibility(View.GONE);
                scroll_view.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, pairing the registration in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent event) {
        // Delivered on the main thread; it closes this fragment.
        this.finishFragment();
    }

    /**
     * Maps an x-axis position to a string from a caller-supplied list. It keeps a reference to the
     * list, not a copy.
     */
    public class StringAxisValueFormatter implements IAxisValueFormatter {

        private List<String> xValues;

        public StringAxisValueFormatter(List<String> xValues) {
            this.xValues = xValues;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axisBase) {
            // The float is truncated to an int and wrapped by the list size. With 31 labels, value
            // 3.0 gives index 3 and 33.0 wraps to index 2.
            return xValues.get((int) value % xValues.size());
        }

        @Override
        public int getDecimalDigits() {
            // Zero decimals, as labels come from the list rather than the number.
            return 0;
        }
    }

}
