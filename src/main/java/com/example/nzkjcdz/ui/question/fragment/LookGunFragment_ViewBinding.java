/*
 * Links LookGunFragment to its root view through the titleBarLayout field, set in the constructor
 * and cleared in unbind, which may be called once.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class LookGunFragment_ViewBinding implements Unbinder {
  private LookGunFragment target;

  @UiThread
  public LookGunFragment_ViewBinding(LookGunFragment target, View source) {
    this.target = target;

    // The lookup throws, naming 'titleBarLayout', when R.id.titleBar is missing or not a
    // TitleBarLayout.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookGunFragment target = this.target;
    // target doubles as the bound flag: null here means unbind already ran, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
  }
}
