/*
 * Static text page for safety complaints: it fills the shared activity_text layout with a title
 * and a string resource, and closes on back.
 */
package com.example.nzkjcdz.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;

import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 安全投诉
 */
public class SafetyComplaintActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected View getTitleBar() {
        // Unlike the fragment hosts, this returns the layout's own title bar view to the base
        // class.
        return findViewById(R.id.titleBar);
    }

    @Override
    protected void initData() {
        TitleBarLayout titleBar = (TitleBarLayout) findViewById(R.id.titleBar);
        titleBar.setTitle("安全投诉");
        titleBar.setBackOnClick(this);
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.safety_complaint));
    }

    @Override
    public void onClick(View v) {
        // Only the back button closes the page; other clicks are ignored.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
