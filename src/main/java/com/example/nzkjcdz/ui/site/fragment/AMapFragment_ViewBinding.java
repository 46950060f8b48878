/*
 * Copies the map fragment's views from the inflated layout into its fields and routes clicks on
 * the retry label to the fragment's onClick; unbind reverses both. The constructor must run before
 * unbind, and unbind clears target so it can succeed only once.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.nzkjcdz.R;

public class AMapFragment_ViewBinding implements Unbinder {
  private AMapFragment target;

  /**
   * Holds the retry view apart from the fragment so unbind can still detach its click listener
   * after the fragment's field is cleared.
   */
  private View view2131690017;

  @UiThread
  public AMapFragment_ViewBinding(final AMapFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails at bind time.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mFlNearPop = Utils.findRequiredViewAsType(source, R.id.fl_near_pop, "field 'mFlNearPop'", FrameLayout.class);
    target.cb_jiaotongdeng = Utils.findRequiredViewAsType(source, R.id.cb_jiaotongdeng, "field 'cb_jiaotongdeng'", CheckBox.class);
    target.cb_position = Utils.findRequiredViewAsType(source, R.id.cb_position, "field 'cb_position'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_Retry, "field 'tv_Retry' and method 'onClick'");
    target.tv_Retry = Utils.castView(view, R.id.tv_Retry, "field 'tv_Retry'", TextView.class);
    view2131690017 = view;
    // The debouncing listener ignores a click that arrives while it is still handling an earlier
    // one.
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
    AMapFragment target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mFlNearPop = null;
    target.cb_jiaotongdeng = null;
    target.cb_position = null;
    target.tv_Retry = null;

    view2131690017.setOnClickListener(null);
    view2131690017 = null;
  }
}
