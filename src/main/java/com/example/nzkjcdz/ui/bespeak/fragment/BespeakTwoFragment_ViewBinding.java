/*
 * Looks up four views by id for a BespeakTwoFragment, stores them in its fields, and clears them
 * in unbind. Every lookup must match both the id and the expected class, otherwise construction
 * throws.
 */
package com.example.nzkjcdz.ui.bespeak.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BespeakTwoFragment_ViewBinding implements Unbinder {
  private BespeakTwoFragment target;

  @UiThread
  public BespeakTwoFragment_ViewBinding(BespeakTwoFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.lv_yy = Utils.findRequiredViewAsType(source, R.id.lv_yy, "field 'lv_yy'", ListView.class);
    target.rl_bespeak = Utils.findRequiredViewAsType(source, R.id.rl_bespeak, "field 'rl_bespeak'", RelativeLayout.class);
    // RefreshLayout is an interface type here, so the view with id refreshLayout must implement
    // it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BespeakTwoFragment target = this.target;
    // Guards against a second unbind: the first call nulls target, so the next one finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lv_yy = null;
    target.rl_bespeak = null;
    target.refreshLayout = null;
  }
}
