/*
 * Text box filled one character at a time by addPassword and shortened by deletePassword. It caps
 * the text at MAX_LENGTH and calls the listener once the sixth character arrives.
 */
package com.example.nzkjcdz.ui.home.util;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 验证码输入框: 由屏幕键盘逐位输入, 输满6位时通知监听者
 */
public class PasswordEditText extends AppCompatEditText {

    private static final int MAX_LENGTH = 6;

    private PasswordFullListener mListener;

    public PasswordEditText(Context context) {
        super(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPasswordFullListener(PasswordFullListener listener) {
        mListener = listener;
    }

    /**
     * 输入一位, 已满时不再接收
     */
    public void addPassword(String number) {
        String password = getText().toString();
        // Once the box is full, further digits are ignored, so the listener fires only on the step
        // from 5 to 6 characters and not on later presses.
        if (password.length() >= MAX_LENGTH) {
            return;
        }
        password = password + number;
        setText(password);
        if (password.length() == MAX_LENGTH && mListener != null) {
            mListener.passwordFull(password);
        }
    }

    /**
     * 删除最后一位
     */
    public void deletePassword() {
        String password = getText().toString();
        if (password.length() > 0) {
            // Empty text is left alone, so extra delete presses do nothing.
            setText(password.substring(0, password.length() - 1));
        }
    }

    public interface PasswordFullListener {
        void passwordFull(String password);
    }
}
