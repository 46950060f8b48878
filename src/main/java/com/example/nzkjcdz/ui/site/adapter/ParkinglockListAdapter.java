/*
 * Shows selectable money amounts through the BGA AdapterView adapter, giving the entry whose
 * isChecked flag is set a selected background with white text and every other entry the unselected
 * background with grey text. Taps on each row's ll_item_time container are routed to the adapter's
 * item-child click listener.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.money.bean.AmountMoneyInfo;

public class ParkinglockListAdapter extends BGAAdapterViewAdapter<AmountMoneyInfo> {


    public ParkinglockListAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }




    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        // Registers ll_item_time so taps on it reach the item-child click listener set on this
        // adapter.
        helper.setItemChildClickListener(R.id.ll_item_time);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AmountMoneyInfo model) {
        TextView money_tv = helper.getView(R.id.tv_money);

        LinearLayout ll_item_time1 = helper.getView(R.id.ll_item_time);


        money_tv.setText(model.money);

        // Both branches set background and text colour, so a recycled row is fully reset on each
        // bind.
        if (model.isChecked) {
            ll_item_time1.setBackground(mContext.getResources().getDrawable(R.drawable.new_shape_seltext_bg));
            helper.setTextColor(R.id.tv_money, Color.parseColor("#FFFFFF"));
        } else {
            ll_item_time1.setBackground(mContext.getResources().getDrawable(R.drawable.new_shape_untext_bg));
            helper.setTextColor(R.id.tv_money, Color.parseColor("#FF575C71"));

        }


    }

}
