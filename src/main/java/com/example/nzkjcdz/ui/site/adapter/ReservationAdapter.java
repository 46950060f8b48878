/*
 * Shows reservation-duration choices as list rows, each with a label and a selected or unselected
 * look taken only from the model's isChecked flag. Taps on the ll_reservation container are passed
 * to the base adapter's item-child click listener. Selection changes therefore happen outside this
 * class, and a redraw then reflects the new isChecked values.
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
import com.example.nzkjcdz.ui.site.bean.JsonReservation;

public class ReservationAdapter extends BGAAdapterViewAdapter<JsonReservation.DataBean.RulesBean> {
    public ReservationAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        // Registering ll_reservation here is what lets a listener set on the adapter receive taps
        // anywhere on the row container.
        viewHolderHelper.setItemChildClickListener(R.id.ll_reservation);
    }

    /**
     * View.setBackground exists only from API 16, which is why the annotation is needed.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, JsonReservation.DataBean.RulesBean model) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        // "全部" is shown as "不限". Any other time gets "分钟" appended, so "30" becomes "30分钟". A null
        // time throws.
        if (model.getTime().equals("全部")) {
            tv_name.setText("不限");
        } else {
            tv_name.setText(model.getTime() + "分钟");
        }
        LinearLayout ll_reservation = (LinearLayout) helper.getView(R.id.ll_reservation);
        TextView tv = (TextView) helper.getView(R.id.tv);
        // Both branches set the background and both text colours (white on the blue shape, grey
        // otherwise), so a reused row never keeps the previous item's look.
        if (model.isChecked) {
            ll_reservation.setBackground(mContext.getResources().getDrawable(R.drawable.shape_screen_blue));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv, Color.parseColor("#FFFFFF"));
        } else {
            ll_reservation.setBackground(mContext.getResources().getDrawable(R.drawable.cb_bg));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
            helper.setTextColor(R.id.tv, Color.parseColor("#666666"));
        }
    }
}
