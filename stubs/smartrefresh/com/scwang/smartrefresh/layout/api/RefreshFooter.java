/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the pull-up footer that the
 * layout shows while it loads more.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    /** The view shown below the content. */
    View getView();

    /** Loading more has started. */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /** Loading more has ended; returns how long (ms) the footer stays before it hides. */
    int onFinish(RefreshLayout layout, boolean success);
}
