/*
 * Car screen host: the boolean extra "modify" decides whether R.id.set in activity_money gets the
 * fragment that adds a car or the one that edits or deletes one.
 */
package com.example.nzkjcdz.ui.personal.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.personal.fragment.AddCarFragment;
import com.example.nzkjcdz.ui.personal.fragment.ModifyCarFragment;

/**
 * 添加车辆; modify 为 true 时修改/删除车辆 vehicleDtos
 */
public class AddCarActivity extends BaseActivity {

    @Override
    protected void initData() {
        // A missing extra counts as false, so the add car fragment is the default.
        if (getIntent().getBooleanExtra("modify", false)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.set, new ModifyCarFragment()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.set, new AddCarFragment()).commit();
        }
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
