/*
 * Connects RefundRecordDatelFragment's annotated fields to views found under a source view, and
 * wires its two clickable text links to the fragment's onClick. The constructor performs all
 * lookups at once. unbind later clears every field and detaches both listeners, and it may run
 * only once per binding.
 */
package com.example.nzkjcdz.ui.refundrecord.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class RefundRecordDatelFragment_ViewBinding implements Unbinder {
  private RefundRecordDatelFragment target;

  /**
   * view2131690316 and view2131690317 keep the two clickable views so that unbind can remove their
   * listeners.
   */
  private View view2131690316;

  private View view2131690317;

  /**
   * findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
   * contain every bound id.
   */
  @UiThread
  public RefundRecordDatelFragment_ViewBinding(final RefundRecordDatelFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.tv_Balance = Utils.findRequiredViewAsType(source, R.id.tv_Balance, "field 'tv_Balance'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_AuditOpinion = Utils.findRequiredViewAsType(source, R.id.tv_AuditOpinion, "field 'tv_AuditOpinion'", TextView.class);
    target.tv_SerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_SerialNumber, "field 'tv_SerialNumber'", TextView.class);
    target.tv_statu = Utils.findRequiredViewAsType(source, R.id.tv_statu, "field 'tv_statu'", TextView.class);
    // The instruction link is fetched as a plain View before the cast because the same reference
    // is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_Refund_Instructions, "field 'tv_Refund_Instructions' and method 'onClick'");
    target.tv_Refund_Instructions = Utils.castView(view, R.id.tv_Refund_Instructions, "field 'tv_Refund_Instructions'", TextView.class);
    view2131690316 = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive together and
    // forwards the accepted one, with the clicked view, to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Contact_Customer_Service, "field 'tv_Contact_Customer_Service' and method 'onClick'");
    target.tv_Contact_Customer_Service = Utils.castView(view, R.id.tv_Contact_Customer_Service, "field 'tv_Contact_Customer_Service'", TextView.class);
    view2131690317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_refundBus = Utils.findRequiredViewAsType(source, R.id.tv_refundBus, "field 'tv_refundBus'", TextView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.tv_sm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tv_sm'", TextView.class);
    target.ll_refundBus = Utils.findRequiredViewAsType(source, R.id.ll_refundBus, "field 'll_refundBus'", LinearLayout.class);
    target.tv_refundRoad = Utils.findRequiredViewAsType(source, R.id.tv_refundRoad, "field 'tv_refundRoad'", TextView.class);
    target.iv_refundRoad = Utils.findRequiredViewAsType(source, R.id.iv_refundRoad, "field 'iv_refundRoad'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundRecordDatelFragment target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the fragment from holding views it no longer shows.
    target.titleBar = null;
    target.tv_Balance = null;
    target.tv_time = null;
    target.tv_AuditOpinion = null;
    target.tv_SerialNumber = null;
    target.tv_statu = null;
    target.tv_Refund_Instructions = null;
    target.tv_Contact_Customer_Service = null;
    target.tv_refundBus = null;
    target.ll_remark = null;
    target.tv_sm = null;
    target.ll_refundBus = null;
    target.tv_refundRoad = null;
    target.iv_refundRoad = null;

    // Removing the listeners releases their references to target before the view fields are
    // cleared.
    view2131690316.setOnClickListener(null);
    view2131690316 = null;
    view2131690317.setOnClickListener(null);
    view2131690317 = null;
  }
}
