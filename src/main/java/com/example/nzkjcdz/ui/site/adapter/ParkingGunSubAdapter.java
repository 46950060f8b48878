/*
 * Binds one parking-rate row per item, writing time and parkinfo into their text views; null
 * values become empty text, so a recycled row never keeps an old value.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.PriceDetailsGunInfo;

//枪详情停车费适配器: one row per parking rate (time band, fee text)
public class ParkingGunSubAdapter extends BGAAdapterViewAdapter<PriceDetailsGunInfo.ParkingRateInfo> {

    public ParkingGunSubAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PriceDetailsGunInfo.ParkingRateInfo model) {
        helper.setText(R.id.tv_time, model.time == null ? "" : model.time);
        helper.setText(R.id.tv_parkinfo, model.parkinfo == null ? "" : model.parkinfo);
    }
}
