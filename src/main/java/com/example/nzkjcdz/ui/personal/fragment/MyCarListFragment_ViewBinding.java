/*
 * Binds the vehicle list fragment's title bar, list view, refresh layout and placeholder image
 * from a root view, and wires the add-vehicle control ll_save to the fragment's onClick through a
 * debouncing listener. unbind nulls those four fields and detaches the listener. A second unbind
 * throws, because target is already null by then.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCarListFragment_ViewBinding implements Unbinder {
  private MyCarListFragment target;

  private View view2131690309;

  @UiThread
  public MyCarListFragment_ViewBinding(final MyCarListFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.lv_mycar = Utils.findRequiredViewAsType(source, R.id.lv_mycar, "field 'lv_mycar'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
    // ll_save gets only a listener and no field, so view2131690309 is kept just so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
    view2131690309 = view;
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
    MyCarListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lv_mycar = null;
    target.mRefreshLayout = null;
    target.iv_show = null;

    // Removing the listener drops the inner listener's reference to the fragment.
    view2131690309.setOnClickListener(null);
    view2131690309 = null;
  }
}
