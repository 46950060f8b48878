/*
 * Shows each month's charging orders in an expandable list. bigList holds one BigChargeHistoryInfo
 * per month, and its billsListst supplies that month's child rows. Each group row shows the month,
 * and a tap on it opens MonthlyBillActivity with that month. Each child row shows the order's
 * name, time and amount, and a balance label chosen from the order's ifLeaguer and leaguerAccount
 * flags and the PersonInfoTwo that App holds for the user. When setEditMode sets any value other
 * than 0, orders with ifInvoice false show a check image. A tap on that image passes the child
 * position and the month's order list to the registered OnCheckImageListener.
 */
package com.example.nzkjcdz.ui.record.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.record.activity.MonthlyBillActivity;
import com.example.nzkjcdz.ui.record.bean.BigChargeHistoryInfo;
import com.example.nzkjcdz.ui.record.bean.OrderInfo;
import com.example.nzkjcdz.utils.Utils;

import java.util.ArrayList;

public class OrderFragmentListAdapter extends BaseExpandableListAdapter {
    private ArrayList<BigChargeHistoryInfo> bigList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Any value other than MYLIVE_MODE_CHECK (0) turns on the check images in child rows.
     * setEditMode is the method that changes it and refreshes the list.
     */
    int mEditMode = MYLIVE_MODE_CHECK; // 初始状态是普通模式
    private static final int MYLIVE_MODE_CHECK = 0; // 普通模式

    public OrderFragmentListAdapter(Context context, ArrayList<BigChargeHistoryInfo> list) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        bigList = list;
    }

    /**
     * Clears the list object the adapter holds now, which is the one given to the constructor or
     * to an earlier call, and then keeps a reference to the new list. It does not call
     * notifyDataSetChanged, so the caller decides when rows are rebuilt.
     */
    public void addDatas(ArrayList<BigChargeHistoryInfo> list) {
        bigList.clear();
        bigList = list;
    }

    /**
     * Set through the method of the same name below. The check image's click handler calls it
     * directly, so it has to be set before edit mode lets users tap a check image.
     */
    private OnCheckImageListener mOnCheckImageListener;

    /**
     * checkbox的监听
     */
    public void OnCheckImageListener(OnCheckImageListener onCheckImageListener) {
        mOnCheckImageListener = onCheckImageListener;
    }

    /**
     * Receives the tapped order's index within its month and the month's billsListst. This is the
     * same list object the adapter draws from, so changes the listener makes to an item's
     * selection show at the next bind.
     */
    public interface OnCheckImageListener {
        void onCheckListener(int position, ArrayList<OrderInfo.OrderItemInfo> list);
    }

    @Override
    public int getGroupCount() {
        return bigList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A month with no orders has no child rows; its group row still shows.
        if ((bigList.get(groupPosition).billsListst.size() == 0)) {
            return 0;
        } else {
            return bigList.get(groupPosition).billsListst.size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return bigList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return bigList.get(groupPosition).billsListst.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions. A child id is unique only within its group; for example, the
        // first order of every month has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * 设置编辑模式并刷新列表
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        // Rebinds the visible rows so the check images appear or hide at once, with no other data
        // change.
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder holder;
        // Reuses the holder kept in a recycled row's tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.order_item_group, null);
            holder.tv_month = convertView.findViewById(R.id.tv_month);
            holder.rl_yue = convertView.findViewById(R.id.rl_yue);
            holder.ll_monthly_bill = convertView.findViewById(R.id.ll_monthly_bill);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        BigChargeHistoryInfo info = (BigChargeHistoryInfo) getGroup(groupPosition);
        // A month with no orders hides its monthly-bill entry. Both branches set visibility, so a
        // recycled row never keeps the previous month's state.
        if ((bigList.get(groupPosition).billsListst.size() == 0)) {
            holder.ll_monthly_bill.setVisibility(View.GONE);
        } else {
            holder.ll_monthly_bill.setVisibility(View.VISIBLE);
        }

        final String month = info.month;
        holder.tv_month.setText(month);
        // The listener is attached again on every bind and captures this row's month. A recycled
        // row therefore opens the month it now shows, not the one it first showed.
        holder.rl_yue.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 Utils.out("************   adapter  ***********", " updatePinnedHeader ");
                                                 Intent intent = new Intent(mContext, MonthlyBillActivity.class);
                                                 intent.putExtra("month", month);
                                                 mContext.startActivity(intent);
                                             }
                                         }
        );

        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.item_charge_history, null);
            holder.tv_cast = convertView.findViewById(R.id.tv_cast);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.iv_imageView = convertView.findViewById(R.id.iv_imageView);
            holder.iv_checkbox = convertView.findViewById(R.id.check_box);
            holder.tv_item_member = convertView.findViewById(R.id.tv_item_member);
            holder.tv_normalorder = convertView.findViewById(R.id.tv_normalorder);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // Any failure while binding, such as an unparsable amount or null field, is
        // caught and printed, and the view is returned partly bound.
        try {
            // Child binding needs the user's info. When App has none, nothing is set and the row
            // keeps what it showed when it was inflated or last recycled.
            PersonInfoTwo info = App.getInstance().getPersonInfoTwo();
            if (info != null) {
                BigChargeHistoryInfo bill = (BigChargeHistoryInfo) bigList.get(groupPosition);
                OrderInfo.OrderItemInfo orderItem = (OrderInfo.OrderItemInfo) getChild(groupPosition, childPosition);

                if (bill.billsListst.size() > 0 ) {
                    holder.tv_name.setText(orderItem.ordername == null ? "未知站点" : orderItem.ordername);
                    holder.tv_time.setText(orderItem.casttime);
                    // The stored amount is divided by 100, and an empty string counts as 0. For
                    // example, cast "1250" becomes 12.5 and shows as "-12.5元"; a double prints
                    // without trailing zeros, so "1200" shows "-12.0元".
                    double a = Double.parseDouble(orderItem.cast.equals("") ? "0" : orderItem.cast) / 100.00;
                    holder.tv_cast.setText("-" + a + "元");

                    // Made visible before the branches because the first branch can hide it, and a
                    // recycled row would otherwise stay hidden.
                    holder.tv_type.setVisibility(View.VISIBLE);
                    for (int index = 0; index < bigList.size(); index++) {
                        //套餐用户，显示正常的余额

                        if(orderItem.ifLeaguer == true  && orderItem.leaguerAccount == false){
                            // This branch is for orders with ifLeaguer true and leaguerAccount
                            // false. If the user is a leaguer, both the balance and the member tag
                            // are hidden; otherwise the member tag shows with the order's
                            // accountCast divided by 100.
                            if (info.data.izLeaguer) {
                                holder.tv_type.setVisibility(View.GONE);
                                holder.tv_item_member.setVisibility(View.GONE);
                            } else {
                                holder.tv_item_member.setVisibility(View.VISIBLE);
                                double b = Double.parseDouble(orderItem.accountCast.equals("") ? "0" : orderItem.accountCast) / 100.00;
                                holder.tv_type.setText("余额:" + b + "元");
                            }



                        }else if(orderItem.ifLeaguer == false && orderItem.leaguerAccount == false ){
                            //普通账户
                            if (orderItem.castType.equals("电卡充电")) {
                                // Orders whose castType is card charging get a card-balance label.
                                // Other orders get a plain balance label, and both use accountCast
                                // divided by 100 as above.
                                double b = Double.parseDouble(orderItem.accountCast.equals("") ? "0" : orderItem.accountCast) / 100.00;
                                holder.tv_type.setText("电卡余额:" + b + "元");
                                holder.tv_item_member.setVisibility(View.GONE);
                            } else {
                                double b = Double.parseDouble(orderItem.accountCast.equals("") ? "0" : orderItem.accountCast) / 100.00;
                                holder.tv_type.setText("余额:" + b + "元");
                                holder.tv_item_member.setVisibility(View.GONE);
                            }
                        }else if( orderItem.ifLeaguer == true && orderItem.leaguerAccount == true ){
                            //会员
                            double b = Double.parseDouble(orderItem.accountCast.equals("") ? "0" : orderItem.accountCast) / 100.00;
                            // Both flags true: a plain balance label, and the member tag is
                            // hidden.
                            holder.tv_type.setText("余额:" + b + "元");
                            holder.tv_item_member.setVisibility(View.GONE);
                        }else if(info.data.memberType == 2){
                            // 普通充电
                            double b = Double.parseDouble(orderItem.accountCast.equals("") ? "0" : orderItem.accountCast) / 100.00;
                            // Reached only when ifLeaguer is false and leaguerAccount is true, the
                            // one pair the three tests above leave, and the user's memberType is
                            // 2.
                            holder.tv_type.setText("余额:" + b + "元");
                            holder.tv_item_member.setVisibility(View.GONE);
                        }else if(info.data.memberType == 0){
                            // 单一的充电卡用户
                            if(orderItem.castType.equals("电卡充电")){
                                // Under memberType 0 the label is followed by the castType text
                                // itself rather than an amount.
                                holder.tv_type.setText("电卡余额:" + orderItem.castType);
                                holder.tv_item_member.setVisibility(View.GONE);
                            }else{
                                holder.tv_type.setText("余额:" + orderItem.castType);
                                holder.tv_item_member.setVisibility(View.GONE);
                            }
                        }
                    }

                    if (mEditMode == MYLIVE_MODE_CHECK) { // 如果是普通模式
                        // In normal mode no order is checkable, whatever its invoice state.
                        holder.iv_checkbox.setVisibility(View.GONE);
                    } else {
                        if (orderItem.ifInvoice == false) {// 未开发票的订单才可勾选
                            // Only orders not yet invoiced can be checked; already-invoiced rows
                            // hide the image in the else branch.
                            holder.iv_checkbox.setVisibility(View.VISIBLE);
                            // The image mirrors the item's isSelect flag, so a change to the
                            // selection shows only after the list is rebound.
                            if (orderItem.isSelect()) {
                                holder.iv_checkbox.setImageResource(R.mipmap.check_yes);
                            } else {
                                holder.iv_checkbox.setImageResource(R.mipmap.checkbox_no);
                            }
                            // The listener captures the final positions of this bind and is
                            // replaced on each bind, so a recycled row reports the order it now
                            // shows.
                            holder.iv_checkbox.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // groupPosition is not passed on; the listener tells the item
                                    // apart by the list it receives plus the index within it.
                                    mOnCheckImageListener.onCheckListener(childPosition, bigList.get(groupPosition).billsListst);
                                }
                            });

                        } else {
                            holder.iv_checkbox.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Caches the group row's views in the row's tag.
     */
    class GroupHolder {
        LinearLayout ll_monthly_bill;
        TextView tv_month;
        RelativeLayout rl_yue;
    }

    /**
     * Caches the child row's views in the row's tag so that recycled rows skip findViewById.
     */
    class ChildHolder {
        TextView tv_cast;
        TextView tv_name;
        TextView tv_type;
        TextView tv_time;
        TextView tv_item_member;
        TextView tv_normalorder;
        ImageView iv_imageView, iv_checkbox;
    }
}
