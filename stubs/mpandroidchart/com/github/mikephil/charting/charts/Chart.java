/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no served registry has.
 * What every chart has: its data, description, legend, the text shown without data, touch and
 * highlight settings, and the X/Y build-up animations. Subclasses draw the data plainly into
 * the content rectangle (the view less the offsets and the room for labels and legend).
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Keeps the data and display settings every chart shares; each draw either writes the no-data text
 * or shrinks the content rectangle by the extra offsets, the room that labelRoom asks for and the
 * legend height, then calls drawChart, drawLegend and drawDescription in that order. Taps go
 * through getHighlightByTouchPoint, which subclasses override, and a second tap on the same point
 * clears the highlight.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Highlight[] mIndicesToHighlight;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private Description mSetDescription;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private final float[] mExtraOffsets = new float[4];

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** takes in changes of the data (and of the axes that depend on it) before the next draw */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return mSetDescription != null ? mSetDescription : mDescription;
    }

    public void setDescription(Description description) {
        mSetDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** how fast a fling slows down (0..1); the stand-in has no flinging, the value is kept */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    /** extra room (dp) around the content: left, top, right, bottom */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
        invalidate();
    }

    /** highlights these values (null: none) */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, true, null);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, false, null);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, false, easing);
    }

    private void animate(int durationMillis, final boolean alongX, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                float phase = easing == null ? t : easing.getInterpolation(t);
                if (alongX) {
                    mPhaseX = phase;
                } else {
                    mPhaseY = phase;
                }
                invalidate();
            }
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(mNoDataTextColor);
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float legendHeight = legendRoom();
        float[] room = labelRoom();
        mViewPortHandler.restrainViewPort(
                dp(mExtraOffsets[0]) + room[0],
                dp(mExtraOffsets[1]) + room[1] + (isLegendAt(Legend.LegendVerticalAlignment.TOP) ? legendHeight : 0f),
                dp(mExtraOffsets[2]) + room[2],
                dp(mExtraOffsets[3]) + room[3] + (isLegendAt(Legend.LegendVerticalAlignment.BOTTOM) ? legendHeight : 0f));
        drawChart(canvas, mViewPortHandler.getContentRect());
        drawLegend(canvas);
        drawDescription(canvas);
    }

    /** room (px) that labels need outside the content: left, top, right, bottom */
    protected float[] labelRoom() {
        return new float[4];
    }

    /** draws the data (and axes) into the content rectangle */
    protected abstract void drawChart(Canvas canvas, RectF content);

    /** the highlight under a tap, or null */
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h == null || (mIndicesToHighlight != null && mIndicesToHighlight[0].getX() == h.getX()
                    && mIndicesToHighlight[0].getDataSetIndex() == h.getDataSetIndex())) {
                highlightValues(null);
            } else {
                highlightValues(new Highlight[]{h});
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private boolean isLegendAt(Legend.LegendVerticalAlignment where) {
        return mLegend.isEnabled() && !mLegend.isDrawInsideEnabled() && mLegend.getVerticalAlignment() == where;
    }

    private float legendRoom() {
        if (!mLegend.isEnabled() || mLegend.getForm() == null) {
            return 0f;
        }
        float line = dp(mLegend.getTextSize()) * 1.6f;
        return mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL
                ? line * mData.getDataSetCount() : line;
    }

    /** one legend entry per data set: its first colour as a square or line, then its label */
    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float textSize = dp(mLegend.getTextSize());
        float line = textSize * 1.6f;
        float formSize = dp(8f);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(mLegend.getTextColor());
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float total = legendRoom();
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? line * 0.8f : getHeight() - total + line * 0.8f;
        float width = 0f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            String label = mData.getDataSetByIndex(i).getLabel();
            width += formSize * 1.5f + mTextPaint.measureText(label == null ? "" : label) + formSize;
        }
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT && !vertical
                ? getWidth() - width : dp(5f);
        // Each data set gets one entry in its first colour, while MPAndroidChart's legend lists
        // every colour of a set, so a pie chart there shows one entry per slice with that slice's
        // label.
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            String label = set.getLabel() == null ? "" : set.getLabel();
            mRenderPaint.setColor(set.getColor(0));
            mRenderPaint.setStyle(Paint.Style.FILL);
            if (mLegend.getForm() == Legend.LegendForm.SQUARE) {
                canvas.drawRect(x, y - formSize, x + formSize, y, mRenderPaint);
            } else if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mRenderPaint.setStrokeWidth(dp(2f));
                canvas.drawLine(x, y - formSize / 2f, x + formSize, y - formSize / 2f, mRenderPaint);
            }
            float textX = mLegend.getForm() == Legend.LegendForm.NONE ? x : x + formSize * 1.5f;
            canvas.drawText(label, textX, y, mTextPaint);
            if (vertical) {
                y += line;
            } else {
                x = textX + mTextPaint.measureText(label) + formSize;
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        Description description = getDescription();
        if (!description.isEnabled() || description.getText() == null || description.getText().length() == 0) {
            return;
        }
        mTextPaint.setTextSize(dp(description.getTextSize()));
        mTextPaint.setColor(description.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        RectF content = mViewPortHandler.getContentRect();
        canvas.drawText(description.getText(), content.right - dp(5f), content.bottom - dp(5f), mTextPaint);
    }
}
