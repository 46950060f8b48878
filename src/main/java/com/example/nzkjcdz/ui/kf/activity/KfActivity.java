package com.example.nzkjcdz.ui.kf.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;

/**
 * 客服(另一模块实现, 这里只是能打开的界面)
 */
public class KfActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {

    }
}
