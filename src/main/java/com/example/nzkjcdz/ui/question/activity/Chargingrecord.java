/*
 * Hosts ChargingRecordFragment in the shared question_main layout; the activity gives the base
 * class no title bar and ignores clicks, so the fragment owns all content.
 */
package com.example.nzkjcdz.ui.question.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.question.fragment.ChargingRecordFragment;

/**
 * 充电疑难问答的一页: 在 R.id.set 里放 ChargingRecordFragment
 */
public class Chargingrecord extends BaseActivity {
    @Override
    protected void initData() {
        // replace removes whatever fragment R.id.set already holds, such as one restored after
        // recreation, so only one copy shows.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new ChargingRecordFragment()).commit();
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
