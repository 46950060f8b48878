/*
 * Binds refundable recharge records to RecyclerView rows through the BGA adapter base, which calls
 * fillData once for each bound row with that row's view helper and record. Each row shows the
 * time, the refundable amount with a leading plus sign, and a channel label and icon chosen from
 * the recharge type. Offer details can appear only when the type is neither 5 nor 2.
 */
package com.example.nzkjcdz.ui.refund.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.refund.bean.JosnRefund;

/**
 * 可退款
 */

public class RefundableAdapter extends BGARecyclerViewAdapter<JosnRefund.DataBean.RechargeListsBean> {

    /**
     * Overwritten on every fillData call, so it refers only to the icon of the most recently bound
     * row.
     */
    ImageView iv_pay_type;
    public RefundableAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, JosnRefund.DataBean.RechargeListsBean model) {
        iv_pay_type= helper.getView(R.id.iv_pay_type);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_money  = helper.getView(R.id.tv_money);
        TextView tv_charge_money  = helper.getView(R.id.tv_charge_money);
        TextView tv_activity_name  = helper.getView(R.id.tv_activity_name);
        TextView tv_coupon  = helper.getView(R.id.tv_coupon);


        tv_time.setText(""+model.getTime());
        // The cast to long drops any fraction before the hundredths are divided by 100, so 2550
        // shows +25.5元.
        String totalMoney = String.valueOf((long)model.getCanRefund());
        double v_totalMoney = Double.parseDouble(totalMoney) / 100;
        tv_money.setText("+" + v_totalMoney + "元");



        // Type 5 gets the backstage label and icon, type 2 the Alipay ones, and anything else the
        // WeChat ones. Each branch sets both offer views' visibility, because recycled rows would
        // otherwise keep the previous record's state.
        if(model.getRechargeType()==5){
            tv_charge_money.setText("后台充值");
            iv_pay_type.setBackgroundResource(R.drawable.backstage);
            tv_activity_name.setVisibility(View.GONE);
            tv_coupon.setVisibility(View.GONE);

        }else if(model.getRechargeType()==2){
            tv_charge_money.setText("支付宝充值");
            iv_pay_type.setBackgroundResource(R.mipmap.new_alipay);
            tv_activity_name.setVisibility(View.GONE);
            tv_coupon.setVisibility(View.GONE);

        } else {
            tv_charge_money.setText("微信充值");
            iv_pay_type.setBackgroundResource(R.mipmap.new_wechat);
            if (!TextUtils.isEmpty(model.offerRuleName)) {
                tv_activity_name.setVisibility(View.VISIBLE);
                tv_activity_name.setText(""+model.offerRuleName);
                tv_coupon.setVisibility(View.VISIBLE);

            }else{
               tv_activity_name.setVisibility(View.GONE);
                tv_coupon.setVisibility(View.GONE);

            }
        }

    }
}
