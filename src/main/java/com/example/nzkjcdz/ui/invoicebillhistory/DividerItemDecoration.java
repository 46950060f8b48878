/*
 * Reserves a gap after each RecyclerView child and paints it in a solid colour. getItemOffsets
 * makes the space and onDraw fills the same strip, so both must use mHeight and the same
 * orientation test.
 */
package com.example.nzkjcdz.ui.invoicebillhistory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 的分割线: 给定方向、粗细(px)和颜色
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /** 竖直列表(行与行之间的横线) */
    public static final int VERTICAL = 0;
    /** 水平列表(列与列之间的竖线) */
    public static final int HORIZONTAL = 1;

    private final int mOrientation;
    private final int mHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration(Context context, int orientation, int height, int color) {
        mOrientation = orientation;
        mHeight = height;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than HORIZONTAL gets the vertical behaviour, with the space
        // below the item. For example, mHeight 2 puts a 2 px gap to the right of each item in a
        // horizontal list.
        if (mOrientation == HORIZONTAL) {
            outRect.set(0, 0, mHeight, 0);
        } else {
            outRect.set(0, 0, 0, mHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are painted, using their current bounds, so each strip sits
        // exactly in the offset reserved above.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == HORIZONTAL) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mHeight, child.getBottom(), mPaint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mHeight, mPaint);
            }
        }
    }
}
