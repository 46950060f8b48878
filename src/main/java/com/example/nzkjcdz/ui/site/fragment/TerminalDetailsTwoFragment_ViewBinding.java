/*
 * Connects TerminalDetailsTwoFragment to its inflated layout: required views are found in the
 * source root, most are stored in fragment fields, and eight of them get click listeners that all
 * forward the clicked view to the fragment's onClick. Every view that gets a listener is also kept
 * in this object's own fields so unbind can detach it. unbind clears the fragment fields first,
 * then removes every listener, and may run only once; a second call finds target null and throws.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.CustomCircleProgressBar;

/**
 * Binds the TerminalDetailsTwoFragment fields and clicks to the views of its layout (the ButterKnife 8 form).
 */
public class TerminalDetailsTwoFragment_ViewBinding implements Unbinder {
  private TerminalDetailsTwoFragment target;

  /**
   * Each of these holds a view that received a listener, so unbind can remove it; they are set
   * only in the constructor.
   */
  private View viewbt_openCharge;
  private View viewll_pay;
  private View viewiv_fix_error;
  private View viewiv_back;
  private View viewiv_refresh;
  private View viewll_details;
  private View viewrl_mode;
  private View viewrl_pay_type;

  @UiThread
  public TerminalDetailsTwoFragment_ViewBinding(final TerminalDetailsTwoFragment target, View source) {
    this.target = target;

    // One temporary is reused for each view that needs a listener, so each such view is looked up
    // only once.
    View view;
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.tv_quota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tv_quota'", TextView.class);
    target.tv_gun_name = Utils.findRequiredViewAsType(source, R.id.tv_gun_name, "field 'tv_gun_name'", TextView.class);
    target.tv_models = Utils.findRequiredViewAsType(source, R.id.tv_models, "field 'tv_models'", TextView.class);
    target.tv_fast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tv_fast'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    // Field names need not match ids: fl_near_pop fills mFlNearPop, and am_progressbar_two below
    // fills circleProgressBar.
    target.mFlNearPop = Utils.findRequiredViewAsType(source, R.id.fl_near_pop, "field 'mFlNearPop'", FrameLayout.class);
    target.tv_parkingPrice = Utils.findRequiredViewAsType(source, R.id.tv_parkingPrice, "field 'tv_parkingPrice'", TextView.class);
    target.tv_overtimeFee = Utils.findRequiredViewAsType(source, R.id.tv_overtimeFee, "field 'tv_overtimeFee'", TextView.class);
    target.rl_overtimeFee = Utils.findRequiredViewAsType(source, R.id.rl_overtimeFee, "field 'rl_overtimeFee'", RelativeLayout.class);
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.am_progressbar_two, "field 'circleProgressBar'", CustomCircleProgressBar.class);
    target.tv_progressBar_bg = Utils.findRequiredViewAsType(source, R.id.tv_progressBar_bg, "field 'tv_progressBar_bg'", TextView.class);
    // findRequiredView names both the field and the method in its failure text; castView then
    // checks the class before the field is set.
    view = Utils.findRequiredView(source, R.id.bt_openCharge, "field 'bt_openCharge' and method 'onClick'");
    target.bt_openCharge = Utils.castView(view, R.id.bt_openCharge, "field 'bt_openCharge'", Button.class);
    viewbt_openCharge = view;
    // DebouncingOnClickListener drops further clicks on every debounced view until the main thread
    // runs its posted reset, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures target, so the fragment stays reachable from the view until unbind
        // removes this listener.
        target.onClick(clicked);
      }
    });
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay' and method 'onClick'");
    target.ll_pay = Utils.castView(view, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    viewll_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fix_error, "field 'iv_fix_error' and method 'onClick'");
    target.iv_fix_error = Utils.castView(view, R.id.iv_fix_error, "field 'iv_fix_error'", ImageView.class);
    viewiv_fix_error = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // iv_back, iv_refresh, ll_details, rl_mode and rl_pay_type have no fragment field; they are
    // looked up here only to route their clicks to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewiv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    viewiv_refresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details, "method 'onClick'");
    viewll_details = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mode, "method 'onClick'");
    viewrl_mode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_type, "method 'onClick'");
    viewrl_pay_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and clearing it first makes any later unbind throw.
    TerminalDetailsTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields filled in the constructor are nulled; the listener-only views have no
    // fragment field to clear.
    target.tv_power = null;
    target.tv_quota = null;
    target.tv_gun_name = null;
    target.tv_models = null;
    target.tv_fast = null;
    target.tv_price = null;
    target.tv_balance = null;
    target.scroll_view = null;
    target.mFlNearPop = null;
    target.tv_parkingPrice = null;
    target.tv_overtimeFee = null;
    target.rl_overtimeFee = null;
    target.circleProgressBar = null;
    target.tv_progressBar_bg = null;
    target.bt_openCharge = null;
    target.tv_pay_type = null;
    target.ll_pay = null;
    target.iv_fix_error = null;

    // Removing each listener drops the captured fragment reference; the views themselves are only
    // nulled out of this object.
    viewbt_openCharge.setOnClickListener(null);
    viewbt_openCharge = null;
    viewll_pay.setOnClickListener(null);
    viewll_pay = null;
    viewiv_fix_error.setOnClickListener(null);
    viewiv_fix_error = null;
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;
    viewiv_refresh.setOnClickListener(null);
    viewiv_refresh = null;
    viewll_details.setOnClickListener(null);
    viewll_details = null;
    viewrl_mode.setOnClickListener(null);
    viewrl_mode = null;
    viewrl_pay_type.setOnClickListener(null);
    viewrl_pay_type = null;
  }
}
