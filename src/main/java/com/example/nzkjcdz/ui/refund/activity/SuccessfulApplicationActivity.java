/*
 * Hosts SuccessfulApplicationFragment in the successfulapplication_main layout. The activity
 * provides no title bar and does nothing on click.
 */
package com.example.nzkjcdz.ui.refund.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.refund.fragment.SuccessfulApplicationFragment;

/**
 * description:申请成功
 */

public class SuccessfulApplicationActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.successfulapplication_main;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
        // Committed without addToBackStack, so Back leaves the activity instead of first emptying
        // the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new SuccessfulApplicationFragment()).commit();


    }


    @Override
    public void onClick(View v) {

    }
}
