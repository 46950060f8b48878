/*
 * Lets a RecyclerView reorder rows by vertical drag and remove rows by horizontal swipe. Each
 * gesture is forwarded to an ItemTouchHelperAdapter that owns the data.
 */
package com.example.nzkjcdz.ui.bespeak;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 列表拖动排序和侧滑删除: 上下拖动交给 onItemMove, 左右滑出交给 onItemDismiss
 */
public class V_SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * The implementer must update its list and notify the RecyclerView itself; this callback
     * changes no data.
     */
    public interface ItemTouchHelperAdapter {
        void onItemMove(int fromPosition, int toPosition);

        void onItemDismiss(int position);
    }

    private final ItemTouchHelperAdapter mAdapter;

    public V_SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The same rule applies to every row: drag up or down, swipe toward start or end.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Always true, so each step of a drag is accepted and reported to the adapter.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
