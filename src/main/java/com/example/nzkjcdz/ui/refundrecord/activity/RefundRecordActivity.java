/*
 * Hosts the refund record screen: initData replaces whatever sits in the R.id.set container of
 * activity_refundrecord with a new RefundRecordFragment, clicks are ignored, and no title bar view
 * is supplied.
 */
package com.example.nzkjcdz.ui.refundrecord.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.refundrecord.fragment.RefundRecordFragment;

public class RefundRecordActivity extends BaseActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new RefundRecordFragment()).commit();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refundrecord;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }
}
