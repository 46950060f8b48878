/*
 * Binds IsChargingFragment to its root view by filling titleBarLayout from R.id.titleBar, and
 * releases that binding in unbind, which may run once.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class IsChargingFragment_ViewBinding implements Unbinder {
  private IsChargingFragment target;

  @UiThread
  public IsChargingFragment_ViewBinding(IsChargingFragment target, View source) {
    this.target = target;

    // Fails with an exception naming 'titleBarLayout' when R.id.titleBar is absent or is not a
    // TitleBarLayout.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IsChargingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared here, a second call finds it null and throws instead of clearing the
    // field again.
    this.target = null;

    target.titleBarLayout = null;
  }
}
