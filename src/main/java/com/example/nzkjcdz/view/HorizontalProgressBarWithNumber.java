/*
 * Horizontal progress bar that draws its percentage as text next to the filled end, on top of the
 * bar.
 */
package com.example.nzkjcdz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向进度条, 进度处写百分数(下载安装包)
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        // Passing the horizontal style attribute gives a bar instead of the default spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        mPaint.setColor(Color.parseColor("#FF02B541"));
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The percentage is an integer rounded down, e.g. 37 of 200 gives 18%. A max of 0 gives 0%
        // instead of dividing by zero.
        String text = (getMax() == 0 ? 0 : getProgress() * 100 / getMax()) + "%";
        float textWidth = mPaint.measureText(text);
        // The text starts where the fill ends but is pulled left so it ends at the right padding.
        // It never starts before the left padding.
        float x = Math.min(getWidth() - getPaddingRight() - textWidth,
                getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * getProgress() / (float) Math.max(getMax(), 1));
        // ascent is negative, so (height - descent - ascent) / 2 puts the baseline where the text
        // is vertically centred.
        canvas.drawText(text, Math.max(x, getPaddingLeft()), (getHeight() - mPaint.descent() - mPaint.ascent()) / 2, mPaint);
    }
}
