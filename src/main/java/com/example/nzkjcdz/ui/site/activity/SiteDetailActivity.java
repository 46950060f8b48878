package com.example.nzkjcdz.ui.site.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;

/**
 * 站点详情(另一模块实现; Bundle siteId, name)
 */
public class SiteDetailActivity extends BaseActivity {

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
