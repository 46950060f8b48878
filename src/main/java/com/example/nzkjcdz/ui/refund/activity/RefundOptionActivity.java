/*
 * Hosts RefundOptionFragment in the refundoption_main layout. The activity returns no title bar
 * and its click handler does nothing.
 */
package com.example.nzkjcdz.ui.refund.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.refund.fragment.RefundOptionFragment;

/**
 * description:申请退款
 */

public class RefundOptionActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.refundoption_main;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
        // The fragment goes into the R.id.set container of that layout, so the layout must declare
        // that id or the transaction fails when it executes.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new RefundOptionFragment()).commit();

    }





    @Override
    public void onClick(View v) {

    }
}
