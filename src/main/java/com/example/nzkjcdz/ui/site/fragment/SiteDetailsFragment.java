/*
 * Shows one charging station's details and handles the actions offered on that page. initData
 * registers for events and shows a name taken from the fragment arguments or, failing those, the
 * activity's intent; onStakeEvent then fills every view from the SiteDetailInfo carried by a
 * StakeEvent and keeps it for later clicks. onClick sends the user to login, chat, scanning,
 * reservation, navigation or the price chart, and the reservation and navigation actions do
 * nothing until an event has arrived. The EventBus registration made in initData is undone in
 * onDestroy.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.other.activity.LookBigPictureActivity;
import com.example.nzkjcdz.ui.personal.activity.AuthorityActivity;
import com.example.nzkjcdz.ui.reservation.activity.ReservationActivity;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.site.activity.GPSNaviActivity;
import com.example.nzkjcdz.ui.site.bean.SiteDetailInfo;
import com.example.nzkjcdz.ui.site.event.StakeEvent;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 站点详情页(详情 tab): the site's photos, rating, address, distance, prices (电费+服务费, 预约费,
 * 停车费, 超时费), opening hours, discount, counts; 客服, 扫码, 预约, 导航 and 价格详情 (the 24-hour
 * price chart, PriceDetailsFragment). Filled from the StakeEvent that the guns page posts when the
 * site's details arrive.
 */
public class SiteDetailsFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_electricity)
    TextView tv_electricity;
    @BindView(R.id.tv_subsidy)
    TextView tv_subsidy;
    @BindView(R.id.tv_servicePrice)
    TextView tv_servicePrice;
    @BindView(R.id.tv_appointPrice)
    TextView tv_appointPrice;
    @BindView(R.id.tv_parkingPrice)
    TextView tv_parkingPrice;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_discount)
    LinearLayout ll_discount;
    @BindView(R.id.tv_text_discount)
    TextView tv_text_discount;
    @BindView(R.id.tv_vending_machine)
    TextView tv_vending_machine;
    @BindView(R.id.tv_fast_number)
    TextView tv_fast_number;
    @BindView(R.id.piletotalcount)
    TextView piletotalcount;
    @BindView(R.id.totalcount)
    TextView totalcount;
    @BindView(R.id.tv_distance_two)
    TextView tv_distance_two;
    @BindView(R.id.rl_kf)
    RelativeLayout rl_kf;
    @BindView(R.id.rl_scan)
    RelativeLayout rl_scan;
    @BindView(R.id.rl_Reservation)
    RelativeLayout rl_Reservation;
    @BindView(R.id.tv_outstripPrice)
    TextView tv_outstripPrice;

    /**
     * Last details received; null until the first usable StakeEvent, which is why the reservation
     * and navigation cases check it.
     */
    private SiteDetailInfo mSiteDetailInfo;
    /**
     * Station id from the arguments or the activity intent; it is only passed on to
     * PriceDetailsFragment as its "id" argument.
     */
    private String siteId;
    /**
     * Distance text in kilometres, shown on both distance views and sent to the reservation page;
     * it stays "0" until an event brings coordinates and a non-empty result.
     */
    private String distance = "0";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_site_details;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        // Arguments take precedence and the activity's intent is the fallback, so the page works
        // whether or not it was given a bundle.
        siteId = arguments != null ? arguments.getString("siteId") : null;
        if (siteId == null) {
            siteId = getActivity().getIntent().getStringExtra("siteId");
        }
        String name = arguments != null ? arguments.getString("name") : null;
        // A provisional title shown before any details arrive; onStakeEvent replaces it with the
        // name from the details.
        tv_site_name.setText(name == null ? getActivity().getIntent().getStringExtra("name") : name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStakeEvent(StakeEvent event) {
        SiteDetailInfo info = event.getInfo();
        // An event without data is ignored and leaves the earlier display in place; a null
        // tv_site_name means the views are not bound, so nothing is touched.
        if (info == null || info.data == null || tv_site_name == null) {
            return;
        }
        mSiteDetailInfo = info;
        SiteDetailInfo.DataBean data = info.data;
        tv_site_name.setText(data.name);
        tv_branch.setText(TextUtils.isEmpty(data.isSelfServiceStation) ? "" : "自助站:" + data.isSelfServiceStation);
        tv_address.setText(data.stationAddress);
        // An empty score shows five stars.
        rating_bar.setRating(TextUtils.isEmpty(data.score) ? 5 : Float.parseFloat(data.score));
        // x is used as latitude and y as longitude, the same way the navigation case reads them;
        // without both, the previous distance is kept.
        if (!TextUtils.isEmpty(data.x) && !TextUtils.isEmpty(data.y)) {
            distance = Utils.getDistance(new LatLng(Double.valueOf(data.x), Double.valueOf(data.y)));
        }
        if (TextUtils.isEmpty(distance)) {
            distance = "0";
        }
        tv_distance.setText(distance + "km");
        tv_distance_two.setText(distance + "km");
        // number() turns empty or unparsable prices into 0, so a missing part only lowers the sum.
        // Example: eletrPrice "0.8" and servicePrice "0.45" give 1.25, shown as "1.25元/度" when
        // serviceUnit is empty.
        double electric = number(data.eletrPrice);
        double service = number(data.servicePrice);
        String unit = TextUtils.isEmpty(data.serviceUnit) ? "元/度" : data.serviceUnit;
        tv_price.setText(String.format("%.2f", electric + service) + unit);
        tv_electricity.setText(String.format("%.2f", electric) + unit);
        tv_servicePrice.setText(String.format("%.2f", service) + unit);
        tv_subsidy.setText(data.subsidy == null ? "" : data.subsidy);
        tv_appointPrice.setText((TextUtils.isEmpty(data.appointPrice) ? "0" : data.appointPrice) + "元/次");
        // When parking is charged, a non-empty lowestParkingPrice is shown as given; otherwise
        // parkingPrice gets the hourly unit appended.
        if (data.parkingFlag) {
            tv_parkingPrice.setText(TextUtils.isEmpty(data.lowestParkingPrice) ? data.parkingPrice + "元/小时" : data.lowestParkingPrice);
        } else {
            tv_parkingPrice.setText("限时免费停车");
        }
        // A non-zero timeoutFreePrice wins, e.g. 0.5 gives "0.5元/分钟"; at zero the outstripPrice
        // text is shown, or nothing when it is null.
        tv_outstripPrice.setText(data.timeoutFreePrice != 0 ? data.timeoutFreePrice + "元/分钟"
                : (data.outstripPrice == null ? "" : data.outstripPrice));
        tv_company.setText(data.startingRestriction == null ? "" : "启动限制:" + data.startingRestriction);
        tv_call.setText(TextUtils.isEmpty(data.stationPhone) ? "暂无" : data.stationPhone);
        // Morning and afternoon ranges are joined by two spaces; a range with a missing end
        // becomes empty, e.g. only 0800 to 1200 set gives "08:00-12:00  ".
        tv_time.setText(hours(data.amOpenTime, data.amCloseTime) + "  " + hours(data.pmOpenTime, data.pmCloseTime));
        // The discount row appears only when both ends of the discount period are present.
        if (!TextUtils.isEmpty(data.discounttimestart) && !TextUtils.isEmpty(data.discounttimeend)) {
            ll_discount.setVisibility(View.VISIBLE);
            tv_text_discount.setText("优惠时段 " + hours(data.discounttimestart, data.discounttimeend));
        } else {
            ll_discount.setVisibility(View.GONE);
        }
        // This row is hidden for every station.
        tv_vending_machine.setVisibility(View.GONE);
        // Empty counts read as 0. Example: fast counts 2 and 6 with empty slow counts give "快充
        // 闲2/共6  慢充 闲0/共0".
        tv_fast_number.setText("快充 闲" + number0(data.fastFreeCount) + "/共" + number0(data.fastTotalCount)
                + "  慢充 闲" + number0(data.slowFreeCount) + "/共" + number0(data.slowTotalCount));
        piletotalcount.setText(number0(data.pileTotalCount));
        totalcount.setText(data.successfulChargingTimes == null ? "0" : data.successfulChargingTimes);
        // Reservation is offered only for stations whose stationAppointStatus is true.
        rl_Reservation.setVisibility(data.stationAppointStatus ? View.VISIBLE : View.GONE);
        // The banner is configured and started again on every event.
        initBanner(data.stationImages);
    }

    /**
     * Parses a price, returning 0 for null, empty or non-numeric text instead of throwing.
     */
    private static double number(String text) {
        try {
            return TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Null or empty count text becomes "0"; any other text passes through unchanged.
     */
    private static String number0(String text) {
        return TextUtils.isEmpty(text) ? "0" : text;
    }

    /** "0800","1600" -> "08:00-16:00" */
    private static String hours(String open, String close) {
        // Either end missing yields an empty string rather than a dangling dash.
        if (TextUtils.isEmpty(open) || TextUtils.isEmpty(close)) {
            return "";
        }
        return clock(open) + "-" + clock(close);
    }

    /**
     * Only a four-character value with no colon is split after its second character, "0930" giving
     * "09:30"; "9:30" or "09:30:00" come back as they are.
     */
    private static String clock(String time) {
        return time.length() == 4 && !time.contains(":") ? time.substring(0, 2) + ":" + time.substring(2) : time;
    }

    private void initBanner(ArrayList<String> images) {
        // A null list becomes an empty one so the banner and the click handler below share one
        // non-null list.
        final ArrayList<String> stationImages = images == null ? new ArrayList<String>() : images;
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner hands each entry over as an Object; its string form is loaded as the
                // image address with the site-details display options.
                com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                        .displayImage(path.toString(), imageView, ImageLoadUtils.getSiteDeailsIcon());
            }
        });
        mBanner.setImages(stationImages);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        // Slides advance every 3000 ms while auto-play is on.
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the full-screen viewer on all images, starting at the tapped position;
                // with no images a tap does nothing.
                if (stationImages.size() > 0) {
                    Intent intent = new Intent(App.getInstance(), LookBigPictureActivity.class);
                    intent.putStringArrayListExtra("image_urls", stationImages);
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                }
            }
        });
        // start() comes last so the banner begins with its style, loader, images and listener
        // already set.
        mBanner.start();
    }

    /**
     * Dispatches on the clicked view's id; a null token from App is treated as not logged in and
     * leads to LoginActivity for the chat, scan and reservation actions.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_kf://客服
                startActivity(new Intent(App.getInstance(), App.getInstance().getToken() == null ? LoginActivity.class : KfActivity.class));
                break;
            case R.id.rl_scan://扫码充电
                if (App.getInstance().getToken() == null) {
                    startActivity(new Intent(App.getInstance(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getContext(), ScanActivity.class);
                    intent.putExtra("mark", "1");
                    startActivity(intent);
                }
                break;
            case R.id.rl_Reservation://预约充电
                if (App.getInstance().getToken() == null) {
                    startActivity(new Intent(App.getInstance(), LoginActivity.class));
                } else if (mSiteDetailInfo != null) {
                    Intent intent = new Intent(App.getInstance(), ReservationActivity.class);
                    intent.putExtra("stationname", mSiteDetailInfo.data.name + "");
                    intent.putExtra("distance", "" + distance);
                    intent.putExtra("time", "0");
                    intent.putExtra("address", mSiteDetailInfo.data.stationAddress + "");
                    intent.putExtra("x", mSiteDetailInfo.data.x + "");
                    intent.putExtra("y", mSiteDetailInfo.data.y + "");
                    intent.putExtra("id", mSiteDetailInfo.data.id + "");
                    intent.putExtra("type", "1");
                    intent.putExtra("gunno", "");
                    intent.putExtra("pileid", "");
                    startActivity(intent);
                }
                break;
            case R.id.btn_nav://导航
                if (mSiteDetailInfo != null) {
                    // whereLocation may not be set yet; a null start or a station coordinate that
                    // does not parse throws inside the try, and AuthorityActivity opens instead of
                    // navigation.
                    NaviLatLng start = App.getInstance().whereLocation;
                    try {
                        Intent intent = new Intent(App.getInstance(), GPSNaviActivity.class);
                        intent.putExtra("startLa", start.getLatitude());
                        intent.putExtra("startLo", start.getLongitude());
                        intent.putExtra("endLa", Double.valueOf(mSiteDetailInfo.data.x));
                        intent.putExtra("endLo", Double.valueOf(mSiteDetailInfo.data.y));
                        startActivity(intent);
                    } catch (Exception e) {
                        // no location yet: ask for the location permission
                        startActivity(new Intent(getActivity(), AuthorityActivity.class));
                    }
                }
                break;
            case R.id.ll_details_price://价格详情: over the whole site page, back returns to it
                PriceDetailsFragment priceDetailsFragment = new PriceDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", siteId);
                priceDetailsFragment.setArguments(bundle);
                FragmentManager manager = getActivity().getSupportFragmentManager();
                // The fragment currently in container R.id.set is hidden and the price chart is
                // added over it on the back stack, so Back removes the chart and shows the page
                // again; with nothing in that container the tap does nothing.
                Fragment site = manager.findFragmentById(R.id.set);
                if (site != null) {
                    manager.beginTransaction().hide(site).add(R.id.set, priceDetailsFragment)
                            .addToBackStack("PriceDetailsFragment").commit();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in initData, so the finished fragment stops
        // receiving StakeEvents.
        EventBus.getDefault().unregister(this);
    }
}
