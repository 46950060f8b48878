/*
 * Shows a StopChargingFragment inside the question_main layout, reusing the R.id.set container and
 * the null title bar that the other question activities use.
 */
package com.example.nzkjcdz.ui.question.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.question.fragment.StopChargingFragment;

public class StopChargingActivity extends BaseActivity {
    @Override
    protected void initData() {
        // This is a new fragment instance each time, with no arguments passed, so the fragment
        // carries no state from the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new StopChargingFragment()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.question_main;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }


    @Override
    public void onClick(View view) {

    }
}
