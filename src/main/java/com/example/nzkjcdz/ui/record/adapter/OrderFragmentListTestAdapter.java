/*
 * Shows orders grouped under titles in an expandable list. The titles come from gronp, and the
 * orders at the same index come from orderlistBeans' orderlistBeanArrayList. Groups and children
 * index both lists by the same position, so orderlistBeans needs at least as many entries as
 * gronp. In edit mode each child row shows a CheckBox. Its state lives in mCheckedItems under a
 * position key rather than in the view, so checks survive view recycling. A change shows a toast
 * and refreshes the list.
 */
package com.example.nzkjcdz.ui.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.record.bean.BigChargeHistoryInfo;
import com.example.nzkjcdz.ui.record.bean.Json;
import com.example.nzkjcdz.ui.record.bean.OrderInfo;
import com.example.nzkjcdz.ui.record.bean.newJson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderFragmentListTestAdapter extends BaseExpandableListAdapter {

    private List<String> gronp;
    private List<Json.OrderlistBean> orderlistBeans;
    private List<BigChargeHistoryInfo> bigList;
    private ArrayList<OrderInfo.OrderItemInfo> orderlist;
    private newJson newJson;

    private Context mContext;
    private LayoutInflater inflater;
    int mEditMode = MYLIVE_MODE_CHECK; // 初始状态是普通模式
    private static final int MYLIVE_MODE_CHECK = 0; // 普通模式
    /**
     * Keys have the form "group:child"; for example, the third order of the first group is "0:2".
     * Keys follow positions, not order identity, so they point at different orders if the lists
     * are reordered.
     */
    private final Set<String> mCheckedItems = new HashSet<>();


    public OrderFragmentListTestAdapter(Context context, List<String> gronp, List<Json.OrderlistBean> orderlistBeans) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.gronp = gronp;
        this.orderlistBeans = orderlistBeans;
    }

    private OnCheckImageListener mOnCheckImageListener;

    /**
     * checkbox的监听
     */
    public void OnCheckImageListener(OnCheckImageListener onCheckImageListener) {
        mOnCheckImageListener = onCheckImageListener;
    }

    public interface OnCheckImageListener {
        public void onCheckListener(int position, List<OrderInfo.OrderItemInfo> list);

        public void onIsSelected(List<OrderInfo.OrderItemInfo> list);
    }

    @Override
    public int getGroupCount() {
        return gronp.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if orderlistBeans is shorter than gronp, since every group index is looked up in
        // both lists.
        return orderlistBeans.get(groupPosition).orderlistBeanArrayList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return gronp.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return orderlistBeans.get(groupPosition).orderlistBeanArrayList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, and child ids repeat across groups; for example, every group's first
        // child has id 0.
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder holder;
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

        // Shows the group title, and hides the bill entry when this group has no orders.
        holder.tv_month.setText(gronp.get(groupPosition));
        if ((orderlistBeans.get(groupPosition).orderlistBeanArrayList.size() == 0)) {
            holder.ll_monthly_bill.setVisibility(View.GONE);
        } else {
            holder.ll_monthly_bill.setVisibility(View.VISIBLE);
        }


        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows don't report selection to the list; taps on the CheckBox are handled by the
        // box itself.
        return false;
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
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        try {
            // Binding runs only for a group that has orders. Any exception below, such as a null
            // cast or an unparsable amount, is printed and leaves the row partly bound.
            if (orderlistBeans.get(groupPosition).orderlistBeanArrayList.size() > 0) {
                holder.tv_name.setText(orderlistBeans.get(groupPosition).orderlistBeanArrayList.get(childPosition).getOrdername() == null ? "未知站点" : orderlistBeans.get(groupPosition).orderlistBeanArrayList.get(childPosition).getOrdername());

                // An empty cast counts as 0, and the value is divided by 100. For example, "999"
                // becomes 9.99 and is shown with no sign or unit.
                double a = Double.parseDouble(orderlistBeans.get(groupPosition).orderlistBeanArrayList.get(childPosition).getCast().equals("") ? "0" : orderlistBeans.get(groupPosition).orderlistBeanArrayList.get(childPosition).getCast()) / 100.00;
                holder.tv_cast.setText(a + "");
                holder.tv_type.setText(orderlistBeans.get(groupPosition).orderlistBeanArrayList.get(childPosition).getCastType());
                holder.tv_time.setText(orderlistBeans.get(groupPosition).orderlistBeanArrayList.get(childPosition).getCasttime());

                if (mEditMode == MYLIVE_MODE_CHECK) { // 如果是普通模式
                    holder.iv_checkbox.setVisibility(View.GONE);
                } else {
                    holder.iv_checkbox.setVisibility(View.VISIBLE);
                    // A new listener is attached on every bind; the checked state is restored
                    // from this item's stored state.
                    final String key = groupPosition + ":" + childPosition;
                    // Removes the listener from a recycled view first. Otherwise setChecked would
                    // fire the old listener with the previous row's key, changing mCheckedItems,
                    // showing a toast and refreshing for the wrong item.
                    holder.iv_checkbox.setOnCheckedChangeListener(null);
                    // Restores the check from mCheckedItems so the box shows this position's
                    // state, not the recycled view's.
                    holder.iv_checkbox.setChecked(mCheckedItems.contains(key));
                    holder.iv_checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {   //选中发生变化时的事件
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // Records or drops this position's key. The set keeps each key at most
                            // once, so checking twice adds nothing.
                            if (b) {
                                mCheckedItems.add(key);
                            } else {
                                mCheckedItems.remove(key);
                            }
                            if (b) {
                                Toast.makeText(mContext, "选中了", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "取消了", Toast.LENGTH_SHORT).show();
                            }
                            // Refreshes every visible row after each change. The rebind is
                            // harmless for this box because its state comes back from
                            // mCheckedItems.
                            notifyDataSetChanged();
                        }
                    });

                }
                // The same order icon is set for every child row.
                holder.iv_imageView.setImageResource(R.mipmap.order_charge);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


    class GroupHolder {
        LinearLayout ll_monthly_bill;
        TextView tv_month;
        RelativeLayout rl_yue;
    }

    class ChildHolder {
        TextView tv_cast;
        TextView tv_name;
        TextView tv_type;
        TextView tv_time;
        CheckBox iv_checkbox;
        ImageView iv_imageView;


    }
}
