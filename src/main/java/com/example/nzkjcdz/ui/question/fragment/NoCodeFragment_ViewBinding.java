/*
 * Binds a NoCodeFragment to its inflated view: the constructor finds the title bar and stores it
 * in the fragment, and unbind clears that reference again.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class NoCodeFragment_ViewBinding implements Unbinder {
  private NoCodeFragment target;

  @UiThread
  public NoCodeFragment_ViewBinding(NoCodeFragment target, View source) {
    this.target = target;

    // Throws if the source view has no R.id.titleBar child, or if that child is not a
    // TitleBarLayout.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoCodeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
  }
}
