/*
 * Draws a 31-bar chart, one bar per day, where bar i has height i and the label "(i+1)日". initData
 * fills two parallel lists, one of day labels and one of bar values, then calls initColumnView.
 * That method sets up the axes, turns the values into entries and hands them to setData, which
 * wraps them in a single styled data set. StringAxisValueFormatter turns each numeric x position
 * back into its label from the same label list.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class DayFragment extends BaseFragment {
    /**
     * Filled in from the columnView id by the binding class. It is null until binding runs.
     */
    @BindView(R.id.columnView) BarChart mBarChart;

    /**
     * Parallel to stationConsumeList: position i in both lists describes the same day.
     */
    private List<String> reportsesList = new ArrayList<>();//日期
    private List<Integer> stationConsumeList = new ArrayList<>();//数据

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_day;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        // Appends without clearing, so each fragment instance expects initData to run only once.
        for (int i = 0; i < 31; i++) {
            reportsesList.add((i+1)+"日");
        }
        for (int i = 0; i < 31; i++) {
            // Bar values are simply 0 to 30, so "1日" has height 0 and "31日" has height 30.
            stationConsumeList.add(i);
        }

        initColumnView();
    }

    private void initColumnView() {
        //柱状图上方是否出现数值
        mBarChart.setDrawBarShadow(false);
        // setData later turns value drawing off, so no numbers appear above the bars despite this
        // setting.
        mBarChart.setDrawValueAboveBar(true);
        //柱状图的顶部描述去掉
        mBarChart.getDescription().setEnabled(false);
        //设置最大显示数
        mBarChart.setMaxVisibleValueCount(60);
        //双指缩放
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);

        StringAxisValueFormatter formatter = new StringAxisValueFormatter(reportsesList);
        XAxis xl = mBarChart.getXAxis();//x轴位置
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);//是否绘制格网线
        xl.setAxisMinimum(0f);//x轴最小值为0
        xl.setValueFormatter(formatter);//将index转换为对应的具体值
        // A granularity of 1 keeps labels on whole x positions, and each of those matches one
        // entry index.
        xl.setGranularity(1f);
        //保证Y轴从0开始
        YAxis leftAxis = mBarChart.getAxisLeft();
        // Asks for about 8 labels; false lets the chart round them rather than forcing exactly 8.
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15% empty space above the tallest bar.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);//最小值为0

        //没有图例
        Legend l = mBarChart.getLegend();
        l.setEnabled(false);

        ArrayList<BarEntry> values = new ArrayList<BarEntry>();

        for (int i = 0; i < stationConsumeList.size(); i++) {//循环条目将数据传入集合
            // The x value is the list index, so the entry at x = 4 is labelled
            // reportsesList.get(4), which is "5日".
            values.add(new BarEntry(i, stationConsumeList.get(i)));
        }
        setData(values);

        mBarChart.getAxisRight().setEnabled(false);//右侧Y轴不显示

        // The bars grow upward over 2000 ms.
        mBarChart.animateY(2000);

        mBarChart.invalidate();

        // Makes the chart recompute its bounds from the data just set by setData.
        mBarChart.notifyDataSetChanged();
    }

    /**
     * 具体设置控件属性的方法
     * @param values
     */
    private void setData(ArrayList<BarEntry> values) {
        BarDataSet set1;

        // The label is empty because the legend that would show it is disabled.
        set1 = new BarDataSet(values, "");
        // One color is given, so every bar uses it.
        set1.setColors(new int[]{Color.parseColor("#FF4FD49F")});
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Each bar takes 0.8 of one x unit, which leaves a 0.2 gap between neighbours.
        data.setBarWidth(0.8f);
        data.setDrawValues(false);
        data.setHighlightEnabled(false);//点击高亮

        mBarChart.setData(data);
    }

    //把数据的String类型进行显示，而不是Float类型
    public class StringAxisValueFormatter implements IAxisValueFormatter {
        private List<String> xValues;

        public StringAxisValueFormatter(List<String> xValues) {
            this.xValues = xValues;
        }

        @Override
        public int getDecimalDigits() {
            return 0;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The cast truncates and the modulo wraps. For example, 4.7 becomes index 4 ("5日"),
            // and 31 wraps to index 0 ("1日"). An empty list makes the modulo divide by zero. This
            // also relies on non-negative x values, which the axis minimum of 0 set above
            // provides.
            return xValues.get((int) value % xValues.size());
        }
    }

}
