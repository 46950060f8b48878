/*
 * Connects BalanceReminderFragment's annotated view fields and its back-button click to views in
 * an inflated layout, and undoes all of it in unbind.
 */
package com.example.nzkjcdz.ui.money.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.warkiz.widget.IndicatorSeekBar;

public class BalanceReminderFragment_ViewBinding implements Unbinder {
  private BalanceReminderFragment target;

  private View ivBackView;

  @UiThread
  public BalanceReminderFragment_ViewBinding(final BalanceReminderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.tv_nomoney = Utils.findRequiredViewAsType(source, R.id.tv_nomoney, "field 'tv_nomoney'", TextView.class);
    target.switch_balance = Utils.findRequiredViewAsType(source, R.id.switch_balance, "field 'switch_balance'", Switch.class);
    target.indicatorSeekBar = Utils.findRequiredViewAsType(source, R.id.indicatorSeekBar, "field 'indicatorSeekBar'", IndicatorSeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceReminderFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_nomoney = null;
    target.switch_balance = null;
    target.indicatorSeekBar = null;

    // Removing the listener means the back view no longer holds the fragment through it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
