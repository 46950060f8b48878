/*
 * Hosts SiteFragment in the R.id.set container of the shared activity_money layout, with no title
 * bar. The fragment reads siteId and name from this activity's intent, so callers must put those
 * extras on the intent that starts it.
 */
package com.example.nzkjcdz.ui.site.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.site.fragment.SiteFragment;

/**
 * 站点详情: extras siteId, name (tag "1" = 全天不开放); the page (tabs 详情/电桩/评论) is SiteFragment,
 * which reads the extras from this activity's intent.
 */
public class SiteDetailActivity extends BaseActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new SiteFragment()).commit();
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
