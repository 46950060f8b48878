/*
 * Binds DescriptionFragment's three view fields and sends clicks on its two rows to onClick
 * through DebouncingOnClickListener. unbind runs once after the constructor: it nulls the fields
 * and removes both listeners. A second call throws IllegalStateException.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;

public class DescriptionFragment_ViewBinding implements Unbinder {
  private DescriptionFragment target;

  /**
   * These are saved so unbind can detach the listeners after the target's fields are cleared.
   */
  private View exclusiveOffersClickView;
  private View applicableSiteClickView;

  /**
   * Each required lookup throws if its id is missing from source.
   */
  @UiThread
  public DescriptionFragment_ViewBinding(final DescriptionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_Exclusive_offers, "field 'll_Exclusive_offers' and method 'onClick'");
    target.ll_Exclusive_offers = Utils.castView(view, R.id.ll_Exclusive_offers, "field 'll_Exclusive_offers'", LinearLayout.class);
    exclusiveOffersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Applicable_site, "field 'll_Applicable_site' and method 'onClick'");
    target.ll_Applicable_site = Utils.castView(view, R.id.ll_Applicable_site, "field 'll_Applicable_site'", LinearLayout.class);
    applicableSiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_time gets no listener and is only displayed.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  /**
   * Nulling tv_time here is the case that DescriptionFragment.showTime guards against with its
   * null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    DescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_Exclusive_offers = null;
    target.ll_Applicable_site = null;
    target.tv_time = null;

    exclusiveOffersClickView.setOnClickListener(null);
    exclusiveOffersClickView = null;
    applicableSiteClickView.setOnClickListener(null);
    applicableSiteClickView = null;
  }
}
