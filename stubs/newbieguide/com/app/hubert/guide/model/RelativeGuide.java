/*
 * Stand-in for NewbieGuide 2.x (com.app.hubert.guide): a layout shown beside a highlighted
 * view, on the side that the gravity names (Gravity.LEFT, TOP, RIGHT or BOTTOM), the padding
 * (px) away from it.
 */
package com.app.hubert.guide.model;

import android.support.annotation.LayoutRes;

public class RelativeGuide {

    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(@LayoutRes int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
