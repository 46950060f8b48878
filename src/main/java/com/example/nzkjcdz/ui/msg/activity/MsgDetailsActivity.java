/*
 * Message detail page: reuses AgreeActivity's page display and only supplies a default title when
 * the caller sent none.
 */
package com.example.nzkjcdz.ui.msg.activity;

import com.example.nzkjcdz.ui.home.activity.AgreeActivity;

/**
 * 消息详情: 网页 url
 */
public class MsgDetailsActivity extends AgreeActivity {

    @Override
    protected void initData() {
        // The default is written into the activity's own intent before super.initData() runs, so
        // the parent reads this title whenever no title extra was given.
        if (getIntent().getStringExtra("title") == null) {
            getIntent().putExtra("title", "消息详情");
        }
        super.initData();
    }
}
