/*
 * Add-invoice screen: hosts AddInvoiceFragment in the set container of the shared
 * activity_charge_history layout. It supplies no title bar view and handles no clicks.
 */
package com.example.nzkjcdz.ui.record.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.record.fragment.AddInvoiceFragment;

/**
 * 添加发票信息
 */

public class AddInvoiceActivity extends BaseActivity {

    @Override
    protected void initData() {
        // replace removes whatever fragment already sits in R.id.set, so only this one is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new AddInvoiceFragment()).commit();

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
