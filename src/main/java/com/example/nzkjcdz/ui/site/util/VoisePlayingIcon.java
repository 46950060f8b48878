/*
 * Draws an animated equalizer of four bars. start() posts a tick on the view's message queue; the
 * tick reposts itself, advances step and redraws every 150 ms, and onDraw turns step into the bar
 * heights. stop() and detaching from the window end the loop.
 */
package com.example.nzkjcdz.ui.site.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 启动充电等待框里跳动的音柱: a few bars whose heights change while it plays (start()/stop()).
 */
public class VoisePlayingIcon extends View {

    private static final int BARS = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    private int step;

    /**
     * Reposts itself only while playing is true, so clearing playing or removing the callback ends
     * the loop.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                step++;
                invalidate();
                postDelayed(this, 150);
            }
        }
    };

    public VoisePlayingIcon(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#FF3ECB8A"));
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF3ECB8A"));
    }

    public void start() {
        // The guard stops a second start() from posting a second tick chain, which would double
        // the speed.
        if (!playing) {
            playing = true;
            post(tick);
        }
    }

    public void stop() {
        playing = false;
        removeCallbacks(tick);
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Four bars with three equal gaps make seven slots, so a 140 px wide view gives 20 px
        // bars.
        float width = getWidth() / (BARS * 2f - 1);
        for (int i = 0; i < BARS; i++) {
            // Each height cycles from 0.2 to 0.9 of the view, and offsetting each bar by 3 steps
            // keeps the bars out of phase. Example: step 0, bar 1 gives (3 + 2) / 10 = 0.5.
            float level = ((step + i * 3) % 8 + 2) / 10f;
            float left = i * 2 * width;
            canvas.drawRect(left, getHeight() * (1 - level), left + width, getHeight(), paint);
        }
    }
}
