/*
 * Lists the billing periods of a parking fee detail, one overtime bill bean per row. Each row
 * shows the period's start and end times and the reasons the cost began and ended. It shows a
 * reduction reason only when the bill is marked as reduced. Rows are recycled through a ViewHolder
 * kept in the view's tag, and the list is fixed at construction.
 */
package com.example.nzkjcdz.ui.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.record.bean.JsonFeedDetail;

import java.util.List;

/**
 * 停车费
 */

public class FeeDetailsAdapter extends BaseAdapter {

    private Context context;
    private List<JsonFeedDetail.DataBean.OvertimeDetailBillListBean> _dataBeanLi;
    private LayoutInflater layoutInflater;

    public FeeDetailsAdapter(Context context, List<JsonFeedDetail.DataBean.OvertimeDetailBillListBean> dataBeanList) {
        this.context = context;
        this._dataBeanLi = dataBeanList;
        // No inflater is created for a null context, so rows can only be built when one is given.
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, since it is read directly.
        return _dataBeanLi.size();
    }

    @Override
    public Object getItem(int i) {
        return _dataBeanLi.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_feeddetails_list, viewGroup, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_star_time.setText(_dataBeanLi.get(position).getDetaiParkingSpacesTime());
        viewHolder.tv_end_time.setText(_dataBeanLi.get(position).getDetailEndTime());
        // Concatenation turns the getter's result into a String, so the CharSequence overload of
        // setText is used; a null value appears as the text null.
        viewHolder.tv_costBeginReason.setText("" + _dataBeanLi.get(position).getCostBeginReason());
        viewHolder.tv_costEndReason.setText("" + _dataBeanLi.get(position).getCostEndReason());
        // Both branches set visibility because a recycled row may still show the previous bill's
        // reason; GONE also frees the space it took.
        if (_dataBeanLi.get(position).isReduceCostMark() == true) {
            viewHolder.tv_reason.setVisibility(View.VISIBLE);
            viewHolder.tv_reason.setText("减免原因：" + _dataBeanLi.get(position).getReduceReason());
        } else {
            viewHolder.tv_reason.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the five text views of item_feeddetails_list once per inflated row.
     */
    private class ViewHolder {
        private TextView tv_star_time;
        private TextView tv_end_time;
        private TextView tv_reason;
        private TextView tv_costBeginReason;
        private TextView tv_costEndReason;

        public ViewHolder(View view) {
            this.tv_star_time = (TextView) view.findViewById(R.id.tv_star_time);
            this.tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
            this.tv_reason = (TextView) view.findViewById(R.id.tv_reason);

            this.tv_costBeginReason = (TextView) view.findViewById(R.id.tv_costBeginReason);
            this.tv_costEndReason = (TextView) view.findViewById(R.id.tv_costEndReason);
        }
    }
}
