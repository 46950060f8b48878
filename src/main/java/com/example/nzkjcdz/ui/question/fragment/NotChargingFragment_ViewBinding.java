/*
 * Binds a NotChargingFragment to its view: the constructor fills the fragment's titleBar field
 * from the source view, and unbind clears it. This field is named titleBar, not titleBarLayout.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class NotChargingFragment_ViewBinding implements Unbinder {
  private NotChargingFragment target;

  @UiThread
  public NotChargingFragment_ViewBinding(NotChargingFragment target, View source) {
    this.target = target;

    // Throws if the source view has no R.id.titleBar child, or if that child is not a
    // TitleBarLayout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotChargingFragment target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
