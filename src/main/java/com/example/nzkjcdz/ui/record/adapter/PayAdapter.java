/*
 * Lists overtime debits, one row per OvertimeDebitsBean. Each row shows the payment type, creation
 * time, amount with two decimals followed by 元, and debit status. The inflater is created only
 * when the constructor gets a non-null context.
 */
package com.example.nzkjcdz.ui.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.record.bean.JsonFeedDetail;

import java.text.DecimalFormat;
import java.util.List;

public class PayAdapter extends BaseAdapter {

    public List<JsonFeedDetail.DataBean.OvertimeDebitsBean> _payBeanList;
    public LayoutInflater layoutInflater;
    private Context context;

    public PayAdapter(Context context, List<JsonFeedDetail.DataBean.OvertimeDebitsBean> payBeans) {
        this.context = context;
        this._payBeanList = payBeans;
        if (context != null) {
            this.layoutInflater = LayoutInflater.from(context);
        }

    }

    @Override
    public int getCount() {
        return _payBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return _payBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated against the parent without attaching it, so the row's own layout parameters
            // apply.
            convertView = layoutInflater.inflate(R.layout.item_pay_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Concatenating with an empty string turns any value into text; a null shows as "null".
        viewHolder.tv_pay_type.setText(_payBeanList.get(position).getPaymentType() + "");
        viewHolder.tv_time.setText(_payBeanList.get(position).getCreateTime() + "");

        // The pattern always keeps two decimals; for example, 12.5 shows as "12.50元" and 3 as
        // "3.00元".
        DecimalFormat df = new DecimalFormat("0.00");
        String money = df.format(Double.valueOf(_payBeanList.get(position).getDebitMoney()));
        viewHolder.tv_money.setText(money + "元");

        String state = _payBeanList.get(position).getDebitStatus();
        // The status text is shown exactly as the bean returns it.
        viewHolder.tv_debitStatus.setText(state);

        return convertView;
    }


    /**
     * Finds the four text views once per inflated row, and the row's tag keeps the holder for
     * reuse.
     */
    public class ViewHolder {
        private TextView tv_money;
        private TextView tv_pay_type;
        private TextView tv_time;
        private TextView tv_debitStatus;

        private ViewHolder(View view) {
            tv_money = view.findViewById(R.id.tv_money);
            tv_pay_type = view.findViewById(R.id.tv_pay_type);
            tv_time = view.findViewById(R.id.tv_time);
            tv_debitStatus = view.findViewById(R.id.tv_debitStatus);
        }
    }
}
