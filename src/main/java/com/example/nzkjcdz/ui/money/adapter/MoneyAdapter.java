/*
 * Fills each record row from a MoneyInfo.Money. The row shows the date, the type in 【】 brackets
 * with an optional display suffix, and the amount divided by 100 to two places. A minus or plus
 * sign and a colour mark whether the entry is spending.
 */
package com.example.nzkjcdz.ui.money.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.money.bean.MoneyInfo;

import java.math.BigDecimal;

/**
 * 资金明细的适配器
 */

public class MoneyAdapter extends BGARecyclerViewAdapter<MoneyInfo.Money> {


    public MoneyAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MoneyInfo.Money model) {

        TextView tv_type = helper.getView(R.id.tv_item_type);
        TextView tv_balance = helper.getView(R.id.tv_item_balance);
        TextView tv_date = helper.getView(R.id.tv_item_time);
        // An empty blance is read as "0" because the BigDecimal constructor rejects empty text.
        // For example, "1050" becomes 10.50 and "5" becomes 0.05 after rounding half up to two
        // places.
        String blance = model.blance.equals("") ? "0" : model.blance;

        // 金额以分为单位，转换为元
        BigDecimal div = new BigDecimal(blance).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        tv_date.setText(model.date);

        // With a null display only the bracketed type is shown, instead of the text "null" being
        // appended.
        if (model.display == null) {
            tv_type.setText("【" + model.type + "】");
        } else {
            tv_type.setText("【" + model.type + "】" + model.display);
        }
        // Spending rows get a minus sign and dark text, and other rows a plus sign and the second
        // colour; for example, spend with 10.50 shows -10.50.
        if (model.spend) {
            tv_balance.setTextColor(Color.parseColor("#FF101734"));
            tv_balance.setText("-"+div);
        } else {
            tv_balance.setTextColor(Color.parseColor("#FFFF7073"));
            tv_balance.setText("+"+div);
        }


    }




}
