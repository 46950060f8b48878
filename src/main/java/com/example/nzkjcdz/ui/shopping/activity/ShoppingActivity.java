/*
 * Hosts ShoppingFragment in the set container of the shared activity_money layout. The activity
 * has no state, title bar or click handling, so the product list and its deviceNo extra are
 * handled by the fragment.
 */
package com.example.nzkjcdz.ui.shopping.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.shopping.fragment.ShoppingFragment;

/**
 * 售货机商品列表 (ShoppingFragment, extra deviceNo)
 */
public class ShoppingActivity extends BaseActivity {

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
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new ShoppingFragment()).commit();
    }

    @Override
    public void onClick(View v) {

    }
}
