/*
 * Fills the rows of a charging-site list from a list of SiteInfo objects through the BaseAdapter
 * contract. getView reuses rows through a ViewHolder kept in the view tag, then derives display
 * values from each SiteInfo: tags, reservation state, star rating, price with optional discount,
 * opening hours, operator notice, picture URL and travel time. Every branch sets visibility both
 * ways, because a reused row still shows whatever the previous item left there. Taps on a row's
 * reservation or navigation area are passed to an OnItemListener together with the position and
 * the whole list.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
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
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * The list is held by reference and read at each call, so changes made to it by the caller appear
 * once the adapter is told to refresh.
 */
public class SiteListadapter extends BaseAdapter {
    private Context context;
    /**
     * Must be non-null; getCount, getItem and getView read it directly.
     */
    private List<SiteInfo> data;
    private LayoutInflater layoutInflater;
    /**
     * Called from the row click handlers, so it must be non-null by the time a row is tapped.
     */
    public OnItemListener onItemListener;
    /**
     * The fixed part of the pattern always gives at least four decimal places, so 1.2 prints as
     * "1.2000".
     */
    private DecimalFormat df = new DecimalFormat("######0.0000#");// 格式化小数，不足的补0

    /**
     * Both callbacks receive the row position and the adapter's own list, so the receiver reads
     * the item as siteInfos.get(position).
     */
    public interface OnItemListener {
        void onReservationLisener(int position, List<SiteInfo> siteInfos);

        void onNavigationListener(int position, List<SiteInfo> siteInfos);
    }

    /**
     * The inflater is created only for a non-null context; getView inflates rows and loads
     * drawables through the context, so a null context leaves the adapter unable to build rows.
     */
    public SiteListadapter(Context context, List<SiteInfo> data, OnItemListener onItemListener) {
        this.context = context;
        this.data = data;
        this.onItemListener = onItemListener;
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * Uses the position as the id, so ids are not stable when the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches each row's child views once per inflated row so that rebinding a reused row skips the
     * findViewById lookups.
     */
    public class ViewHolder {
        public RatingBar rb_rating_bar;
        public RelativeLayout rl_reservation;
        public RelativeLayout rl_navigation;
        public LinearLayout ll_am, ll_pm, ll_site12, lay_youhui, lay_tehui, tv_hulianhutong, ll_label, ll_discount;
        public TextView tv_site_name, tvPopDistance, tv_parking, tv_price, txt_time;
        public TextView tv_fast_number, tv_item_subsidy;
        public TextView tv_fast_all_number, tv_operator;
        public TextView tv_slow_number;
        public TextView tv_address, tv_navigation, tv_item_list_nav, tv_reservation, tv_tag01, tv_tag02, tv_Traveltime;
        public TextView tv_tehui, tv_discount, txt_youhui_tip, txt_youhui_old;
        public ImageView iv_site, iv_yh;
        public TextView tv_time_am, tv_time_pm;


        public ViewHolder(View siteListItemView) {
            tv_site_name = (TextView) siteListItemView.findViewById(R.id.tv_site_name);
            tvPopDistance = (TextView) siteListItemView.findViewById(R.id.tv_distance);
            tv_price = (TextView) siteListItemView.findViewById(R.id.tv_price);
            tv_fast_number = (TextView) siteListItemView.findViewById(R.id.tv_fast_number);
            tv_fast_all_number = (TextView) siteListItemView.findViewById(R.id.tv_fast_all_number);
            tv_slow_number = (TextView) siteListItemView.findViewById(R.id.tv_slow_number);
            tv_address = (TextView) siteListItemView.findViewById(R.id.tv_address);
            tv_parking = (TextView) siteListItemView.findViewById(R.id.tv_parking);
            tv_time_am = (TextView) siteListItemView.findViewById(R.id.tv_time_am);
            tv_time_pm = (TextView) siteListItemView.findViewById(R.id.tv_time_pm);
            tv_operator = (TextView) siteListItemView.findViewById(R.id.tv_operator);
            tv_item_subsidy = (TextView) siteListItemView.findViewById(R.id.tv_item_subsidy);
            rb_rating_bar = (RatingBar) siteListItemView.findViewById(R.id.rb_rating_bar);
            ll_site12 = (LinearLayout) siteListItemView.findViewById(R.id.ll_site12);
            lay_tehui = (LinearLayout) siteListItemView.findViewById(R.id.lay_tehui);
            txt_time = (TextView) siteListItemView.findViewById(R.id.txt_time);
            lay_youhui = (LinearLayout) siteListItemView.findViewById(R.id.lay_youhui);
            txt_youhui_tip = (TextView) siteListItemView.findViewById(R.id.txt_youhui_tip);
            txt_youhui_old = (TextView) siteListItemView.findViewById(R.id.txt_youhui_old);
            tv_hulianhutong = (LinearLayout) siteListItemView.findViewById(R.id.tv_hulianhutong);
            ll_label = (LinearLayout) siteListItemView.findViewById(R.id.ll_label);
            iv_yh = (ImageView) siteListItemView.findViewById(R.id.iv_yh);
            ll_am = (LinearLayout) siteListItemView.findViewById(R.id.ll_am);
            ll_pm = (LinearLayout) siteListItemView.findViewById(R.id.ll_pm);
            tv_tehui = (TextView) siteListItemView.findViewById(R.id.tv_tehui);
            tv_item_list_nav = (TextView) siteListItemView.findViewById(R.id.tv_item_list_nav);
            tv_Traveltime = (TextView) siteListItemView.findViewById(R.id.tv_Traveltime);
            tv_reservation = (TextView) siteListItemView.findViewById(R.id.tv_reservation);
            tv_tag01 = (TextView) siteListItemView.findViewById(R.id.tv_tag01);
            tv_tag02 = (TextView) siteListItemView.findViewById(R.id.tv_tag02);
            rl_reservation = (RelativeLayout) siteListItemView.findViewById(R.id.rl_reservation);
            ll_discount = (LinearLayout) siteListItemView.findViewById(R.id.ll_discount);
            tv_discount = (TextView) siteListItemView.findViewById(R.id.tv_discount);
            iv_site = (ImageView) siteListItemView.findViewById(R.id.iv_site);
            rl_navigation = (RelativeLayout) siteListItemView.findViewById(R.id.rl_navigation);
        }


    }

    /**
     * Binds data.get(position) onto either a new row or the recycled convertView; the returned
     * view is the one the list shows for that position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View siteListItemView;
        ViewHolder holder;
        // A new row is inflated without attaching it to parent, and its holder is stored in the
        // tag so that later reuse can fetch it again.
        if (convertView == null) {
            siteListItemView = layoutInflater.inflate(R.layout.item_sitetwo_list, parent, false);
            holder = new ViewHolder(siteListItemView);
            siteListItemView.setTag(holder);
        } else {
            siteListItemView = convertView;
            holder = (ViewHolder) siteListItemView.getTag();
        }

        // A tag shows only when it is non-null and non-empty; otherwise it is hidden so a recycled
        // row keeps no text from an earlier item.
        if (data.get(position).tag1 != null && !data.get(position).tag1.equals("")) {
            holder.tv_tag01.setVisibility(View.VISIBLE);
            holder.tv_tag01.setText(data.get(position).tag1 + "");
        } else {
            holder.tv_tag01.setVisibility(View.GONE);
        }
        if (data.get(position).tag2 != null && !data.get(position).tag2.equals("")) {
            holder.tv_tag02.setVisibility(View.VISIBLE);
            holder.tv_tag02.setText(data.get(position).tag2 + "");
        } else {
            holder.tv_tag02.setVisibility(View.GONE);
        }

        // Both branches show the same label and differ in enabled state, background and text
        // colour, so a site that cannot be reserved shows a greyed, non-clickable button.
        if (data.get(position).AppointAble) {
            holder.rl_reservation.setEnabled(true);
            holder.rl_reservation.setBackground(context.getResources().getDrawable(R.drawable.reservation_shape));
            holder.tv_reservation.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_reservation.setText("预约");
            holder.tv_Traveltime.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tv_reservation.setText("预约");
            holder.rl_reservation.setEnabled(false);
            holder.rl_reservation.setBackground(context.getResources().getDrawable(R.drawable.unreservationtwo_shape));
            holder.tv_reservation.setTextColor(Color.parseColor("#ABABAB"));
            holder.tv_Traveltime.setTextColor(Color.parseColor("#ABABAB"));
        }

        // A null subsidy counts as empty and hides the line; any other value is shown after a
        // fixed prefix.
        String subsidy = data.get(position).subsidy == null ? "" : data.get(position).subsidy;
        if (subsidy.equals("")) {
            holder.tv_item_subsidy.setVisibility(View.GONE);
        } else {
            holder.tv_item_subsidy.setText("充电优惠：" + subsidy);
            holder.tv_item_subsidy.setVisibility(View.VISIBLE);
        }

        holder.tv_site_name.setText(data.get(position).name);

        // The distance is shown with a " km" suffix, and the same number feeds the travel-time
        // estimate further down.
        holder.tvPopDistance.setText(data.get(position).distance + " km");
        holder.tv_address.setText(data.get(position).stationAddress);
        String fastFreeChargerCount = data.get(position).freeFastCount;
        String fastChargerTotalCount = data.get(position).fastTotalCount;
        // Builds two coloured spans, free count in green and total in grey, so free 3 of total 8
        // reads as 闲3 followed by /共8.
        String html = "<span><font color=\"#21C44F\">闲" + fastFreeChargerCount + "</span>" +
                "<span><font color=\"#666666\">/共" + fastChargerTotalCount + "</span>";
        holder.tv_fast_number.setText(Html.fromHtml(html));
        holder.tv_slow_number.setText(data.get(position).slowFreeCount);
        // A missing score, empty text or the literal text "null" shows a full five stars; any
        // other value is parsed as a float for the rating.
        if (data.get(position).score == null || data.get(position).score.equals("") || data.get(position).score.equals("null")) {
            holder.rb_rating_bar.setRating(5);
        } else {
            String score = data.get(position).score == null ? "0" : data.get(position).score;
            holder.rb_rating_bar.setRating(Float.parseFloat(score));
        }
        // Null prices fall back to "0" before parsing, so a missing price shows as 0.0000.
        String servicePrice = data.get(position).servicePrice == null ? "0" : data.get(position).servicePrice;
        String electricPrice = data.get(position).electricPrice == null ? "0" : data.get(position).electricPrice;
        double servicePrice_d = Double.parseDouble(servicePrice);
        double electricPrice_d = Double.parseDouble(electricPrice);

        // Expects hasDiscount to be non-null; only the value "1" turns on the discount layout, and
        // any other value takes the plain-price branch.
        if (data.get(position).hasDiscount.equals("1")) {
            holder.ll_discount.setVisibility(View.VISIBLE);
            holder.iv_yh.setVisibility(View.GONE);
            holder.tv_discount.setText("");
            // The text 免服务费 (no service fee) leaves the displayed price equal to the electric
            // price with nothing subtracted.
            if ("免服务费".equals(data.get(position).priceDiff)) {
                holder.tv_price.setText(df.format(electricPrice_d / 100));
            } else if (!TextUtils.isEmpty(data.get(position).priceDiff)) {
                // A numeric priceDiff is subtracted before scaling. For example, 85 and 5 give
                // (85-5)/100 = "0.8000", and the discount label shows 5/100 as "0.0500".
                double priceDiff = Double.parseDouble(data.get(position).priceDiff);
                holder.tv_price.setText(df.format((electricPrice_d - priceDiff) / 100));
                holder.tv_discount.setText(" ￥" + df.format(priceDiff / 100));
            } else {
                holder.tv_price.setText(df.format(electricPrice_d / 100));
            }
            holder.lay_tehui.setVisibility(View.VISIBLE);
            // The old price gets a strike-through and a 元/度 unit, for example 120 gives "
            // ￥1.2000元/度".
            holder.txt_youhui_old.setText(" ￥" + df.format(electricPrice_d / 100) + "元/度");
            holder.txt_youhui_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.ll_site12.setVisibility(View.VISIBLE);
            holder.tv_tehui.setVisibility(View.VISIBLE);
            holder.txt_youhui_old.setVisibility(View.GONE);
            // The discount date and the raw priceDiff text fill the discount detail views in every
            // discount case.
            holder.txt_time.setText("优惠日期:" + data.get(position).discountTime);
            holder.txt_youhui_tip.setText(data.get(position).priceDiff);
        } else {
            holder.ll_discount.setVisibility(View.GONE);
            holder.iv_yh.setVisibility(View.GONE);
            holder.ll_site12.setVisibility(View.GONE);
            holder.tv_tehui.setVisibility(View.GONE);
            holder.txt_youhui_old.setVisibility(View.GONE);
            holder.tv_price.setText(df.format(electricPrice_d / 100));
            holder.lay_tehui.setVisibility(View.GONE);
        }

        // A null time becomes "0", so a site with no hours at all has both periods equal to "0"
        // and later reads as closed all day.
        String o1open_time_am = data.get(position).openTimeAm == null ? "0" : data.get(position).openTimeAm;
        String o1close_time_am = data.get(position).closeTimeAm == null ? "0" : data.get(position).closeTimeAm;
        String o1open_time_pm = data.get(position).openTimePm == null ? "0" : data.get(position).openTimePm;
        String o1close_time_pm = data.get(position).closeTimePm == null ? "0" : data.get(position).closeTimePm;
        Utils.out("开启时间", "" + data.get(position).openTimeAm);
        // These rewrites join a morning that ends at 11:59 or 12:00 with an afternoon starting at
        // 12:00 or 12:01, and turn 23:59 into 24:00, so the contiguity check below sees one block.
        // For example 08:00-11:59 and 12:00-23:59 become 08:00-12:00 and 12:00-24:00.
        if (o1close_time_am.equals("11:59") && o1open_time_pm.equals("12:00")) {
            o1close_time_am = "12:00";
        }
        if (o1close_time_am.equals("12:00") && o1open_time_pm.equals("12:01")) {
            o1open_time_pm = "12:00";
        }
        if (o1close_time_pm.equals("23:59")) {
            o1close_time_pm = "24:00";
        }

        // Restored first because the separate-periods branch can hide the morning block on a
        // reused row.
        holder.ll_am.setVisibility(View.VISIBLE);
        // Empty morning and empty afternoon periods (start equal to end) mean the site is closed
        // all day.
        if (o1open_time_am.equals(o1close_time_am) && o1open_time_pm.equals(o1close_time_pm)) {
            holder.tv_time_am.setText("全天不开放");
            holder.tv_time_am.setVisibility(View.VISIBLE);
            holder.ll_pm.setVisibility(View.GONE);
        } else if (o1close_time_am.equals(o1open_time_pm)) {
            if (o1open_time_am.equals(o1close_time_pm)) {
                holder.tv_time_am.setText("全天不开放");
                holder.tv_time_am.setVisibility(View.VISIBLE);
                holder.ll_pm.setVisibility(View.GONE);
            } else {
                // A merged range from 00:00 to 24:00 is shown as open all day instead of as a time
                // range.
                if (o1open_time_am.equals("00:00") && o1close_time_pm.equals("24:00")) {
                    holder.tv_time_am.setText("全天开放");
                } else if (o1open_time_am.equals("00:00") && o1close_time_pm.equals("23:59")) {
                    holder.tv_time_am.setText("全天开放");
                } else {
                    holder.tv_time_am.setText(o1open_time_am + "-" + o1close_time_pm);
                }
                holder.tv_time_am.setVisibility(View.VISIBLE);
                holder.ll_pm.setVisibility(View.GONE);
            }
        } else {
            // The periods are shown on their own lines, and each empty period (start equal to end)
            // is hidden.
            if (!o1open_time_am.equals(o1close_time_am)) {
                holder.tv_time_am.setText(o1open_time_am + "-" + o1close_time_am);
                holder.tv_time_am.setVisibility(View.VISIBLE);
            } else {
                holder.tv_time_am.setVisibility(View.GONE);
                holder.ll_am.setVisibility(View.GONE);
            }
            if (!o1open_time_pm.equals(o1close_time_pm)) {
                holder.tv_time_pm.setText(o1open_time_pm + "-" + o1close_time_pm);
                holder.ll_pm.setVisibility(View.VISIBLE);
            } else {
                holder.ll_pm.setVisibility(View.GONE);
            }
        }
        // Expects stationRunType to be non-null; only type "4" shows the fixed payment notice, and
        // other types hide it.
        if (data.get(position).stationRunType.equals("4")) {
            holder.tv_operator.setVisibility(View.VISIBLE);
            holder.tv_operator.setText("仅支持捷电通支付充电");
        } else {
            holder.tv_operator.setVisibility(View.GONE);
        }

        if (data.get(position).stationPic1.contains("http://")) {
            String substring = data.get(position).stationPic1;
            ImageLoader.getInstance().displayImage(substring, holder.iv_site, ImageLoadUtils.getSiteListItemIcon());
        } else {
            String substring = "http://" + RequestURL.URL + data.get(position).stationPic1;
            ImageLoader.getInstance().displayImage(substring, holder.iv_site, ImageLoadUtils.getSiteListItemIcon());
        }

        // Estimates minutes at 30 km per hour and rounds half-up to one decimal, so 2.34 km gives
        // 4.68 and is shown as "(约4.7 min)".
        double d = data.get(position).distance / 30.0 * 60.0;
        String Traveltime = String.valueOf(new BigDecimal(d).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
        holder.tv_Traveltime.setText("(约" + Traveltime + " min)");

        // Listeners are set again on every bind so that the captured position matches the item now
        // shown in this reused row.
        holder.rl_reservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onReservationLisener(position, data);
            }
        });
        holder.rl_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onNavigationListener(position, data);
            }
        });

        // Returns the new or reused row, now filled with this item's data.
        return siteListItemView;
    }
}
