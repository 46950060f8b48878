/*
 * Registers itself as its own scroll listener. On each scroll it finds the group of the first
 * visible row, asks the OnHeaderUpdateListener to rebind a single header view for that group, then
 * re-measures and lays out that view and draws it over the list after the normal children. The
 * header view comes from the listener once, when the listener is set. When expand-all is on, every
 * data change re-expands all groups.
 */
package com.example.nzkjcdz.view.groupview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * 分组标题吸顶的 ExpandableListView: 头部视图由 OnHeaderUpdateListener 提供, 滚动时用第一个可见组
 * 更新并画在列表顶部。setOnGroupClickListener(listener, true) 时所有组保持展开。
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * getPinnedHeader is called only when the listener is set; updatePinnedHeader then rebinds
     * that same view for each new first visible group.
     */
    public interface OnHeaderUpdateListener {
        View getPinnedHeader();

        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    private OnHeaderUpdateListener mHeaderUpdateListener;
    private View mHeaderView;
    private boolean mExpandAll;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        // AbsListView holds a single scroll listener, so a later setOnScrollListener call on this
        // view replaces this one and the header stops updating.
        setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        mHeaderUpdateListener = listener;
        // Clearing the listener also drops the header, which turns off measuring, layout and
        // drawing of it.
        mHeaderView = listener == null ? null : listener.getPinnedHeader();
        requestLayout();
    }

    /** expandAll: 所有组展开, 点击组不收起 */
    public void setOnGroupClickListener(OnGroupClickListener listener, boolean expandAll) {
        // Stored before delegating so that the next data change sees the flag.
        mExpandAll = expandAll;
        super.setOnGroupClickListener(listener);
    }

    @Override
    protected void handleDataChanged() {
        super.handleDataChanged();
        // Runs after every adapter data change, so groups added by a refresh come out expanded as
        // well.
        if (mExpandAll && getExpandableListAdapter() != null) {
            for (int i = 0; i < getExpandableListAdapter().getGroupCount(); i++) {
                expandGroup(i);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is measured with the list's own specs here; onScroll re-measures it later
            // at the list's exact width.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            // Pinned at the top-left corner of the list.
            mHeaderView.layout(0, 0, mHeaderView.getMeasuredWidth(), mHeaderView.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderView != null && getExpandableListAdapter() != null
                && getExpandableListAdapter().getGroupCount() > 0) {
            // Drawn after super.dispatchDraw, so it paints over the rows that scroll underneath
            // it; an empty adapter shows no header.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mHeaderView == null || mHeaderUpdateListener == null || getExpandableListAdapter() == null
                || getExpandableListAdapter().getGroupCount() == 0) {
            return;
        }
        // The flat position is converted to a packed position and its group is read out; the group
        // is negative when the row is not part of any group, and the header is then left as it is.
        int group = getPackedPositionGroup(getExpandableListPosition(firstVisibleItem));
        if (group >= 0) {
            mHeaderUpdateListener.updatePinnedHeader(mHeaderView, group);
            // Bound content can change its height, so the view is measured again at the list's
            // exact width with an unconstrained height.
            mHeaderView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mHeaderView.layout(0, 0, mHeaderView.getMeasuredWidth(), mHeaderView.getMeasuredHeight());
            // Needed so dispatchDraw repaints the rebound header, even when no row moved far
            // enough to redraw the list on its own.
            invalidate();
        }
    }
}
