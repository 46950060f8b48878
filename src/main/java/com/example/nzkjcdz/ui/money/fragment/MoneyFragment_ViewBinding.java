/*
 * Binds a MoneyFragment's widgets to their layout views with ButterKnife and sends taps on the
 * pay, tip and refund views to the fragment's onClick. The constructor looks up each id under the
 * source view and writes the result into the target's fields. unbind later nulls those fields and
 * detaches the listeners. The two calls must run in that order, and unbind only once, because a
 * second unbind throws.
 */
package com.example.nzkjcdz.ui.money.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MoneyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private MoneyFragment target;

  /**
   * The clickable views are also kept here as plain Views, so unbind can remove their listeners
   * after the target's typed fields have been cleared.
   */
  private View btPayMoneyView;
  private View ivSetMoneyTipView;
  private View btRefundView;

  /**
   * Must run on the main thread. Every lookup is required, so a missing id or a view of another
   * class makes ButterKnife throw here instead of leaving a null field.
   */
  @UiThread
  public MoneyFragment_ViewBinding(final MoneyFragment target, View source) {
    this.target = target;

    View view;
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    // Fetched first as a plain View so the same object serves both the typed field and the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.bt_pay_money, "field 'bt_pay_money' and method 'onClick'");
    target.bt_pay_money = Utils.castView(view, R.id.bt_pay_money, "field 'bt_pay_money'", Button.class);
    btPayMoneyView = view;
    // DebouncingOnClickListener drops rapid repeat taps, then passes the view to the fragment's
    // shared onClick, which tells the three views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_money_tip, "field 'iv_set_money_tip' and method 'onClick'");
    target.iv_set_money_tip = Utils.castView(view, R.id.iv_set_money_tip, "field 'iv_set_money_tip'", ImageView.class);
    ivSetMoneyTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_Refund, "field 'bt_Refund' and method 'onClick'");
    target.bt_Refund = Utils.castView(view, R.id.bt_Refund, "field 'bt_Refund'", Button.class);
    btRefundView = view;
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
    MoneyFragment target = this.target;
    // A second unbind finds target already null and fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_show = null;
    target.tv_line = null;
    target.tv_menu = null;
    target.titleBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_money = null;
    target.tv_reward = null;
    target.bt_pay_money = null;
    target.iv_set_money_tip = null;
    target.bt_Refund = null;

    // Clearing the listeners stops the anonymous classes from holding the fragment through these
    // views after unbinding.
    btPayMoneyView.setOnClickListener(null);
    btPayMoneyView = null;
    ivSetMoneyTipView.setOnClickListener(null);
    ivSetMoneyTipView = null;
    btRefundView.setOnClickListener(null);
    btRefundView = null;
  }
}
