/*
 * Connects an AskReceiptsFragment to its layout: ten views go into the fragment's fields, and two
 * views get click listeners that call the fragment's onClick and onViewClicked. Every lookup is
 * required, so a missing or wrongly typed view throws in the constructor. unbind nulls the fields,
 * removes both listeners and refuses a second call.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AskReceiptsFragment_ViewBinding implements Unbinder {
  private AskReceiptsFragment target;

  /**
   * Kept only so unbind can remove the listener from the ll_invoiceRise view; the next field does
   * the same for tv_menu.
   */
  private View view2131690601;

  private View view2131690602;

  @UiThread
  public AskReceiptsFragment_ViewBinding(final AskReceiptsFragment target, View source) {
    this.target = target;

    // One local is reused for both listener views before each is stored in its field.
    View view;
    target.invoiceItemEnum = Utils.findRequiredViewAsType(source, R.id.invoiceItemEnum, "field 'invoiceItemEnum'", TextView.class);
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoiceMoney, "field 'tvInvoiceMoney'", TextView.class);
    target.enterpriseLayout = Utils.findRequiredViewAsType(source, R.id.enterprise_layout, "field 'enterpriseLayout'", LinearLayout.class);
    target.tv_Invoice = Utils.findRequiredViewAsType(source, R.id.tv_Invoice, "field 'tv_Invoice'", TextView.class);
    target.etInvoiceRise = Utils.findRequiredViewAsType(source, R.id.et_invoiceRise, "field 'etInvoiceRise'", EditText.class);
    target.etDutyParagraph = Utils.findRequiredViewAsType(source, R.id.et_dutyParagraph, "field 'etDutyParagraph'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.et_ForMoreInformation = Utils.findRequiredViewAsType(source, R.id.et_ForMoreInformation, "field 'et_ForMoreInformation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_invoiceRise, "method 'onClick'");
    view2131690601 = view;
    // The debouncing listener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_menu is the id AddInvoiceFragment treats as its title-bar menu; here its click goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_menu, "method 'onViewClicked'");
    view2131690602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor's final parameter, still reachable after unbind nulls
        // this.target.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskReceiptsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceItemEnum = null;
    target.tvInvoiceMoney = null;
    target.enterpriseLayout = null;
    target.tv_Invoice = null;
    target.etInvoiceRise = null;
    target.etDutyParagraph = null;
    target.etEmail = null;
    target.refreshLayout = null;
    target.titleBar = null;
    target.et_ForMoreInformation = null;

    // Removing the listeners stops the views from holding the fragment through these anonymous
    // classes.
    view2131690601.setOnClickListener(null);
    view2131690601 = null;
    view2131690602.setOnClickListener(null);
    view2131690602 = null;
  }
}
