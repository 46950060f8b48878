/*
 * Turns a list of JsonBespeak date groups into list rows, one row per group. Row views are reused
 * through a ViewHolder stored as each view's tag.
 */
package com.example.nzkjcdz.ui.bespeak.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.bespeak.bean.JsonBespeak;

import java.util.List;

/**
 * 预约列表适配器
 */
public class BespeakTwoListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;

    private List<JsonBespeak.BespeakInformationDtoBean> _bespeakInformationDtoBeans;

    /**
     * The inflater is created only when context is non-null, and getView uses it to inflate new
     * rows, so rows can be built only with a non-null context.
     */
    public BespeakTwoListAdapter(FragmentActivity context, List<JsonBespeak.BespeakInformationDtoBean> bespeakInformationDtoBeans) {
        this.context = context;
        // The list is kept by reference, so changes to it reach the rows once the list view
        // redraws or notifyDataSetChanged is called.
        this._bespeakInformationDtoBeans = bespeakInformationDtoBeans;
        if (this.context != null) {
            this.layoutInflater = LayoutInflater.from(this.context);
        }
    }


    @Override
    public int getCount() {
        return _bespeakInformationDtoBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return _bespeakInformationDtoBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable when the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse. The new row gets its ViewHolder
        // as a tag, so later reuses skip the view lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_bespeak_list_view, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The position indexes the group list only. Each row shows the first record of its group,
        // and a group with no records shows an empty time.
        if (_bespeakInformationDtoBeans.get(position).getAppointmentChargeFormDto().isEmpty()) {
            viewHolder.tv_bespeak_time.setText("");
        } else {
            // Concatenating with an empty string turns a null awaitTime into the text null.
            viewHolder.tv_bespeak_time.setText("" + _bespeakInformationDtoBeans.get(position).getAppointmentChargeFormDto().get(0).getAwaitTime());
        }
        return convertView;
    }

    public class ViewHolder {
        private TextView tv_name;
        private TextView tv_state;
        private TextView tv_bespeak_time;
        private TextView tv_date;

        public ViewHolder(View inflate) {
            tv_name = ((TextView) inflate.findViewById(R.id.tv_name));
            tv_state = ((TextView) inflate.findViewById(R.id.tv_state));
            tv_bespeak_time = ((TextView) inflate.findViewById(R.id.tv_bespeak_time));
            tv_date = ((TextView) inflate.findViewById(R.id.tv_date));
        }

    }
}
