package com.example.nzkjcdz.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 输入框过滤
 */
public class EditFilterUtils {

    /**
     * 只允许输入给定的字符(金额输入: 数字和小数点)
     */
    public static void onFilterAddSubtract(EditText editText, final char[] accepted) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    for (char a : accepted) {
                        if (a == c) {
                            kept.append(c);
                            break;
                        }
                    }
                }
                return kept.length() == end - start ? null : kept;
            }
        }});
    }
}
