/*
 * Binds the title bar and confirm button of a SuccessfulApplicationFragment and forwards confirm
 * clicks to its onClick. unbind clears both fields and the listener, and throws if called a second
 * time.
 */
package com.example.nzkjcdz.ui.refund.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class SuccessfulApplicationFragment_ViewBinding implements Unbinder {
  private SuccessfulApplicationFragment target;

  /**
   * Kept only so unbind can remove the confirm button's listener.
   */
  private View okClick;

  @UiThread
  public SuccessfulApplicationFragment_ViewBinding(final SuccessfulApplicationFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_sa_ok, "field 'bt_sa_ok' and method 'onClick'");
    target.bt_sa_ok = Utils.castView(view, R.id.bt_sa_ok, "field 'bt_sa_ok'", Button.class);
    okClick = view;
    // Debounced clicks go to the fragment's shared onClick, which matches on the button's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfulApplicationFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.bt_sa_ok = null;

    // Detaching the listener drops the view's reference back to the fragment.
    okClick.setOnClickListener(null);
    okClick = null;
  }
}
