/*
 * Connects NonrefundableFragment's view fields to the views of an inflated layout and sends clicks
 * on six of those views to the fragment's onClick. The constructor looks up each view by id in the
 * given root, casts it to the field's declared type and stores it on the target. It also keeps the
 * six clickable views in this object, so that unbind can later detach their listeners. Binding
 * must come before unbind, and unbind works only once per binding.
 */
package com.example.nzkjcdz.ui.refund.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NonrefundableFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already cleared.
   */
  private NonrefundableFragment target;

  /**
   * One of six clickable views kept only so that unbind can remove its listener; the five fields
   * below serve the same purpose.
   */
  private View view2131690316;

  private View view2131690317;

  private View view2131691049;

  private View view2131689830;

  private View view2131691047;

  private View view2131691046;

  @UiThread
  public NonrefundableFragment_ViewBinding(final NonrefundableFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_Refund_Instructions, "field 'tv_Refund_Instructions' and method 'onClick'");
    target.tv_Refund_Instructions = Utils.castView(view, R.id.tv_Refund_Instructions, "field 'tv_Refund_Instructions'", TextView.class);
    view2131690316 = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so fast repeated taps reach target.onClick only once; the listener captures
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Contact_Customer_Service, "field 'tv_Contact_Customer_Service' and method 'onClick'");
    target.tv_Contact_Customer_Service = Utils.castView(view, R.id.tv_Contact_Customer_Service, "field 'tv_Contact_Customer_Service'", TextView.class);
    view2131690317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_refund_Record, "field 'bt_refund_Record' and method 'onClick'");
    target.bt_refund_Record = Utils.castView(view, R.id.bt_refund_Record, "field 'bt_refund_Record'", Button.class);
    view2131691049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Display-only views get no listener and no stored reference; unbind only nulls the target's
    // field for them.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_tv_Noorder = Utils.findRequiredViewAsType(source, R.id.ll_tv_Noorder, "field 'll_tv_Noorder'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onClick'");
    target.bt_ok = Utils.castView(view, R.id.bt_ok, "field 'bt_ok'", Button.class);
    view2131689830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Non_refundable, "field 'll_Non_refundable' and method 'onClick'");
    target.ll_Non_refundable = Utils.castView(view, R.id.ll_Non_refundable, "field 'll_Non_refundable'", LinearLayout.class);
    view2131691047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_nomoney = Utils.findRequiredViewAsType(source, R.id.tv_nomoney, "field 'tv_nomoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refundable, "field 'll_refundable' and method 'onClick'");
    target.ll_refundable = Utils.castView(view, R.id.ll_refundable, "field 'll_refundable'", LinearLayout.class);
    view2131691046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    target.ll_fragment = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'll_fragment'", LinearLayout.class);
  }

  /**
   * Clears the stored target first, so a second call hits the IllegalStateException instead of
   * nulling fields again; the fields are then nulled so the fragment no longer holds views from a
   * discarded layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    NonrefundableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_Refund_Instructions = null;
    target.tv_Contact_Customer_Service = null;
    target.bt_refund_Record = null;
    target.tv_money = null;
    target.refreshLayout = null;
    target.ll_tv_Noorder = null;
    target.recyclerView = null;
    target.listview = null;
    target.bt_ok = null;
    target.ll_Non_refundable = null;
    target.tv_nomoney = null;
    target.ll_refundable = null;
    target.tv_item_name = null;
    target.ll_fragment = null;

    // Removing each listener breaks the link from the view to the anonymous listener and, through
    // its captured target, to the fragment.
    view2131690316.setOnClickListener(null);
    view2131690316 = null;
    view2131690317.setOnClickListener(null);
    view2131690317 = null;
    view2131691049.setOnClickListener(null);
    view2131691049 = null;
    view2131689830.setOnClickListener(null);
    view2131689830 = null;
    view2131691047.setOnClickListener(null);
    view2131691047 = null;
    view2131691046.setOnClickListener(null);
    view2131691046 = null;
  }
}
