/*
 * Connects MemberRuleFragment's annotated view fields to the views of its inflated layout and
 * later clears them. The constructor looks up each id in source, requiring the view to exist and
 * match the field type, and assigns it to target; unbind drops the target reference and nulls
 * every field so the fragment no longer holds those views.
 */
package com.example.nzkjcdz.ui.memberrule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class MemberRuleFragment_ViewBinding implements Unbinder {
  private MemberRuleFragment target;

  @UiThread
  public MemberRuleFragment_ViewBinding(MemberRuleFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_membertype = Utils.findRequiredViewAsType(source, R.id.tv_membertype, "field 'tv_membertype'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_sjjf = Utils.findRequiredViewAsType(source, R.id.tv_sjjf, "field 'tv_sjjf'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_redeemPoints = Utils.findRequiredViewAsType(source, R.id.tv_redeemPoints, "field 'tv_redeemPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRuleFragment target = this.target;
    // Clearing this.target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerview = null;
    target.tv_membertype = null;
    target.ll_bg = null;
    target.tv_min = null;
    target.tv_max = null;
    target.tv_integral = null;
    target.tv_sjjf = null;
    target.progressBar = null;
    target.tv_redeemPoints = null;
  }
}
