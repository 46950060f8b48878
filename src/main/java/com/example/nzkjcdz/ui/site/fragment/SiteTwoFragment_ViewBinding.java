/*
 * Connects the views of a SiteTwoFragment's layout to that fragment's fields and sends their
 * clicks to its onClick method, then undoes both on request. The constructor looks up each view
 * under source by id, casts it to the field's type and stores it on target. For each of the seven
 * clickable views it also keeps its own reference and installs a listener that forwards to
 * target.onClick. unbind may run once, after construction, and clears every field and listener the
 * constructor set, so the fragment and its views stop referring to each other.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.youth.banner.Banner;

public class SiteTwoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SiteTwoFragment target;

  /**
   * Each of these seven fields holds one view that was given a click listener, so unbind can
   * detach it later. Two of them, found at iv_back and btn_site_fix_error, are not stored on the
   * fragment at all.
   */
  private View view2131296329;

  private View view2131296433;

  private View view2131296741;

  private View view2131296740;

  private View view2131296738;

  private View view2131296856;

  private View view2131296376;

  /**
   * Runs on the main thread because it touches views. Each lookup throws if the id is absent under
   * source or the view is of an incompatible type, so the layout and the fragment's field types
   * must stay in step. The quoted string only names the field or method that needed the view, for
   * that error message.
   */
  @UiThread
  public SiteTwoFragment_ViewBinding(final SiteTwoFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: looked up once, cast into the fragment field if there is
    // one, remembered in a binding field, then given a listener.
    View view;
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    // This view is needed both as a typed field and as a click source, so it is looked up untyped
    // first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.btn_site_collection, "field 'mBtnSiteCollection' and method 'onClick'");
    target.mBtnSiteCollection = Utils.castView(view, R.id.btn_site_collection, "field 'mBtnSiteCollection'", ImageView.class);
    view2131296329 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // then passes the clicked view to target.onClick. All seven views share that single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tv_site_names = Utils.findRequiredViewAsType(source, R.id.tv_site_names, "field 'tv_site_names'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tv_distance' and method 'onClick'");
    target.tv_distance = Utils.castView(view, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_fast_number = Utils.findRequiredViewAsType(source, R.id.tv_fast_number, "field 'tv_fast_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rl_scan' and method 'onClick'");
    target.rl_scan = Utils.castView(view, R.id.rl_scan, "field 'rl_scan'", RelativeLayout.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Reservation, "field 'rl_Reservation' and method 'onClick'");
    target.rl_Reservation = Utils.castView(view, R.id.rl_Reservation, "field 'rl_Reservation'", RelativeLayout.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kf, "field 'rl_kf' and method 'onClick'");
    target.rl_kf = Utils.castView(view, R.id.rl_kf, "field 'rl_kf'", RelativeLayout.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_reservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'tv_reservation'", TextView.class);
    target.tv_show_number = Utils.findRequiredViewAsType(source, R.id.tv_show_number, "field 'tv_show_number'", TextView.class);
    target.ll_show_number = Utils.findRequiredViewAsType(source, R.id.ll_show_number, "field 'll_show_number'", LinearLayout.class);
    target.tv_fastSlow = Utils.findRequiredViewAsType(source, R.id.tv_fastSlow, "field 'tv_fastSlow'", TextView.class);
    // Only a click handler is wanted here, so the view goes into no fragment field; the binding
    // field is its only reference, kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_site_fix_error, "method 'onClick'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it. target is read into a local and the field cleared
   * before anything else, so a second call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SiteTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding on to the view tree once
    // it is unbound.
    target.collapsingToolbarLayout = null;
    target.appbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tv_site_name = null;
    target.mBtnSiteCollection = null;
    target.mBanner = null;
    target.tv_site_names = null;
    target.rating_bar = null;
    target.tv_address = null;
    target.tv_distance = null;
    target.tv_fast_number = null;
    target.rl_scan = null;
    target.rl_Reservation = null;
    target.rl_kf = null;
    target.tv_reservation = null;
    target.tv_show_number = null;
    target.ll_show_number = null;
    target.tv_fastSlow = null;

    // Each listener captures target, so removing it breaks the path from view back to fragment.
    // The binding field is nulled after its listener is removed, since the view is needed to make
    // that call.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
  }
}
