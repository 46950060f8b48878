/*
 * Wires CorrectedMessageFragment's titleBar and tv_content fields to views found under the source
 * view, and unbind sets them back to null so the fragment no longer holds its views.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class CorrectedMessageFragment_ViewBinding implements Unbinder {
  private CorrectedMessageFragment target;

  @UiThread
  public CorrectedMessageFragment_ViewBinding(final CorrectedMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class, naming
    // the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectedMessageFragment target = this.target;
    // A second unbind throws, so the owner must call it exactly once after binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_content = null;
  }
}

