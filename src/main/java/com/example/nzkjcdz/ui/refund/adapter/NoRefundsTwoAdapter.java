/*
 * Binds a list of non-refundable recharge records to lv_item_refund rows for a ListView. getView
 * reuses recycled rows through the ViewHolder kept in each row's tag. It then writes the record's
 * time, its balance in yuan, and a channel label and icon chosen from the recharge type. Only
 * records whose type is neither 5 nor 2 can show the offer row.
 */
package com.example.nzkjcdz.ui.refund.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.refund.bean.JosnRefund;

import java.util.List;

public class NoRefundsTwoAdapter extends BaseAdapter {
    private Context context;
    private List<JosnRefund.DataBean.NotRefundListBean> _norefund_list;
    private LayoutInflater layoutInflater;
    /**
     * Holds the offer-rule name of the most recently bound row. It is written and read within a
     * single getView call.
     */
    private String name;


    /**
     * The list is kept by reference and must not be null, because getCount calls size() on it
     * directly.
     */
    public NoRefundsTwoAdapter(FragmentActivity context, List<JosnRefund.DataBean.NotRefundListBean> notRefundList) {
        this._norefund_list = notRefundList;
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return _norefund_list.size();
    }

    @Override
    public Object getItem(int position) {
        return _norefund_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {



        ViewHolder holder;
        // A new row is inflated and its child views are looked up once. A recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView=layoutInflater.inflate(R.layout.lv_item_refund, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        String rechargeTime = _norefund_list.get(position).getTime();
                holder.tv_time.setText(rechargeTime);

                // The cast to long drops any fraction before the division by 100. The double is
                // then concatenated as-is, so a balance of 1999 shows 19.99元 and 1000 shows 10.0元.
                String totalMoney = String.valueOf((long)_norefund_list.get(position).getBalance());
                double v_totalMoney = Double.parseDouble(totalMoney) / 100;
                holder.tv_money.setText(v_totalMoney + "元");

        // Type 5 shows the backstage label and icon, and type 2 the Alipay ones; every other value
        // falls through to the WeChat label and icon. Each branch sets the offer row's visibility,
        // because a recycled row may still show the previous record's offer.
        if(_norefund_list.get(position).getRechargeType()==5){
            holder.tv_charge_money.setText("后台充值");
            holder.iv_pay_type.setBackgroundResource(R.drawable.backstage);
            holder.ll.setVisibility(View.GONE);

        }else if(_norefund_list.get(position).getRechargeType()==2){
            holder.tv_charge_money.setText("支付宝充值");
            holder.iv_pay_type.setBackgroundResource(R.mipmap.new_alipay);
            holder.ll.setVisibility(View.GONE);
        } else {
            holder.tv_charge_money.setText("微信充值");
            holder.iv_pay_type.setBackgroundResource(R.mipmap.new_wechat);
            name =_norefund_list.get(position).offerRuleName;
            // The offer row appears only for a non-empty rule name, with the fixed coupon-used
            // text beside it.
            if (!TextUtils.isEmpty(name)) {
                holder.ll.setVisibility(View.VISIBLE);
                holder.tv_activity_name.setText(""+name);
                holder.tv_coupon.setText("优惠券已使用");
            }else{
                holder.ll.setVisibility(View.GONE);
            }
        }



        return convertView;
    }

    /**
     * 缓存类
     */
    public class ViewHolder {
        private TextView tv_time;
        private TextView tv_money;
        private TextView tv_charge_money;
        private TextView tv_activity_name;
        private TextView tv_coupon;
        private ImageView iv_pay_type;
        private LinearLayout ll;
        private LinearLayout ll_item;

        /**
         * Looks up each child view once per inflated row, so rebinding a recycled row needs no
         * further findViewById calls.
         */
        public ViewHolder(View conentview) {

            tv_time = (TextView) conentview.findViewById(R.id.tv_time);
            tv_money = (TextView) conentview.findViewById(R.id.tv_money);
            tv_charge_money=  (TextView) conentview.findViewById(R.id.tv_charge_money);
            tv_activity_name=  (TextView) conentview.findViewById(R.id.tv_activity_name);
            tv_coupon= (TextView) conentview.findViewById(R.id.tv_coupon);
            iv_pay_type= (ImageView) conentview.findViewById(R.id.iv_pay_type);
            ll = (LinearLayout) conentview.findViewById(R.id.ll);
           ll_item= (LinearLayout) conentview.findViewById(R.id.ll_item);

        }
    }
}
