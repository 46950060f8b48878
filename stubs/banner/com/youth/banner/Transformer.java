/*
 * Stand-in for Banner 1.x (com.youth.banner): the page-change animations the app can choose.
 * Default slides the pages as the ViewPager does by itself.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** the plain slide: leaves each page where the ViewPager puts it */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0f);
            page.setAlpha(1f);
        }
    }
}
