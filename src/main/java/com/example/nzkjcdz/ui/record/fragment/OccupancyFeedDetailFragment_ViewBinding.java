/*
 * Connects an OccupancyFeedDetailFragment to the views of its inflated layout and later detaches
 * them. The constructor finds each view under source by id, checks its class and stores it in the
 * fragment's field of the same name. unbind clears those same fields. The fields are unusable
 * before the constructor runs, and each binding can be unbound only once.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.example.nzkjcdz.view.TitleBarLayout;

public class OccupancyFeedDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, which marks the binding as used up.
   */
  private OccupancyFeedDetailFragment target;

  @UiThread
  public OccupancyFeedDetailFragment_ViewBinding(OccupancyFeedDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another class. The
    // quoted string only names the field in that error, so a layout missing any of these ids
    // cannot be bound.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    // gv_advertisement and gv_pay are the grids the fragment later gives adapters to. Both must
    // already be bound when its initData runs.
    target.gv_advertisement = Utils.findRequiredViewAsType(source, R.id.gv_advertisement, "field 'gv_advertisement'", NoScrollGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.gv_pay = Utils.findRequiredViewAsType(source, R.id.gv_pay, "field 'gv_pay'", NoScrollGridView.class);
    target.tv_feeDetails = Utils.findRequiredViewAsType(source, R.id.tv_feeDetails, "field 'tv_feeDetails'", TextView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.tv_busId = Utils.findRequiredViewAsType(source, R.id.tv_busId, "field 'tv_busId'", TextView.class);
    target.tv_cdfinish_money = Utils.findRequiredViewAsType(source, R.id.tv_cdfinish_money, "field 'tv_cdfinish_money'", TextView.class);
    target.tv_station_name = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tv_station_name'", TextView.class);
    target.tv_gun_name = Utils.findRequiredViewAsType(source, R.id.tv_gun_name, "field 'tv_gun_name'", TextView.class);
    target.tv_beginTime = Utils.findRequiredViewAsType(source, R.id.tv_beginTime, "field 'tv_beginTime'", TextView.class);
    target.tv_totalTimeSpan = Utils.findRequiredViewAsType(source, R.id.tv_totalTimeSpan, "field 'tv_totalTimeSpan'", TextView.class);
    target.tv_unchargedTimeSpan = Utils.findRequiredViewAsType(source, R.id.tv_unchargedTimeSpan, "field 'tv_unchargedTimeSpan'", TextView.class);
    target.tv_limitedFreeTimeSpan = Utils.findRequiredViewAsType(source, R.id.tv_limitedFreeTimeSpan, "field 'tv_limitedFreeTimeSpan'", TextView.class);
    target.tv_overtimeOccupyTimeSpan = Utils.findRequiredViewAsType(source, R.id.tv_overtimeOccupyTimeSpan, "field 'tv_overtimeOccupyTimeSpan'", TextView.class);
    target.tv_reductionTimeSpan = Utils.findRequiredViewAsType(source, R.id.tv_reductionTimeSpan, "field 'tv_reductionTimeSpan'", TextView.class);
    target.tv_finalOccupyTimeSpan = Utils.findRequiredViewAsType(source, R.id.tv_finalOccupyTimeSpan, "field 'tv_finalOccupyTimeSpan'", TextView.class);
    target.tv_overtimeFee = Utils.findRequiredViewAsType(source, R.id.tv_overtimeFee, "field 'tv_overtimeFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OccupancyFeedDetailFragment target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the old view tree be collected while the fragment lives on.
    // Any field added to the constructor needs its own null assignment here.
    target.titleBar = null;
    target.gv_advertisement = null;
    target.scrollView = null;
    target.gv_pay = null;
    target.tv_feeDetails = null;
    target.ll_pay = null;
    target.tv_busId = null;
    target.tv_cdfinish_money = null;
    target.tv_station_name = null;
    target.tv_gun_name = null;
    target.tv_beginTime = null;
    target.tv_totalTimeSpan = null;
    target.tv_unchargedTimeSpan = null;
    target.tv_limitedFreeTimeSpan = null;
    target.tv_overtimeOccupyTimeSpan = null;
    target.tv_reductionTimeSpan = null;
    target.tv_finalOccupyTimeSpan = null;
    target.tv_overtimeFee = null;
  }
}
