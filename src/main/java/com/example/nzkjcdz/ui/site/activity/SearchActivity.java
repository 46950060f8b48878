/*
 * Hosts SearchFragment, which holds the whole search screen, in the R.id.set container of the
 * shared activity_money layout; this activity has no title bar and handles no clicks of its own.
 */
package com.example.nzkjcdz.ui.site.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.site.fragment.SearchFragment;

/**
 * 搜索站点: 界面在 SearchFragment
 */
public class SearchActivity extends BaseActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new SearchFragment()).commit();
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
