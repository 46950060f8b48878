/*
 * A seek bar that paints a white horizontal track with five evenly spaced tick marks underneath
 * the standard seek bar drawing.
 */
package com.example.nzkjcdz.ui.money.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import com.example.nzkjcdz.R;

public class MySeekBar extends AppCompatSeekBar {

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.white));
        paint.setStrokeWidth(4);
        // Integer division puts the track on the middle row; for example, a height of 41 gives y =
        // 20.
        float y = getHeight() / 2;
        //横线
        canvas.drawLine(0, y, getWidth(), y, paint);

        // Each tick rises 10 px above the track line.
        float hei=10;
        float x = 0;
        for (int i = 0; i < 5; i++) {
            // Multiplying before dividing keeps the int positions evenly spaced: a width of 400
            // gives ticks at 0, 100, 200, 300 and 400, so the last tick sits on the right edge.
            x = getWidth() * i / 4;
            //刻度线
            canvas.drawLine(x, y - hei, x, y, paint);
        }
        // Called last so that the progress and the thumb are drawn over the track and the ticks.
        super.onDraw(canvas);

    }
}
