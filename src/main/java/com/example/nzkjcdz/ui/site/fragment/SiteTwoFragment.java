/*
 * Shows one charging station's detail screen: a header with name, free and total fast and slow
 * connector counts, rating, address, distance and a photo banner, above a two-tab pager, plus
 * buttons for navigation, favoriting, customer service, scanning and booking. Station data does
 * not come from this fragment's own requests: it arrives as a StakeEvent on the EventBus, is kept
 * in mSiteDetailInfo, and every click handler that needs it does nothing until that event has been
 * received. Network calls go through BasePresenter with an integer tag (1 booking rules, 3 add
 * favorite, 4 remove favorite), and resultSucess and resultFailure branch on that tag. initData
 * registers the bus subscription that onDestroy removes, so the two must stay paired.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.bespeak.activity.BespeakDetailsActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.other.activity.LookBigPictureActivity;
import com.example.nzkjcdz.ui.personal.activity.AuthorityActivity;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.ui.reservation.activity.ReservationActivity;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.site.activity.GPSNaviActivity;
import com.example.nzkjcdz.ui.site.adapter.ReservationAdapter;
import com.example.nzkjcdz.ui.site.adapter.ReservationAdapterTwo;
import com.example.nzkjcdz.ui.site.bean.JsonReservation;
import com.example.nzkjcdz.ui.site.bean.JsonSubmitAppointment;
import com.example.nzkjcdz.ui.site.bean.SiteDetailInfo;
import com.example.nzkjcdz.ui.site.event.StakeEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.LogUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as its own BaseView so presenter callbacks land here, and as a BGA click listener for the
 * booking-rule list items.
 */
public class SiteTwoFragment extends BaseFragment implements BGAOnItemChildClickListener, BGAOnRVItemClickListener, BaseView {

    @BindView(R.id.btn_site_collection)
    ImageView mBtnSiteCollection;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    @BindView(R.id.tv_site_names)
    TextView tv_site_names;
    @BindView(R.id.tv_fast_number)
    TextView tv_fast_number;
    @BindView(R.id.tv_show_number)
    TextView tv_show_number;
    @BindView(R.id.tv_fastSlow)
    TextView tv_fastSlow;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_reservation)
    TextView tv_reservation;
    /**
     * Null until the first StakeEvent with a non-null info arrives; the click, favorite and
     * booking paths check it before reading station fields.
     */
    private SiteDetailInfo mSiteDetailInfo;
    private List<Fragment> mFragment;
    private List<String> mTitle;

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.rl_kf)
    RelativeLayout rl_kf;
    @BindView(R.id.rl_scan)
    RelativeLayout rl_scan;
    @BindView(R.id.rl_Reservation)
    RelativeLayout rl_Reservation;
    @BindView(R.id.ll_show_number)
    LinearLayout ll_show_number;

    private ReservationAdapter reservationAdapter;
    private ReservationAdapterTwo reservationAdapterTwop;
    private String desc;
    private String distance;
    private String reservationTimetwo;
    /**
     * Holds the cost of the selected booking rule as a string; starts as the text meaning "not
     * selected" and is overwritten by onItemChildClick.
     */
    private String reservationCost = "未选择";
    private Dialog dialog;
    private Window window;
    private String siteName;
    private String siteId;
    private int id;
    /**
     * Filled by the request-type-1 response and read by onItemChildClick; it is cleared before
     * each refill, so a second response replaces the rules rather than appending duplicates.
     */
    private List<JsonReservation.DataBean.RuleTwoBean> jsonReservationListtwo = new ArrayList<>();
    /**
     * Created when the field is initialised, so the activity reference passed in is whatever
     * getActivity returns at that moment; each request call also passes getActivity() explicitly.
     */
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);

    /**
     * Reads the station name and id from the host activity's intent; siteId is later sent as
     * stationId in both favorite requests, so it must be set before either button works.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        siteName = getActivity().getIntent().getStringExtra("name");
        siteId = getActivity().getIntent().getStringExtra("siteId");
        tv_site_name.setText(siteName);
        initTabVp();
    }
    @Override
    protected void getNetworkRequest(){
        ReservationTimeTwo();
    }

    /**
     * Fetches the booking duration rules with an empty body and the user's token; tag 1 routes the
     * reply to the rule-parsing branch of resultSucess.
     */
    private void ReservationTimeTwo() {
        String urlTwo = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.appointTime;
        HashMap<Object, Object> params = new HashMap<>();
        basePresenter.postRequesttoHead(getActivity(), urlTwo, false, params, App.getInstance().getToken() + "", 1);
    }

    /**
     * Casts the context to Activity, so passing a non-Activity context throws ClassCastException;
     * returns the default display's metrics filled by getMetrics.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics;
    }

    /**
     * Titles and fragments are matched by index, so position 0 is the station-details page and
     * position 1 the connector-info page; both lists must stay the same length because
     * getPageTitle indexes mTitle with the pager's positions.
     */
    private void initTabVp() {
        mTitle = new ArrayList<>();
        mTitle.add("电站详情");
        mTitle.add("电桩信息");
        mFragment = new ArrayList<>();
        mFragment.add(new SiteDetailsFragment());
        mFragment.add(new SiteElectricFragment123());
        //设置预加载
        viewPager.setOffscreenPageLimit(mFragment.size());
        // The adapter uses the activity's fragment manager, not the child fragment manager, so the
        // two pages are attached to the host activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        // Binds the tabs to the pager so each tab takes its label from getPageTitle and selecting
        // a tab switches the page.
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * Buttons that need a login (customer service, booking, scan) check the app token first and
     * open LoginActivity when it is null instead of the target screen.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.btn_site_collection,R.id.tv_reservation, R.id.rl_scan, R.id.rl_kf, R.id.rl_Reservation,R.id.tv_distance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_distance:
                // Tapping the distance text starts navigation to the station, but only once
                // station data has arrived.
                if (mSiteDetailInfo != null) {
                    judgeCaution(mSiteDetailInfo);
                }
                break;
            case R.id.btn_site_collection:
                //收藏
                if (mSiteDetailInfo != null) {
                    // isCollected "0" means already favorited (resultSucess sets "0" after a
                    // successful add and "1" after a removal), so "0" triggers removal; any other
                    // value, including null, triggers an add.
                    String isCollected = mSiteDetailInfo.data.isCollected;
                    if (isCollected != null) {
                        if (isCollected.equals("0")) {
                            cancelCollectTwos();
                        } else {
                            commitCollectionTwo();
                        }
                    } else {
                        commitCollectionTwo();
                    }
                }
                break;
            case R.id.rl_kf:
                if (App.getInstance().getToken() == null) {
                    startActivity(new Intent(App.getInstance(), LoginActivity.class));
                } else {
                    startActivity(new Intent(App.getInstance(), KfActivity.class));
                }


                break;
            case R.id.rl_Reservation:
                if (App.getInstance().getToken() == null) {
                    startActivity(new Intent(App.getInstance(), LoginActivity.class));
                } else if (mSiteDetailInfo != null) {
                    // x is treated as latitude and y as longitude, matching the LatLng(lat, lng)
                    // order; with either missing the distance extra falls back to "0".
                    if (!TextUtils.isEmpty(mSiteDetailInfo.data.x) && !TextUtils.isEmpty(mSiteDetailInfo.data.y)) {
                        double dx = Double.valueOf(mSiteDetailInfo.data.x);
                        double dis_s = Double.valueOf(mSiteDetailInfo.data.y);
                        distance = Utils.getDistance(new LatLng(dx, dis_s));
                    } else {
                        distance = "0";
                    }

                    Intent intent = new Intent(App.getInstance(), ReservationActivity.class);
                    intent.putExtra("stationname", mSiteDetailInfo.data.name + "");
                    intent.putExtra("distance", "" + distance);
                    // Opens the booking screen with type "1" and empty gun and pile ids, i.e.
                    // booking at station level rather than for a specific connector.
                    intent.putExtra("time", "0");
                    intent.putExtra("address", mSiteDetailInfo.data.stationAddress + "");
                    intent.putExtra("x", mSiteDetailInfo.data.x + "");
                    intent.putExtra("y", mSiteDetailInfo.data.y+"");
                    intent.putExtra("id", mSiteDetailInfo.data.id + "");
                    intent.putExtra("type", "1");
                    intent.putExtra("gunno", "");
                    intent.putExtra("pileid", "");
                    startActivity(intent);
                }
                break;
            case R.id.rl_scan:
                if (App.getInstance().getToken() == null) {
                    startActivity(new Intent(App.getInstance(), LoginActivity.class));
                } else {
                    Intent intent1 = new Intent(getContext(), ScanActivity.class);
                    // Passes mark "1" so ScanActivity can tell it was opened from this station
                    // screen.
                    intent1.putExtra("mark", "1");
                    startActivity(intent1);
                }

                break;
        }
    }

    /**
     * Tag 3 makes resultSucess mark the station as favorited and switch the icon to the filled
     * state on success.
     */
    private void commitCollectionTwo() {
        String urlTwo = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.collectTwo;
        HashMap<Object, Object> params = new HashMap<>();
        params.put("stationId", siteId);
        basePresenter.postRequesttoHead(getActivity(), urlTwo, false, params, App.getInstance().getToken() + "", 3);
    }

    /**
     * Tag 4 makes resultSucess mark the station as not favorited and switch the icon back on
     * success.
     */
    private void cancelCollectTwos() {
        String urlTwo = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.cancelCollectTwo;
        HashMap<Object, Object> params = new HashMap<>();
        params.put("stationId", siteId);
        basePresenter.postRequesttoHead(getActivity(), urlTwo, false, params, App.getInstance().getToken() + "", 4);
    }



    /**
     * Starts turn-by-turn navigation from the app's last known location to the station; when
     * stationRunType is "4" a notice dialog is shown first and navigation starts 2000 ms later,
     * otherwise it starts at once. In every branch any exception, such as a null start location or
     * an x or y that Double.valueOf cannot parse, opens AuthorityActivity instead.
     */
    private void judgeCaution(SiteDetailInfo mSiteDetailInfo) {
        if (mSiteDetailInfo.data.stationRunType != null) {
            if (mSiteDetailInfo.data.stationRunType.equals("4")) {
                DialogUtils dialogUtils = new DialogUtils();
                // The dialog text says only this app's payment can be used to charge at the
                // station.
                dialogUtils.showDialogToast(getActivity(), "温馨提示", "仅支持捷电通支付充电", "").show();
                mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task can run after the user has left the screen; without
                        // this check startActivity on a detached fragment would throw.
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }
                        // The notice is dismissed before navigation starts so it does not stay
                        // over the returning screen.
                        closedialog(dialogUtils);
                        NaviLatLng startLaLo = App.getInstance().whereLocation;
                        try {
                            Intent intent = new Intent(App.getInstance(), GPSNaviActivity.class);
                            intent.putExtra("startLa", startLaLo.getLatitude());
                            intent.putExtra("startLo", startLaLo.getLongitude());
                            intent.putExtra("endLa", Double.valueOf(mSiteDetailInfo.data.x));
                            intent.putExtra("endLo", Double.valueOf(mSiteDetailInfo.data.y));
                            startActivity(intent);
                            LogUtils.loge("经纬度,  我的实时 " + App.getInstance().whereLocation + "    示例大厦：     " + startLaLo + "  y:" + Double.valueOf(mSiteDetailInfo.data.y) + "  x:" + Double.valueOf(mSiteDetailInfo.data.x));
                        } catch (Exception e) {
                            startActivity(new Intent(getActivity(), AuthorityActivity.class));
                            e.printStackTrace();
                        }

                    }
                }, 2000);
            } else {
                NaviLatLng startLaLo = App.getInstance().whereLocation;
                try {
                    Intent intent = new Intent(App.getInstance(), GPSNaviActivity.class);
                    intent.putExtra("startLa", startLaLo.getLatitude());
                    intent.putExtra("startLo", startLaLo.getLongitude());
                    intent.putExtra("endLa", Double.valueOf(mSiteDetailInfo.data.x));
                    intent.putExtra("endLo", Double.valueOf(mSiteDetailInfo.data.y));
                    startActivity(intent);
                    LogUtils.loge("经纬度,  我的实时 " + App.getInstance().whereLocation + "    示例大厦：     " + startLaLo + "  y:" + Double.valueOf(mSiteDetailInfo.data.y) + "  x:" + Double.valueOf(mSiteDetailInfo.data.x));
                } catch (Exception e) {
                    startActivity(new Intent(getActivity(), AuthorityActivity.class));
                    e.printStackTrace();
                }

            }
        } else {
            NaviLatLng startLaLo = App.getInstance().whereLocation;
            try {
                Intent intent = new Intent(App.getInstance(), GPSNaviActivity.class);
                intent.putExtra("startLa", startLaLo.getLatitude());
                intent.putExtra("startLo", startLaLo.getLongitude());
                intent.putExtra("endLa", Double.valueOf(mSiteDetailInfo.data.x));
                intent.putExtra("endLo", Double.valueOf(mSiteDetailInfo.data.y));
                startActivity(intent);
                LogUtils.loge("经纬度,  我的实时 " + App.getInstance().whereLocation + "    示例大厦：     " + startLaLo + "  y:" + Double.valueOf(mSiteDetailInfo.data.y) + "  x:" + Double.valueOf(mSiteDetailInfo.data.x));
            } catch (Exception e) {
                startActivity(new Intent(getActivity(), AuthorityActivity.class));
                e.printStackTrace();
            }

        }
    }

    /**
     * Null check lets callers pass an instance without checking it themselves.
     */
    private void closedialog(DialogUtils dialogUtils) {
        if (dialogUtils != null) {
            dialogUtils.dialogdismiss();
        }
    }

    /**
     * Runs on the main thread because it touches views directly; events with a null info are
     * ignored and keep the previous station data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStakeEvent(StakeEvent event) {
        SiteDetailInfo info = event.getInfo();
        if (info != null) {
            //电站详情
            try {
                mSiteDetailInfo = info;
                String isCollected = mSiteDetailInfo.data.isCollected;
                // Empty isCollected shows the not-favorited icon, matching the click handler,
                // which treats anything but "0" as not favorited.
                if (TextUtils.isEmpty(isCollected)) {
                    mBtnSiteCollection.setBackgroundResource(R.drawable.selector_title_bar_collection_no);
                } else {
                    if (isCollected.equals("0")) {
                        mBtnSiteCollection.setBackgroundResource(R.drawable.selector_title_bar_collection_yes);
                    } else {
                        mBtnSiteCollection.setBackgroundResource(R.drawable.selector_title_bar_collection_no);
                    }
                }
                // Any exception while filling the header is caught here, so one bad field can
                // leave the header partly updated without crashing the screen.
                showText();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Fills the header from mSiteDetailInfo and then rebuilds the banner; it must only be called
     * after mSiteDetailInfo is set.
     */
    private void showText() {
        // When booking is not allowed the button is disabled and hidden (GONE), so its background
        // and text are set only for consistency if it is shown later.
        if (mSiteDetailInfo.data.stationAppointStatus) {//可以预约
            rl_Reservation.setEnabled(true);
            rl_Reservation.setBackground(getContext().getResources().getDrawable(R.drawable.shape_sel_appointment_bg));
            tv_reservation.setTextColor(Color.parseColor("#FFFFFF"));
            tv_reservation.setText("预约充电");
            rl_Reservation.setVisibility(View.VISIBLE);
        } else {//不可预约
            rl_Reservation.setEnabled(false);
            tv_reservation.setText("预约充电");
            rl_Reservation.setBackground(getContext().getResources().getDrawable(R.drawable.shape_un_appointment_bg));
            tv_reservation.setTextColor(Color.parseColor("#FFFFFF"));
            rl_Reservation.setVisibility(View.GONE);
        }
        tv_site_names.setText(mSiteDetailInfo.data.name);
        if (mSiteDetailInfo.data.fastTotalCount != null && mSiteDetailInfo.data.fastFreeCount != null) {
            // Shown as free/total, e.g. fastFreeCount "3" and fastTotalCount "10" give "闲3/共10";
            // when either is null the previous text stays.
            tv_fast_number.setText("闲" + mSiteDetailInfo.data.fastFreeCount + "/" + "共" + mSiteDetailInfo.data.fastTotalCount);
        }
        // The slow-connector row is hidden when the station reports no slow connectors (empty or
        // "0" total).
        if (TextUtils.isEmpty(mSiteDetailInfo.data.slowTotalCount) || mSiteDetailInfo.data.slowTotalCount.equals("0")) {
            ll_show_number.setVisibility(View.GONE);
        } else {
            ll_show_number.setVisibility(View.VISIBLE);
            tv_show_number.setText("闲" + mSiteDetailInfo.data.slowFreeCount + "/" + "共" + mSiteDetailInfo.data.slowTotalCount);
        }
        String fastSlow = mSiteDetailInfo.data.fastSlow;
        if (!TextUtils.isEmpty(fastSlow)) {
            // The extra label is shown only for the exact value "overTake"; any other or empty
            // value hides it.
            if (fastSlow.equals("overTake")) {
                tv_fastSlow.setVisibility(View.VISIBLE);
            } else {
                tv_fastSlow.setVisibility(View.GONE);
            }
        } else {
            tv_fastSlow.setVisibility(View.GONE);
        }
        String score = mSiteDetailInfo.data.score;
        // An empty score is shown as a full 5 stars; otherwise the string is parsed, e.g. "4.5"
        // gives 4.5 stars, and a non-numeric score throws into onStakeEvent's catch.
        if (score.equals("")) {
            score = "5";
        }
        float ratingss = Float.parseFloat(score);
        rating_bar.setRating(ratingss);
        tv_address.setText(mSiteDetailInfo.data.stationAddress);

        if (!TextUtils.isEmpty(mSiteDetailInfo.data.x) && !TextUtils.isEmpty(mSiteDetailInfo.data.y)) {
            double dx = Double.valueOf(mSiteDetailInfo.data.x);
            double dis_s = Double.valueOf(mSiteDetailInfo.data.y);
            String distance = Utils.getDistance(new LatLng(dx, dis_s));

            // Utils.getDistance returns the distance as text; an empty result or missing
            // coordinates both show "0.00km".
            if (!TextUtils.isEmpty(distance)) {
                tv_distance.setText(distance + "km");
            } else {
                tv_distance.setText("0.00" + "km");
            }
        } else {
            tv_distance.setText("0.00" + "km");
        }


        initBanner();
    }

    /**
     * Rebuilds the banner from the station's photo URLs; the banner library requires all setters
     * to run before start().
     */
    private void initBanner() {
        ArrayList<String> stationImages = mSiteDetailInfo.data.stationImages;
        if (stationImages == null) {
            stationImages = new ArrayList<>();
        }
        // With no photos, a single "resources" entry keeps the banner at one page; the click
        // listener checks for this marker so the placeholder never opens the picture viewer.
        if (stationImages.size() == 0) {
            stationImages.add("resources");
        }
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner page is loaded asynchronously by Universal Image Loader using the
                // display options from ImageLoadUtils.getSiteDeailsIcon().
                com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
                //异步加载图片
                imageLoader.displayImage(path.toString(), imageView, ImageLoadUtils.getSiteDeailsIcon());
            }
        });
        //设置图片集合
        mBanner.setImages(stationImages);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        // Copied into an effectively final local so the anonymous listener can capture the list
        // after stationImages may have been reassigned above.
        ArrayList<String> finalStationImages = stationImages;
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the full-screen viewer at the tapped index with the whole URL list, so the
                // user can swipe to the other photos.
                if (finalStationImages.size() > 0 && !finalStationImages.get(0).equals("resources")) {
                    Intent intent = new Intent(App.getInstance(), LookBigPictureActivity.class);
                    intent.putStringArrayListExtra("image_urls", finalStationImages);
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragmenttwo_site;
    }

    /**
     * Removes the subscription added in initData; without it the bus would keep this fragment
     * referenced and deliver StakeEvents to dead views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Makes the booking-rule list single-choice: the tapped rule is found by position, and each
     * rule is flagged checked only if it is the same object (reference comparison), so all others
     * are unchecked. For example tapping position 1 of three rules leaves only that rule checked.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        try {
            if (childView.getId() == R.id.ll_reservationtwo) {
                if (jsonReservationListtwo == null) {
                    return;
                }
                JsonReservation.DataBean.RuleTwoBean ruleTwoBean = jsonReservationListtwo.get(position);
                for (JsonReservation.DataBean.RuleTwoBean ruleOneBean1 : jsonReservationListtwo) {
                    if (ruleOneBean1 == ruleTwoBean) {
                        ruleOneBean1.isChecked = true;
                    } else {
                        ruleOneBean1.isChecked = false;
                    }
                    reservationAdapterTwop.notifyDataSetChanged();
                }
                //获取选择时长
                reservationTimetwo = ruleTwoBean.getTime() + "";
                reservationCost = ruleTwoBean.getCost()+"";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whole-row clicks are ignored; selection is handled only through the child view in
     * onItemChildClick.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }


    /**
     * Presenter callbacks may arrive off the main thread, so the handling is moved onto the UI
     * thread; if the fragment is no longer attached to an activity the result is dropped.
     */
    @Override
    public void resultSucess(int requestType, String Msg) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (requestType == 1) {            //获取预约规则
                    if (Msg != null) {
                        Gson gson = new Gson();
                        JsonReservation json = gson.fromJson(Msg.trim().toString(), new TypeToken<JsonReservation>() {
                        }.getType());
                        // Cleared before the code check, so a non-zero code leaves no rules rather
                        // than the previous ones.
                        jsonReservationListtwo.clear();
                        int codeid = json.getCode();
                        if (codeid == 0) {
                            for (JsonReservation.DataBean.RuleTwoBean ruleTwoBean : json.getData().getRuleTwo()) {
                                jsonReservationListtwo.add(ruleTwoBean);
                            }
                            // Stores the rule description text from the same response alongside
                            // the rules.
                            desc = json.getData().getDesc();
                        }
                    }
                } else if (requestType == 2) {  //提交预约
                    if (Msg != null) {
                        Gson gson = new Gson();
                        JsonSubmitAppointment json = gson.fromJson(Msg.trim().toString(), new TypeToken<JsonSubmitAppointment>() {
                        }.getType());
                        int codeid = json.getCode();
                        if (codeid == 0) {
                            //预约成功了
                            EventBus.getDefault().post(new IsCharing("2"));
                            // Already on the UI thread here, so this nested post only defers the
                            // dismissal until after the current block finishes.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            Intent intent = new Intent(activity, BespeakDetailsActivity.class);
                            intent.putExtra("AppointStatusEnum", json.getData().getAppointStatus());
                            intent.putExtra("appointBillId", json.getData().getId() + "");
                            startActivity(intent);
                        } else {
                            LoadUtils.dissmissWaitProgress();
                            showToast("" + json.getMsg());
                        }
                    }
                } else if (requestType == 3) {//收藏
                    if (!TextUtils.isEmpty(Msg)) {
                        try {
                            JSONObject jsonObject = new JSONObject(Msg);
                            int code = jsonObject.getInt("code");
                            // Code 0 updates the cached flag to "0" so the next tap on the
                            // favorite button sends a removal, and posts RefreshMyEvent so other
                            // screens reload their favorites.
                            if (code == 0) {
                                EventBus.getDefault().post(new RefreshMyEvent(true));
                                showToast("收藏成功");
                                mSiteDetailInfo.data.isCollected = "0";
                                mBtnSiteCollection.setBackgroundResource(R.drawable.selector_title_bar_collection_yes);
                            } else if (code == 99999) {
                                LoadUtils.dissmissWaitProgress();
                                UserUtils.clearUserStatus();
                                DialogUtils.showDialog(getContext(), "下线通知", "您的账号在另一地点登录，您已被迫下线!");
                            } else {
                                showToast("收藏失败!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (requestType == 4) {//取消收藏
                    // Unlike the add branch there is no empty check, so a null or empty Msg makes
                    // the JSONObject constructor throw, which the catch below swallows.
                    try {
                        JSONObject jsonObject = new JSONObject(Msg);
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            EventBus.getDefault().post(new RefreshMyEvent(true));
                            showToast("取消收藏成功");
                            // Resets the flag to "1" so the next favorite tap sends an add request
                            // again.
                            mSiteDetailInfo.data.isCollected = "1";
                            mBtnSiteCollection.setBackgroundResource(R.drawable.selector_title_bar_collection_no);
                        } else if (code == 99999) {
                            LoadUtils.dissmissWaitProgress();
                            UserUtils.clearUserStatus();
                            DialogUtils.showDialog(getContext(), "下线通知", "您的账号在另一地点登录，您已被迫下线!");
                        } else {
                            showToast("取消收藏失败!");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Every failed request, whatever its tag, only shows the presenter's message as a toast; with
     * a null Msg the concatenation shows "null".
     */
    @Override
    public void resultFailure(int requestType, String Msg) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("" + Msg);
            }
        });

    }
}
