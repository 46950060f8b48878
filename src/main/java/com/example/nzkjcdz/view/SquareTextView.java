/*
 * Makes the text view measure its height against its width constraint.
 */
package com.example.nzkjcdz.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 正方形的 TextView: 高度等于宽度
 */
public class SquareTextView extends AppCompatTextView {

    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an EXACTLY width the height is forced to the same size; with AT_MOST the height is
        // only capped at the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
