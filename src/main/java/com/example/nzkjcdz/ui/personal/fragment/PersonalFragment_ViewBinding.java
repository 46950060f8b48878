/*
 * Butter Knife view binding for PersonalFragment. The constructor finds each annotated view in
 * source and stores it in the fragment's fields. It routes clicks on the name, password, avatar
 * and switch rows to the fragment's onClick through debouncing listeners. unbind reverses this
 * once, nulling the fields and removing the listeners.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks a binding that has already been cleared.
   */
  private PersonalFragment target;

  /**
   * These four views are kept separately so unbind can remove their click listeners after the
   * fragment's own fields have been nulled.
   */
  private View rlSetNameView;
  private View rlSetPwdView;
  private View ivHeadView;
  private View rlSetSwitchView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from source, and the quoted description
    // names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_set_name, "field 'rl_set_name' and method 'onClick'");
    target.rl_set_name = Utils.castView(view, R.id.rl_set_name, "field 'rl_set_name'", RelativeLayout.class);
    rlSetNameView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_pwd, "field 'rl_set_pwd' and method 'onClick'");
    target.rl_set_pwd = Utils.castView(view, R.id.rl_set_pwd, "field 'rl_set_pwd'", RelativeLayout.class);
    rlSetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_switch, "field 'rl_set_switch' and method 'onClick'");
    target.rl_set_switch = Utils.castView(view, R.id.rl_set_switch, "field 'rl_set_switch'", RelativeLayout.class);
    rlSetSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlNearPop = Utils.findRequiredViewAsType(source, R.id.fl_near_pop, "field 'mFlNearPop'", FrameLayout.class);
    target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", ImageView.class);
    target.iv_pass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'iv_pass'", ImageView.class);
    target.tv_modify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    target.tv_xian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tv_xian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.rl_set_name = null;
    target.rl_set_pwd = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.iv_head = null;
    target.rl_set_switch = null;
    target.mFlNearPop = null;
    target.iv_name = null;
    target.iv_pass = null;
    target.tv_modify = null;
    target.tv_xian = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the fragment.
    rlSetNameView.setOnClickListener(null);
    rlSetNameView = null;
    rlSetPwdView.setOnClickListener(null);
    rlSetPwdView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    rlSetSwitchView.setOnClickListener(null);
    rlSetSwitchView = null;
  }
}
