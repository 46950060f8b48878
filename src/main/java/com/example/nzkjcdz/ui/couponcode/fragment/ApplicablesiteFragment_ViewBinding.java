/*
 * Connects ApplicablesiteFragment's fields to the views of its inflated layout and routes clicks
 * on the QR-code area to the fragment's onClick. unbind reverses this exactly once, clearing the
 * fields and removing the click listener.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ApplicablesiteFragment_ViewBinding implements Unbinder {
  private ApplicablesiteFragment target;

  /**
   * Keeps the QR-code view so unbind can remove its click listener.
   */
  private View view2131690019;

  @UiThread
  public ApplicablesiteFragment_ViewBinding(final ApplicablesiteFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    // A required lookup throws if the layout has no view with this id, so a missing view fails at
    // bind time instead of later.
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'll_qr_code' and method 'onClick'");
    target.ll_qr_code = Utils.castView(view, R.id.ll_qr_code, "field 'll_qr_code'", LinearLayout.class);
    view2131690019 = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.yhqlist = Utils.findRequiredViewAsType(source, R.id.yhqlist, "field 'yhqlist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicablesiteFragment target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ll_qr_code = null;
    target.yhqlist = null;

    view2131690019.setOnClickListener(null);
    view2131690019 = null;
  }
}
