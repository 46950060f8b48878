/*
 * Links four views of the fragment's layout to its fields and later clears them. The constructor
 * finds each view in the given root and assigns it to the fragment. unbind must run after
 * construction, and only once.
 */
package com.example.nzkjcdz.ui.record.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SetInvoiceFragment_ViewBinding implements Unbinder {
  private SetInvoiceFragment target;

  @UiThread
  public SetInvoiceFragment_ViewBinding(SetInvoiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view has another type,
    // so the layout must contain all four.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.lv_setinvoice = Utils.findRequiredViewAsType(source, R.id.lv_setinvoice, "field 'lv_setinvoice'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetInvoiceFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lv_setinvoice = null;
    target.loading = null;
    target.refreshLayout = null;
  }
}
