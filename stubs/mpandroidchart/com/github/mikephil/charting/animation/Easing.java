/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no served registry has.
 * Easing curves for the chart animations.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    /**
     * Only EaseInOutQuad exists here; the library's enum lists many more curves, such as Linear
     * and EaseInQuad.
     */
    public enum EasingOption {
        /** slow start, fast middle, slow end (quadratic) */
        EaseInOutQuad;

        /** the eased phase (0..1) for the elapsed fraction t (0..1) */
        public float getInterpolation(float t) {
            t *= 2f;
            if (t < 1f) {
                return 0.5f * t * t;
            }
            t -= 1f;
            return -0.5f * (t * (t - 2f) - 1f);
        }
    }
}
