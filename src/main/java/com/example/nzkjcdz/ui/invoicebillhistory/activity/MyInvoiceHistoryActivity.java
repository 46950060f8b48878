/*
 * Screen that hosts the invoice history list. initData places an InvoiceListFragment in the
 * container R.id.set, replacing anything already there. The screen supplies no title bar of its
 * own and ignores clicks.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.invoicebillhistory.fragment.InvoiceListFragment;

/**
 * 开票历史
 */
public class MyInvoiceHistoryActivity extends BaseActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new InvoiceListFragment()).commit();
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
