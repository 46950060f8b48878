/*
 * Connects CouponcoderedemptionFragment's twelve @BindView fields to views in the inflated layout
 * and forwards clicks on iv_qr_code, ll_Verify_redemption_code, ll_qr_code and btn_ok to the
 * fragment's onClick. The constructor runs once with the inflated root. unbind then nulls each
 * field and clears the four listeners, and a second unbind throws IllegalStateException. The four
 * click views are kept in their own fields so unbind can still reach them after the target's
 * fields are cleared.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class CouponcoderedemptionFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private CouponcoderedemptionFragment target;

  /**
   * These references are held only so their listeners can be removed during unbind.
   */
  private View ivQrCodeClickView;
  private View llVerifyRedemptionCodeClickView;
  private View llQrCodeClickView;
  private View btnOkClickView;

  /**
   * Runs on the UI thread. Each findRequired call throws if its id is missing from source, and the
   * quoted description names the field in that error.
   */
  @UiThread
  public CouponcoderedemptionFragment_ViewBinding(final CouponcoderedemptionFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'iv_qr_code' and method 'onClick'");
    target.iv_qr_code = Utils.castView(view, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    ivQrCodeClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onClick runs; the fragment
    // applies its own 1000 ms throttle on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.et_qrcode = Utils.findRequiredViewAsType(source, R.id.et_qrcode, "field 'et_qrcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_Verify_redemption_code, "field 'll_Verify_redemption_code' and method 'onClick'");
    target.ll_Verify_redemption_code = Utils.castView(view, R.id.ll_Verify_redemption_code, "field 'll_Verify_redemption_code'", LinearLayout.class);
    llVerifyRedemptionCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_card_Details = Utils.findRequiredViewAsType(source, R.id.ll_card_Details, "field 'll_card_Details'", LinearLayout.class);
    target.ll_card_item = Utils.findRequiredViewAsType(source, R.id.ll_card_item, "field 'll_card_item'", LinearLayout.class);
    target.ll_card_item_two = Utils.findRequiredViewAsType(source, R.id.ll_card_item_two, "field 'll_card_item_two'", LinearLayout.class);
    // The field tv_card_name is bound to the id tv_cardname; the field name and the id differ.
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_cardname, "field 'tv_card_name'", TextView.class);
    target.tv_card_money = Utils.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tv_card_money'", TextView.class);
    target.tv_card_number = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_card_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'll_qr_code' and method 'onClick'");
    target.ll_qr_code = Utils.castView(view, R.id.ll_qr_code, "field 'll_qr_code'", LinearLayout.class);
    llQrCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reading target into a local first lets this.target be nulled before the fields are cleared, so
   * a second call fails at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponcoderedemptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qr_code = null;
    target.titleBar = null;
    target.et_qrcode = null;
    target.ll_Verify_redemption_code = null;
    target.ll_card_Details = null;
    target.ll_card_item = null;
    target.ll_card_item_two = null;
    target.tv_card_name = null;
    target.tv_card_money = null;
    target.tv_card_number = null;
    target.ll_qr_code = null;
    target.btn_ok = null;

    // Listeners are removed through the saved views, because the target's view fields were already
    // set to null above.
    ivQrCodeClickView.setOnClickListener(null);
    ivQrCodeClickView = null;
    llVerifyRedemptionCodeClickView.setOnClickListener(null);
    llVerifyRedemptionCodeClickView = null;
    llQrCodeClickView.setOnClickListener(null);
    llQrCodeClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
  }
}
