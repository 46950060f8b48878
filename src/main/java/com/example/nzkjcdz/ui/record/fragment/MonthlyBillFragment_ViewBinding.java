/*
 * Connects a MonthlyBillFragment to the views of its inflated layout and later detaches them. The
 * constructor looks up each view under source by id, checks its class and stores it in the
 * matching fragment field. unbind clears those same fields. The constructor must run before the
 * fragment reads any of these fields, and each binding can be unbound only once.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.ScrollListView;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import lecho.lib.hellocharts.view.PieChartView;

public class MonthlyBillFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is kept so that unbind can reach it, and it is set to
   * null by unbind, which marks this binding as used up.
   */
  private MonthlyBillFragment target;

  @UiThread
  public MonthlyBillFragment_ViewBinding(MonthlyBillFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has a different class, so a
    // layout that lacks any one of these ids cannot be bound at all. The quoted string only names
    // the field in that error.
    target.mViewEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mViewEmpty'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.tv_total_consumption = Utils.findRequiredViewAsType(source, R.id.tv_total_consumption, "field 'tv_total_consumption'", TextView.class);
    target.tv_sumPowerBalance = Utils.findRequiredViewAsType(source, R.id.tv_sumPowerBalance, "field 'tv_sumPowerBalance'", TextView.class);
    target.tv_sumParkingBalance = Utils.findRequiredViewAsType(source, R.id.tv_sumParkingBalance, "field 'tv_sumParkingBalance'", TextView.class);
    target.tv_sumServiceBalance = Utils.findRequiredViewAsType(source, R.id.tv_sumServiceBalance, "field 'tv_sumServiceBalance'", TextView.class);
    // Two pie charts from different libraries are bound side by side: pieChar to a hellocharts
    // PieChartView and mPieChart to an MPAndroidChart PieChart.
    target.pieChar = Utils.findRequiredViewAsType(source, R.id.pieChar, "field 'pieChar'", PieChartView.class);
    // Here and in the next two lookups the layout id (map_pieChart, columnView,
    // sl_consumption_details) differs from the field name. Renaming one of these ids in the layout
    // means changing the id on this line, not the field.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.map_pieChart, "field 'mPieChart'", PieChart.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.columnView, "field 'mBarChart'", BarChart.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.sl_consumption_details, "field 'listView'", ScrollListView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_zyf = Utils.findRequiredViewAsType(source, R.id.tv_zyf, "field 'tv_zyf'", TextView.class);
    target.tv_yyf = Utils.findRequiredViewAsType(source, R.id.tv_yyf, "field 'tv_yyf'", TextView.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.ll_totalshow = Utils.findRequiredViewAsType(source, R.id.ll_totalshow, "field 'll_totalshow'", LinearLayout.class);
    target.ll_itemshow = Utils.findRequiredViewAsType(source, R.id.ll_itemshow, "field 'll_itemshow'", LinearLayout.class);
    target.tv_xftj = Utils.findRequiredViewAsType(source, R.id.tv_xftj, "field 'tv_xftj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyBillFragment target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old view tree be collected while the fragment object
    // itself stays alive. Any field added to the constructor needs a matching null assignment
    // here.
    target.mViewEmpty = null;
    target.titleBar = null;
    target.tv_month = null;
    target.scroll_view = null;
    target.tv_total_consumption = null;
    target.tv_sumPowerBalance = null;
    target.tv_sumParkingBalance = null;
    target.tv_sumServiceBalance = null;
    target.pieChar = null;
    target.mPieChart = null;
    target.mBarChart = null;
    target.listView = null;
    target.tv_time = null;
    target.tv_zyf = null;
    target.tv_yyf = null;
    target.ll_date = null;
    target.tv_show = null;
    target.ll_totalshow = null;
    target.ll_itemshow = null;
    target.tv_xftj = null;
  }
}
