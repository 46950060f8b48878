/*
 * Connects ModifyNameFragment's bound fields to views found under the given root view, and
 * forwards save button clicks through a debouncing listener to the fragment's onClick. unbind
 * nulls those fields and removes the click listener. A second call throws, because target is
 * cleared on the first.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ModifyNameFragment_ViewBinding implements Unbinder {
  private ModifyNameFragment target;

  /**
   * Holds the save button so unbind can detach its listener.
   */
  private View view2131690442;

  @UiThread
  public ModifyNameFragment_ViewBinding(final ModifyNameFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_user_save, "field 'btnUserSave' and method 'onClick'");
    target.btnUserSave = Utils.castView(view, R.id.btn_user_save, "field 'btnUserSave'", Button.class);
    view2131690442 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before passing one on to
    // onClick.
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
    ModifyNameFragment target = this.target;
    // Guards against a second unbind, since the fields were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtUserName = null;
    target.btnUserSave = null;

    view2131690442.setOnClickListener(null);
    view2131690442 = null;
  }
}
