/*
 * Widens the spacing between TabLayout tabs. It reaches the private tab container through
 * reflection and gives every tab view the same left and right margin. tabStrip tries each known
 * field name in turn and returns null when none matches; in that case reflex changes nothing.
 */
package com.example.nzkjcdz.ui.couponcode.util;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * 设置 TabLayout 指示器的宽度: 通过反射取得标签条, 给每个标签左右留出边距
 */
public class TabLayoutUtil {

    /**
     * In dp, converted to pixels per screen density, so 30 dp becomes 90 px at density 3.0.
     */
    private static final int MARGIN_DP = 30;

    public static void reflex(final TabLayout tabLayout) {
        // Posted rather than run at once, so the margins are set once the TabLayout has its tab
        // views.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout strip = tabStrip(tabLayout);
                if (strip == null) {
                    return;
                }
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MARGIN_DP,
                        tabLayout.getResources().getDisplayMetrics());
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    // Clears the tab's own padding so the margin alone sets the spacing.
                    tabView.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }

    /**
     * 标签条: 支持库 28 叫 slidingTabIndicator, 更早的版本叫 mTabStrip
     */
    private static LinearLayout tabStrip(TabLayout tabLayout) {
        for (String name : new String[]{"slidingTabIndicator", "mTabStrip"}) {
            try {
                Field field = TabLayout.class.getDeclaredField(name);
                field.setAccessible(true);
                return (LinearLayout) field.get(tabLayout);
            } catch (Exception e) {
                // 换下一个名字
            }
        }
        return null;
    }
}
