/*
 * Binds an OpeningHoursFragment to its view: the constructor writes the found title bar into the
 * fragment's field, and unbind sets it back to null.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class OpeningHoursFragment_ViewBinding implements Unbinder {
  private OpeningHoursFragment target;

  @UiThread
  public OpeningHoursFragment_ViewBinding(OpeningHoursFragment target, View source) {
    this.target = target;

    // Throws if the source view has no R.id.titleBar child, or if that child is not a
    // TitleBarLayout.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpeningHoursFragment target = this.target;
    // unbind works once; a second call sees target is null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
  }
}
