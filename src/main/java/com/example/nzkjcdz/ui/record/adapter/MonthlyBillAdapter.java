/*
 * Fills monthly bill rows, one per station consumption report, through the BGA adapter base class,
 * which inflates item_monthly_bill and calls fillData for each position.
 */
package com.example.nzkjcdz.ui.record.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.record.bean.MonthlyBillInfo;

public class MonthlyBillAdapter extends BGAAdapterViewAdapter<MonthlyBillInfo.StationConsumeReports> {
    public MonthlyBillAdapter(Context context) {
        super(context, R.layout.item_monthly_bill);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MonthlyBillInfo.StationConsumeReports model) {
        helper.setText(R.id.name,model.name);
        // A null sumBalance counts as "0", and the amount is divided by 100 before the 元 suffix,
        // so "1250" shows as 12.5.
        helper.setText(R.id.tv_money,"消费金额:"+(Double.parseDouble(model.sumBalance==null? "0":model.sumBalance)/100)+"元");
        helper.setText(R.id.tv_frequency,model.count+"次");
        helper.setText(R.id.tv_time,model.time);
    }
}
