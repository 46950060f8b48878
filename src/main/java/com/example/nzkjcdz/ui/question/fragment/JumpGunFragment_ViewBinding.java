/*
 * Binds JumpGunFragment's titleBarLayout to the R.id.titleBar view inside its root, and unbind
 * removes that binding a single time, throwing on any later attempt.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class JumpGunFragment_ViewBinding implements Unbinder {
  private JumpGunFragment target;

  @UiThread
  public JumpGunFragment_ViewBinding(JumpGunFragment target, View source) {
    this.target = target;

    // A missing R.id.titleBar or a view of another type makes this throw, so the fragment is never
    // left half bound.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JumpGunFragment target = this.target;
    // After the first unbind target is null, so this check turns every later call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
  }
}
