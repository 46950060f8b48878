/*
 * Binds each SiteInfo record to a RecyclerView row for a charging-site list and wires the row's
 * navigation and reservation buttons as child-click targets. fillData runs per row. It sets the
 * reservation button state, the price (scaled by 10000, with an optional discount), the
 * opening-hours text, an operator notice, the site image and an estimated travel time. fillData
 * also stores the row's item and reservation views in fields, overwriting them on every call. The
 * two guide layers highlight those stored views, so showNextKnownTipView only has targets after at
 * least one row has been bound, and it needs mContext to be an Activity.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.ui.home.util.DisplayUtils;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.github.easyguide.EasyGuideManager;
import com.github.easyguide.client.ILayerController;
import com.github.easyguide.layer.AbsGuideLayer;
import com.github.easyguide.layer.CommonGuideLayer;
import com.github.easyguide.layer.Location;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class SiteListTwoAdapter extends BGARecyclerViewAdapter<SiteInfo> {
    /**
     * Pattern needs at least one integer digit and four fraction digits, and allows up to five, so
     * 1.4 prints as "1.4000" and 1.234567 as "1.23457".
     */
    private DecimalFormat df = new DecimalFormat("######0.0000#");
    /**
     * ll_item, rl_reservation, tv_reservation and ll_site hold views from whichever row fillData
     * bound last. The guide layers highlight ll_item and rl_reservation.
     */
    private LinearLayout ll_item;
    /**
     * Set only by the three-argument constructor; the binding and guide code read mContext
     * instead.
     */
    private Context context;
    private RelativeLayout rl_reservation;
    private TextView tv_reservation;
    private LinearLayout ll_site;



    public SiteListTwoAdapter(Context ctx, RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context=ctx;
    }

    public SiteListTwoAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void setItemChildListener(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.tv_item_list_nav);
        helper.setItemChildClickListener(R.id.tv_reservation);
        helper.setItemChildClickListener(R.id.rl_navigation);
        helper.setItemChildClickListener(R.id.rl_reservation);
    }

    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper helper, int position, SiteInfo item) {
        Log.d("wxc1130",item.toString());
        // Any exception while binding is printed and swallowed. Views set before the failing step
        // keep their new values, and later ones keep what the recycled row last showed.
        try {
            TextView tvSiteName = helper.getView(R.id.tv_site_name);
            TextView tvDistance = helper.getView(R.id.tv_distance);
            TextView tvPrice = helper.getView(R.id.tv_price);
            TextView tvFastNumber = helper.getView(R.id.tv_fast_number);
            TextView tvFastAllNumber = helper.getView(R.id.tv_fast_all_number);
            TextView tvSlowNumber = helper.getView(R.id.tv_slow_number);
            TextView tvAddress = helper.getView(R.id.tv_address);
            TextView tvParking = helper.getView(R.id.tv_parking);
            TextView tvTimeAm = helper.getView(R.id.tv_time_am);
            TextView tvTimePm = helper.getView(R.id.tv_time_pm);
            TextView tvOperator = helper.getView(R.id.tv_operator);
            TextView tvItemSubsidy = helper.getView(R.id.tv_item_subsidy);
            RatingBar rbRatingBar = helper.getView(R.id.rb_rating_bar);
            LinearLayout llSite12 = helper.getView(R.id.ll_site12);
            LinearLayout layTehui = helper.getView(R.id.lay_tehui);

            TextView txtTime = helper.getView(R.id.txt_time);
            LinearLayout layYouhui = helper.getView(R.id.lay_youhui);
            TextView txtYouhuiTip = helper.getView(R.id.txt_youhui_tip);
            TextView txtYouhuiOld = helper.getView(R.id.txt_youhui_old);
            LinearLayout tvHulianhutong = helper.getView(R.id.tv_hulianhutong);
            LinearLayout llLabel = helper.getView(R.id.ll_label);
            ImageView ivYh = helper.getView(R.id.iv_yh);
            LinearLayout llAm = helper.getView(R.id.ll_am);
            LinearLayout llPm = helper.getView(R.id.ll_pm);
            TextView tvTehui = helper.getView(R.id.tv_tehui);
            TextView tvItemListNav = helper.getView(R.id.tv_item_list_nav);
            TextView tvTraveltime = helper.getTextView(R.id.tv_Traveltime);
            tv_reservation = helper.getTextView(R.id.tv_reservation);
            TextView tvNav = helper.getTextView(R.id.tv_navigation);
            TextView tv_biao01 = helper.getTextView(R.id.tv_tag01);
            TextView tv_biao02 = helper.getTextView(R.id.tv_tag02);
            rl_reservation = helper.getView(R.id.rl_reservation);//预约按钮
            LinearLayout llDiscount = helper.getView(R.id.ll_discount);
            TextView tvDiscount = helper.getTextView(R.id.tv_discount);
            ll_item = helper.getView(R.id.ll_item);
            ll_site = helper.getView(R.id.ll_site);
             //可预约
            if (item.AppointAble== true) {
                 // Enabled state, background, and text colour of both the button label and the
                 // travel-time text switch together. The label stays the same, so only styling and
                 // clickability show whether booking is possible.
                 rl_reservation.setEnabled(true);
                 rl_reservation.setBackground(mContext.getResources().getDrawable(R.drawable.reservation_shape));
                 tv_reservation.setTextColor(Color.parseColor("#FFFFFF"));
                 tv_reservation.setText("预约");
                 tvTraveltime.setTextColor(Color.parseColor("#FFFFFF"));
             } else {  //不可预约
                 tv_reservation.setText("预约");
                 rl_reservation.setEnabled(false);
                 rl_reservation.setBackground(mContext.getResources().getDrawable(R.drawable.unreservationtwo_shape));
                 tv_reservation.setTextColor(Color.parseColor("#ABABAB"));
                 tvTraveltime.setTextColor(Color.parseColor("#ABABAB"));
             }

             if(item.izHaveVendingMachine)
             {
                 helper.setVisibility(R.id.tv_vending_machine, View.VISIBLE);
             }
             else
             {
                 helper.setVisibility(R.id.tv_vending_machine, View.GONE);
             }

            //规则文本
            String subsidy = (item.subsidy == null ? "" : item.subsidy);
            if (subsidy.equals("")) {
                tvItemSubsidy.setVisibility(View.GONE);
            } else {
                tvItemSubsidy.setText("充电优惠：" + subsidy);
                tvItemSubsidy.setVisibility(View.GONE);
            }
            //站名
            tvSiteName.setText(item.name);
            //距离
            tvDistance.setText(item.distance + " km");
            //地址
            tvAddress.setText(item.stationAddress);
            // Free fast-charger count in green followed by the total in grey, e.g. freeFastCount 3
            // and fastTotalCount 8 show "闲3/共8".
            tvFastNumber.setText(Html.fromHtml("<span><font color=\"#21C44F\">闲" + item.freeFastCount + "</span><span><font color=\"#666666\">/共" + item.fastTotalCount + "</span>"));
            // Both prices are strings and a null counts as "0". Non-numeric text throws here and
            // leaves the rest of the row unbound through the catch below. Prices are stored scaled
            // by 10000 and divided back before display: 8000 service plus 6000 electric gives
            // allPrice 14000, shown as "1.4000".
            double servicePrice = Double.parseDouble(item.servicePrice == null ? "0" : item.servicePrice);
            double electricPrice = Double.parseDouble(item.electricPrice == null ? "0" : item.electricPrice);
            double allPrice = servicePrice + electricPrice;
            Utils.out("电费+服务费", allPrice + "");
            if ("1".equals(item.hasDiscount)) {//有优惠
                llDiscount.setVisibility(View.VISIBLE);
                ivYh.setVisibility(View.GONE);
                // "免服务费" shows only the electricity part, e.g. electricPrice 6000 shows "0.6000".
                if ("免服务费".equals(item.priceDiff)) {
                    tvPrice.setText(df.format(electricPrice / 10000));
                } else if (!TextUtils.isEmpty(item.priceDiff) && item.priceDiff.replace("优惠", "").replace("元", "").matches("\\d+(\\.\\d+)?")) {
                    // priceDiff is parsed after stripping "优惠" and "元", so a value like "优惠5元"
                    // becomes 5; one that is no number shows the whole price below. It is in yuan,
                    // so it is subtracted after the /10000 scaling and shown as is in tvDiscount.
                    double priceDiff = Double.parseDouble(item.priceDiff.replace("优惠", "").replace("元", ""));
                    tvPrice.setText(df.format(allPrice / 10000 - priceDiff));
                    tvDiscount.setText(" ￥" + df.format(priceDiff));
                } else {
                    tvPrice.setText(df.format(allPrice / 10000));
                }
                layTehui.setVisibility(View.VISIBLE);
                txtYouhuiOld.setText(" ￥" + df.format(allPrice / 10000) + "元/度");
                txtYouhuiOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                llSite12.setVisibility(View.VISIBLE);
                tvTehui.setVisibility(View.VISIBLE);
                txtYouhuiOld.setVisibility(View.GONE);

                txtTime.setText("优惠日期:" + item.discountTime);
                txtYouhuiTip.setText(item.priceDiff);
            } else {
                llDiscount.setVisibility(View.GONE);
                ivYh.setVisibility(View.GONE);
                llSite12.setVisibility(View.GONE);
                tvTehui.setVisibility(View.GONE);
                txtYouhuiOld.setVisibility(View.GONE);
                //电费+服务费
                tvPrice.setText(df.format(allPrice / 10000));
                layTehui.setVisibility(View.GONE);
            }
            // These run after the discount branch and override what it set, so the special-price
            // marker, discount date, AM block and reservation label always end up hidden.
            tvTehui.setVisibility(View.GONE);
            txtTime.setVisibility(View.GONE);
            llAm.setVisibility(View.GONE);
            tv_reservation.setVisibility(View.GONE);//预约开关
            //开启时间
            String openTime_AM = (item.openTimeAm == null ? "0" : item.openTimeAm);
            String closeTime_AM = (item.closeTimeAm == null ? "0" : item.closeTimeAm);
            String openTime_PM = (item.openTimePm == null ? "0" : item.openTimePm);
            String closeTime_PM = (item.closeTimePm == null ? "0" : item.closeTimePm);
            Utils.out("开启时间", item.openTimeAm + "");
            // Closing a one-minute gap at noon makes the morning end equal the afternoon start.
            // The combined-range branch below then prints one span. The next check turns a
            // 12:00/12:01 pair into 12:00/12:00 for the same reason.
            if (closeTime_AM.equals("11:59") && openTime_PM.equals("12:00")) {
                closeTime_AM = "12:00";
            }
            if (closeTime_AM.equals("12:00") && openTime_PM.equals("12:01")) {
                openTime_PM = "12:00";
            }
            // 23:59 becomes 24:00 so that 00:00–11:59 plus 12:00–23:59 normalises to 00:00–12:00,
            // 12:00–24:00 and is reported as "全天开放".
            if (closeTime_PM.equals("23:59")) {
                closeTime_PM = "24:00";
            }
            // Both halves empty means closed all day, and the afternoon block is hidden.
            if (openTime_AM.equals(closeTime_AM) && openTime_PM.equals(closeTime_PM)) {
                tvTimeAm.setText("全天不开放");
                tvTimeAm.setVisibility(View.VISIBLE);
                llPm.setVisibility(View.GONE);
            } else if (closeTime_AM.equals(openTime_PM)) {
                // An overall span that starts and ends at the same time is treated as closed all
                // day.
                if (openTime_AM.equals(closeTime_PM)) {
                    tvTimeAm.setText("全天不开放");
                    tvTimeAm.setVisibility(View.VISIBLE);
                    llPm.setVisibility(View.GONE);
                } else {
                    if (openTime_AM.equals("00:00") && closeTime_PM.equals("24:00")) {
                        tvTimeAm.setText("全天开放");
                    } else if (openTime_AM.equals("00:00") && closeTime_PM.equals("23:59")) {
                        tvTimeAm.setText("全天开放");
                    } else {
                        tvTimeAm.setText(openTime_AM + "-" + closeTime_PM);
                    }
                    tvTimeAm.setVisibility(View.VISIBLE);
                    llPm.setVisibility(View.GONE);
                }
            } else {
                // Separate halves: each is shown only when its open and close differ, e.g.
                // 08:00–11:00 and 14:00–20:00 show both ranges.
                if (!openTime_AM.equals(closeTime_AM)) {
                    tvTimeAm.setText(openTime_AM + "-" + closeTime_AM);
                    tvTimeAm.setVisibility(View.VISIBLE);
                } else {
                    tvTimeAm.setVisibility(View.GONE);
                    llAm.setVisibility(View.GONE);
                }

                if (!openTime_PM.equals(closeTime_PM)) {
                    tvTimePm.setText(openTime_PM + "-" + closeTime_PM);
                    llPm.setVisibility(View.VISIBLE);
                } else {
                    llPm.setVisibility(View.GONE);
                }
            }
            // Run type "4" adds a notice that charging must be paid through one specific payment
            // channel.
            if ("4".equals(item.stationRunType)) {
                tvOperator.setVisibility(View.VISIBLE);
                tvOperator.setText("仅支持捷电通支付充电");
            } else {
                tvOperator.setVisibility(View.GONE);
            }
            ImageView ivSite = (ImageView) helper.getView(R.id.iv_site);
            if (item.stationPic1 != null && item.stationPic1.contains("http://")) {
                String url = item.stationPic1;
                ImageLoader.getInstance().displayImage(url, ivSite, ImageLoadUtils.getSiteListItemIcon());
            } else {
                String url = "http://" + RequestURL.URL + item.stationPic1;
                ImageLoader.getInstance().displayImage(url, ivSite, ImageLoadUtils.getSiteListItemIcon());
            }
            // Assumes 30 km/h: minutes = distance / 30 * 60, rounded half-up to one decimal, so
            // 4.5 km shows "(约9.0 min)" and 2.37 km shows "(约4.7 min)".
            BigDecimal b = new BigDecimal(item.distance / 30.0 * 60.0);
            float number  = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            DecimalFormat df = new DecimalFormat("0");
            tvTraveltime.setText("(约"+ String.valueOf(number)+" min"+")");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Shows the two guide layers in order, first the whole row and then its reservation button.
     * The cast needs mContext to be an Activity, and both targets come from the most recent
     * fillData call.
     */
    private void showNextKnownTipView() {
        new EasyGuideManager((Activity) mContext)
                .addLayer(getLayer0())
                .addLayer(getLayer1())
                .show();
    }



    /**
     * 获取Layer0
     */
    private AbsGuideLayer getLayer0() {
        // The hint view is placed below the highlighted row, shifted 25 dp and aligned to its left
        // edge.
        CommonGuideLayer guideLayer = new CommonGuideLayer(mContext);
        guideLayer.addHighlightTarget(ll_item)
                .withExtraView(LayoutInflater.from(mContext).inflate(R.layout.layer_multi_1, null),
                        0, (int) DisplayUtils.dp2px(mContext, 25), Location.TO_BOTTOM,Location.ALIGN_LEFT);
        // A tap on frame 0 advances to the next layer; other frames ignore taps.
        guideLayer.setOnLayerClickListener(new CommonGuideLayer.OnLayerClickListener() {
            @Override
            public void onClick(int framePosition, @NonNull ILayerController layerController) {
                if (framePosition == 0) {
                    layerController.goNext();
                }
            }
        });
        guideLayer.setOnHighLightDrawListener(new CommonGuideLayer.OnHighLightDrawListener() {
            @Override
            public void onDraw(int framePosition, @NonNull Rect entryRect, @NonNull Canvas canvas, @NonNull Paint paint) {
                // Cuts the highlight as a rounded rectangle with a 10-pixel corner radius over the
                // target's bounds.
                canvas.drawRoundRect(new RectF(entryRect), 10, 10, paint);
            }
        });
        return guideLayer;
    }

    /**
     * 获取Layer1
     */
    private AbsGuideLayer getLayer1() {
        CommonGuideLayer guideLayer = new CommonGuideLayer(mContext);
        // The hint view sits directly below the reservation button with no offset, aligned to its
        // right edge.
        guideLayer.addHighlightTarget(rl_reservation)
                .withExtraView(LayoutInflater.from(mContext).inflate(R.layout.layer_item02, null),
                        0, (int) DisplayUtils.dp2px(mContext, 0), Location.TO_BOTTOM,Location.ALIGN_RIGHT);
        // As in the first layer, a tap on frame 0 moves on, which ends the guide because this is
        // the last layer added.
        guideLayer.setOnLayerClickListener(new CommonGuideLayer.OnLayerClickListener() {
            @Override
            public void onClick(int framePosition, @NonNull ILayerController layerController) {
                if (framePosition == 0) {
                    layerController.goNext();
                }
            }
        });
        guideLayer.setOnHighLightDrawListener(new CommonGuideLayer.OnHighLightDrawListener() {
            @Override
            public void onDraw(int framePosition, @NonNull Rect entryRect, @NonNull Canvas canvas, @NonNull Paint paint) {
                // Same rounded highlight with a 10-pixel radius as the first layer.
                canvas.drawRoundRect(new RectF(entryRect), 10, 10, paint);
            }
        });
        return guideLayer;
    }


}
