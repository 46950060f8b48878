/*
 * Load-more footer for SmartRefreshLayout, built from one centered label. The layout calls
 * onStartAnimator when loading starts and onFinish when it ends, and each call changes the label.
 */
package com.example.nzkjcdz.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 上拉加载更多的底部
 */
public class FooterHeader extends LinearLayout implements RefreshFooter {

    private TextView mTitle;

    public FooterHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Converts 15 dp to pixels for the top and bottom padding, e.g. 45 px at density 3.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mTitle = new TextView(context);
        mTitle.setText("上拉加载更多");
        addView(mTitle);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        mTitle.setText("正在加载...");
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mTitle.setText(success ? "加载完成" : "加载失败");
        // The number of milliseconds the result text stays shown before the layout closes the
        // footer.
        return 500;
    }
}
