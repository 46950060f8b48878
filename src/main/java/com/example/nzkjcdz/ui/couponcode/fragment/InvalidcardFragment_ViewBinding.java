/*
 * Binds InvalidcardFragment's five view fields by id, with the ll_show view going into the field
 * named loading. Clicks on tv_Guidelines_for_use and tv_kf are routed to the fragment's onClick
 * through DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind reverses all of
 * this: it nulls the fields and removes both click listeners.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvalidcardFragment_ViewBinding implements Unbinder {
  private InvalidcardFragment target;

  /**
   * The clickable views are kept here so unbind can remove the listeners it set on them.
   */
  private View view2131690177;

  private View view2131690178;

  @UiThread
  public InvalidcardFragment_ViewBinding(final InvalidcardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView then checks that the view is a
    // TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_Guidelines_for_use, "field 'tv_Guidelines_for_use' and method 'onClick'");
    target.tv_Guidelines_for_use = Utils.castView(view, R.id.tv_Guidelines_for_use, "field 'tv_Guidelines_for_use'", TextView.class);
    view2131690177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kf, "field 'tv_kf' and method 'onClick'");
    target.tv_kf = Utils.castView(view, R.id.tv_kf, "field 'tv_kf'", TextView.class);
    view2131690178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yhqlist = Utils.findRequiredViewAsType(source, R.id.yhqlist, "field 'yhqlist'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidcardFragment target = this.target;
    // Unbinding is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Guidelines_for_use = null;
    target.loading = null;
    target.tv_kf = null;
    target.yhqlist = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // handlers after unbind.
    view2131690177.setOnClickListener(null);
    view2131690177 = null;
    view2131690178.setOnClickListener(null);
    view2131690178 = null;
  }
}
