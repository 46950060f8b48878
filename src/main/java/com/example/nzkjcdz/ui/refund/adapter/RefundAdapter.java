/*
 * Fills lv_item_refund ListView rows from refundable recharge records. Each row shows the record's
 * time, the recharged amount, the refundable amount in yuan, and an icon for the recharge channel.
 * Rows are recycled through a ViewHolder stored in the row tag, and a null list yields zero rows.
 */
package com.example.nzkjcdz.ui.refund.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.refund.bean.JsonRefund;

import java.util.List;

public class RefundAdapter extends BaseAdapter {
    private Context context;
    private List<JsonRefund.RechargeListsBean> _refund_list;
    private LayoutInflater layoutInflater;

    /**
     * The inflater is created only when a context is given. getView inflates rows with it and
     * loads drawables through the context, so both must be present before any row is shown.
     */
    public RefundAdapter(Context context, List<JsonRefund.RechargeListsBean> _refund_list) {
        super();
        this.context = context;
        this._refund_list = _refund_list;
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
        }
    }
    /** 获取数量总数*/
    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never asks getView or getItem about it.
        return _refund_list != null ? _refund_list.size() : 0;
    }
    /** 获取数据 */
    @Override
    public Object getItem(int position) {
        return _refund_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /** 显示列表效果 */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // View.setBackground(Drawable), used below, exists only from API 16, which is why the
        // method is annotated for JELLY_BEAN.
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.lv_item_refund, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.iv_pay_type.setTag("1");
        if (_refund_list.size() > 0) {
            //充值金额
            String balance = String.valueOf((long)_refund_list.get(position).getBalance());
            // Amounts are in hundredths. The cast to long drops any fraction, then dividing by 100
            // gives yuan, so a balance of 5000 shows 充值50.0元 and 1234 shows 充值12.34元.
            double v_balance = Double.parseDouble(balance) / 100;

            //充值时间
            holder.tv_time.setText(""+_refund_list.get(position).getTime());

            //充值金额
            holder.tv_charge_money.setText("充值"+v_balance + "元");

            //退款金额
            String canRefund= String.valueOf((long)_refund_list.get(position).getCanRefund());
            // The refundable amount is converted the same way and goes into tv_money, while
            // tv_charge_money carries the recharged total.
            double v_canRefund = Double.parseDouble(canRefund) / 100;
            holder.tv_money.setText(v_canRefund + "元");

            holder.iv_pay_type.setTag("1");
            if (holder.iv_pay_type.getTag() != null && holder.iv_pay_type.getTag().equals("1")) {
                // Only the two app channels set an icon; any other or missing type clears it.
                if ("AppReWechat".equals(_refund_list.get(position).getRechargeTypeEnum())) {
                    holder.iv_pay_type.setBackground(context.getResources().getDrawable(R.mipmap.pay_radio_weixin));
                } else if ("AppReAlipay".equals(_refund_list.get(position).getRechargeTypeEnum())) {
                    holder.iv_pay_type.setBackground(context.getResources().getDrawable(R.mipmap.alipay));
                } else {
                    // Clearing the background matters for recycled rows, which would otherwise
                    // keep the previous record's icon.
                    holder.iv_pay_type.setBackground(null);
                }
            }
        }

        return convertView;
    }


    /**
     * 缓存类
     */
    public class ViewHolder {
        private ImageView iv_pay_type;
        private TextView tv_time;
        private TextView tv_money;
        private TextView tv_charge_money;

        /**
         * Each child view is looked up once, when the row is inflated.
         */
        public ViewHolder(View conentview) {

            iv_pay_type = (ImageView) conentview.findViewById(R.id.iv_pay_type);
            tv_time = (TextView) conentview.findViewById(R.id.tv_time);
            tv_money = (TextView) conentview.findViewById(R.id.tv_money);
            tv_charge_money=  (TextView) conentview.findViewById(R.id.tv_charge_money);
        }
    }
}
