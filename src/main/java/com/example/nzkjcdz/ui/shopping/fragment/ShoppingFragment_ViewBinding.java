/*
 * Connects ShoppingFragment's @BindView fields to the views in its layout, attaches onClick to the
 * settlement button, and undoes all of this in unbind. Each lookup is required, so a missing id or
 * a view of the wrong type fails at bind time with a message naming the field or method. The click
 * passes through DebouncingOnClickListener, which drops repeated taps that arrive in quick
 * succession.
 */
package com.example.nzkjcdz.ui.shopping.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  /**
   * Holds the settlement button only so that unbind can remove its listener. The fragment has no
   * field for it.
   */
  private View view2131690447;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.cb_integral = Utils.findRequiredViewAsType(source, R.id.cb_integral, "field 'cb_integral'", CheckBox.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // The button is found by id and used only to attach the click listener. It is not stored on
    // the target.
    view = Utils.findRequiredView(source, R.id.bt_settlement, "method 'onClick'");
    view2131690447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    // Clearing target before the fields are released makes a second unbind throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's view references, so code that uses these fields after unbind gets
    // null.
    target.titleBar = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tv_prompt = null;
    target.tv_sum = null;
    target.cb_integral = null;
    target.tv_number = null;

    // Removes the listener so the button no longer holds the fragment through the click callback.
    view2131690447.setOnClickListener(null);
    view2131690447 = null;
  }
}
