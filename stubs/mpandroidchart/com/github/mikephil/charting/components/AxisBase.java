/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no served registry has.
 * What both axes have: label formatter, label count, granularity, fixed minimum/maximum, grid
 * lines (plain or dashed) and the axis line.
 */
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Axis settings read by the charts at draw time. getValueFormatter takes the label step and, when
 * no formatter is set, builds a grouping formatter with just enough decimals (a step of 0.05 gives
 * two), whereas MPAndroidChart's getValueFormatter takes no argument.
 */
public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter mValueFormatter;
    /**
     * This starts at 0 with no on/off flag, while MPAndroidChart starts at 1 and applies
     * granularity only once setGranularity turns it on.
     */
    private float mGranularity = 0f;
    private boolean mCustomMin;
    private boolean mCustomMax;
    private float mAxisMinimum;
    private float mAxisMaximum;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private DashPathEffect mGridDashPathEffect;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** the formatter set, else one with as many decimals as the label step needs */
    public IAxisValueFormatter getValueFormatter(final float step) {
        if (mValueFormatter != null) {
            return mValueFormatter;
        }
        final int digits = step >= 1f || step <= 0f ? 0 : (int) Math.ceil(-Math.log10(step));
        final DecimalFormat format = new DecimalFormat(digits == 0 ? "###,###,##0" : "###,###,##0." + repeat(digits));
        return new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return format.format(value);
            }

            @Override
            public int getDecimalDigits() {
                return digits;
            }
        };
    }

    private static String repeat(int digits) {
        StringBuilder zeros = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            zeros.append('0');
        }
        return zeros.toString();
    }

    /** the smallest step between two labels */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    public boolean isAxisMinCustom() {
        return mCustomMin;
    }

    public boolean isAxisMaxCustom() {
        return mCustomMax;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** how many labels (2 to 25); force: exactly that many, evenly spread, granularity aside */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(count, 25));
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    /** grid lines drawn dashed: dashes of lineLength px, gaps of spaceLength px */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }
}
