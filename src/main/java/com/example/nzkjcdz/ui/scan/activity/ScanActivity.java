package com.example.nzkjcdz.ui.scan.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;

/**
 * 扫码(另一模块实现; mark 0 返回扫描结果, mark 1 扫码充电)
 */
public class ScanActivity extends BaseActivity {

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
