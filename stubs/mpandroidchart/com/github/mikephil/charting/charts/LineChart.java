/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no served registry has.
 * A line chart: each data set as a line through its points (in the set's colour and width),
 * with circles at the points, a fill below the line and the values written above the points
 * where the data set asks for them. animateX draws the lines from left to right.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each set only up to the animated share of its points: the path, an optional fill, the
 * stroke in the set's first colour, then circles and values. The fill always runs down to the
 * content bottom and the circle hole is always white, whereas MPAndroidChart fills to its fill
 * formatter's line and uses the set's hole colour.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            if (count == 0) {
                continue;
            }
            Path line = new Path();
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float x = xPixel(e.getX());
                float y = yPixel(e.getY(), set.getAxisDependency());
                if (j == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(xPixel(set.getEntryForIndex(count - 1).getX()), mContent.bottom);
                fill.lineTo(xPixel(set.getEntryForIndex(0).getX()), mContent.bottom);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor(0));
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, mRenderPaint);

            boolean values = set.isDrawValuesEnabled() && valuesShown();
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float x = xPixel(e.getX());
                float y = yPixel(e.getY(), set.getAxisDependency());
                if (set.isDrawCirclesEnabled()) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), mRenderPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mRenderPaint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, mRenderPaint);
                    }
                }
                if (values) {
                    String text = set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler);
                    canvas.drawText(text, x, y - dp(set.getCircleRadius()) - dp(2f), mTextPaint);
                }
            }
        }
    }
}
