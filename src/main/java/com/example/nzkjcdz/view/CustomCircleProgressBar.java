/*
 * Draws a ring, an arc showing progress, and optional centred text. Setters store values and call
 * invalidate, and onDraw reads all of them in one pass: the full ring, then the coloured arc from
 * the top, then the label. The ring width is fixed at 6 dp when the view is created.
 */
package com.example.nzkjcdz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条: 底圈(outside)上画进度弧(inside), 中间写标签文字
 */
public class CustomCircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws, so onDraw does not allocate a new rectangle.
     */
    private final RectF oval = new RectF();
    private int progress;
    private int maxProgress = 100;
    private String tagText = "";
    private float tagTextSize = 35;
    private int tagTextColor = Color.BLACK;
    private int outsideColor = Color.LTGRAY;
    private int insideColor = Color.GREEN;
    private float ringWidth;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = 6 * context.getResources().getDisplayMetrics().density;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * @param progress 0-100, 超出的取边界值
     */
    public void setProgress(int progress) {
        // Clamps to 0..maxProgress, e.g. 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(maxProgress, progress));
        invalidate();
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        // Null becomes an empty string, which onDraw treats as no label.
        this.tagText = tagText == null ? "" : tagText;
        invalidate();
    }

    public void setTagTextSize(float tagTextSize) {
        this.tagTextSize = tagTextSize;
        invalidate();
    }

    public void setTagTextColor(int tagTextColor) {
        this.tagTextColor = tagTextColor;
        invalidate();
    }

    public void setOutsideColor(int outsideColor) {
        this.outsideColor = outsideColor;
        invalidate();
    }

    public void setInsideColor(int insideColor) {
        this.insideColor = insideColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the largest centred square, inset by half the stroke so the stroke stays
        // inside. Example: a 200 × 100 view with a 12 px ring gives an oval from 56,6 to 144,94.
        float size = Math.min(getWidth(), getHeight());
        float half = ringWidth / 2;
        oval.set(getWidth() / 2f - size / 2 + half, getHeight() / 2f - size / 2 + half,
                getWidth() / 2f + size / 2 - half, getHeight() / 2f + size / 2 - half);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(outsideColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(insideColor);
        // The arc starts at -90 degrees, the top, and runs clockwise; progress 25 of 100 sweeps 90
        // degrees.
        canvas.drawArc(oval, -90, 360f * progress / maxProgress, false, paint);
        if (!tagText.isEmpty()) {
            // Text needs FILL; the style is set back to STROKE at the start of the next draw.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(tagTextColor);
            paint.setTextSize(tagTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // Moving the baseline down by a third of the text size roughly centres the glyphs
            // vertically.
            canvas.drawText(tagText, getWidth() / 2f, getHeight() / 2f + tagTextSize / 3, paint);
        }
    }
}
