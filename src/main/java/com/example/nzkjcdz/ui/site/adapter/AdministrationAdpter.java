/*
 * Binds the district filter list: each row shows the model's name, coloured with R.color.mainColor
 * when isSelect is true and with a fixed colour otherwise. Selection state lives in the
 * DistanceInfo models, so the tv_name click handler must change isSelect and refresh the adapter
 * before the colour changes.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Context;
import android.graphics.Color;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.DistanceInfo;

/**
 * 行政区筛选列表, 选中项用主题色
 */
public class AdministrationAdpter extends BGAAdapterViewAdapter<DistanceInfo> {

    public AdministrationAdpter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        // Only tv_name is registered as a clickable child, so taps on other parts of the row are
        // not reported through the item-child listener.
        helper.setItemChildClickListener(R.id.tv_name);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DistanceInfo model) {
        helper.setText(R.id.tv_name, model.name);
        helper.setTextColor(R.id.tv_name, model.isSelect ? mContext.getResources().getColor(R.color.mainColor) : Color.parseColor("#333333"));
    }
}
