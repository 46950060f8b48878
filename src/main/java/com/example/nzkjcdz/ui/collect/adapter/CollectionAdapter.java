/*
 * Fills each row of the saved-stations list from one ChargeCollect, showing its name, address and
 * price. It also registers the row's ll_site_collection child, so a tap there is reported to the
 * fragment's onItemChildClick.
 */
package com.example.nzkjcdz.ui.collect.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.collect.bean.CollectionInfo;

import java.text.DecimalFormat;

/**
 * Class：我的收藏适配器
 */

public class CollectionAdapter extends BGARecyclerViewAdapter<CollectionInfo.DataBeanX.ChargeCollect> {


    private DecimalFormat df = new DecimalFormat("######0.0000#");
    public CollectionAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // This registration is what lets a tap on ll_site_collection reach the fragment, which
        // uses it to cancel that saved station.
        helper.setItemChildClickListener(R.id.ll_site_collection);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CollectionInfo.DataBeanX.ChargeCollect stationInfo) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView tvAddress = helper.getTextView(R.id.tv_address);
        TextView tv_price = helper.getTextView(R.id.tv_price);
        tvName.setText(stationInfo.name);
        tvAddress.setText(stationInfo.stationAddress);
        // electricServicePrice is a String joined as given with no number formatting, so "1.2" is
        // shown as "1.2/度".
        tv_price.setText(stationInfo.electricServicePrice+"/度");
    }
}
