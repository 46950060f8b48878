/*
 * Stand-in for IndicatorSeekBar (com.warkiz.widget), which no served registry has.
 * A seek bar with an indicator above it that shows the current progress. The range is taken
 * from the layout's android:max (default 100, from 0) and the start value from
 * android:progress; the listener hears the start and end of a drag and every progress change.
 * This stand-in has no tick sections, so onSectionChanged is never called.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class IndicatorSeekBar extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface OnSeekBarChangeListener {

        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch);

        void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick);

        void onStopTrackingTouch(IndicatorSeekBar seekBar);
    }

    /**
     * Built from a TextView above a platform SeekBar, whereas the library's IndicatorSeekBar is a
     * single View that draws its track, thumb and indicator itself.
     */
    private final TextView mIndicator;
    private final SeekBar mSeekBar;
    private OnSeekBarChangeListener mListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int max = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
        int progress = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID_NS, "progress", 0);

        mIndicator = new TextView(context);
        mIndicator.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(max);
        mSeekBar.setProgress(progress);
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showIndicator(progress);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                showIndicator(value);
                if (mListener != null) {
                    // progressFloat always carries the whole int progress here; the library passes
                    // a fractional value when float progress is enabled.
                    mListener.onProgressChanged(IndicatorSeekBar.this, value, value, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStartTrackingTouch(IndicatorSeekBar.this, seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
    }

    /** moves the thumb to {@code progress} (kept within 0..max); the listener hears it as not from touch */
    public void setProgress(float progress) {
        int value = Math.round(Math.max(0, Math.min(progress, mSeekBar.getMax())));
        mSeekBar.setProgress(value);
        showIndicator(mSeekBar.getProgress());
    }

    private void showIndicator(int value) {
        mIndicator.setText(String.valueOf(value));
    }
}
