/*
 * Binds a NoNetworkFragment to its view: the constructor looks up the title bar and writes it into
 * the fragment's field, and unbind sets that field back to null.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class NoNetworkFragment_ViewBinding implements Unbinder {
  private NoNetworkFragment target;

  @UiThread
  public NoNetworkFragment_ViewBinding(NoNetworkFragment target, View source) {
    this.target = target;

    // Throws if the source view has no R.id.titleBar child, or if that child is not a
    // TitleBarLayout.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoNetworkFragment target = this.target;
    // Once target has been nulled, any later unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
  }
}
