package com.example.nzkjcdz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度: a ring (inside colour = track, outside colour = the progress arc, 0-100) with a label
 * (tag text) in its middle.
 */
public class CustomCircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int maxProgress = 100;
    private int outsideColor = Color.parseColor("#FF3ECB8A");
    private int insideColor = Color.parseColor("#FFE5E5E5");
    private String tagText = "";
    private int tagTextSize = 35;
    private int tagTextColor = Color.DKGRAY;

    public CustomCircleProgressBar(Context context) {
        super(context);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(maxProgress, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setOutsideColor(int color) {
        outsideColor = color;
        invalidate();
    }

    public void setInsideColor(int color) {
        insideColor = color;
        invalidate();
    }

    public void setTagText(String text) {
        tagText = text == null ? "" : text;
        invalidate();
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagTextSize(int size) {
        tagTextSize = size;
        invalidate();
    }

    public void setTagTextColor(int color) {
        tagTextColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(4, Math.min(getWidth(), getHeight()) / 12f);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(insideColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(outsideColor);
        canvas.drawArc(oval, -90, 360f * progress / maxProgress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(tagTextColor);
        paint.setTextSize(tagTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(tagText, getWidth() / 2f, getHeight() / 2f + tagTextSize / 3f, paint);
    }
}
