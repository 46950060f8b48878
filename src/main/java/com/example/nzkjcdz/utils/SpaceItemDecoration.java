/*
 * Adds the same spacing around every RecyclerView item.
 */
package com.example.nzkjcdz.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 每一项四周留出相同的间距(px)
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add their own offset. So items sit 2 × space apart but only
        // space from the edges; e.g. 10 px gives 20 px between items.
        outRect.set(space, space, space, space);
    }
}
