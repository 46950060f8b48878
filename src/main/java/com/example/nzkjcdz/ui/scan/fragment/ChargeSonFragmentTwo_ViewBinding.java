/*
 * Wires ChargeSonFragmentTwo to its layout. The constructor looks up each required view in the
 * source view by id and assigns it to the matching field of the target. The stop button also gets
 * a debouncing click listener that forwards to target.onClick. unbind() clears every field and
 * that listener, and it must be called only once, because a second call throws.
 */
package com.example.nzkjcdz.ui.scan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.scan.bean.WaveView;
import com.example.nzkjcdz.view.CustomCircleProgressBar;
import com.example.nzkjcdz.view.MultipleImageView;
import com.github.mikephil.charting.charts.LineChart;

import lecho.lib.hellocharts.view.LineChartView;

public class ChargeSonFragmentTwo_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private ChargeSonFragmentTwo target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View btnStopView;

  @UiThread
  public ChargeSonFragmentTwo_ViewBinding(final ChargeSonFragmentTwo target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the field and method when the
    // layout lacks this id; castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'mBtnStop' and method 'onClick'");
    target.mBtnStop = Utils.castView(view, R.id.btn_stop, "field 'mBtnStop'", Button.class);
    btnStopView = view;
    // The debouncing listener ignores a click that arrives while a previous click is still
    // pending, so rapid taps reach target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup fails fast with an exception if the id is missing or the view has the wrong
    // type, so the layout must contain all of these views.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_voltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tv_voltage'", TextView.class);
    target.tv_electric_current = Utils.findRequiredViewAsType(source, R.id.tv_electric_current, "field 'tv_electric_current'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChartView.class);
    target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
    target.iv_charge_amount = Utils.findRequiredViewAsType(source, R.id.iv_charge_amount, "field 'iv_charge_amount'", MultipleImageView.class);
    target.iv_charge_amount1 = Utils.findRequiredViewAsType(source, R.id.iv_charge_amount1, "field 'iv_charge_amount1'", ImageView.class);
    target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", MultipleImageView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_max_time = Utils.findRequiredViewAsType(source, R.id.tv_max_time, "field 'tv_max_time'", TextView.class);
    target.iv_time1 = Utils.findRequiredViewAsType(source, R.id.iv_time1, "field 'iv_time1'", ImageView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.iv_soc = Utils.findRequiredViewAsType(source, R.id.iv_soc, "field 'iv_soc'", MultipleImageView.class);
    target.tv_soc = Utils.findRequiredViewAsType(source, R.id.tv_soc, "field 'tv_soc'", TextView.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    target.iv_soc1 = Utils.findRequiredViewAsType(source, R.id.iv_soc1, "field 'iv_soc1'", ImageView.class);
    target.rl_soc = Utils.findRequiredViewAsType(source, R.id.rl_soc, "field 'rl_soc'", RelativeLayout.class);
    target.iv_iv_charge = Utils.findRequiredViewAsType(source, R.id.iv_iv_charge, "field 'iv_iv_charge'", ImageView.class);
    target.iv_gun_type = Utils.findRequiredViewAsType(source, R.id.iv_gun_type, "field 'iv_gun_type'", ImageView.class);
    target.tv_pileName = Utils.findRequiredViewAsType(source, R.id.tv_pileName, "field 'tv_pileName'", TextView.class);
    // Here the field name differs from the view id: circleProgressBar is bound to
    // am_progressbar_two.
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.am_progressbar_two, "field 'circleProgressBar'", CustomCircleProgressBar.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WaveView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.tv_max_power = Utils.findRequiredViewAsType(source, R.id.tv_max_power, "field 'tv_max_power'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is set to null before the views are cleared,
    // so any later unbind call hits the exception.
    ChargeSonFragmentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnStop = null;
    target.tv_price = null;
    target.tv_voltage = null;
    target.tv_electric_current = null;
    target.tv_addr = null;
    target.tv_month = null;
    target.tv_type = null;
    target.tv_time = null;
    target.lineChart = null;
    target.line_chart = null;
    target.iv_charge_amount = null;
    target.iv_charge_amount1 = null;
    target.iv_time = null;
    target.tv_time1 = null;
    target.tv_max_time = null;
    target.iv_time1 = null;
    target.tv_amount = null;
    target.iv_soc = null;
    target.tv_soc = null;
    target.tv_prompt = null;
    target.iv_soc1 = null;
    target.rl_soc = null;
    target.iv_iv_charge = null;
    target.iv_gun_type = null;
    target.tv_pileName = null;
    target.circleProgressBar = null;
    target.wv = null;
    target.rl_bg = null;
    target.tv_max_power = null;

    // Removing the listener stops the button from holding the anonymous listener, which refers to
    // the target fragment.
    btnStopView.setOnClickListener(null);
    btnStopView = null;
  }
}
