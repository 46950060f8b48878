/*
 * Hosts the favourites list by placing a CollectionFragment into the layout's set container.
 */
package com.example.nzkjcdz.ui.collect.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.collect.fragment.CollectionFragment;

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity {

    @Override
    protected void initData() {
        // replace swaps out whatever the set container holds; this activity supplies no title bar
        // of its own, since getTitleBar returns null.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new CollectionFragment()).commit();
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
