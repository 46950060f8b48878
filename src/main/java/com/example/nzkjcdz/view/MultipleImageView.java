/*
 * Draws a white gauge arc over the image. setSweepAngle stores a clamped angle and triggers a
 * redraw, and onDraw draws the arc from a fixed start.
 */
package com.example.nzkjcdz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 仪表盘: 在图片上从左下(135度)起画一段弧, 弧长由 setSweepAngle 给出(满刻度 270 度)
 */
public class MultipleImageView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float sweepAngle;

    public MultipleImageView(Context context) {
        this(context, null);
    }

    public MultipleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        // Limits the arc to 0..270 degrees, which is the full gauge.
        this.sweepAngle = Math.max(0, Math.min(270, sweepAngle));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        // Insets the oval by the stroke width so the arc stays inside the view.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Angles run clockwise from the right, so 135 is the lower left. A sweep of 135 ends at
        // the top, and a sweep of 270 ends at the lower right.
        canvas.drawArc(oval, 135, sweepAngle, false, paint);
    }
}
