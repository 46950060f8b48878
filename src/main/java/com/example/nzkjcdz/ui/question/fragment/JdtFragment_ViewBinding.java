/*
 * Holds the link between a JdtFragment and its root view: the constructor sets the fragment's
 * titleBarLayout, and unbind clears that field and the stored fragment.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class JdtFragment_ViewBinding implements Unbinder {
  private JdtFragment target;

  @UiThread
  public JdtFragment_ViewBinding(JdtFragment target, View source) {
    this.target = target;

    // Throws if R.id.titleBar is missing from source or is not a TitleBarLayout.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JdtFragment target = this.target;
    // The null check makes unbind one-shot, and clearing target right after is what arms it for
    // any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
  }
}
