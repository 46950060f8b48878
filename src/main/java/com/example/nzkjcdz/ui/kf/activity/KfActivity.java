package com.example.nzkjcdz.ui.kf.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;

/**
 * 客服 (customer service).
 * Minimal host (layout activity_money, container R.id.set) so that the site screens that open it
 * build; its own area fills it.
 */
public class KfActivity extends BaseActivity {

    @Override
    protected void initData() {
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
