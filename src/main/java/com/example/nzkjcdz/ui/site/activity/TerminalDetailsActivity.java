package com.example.nzkjcdz.ui.site.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;

/**
 * 充电枪详情: extras pileid, gunno. Its fragment (ui.site.fragment.TerminalDetailsFragment) comes
 * into the build with the site area, which replaces this host with the one that adds it into
 * R.id.set; until then the screen is empty.
 */
public class TerminalDetailsActivity extends BaseActivity {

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
