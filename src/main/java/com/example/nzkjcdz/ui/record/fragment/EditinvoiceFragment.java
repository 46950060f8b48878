/*
 * Reuses the add-title form to edit an existing title: initData prefills the form from the
 * activity's intent, and the two hooks switch the endpoint and add the title's id.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.content.Intent;

import com.example.nzkjcdz.constant.RequestURLTwo;

import java.util.Map;

/**
 * 修改发票抬头: 表单同新增, 打开时填上抬头列表传来的 id, InvoiceRiseType, IsDefault, InvoiceRise,
 * DutyParagraph, Email
 */
public class EditinvoiceFragment extends AddInvoiceFragment {

    private String id;

    @Override
    protected void initData() {
        // super runs first, attaching the type listener and checking enterprise, so checking
        // rb_person below hides the tax-number row.
        super.initData();
        titleBar.setTitle("修改发票抬头");
        Intent intent = getActivity().getIntent();
        id = intent.getStringExtra("id");
        if ("2".equals(intent.getStringExtra("InvoiceRiseType"))) {
            rb_person.setChecked(true);
        }
        cb_default.setChecked("true".equals(intent.getStringExtra("IsDefault")));
        et_invoiceRise.setText(intent.getStringExtra("InvoiceRise"));
        String dutyParagraph = intent.getStringExtra("DutyParagraph");
        // An extra holding the text "null" is shown as an empty field.
        et_dutyParagraph.setText("null".equals(dutyParagraph) ? "" : dutyParagraph);
        et_email.setText(intent.getStringExtra("Email"));
    }

    @Override
    protected String getInterfaceName() {
        return RequestURLTwo.updateInvoiceTitle;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        params.put("invoiceMemberConfigId", id);
    }
}
