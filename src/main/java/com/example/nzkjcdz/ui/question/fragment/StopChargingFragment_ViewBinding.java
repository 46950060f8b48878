/*
 * Connects a StopChargingFragment to its title bar: the constructor looks up titleBar in the
 * source view and stores it, failing if it is absent or of the wrong type, and unbind nulls it
 * again.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class StopChargingFragment_ViewBinding implements Unbinder {
  private StopChargingFragment target;

  @UiThread
  public StopChargingFragment_ViewBinding(StopChargingFragment target, View source) {
    this.target = target;

    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopChargingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes a second unbind throw at the check above.
    this.target = null;

    target.titleBarLayout = null;
  }
}
