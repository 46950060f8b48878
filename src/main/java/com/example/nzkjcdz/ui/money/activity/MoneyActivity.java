package com.example.nzkjcdz.ui.money.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.money.fragment.MoneyFragment;

/**
 * 我的钱包
 */
public class MoneyActivity extends BaseActivity {

    @Override
    protected void initData() {
        // replace() swaps out whatever already sits in R.id.set, so repeated calls leave only one
        // MoneyFragment there.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new MoneyFragment()).commit();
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
