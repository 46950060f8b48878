/*
 * Binds PurchaseFragment's four address inputs, its purchase button and its title bar to the
 * fragment's fields. Button taps go to target.onClick through a debouncing listener. unbind may
 * run once: it nulls the fields and detaches the button's listener, so the views no longer refer
 * back to the fragment.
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

public class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  /**
   * The button is kept here only so unbind can remove its listener.
   */
  private View viewBtnPurchase;

  @UiThread
  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    this.target = target;

    View view;
    target.met_addressee = Utils.findRequiredViewAsType(source, R.id.met_addressee, "field 'met_addressee'", MaterialEditText.class);
    target.met_phone = Utils.findRequiredViewAsType(source, R.id.met_phone, "field 'met_phone'", MaterialEditText.class);
    target.met_region = Utils.findRequiredViewAsType(source, R.id.met_region, "field 'met_region'", MaterialEditText.class);
    target.met_detailedAddress = Utils.findRequiredViewAsType(source, R.id.met_detailedAddress, "field 'met_detailedAddress'", MaterialEditText.class);
    // Found once as a View, so the same object becomes both the btn_purchase field and the click
    // target; a missing id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btn_purchase, "field 'btn_purchase' and method 'onClick'");
    target.btn_purchase = Utils.castView(view, R.id.btn_purchase, "field 'btn_purchase'", Button.class);
    viewBtnPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseFragment target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.met_addressee = null;
    target.met_phone = null;
    target.met_region = null;
    target.met_detailedAddress = null;
    target.btn_purchase = null;
    target.titleBar = null;

    viewBtnPurchase.setOnClickListener(null);
    viewBtnPurchase = null;
  }
}
