/*
 * Customer service screen: it shows the hotline number from Constants and offers two rows, one to
 * dial that number and one to open the charging Q&A screen. Every click, including the title bar
 * back button, goes through this activity's onClick.
 */
package com.example.nzkjcdz.ui.kf.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.ui.question.activity.QuestionActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 客服: 客服电话(拨号), 充电疑难问答
 */
public class KfActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kf;
    }

    @Override
    protected View getTitleBar() {
        // Returns null, so the base class gets no title bar from this method; the title bar is set
        // up in initData instead.
        return null;
    }

    @Override
    protected void initData() {
        TitleBarLayout titleBar = (TitleBarLayout) findViewById(R.id.titleBar);
        titleBar.setTitle("客服中心");
        // The back button inside the title bar reports its clicks here, and onClick matches them
        // by iv_back.
        titleBar.setBackOnClick(this);
        ((TextView) findViewById(R.id.tv_phone)).setText(Constants.TELEPHONE);
        findViewById(R.id.rl_phone).setOnClickListener(this);
        findViewById(R.id.rl_question).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_phone://拨打客服电话
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed. The same Constants.TELEPHONE shown above is
                // dialled.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constants.TELEPHONE)));
                break;
            case R.id.rl_question://充电疑难问答
                startActivity(new Intent(this, QuestionActivity.class));
                break;
        }
    }
}
