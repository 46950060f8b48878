/*
 * A single-line text view that scrolls overflowing text as a marquee and always reports itself as
 * focused, so the scrolling runs without the view holding real focus.
 */
package com.example.nzkjcdz.ui.money.util;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView{
    private int marqueeNum =-1;
    public MarqueeTextView(Context context) {
        super(context);
        setAttr();

    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttr();

    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttr();

    }
    /**
     * Only stores the count that setAttr reads, and setAttr runs only from the constructors.
     */
    public void setMarqueeNum(int num){
        marqueeNum=num;
    }

    private void setAttr(){
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE); //这段代码用于设置跑马灯效果
        this.setMarqueeRepeatLimit(marqueeNum);
        //这段代码可以设置无限循环滚动，-1表示无限循环，1表示只有滚动1次，2表示滚动2次，以此类推。
        this.setSingleLine(true); //这段代码用于将TextView设置为单行显示
    }

    //始终返回true，视为一直获得焦点，跑马灯就会一直滚动
    @Override
    public boolean isFocused() {

        return true;
    }

}
