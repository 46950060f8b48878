/*
 * Makes one RecyclerView scroll a page at a time by attaching a PagerSnapHelper together with a
 * scroll listener. Each time scrolling settles, notifyPage asks the snap helper which child is
 * snapped, maps it to an adapter position and calls the listener only when that page differs from
 * mCurrentPage. updateLayoutManger and scrollToPosition reset mCurrentPage to -1, so the next
 * settle reports again even on the same page. setUpRecycleView must run first, since the other
 * calls do nothing without a view.
 */
package com.example.nzkjcdz.ui.personal.view;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向 RecyclerView 按页滑动: 松手后停在整页上, 换页时告诉监听者当前页
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    /**
     * -1 means no page has been reported yet, so the first settle always notifies.
     */
    private int mCurrentPage = -1;

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyPage();
            }
        }
    };

    public void setUpRecycleView(RecyclerView recycleView) {
        // Binding the same view twice returns here, so its scroll listener is never added a second
        // time.
        if (mRecyclerView == recycleView) {
            return;
        }
        // The old view loses both the scroll and fling listeners, so it stops snapping and
        // reporting pages.
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mOnScrollListener);
            mRecyclerView.setOnFlingListener(null);
        }
        mRecyclerView = recycleView;
        mSnapHelper.attachToRecyclerView(recycleView);
        recycleView.addOnScrollListener(mOnScrollListener);
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * 换了 LayoutManager 或数据后调用: 重新按页对齐
     */
    public void updateLayoutManger() {
        if (mRecyclerView != null) {
            // Detaching and then re-attaching makes the snap helper set itself up again against
            // the view's current layout manager.
            mSnapHelper.attachToRecyclerView(null);
            mSnapHelper.attachToRecyclerView(mRecyclerView);
            mCurrentPage = -1;
        }
    }

    public void scrollToPosition(int position) {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(position);
            // scrollToPosition jumps without a settle callback, so nothing is reported now;
            // clearing the page makes the next settle report whatever page it lands on.
            mCurrentPage = -1;
        }
    }

    private void notifyPage() {
        // Reached only from the scroll listener, which setUpRecycleView adds after setting
        // mRecyclerView, so it is never null here.
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = mSnapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        // The adapter position of the snapped child; settling on the third item gives page 2.
        int page = layoutManager.getPosition(snapView);
        if (page != mCurrentPage) {
            mCurrentPage = page;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageChange(page);
            }
        }
    }
}
