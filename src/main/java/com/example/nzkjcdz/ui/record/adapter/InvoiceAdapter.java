/*
 * Shows invoice titles in a list and marks the selected ones. Each InvoiceCnfListBean becomes a
 * row with its title text. The bean's isChecked field decides whether the tick image shows and
 * which text colour the title gets. The adapter only reads isChecked, so moving the mark means
 * changing the flags on the beans and refreshing the list.
 */
package com.example.nzkjcdz.ui.record.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.record.bean.jsonAllInvoicesTwo;

import java.util.List;

public class InvoiceAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    List<jsonAllInvoicesTwo.DataBean.InvoiceCnfListBean> _list;

    public InvoiceAdapter(Context context, List<jsonAllInvoicesTwo.DataBean.InvoiceCnfListBean> list) {
        this.context = context;
        _list = list;
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
        }

    }

    @Override
    public int getCount() {
        // The list must be non-null; it is read without a check.
        return _list.size();
    }

    @Override
    public Object getItem(int i) {
        return _list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ResourceType")
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_allinvoice_list_view, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Concatenation makes the title a String, so a null title appears as the text null.
        holder.tv_taitou.setText(_list.get(position).getInvoiceRise() + "");
        // Both branches set the tick visibility and the colour, since a recycled row would
        // otherwise keep the previous item's mark.
        if (_list.get(position).isChecked == true) {
            holder.iv_yes.setVisibility(View.VISIBLE);
            holder.tv_taitou.setTextColor(Color.parseColor("#00CF57"));
        } else {
            holder.iv_yes.setVisibility(View.GONE);
            holder.tv_taitou.setTextColor(Color.parseColor("#333333"));
        }


        return convertView;
    }

    /**
     * Holds the title and tick views of one inflated row, stored in its tag for reuse.
     */
    public class ViewHolder {
        private TextView tv_taitou;
        private ImageView iv_yes;

        public ViewHolder(View view) {
            this.tv_taitou = (TextView) view.findViewById(R.id.tv_taitou);
            this.iv_yes = (ImageView) view.findViewById(R.id.iv_yes);
        }
    }
}
