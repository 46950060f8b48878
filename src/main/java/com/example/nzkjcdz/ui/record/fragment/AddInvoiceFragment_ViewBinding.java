/*
 * Wires the add-title form's nine views into the fragment's fields and releases them again. The
 * constructor looks each view up by id and throws if one is missing or of another type, so the
 * layout must hold all nine, including rb_person and the tax-number row. unbind nulls the fields
 * and works once.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class AddInvoiceFragment_ViewBinding implements Unbinder {
  private AddInvoiceFragment target;

  @UiThread
  public AddInvoiceFragment_ViewBinding(AddInvoiceFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.rb_enterprise = Utils.findRequiredViewAsType(source, R.id.rb_enterprise, "field 'rb_enterprise'", RadioButton.class);
    target.rb_person = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rb_person'", RadioButton.class);
    target.ll_dutyParagraph = Utils.findRequiredViewAsType(source, R.id.ll_dutyParagraph, "field 'll_dutyParagraph'", LinearLayout.class);
    target.et_invoiceRise = Utils.findRequiredViewAsType(source, R.id.et_invoiceRise, "field 'et_invoiceRise'", EditText.class);
    target.et_dutyParagraph = Utils.findRequiredViewAsType(source, R.id.et_dutyParagraph, "field 'et_dutyParagraph'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.cb_default = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cb_default'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInvoiceFragment target = this.target;
    // A second unbind finds target null and throws rather than nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding used even if a later line throws.
    this.target = null;

    // After this the fragment's view fields are null, so any later use of them fails.
    target.titleBar = null;
    target.rg_type = null;
    target.rb_enterprise = null;
    target.rb_person = null;
    target.ll_dutyParagraph = null;
    target.et_invoiceRise = null;
    target.et_dutyParagraph = null;
    target.et_email = null;
    target.cb_default = null;
  }
}
