/*
 * Fills five view fields of a BespeakFragment from an inflated layout by id and clears them again
 * in unbind. There are no click listeners, and calling unbind a second time throws
 * IllegalStateException.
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
import com.example.nzkjcdz.view.groupview.PinnedHeaderExpandableListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BespeakFragment_ViewBinding implements Unbinder {
  private BespeakFragment target;

  @UiThread
  public BespeakFragment_ViewBinding(BespeakFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The id expandablelist and the field name differ; the lookup pairs them explicitly, and the
    // view must be a PinnedHeaderExpandableListView.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandablelist, "field 'expandableListView'", PinnedHeaderExpandableListView.class);
    target.rl_bespeak = Utils.findRequiredViewAsType(source, R.id.rl_bespeak, "field 'rl_bespeak'", RelativeLayout.class);
    target.lv_appintment = Utils.findRequiredViewAsType(source, R.id.lv_appintment, "field 'lv_appintment'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BespeakFragment target = this.target;
    // A null target means unbind already ran, so the second call stops here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.expandableListView = null;
    target.rl_bespeak = null;
    target.lv_appintment = null;
  }
}
