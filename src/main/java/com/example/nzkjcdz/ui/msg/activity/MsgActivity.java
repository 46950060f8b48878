/*
 * Message list host: it puts a MessageFragment into R.id.set of the shared activity_money layout.
 * The fragment handles everything, so onClick is empty.
 */
package com.example.nzkjcdz.ui.msg.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.msg.fragment.MessageFragment;

/**
 * 消息
 */
public class MsgActivity extends BaseActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new MessageFragment()).commit();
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
