/*
 * Supplies station rows to a list view from a list the caller owns. Count, item and id come
 * straight from that list, and the position doubles as the id. getView inflates the station row
 * layout only when no recycled view is given, and keeps a ViewHolder in the view's tag. The list
 * is held by reference, not copied, so the caller must call notifyDataSetChanged after changing
 * it.
 */
package com.example.nzkjcdz.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.JsonSitelist;

import java.util.List;

/**
 * 站点列表 重写父类
 */
public class SiteListAdapterTest extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<JsonSitelist.StationsBean> _mOriginalList;

    /**
     * The inflater is created only when context is non-null. getView uses it without a check, so a
     * non-null context is a precondition for building any row.
     */
    public SiteListAdapterTest(Context context, List<JsonSitelist.StationsBean> _mOriginalList) {
        this.context = context;
        this._mOriginalList = _mOriginalList;
        if (context != null) {
            this.layoutInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        // _mOriginalList must be non-null. An empty list gives zero rows, so getView is never
        // called.
        return _mOriginalList.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to getCount()-1.
        return _mOriginalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflating with the parent and attachToRoot false lets the row take its layout params from
     * the list without being added to it. Storing the holder in the tag lets a recycled
     * convertView skip inflation, so scrolling reuses a handful of views instead of inflating one
     * per position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_site_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
             holder = (ViewHolder) convertView.getTag();
        }


        return convertView;
    }

    /**
     * Per-row holder kept in the row view's tag. It is a non-static inner class, so every instance
     * keeps a reference to the adapter that created it.
     */
    public class ViewHolder {

        private TextView tvPopDistance;

        private TextView tv_fast_all_number;
        private TextView tv_fast_number;
        private TextView tv_slow_number;
        private TextView tv_tag01;
        private TextView tv_tag02;
        private TextView tv_navigation;
        private LinearLayout lay_tehui;
        private LinearLayout ll_site12;
        private LinearLayout ll_site;
        private TextView tv_tehui;

        private TextView tv_item_subsidy;
        private TextView tv_name;
        private TextView txt_time;
        private TextView tv_operator;
        private TextView tv_item_list_nav;
        private TextView tv_parking;
        private TextView tv_Traveltime;
        private TextView tv_time_am;//优惠时间
        private TextView tv_time_pm;
        private TextView tv_price;//优惠价格
        private TextView txt_youhui_old;//原价
        private TextView txt_youhui_tip;
        private TextView tv_site_name;
        private TextView tv_address;
        private TextView tv_reservation;
        private LinearLayout ll_am;
        private LinearLayout ll_pm;
        private LinearLayout ll_label;
        private LinearLayout tv_hulianhutong;

        public ViewHolder(View view) {

        }
    }

}
