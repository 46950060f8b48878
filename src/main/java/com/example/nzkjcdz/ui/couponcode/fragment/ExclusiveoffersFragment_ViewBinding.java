/*
 * Connects ExclusiveoffersFragment's four view fields to the views found by id in the inflated
 * layout. unbind nulls those fields again. findRequiredViewAsType throws if an id is absent or the
 * view has a different type, so a layout change surfaces at bind time rather than later.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ExclusiveoffersFragment_ViewBinding implements Unbinder {
  private ExclusiveoffersFragment target;

  @UiThread
  public ExclusiveoffersFragment_ViewBinding(ExclusiveoffersFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    target.yhqlist = Utils.findRequiredViewAsType(source, R.id.yhqlist, "field 'yhqlist'", ListView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveoffersFragment target = this.target;
    // Unbinding is one-shot; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer holds the
    // fragment once unbind returns.
    this.target = null;

    target.mTitleBar = null;
    target.yhqlist = null;
    target.tv_des = null;
    target.ll_show = null;
  }
}
