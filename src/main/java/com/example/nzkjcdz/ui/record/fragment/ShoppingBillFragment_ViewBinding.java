/*
 * Binds ShoppingBillFragment's eleven view fields from an inflated root and releases them on
 * unbind, the same way OrderFragment_ViewBinding handles OrderFragment.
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
import com.example.nzkjcdz.view.NoScrollListview;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ShoppingBillFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from the constructor until unbind. Null means the bindings are already
   * cleared.
   */
  private ShoppingBillFragment target;

  /**
   * Must run on the UI thread, after the fragment's layout has been inflated into source, because
   * every id is looked up there.
   */
  @UiThread
  public ShoppingBillFragment_ViewBinding(ShoppingBillFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, with a message
    // naming the field, such as field 'tv_total'. listView is typed as NoScrollListview, so the
    // layout must use that class for R.id.listView.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_actualBalance = Utils.findRequiredViewAsType(source, R.id.tv_actualBalance, "field 'tv_actualBalance'", TextView.class);
    target.ll_integral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'll_integral'", LinearLayout.class);
    target.ll_actualBalance = Utils.findRequiredViewAsType(source, R.id.ll_actualBalance, "field 'll_actualBalance'", LinearLayout.class);
    target.sl_view = Utils.findRequiredViewAsType(source, R.id.sl_view, "field 'sl_view'", ScrollView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingBillFragment target = this.target;
    // Calling unbind twice throws instead of repeating the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment must not touch any bound view, because all eleven fields read
    // null.
    target.titleBar = null;
    target.tv_order_number = null;
    target.tv_name = null;
    target.tv_model = null;
    target.tv_total = null;
    target.tv_integral = null;
    target.tv_actualBalance = null;
    target.ll_integral = null;
    target.ll_actualBalance = null;
    target.sl_view = null;
    target.listView = null;
  }
}
