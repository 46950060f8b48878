/*
 * ButterKnife binding for ReceiptDetailsFragment: the constructor looks up every receipt detail
 * view in the inflated layout and stores it in the fragment's fields. unbind() later clears those
 * fields and the link to the fragment. The constructor must run after the layout is inflated, and
 * unbind() may be called only once for each binding.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ReceiptDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null on unbind, and that null is how a
   * second unbind is detected.
   */
  private ReceiptDetailsFragment target;

  @UiThread
  public ReceiptDetailsFragment_ViewBinding(ReceiptDetailsFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the layout or the view has another type,
    // findRequiredViewAsType throws, and the quoted field name appears in the error. The
    // fragment's fields therefore must not be private.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.tv_invoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoiceStatus, "field 'tv_invoiceStatus'", TextView.class);
    target.tv_invoiceRise = Utils.findRequiredViewAsType(source, R.id.tv_invoiceRise, "field 'tv_invoiceRise'", TextView.class);
    target.ll_dutyParagraph = Utils.findRequiredViewAsType(source, R.id.ll_dutyParagraph, "field 'll_dutyParagraph'", LinearLayout.class);
    target.tv_dutyParagraph = Utils.findRequiredViewAsType(source, R.id.tv_dutyParagraph, "field 'tv_dutyParagraph'", TextView.class);
    target.tv_invoiceItem = Utils.findRequiredViewAsType(source, R.id.tv_invoiceItem, "field 'tv_invoiceItem'", TextView.class);
    target.tv_actualBalance = Utils.findRequiredViewAsType(source, R.id.tv_actualBalance, "field 'tv_actualBalance'", TextView.class);
    target.tv_applicationTime = Utils.findRequiredViewAsType(source, R.id.tv_applicationTime, "field 'tv_applicationTime'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.rl_orders = Utils.findRequiredViewAsType(source, R.id.rl_orders, "field 'rl_orders'", RelativeLayout.class);
    target.tv_orders = Utils.findRequiredViewAsType(source, R.id.tv_orders, "field 'tv_orders'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the fields are nulled, so
    // a repeated call always fails here instead of clearing views twice.
    ReceiptDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment drop its views once they are destroyed. A field
    // added to the constructor needs a matching line here.
    target.titleBar = null;
    target.tv_invoiceStatus = null;
    target.tv_invoiceRise = null;
    target.ll_dutyParagraph = null;
    target.tv_dutyParagraph = null;
    target.tv_invoiceItem = null;
    target.tv_actualBalance = null;
    target.tv_applicationTime = null;
    target.tv_email = null;
    target.rl_orders = null;
    target.tv_orders = null;
  }
}
