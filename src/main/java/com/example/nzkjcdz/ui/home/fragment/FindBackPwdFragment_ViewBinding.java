/*
 * Connects FindBackPwdFragment to its inflated layout. The constructor looks up each view by id
 * and stores it in the fragment's fields. It also gives the two buttons DebouncingOnClickListeners
 * that call the fragment's onClick. unbind reverses all of this, clearing fields and listeners,
 * and may run only once.
 */
package com.example.nzkjcdz.ui.home.fragment;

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

public class FindBackPwdFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings have already been cleared.
   */
  private FindBackPwdFragment target;

  /**
   * Kept only so unbind can remove the click listener from the get-code button; the next field
   * does the same for the commit button.
   */
  private View view2131690133;

  private View view2131690134;

  @UiThread
  public FindBackPwdFragment_ViewBinding(final FindBackPwdFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    target.mEtFindTel = Utils.findRequiredViewAsType(source, R.id.et_find_tel, "field 'mEtFindTel'", MaterialEditText.class);
    target.mEtFindCode = Utils.findRequiredViewAsType(source, R.id.et_find_code, "field 'mEtFindCode'", MaterialEditText.class);
    // findRequiredView fails with the quoted description if the layout lacks the id. castView
    // checks the type before the field is set.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    view2131690133 = view;
    // DebouncingOnClickListener drops a click that follows too closely after one already handled,
    // so a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_commit, "field 'mBtnFindCommit' and method 'onClick'");
    target.mBtnFindCommit = Utils.castView(view, R.id.btn_find_commit, "field 'mBtnFindCommit'", Button.class);
    view2131690134 = view;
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
    FindBackPwdFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtFindTel = null;
    target.mEtFindCode = null;
    // From here on, the null checks in MyCountDownTimer keep it from writing to a released button.
    target.mBtnGetCode = null;
    target.mBtnFindCommit = null;

    view2131690133.setOnClickListener(null);
    view2131690133 = null;
    view2131690134.setOnClickListener(null);
    view2131690134 = null;
  }
}
