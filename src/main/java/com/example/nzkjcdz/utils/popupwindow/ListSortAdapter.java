/*
 * Adapter for the sort options list. For each row it reads the ListSortInfo's name and isChecked,
 * showing the checked row in the main colour with a tick. It holds the caller's list, so changes
 * to the list or its items appear after notifyDataSetChanged.
 */
package com.example.nzkjcdz.utils.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nzkjcdz.R;

import java.util.List;

/**
 * 排序弹框的列表: 选中的一项用主题色并打勾
 */
public class ListSortAdapter extends BaseAdapter {

    private final Context context;
    private final List<ListSortInfo> list;

    public ListSortAdapter(Context context, List<ListSortInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is no recycled one. A recycled row has all its
            // fields reset below, so no state from another item stays.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_sort, parent, false);
        }
        ListSortInfo info = list.get(position);
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        ImageView iv_check = convertView.findViewById(R.id.iv_check);
        tv_name.setText(info.name);
        // Both the colour and the tick visibility are set on every call because rows are reused.
        tv_name.setTextColor(info.isChecked ? context.getResources().getColor(R.color.mainColor) : Color.parseColor("#333333"));
        iv_check.setVisibility(info.isChecked ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
