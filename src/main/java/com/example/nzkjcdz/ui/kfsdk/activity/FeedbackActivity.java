/*
 * Activity shell that puts a fresh FeedbackFragment into the R.id.set container of its layout,
 * supplies no title bar view to BaseActivity and does nothing in its own click handler.
 */
package com.example.nzkjcdz.ui.kfsdk.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.site.fragment.FeedbackFragment;

/**
 * 电桩反馈: extras type, currencyId (what the feedback is about); hosts FeedbackFragment, which
 * reads them from this intent.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void initData() {
        // Uses replace, so any fragment already in R.id.set is swapped out rather than stacked on
        // top.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new FeedbackFragment()).commit();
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
