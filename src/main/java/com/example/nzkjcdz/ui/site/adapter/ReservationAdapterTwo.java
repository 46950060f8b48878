/*
 * Shows paid reservation options as list rows. Each row gives a duration in minutes and a cost
 * worked out by dividing the model's cost by 100, and a cost that formats to zero shows as free.
 * As in the other reservation adapter, taps on ll_reservationtwo go to the base adapter's
 * item-child click listener, and the selected look comes only from isChecked.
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

import java.text.DecimalFormat;

public class ReservationAdapterTwo extends BGAAdapterViewAdapter<JsonReservation.DataBean.RuleTwoBean> {

    private DecimalFormat df;

    public ReservationAdapterTwo(Context context) {
        // The row layout is fixed to item_reservationtwo, which must contain tv_name, tv and
        // ll_reservationtwo for fillData's lookups.
        super(context, R.layout.item_reservationtwo);
        df = new DecimalFormat("0");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        viewHolderHelper.setItemChildClickListener(R.id.ll_reservationtwo);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, JsonReservation.DataBean.RuleTwoBean model) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        // The time is always shown with "分钟" appended. Unlike the other reservation adapter, there
        // is no special "全部" case.
        tv_name.setText(model.getTime() + "分钟");
        LinearLayout ll_reservation = (LinearLayout) helper.getView(R.id.ll_reservationtwo);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // The cost is divided by 100 and shown with two decimals, so 250 gives "2.50" and 5 gives
        // "0.05".
        String format1 = decimalFormat.format(Double.valueOf(model.getCost()) / 100);
        TextView tv = (TextView) helper.getView(R.id.tv);
        // The check compares the formatted text, so a cost of 0, or any cost that rounds to 0.00
        // after dividing, shows "免费". Any other cost gets "元" appended.
        if (format1.equals("0.00")) {
            tv.setText("免费");
        } else {
            tv.setText(format1 + "元");
        }
        // Both branches set the background and both text colours, so a reused row always matches
        // its current isChecked.
        if (model.isChecked) {
            ll_reservation.setBackground(mContext.getResources().getDrawable(R.drawable.parklock_shape));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv, Color.parseColor("#FFFFFF"));
        } else {
            ll_reservation.setBackground(mContext.getResources().getDrawable(R.drawable.unreservation_shape));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
            helper.setTextColor(R.id.tv, Color.parseColor("#666666"));
        }
    }
}
