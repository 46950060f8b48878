/*
 * Shows RefundOptionFragment inside the refund_main layout; RefundOptionActivity uses the same
 * fragment with a different layout. This activity returns no title bar and handles no clicks.
 */
package com.example.nzkjcdz.ui.refund.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.refund.fragment.RefundOptionFragment;

/**
 * description:退款详情
 */

public class RefundDetailsActivity extends BaseActivity {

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
        // Nothing is added to the back stack, so Back finishes this activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new RefundOptionFragment()).commit();

    }




    @Override
    public void onClick(View v) {

    }
}
