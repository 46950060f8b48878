/*
 * Hosts RefundFragment in the refund_main layout. The activity returns no title bar view and its
 * click handler does nothing.
 */
package com.example.nzkjcdz.ui.refund.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.refund.fragment.RefundFragment;

/**
 * description:退款
 */

public class RefundActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.refund_main;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {

        // The fragment fills the R.id.set container. With no back stack entry, Back closes the
        // activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new RefundFragment()).commit();

    }

    @Override
    public void onClick(View v) {

    }
}
