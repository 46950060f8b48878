/*
 * Stand-in for CSSTextView (com.sflin.csstextview), which no served registry has.
 * A TextView whose text can be styled in parts: every occurrence of a given piece of the text
 * gets its own colour or size (spans over the text already set).
 */
package com.sflin.csstextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class CSSTextView extends TextView {

    public CSSTextView(Context context) {
        super(context);
    }

    public CSSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CSSTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** colours every occurrence of {@code part} in the text */
    public CSSTextView setTextArrColor(String part, int color) {
        return span(part, true, color);
    }

    /** sets every occurrence of {@code part} in the text to {@code size} sp */
    public CSSTextView setTextArrSize(String part, int size) {
        return span(part, false, size);
    }

    private CSSTextView span(String part, boolean colour, int value) {
        CharSequence text = getText();
        if (part == null || part.length() == 0 || text == null) {
            return this;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String plain = text.toString();
        int from = plain.indexOf(part);
        while (from >= 0) {
            int to = from + part.length();
            Object what = colour ? new ForegroundColorSpan(value) : new AbsoluteSizeSpan(value, true);
            builder.setSpan(what, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = plain.indexOf(part, to);
        }
        setText(builder);
        return this;
    }
}
