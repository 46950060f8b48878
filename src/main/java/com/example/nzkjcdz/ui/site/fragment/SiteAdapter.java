/*
 * Binds a list of charging-site beans into list rows, one row per bean. It shows name, distance,
 * address, gun counts, price, discount block, tags, image and reservation state. Each row's child
 * views are found once and cached in a ViewHolder stored as the row's tag, so recycled rows skip
 * the lookup. Taps on a row's reservation and navigation views are forwarded to the OnItemListener
 * given at construction, along with the position and the list. The list reference is stored as
 * given, so getCount and getView always read its current contents.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.JsonAllStite;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class SiteAdapter extends BaseAdapter {

    /**
     * Backing list for every row, held by reference; changes the caller makes show up once the
     * adapter is told to refresh.
     */
    private List<JsonAllStite.DataBeanX.DataBean> data;

    private LayoutInflater layoutInflater;
    private Context context;

    /**
     * Prints at least one integer digit and four or five fraction digits, e.g. 1.5 gives "1.5000"
     * and 0.123456 gives "0.12346"; the decimal separator follows the default locale.
     */
    private DecimalFormat df = new DecimalFormat("######0.0000#");

    /**
     * Receives the reservation and navigation taps wired up in getView.
     */
    public OnItemListener onItemListener;

    /**
     * The inflater is created only when context is non-null, and getView needs it whenever it
     * inflates a new row.
     */
    public SiteAdapter(Context context, List<JsonAllStite.DataBeanX.DataBean> data, OnItemListener onItemListener) {
        this.context = context;
        this.data = data;
        this.onItemListener = onItemListener;
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
        }

    }

    @Override
    public int getCount() {
        // One row per bean, so the row count follows the list size at the moment the view asks.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids do not stay with a bean when the list is
        // reordered.
        return i;
    }

    /**
     * Fills one row from the bean at position. Every visibility is set in both branches because a
     * recycled convertView keeps whatever state the row it last showed left behind.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated without attaching it to parent, and its holder is kept in the tag;
        // a recycled row takes the holder back from the tag instead.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_sitetwo_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //标签1
        if (data.get(position).getTag1() != null && !data.get(position).getTag1().equals("")) {
            holder.tv_tag01.setVisibility(View.VISIBLE);
            holder.tv_tag01.setText("" + data.get(position).getTag1());
        } else {
            holder.tv_tag01.setVisibility(View.GONE);

        }
        //标签2
        if (data.get(position).getTag2() != null && !data.get(position).getTag2().equals("")) {
            holder.tv_tag02.setVisibility(View.VISIBLE);
            holder.tv_tag02.setText("" + data.get(position).getTag2());
        } else {
            holder.tv_tag02.setVisibility(View.GONE);

        }
        boolean isParking = data.get(position).isParking();
        if (!isParking) {
            holder.tv_parking.setVisibility(View.VISIBLE);
        } else {
            holder.tv_parking.setVisibility(View.GONE);
        }
        //电站名称
        holder.tv_site_name.setText("" + data.get(position).getName());
        // Distance is printed as returned with " km" appended, with no rounding here.
        holder.tvPopDistance.setText(data.get(position).getDistance() + " km");
        //电站地址
        holder.tv_address.setText("" + data.get(position).getAddress());
        holder.tv_Traveltime.setText("(约" + data.get(position).getArrivalTime() + " min)");
        //快充枪 空闲/总数
        holder.tv_fast_number.setText("闲" + data.get(position).getFastFreeGunCount()
                + "/" + "共" + data.get(position).getFastGunCount());

        int slowGunCount = data.get(position).getSlowGunCount();

        // A station with no slow guns hides the whole slow-gun row instead of showing zero counts.
        if (slowGunCount != 0) {
            holder.ll_show_number.setVisibility(View.VISIBLE);
            holder.tv_show_number.setText("闲" + data.get(position).getSlowFreeGunCount() +
                    "/" + "共" + data.get(position).getSlowGunCount());
        } else {
            holder.ll_show_number.setVisibility(View.GONE);
        }
        boolean isDiscount = data.get(position).isDiscount();
        if (isDiscount) {
            holder.ll_discount.setVisibility(View.VISIBLE);
            // Both values are turned into text and parsed back as doubles; Double.parseDouble
            // throws NumberFormatException if the text is not numeric, e.g. "null".
            String priceDiff = data.get(position).getPriceDiff() + "";
            String price = data.get(position).getPrice() + "";
            double level = Double.parseDouble(priceDiff);
            // The stored price is divided by 10000 before formatting, e.g. 12500 becomes 1.25 and
            // prints as "1.2500". The price difference is formatted without any division.
            double priceNew = Double.parseDouble(price) / 10000.0;
            holder.tv_price.setText(df.format(priceNew));
            holder.tv_discount.setText("" + df.format(level));
            holder.lay_tehui.setVisibility(View.VISIBLE);
            holder.ll_site12.setVisibility(View.VISIBLE);
            holder.rl_tehui.setVisibility(View.VISIBLE);
            holder.txt_youhui_old.setVisibility(View.GONE);
            //优惠时间
            holder.txt_time.setText("优惠日期：" + data.get(position).getDiscountTime());
            //优惠内容
            holder.txt_youhui_tip.setText("" + data.get(position).getPriceDiff());
        } else {
            holder.ll_discount.setVisibility(View.GONE);
            holder.ll_site12.setVisibility(View.GONE);
            holder.rl_tehui.setVisibility(View.GONE);
            holder.txt_youhui_old.setVisibility(View.GONE);
            // Same price conversion as the discount branch, so tv_price reads alike whether or not
            // a discount applies.
            String price = data.get(position).getPrice() + "";
            double priceNew = Double.parseDouble(price) / 10000.0;
            holder.tv_price.setText(df.format(priceNew));
            holder.lay_tehui.setVisibility(View.GONE);
        }

        holder.tv_time_am.setText("" + data.get(position).getOpenTime());
        //图片
        String pic = data.get(position).getPic();
        ImageLoader.getInstance().displayImage(pic, holder.iv_site, ImageLoadUtils.getSiteListItemIcon());
        // Listeners are set again on every bind so the captured final position is this row's, not
        // the position the view held when first inflated.
        holder.tv_reservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole list is passed along with the position, so the listener indexes the
                // bean itself.
                onItemListener.onReservationLisener(position, data);
            }
        });
        holder.ll_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemListener.onNavigationListener(position, data);
            }
        });
        boolean isAppointment = data.get(position).isAppointment();
        // Only an appointable site gets an enabled button with the selected background and a
        // visible reservation block. Both branches set the same text and white colours, so a
        // recycled row always ends with matching values.
        if (isAppointment) {
            holder.tv_reservation.setEnabled(true);
            holder.tv_reservation.setBackground(context.getResources().getDrawable(R.drawable.shape_sel_yy_bg));
            holder.tv_reservation.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_reservation.setText("预约");
            holder.tv_Traveltime.setTextColor(Color.parseColor("#FFFFFF"));
            holder.ll_reservation.setVisibility(View.VISIBLE);

        } else {
            holder.tv_reservation.setText("预约");
            holder.tv_reservation.setEnabled(false);
            holder.tv_reservation.setBackground(context.getResources().getDrawable(R.drawable.shape_un_yy_bg));
            holder.tv_reservation.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_Traveltime.setTextColor(Color.parseColor("#FFFFFF"));
            holder.ll_reservation.setVisibility(View.GONE);
        }


        // Read as a public field; TextUtils.isEmpty guards null before the exact match against
        // "overTake".
        String fastSlow = data.get(position).fastSlow;

        if (!TextUtils.isEmpty(fastSlow) && fastSlow.equals("overTake")) {
            holder.tv_fastSlow.setVisibility(View.VISIBLE);
        } else {
            holder.tv_fastSlow.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Callbacks for the two row buttons, each given the tapped position and the adapter's list.
     */
    public interface OnItemListener {
        public void onReservationLisener(int position, List<JsonAllStite.DataBeanX.DataBean> data);

        public void onNavigationListener(int position, List<JsonAllStite.DataBeanX.DataBean> data);

    }

    /**
     * Holds the child views of one inflated row so getView can reach them without searching the
     * view tree on each bind.
     */
    public class ViewHolder {
        public TextView tv_navigation;
        public TextView tv_site_name;
        public RatingBar rb_rating_bar;
        public TextView tvPopDistance;
        public TextView tv_address;
        public TextView tv_fast_number;
        public TextView tv_fast_all_number;
        public TextView tv_price;
        public TextView tv_time_am;
        public TextView tv_time_pm;
        public TextView tv_operator;
        public TextView tv_item_subsidy;
        public LinearLayout ll_site12, ll_label;
        public LinearLayout tv_hulianhutong;
        public LinearLayout ll_reservation;
        public LinearLayout ll_navigation, ll_am, ll_pm;
        public LinearLayout lay_tehui, lay_youhui;
        public LinearLayout ll_discount;
        public RelativeLayout rl_tehui, rl_navigation;
        public RelativeLayout rl_reservation;
        public TextView tv_Traveltime;
        public TextView tv_parking;
        public TextView tv_reservation;
        public TextView txt_youhui_tip, txt_youhui_old, tv_tag01, tv_tag02;
        public TextView tv_discount;
        public TextView txt_time;
        public ImageView iv_site, iv_yh;
        public TextView tv_show_number;
        public LinearLayout ll_show_number;
        public TextView tv_fastSlow;

        /**
         * Runs once per inflated row; each field holds whatever findViewById returns for that id
         * in this row's layout.
         */
        public ViewHolder(View view) {
            tv_site_name = (TextView) view.findViewById(R.id.tv_site_name);
            tvPopDistance = (TextView) view.findViewById(R.id.tv_distance);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_fast_number = (TextView) view.findViewById(R.id.tv_fast_number);
            tv_fast_all_number = (TextView) view.findViewById(R.id.tv_fast_all_number);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_parking = (TextView) view.findViewById(R.id.tv_parking);
            tv_time_am = (TextView) view.findViewById(R.id.tv_time_am);
            tv_time_pm = (TextView) view.findViewById(R.id.tv_time_pm);
            tv_operator = (TextView) view.findViewById(R.id.tv_operator);
            tv_item_subsidy = (TextView) view.findViewById(R.id.tv_item_subsidy);
            rb_rating_bar = (RatingBar) view.findViewById(R.id.rb_rating_bar);
            ll_site12 = (LinearLayout) view.findViewById(R.id.ll_site12);
            lay_tehui = (LinearLayout) view.findViewById(R.id.lay_tehui);
            txt_time = (TextView) view.findViewById(R.id.txt_time);
            lay_youhui = (LinearLayout) view.findViewById(R.id.lay_youhui);
            txt_youhui_tip = (TextView) view.findViewById(R.id.txt_youhui_tip);
            txt_youhui_old = (TextView) view.findViewById(R.id.txt_youhui_old);
            tv_hulianhutong = (LinearLayout) view.findViewById(R.id.tv_hulianhutong);
            ll_label = (LinearLayout) view.findViewById(R.id.ll_label);
            iv_yh = (ImageView) view.findViewById(R.id.iv_yh);
            ll_am = (LinearLayout) view.findViewById(R.id.ll_am);
            ll_pm = (LinearLayout) view.findViewById(R.id.ll_pm);
            rl_tehui = (RelativeLayout) view.findViewById(R.id.rl_tehui);
            tv_Traveltime = (TextView) view.findViewById(R.id.tv_Traveltime);
            tv_reservation = (TextView) view.findViewById(R.id.tv_reservation);
            tv_tag01 = (TextView) view.findViewById(R.id.tv_tag01);
            tv_tag02 = (TextView) view.findViewById(R.id.tv_tag02);
            rl_reservation = (RelativeLayout) view.findViewById(R.id.rl_reservation);
            ll_discount = (LinearLayout) view.findViewById(R.id.ll_discount);
            tv_discount = (TextView) view.findViewById(R.id.tv_discount);
            iv_site = (ImageView) view.findViewById(R.id.iv_site);
            rl_navigation = (RelativeLayout) view.findViewById(R.id.rl_navigation);
            tv_show_number = (TextView) view.findViewById(R.id.tv_show_number);
            ll_show_number = (LinearLayout) view.findViewById(R.id.ll_show_number);
            ll_reservation = (LinearLayout) view.findViewById(R.id.ll_reservation);
            ll_navigation = (LinearLayout) view.findViewById(R.id.ll_navigation);
            tv_fastSlow = (TextView) view.findViewById(R.id.tv_fastSlow);
        }
    }
}
