/*
 * Connects SiteDetailsFragment's view fields and click handling to a layout root using
 * ButterKnife's helpers. The constructor looks up each required view by id, stores it in the
 * matching fragment field, and sends clicks on five views to the fragment's single onClick. unbind
 * undoes this by clearing the fragment fields and removing those listeners. The binding must be
 * built before the fragment reads its view fields, and unbind may run only once.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.youth.banner.Banner;

public class SiteDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which also marks the binding as
   * cleared.
   */
  private SiteDetailsFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners, including btn_nav and
   * ll_details_price, which have no fragment field.
   */
  private View rlKfView;

  private View rlScanView;

  private View rlReservationView;

  private View btnNavView;

  private View llDetailsPriceView;

  /**
   * Runs on the UI thread. Each findRequiredViewAsType throws IllegalStateException, naming the
   * quoted field, when the id is absent from source or the view has a different type.
   */
  @UiThread
  public SiteDetailsFragment_ViewBinding(final SiteDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_electricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tv_electricity'", TextView.class);
    target.tv_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_subsidy, "field 'tv_subsidy'", TextView.class);
    target.tv_servicePrice = Utils.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'tv_servicePrice'", TextView.class);
    target.tv_appointPrice = Utils.findRequiredViewAsType(source, R.id.tv_appointPrice, "field 'tv_appointPrice'", TextView.class);
    target.tv_parkingPrice = Utils.findRequiredViewAsType(source, R.id.tv_parkingPrice, "field 'tv_parkingPrice'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tv_text_discount = Utils.findRequiredViewAsType(source, R.id.tv_text_discount, "field 'tv_text_discount'", TextView.class);
    target.tv_vending_machine = Utils.findRequiredViewAsType(source, R.id.tv_vending_machine, "field 'tv_vending_machine'", TextView.class);
    target.tv_fast_number = Utils.findRequiredViewAsType(source, R.id.tv_fast_number, "field 'tv_fast_number'", TextView.class);
    target.piletotalcount = Utils.findRequiredViewAsType(source, R.id.piletotalcount, "field 'piletotalcount'", TextView.class);
    target.totalcount = Utils.findRequiredViewAsType(source, R.id.totalcount, "field 'totalcount'", TextView.class);
    target.tv_distance_two = Utils.findRequiredViewAsType(source, R.id.tv_distance_two, "field 'tv_distance_two'", TextView.class);
    // A view that is both a field and a click target is looked up once and cast separately; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_kf, "field 'rl_kf' and method 'onClick'");
    target.rl_kf = Utils.castView(view, R.id.rl_kf, "field 'rl_kf'", RelativeLayout.class);
    rlKfView = view;
    // ButterKnife's DebouncingOnClickListener drops taps that come in quick succession. All five
    // views call the same onClick, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rl_scan' and method 'onClick'");
    target.rl_scan = Utils.castView(view, R.id.rl_scan, "field 'rl_scan'", RelativeLayout.class);
    rlScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Reservation, "field 'rl_Reservation' and method 'onClick'");
    target.rl_Reservation = Utils.castView(view, R.id.rl_Reservation, "field 'rl_Reservation'", RelativeLayout.class);
    rlReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_outstripPrice = Utils.findRequiredViewAsType(source, R.id.tv_outstripPrice, "field 'tv_outstripPrice'", TextView.class);
    // btn_nav is bound only for clicks, so it is required in the layout but is not stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.btn_nav, "method 'onClick'");
    btnNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same click-only binding as btn_nav, for the price-details row.
    view = Utils.findRequiredView(source, R.id.ll_details_price, "method 'onClick'");
    llDetailsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteDetailsFragment target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even while the rest of the
    // teardown runs.
    this.target = null;

    target.mBanner = null;
    target.tv_site_name = null;
    target.rating_bar = null;
    target.tv_branch = null;
    target.tv_address = null;
    target.tv_distance = null;
    target.tv_price = null;
    target.tv_electricity = null;
    target.tv_subsidy = null;
    target.tv_servicePrice = null;
    target.tv_appointPrice = null;
    target.tv_parkingPrice = null;
    target.tv_company = null;
    target.tv_call = null;
    target.tv_time = null;
    target.ll_discount = null;
    target.tv_text_discount = null;
    target.tv_vending_machine = null;
    target.tv_fast_number = null;
    target.piletotalcount = null;
    target.totalcount = null;
    target.tv_distance_two = null;
    target.rl_kf = null;
    target.rl_scan = null;
    target.rl_Reservation = null;
    target.tv_outstripPrice = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // fragment after unbinding.
    rlKfView.setOnClickListener(null);
    rlKfView = null;
    rlScanView.setOnClickListener(null);
    rlScanView = null;
    rlReservationView.setOnClickListener(null);
    rlReservationView = null;
    btnNavView.setOnClickListener(null);
    btnNavView = null;
    llDetailsPriceView.setOnClickListener(null);
    llDetailsPriceView = null;
  }
}
