/*
 * Binds ChargecalculationFragment's titleBarLayout field to the R.id.titleBar view of a given
 * root, and unbinds it once by clearing the field and the stored fragment.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ChargecalculationFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; null means the binding has already been cleared.
   */
  private ChargecalculationFragment target;

  @UiThread
  public ChargecalculationFragment_ViewBinding(ChargecalculationFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws here, so a layout without R.id.titleBar fails
    // at bind time instead of in initData.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargecalculationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field ensures a repeated unbind call throws at the check above.
    this.target = null;

    target.titleBarLayout = null;
  }
}
