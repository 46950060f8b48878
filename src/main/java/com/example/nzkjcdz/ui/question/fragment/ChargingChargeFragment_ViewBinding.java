/*
 * Connects ChargingChargeFragment to its view tree: the constructor looks up R.id.titleBar and
 * stores it in the fragment, and unbind releases both references exactly once.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ChargingChargeFragment_ViewBinding implements Unbinder {
  private ChargingChargeFragment target;

  @UiThread
  public ChargingChargeFragment_ViewBinding(ChargingChargeFragment target, View source) {
    this.target = target;

    // Throws when the view is absent or is not a TitleBarLayout, naming the field 'titleBarLayout'
    // in the message.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingChargeFragment target = this.target;
    // Guards against a double unbind: after the first call target is null, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
  }
}
