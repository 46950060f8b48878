/*
 * Sets a number-with-decimal input type on construction, so the soft keyboard offers digits and a
 * decimal point.
 */
package com.example.nzkjcdz.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 充电方式里的金额输入框: digits only, decimals allowed.
 */
public class PriceEditText extends EditText {

    public PriceEditText(Context context) {
        super(context);
        init();
    }

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PriceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this after the superclass has applied XML attributes, so any
     * inputType set in a layout is overridden.
     */
    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
