/*
 * Looks up ChargingrecordFragment's three views by id and assigns them to its fields. unbind
 * clears those fields, and it may be called only once.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ChargingrecordFragment_ViewBinding implements Unbinder {
  private ChargingrecordFragment target;

  @UiThread
  public ChargingrecordFragment_ViewBinding(ChargingrecordFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a view missing from the layout throws at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.yhqlist = Utils.findRequiredViewAsType(source, R.id.yhqlist, "field 'yhqlist'", ListView.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingrecordFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.yhqlist = null;
    target.ll_show = null;
  }
}
