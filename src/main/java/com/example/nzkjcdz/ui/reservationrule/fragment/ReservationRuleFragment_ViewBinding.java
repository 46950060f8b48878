/*
 * Links ReservationRuleFragment to its views: the constructor finds the titleBar view under source
 * and stores it in the fragment's field, and unbind clears that field again.
 */
package com.example.nzkjcdz.ui.reservationrule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ReservationRuleFragment_ViewBinding implements Unbinder {
  private ReservationRuleFragment target;

  @UiThread
  public ReservationRuleFragment_ViewBinding(ReservationRuleFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationRuleFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
