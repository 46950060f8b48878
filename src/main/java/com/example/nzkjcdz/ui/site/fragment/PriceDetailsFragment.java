/*
 * Shows a station's electricity price details as a RecyclerView of piles and a line chart of the
 * first pile's per-stage prices. initData reads the station id from the arguments and sets up the
 * title bar, refresh layout and adapter. getNetworkRequest then posts that id with the user token,
 * and the result arrives in resultSucess or resultFailure. On success the list and adapter are
 * refilled, and hour prefixes and summed prices are collected into xlist and ylist. A Handler
 * message then has showText build or update the chart from those two lists.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.site.adapter.PriceDetailsAdapter;
import com.example.nzkjcdz.ui.site.bean.PriceDetailsInfo;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 电费详情
 */
public class PriceDetailsFragment extends BaseFragment implements BaseView {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dynamic_chart1)
    LineChart lineChart;
    private PriceDetailsAdapter adapter;
    private String stationId;
    /**
     * The fragment passes itself as the BaseView. The callbacks below act only on type 1, which is
     * the type getDatasTwo sends.
     */
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);
    /**
     * xlist holds two-character hour prefixes and ylist holds summed prices as two-decimal
     * strings. resultSucess fills them together and showText pairs them by index, so ylist must be
     * at least as long as xlist.
     */
    List<String> xlist = new ArrayList<>();
    List<String> ylist = new ArrayList<>();
    private String xtime;
    private String yamout;
    /**
     * One what=1 message is sent per charging stage, so showText may run several times. Each run
     * reads xlist and ylist as they stand when the message is handled, not as they were when it
     * was sent.
     */
    private Handler handlers = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showText(xlist, ylist);
            }
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_price_details;
    }

    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            int statusBarHeight1 = getStatusBarHeight(getActivity());
            //给标题栏加上状态栏高度的上边距，防止界面跑到通知栏上面去了
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
            // The cast above assumes the title bar sits in a RelativeLayout. The status bar height
            // is added to the existing top margin, so applying this twice would shift the bar down
            // twice.
            layoutParams.setMargins(0, layoutParams.topMargin + statusBarHeight1, 0, 0);
            titleBar.setLayoutParams(layoutParams);
        }
        titleBar.setTitle("电费详情");
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        // getArguments() is null when no Bundle was set, and then this line throws. If the Bundle
        // lacks "id", stationId stays null and that null is what gets posted.
        stationId = arguments.getString("id");
        // With both loading and refreshing disabled, a pull gesture does not reach the empty
        // listener below.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        /**
         * 刷新
         */
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            }
        });
        adapter = new PriceDetailsAdapter(recyclerView, R.layout.item_price_details);
        //RecyclerView是把一个个布局显示到屏幕上，而LayoutManager则是一个管理者
        //决定RecyclerView是横向还是竖向，应该有几列等
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void getNetworkRequest() {
        getDatasTwo();
    }

    private void getDatasTwo() {

        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryElectPriceDatil;
        Map map = new HashMap<>();
        map.put("stationId", stationId);
        // stationId must already be set by initData. Concatenating "" turns a null token into the
        // text "null" instead of failing.
        basePresenter.postRequesttoHead(getActivity(), url, true, map, App.getInstance().getToken() + "", 1);
    }

    /**
     * 坐标点对象的两个参数，第一个是它在x轴上的位置，第二个是y轴上的位置
     *
     * @param xValues
     * @param yValue
     */
    private void showText(List<String> xValues, List<String> yValue) {
        Description description = new Description();
        description.setText("");
        description.setTextColor(Color.RED);
        description.setTextSize(20f);
        lineChart.setDescription(description);
        /**
         *  没有接受到数据时所展示的文本内容
         */
        lineChart.setNoDataText("没有数据");
        lineChart.setNoDataTextColor(Color.BLUE);
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        /**
         * 折线图例 标签 设置
         */
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);//设置间隔最小值
        // The X axis is capped at 23 with 23 forced labels, matching hour prefixes "00" to "23".
        // No minimum is set, so the lower end follows the smallest hour in the data.
        xAxis.setAxisMaximum(23f);//设置x轴最大值
        xAxis.setLabelCount(23, true);//设置展示的数量

        xAxis.setTextColor(Color.parseColor("#01C435"));

        lineChart.getAxisRight().setEnabled(false);//关闭右侧y轴
        /**
         * 左y坐标轴
         */
        YAxis axisLeft = lineChart.getAxisLeft();
        /**
         *  虚线设置
         */
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        /**
         *  关闭折线图上的零线显示
         */
        axisLeft.setDrawZeroLine(false);
        ArrayList<Entry> strings = new ArrayList<>();
        for (int i = 0; i < xValues.size(); i++) {
            // Float.parseFloat turns an hour prefix such as "08" into 8.0 and a price such as
            // "0.95" into 0.95. A non-numeric value throws here, outside any try block.
            strings.add(new Entry(Float.parseFloat(xValues.get(i)), Float.parseFloat(yValue.get(i))));
            /**
             * 坐标点对象的两个参数，第一个是它在x轴上的位置，第二个是y轴上的位置
             */
            Utils.out("坐标点对象",Float.parseFloat(yValue.get(i))+"");
        }
        LineDataSet dataSet;
        // The first call builds and styles a new data set. Later calls, such as the repeated
        // handler messages, keep that styling and only swap in the new entries and notify the
        // chart.
        if (lineChart.getData() != null &&
                ((LineData) lineChart.getData()).getDataSetCount() > 0) {
            dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            // 在这里设置真实绑定的数据
            dataSet.setValues(strings);
            // 更新相关变化
            ((LineData) lineChart.getData()).notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            dataSet = new LineDataSet(strings, "");
            dataSet.setLineWidth(0.8f);//折线宽度
            dataSet.setCircleRadius(2f);//坐标点大小
            dataSet.setValueTextSize(7f);//坐标数字大小
            dataSet.setDrawFilled(false);
            /**
             * 设置线仲颜色
             */
            dataSet.setColor(Color.parseColor("#0BC3D1"));
            /**
             *  设置小圆点颜色
             */
            dataSet.setCircleColor(Color.parseColor("#0BC3D1"));
            /**
             *  数字格式改变，例如".",","
             */
            final DecimalFormat mFormat = new DecimalFormat("###,###,##0.00");
            dataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return mFormat.format(value);
                }
            });
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            LineData lineData = new LineData(dataSets);
            lineChart.setData(lineData);
            lineChart.invalidate();/**
             *      刷新
             */
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishFragment();
                break;
        }
    }

    @Override
    public void resultSucess(int type, String response) {
        // A null activity means the fragment is detached, so the response is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    try {
                        Gson gson = new Gson();
                        PriceDetailsInfo pileInfo = gson.fromJson(response, PriceDetailsInfo.class);
                        // list is emptied before the code check, so it is empty after any parsed
                        // response whose code is not 0.
                        list.clear();
                        if (pileInfo.code == 0) {
                            List<PriceDetailsInfo.DataBean.PilelistBean> pilelist = pileInfo.data.Pilelist;
                            // setData is called once per pile with the growing list; an empty
                            // Pilelist never calls it.
                            for (PriceDetailsInfo.DataBean.PilelistBean pilelistBean : pilelist) {
                                list.add(pilelistBean);
                                adapter.setData(list);
                            }

                            List<PriceDetailsInfo.DataBean.PilelistBean> pilelist1 = pileInfo.data.Pilelist;
                            xlist.clear();
                            ylist.clear();
                            // Only the first pile's stages feed the chart. An empty Pilelist
                            // throws IndexOutOfBoundsException here, which the catch below
                            // absorbs.
                            for (int i = 0; i < pilelist1.get(0).chargingStage.size(); i++) {
                                // Only the first two characters of the stage time are kept, so a
                                // start of "08:30" plots at hour 8 and its minutes are dropped.
                                xlist.add(pilelist1.get(0).chargingStage.get(i).time.substring(0,2));
                                Utils.out("时间集合",xlist.get(i));
                                String price = pilelist1.get(0).chargingStage.get(i).powerprice;
                                // powerprice must hold at least two comma-separated parts, each
                                // containing a decimal number. A missing second part or a part
                                // with no match throws, which ends the loop with the lists partly
                                // filled.
                                String[] split = price.split("\\,");
                                String fprice = split[0];
                                String lprice = split[1];

                                // 使用正则表达式匹配数字部分
                                String pattern = "\\d+\\.\\d+";
                                // The pattern needs digits on both sides of a dot, so a whole
                                // number such as "1" written without ".0" does not match.
                                Pattern firstRegex = Pattern.compile(pattern);
                                Pattern secondRegex = Pattern.compile(pattern);
                                // 创建Matcher对象
                                Matcher firstMatcher = firstRegex.matcher(fprice);
                                Matcher secondMatcher = secondRegex.matcher(lprice);
                                // 查找匹配的数字部分
                                firstMatcher.find();
                                secondMatcher.find();
                                // 获取匹配的数字部分
                                String firstValueString = firstMatcher.group();
                                String secondValueString = secondMatcher.group();
                                // 将数字转为数值类型
                                double firstValue = Double.parseDouble(firstValueString);
                                double secondValue = Double.parseDouble(secondValueString);
                                // Only the first match in each part is used, and the two are
                                // added: 0.65 and 0.30 give 0.95, stored as "0.95".
                                double sum = firstValue + secondValue;
                                // 使用 DecimalFormat 进行格式化
                                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                                yamout = decimalFormat.format(sum);;
                                ylist.add(yamout);
                                Utils.out("价格集合",ylist.get(i));
                                Message message = new Message();
                                message.what = 1;
                                handlers.sendMessage(message);
                            }
                        } else if (pileInfo.code == 500) {
                            showToast("服务异常");
                        } else {
                            showToast(pileInfo.msg + "");
                        }
                    } catch (Exception e) {
                        // Parsing, index and number errors all end up here. They are only printed,
                        // no toast is shown, and chart messages already sent still run.
                        e.printStackTrace();
                    } finally {
                        // The refresh state is ended on every path: success, error code or
                        // exception. The null check covers views that are already unbound.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishRefresh(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, String Msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only type 1 failures are handled: the refresh state is ended and the message is
                // shown, with null shown as "null".
                if (type == 1) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishRefresh(false);
                    }
                    showToast(Msg + "");
                }
            }
        });
    }

    ArrayList<PriceDetailsInfo.DataBean.PilelistBean> list = new ArrayList<>();
}
