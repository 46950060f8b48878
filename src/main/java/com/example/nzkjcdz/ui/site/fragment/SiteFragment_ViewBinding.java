/*
 * Connects SiteFragment's annotated fields to views in the given root. Each id is looked up and
 * cast to the field's type, and a missing view or a wrong type throws. It also routes clicks on
 * the fix-error, collection and back buttons to SiteFragment.onClick through debouncing listeners.
 * unbind clears every field and listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;

public class SiteFragment_ViewBinding implements Unbinder {
  private SiteFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View view2131690456;

  private View view2131690457;

  private View view2131690455;

  /**
   * Must run on the UI thread. A required view that is missing from source fails here, naming the
   * field and method in the message.
   */
  @UiThread
  public SiteFragment_ViewBinding(final SiteFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mRbSiteDetails = Utils.findRequiredViewAsType(source, R.id.rb_site_details, "field 'mRbSiteDetails'", RadioButton.class);
    target.mRbSiteElectric = Utils.findRequiredViewAsType(source, R.id.rb_site_electric, "field 'mRbSiteElectric'", RadioButton.class);
    target.mRbSiteComment = Utils.findRequiredViewAsType(source, R.id.rb_site_comment, "field 'mRbSiteComment'", RadioButton.class);
    target.mTvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'mTvSiteName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_site_fix_error, "field 'mBtnSiteFixError' and method 'onClick'");
    target.mBtnSiteFixError = Utils.castView(view, R.id.btn_site_fix_error, "field 'mBtnSiteFixError'", Button.class);
    view2131690456 = view;
    // The debouncing listener drops rapid repeat clicks before they reach SiteFragment.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_site_collection, "field 'mBtnSiteCollection' and method 'onClick'");
    target.mBtnSiteCollection = Utils.castView(view, R.id.btn_site_collection, "field 'mBtnSiteCollection'", Button.class);
    view2131690457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    view2131690455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRgComment = Utils.findRequiredViewAsType(source, R.id.rg_comment, "field 'mRgComment'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteFragment target = this.target;
    // A null target means unbind already ran; this check enforces the single-call rule.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRbSiteDetails = null;
    target.mRbSiteElectric = null;
    target.mRbSiteComment = null;
    target.mTvSiteName = null;
    target.mBtnSiteFixError = null;
    target.mBtnSiteCollection = null;
    target.mBtnBack = null;
    target.mRgComment = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    view2131690456.setOnClickListener(null);
    view2131690456 = null;
    view2131690457.setOnClickListener(null);
    view2131690457 = null;
    view2131690455.setOnClickListener(null);
    view2131690455 = null;
  }
}
