/*
 * Lists exclusive-offer stages as rows of item_exclusiveoffers, each showing the stage, its start
 * and end time, the electricity fee and the service fee. Values are shown as the beans hold them,
 * with no unit or number formatting. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.example.nzkjcdz.ui.couponcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.couponcode.json.JsonExclusiveoffers;

import java.util.List;

public class ExclusiveoffersAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context ;
    private List<JsonExclusiveoffers.MapDataBean.ExclusiveOffersBean> _stationsBeans;
    /**
     * The inflater is created only for a non-null context, which getView depends on; the list is
     * kept as passed and must be non-null.
     */
    public ExclusiveoffersAdapter(Context context, List<JsonExclusiveoffers.MapDataBean.ExclusiveOffersBean> stationsBeans) {
        this.context = context;
        _stationsBeans = stationsBeans;

        if (context != null) {
            layoutInflater=LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return _stationsBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return _stationsBeans.get(i);
    }

    /**
     * The id is just the position, so ids do not stay stable when the list changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null ;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_exclusiveoffers, viewGroup, false);
            viewHolder = new ViewHolder(view) ;
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag() ;
        }
        // Prefixing with "" turns each value into text, so a null field shows as "null" instead of
        // throwing.
        viewHolder.tv_jieduan.setText(""+_stationsBeans.get(i).getStage());
        viewHolder.tv_star_time.setText(""+_stationsBeans.get(i).getTimeStart());
        viewHolder.tv_end_time.setText(""+_stationsBeans.get(i).getTimeEnd());
        viewHolder.tv_electricity.setText(""+_stationsBeans.get(i).getElectricityFee());
        viewHolder.tv_service.setText(""+_stationsBeans.get(i).getServiceFee());

        return view;
    }

    /**
     * Caches the five text views so recycled rows skip findViewById.
     */
    public class ViewHolder{
        private TextView tv_jieduan;
        private TextView tv_star_time;
        private TextView tv_end_time;
        private TextView tv_electricity;
        private TextView tv_service;


        public ViewHolder(View  itemView) {
            tv_jieduan = itemView.findViewById(R.id.tv_jieduan);
            tv_star_time = itemView.findViewById(R.id.tv_star_time);
            tv_end_time=itemView.findViewById(R.id.tv_end_time);
            tv_electricity=itemView.findViewById(R.id.tv_electricity);
            tv_service=itemView.findViewById(R.id.tv_service);

        }
    }
}
