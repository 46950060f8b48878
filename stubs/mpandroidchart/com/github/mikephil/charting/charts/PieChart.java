/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no served registry has.
 * A pie chart: one slice per entry, its angle in proportion to its value, in the data set's
 * colours, starting at the rotation angle (0 = 3 o'clock, clockwise), with a gap between slices,
 * a hole and a translucent ring in the middle, and each slice's value (as a percentage of the
 * total when setUsePercentValues) and label written on it. A tapped slice is highlighted: it
 * moves out by the data set's selection shift. animateY grows the slices.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Lays out the slices clockwise from mRotationAngle, each sweep being its share of the sum times
 * 360 times mPhaseY, and pushes a highlighted slice out along its mid-angle by the selection
 * shift, for which the radius leaves room. It then draws the ring, the hole and the texts. A tap
 * is mapped back to a slice by its angle, using the same sums.
 */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;

    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** values are shown as percentages of the total */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** hole radius in percent of the pie's radius */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** translucent ring's radius in percent of the pie's radius (no ring when not above the hole) */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** the stand-in has no centre text of its own to draw; the setting is kept */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /** where the first slice starts, in degrees (0 = 3 o'clock, clockwise) */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /** turning the pie by touch; the stand-in never turns it, the setting is kept */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** entry label text size in dp */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index && h.getDataSetIndex() == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0f) {
            return;
        }
        float shift = dp(set.getSelectionShift());
        float radius = Math.max(0f, Math.min(content.width(), content.height()) / 2f - shift);
        float cx = content.centerX();
        float cy = content.centerY();
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = mRotationAngle;
        float gap = dp(set.getSliceSpace());
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / sum * 360f * mPhaseY;
            if (sweep <= 0f) {
                continue;
            }
            RectF box = mCircleBox;
            if (isHighlighted(i) && set.isHighlightEnabled()) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float dx = (float) Math.cos(mid) * shift;
                float dy = (float) Math.sin(mid) * shift;
                box = new RectF(mCircleBox.left + dx, mCircleBox.top + dy, mCircleBox.right + dx, mCircleBox.bottom + dy);
            }
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, mRenderPaint);
            // The gap is a line in the hole colour along each slice's start, drawn over the slice
            // before it, whereas MPAndroidChart cuts the space out of the slice shapes.
            if (gap > 0f && set.getEntryCount() > 1) {
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(gap);
                mRenderPaint.setColor(mHoleColor);
                double start = Math.toRadians(angle);
                canvas.drawLine(cx, cy, cx + (float) Math.cos(start) * (radius + shift),
                        cy + (float) Math.sin(start) * (radius + shift), mRenderPaint);
            }
            angle += sweep;
        }

        float holeRadius = radius * mHoleRadiusPercent / 100f;
        if (mDrawHole) {
            float ringRadius = radius * mTransparentCircleRadiusPercent / 100f;
            if (ringRadius > holeRadius) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(mTransparentCircleColor);
                mRenderPaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, ringRadius, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mRenderPaint);
        }

        // values and labels half-way between the hole (or the centre) and the edge
        float textRadius = mDrawHole ? (radius + holeRadius) / 2f : radius * 0.65f;
        angle = mRotationAngle;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / sum * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) Math.cos(mid) * textRadius;
            float y = cy + (float) Math.sin(mid) * textRadius;
            angle += sweep;
            if (sweep <= 0f) {
                continue;
            }
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues ? e.getValue() / sum * 100f : e.getValue();
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                canvas.drawText(set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler), x, y, mTextPaint);
                y += mTextPaint.getTextSize();
            }
            // A label is drawn whenever the entry has one, while MPAndroidChart draws entry labels
            // only while setDrawEntryLabels is on.
            if (e.getLabel() != null && e.getLabel().length() > 0) {
                mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                mTextPaint.setColor(mEntryLabelColor);
                canvas.drawText(e.getLabel(), x, y, mTextPaint);
            }
        }
    }

    /** the slice under (x, y), or null outside the pie or in the hole */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0f || mCircleBox.isEmpty()) {
            return null;
        }
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        float radius = mCircleBox.width() / 2f;
        if (distance > radius || (mDrawHole && distance < radius * mHoleRadiusPercent / 100f)) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float offset = ((touchAngle - mRotationAngle) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
            if (offset >= start && offset < start + sweep) {
                return new Highlight(i, 0);
            }
            start += sweep;
        }
        return null;
    }
}
