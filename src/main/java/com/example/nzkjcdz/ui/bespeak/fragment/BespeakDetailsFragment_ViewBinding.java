/*
 * Connects an inflated layout to a BespeakDetailsFragment. The constructor looks up each view by
 * id, stores it in the matching fragment field, and attaches click listeners to five of them that
 * all call the fragment's onClick. unbind reverses this by clearing every field and removing those
 * listeners. Create one binding per inflated view and call unbind exactly once; after that the
 * fragment's bound fields are null.
 */
package com.example.nzkjcdz.ui.bespeak.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 预约详情
 */
@SuppressWarnings("all")
public class BespeakDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private BespeakDetailsFragment target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners after the
   * fragment's own fields have been cleared.
   */
  private View btCancelView;
  private View tvItemListNavView;
  private View llSiteDetailView;
  private View btRenewView;
  private View btChargeView;

  /**
   * Each required lookup throws an exception naming the field if source lacks the id or the view
   * is not the expected class, so the layout must contain every one of these ids.
   */
  @UiThread
  public BespeakDetailsFragment_ViewBinding(final BespeakDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    // Clickable views are found and cast in two steps because the raw View must also be saved for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'onClick'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", TextView.class);
    btCancelView = view;
    // The debouncing listener drops taps that arrive before the previous tap's handling has
    // finished on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so onClick has to tell the buttons apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_list_nav, "field 'tv_item_list_nav' and method 'onClick'");
    target.tv_item_list_nav = Utils.castView(view, R.id.tv_item_list_nav, "field 'tv_item_list_nav'", TextView.class);
    tvItemListNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site_detail, "field 'll_site_detail' and method 'onClick'");
    target.ll_site_detail = Utils.castView(view, R.id.ll_site_detail, "field 'll_site_detail'", LinearLayout.class);
    llSiteDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_renew, "field 'bt_renew' and method 'onClick'");
    target.bt_renew = Utils.castView(view, R.id.bt_renew, "field 'bt_renew'", TextView.class);
    btRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_AppointStatusEnum = Utils.findRequiredViewAsType(source, R.id.tv_AppointStatusEnum, "field 'tv_AppointStatusEnum'", TextView.class);
    target.tv_yycw = Utils.findRequiredViewAsType(source, R.id.tv_yycw, "field 'tv_yycw'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_ddzt = Utils.findRequiredViewAsType(source, R.id.tv_ddzt, "field 'tv_ddzt'", TextView.class);
    // ll_time and ll_appintment are cast to RelativeLayout, so the layout must declare them as
    // that class or a subclass, or the cast check fails.
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", RelativeLayout.class);
    target.ll_appintment = Utils.findRequiredViewAsType(source, R.id.ll_appintment, "field 'll_appintment'", RelativeLayout.class);
    target.tv_blsj = Utils.findRequiredViewAsType(source, R.id.tv_blsj, "field 'tv_blsj'", TextView.class);
    target.tv_Ruless = Utils.findRequiredViewAsType(source, R.id.tv_Ruless, "field 'tv_Ruless'", TextView.class);
    target.tv_Traveltime = Utils.findRequiredViewAsType(source, R.id.tv_Traveltime, "field 'tv_Traveltime'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_charge, "field 'bt_charge' and method 'onClick'");
    target.bt_charge = Utils.castView(view, R.id.bt_charge, "field 'bt_charge'", TextView.class);
    btChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ylbalance = Utils.findRequiredViewAsType(source, R.id.tv_ylbalance, "field 'tv_ylbalance'", TextView.class);
    target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    target.tv_appointment_Time = Utils.findRequiredViewAsType(source, R.id.tv_appointment_Time, "field 'tv_appointment_Time'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_fwf = Utils.findRequiredViewAsType(source, R.id.tv_fwf, "field 'tv_fwf'", TextView.class);
  }

  /**
   * Takes the target, throws if bindings were already cleared, and nulls the stored reference
   * before anything else so a second call is caught.
   */
  @Override
  @CallSuper
  public void unbind() {
    BespeakDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the fragment drop its references to views from the layout being
    // torn down.
    target.titleBar = null;
    target.bt_cancel = null;
    target.tv_item_list_nav = null;
    target.ll_site_detail = null;
    target.tv_time = null;
    target.bt_renew = null;
    target.tv_order_number = null;
    target.tv_AppointStatusEnum = null;
    target.tv_yycw = null;
    target.tv_name = null;
    target.tv_addr = null;
    target.tv_ddzt = null;
    target.ll_time = null;
    target.ll_appintment = null;
    target.tv_blsj = null;
    target.tv_Ruless = null;
    target.tv_Traveltime = null;
    target.tv_distance = null;
    target.bt_charge = null;
    target.tv_ylbalance = null;
    target.tv_startTime = null;
    target.tv_appointment_Time = null;
    target.tv_total_money = null;
    target.tv_fwf = null;

    // Listeners are detached from the saved views themselves, since those views may live on after
    // this binding is released.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    tvItemListNavView.setOnClickListener(null);
    tvItemListNavView = null;
    llSiteDetailView.setOnClickListener(null);
    llSiteDetailView = null;
    btRenewView.setOnClickListener(null);
    btRenewView = null;
    btChargeView.setOnClickListener(null);
    btChargeView = null;
  }
}
