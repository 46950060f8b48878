/*
 * Binds a list of charging-order records to order_lv_item rows, showing the amount paid and the
 * remaining balance in yuan, the station name, the time and a per-row check image. The adapter
 * only reads the list it is given and never changes it. A tap on the check image hands the row
 * position and that same list to OnCheckImageListener. The owner must therefore update the
 * record's isCheck state and refresh the adapter before the image changes.
 */
package com.example.nzkjcdz.ui.record.activity;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.bean.jsonMyOrder;
import com.example.nzkjcdz.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class MyOrderListAdapter extends BaseAdapter {
    /**
     * Stored without copying, so getCount and getView read the caller's list directly; caller
     * changes show after notifyDataSetChanged.
     */
    private List<jsonMyOrder.DataBeanX.DataBean> _orderlistBeans;
    private OnCheckImageListener mOnCheckImageListener;

    /**
     * Callback for taps on a row's check image; it receives the tapped position and the full
     * backing list.
     */
    public interface OnCheckImageListener {
        public void onCheckListener(int pos, List<jsonMyOrder.DataBeanX.DataBean> _orderlistBeans);
    }

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Prints at least two and at most three decimals: 12.3 becomes 12.30, and 12.345 stays 12.345.
     */
    private DecimalFormat df = new DecimalFormat("######0.00#");

    public class ViewHolder {
        TextView tv_cast;
        TextView tv_type;
        TextView tv_Arrears;
        TextView tv_pay;
        TextView tv_name;
        TextView tv_time;
        TextView tv_overtimeFee;
        ImageView check_box;
        LinearLayout ll_member;

        /**
         * Looks up the row's child views once, so recycled rows skip findViewById.
         */
        public ViewHolder(View view) {
            tv_cast = (TextView) view.findViewById(R.id.tv_cast);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            check_box = (ImageView) view.findViewById(R.id.check_box);
            ll_member = (LinearLayout) view.findViewById(R.id.ll_member);
            tv_overtimeFee = (TextView) view.findViewById(R.id.tv_overtimeFee);
        }

    }

    public MyOrderListAdapter(FragmentActivity context,
                              List<jsonMyOrder.DataBeanX.DataBean> list, OnCheckImageListener listener) {
        this.context = context;
        this._orderlistBeans = list;
        this.mOnCheckImageListener = listener;
        // getView needs this inflater to build new rows, so the adapter requires a non-null
        // context.
        if (this.context != null) {
            this.layoutInflater = LayoutInflater.from(this.context);
        }

    }

    @Override
    public int getCount() {
        return _orderlistBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return _orderlistBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids do not stay stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Inflates a new row only when no recycled view is offered; otherwise reuses the holder
        // stored in the view's tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.order_lv_item, viewGroup,
                    false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Values are divided by 100 before display with the 元 suffix. For example, an actualMoney
        // of 1234 shows as -12.34元.
        double money = Double.parseDouble(String.valueOf(_orderlistBeans.get(position).getActualMoney()));
        holder.tv_cast.setText("-" + df.format((money / 100)) + "元");
        double yue = Double.parseDouble(String.valueOf(_orderlistBeans.get(position).getAccountBalance()));
        holder.tv_type.setText("余额:" + df.format((yue / 100)) + "元");
        holder.tv_name.setText(_orderlistBeans.get(position).getStationName());
        holder.tv_time.setText(_orderlistBeans.get(position).getTime());
        // Runs only when getPersonInfoTwo is non-null. A league order not using the league account
        // hides both the member row and the balance. A non-league order not using it, or a league
        // order using it, hides the member row but shows the balance.
        if (App.getInstance().getPersonInfoTwo() != null) {
            for (int i = 0; i < _orderlistBeans.size(); i++) {
                if (_orderlistBeans.get(position).isLeague() && !_orderlistBeans.get(position).isUseLeagueAccount()) {
                    if (_orderlistBeans.get(position).isUseLeagueAccount()) {
                        holder.ll_member.setVisibility(View.VISIBLE);
                        holder.tv_type.setVisibility(View.VISIBLE);
                    } else if (_orderlistBeans.get(position).isLeague()) {
                        holder.ll_member.setVisibility(View.GONE);
                        holder.tv_type.setVisibility(View.GONE);
                    }
                } else if (!_orderlistBeans.get(position).isLeague() && !_orderlistBeans.get(position).isUseLeagueAccount()) {
                    holder.ll_member.setVisibility(View.GONE);
                    holder.tv_type.setVisibility(View.VISIBLE);
                } else if (_orderlistBeans.get(position).isLeague() && _orderlistBeans.get(position).isUseLeagueAccount()) {
                    if (_orderlistBeans.get(position).isLeague()) {
                        holder.ll_member.setVisibility(View.GONE);
                        holder.tv_type.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_member.setVisibility(View.GONE);
                        holder.tv_type.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        Utils.out("_orderlistBeans", "" + _orderlistBeans.get(position).getOrder());
        // The check image appears only when getOrder is true, the order is not invoiced and
        // arrears is exactly 0. For example, an order with arrears 500 gets no check image.
        if (_orderlistBeans.get(position).getOrder()) {
            if (_orderlistBeans.get(position).isInvoice() || _orderlistBeans.get(position).arrears != 0) {
                holder.check_box.setVisibility(View.GONE);
            } else {
                holder.check_box.setVisibility(View.VISIBLE);
            }
        } else {
            holder.check_box.setVisibility(View.GONE);
        }
        // The image is set even while hidden, so a recycled row never keeps the previous row's
        // selected look.
        if (_orderlistBeans.get(position).getisCheck()) {
            holder.check_box.setImageResource(R.mipmap.new_cb_sel_two);
        } else {
            holder.check_box.setImageResource(R.mipmap.new_cb_un_two);
        }
        // A fresh listener is attached on every bind so the captured position always matches the
        // row now shown.
        holder.check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnCheckImageListener.onCheckListener(position, _orderlistBeans);
            }
        });
        return view;
    }
}
