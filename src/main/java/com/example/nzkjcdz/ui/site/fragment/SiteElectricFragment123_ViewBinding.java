/*
 * Binds the fragment's three layout views for ButterKnife: the constructor looks up each one by id
 * in the inflated view and assigns it to the matching field, failing if a view is missing or of
 * another type, and unbind clears those fields again.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SiteElectricFragment123_ViewBinding implements Unbinder {
  private SiteElectricFragment123 target;

  @UiThread
  public SiteElectricFragment123_ViewBinding(SiteElectricFragment123 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteElectricFragment123 target = this.target;
    // Target is nulled before the fields are cleared, so a second unbind on the same binding
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tv_prompt = null;
  }
}
