/*
 * Draws a twelve-bar chart of monthly amounts. initData fills the month labels and values, then
 * initColumnView sets up the chart, axes and legend, builds one entry per value, and hands them to
 * setData to style. The x-axis text comes from StringAxisValueFormatter, which reads the same
 * reportsesList by bar index.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 月账目
 **/
public class MonthFragment extends BaseFragment {

    @BindView(R.id.columnView)
    BarChart mBarChart;
    /**
     * Index i holds the label for the bar at x = i; it is filled in step with stationConsumeList.
     */
    private List<String> reportsesList = new ArrayList<>();//月份
    private List<Integer> stationConsumeList = new ArrayList<>();//消费金额

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_month;
    }

    @Override
    protected void initData() {
        // Labels start at "0月" because i starts at 0, and the lists are never cleared, so each
        // initData call appends twelve more of each.
        for (int i = 0; i < 12; i++) {
            reportsesList.add(i +"月");
        }
        for (int i = 0; i < 12; i++) {
            stationConsumeList.add(i);
        }
        initColumnView();
    }

    private void initColumnView() {
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setMaxVisibleValueCount(60);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);
        // The formatter keeps this list itself, not a copy, so later changes to reportsesList
        // change the axis labels.
        StringAxisValueFormatter formatter = new StringAxisValueFormatter(reportsesList);
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // With minimum 0 and granularity 1, labels fall only on whole x values, one per bar.
        xAxis.setAxisMinimum(0f);
        xAxis.setValueFormatter(formatter);
        xAxis.setGranularity(1f);

        YAxis leftAxis = mBarChart.getAxisLeft();
        // Eight labels are requested without forcing, so the chart may choose a nearby count.
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15 percent headroom above the tallest bar.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        mBarChart.getLegend().setEnabled(false);//不显示图标释义

        ArrayList<BarEntry> yVals = new ArrayList<>();
        // The list index becomes x and the amount becomes y; for example index 3 with amount 3
        // gives the bar at x = 3, height 3.
        for (int i = 0; i < stationConsumeList.size(); i++) {
            yVals.add(new BarEntry(i,stationConsumeList.get(i)));
        }

        setData(yVals);
        mBarChart.getAxisRight().setEnabled(false);

        // Bars grow upward over 2000 ms.
        mBarChart.animateY(2000);
        mBarChart.invalidate();//刷新表格
        mBarChart.notifyDataSetChanged();
    }

    private void setData(ArrayList<BarEntry> yVals) {
        // The set has an empty label because the legend is turned off.
        BarDataSet set1 = new BarDataSet(yVals, "");
        // Every bar gets the same single colour.
        set1.setColors(new int[]{Color.parseColor("#FF4FD49F")});
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Bar width is in x units, so 0.8 leaves a gap of 0.2 between neighbouring bars.
        data.setBarWidth(0.8f);//设置柱宽
        data.setDrawValues(false);//是否显示值在柱顶上
        data.setHighlightEnabled(false);//单击柱不高亮
        mBarChart.setData(data);
    }




    @Override
    public void onClick(View v) {

    }

    /**
     * Turns an x-axis position into a month label from the supplied list.
     */
    public class StringAxisValueFormatter implements IAxisValueFormatter {

        private List<String> xValues;

        public StringAxisValueFormatter(List<String> xValues) {
            this.xValues = xValues;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The cast binds before %, so 13.0 becomes 13 and 13 % 12 = 1, giving "1月"; xValues
            // must be non-empty because its size is the divisor.
            return xValues.get((int) value % xValues.size());
        }

        @Override
        public int getDecimalDigits() {
            // Zero decimal places, since labels are whole-index text.
            return 0;
        }
    }
}
