/*
 * Stand-in for NewbieGuide 2.x (com.app.hubert.guide), which no served registry has.
 * Entry point: NewbieGuide.with(activity) gives a builder for a guide (its label, whether it is
 * shown every time, its pages and listener); show() puts the guide layer over the activity.
 */
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
