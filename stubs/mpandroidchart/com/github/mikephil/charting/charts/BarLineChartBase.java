/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no served registry has.
 * The base of the charts with an x axis and a left and a right y axis. The whole x range of
 * the data is always in view (the stand-in has no zooming or dragging; those settings are
 * kept); the axes' ranges come from the data, unless a minimum/maximum is set, with room above
 * the largest value. Draws the grid background, grid and zero lines, axis lines, labels
 * (through the axis formatter) and borders; subclasses draw the data.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected int mMaxVisibleCount = 100;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mPinchZoom;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** the x range and the two y ranges of the last draw */
    protected float mXMin, mXMax;
    protected final float[] mLeftRange = new float[2];
    protected final float[] mRightRange = new float[2];
    protected RectF mContent = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** values are written next to the points only while there are no more than this many */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /**
     * Nothing reads these four flags in this stub, whereas the library's touch handling uses them
     * for pinch zoom, dragging, scaling and highlighting.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** the whole x range is always in view here, so there is nothing to scroll: redraws */
    public void moveViewToX(float xValue) {
        // The library moves the viewport's left edge to xValue; here xValue is ignored.
        invalidate();
    }

    /** how far the x range reaches beyond the data on each side (bars: half a bar) */
    protected float xSpace() {
        return 0f;
    }

    private void calcRanges() {
        float dataMin = mData.getXMin() - xSpace();
        float dataMax = mData.getXMax() + xSpace();
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : dataMin;
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : dataMax;
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1f;
        }
        calcYRange(mAxisLeft, mLeftRange);
        calcYRange(mAxisRight, mRightRange);
    }

    private void calcYRange(YAxis axis, float[] out) {
        float[] range = mData.getYRange(axis.getAxisDependency());
        if (range == null) {
            // an axis with no data set follows the other axis' data
            range = mData.getYRange(axis.getAxisDependency() == YAxis.AxisDependency.LEFT
                    ? YAxis.AxisDependency.RIGHT : YAxis.AxisDependency.LEFT);
        }
        if (range == null) {
            range = new float[]{0f, 1f};
        }
        // Unlike the library, which starts the axis at the data minimum less its space bottom,
        // this stub always pulls an automatic minimum down to at least 0 and applies no space
        // below.
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : Math.min(range[0], 0f);
        float max;
        if (axis.isAxisMaxCustom()) {
            max = axis.getAxisMaximum();
        } else {
            max = range[1];
            max += Math.abs(max - min) * axis.getSpaceTop() / 100f;
        }
        if (max <= min) {
            max = min + 1f;
        }
        out[0] = min;
        out[1] = max;
    }

    @Override
    protected float[] labelRoom() {
        calcRanges();
        float[] room = new float[4];
        if (mAxisLeft.isEnabled()) {
            room[0] = widestLabel(mAxisLeft, mLeftRange) + dp(6f);
        }
        if (mAxisRight.isEnabled()) {
            room[2] = widestLabel(mAxisRight, mRightRange) + dp(6f);
        }
        float xLabel = mXAxis.isEnabled() ? dp(mXAxis.getTextSize()) * 1.6f : 0f;
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            room[3] = xLabel;
        } else {
            room[1] = xLabel;
        }
        room[1] = Math.max(room[1], dp(6f));
        room[2] = Math.max(room[2], dp(6f));
        return room;
    }

    private float widestLabel(YAxis axis, float[] range) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float widest = 0f;
        float[] values = yLabels(axis, range);
        IAxisValueFormatter formatter = axis.getValueFormatter(step(values));
        for (float v : values) {
            widest = Math.max(widest, mTextPaint.measureText(formatter.getFormattedValue(v, axis)));
        }
        return widest;
    }

    private static float step(float[] values) {
        return values.length > 1 ? values[1] - values[0] : 1f;
    }

    /** evenly spread label values over the y range */
    private float[] yLabels(YAxis axis, float[] range) {
        int count = axis.getLabelCount();
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            // Labels here are always spread evenly, as if the label count were forced, while the
            // library rounds unforced labels to neat intervals.
            values[i] = range[0] + (range[1] - range[0]) * i / (count - 1);
        }
        return values;
    }

    /** x label values: forced: exactly the label count; else steps of at least the granularity */
    private float[] xLabels() {
        int count = mXAxis.getLabelCount();
        float range = mXMax - mXMin;
        if (mXAxis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = mXMin + range * i / (count - 1);
            }
            return values;
        }
        float step = range / (count - 1);
        float granularity = mXAxis.getGranularity();
        if (granularity > 0f) {
            step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
        }
        float first = granularity > 0f ? (float) Math.ceil(mXMin / step) * step : mXMin;
        int n = (int) Math.floor((mXMax - first) / step + 1e-4) + 1;
        n = Math.max(0, Math.min(n, 50));
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = first + step * i;
        }
        return values;
    }

    protected float xPixel(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    /** the pixel of y on the given axis, with the Y animation phase applied */
    protected float yPixel(float y, YAxis.AxisDependency axis) {
        float[] range = axis == YAxis.AxisDependency.RIGHT ? mRightRange : mLeftRange;
        float base = Math.max(range[0], Math.min(0f, range[1]));
        float value = base + (y - base) * mPhaseY;
        return mContent.bottom - (value - range[0]) / (range[1] - range[0]) * mContent.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        mContent = new RectF(content);
        calcRanges();
        if (mDrawGridBackground) {
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mLinePaint);
        }
        drawGrid(canvas);
        int save = canvas.save();
        canvas.clipRect(mContent.left, 0, mContent.right, getHeight());
        drawData(canvas);
        canvas.restoreToCount(save);
        drawAxes(canvas);
        if (mDrawBorders) {
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setPathEffect(null);
            mLinePaint.setStrokeWidth(dp(1f));
            mLinePaint.setColor(Color.BLACK);
            canvas.drawRect(mContent, mLinePaint);
        }
    }

    /** draws the data sets into mContent */
    protected abstract void drawData(Canvas canvas);

    /** whether values are written next to the points */
    protected boolean valuesShown() {
        // The library writes values only while the entry count is strictly below the limit (times
        // the x scale), so at exactly 100 entries it shows none and this stub shows them.
        return mData.getEntryCount() <= mMaxVisibleCount;
    }

    private void gridPaint(AxisBase axis) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(1f));
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void drawGrid(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            gridPaint(mXAxis);
            for (float x : xLabels()) {
                float px = xPixel(x);
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mLinePaint);
            }
        }
        YAxis[] axes = {mAxisLeft, mAxisRight};
        float[][] ranges = {mLeftRange, mRightRange};
        for (int a = 0; a < 2; a++) {
            YAxis axis = axes[a];
            if (!axis.isEnabled()) {
                continue;
            }
            if (axis.isDrawGridLinesEnabled()) {
                gridPaint(axis);
                for (float y : yLabels(axis, ranges[a])) {
                    float py = mContent.bottom - (y - ranges[a][0]) / (ranges[a][1] - ranges[a][0]) * mContent.height();
                    canvas.drawLine(mContent.left, py, mContent.right, py, mLinePaint);
                }
            }
            if (axis.isDrawZeroLineEnabled() && ranges[a][0] <= 0f && ranges[a][1] >= 0f) {
                gridPaint(axis);
                mLinePaint.setPathEffect(null);
                mLinePaint.setColor(Color.DKGRAY);
                float py = mContent.bottom - (0f - ranges[a][0]) / (ranges[a][1] - ranges[a][0]) * mContent.height();
                canvas.drawLine(mContent.left, py, mContent.right, py, mLinePaint);
            }
        }
        mLinePaint.setPathEffect(null);
    }

    private void drawAxes(Canvas canvas) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(1f));
        mLinePaint.setColor(Color.GRAY);
        if (mXAxis.isEnabled()) {
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float lineY = bottom ? mContent.bottom : mContent.top;
            if (mXAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(mContent.left, lineY, mContent.right, lineY, mLinePaint);
            }
            float textSize = dp(mXAxis.getTextSize());
            mTextPaint.setTextSize(textSize);
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float[] labels = xLabels();
            IAxisValueFormatter formatter = mXAxis.getValueFormatter(step(labels));
            float textY = bottom ? mContent.bottom + textSize * 1.2f : mContent.top - textSize * 0.4f;
            for (float x : labels) {
                canvas.drawText(formatter.getFormattedValue(x, mXAxis), xPixel(x), textY, mTextPaint);
            }
        }
        drawYAxis(canvas, mAxisLeft, mLeftRange, mContent.left, Paint.Align.RIGHT, -dp(3f));
        drawYAxis(canvas, mAxisRight, mRightRange, mContent.right, Paint.Align.LEFT, dp(3f));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, float lineX, Paint.Align align, float gap) {
        if (!axis.isEnabled()) {
            return;
        }
        mLinePaint.setColor(Color.GRAY);
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mLinePaint);
        }
        float textSize = dp(axis.getTextSize());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(align);
        float[] labels = yLabels(axis, range);
        IAxisValueFormatter formatter = axis.getValueFormatter(step(labels));
        for (float y : labels) {
            float py = mContent.bottom - (y - range[0]) / (range[1] - range[0]) * mContent.height();
            canvas.drawText(formatter.getFormattedValue(y, axis), lineX + gap, py + textSize / 3f, mTextPaint);
        }
    }
}
