/*
 * Binds one SiteInfo charging-station record to each RecyclerView row. fillData looks up the row's
 * views through the helper and shows or hides tags, reservation, discount, parking and opening
 * hours. It also formats prices and an estimated travel time, then loads the station picture.
 * setItemChildListener registers four child views for click callbacks. fillData stores the last
 * bound row's ll_site and tv_reservation in fields, and getLayer0 builds a two-step guide layer
 * that highlights that ll_site, so the layer only has a target once a row has been bound.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.annotation.SuppressLint;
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
import com.example.nzkjcdz.utils.SPUtils;
import com.github.easyguide.client.ILayerController;
import com.github.easyguide.layer.AbsGuideLayer;
import com.github.easyguide.layer.CommonGuideLayer;
import com.github.easyguide.layer.Location;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class SiteListAdapter extends BGARecyclerViewAdapter<SiteInfo> {
	/**
	 * Pattern keeps at least one integer digit and four or five fraction digits, so a price of 1.2
	 * is shown as "1.2000".
	 */
	private DecimalFormat df = new DecimalFormat("######0.0000#");
    private Context context;
    /**
     * Overwritten on every fillData call, so it always refers to the most recently bound row, not
     * to any particular position; getLayer0 highlights whatever it holds.
     */
    private LinearLayout ll_site;
    /**
     * Leaves the context field null; the resource and inflation calls in this class go through the
     * inherited mContext.
     */
    public SiteListAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    public SiteListAdapter(Context context,RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        this.context = context;
    }
    /**
     * Like ll_site, reassigned on each bind and so points at the last bound row's reservation
     * text.
     */
    private TextView tv_reservation;

    @Override
    protected void setItemChildListener(final BGAViewHolderHelper helper, int viewType) {
        // The navigation and reservation text views and their enclosing RelativeLayouts are
        // registered, so a tap on either the text or its container reaches the item-child click
        // listener.
        helper.setItemChildClickListener(R.id.tv_item_list_nav);
        helper.setItemChildClickListener(R.id.tv_reservation);
        helper.setItemChildClickListener(R.id.rl_navigation);
        helper.setItemChildClickListener(R.id.rl_reservation);

    }

    @SuppressLint("ResourceType")
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	@Override
    protected void fillData(BGAViewHolderHelper helper, int position, SiteInfo model) {

        // Logs the whole model on every bind, including each time a recycled row is rebound while
        // scrolling.
        Log.d("wxc1130",model.toString());
        // Everything below sits in one try block, so a failing parse stops binding at that point
        // and leaves the rest of this recycled row showing the previous station's values.
        try {
            TextView tv_site_name = helper.getView(R.id.tv_site_name);
            TextView tv_distance = helper.getView(R.id.tv_distance);
            TextView tv_price = helper.getView(R.id.tv_price);
            TextView tv_fast_number = helper.getView(R.id.tv_fast_number);
            TextView tv_fast_all_number = helper.getView(R.id.tv_fast_all_number);
            TextView tv_slow_number = helper.getView(R.id.tv_slow_number);
            TextView tv_address = helper.getView(R.id.tv_address);
            TextView tv_parking = helper.getView(R.id.tv_parking);
            TextView tv_time_am = helper.getView(R.id.tv_time_am);
            TextView tv_time_pm = helper.getView(R.id.tv_time_pm);
            TextView tv_operator = helper.getView(R.id.tv_operator); //充电站运营商
            TextView tv_item_subsidy = helper.getView(R.id.tv_item_subsidy); //充电优惠
            RatingBar rb_rating_bar = helper.getView(R.id.rb_rating_bar); //评分

            LinearLayout ll_site12 = helper.getView(R.id.ll_site12); //充电优惠
            LinearLayout lay_tehui = helper.getView(R.id.lay_tehui); //充电特惠
            TextView txt_time = helper.getView(R.id.txt_time);//优惠日期
            LinearLayout lay_youhui = helper.getView(R.id.lay_youhui); //充电特惠图标
            TextView txt_youhui_tip = helper.getView(R.id.txt_youhui_tip);//优惠文字
            TextView txt_youhui_old = helper.getView(R.id.txt_youhui_old);//原价
            LinearLayout tv_hulianhutong = helper.getView(R.id.tv_hulianhutong); //互联互通
            LinearLayout ll_label = helper.getView(R.id.ll_label); //标签界面
            ImageView iv_yh = helper.getView(R.id.iv_yh);
            LinearLayout ll_am = helper.getView(R.id.ll_am);
            LinearLayout ll_pm = helper.getView(R.id.ll_pm);
            TextView tv_tehui = helper.getView(R.id.tv_tehui);


            TextView info_item_nav = helper.getView(R.id.tv_item_list_nav);
            TextView tv_Traveltime = helper.getTextView(R.id.tv_Traveltime); //预计旅行时间
            tv_reservation = helper.getTextView(R.id.tv_reservation); //预约
            TextView tv_navigation = helper.getTextView(R.id.tv_navigation);// 导航
            TextView tv_tag01 = helper.getTextView(R.id.tv_tag01);
            TextView tv_tag02 = helper.getTextView(R.id.tv_tag02);
            RelativeLayout rl_reservation = helper.getView(R.id.rl_reservation);
            
            ll_site = helper.getView(R.id.ll_site);

	        // Each tag is made visible or GONE explicitly, because a recycled row would otherwise
	        // keep the previous station's tag.
	        if(model.tag1!=null &&!model.tag1.equals("")){
	        	tv_tag01.setVisibility(View.VISIBLE);
	        	tv_tag01.setText(""+model.tag1);
	        }else{
	        	tv_tag01.setVisibility(View.GONE);
	        }
	        if(model.tag2!=null &&!model.tag2.equals("")){
	        	tv_tag02.setVisibility(View.VISIBLE);
	        	tv_tag02.setText(""+model.tag2);
	        }else{
	        	tv_tag02.setVisibility(View.GONE);
	        }
	        // Both branches set the same "预约" text and differ only in the enabled state, the
	        // background and a white or grey (#ABABAB) colour shared with the travel-time text.
	        if (model.AppointAble) {
	            rl_reservation.setEnabled(true);
				rl_reservation.setBackground(mContext.getResources().getDrawable(R.drawable.reservation_shape));
	        	tv_reservation.setTextColor(Color.parseColor("#FFFFFF"));
				tv_reservation.setText("预约");
				tv_Traveltime.setTextColor(Color.parseColor("#FFFFFF"));
	        } else {
				tv_reservation.setText("预约");
	            rl_reservation.setEnabled(false);
				rl_reservation.setBackground(mContext.getResources().getDrawable(R.drawable.unreservationtwo_shape));
	            tv_reservation.setTextColor(Color.parseColor("#ABABAB"));
				tv_Traveltime.setTextColor(Color.parseColor("#ABABAB"));
	        }

            if (model.izHaveVendingMachine) {
                helper.setVisibility(R.id.tv_vending_machine, View.VISIBLE);

            }else{
                helper.setVisibility(R.id.tv_vending_machine, View.GONE);
            }

            String subsidy = model.subsidy;

            // A null subsidy is treated like an empty one and hides the subsidy line.
            if(subsidy==null){
                subsidy ="";
            }
            if(subsidy.equals("")){
                tv_item_subsidy.setVisibility(View.GONE);
            }else{
                tv_item_subsidy.setText("充电优惠："+subsidy);
                tv_item_subsidy.setVisibility(View.VISIBLE);
            }
            tv_site_name.setText(model.name);
            tv_distance.setText(model.distance+" km");
            tv_address.setText(model.stationAddress);
            // Free fast chargers are drawn in green and the total in grey through Html.fromHtml,
            // e.g. "闲3/共8".
            tv_fast_number.setText(Html.fromHtml("<span><font color=\"#21C44F\">闲"+model.freeFastCount+"</span><span><font color=\"#666666\">/共"+model.fastTotalCount+"</span>"));
            tv_slow_number.setText(model.slowFreeCount);

            String score = model.score;
            // A null, empty or literal "null" score shows five stars; any other non-numeric score
            // throws in parseFloat and ends binding through the catch below.
            if(model.score!= null && !model.score.equals("") && !model.score.equals("null")){
                rb_rating_bar.setRating(Float.parseFloat(score==null?"0":score));
            }else{
                rb_rating_bar.setRating(5);
            }
            
            //判断是否优惠电站
            double service= Double.parseDouble(model.servicePrice==null?"0":model.servicePrice);
            double electric= Double.parseDouble(model.electricPrice==null?"0":model.electricPrice);
            double price = service+electric;
            // Only the string "1" marks a discounted station; any other value, including null,
            // takes the plain-price branch.
            if("1".equals(model.hasDiscount)){
                iv_yh.setVisibility(View.VISIBLE);
				// With the "免服务费" marker only the electric part is charged: electricPrice 10000
				// shows "1.0000".
				if ("免服务费".equals(model.priceDiff)) {
					tv_price.setText(df.format(electric / 10000));//转换为元进行展示
				} else if (model.priceDiff != null && model.priceDiff.replace("优惠", "").replace("元", "").matches("\\d+(\\.\\d+)?")) {
					// priceDiff such as "优惠0.3元" is stripped to 0.3, then scaled by 10000 to match
					// the raw prices. With price = 15000 the new price is (15000 - 3000) / 10000 =
					// 1.2. One that is no number shows the whole price.
					double dou = Double.parseDouble(model.priceDiff.replace("优惠", "").replace("元", "")) * 10000;
					double newP = (price - dou) / 10000;
					tv_price.setText(df.format(newP));//转换为元进行展示
				} else {
					tv_price.setText(df.format(price / 10000));//转换为元进行展示
				}
                // The undiscounted total is shown struck through next to the discounted price,
                // e.g. " ￥1.5000元/度" for 15000.
                double old =price/10000;
                txt_youhui_old.setText(" ￥"+df.format(old)+"元/度");
                // setFlags replaces the paint's flags with the strike-through flag alone; the view
                // is hidden again in the non-discount branch, so recycled rows show it only for
                // discounted stations.
                txt_youhui_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ll_site12.setVisibility(View.VISIBLE);
                tv_tehui.setVisibility(View.VISIBLE);
                txt_youhui_old.setVisibility(View.VISIBLE);
                txt_time.setText("优惠日期:"+model.discountTime);
                txt_youhui_tip.setText(model.priceDiff);
            }else{
                iv_yh.setVisibility(View.GONE);
                ll_site12.setVisibility(View.GONE);
                tv_tehui.setVisibility(View.GONE);
                txt_youhui_old.setVisibility(View.GONE);
                // Hides every discount view so a recycled row drops the previous station's
                // discount, then shows the full price.
                tv_price.setText(df.format(price/10000));//转换为元进行展示
            }

            if (model.parkingFlag) {
            	// parkingPrice is divided by 100. The parking label is hidden only when parking is
            	// flagged and that amount is above zero, so "150" (1.5) hides it while "0" or an
            	// unflagged station shows it.
            	double parkingMoney = Double.parseDouble(model.parkingPrice==null?"0":model.parkingPrice) / 100;
            	String timeStr = model.startingRestriction;
            	String zhengshi = timeStr+parkingMoney+"元";
            	if (parkingMoney > 0) {
            		tv_parking.setVisibility(View.GONE);
				} else {
					tv_parking.setVisibility(View.VISIBLE);
				}
			} else {
				tv_parking.setVisibility(View.VISIBLE);
			}
            
            //充电站状态
            String openTimeA = model.openTimeAm;
            String closeTimeA = model.closeTimeAm;
            String openTimeB = model.openTimePm;
            String closeTimeB = model.closeTimePm;
            
            // A missing time becomes "0", so a period with both ends missing compares equal and
            // counts as closed.
            openTimeA = openTimeA==null?"0":openTimeA;
            closeTimeA = closeTimeA==null?"0":closeTimeA;
            openTimeB = openTimeB==null?"0":openTimeB;
            closeTimeB = closeTimeB==null?"0":closeTimeB;
            
            //11:59与12:00、12:00与12:01视为同一时刻
            if(closeTimeA.equals("11:59") && openTimeB.equals("12:00")){
            	closeTimeA = "12:00";
            }
            if(closeTimeA.equals("12:00") && openTimeB.equals("12:01")){
            	openTimeB = "12:00";
            	
            }
            // A close of 23:59 is turned into 24:00 so a day running from 00:00 matches the
            // all-day test.
            if(closeTimeB.equals("23:59")){
            	closeTimeB = "24:00";
            }
            
            
            // ll_am is reset to visible first because a recycled row may have had it hidden by the
            // branch further down.
            ll_am.setVisibility(View.VISIBLE);
            // Both periods empty means closed all day, shown in the morning slot with the
            // afternoon row hidden.
            if(openTimeA.equals(closeTimeA) && openTimeB.equals(closeTimeB)){
            	tv_time_am.setText("全天不开放");
            	tv_time_am.setVisibility(View.VISIBLE);
            	ll_pm.setVisibility(View.GONE);
            }else{
                // When the morning close equals the afternoon open, the two periods form one
                // range. 08:00-12:00 with 12:00-20:00 shows "08:00-20:00", and 00:00-12:00 with
                // 12:00-23:59 shows "全天开放".
                if(closeTimeA.equals(openTimeB)){
                    // A joined range that starts where it ends is treated as closed all day.
                    if(openTimeA.equals(closeTimeB)){
                        tv_time_am.setText("全天不开放");
                        tv_time_am.setVisibility(View.VISIBLE);
                        ll_pm.setVisibility(View.GONE);
                    }else{
                        if(openTimeA.equals("00:00") && closeTimeB.equals("24:00")){
                            tv_time_am.setText("全天开放");
                        }else{
                            if(openTimeA.equals("00:00") && closeTimeB.equals("23:59")){
                                tv_time_am.setText("全天开放");
                            }else{
                                tv_time_am.setText(openTimeA+"-"+closeTimeB);
                            }
                        }
                        tv_time_am.setVisibility(View.VISIBLE);
                        ll_pm.setVisibility(View.GONE);
                    }
                }else{
                    // Separate periods are shown independently; an empty morning hides the whole
                    // morning row, an empty afternoon hides the afternoon row.
                    if(!openTimeA.equals(closeTimeA)){
                        tv_time_am.setText(openTimeA+"-"+closeTimeA);
                        tv_time_am.setVisibility(View.VISIBLE);
                    }else{
                        tv_time_am.setVisibility(View.GONE);
                        ll_am.setVisibility(View.GONE);
                    }
                    if(!openTimeB.equals(closeTimeB)){
						tv_time_pm.setText(openTimeB+"-"+closeTimeB);
						ll_pm.setVisibility(View.VISIBLE);
					}else{
                        ll_pm.setVisibility(View.GONE);
                    }
                }
            }

            // Only stationRunType "4" shows the payment restriction line; it is hidden for every
            // other value, including null.
            if("4".equals(model.stationRunType)){
                tv_operator.setVisibility(View.VISIBLE);
                tv_operator.setText("仅支持捷电通支付充电");
            }else{
                tv_operator.setVisibility(View.GONE);
            }
            ImageView iv_site = helper.getView(R.id.iv_site);
            if (model.stationPic1 != null && model.stationPic1.contains("http://")) {
                String picUrl = model.stationPic1;
                ImageLoader.getInstance().displayImage(picUrl,iv_site, ImageLoadUtils.getSiteListItemIcon());
            } else {
                String picUrl = "http://"+ RequestURL.URL + model.stationPic1;
                ImageLoader.getInstance().displayImage(picUrl,iv_site, ImageLoadUtils.getSiteListItemIcon());
            }

            // Estimates minutes at 30 km/h, then rounds half-up to one decimal, so a travelTime of
            // 8.96 is shown as "(约9.0分钟)".
            double travelTime = model.distance/30*60;
            BigDecimal b  = new BigDecimal(travelTime);
            float   f   =   b.setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
			DecimalFormat decimalFormat = new DecimalFormat("0");
            tv_Traveltime.setText("(约"+String.valueOf(f)+"分钟)");

        }catch (Exception e){
            // Only the stack trace is printed; the row keeps whatever was bound before the
            // failure.
            e.printStackTrace();
        }
		
    }
	/**
	 * 返回第一步所需要展示的layer
	 * */
	private AbsGuideLayer getLayer0(){
		// Both extra views attach to the same ll_site target. layer_multi_0 sits below it,
		// right-aligned and offset 25dp, and layer_multi_1 sits above it with no offset.
		CommonGuideLayer layer = new CommonGuideLayer(mContext)
				//添加需要高亮的View
				.addHighlightTarget(ll_site)
				//在高亮View附近，添加自定义的View
				.withExtraView(LayoutInflater.from(mContext).inflate(R.layout.layer_multi_0,null), 0,
						(int) DisplayUtils.dp2px(mContext,25),
						//设置extra view出现的位置
						Location.TO_BOTTOM,
                        //设置extra view的对齐方式
						Location.ALIGN_RIGHT)
				.addHighlightTarget(ll_site)
				.withExtraView(LayoutInflater.from(mContext).inflate(R.layout.layer_multi_1,null),
						0,
						0,
						Location.TO_TOP);
		//监听View的点击事件
		layer.setOnLayerClickListener(new CommonGuideLayer.OnLayerClickListener() {
                    @Override
					public void onClick(int index, @NonNull ILayerController layerController) {
                        // Every index advances the guide, and index 0 also writes "1" under the
                        // key "SiteListAdapter" in shared preferences.
                        if (index==0) {
                        	layerController.goNext();
                            SPUtils.setSharedStringData(mContext,"SiteListAdapter","1");
                        }else if (index==1) {
							layerController.goNext();
						}else{
                        	layerController.goNext();
                        }
					}
				});
		layer.setOnHighLightDrawListener(new CommonGuideLayer.OnHighLightDrawListener() {

					@Override
					public void onDraw(int index, @NonNull Rect highlightBound, @NonNull Canvas canvas, @NonNull Paint paint) {
						// The highlight is drawn as a rectangle with 10-pixel rounded corners over
						// the target's bounds, using the paint the layer supplies.
						RectF rectF = new RectF(highlightBound);
						canvas.drawRoundRect(rectF,10,10,paint);

					}
				});
		return layer;
	}
}
