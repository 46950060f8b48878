/*
 * Binds the titleBar view of the inflated layout into the fragment's titleBarLayout field and
 * releases it on unbind. The constructor throws when the view is missing or is not a
 * TitleBarLayout, and unbind works only once.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class RequestrefundFragment_ViewBinding implements Unbinder {
  private RequestrefundFragment target;

  @UiThread
  public RequestrefundFragment_ViewBinding(RequestrefundFragment target, View source) {
    this.target = target;

    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestrefundFragment target = this.target;
    // A repeated unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
  }
}
