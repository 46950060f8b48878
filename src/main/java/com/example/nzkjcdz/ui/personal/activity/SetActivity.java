/*
 * Settings screen host: it puts a SetFragment into R.id.set of the shared activity_money layout.
 * The fragment handles all interaction, so onClick is empty.
 */
package com.example.nzkjcdz.ui.personal.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.personal.fragment.SetFragment;

/**
 * 设置
 */
public class SetActivity extends BaseActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new SetFragment()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }
}
