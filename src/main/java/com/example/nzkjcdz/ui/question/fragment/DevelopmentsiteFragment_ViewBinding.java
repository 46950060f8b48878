/*
 * Attaches DevelopmentsiteFragment's titleBarLayout to the R.id.titleBar view of a root and later
 * detaches it; the stored target marks whether that link is still live.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class DevelopmentsiteFragment_ViewBinding implements Unbinder {
  private DevelopmentsiteFragment target;

  @UiThread
  public DevelopmentsiteFragment_ViewBinding(DevelopmentsiteFragment target, View source) {
    this.target = target;

    // Lookup and cast happen together and throw if R.id.titleBar is missing or of the wrong class.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopmentsiteFragment target = this.target;
    // Once target has been nulled by a first unbind, a repeat call throws here instead of clearing
    // the fragment's field a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
  }
}
