/*
 * Binds ActivityFragment's view fields. The constructor finds each required view by id in the
 * inflated layout and assigns it as the expected type, failing if a view is missing or of another
 * type. unbind sets the fields back to null and may run only once: a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.example.nzkjcdz.ui.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment target;

  @UiThread
  public ActivityFragment_ViewBinding(ActivityFragment target, View source) {
    this.target = target;

    target.lv_advertisement = Utils.findRequiredViewAsType(source, R.id.lv_advertisement, "field 'lv_advertisement'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.ll_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_advertisement = null;
    target.mRefreshLayout = null;
    target.ll_activity = null;
    target.tv_hint = null;
  }
}
