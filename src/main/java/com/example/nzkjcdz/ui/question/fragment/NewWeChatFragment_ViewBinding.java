/*
 * Fills NewWeChatFragment's titleBarLayout from the R.id.titleBar view of a root and clears it
 * again in unbind, which can be called only once.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class NewWeChatFragment_ViewBinding implements Unbinder {
  private NewWeChatFragment target;

  @UiThread
  public NewWeChatFragment_ViewBinding(NewWeChatFragment target, View source) {
    this.target = target;

    // Throws when R.id.titleBar is absent from source or has a type other than TitleBarLayout.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWeChatFragment target = this.target;
    // A first unbind nulls target, so a second call reaches this check and throws instead of
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
  }
}
