/*
 * Hosts the refund detail screen by putting a new RefundRecordDatelFragment in the R.id.set
 * container of refund_main; that fragment reads its data from this activity's Intent extras, so
 * the activity must be started with them.
 */
package com.example.nzkjcdz.ui.refundrecord.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.refundrecord.fragment.RefundRecordDatelFragment;

public class RefundRecordDatelActivity extends BaseActivity {
    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set,new RefundRecordDatelFragment()).commit();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.refund_main;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }
}
