/*
 * Binds a fragment's title bar, four text inputs, two layouts and three buttons from a root view,
 * and undoes that binding later. The constructor looks up each required view in source, stores it
 * in the target's fields, and gives the three buttons debouncing click listeners that all forward
 * to target.onClick. unbind clears the same fields and detaches those listeners. It may run only
 * once per binding.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ModifyPwdFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; set to null by unbind, which makes a second
   * unbind throw.
   */
  private ModifyPwdFragment target;

  /**
   * The three click-wired views are held here only so unbind can remove their listeners.
   */
  private View view2131690133;

  private View view2131690134;

  private View view2131690247;

  @UiThread
  public ModifyPwdFragment_ViewBinding(final ModifyPwdFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    target.et_find_tel = Utils.findRequiredViewAsType(source, R.id.et_find_tel, "field 'et_find_tel'", MaterialEditText.class);
    target.et_find_code = Utils.findRequiredViewAsType(source, R.id.et_find_code, "field 'et_find_code'", MaterialEditText.class);
    // btn_get_code is both a field and a click source, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onClick'");
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    view2131690133 = view;
    // Repeated taps in quick succession reach onClick once, and onClick tells the buttons apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_modify_pwd_ok = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_ok, "field 'et_modify_pwd_ok'", MaterialEditText.class);
    target.et_modify_pwd_new = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_new, "field 'et_modify_pwd_new'", MaterialEditText.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.ll_pass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'll_pass'", LinearLayout.class);
    // btn_find_commit gets a listener but no field, so view2131690134 is its only reference.
    view = Utils.findRequiredView(source, R.id.btn_find_commit, "method 'onClick'");
    view2131690134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify_pwd_save, "method 'onClick'");
    view2131690247 = view;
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
    ModifyPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the once-only check above holds even if a later step throws.
    this.target = null;

    target.mTitleBar = null;
    target.et_find_tel = null;
    target.et_find_code = null;
    target.btn_get_code = null;
    target.et_modify_pwd_ok = null;
    target.et_modify_pwd_new = null;
    target.ll_code = null;
    target.ll_pass = null;

    // Detaching the listeners drops their references to the fragment held by the inner listener
    // objects.
    view2131690133.setOnClickListener(null);
    view2131690133 = null;
    view2131690134.setOnClickListener(null);
    view2131690134 = null;
    view2131690247.setOnClickListener(null);
    view2131690247 = null;
  }
}
