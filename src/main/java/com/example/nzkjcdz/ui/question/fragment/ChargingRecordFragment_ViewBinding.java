/*
 * Ties ChargingRecordFragment to the TitleBarLayout at R.id.titleBar in its root view, and undoes
 * that link in unbind, which may be called only once.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ChargingRecordFragment_ViewBinding implements Unbinder {
  private ChargingRecordFragment target;

  @UiThread
  public ChargingRecordFragment_ViewBinding(ChargingRecordFragment target, View source) {
    this.target = target;

    // Requires a view with id R.id.titleBar of type TitleBarLayout under source; otherwise this
    // throws and the field is never assigned.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.titleBarLayout = null;
  }
}
