/*
 * Builds a full-width dialog pinned to the bottom of the window, with an optional title, a cancel
 * row and one row per item of a menu resource. The calls chain: title and orientation set up the
 * header and the layout direction, inflateMenu turns each menu entry into a TextView showing its
 * title with its icon above, and show displays the dialog. A tap on an entry closes the dialog and
 * hands the matching Item to the listener.
 */
package com.example.nzkjcdz.ui.invitefriends.util;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;

/**
 * 底部弹窗: 标题 + 菜单资源里的各项(横排或竖排), 点一项回调 OnItemClickListener 并关闭
 */
public class BottomDialog {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Context context;
    private final Dialog dialog;
    private final TextView title;
    private final LinearLayout items;

    public BottomDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.DialogTheme);
        View view = View.inflate(context, R.layout.dialog_bottom, null);
        title = (TextView) view.findViewById(R.id.tv_title);
        items = (LinearLayout) view.findViewById(R.id.ll_items);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // getWindow can return null, so gravity and size are applied only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public BottomDialog title(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * HORIZONTAL(0) 横排, VERTICAL(1) 竖排
     */
    public BottomDialog orientation(int orientation) {
        items.setOrientation(orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        return this;
    }

    /**
     * 按菜单资源加入各项
     */
    public BottomDialog inflateMenu(int menuRes, final OnItemClickListener listener) {
        // The PopupMenu serves only as a source of an empty Menu to inflate into; it is never
        // shown.
        Menu menu = new PopupMenu(context, items).getMenu();
        new android.view.MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            final Item item = new Item(menuItem.getItemId(), String.valueOf(menuItem.getTitle()), menuItem.getIcon());
            TextView view = (TextView) View.inflate(context, R.layout.item_bottom_dialog, null);
            view.setText(item.getTitle());
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes first, then the listener gets the tapped entry's Item; a
                    // null listener would throw at this point, after the dismiss.
                    dialog.dismiss();
                    listener.click(item);
                }
            });
            // Layout params follow the orientation at the moment each item is added. In a
            // horizontal row each item gets width 0 and weight 1, so all items share the width
            // equally; otherwise each item fills the width. Calling orientation after inflateMenu
            // changes the direction but keeps the params already chosen.
            items.addView(view, items.getOrientation() == LinearLayout.HORIZONTAL
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
