/*
 * Set-invoice screen that hosts SetInvoiceFragment, from the same package, in the set container of
 * activity_charge_history. It has no title bar view and no click handling.
 */
package com.example.nzkjcdz.ui.record.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;

/**
 * 设置发票
 */

public class SetInvoiceActivity extends BaseActivity {

    @Override
    protected void initData() {
        // replace leaves this fragment as the only one in R.id.set.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new SetInvoiceFragment()).commit();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_history;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }
}
