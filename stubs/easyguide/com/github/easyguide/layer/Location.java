/*
 * Stand-in for EasyGuide (com.github.easyguide): where an extra view goes beside the
 * highlighted view (TO_TOP / TO_BOTTOM) and how it lines up with it (ALIGN_LEFT / ALIGN_RIGHT).
 */
package com.github.easyguide.layer;

public enum Location {
    TO_TOP,
    TO_BOTTOM,
    ALIGN_LEFT,
    ALIGN_RIGHT
}
