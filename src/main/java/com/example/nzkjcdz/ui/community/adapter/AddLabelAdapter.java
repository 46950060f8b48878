/*
 * Feeds label beans into a list or grid as one TextView row per label, showing its name and styled
 * by whether the bean is selected. The type given at construction chooses both the row layout and
 * the styling. Type 1 marks selection by text colour alone, and any other value uses a filled or
 * outlined background plus text colour. The adapter reads the caller's list directly, so selection
 * flags changed by the caller appear the next time a row is bound.
 */
package com.example.nzkjcdz.ui.community.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.community.bean.JsonAddLabel;

import java.util.List;

public class AddLabelAdapter extends BaseAdapter {

    private List<JsonAddLabel.DataBean> _list;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * 1 selects the community layout with colour-only highlighting, and any other value selects
     * the background-based style. It is set only in the constructor.
     */
    private int type;

    public AddLabelAdapter(Context context, List<JsonAddLabel.DataBean> mList, int type) {
        this._list = mList;
        this.context = context;
        this.type = type;
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
        }

    }


    @Override
    public int getCount() {
        return _list.size();
    }

    @Override
    public Object getItem(int position) {
        return _list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddLabelAdapter.ViewHolder viewHolder = null;
        // A recycled row keeps the layout it was first inflated with. This matches because one
        // adapter instance never changes its type.
        if (convertView == null) {
            if (type == 1) {
                convertView = layoutInflater.inflate(R.layout.item_community_addlatel, parent, false);
                viewHolder = new AddLabelAdapter.ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                convertView = layoutInflater.inflate(R.layout.item_addlatel, parent, false);
                viewHolder = new AddLabelAdapter.ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
        } else {
            viewHolder = (AddLabelAdapter.ViewHolder) convertView.getTag();
        }
        // The empty-string prefix turns a null name into the text "null" instead of passing null.
        viewHolder.tv_name.setText("" + _list.get(position).name);
        // Each branch sets a colour on every bind, so a recycled row never keeps an earlier
        // label's highlight.
        if (type == 1) {
            if (_list.get(position).isSelected){
                viewHolder.tv_name.setTextColor(Color.parseColor("#FF01CA7E"));
            } else {
                viewHolder.tv_name.setTextColor(Color.parseColor("#707485"));
            }
        }else {
            // Background and text colour are reset together, for the same recycling reason.
            if (_list.get(position).isSelected){
                viewHolder.tv_name.setBackgroundResource(R.drawable.btn_ok_shape);
                viewHolder.tv_name.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                viewHolder.tv_name.setBackgroundResource(R.drawable.cancel_shape);
                viewHolder.tv_name.setTextColor(Color.parseColor("#707485"));
            }

        }


        return convertView;
    }

    public class ViewHolder {
        private TextView tv_name;

        private ViewHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
