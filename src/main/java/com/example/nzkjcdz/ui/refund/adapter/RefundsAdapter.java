/*
 * Binds refundable recharge records to RecyclerView rows through the BGA base adapter, whose
 * fillData is called for each bound row. Each row shows the recharge time, the recharged and
 * refundable amounts in yuan, and a channel icon chosen from the recharge type string.
 */
package com.example.nzkjcdz.ui.refund.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.refund.bean.JsonRefund;

/**
 * 可退款
 */

public class RefundsAdapter extends BGARecyclerViewAdapter<JsonRefund.RechargeListsBean> {

    /**
     * Reassigned in every fillData call, so it holds only the most recently bound row's icon.
     */
    ImageView iv_pay_type;
    public RefundsAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, JsonRefund.RechargeListsBean model) {
        iv_pay_type= helper.getView(R.id.iv_pay_type);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_money  = helper.getView(R.id.tv_money);
        TextView tv_charge_money  = helper.getView(R.id.tv_charge_money);
        String v_balance = String.valueOf((long)model.getBalance());
        // Amounts are hundredths that are cast to long and divided by 100, so a balance of 8800
        // gives 充值88.0元.
        double balance = Double.parseDouble(v_balance) / 100;


        // Unlike the other refund adapters, this one takes the time from getRechargeTime.
        tv_time.setText(""+model.getRechargeTime());
        tv_charge_money.setText("充值"+ balance + "元");


        String v_canRefund = String.valueOf((long)model.getCanRefund());
        double canRefund = Double.parseDouble(v_canRefund) / 100;
        tv_money.setText( canRefund + "元");

        // Both the WeChat and common-number types use the WeChat icon; other types, or a missing
        // type, show no icon.
        if("AppReWechat".equals(model.getRechargeTypeEnum())){
            iv_pay_type.setBackgroundResource(R.mipmap.pay_radio_weixin);

        } else if ("AppReAlipay".equals(model.getRechargeTypeEnum())) {
            iv_pay_type.setBackgroundResource(R.mipmap.alipay);
        }else if ("AppReCommonnumber".equals(model.getRechargeTypeEnum())){
            iv_pay_type.setBackgroundResource(R.mipmap.pay_radio_weixin);
        } else {
            iv_pay_type.setBackgroundResource(0);
        }


    }
}
