/*
 * Binds a NotAccountFragment to its view: the constructor stores the looked-up title bar in the
 * fragment, and unbind releases it so the fragment no longer holds the view.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class NotAccountFragment_ViewBinding implements Unbinder {
  private NotAccountFragment target;

  @UiThread
  public NotAccountFragment_ViewBinding(NotAccountFragment target, View source) {
    this.target = target;

    // Throws if the source view has no R.id.titleBar child, or if that child is not a
    // TitleBarLayout.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotAccountFragment target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
  }
}
