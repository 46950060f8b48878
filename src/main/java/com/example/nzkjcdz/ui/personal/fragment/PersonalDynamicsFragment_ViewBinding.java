/*
 * Looks up the title bar, the tabs, the pager, the avatar and the name views of
 * PersonalDynamicsFragment's layout by id and assigns them to its fields. unbind nulls those
 * fields again.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class PersonalDynamicsFragment_ViewBinding implements Unbinder {
  private PersonalDynamicsFragment target;

  @UiThread
  public PersonalDynamicsFragment_ViewBinding(PersonalDynamicsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has an unexpected type, so initData can
    // use these fields without null checks.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs2, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDynamicsFragment target = this.target;
    // The target is cleared first, so any later unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be released once the fragment's view is destroyed.
    // The fields are null afterwards, so they must not be used.
    target.mTitleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.iv_head = null;
    target.tv_name = null;
  }
}
