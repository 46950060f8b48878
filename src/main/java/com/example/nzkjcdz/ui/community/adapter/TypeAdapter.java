/*
 * Shows theme types as list rows, each with a name and a tick mark. A checked bean gets the main
 * colour and a visible tick, and an unchecked one gets grey text and a hidden tick. The caller
 * owns the list and its isChecked flags, so a selection change shows once the rows are rebound.
 * Recycled rows reuse the holder stored in the view's tag.
 */
package com.example.nzkjcdz.ui.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.community.bean.TypeInfo;

import java.util.ArrayList;

public class TypeAdapter extends BaseAdapter {

    private ArrayList<TypeInfo.DataBean.ThemeTypeListBean> list;
    private Context mContext;

    public TypeAdapter(Context mContext, ArrayList<TypeInfo.DataBean.ThemeTypeListBean> list) {
        this.mContext = mContext;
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
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent ignores the layout root's own layout parameters, so the
            // list supplies default ones.
            convertView = View.inflate(mContext, R.layout.list_view_item, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_radio = (ImageView) convertView.findViewById(R.id.iv_radio);
            holder.iv_yes = (ImageView) convertView.findViewById(R.id.iv_yes);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TypeInfo.DataBean.ThemeTypeListBean bean = list.get(position);
        // A null entry is not bound at all, so the row keeps whatever it last displayed.
        if (bean != null) {
            String name = bean.name;
            // A null name shows as empty text rather than "null".
            holder.tv_name.setText(name == null ? "" : name);
            // Both branches set the text colour and the tick visibility, so a recycled row does
            // not keep the previous selection.
            if (bean.isChecked) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                holder.iv_yes.setVisibility(View.VISIBLE);
            }else {
                holder.tv_name.setTextColor(Color.parseColor("#757575"));
                holder.iv_yes.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private ImageView iv_radio;
        private ImageView iv_yes;
    }
}
