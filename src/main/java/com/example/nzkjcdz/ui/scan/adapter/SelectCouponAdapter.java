/*
 * Feeds a ListView with one row per coupon used on a bill, showing the coupon's name and its
 * discount. getView reuses a recycled row when one is given and fills both text views from the
 * bean at that position.
 */
package com.example.nzkjcdz.ui.scan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.scan.bean.JsonCouponsTwo;

import java.util.List;

/**
 * 充电结算: 本单使用的优惠券(名称, 抵扣金额)
 */
public class SelectCouponAdapter extends BaseAdapter {

    private Context context;
    private List<JsonCouponsTwo.DataBean.CouponBean> list;

    public SelectCouponAdapter(Context context, List<JsonCouponsTwo.DataBean.CouponBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView index the list directly and are reached
        // only for positions below this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_coupon, parent, false);
        }
        JsonCouponsTwo.DataBean.CouponBean bean = list.get(position);
        TextView tvName = convertView.findViewById(R.id.tv_coupon_name);
        TextView tvMoney = convertView.findViewById(R.id.tv_coupon_money);
        tvName.setText(bean.getCouponName());
        // couponMoney is in fen and is divided as a double, so 150 shows as "-1.5元" and 100 as
        // "-1.0元".
        tvMoney.setText("-" + bean.getCouponMoney() / 100.0 + "元");
        return convertView;
    }
}
