/*
 * Hosts NonrefundableFragment in the refund-record layout. The activity returns no title bar and
 * does nothing on click, so the fragment supplies the screen's content.
 */
package com.example.nzkjcdz.ui.refund.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.refund.fragment.NonrefundableFragment;

/**
 * description:不可退款
 */
public class NonrefundableActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_refundrecord;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
        // replace puts the fragment into the R.id.set container without a back stack entry, so
        // Back leaves the activity directly.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new NonrefundableFragment()).commit();

    }


    @Override
    public void onClick(View v) {

    }

}
