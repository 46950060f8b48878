/*
 * Draws a filled wave whose surface height tracks a progress value from 0 to 100. setProgress
 * clamps the value and requests a redraw. onDraw rebuilds one reused path from the current view
 * size every time it runs.
 */
package com.example.nzkjcdz.ui.scan.bean;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 电量(SOC)水波: 水面高度为进度(0-100)的百分比
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int progress;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#8056C4F0"));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Values are clamped to 0–100, so 120 draws as 100 and -5 as 0; invalidate schedules
        // onDraw.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Level is measured from the top edge: with h = 300 and progress 40, level = 300 - 120 =
        // 180.
        float level = h - h * progress / 100f;
        float amplitude = h / 30f;
        path.reset();
        path.moveTo(0, level);
        path.quadTo(w / 4f, level - amplitude, w / 2f, level);
        // Two quadratic curves make one wave: a crest over the left half and a trough over the
        // right half, each h/30 deep (10 px when h = 300).
        path.quadTo(w * 3 / 4f, level + amplitude, w, level);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
