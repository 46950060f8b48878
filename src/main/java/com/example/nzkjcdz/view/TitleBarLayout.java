/*
 * Inflates a shared title bar layout into this RelativeLayout and keeps references to its four
 * child views. Screens use the setters to fill in text, colours and icons, show or hide parts, and
 * attach click listeners.
 */
package com.example.nzkjcdz.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;

/**
 * 通用标题栏: 返回(iv_back)、标题(tv_title)、右侧图标(iv_notice)和右侧文字菜单(tv_menu)
 */
public class TitleBarLayout extends RelativeLayout {

    /**
     * All four are set once in the constructor and are non-null afterwards only if the inflated
     * layout contains those ids.
     */
    private ImageView mBack;
    private TextView mTitle;
    private ImageView mNotice;
    private TextView mMenu;

    public TitleBarLayout(Context context) {
        // Delegates with null attributes, so the inflate and lookups run for both constructors.
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById on this can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mNotice = (ImageView) findViewById(R.id.iv_notice);
        mMenu = (TextView) findViewById(R.id.tv_menu);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setmTitleColor(int color) {
        mTitle.setTextColor(color);
    }

    public void setTitleOnClick(OnClickListener listener) {
        mTitle.setOnClickListener(listener);
    }

    public void setBackOnClick(OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    /**
     * Takes the View visibility constants VISIBLE, INVISIBLE or GONE; the same holds for the
     * notice and menu visibility setters.
     */
    public void setBackVisibility(int visibility) {
        mBack.setVisibility(visibility);
    }

    public void setmBack(Drawable drawable) {
        mBack.setImageDrawable(drawable);
    }

    /**
     * Expects a drawable resource id, whereas setmBack takes a Drawable that is already loaded.
     */
    public void setNoticeDrawable(int resId) {
        mNotice.setImageResource(resId);
    }

    public void setNoticeOnClick(OnClickListener listener) {
        mNotice.setOnClickListener(listener);
    }

    public void setNoticeVisibility(int visibility) {
        mNotice.setVisibility(visibility);
    }

    public void setMenu(String menu) {
        mMenu.setText(menu);
    }

    public void setmMenueColor(int color) {
        mMenu.setTextColor(color);
    }

    public void setMenuOnClick(OnClickListener listener) {
        mMenu.setOnClickListener(listener);
    }

    public void setMenuVisibility(int visibility) {
        mMenu.setVisibility(visibility);
    }
}
