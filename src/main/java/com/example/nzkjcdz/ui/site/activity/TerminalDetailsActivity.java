/*
 * Hosts TerminalDetailsFragment in R.id.set of the shared activity_money layout, with no title bar
 * and no click handling of its own. The pileid and gunno extras must be on the starting intent,
 * because the fragment reads them there.
 */
package com.example.nzkjcdz.ui.site.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.site.fragment.TerminalDetailsFragment;

/**
 * 终端(枪)详情: extras pileid, gunno; hosts TerminalDetailsFragment in R.id.set, where its fee
 * details (PriceDetailsGunFragment) are added on top.
 */
public class TerminalDetailsActivity extends BaseActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new TerminalDetailsFragment()).commit();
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
