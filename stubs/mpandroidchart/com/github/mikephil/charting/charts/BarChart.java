/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no served registry has.
 * A bar chart: one bar per entry, centred on its x, as wide as the data's bar width, in the
 * data set's colours (one after another); optionally a grey shadow behind each bar up to the
 * top of the chart and the values written above (or inside) the bars. animateY grows the bars.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected float xSpace() {
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            boolean values = set.isDrawValuesEnabled() && valuesShown();
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float left = xPixel(e.getX() - half);
                float right = xPixel(e.getX() + half);
                // The shadow colour is fixed here, while the library takes it from the data set's
                // bar shadow colour (the same grey by default).
                if (mDrawBarShadow) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, mContent.top, right, mContent.bottom, mRenderPaint);
                }
                // A stacked entry draws as one bar of its total y here, while the library draws
                // each stack segment.
                float base = yPixel(0f, set.getAxisDependency());
                float top = yPixel(e.getY(), set.getAxisDependency());
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor(j));
                canvas.drawRect(left, Math.min(base, top), right, Math.max(base, top), mRenderPaint);
                if (values) {
                    String text = set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler);
                    float y = mDrawValueAboveBar ? top - dp(3f) : top + mTextPaint.getTextSize() + dp(2f);
                    canvas.drawText(text, (left + right) / 2f, y, mTextPaint);
                }
            }
        }
    }
}
