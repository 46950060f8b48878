/*
 * Bare screen that inflates activity_pile_building with no title bar; initData loads nothing and
 * onClick handles no views, so it only shows its layout.
 */
package com.example.nzkjcdz.ui.carrenting.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;

public class PileBuildingActivity extends BaseActivity {
    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pile_building;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
