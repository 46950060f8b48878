/*
 * Fills the view fields of a RefundOptionFragment from its layout and sends clicks on the submit
 * button to the fragment's onClick; unbind reverses this. Only the submit button gets a listener,
 * so only its view is kept, in okClick, for later removal. Every other field is a plain lookup
 * cast to its declared type. unbind may run once; a second call throws.
 */
package com.example.nzkjcdz.ui.refund.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RefundOptionFragment_ViewBinding implements Unbinder {
  private RefundOptionFragment target;

  /**
   * Held only so unbind can detach the submit button's listener.
   */
  private View okClick;

  /**
   * Each required lookup throws if the id is absent under source or the view has another type,
   * naming the quoted field in the message.
   */
  @UiThread
  public RefundOptionFragment_ViewBinding(final RefundOptionFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    target.et_login_tel = Utils.findRequiredViewAsType(source, R.id.et_login_tel, "field 'et_login_tel'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_refundotion_ok, "field 'bt_refundotion_ok' and method 'onClick'");
    target.bt_refundotion_ok = Utils.castView(view, R.id.bt_refundotion_ok, "field 'bt_refundotion_ok'", Button.class);
    okClick = view;
    // Debounced so a rapid second tap is dropped; the fragment's onClick tells this button apart
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_auditopinion = Utils.findRequiredViewAsType(source, R.id.tv_auditopinion, "field 'tv_auditopinion'", TextView.class);
    target.tv_serialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serialNumber, "field 'tv_serialNumber'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_refunded = Utils.findRequiredViewAsType(source, R.id.tv_refunded, "field 'tv_refunded'", TextView.class);
    target.tv_Paymentchannel = Utils.findRequiredViewAsType(source, R.id.tv_Paymentchannel, "field 'tv_Paymentchannel'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOptionFragment target = this.target;
    // target doubles as the bound flag, since it is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment no longer holds its old views; fragment code must not read these
    // fields after unbind.
    target.mTitleBar = null;
    target.et_login_tel = null;
    target.bt_refundotion_ok = null;
    target.tv_auditopinion = null;
    target.tv_serialNumber = null;
    target.tv_pay_type = null;
    target.tv_number = null;
    target.tv_balance = null;
    target.tv_refunded = null;
    target.tv_Paymentchannel = null;
    target.tv_time = null;

    // Removing the listener breaks the view's reference back to the fragment.
    okClick.setOnClickListener(null);
    okClick = null;
  }
}
