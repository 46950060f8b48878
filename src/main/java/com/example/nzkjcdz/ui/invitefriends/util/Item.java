/*
 * Immutable value for one bottom-dialog entry. It copies the menu item's id, title text and icon,
 * so a click listener can tell entries apart by id.
 */
package com.example.nzkjcdz.ui.invitefriends.util;

import android.graphics.drawable.Drawable;

/**
 * 底部弹窗菜单的一项(来自菜单资源的 id, 标题, 图标)
 */
public class Item {

    private int id;
    private String title;
    private Drawable icon;

    public Item(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }
}
