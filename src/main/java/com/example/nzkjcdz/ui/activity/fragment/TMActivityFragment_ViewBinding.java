/*
 * Binds four view fields of a TMActivityFragment by looking up required views by id in a source
 * view, and nulls them again on unbind. The fields are only usable after the constructor has run.
 * A second unbind throws.
 */
package com.example.nzkjcdz.ui.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TMActivityFragment_ViewBinding implements Unbinder {
  private TMActivityFragment target;

  @UiThread
  public TMActivityFragment_ViewBinding(TMActivityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another type.
    // The quoted field name is used in that failure message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tv_ec = Utils.findRequiredViewAsType(source, R.id.tv_ec, "field 'tv_ec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.titleBar = null;
    target.listview = null;
    target.mRefreshLayout = null;
    target.tv_ec = null;
  }
}
