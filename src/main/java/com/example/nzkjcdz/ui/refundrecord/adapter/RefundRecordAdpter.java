/*
 * Binds a list of refund history records to rows of an AdapterView, where each row shows the
 * creation time, the amount divided by 100, a coloured status label, and the refund channel's icon
 * and text. getView inflates item_refundecord_history only when no recycled view is offered. It
 * caches the child views in a ViewHolder stored as the view's tag.
 */
package com.example.nzkjcdz.ui.refundrecord.adapter;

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
import com.example.nzkjcdz.ui.refundrecord.bean.JsonRefundRecordhistory;

import java.util.List;

public class RefundRecordAdpter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    List<JsonRefundRecordhistory.DataBean.RecordsBean> _refundListsBeans;

    /**
     * layoutInflater is created only for a non-null context, and both row inflation and the icon
     * lookups depend on it, so a null context leaves the adapter unable to build rows.
     */
    public RefundRecordAdpter(Context context, List<JsonRefundRecordhistory.DataBean.RecordsBean> _refundListsBeans) {
        this.context = context;
        this._refundListsBeans = _refundListsBeans;
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);//获取视图加载器
        }
    }
    /**
     * The list is kept as passed rather than copied, so changes to it show after
     * notifyDataSetChanged; a null list makes getCount throw.
     */
    @Override
    public int getCount() {
        return _refundListsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return _refundListsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view==null){
            view = layoutInflater.inflate(R.layout.item_refundecord_history, viewGroup, false);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) view.getTag();
        }
        if (_refundListsBeans != null) {
            viewHolder.tv_time.setText(_refundListsBeans.get(i).getCreateTime());

            // The balance is cast to long, which drops any fraction, and is then divided by 100;
            // for example 1250 becomes 12.5, and 1200 is shown as 12.0.
            double balance = Double.parseDouble(String.valueOf((long) _refundListsBeans.get(i).getBalance())) / (double) 100;
            viewHolder.tv_money.setText(balance + "");
            // Status codes map to a label and a colour, AwaitingApproval and AwaitingReApproval
            // share the pending label, and getCheckStatus must not return null.
            if (_refundListsBeans.get(i).getCheckStatus().equals("Approve")) {
                viewHolder.tv_status.setText("退款成功");
                viewHolder.tv_status.setTextColor(0xFF01CA7E);
            } else if (_refundListsBeans.get(i).getCheckStatus().equals("DisApprove")) {
                viewHolder.tv_status.setText("退款失败");
                viewHolder.tv_status.setTextColor(0xFFFF7073);
            } else if (_refundListsBeans.get(i).getCheckStatus().equals("AwaitingApproval") || _refundListsBeans.get(i).getCheckStatus().equals("AwaitingReApproval")) {
                viewHolder.tv_status.setText("待审核");
                viewHolder.tv_status.setTextColor(0xFF00A0E9);
            } else if (_refundListsBeans.get(i).getCheckStatus().equals("HangIn")) {
                viewHolder.tv_status.setText("挂起中");

            }

            // Only AppReAlipay selects the Alipay icon and text; every other channel value,
            // including an unexpected one, is shown as WeChat.
            if (_refundListsBeans.get(i).getRefundRoad().equals("AppReAlipay")) {
                viewHolder.iv_pay_type.setBackground(context.getResources().getDrawable(R.mipmap.refund_zfb));
                viewHolder.tv_name.setText("原路退回支付宝");
            } else {
                viewHolder.tv_name.setText("原路退回微信");
                viewHolder.iv_pay_type.setBackground(context.getResources().getDrawable(R.mipmap.new_wechat));
            }
        }
        return view;
    }
        /**
         * Holds the five child views, found once per inflated row, so recycled rows skip
         * findViewById.
         */
        public   class ViewHolder {
                TextView tv_time;
                TextView tv_money;
                TextView tv_name ;
                ImageView iv_pay_type ;
                TextView tv_status  ;
            public ViewHolder(View view) {
                tv_time = (TextView) view.findViewById(R.id.tv_time);
                tv_money = (TextView) view.findViewById(R.id.tv_money);
                 tv_name = (TextView) view.findViewById(R.id.tv_name);
                iv_pay_type = (ImageView) view.findViewById(R.id.iv_pay_type);
                 tv_status = (TextView) view.findViewById(R.id.tv_status);
            }
        }
}
