/*
 * Limits what can be typed into an EditText to a fixed set of characters by replacing its key
 * listener.
 */
package com.example.nzkjcdz.utils;

import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.widget.EditText;

/**
 * 输入框过滤: 只接受给定字符的键盘输入(金额: 数字和小数点), setText 不受影响
 */
public class EditFilterUtils {

    public static void onFilterAddSubtract(EditText editText, final char[] accepted) {
        // NumberKeyListener drops any typed character that is not in getAcceptedChars.
        editText.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return accepted;
            }

            @Override
            public int getInputType() {
                // Asks for the numeric keyboard with a decimal point for every caller, including
                // the digit-only one.
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            }
        });
    }

    /** 只接受数字(电话号码) */
    public static void onFilter(EditText editText) {
        onFilterAddSubtract(editText, "0123456789".toCharArray());
    }
}
