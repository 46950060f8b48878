/*
 * Pull-to-refresh header for SmartRefreshLayout, made of one centered label. The layout calls
 * onStartAnimator when refreshing begins and onFinish when it ends, and each call swaps the label
 * text.
 */
package com.example.nzkjcdz.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新的头部
 */
public class CustomHeader extends LinearLayout implements RefreshHeader {

    private TextView mTitle;

    public CustomHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Converts 15 dp to pixels, e.g. 30 px at density 2.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mTitle = new TextView(context);
        mTitle.setText("下拉刷新");
        addView(mTitle);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        mTitle.setText("正在刷新...");
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mTitle.setText(success ? "刷新完成" : "刷新失败");
        // The number of milliseconds the layout waits, with the result text shown, before it
        // closes the header.
        return 500;
    }
}
