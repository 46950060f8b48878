/*
 * Stand-in for Banner 1.x (com.youth.banner): the style and indicator-position values the app
 * passes to Banner (the app passes 1 and 6 as numbers where it means these two).
 */
package com.youth.banner;

public class BannerConfig {

    /** banner style: a row of dots, one per page, the current one marked */
    public static final int CIRCLE_INDICATOR = 1;

    /** indicator position: centred at the bottom */
    public static final int CENTER = 6;
}
