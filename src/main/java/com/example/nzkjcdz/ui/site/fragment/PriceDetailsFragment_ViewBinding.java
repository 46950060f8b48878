/*
 * Connects PriceDetailsFragment's title bar, refresh layout, RecyclerView and line chart to views
 * in the inflated layout with ButterKnife. Every lookup is required, so a missing id or a view of
 * another type fails in the constructor. unbind() nulls the four fields and can run only once, and
 * afterwards the fragment must not touch them.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PriceDetailsFragment_ViewBinding implements Unbinder {
  private PriceDetailsFragment target;

  @UiThread
  public PriceDetailsFragment_ViewBinding(PriceDetailsFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.dynamic_chart1, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceDetailsFragment target = this.target;
    // A cleared target means unbind() already ran, so a second call is rejected instead of being
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.lineChart = null;
  }
}
