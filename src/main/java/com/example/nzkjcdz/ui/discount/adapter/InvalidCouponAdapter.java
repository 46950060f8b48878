/*
 * Lists invalid coupons with the same row binding pattern as CouponAdapter but its own row layout:
 * minimum-spend rule, balance, coupon type label, a site section shown only for the ZhiDing use
 * range, and the validity dates. The list passed in is kept by reference, so the owning screen
 * refills it in place and calls notifyDataSetChanged to redraw. Each row view carries its
 * ViewHolder in its tag, so recycled views skip the child lookups.
 */
package com.example.nzkjcdz.ui.discount.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.discount.bean.JsonCoupon;

import java.util.List;

/**
 * 无效优惠券
 */
public class InvalidCouponAdapter extends BaseAdapter {

    private Context context;
    /**
     * Shared with the caller; getCount and getItem read it on every call, so it must be set and
     * non-null.
     */
    private List<JsonCoupon.DataBean.CouponDataBean> _couponDataBeanList;
    private LayoutInflater layoutInflater;

    public InvalidCouponAdapter(Context context, List<JsonCoupon.DataBean.CouponDataBean> _couponDataBeanList) {

        this.context = context;
        this._couponDataBeanList = _couponDataBeanList;
        if (context != null) {
            // Without a context no inflater exists, so getView depends on a non-null context here.
            layoutInflater = LayoutInflater.from(context);
        }

    }

    @Override
    public int getCount() {
        return _couponDataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return _couponDataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so ids are not stable across refreshes that reorder or replace
        // the list.
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new row is inflated only when the list offers no view to reuse; otherwise the holder
        // stored in the tag gives the cached child views.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_invalid_coupon_list_view, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The balance is concatenated onto an empty string so the number is shown as text; a limit
        // of 100 gives 满100元可用.
        viewHolder.item_limitBalance.setText("满"+_couponDataBeanList.get(position).getLimiBalance()+"元可用");
        viewHolder.item_CouponAmount.setText(""+_couponDataBeanList.get(position).getCouponBalace());

        String couponStatusEnum = _couponDataBeanList.get(position).getCouponStatusEnum(); //状态
        if(!TextUtils.isEmpty(couponStatusEnum)) {
            if(couponStatusEnum.equals("WeiShiYong")) {
                //未使用

            } else if(couponStatusEnum.equals("YiShiYong")) {
                //已使用

            } else if(couponStatusEnum.equals("YiGuoQi")) {
                //已过期

            } else if(couponStatusEnum.equals("YiZuoFei")) {
                //已作废

            }
        }

        String couponTypeEnum = _couponDataBeanList.get(position).getCouponTypeEnum(); //优惠券类型
        if(!TextUtils.isEmpty(couponTypeEnum)) {

            if(couponTypeEnum.equals("FuWuFei")) {
                viewHolder.item_couponTypeEnum.setText("服务费券");
            } else if (couponTypeEnum.equals("DianFei")) {
                viewHolder.item_couponTypeEnum.setText("电费券");
            } else if(couponTypeEnum.equals("XianJin")) {
                viewHolder.item_couponTypeEnum.setText("现金券");

            }
        }

        // Visibility is set in both branches so a reused row does not keep the previous item's
        // site section; the use range must be non-null since it is not checked first.
        if(_couponDataBeanList.get(position).getUseRangeEnum().equals("ZhiDing")){
            viewHolder.ll_Site.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ll_Site.setVisibility(View.GONE);
        }

        // Start and end dates are joined as 有效期：start至end, using whatever text the getters return.
        viewHolder.distime.setText("有效期："+_couponDataBeanList.get(position).getStartDate()+"至"+_couponDataBeanList.get(position).getEndDate());

        return convertView;
    }

    public class ViewHolder {

        private TextView item_couponTypeEnum; //券类型（FuWuFei[服务费券]，DianFei[电费券]，XianJin[现金券]）
        private TextView distime; //有效期
        private TextView item_limitBalance;
        private TextView item_CouponAmount;
        private LinearLayout ll_Site;

        public ViewHolder(View orgView) {

            item_couponTypeEnum = (TextView)orgView.findViewById(R.id.item_couponTypeEnum);
            distime = (TextView) orgView.findViewById(R.id.distime);
            item_limitBalance = (TextView) orgView.findViewById(R.id.item_limitBalance);
            item_CouponAmount = (TextView) orgView.findViewById(R.id.item_CouponAmount);
            ll_Site = (LinearLayout) orgView.findViewById(R.id.ll_Site);

        }
    }

}
