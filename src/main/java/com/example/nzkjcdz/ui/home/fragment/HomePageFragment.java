/*
 * Runs the charging-site home screen: it restores the last picked non-home city, asks the server
 * for the station-area list, matches the city name to an area id, and then pages the station list
 * with the current filter, sort and distance settings into a list with pull-to-refresh and
 * load-more. Every request goes through basePresenter with an integer type tag (1 banner, 2 popup
 * ad, 3 system config, 4 account balance, 5 area list, 6 station page), and resultSucess and
 * resultFailure switch on that tag on the UI thread. Filter state lives in fields shared by the
 * header checkboxes, three drop-down popups and getsiteList, so a change resets index to 1 and
 * restarts the chain at getCityId. Closing the popup ad compares the stored balance with the
 * configured threshold and may offer a top-up dialog.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.db.DaoSession;
import com.example.nzkjcdz.http.okhttp.destroyUtil;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.bespeak.activity.MyBespeakActivity;
import com.example.nzkjcdz.ui.collect.activity.CollectionActivity;
import com.example.nzkjcdz.ui.home.activity.EventActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.bean.BroadcastInfo;
import com.example.nzkjcdz.ui.home.bean.JsonCityId;
import com.example.nzkjcdz.ui.home.bean.JsonconfigurationValue;
import com.example.nzkjcdz.ui.home.bean.JsondynamicsActivityModel;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.money.bean.AccountInfo;
import com.example.nzkjcdz.ui.money.bean.AmountMoneyInfo;
import com.example.nzkjcdz.ui.msg.activity.MsgActivity;
import com.example.nzkjcdz.ui.other.activity.LookBigPictureActivity;
import com.example.nzkjcdz.ui.record.activity.OrderActivity;
import com.example.nzkjcdz.ui.reservation.activity.ReservationActivity;
import com.example.nzkjcdz.ui.site.activity.CityPickerActivity;
import com.example.nzkjcdz.ui.site.activity.GPSNaviActivity;
import com.example.nzkjcdz.ui.site.activity.SearchActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.adapter.DistanceAdpter;
import com.example.nzkjcdz.ui.site.adapter.ParkinglockListAdapter;
import com.example.nzkjcdz.ui.site.bean.Areas;
import com.example.nzkjcdz.ui.site.bean.DistanceInfo;
import com.example.nzkjcdz.ui.site.bean.JsonAllStite;
import com.example.nzkjcdz.ui.site.bean.SelectedCityInfo;
import com.example.nzkjcdz.ui.site.event.CityEvent;
import com.example.nzkjcdz.ui.site.fragment.SiteAdapter;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.LogUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.utils.popupwindow.ListSortAdapter;
import com.example.nzkjcdz.utils.popupwindow.ListSortInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's BaseView, so network results come back through resultSucess and
 * resultFailure keyed by request type, and as the item-child listener for the arrival-time grid in
 * the filter popup.
 */
public class HomePageFragment extends BaseFragment implements BGAOnItemChildClickListener, BaseView {
    /**
     * Debounce window in milliseconds; one shared mLastClickTime covers all navigation buttons, so
     * tapping the collect button 500 ms after the search box is ignored.
     */
    public static final long TIME_INTERVAL = 1000;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_city_name)
    TextView tv_city_name;
    @BindView(R.id.banner_notice)
    Banner bannerNotice;
    @BindView(R.id.cb_havefree)
    CheckBox cb_havefree;
    @BindView(R.id.cb_appointment)
    CheckBox cb_appointment;
    @BindView(R.id.cb_parkings)
    CheckBox cb_parkings;
    @BindView(R.id.cb_times)
    CheckBox cb_times;
    @BindView(R.id.rb_site_region)
    RadioButton rb_site_region;
    @BindView(R.id.rb_sort)
    RadioButton rb_sort;
    @BindView(R.id.tv_xian)
    TextView tv_xian;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;

    /**
     * Default city label until initData reads the saved city or onCityEvent sets a new one; its
     * text is matched against server city names in the type 5 result and sent as the banner
     * address.
     */
    private String cityName = "广州市";
    /**
     * Current 1-based page of the station list; every new query resets it to 1, load-more adds 1,
     * and the type 6 result clears siteList only when it is 1.
     */
    private int index = 1;
    /**
     * Label of the chosen distance option; getsiteList turns "5KM" to "25KM" into 5 to 25, while
     * "全市" or any other label sends no distance at all.
     */
    private String distance = "全市";
    /**
     * Time of the last accepted debounced click, shared by every case in onClick.
     */
    private long mLastClickTime = 0;
    PopupWindow popupWindow;
    private long nowTime;
    /**
     * Banner items from the latest type 1 response; the banner click handler reads it by banner
     * position to decide between a link and the picture viewer.
     */
    private List<BroadcastInfo.DynamicsActivity> dynamicsactivityGuangGao = new ArrayList<>();
    /**
     * Backing list of siteAdapter; the adapter holds this same reference, so it must be mutated in
     * place and followed by notifyDataSetChanged rather than reassigned.
     */
    private List<JsonAllStite.DataBeanX.DataBean> siteList = new ArrayList<>();
    private SiteAdapter siteAdapter;
    DistanceAdpter distanceAdpter;
    @BindView(R.id.lv_sitelist)
    ListView lv_sitelist;
    /**
     * One entry per string of R.array.distance; the isSelect flags drive which row the region
     * popup highlights.
     */
    private ArrayList<DistanceInfo> distanceInfoList = new ArrayList<>();
    /**
     * Last distance row picked in the region popup; when null the dismiss listener highlights "全市"
     * instead.
     */
    private DistanceInfo distanceInfo;
    TextView tv_all,tv_distance;
    CheckBox cb_preference, cb_show_havefree, cb_show_appointment, cb_xsmftc;
    /**
     * Options of the sort popup; exactly one is flagged isChecked after a pick.
     */
    private ArrayList<ListSortInfo> sortList = new ArrayList<>();
    /**
     * Sort code sent to the server: 0 for "离我最近" (checked by default), 1 for "价格最低", 2 for "智能排序";
     * getsiteList replaces it with 2 whenever any of the three checkbox filters is on.
     */
    private int sortMode = 0;
    /**
     * Endpoint and header token for the station page, picked in getsiteList by whether a token
     * exists.
     */
    private String Url, Token;
    /**
     * Area id resolved from the type 5 response and sent as a string in every station-page
     * request.
     */
    private int areaId;
    /**
     * Items of the arrival-time grid in the filter popup; their money field holds the time label,
     * not an amount.
     */
    private ArrayList<AmountMoneyInfo> ParkinglockList = new ArrayList<>();
    private String[] Parkinglock;
    /**
     * Filter flags sent by getsiteList; written both by the header checkboxes and by the
     * checkboxes inside the filter popup.
     */
    private boolean isAppointment, isHavefree, isParking, isTimes;
    /**
     * Arrival-time label; getsiteList maps "15分钟", "30分钟" and "45分钟" to 15, 30 and 45 and sends
     * nothing for "不限".
     */
    private String arrivalTime = "不限";
    private ParkinglockListAdapter parkinglockListAdapter;
    private Banner banner;
    /**
     * Latest popup-ad response; the popup banner's click handler reads data by position for the
     * link and title.
     */
    private JsondynamicsActivityModel jsondynamicsActivityModel;
    /**
     * Overwritten with each popup-ad item's typeEnum, so after a response it holds the last item's
     * value.
     */
    private String typeEnum = "";
    /**
     * Image URLs for the popup-ad banner; type 2 responses append to it without clearing.
     */
    private ArrayList<String> showlist = new ArrayList<>();
    /**
     * Balance threshold string from the type 3 response, in the same units as accblance; while
     * empty the close-button balance check is skipped.
     */
    private String configurationValue = "";
    /**
     * Account balance string from the type 4 response; the close-button check divides it by 100
     * before comparing.
     */
    private String accblance = "";
    /**
     * Sends all requests and calls back into resultSucess or resultFailure with the tag given per
     * call.
     */
    private BasePresenter basePresenter = new BasePresenter(getContext(), this);

    /**
     * Sets up listeners and static option lists, then issues the first area lookup, which in turn
     * loads page 1 of the station list.
     */
    @Override
    protected void initData() {
        // Registered before anything else so a city pick can reach onCityEvent; the matching
        // unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        //获取选择的城市
        List<SelectedCityInfo> list = App.getInstance().daoSession.getSelectedCityInfoDao().loadAll();
        // Only rows with isHome false count; if several exist the last one read wins, though
        // onCityEvent keeps at most one.
        if (list.size() > 0) {
            for (SelectedCityInfo selectedCityInfo : list) {
                if (!selectedCityInfo.getIsHome()) {
                    cityName = selectedCityInfo.getName();
                    tv_city_name.setText(cityName);
                }
            }
        }
        // Load-more stays off until a type 6 response shows that more pages exist.
        mRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down restarts from page 1 and also reloads the top banner.
                index = 1;
                getCityId();
                getbannerData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more goes back through getCityId, so the area id is resolved again before
                // getsiteList asks for the next page.
                index = index + 1;
                getCityId();
            }
        });
        // The adapter receives onItemListener for the navigation and reservation buttons inside
        // each row.
        siteAdapter = new SiteAdapter(getContext(), siteList, onItemListener);
        lv_sitelist.setAdapter(siteAdapter);
        lv_sitelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Rows with a null openTime do nothing when tapped.
                if (siteList.get(position).getOpenTime() != null) {
                    // "全天开放" opens the site detail at once with the site id and name.
                    if (siteList.get(position).getOpenTime().equals("全天开放")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("siteId", String.valueOf(siteList.get(position).getId()));
                        bundle.putString("name", siteList.get(position).getName() + "");
                        Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                    } else {
                        // "全天不开放" shows a toast and opens the detail 500 ms later with an extra
                        // tag of "1", letting the toast appear first.
                        if (siteList.get(position).getOpenTime().equals("全天不开放")) {
                            showLongToast("站点升级中，请选择其他站点");
                            mHandler = new Handler();
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The fragment may have been detached during the delay;
                                    // getActivity would then be null, so nothing is started.
                                    if (getActivity() == null || !isAdded()) {
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    // The row is read from siteList when the runnable fires, not
                                    // when the tap happened.
                                    bundle.putString("siteId", siteList.get(position).getId() + "");
                                    bundle.putString("name", siteList.get(position).getName() + "");
                                    bundle.putString("tag", String.valueOf(1));
                                    Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                                    intent.putExtras(bundle);
                                    getActivity().startActivity(intent);
                                }
                            }, 500);
                        } else {
                            // Opening-hours stations: onBusiness true opens the detail directly,
                            // false shows the opening time in a toast and opens the detail after
                            // 3000 ms.
                            if (siteList.get(position).onBusiness) { //true 在营业时间  false 不在营业时间

                                Bundle bundle = new Bundle();
                                bundle.putString("siteId", String.valueOf(siteList.get(position).getId()));
                                bundle.putString("name", siteList.get(position).getName() + "");
                                Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);
                            } else {
                                mHandler = new Handler();
                                showLongToast("未在站点运营时间，运营时间为" + siteList.get(position).getOpenTime());
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() == null || !isAdded()) {
                                            return;
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString("siteId", String.valueOf(siteList.get(position).getId()));
                                        bundle.putString("name", String.valueOf(siteList.get(position).getName()));
                                        Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                                        intent.putExtras(bundle);
                                        getActivity().startActivity(intent);
                                    }
                                }, 3000);

                            }
                        }
                    }
                }

            }
        });

        //距离
        String[] distances = getActivity().getResources().getStringArray(R.array.distance);
        // Builds distanceInfoList once per initData from the resource array, in resource order.
        for (int i = 0; i < distances.length; i++) {
            DistanceInfo distanceInfo = new DistanceInfo();
            distanceInfo.name = distances[i];
            distanceInfoList.add(distanceInfo);
        }

        // "离我最近" starts checked to match the initial sortMode of 0.
        ListSortInfo listSortInfo1 = new ListSortInfo("智能排序", false);
        ListSortInfo listSortInfo2 = new ListSortInfo("离我最近", true);
        ListSortInfo listSortInfo3 = new ListSortInfo("价格最低", false);
        sortList.add(listSortInfo1);
        sortList.add(listSortInfo2);
        sortList.add(listSortInfo3);
//预约时长
        ParkinglockList.clear();
        // These labels are the exact strings getsiteList recognises; a new label would need a
        // matching branch there.
        Parkinglock = new String[]{"不限", "15分钟", "30分钟", "45分钟"};
        for (int i = 0; i < Parkinglock.length; i++) {
            AmountMoneyInfo amountMoneyInfo = new AmountMoneyInfo();
            amountMoneyInfo.isChecked = false;
            amountMoneyInfo.money = Parkinglock[i];
            ParkinglockList.add(amountMoneyInfo);
        }

        // Also fired when the filter popup's confirm calls setChecked with a changed state, which
        // starts a fresh query from page 1.
        cb_havefree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isHavefree = true;
                } else {

                    isHavefree = false;
                }
                index = 1;
                // Goes through getCityId so the area id is resolved before the page request.
                getCityId();
            }
        });
        cb_appointment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isAppointment = true;
                } else {
                    isAppointment = false;
                }
                index = 1;
                getCityId();
            }
        });
        // Unlike the other checkboxes, this one calls getsiteList directly and reuses the last
        // resolved areaId.
        cb_parkings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isParking = true;
                } else {
                    isParking = false;
                }
                index = 1;
                getsiteList(index);
            }
        });
        // Checking sets the arrival limit to 15 minutes; unchecking resets it to "不限", replacing
        // any time picked in the filter popup.
        cb_times.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isTimes = true;
                    arrivalTime = "15分钟";
                } else {
                    isTimes = false;
                    arrivalTime = "不限";
                }
                index = 1;
                getCityId();
            }
        });

        // First load: type 5 result resolves areaId and then requests page 1.
        getCityId();
    }

    /**
     * Four independent requests whose results may arrive in any order; the close-button balance
     * check only runs once both the type 3 and type 4 values have arrived.
     */
    @Override
    protected void getNetworkRequest() {
        getbannerData();//广告
        getShowBanner();//弹框广告
        getSystemConfiguration();//获取系统配置
        getAccountTwo();//获取用户账户信息(请求头判断)
    }

    /**
     * Sends an empty form body with the user token as a header; the reply is handled as type 4.
     */
    private void getAccountTwo() {//获取用户账户信息(请求头判断)
        // All endpoints are built the same way from RequestURLTwo's host, port, API prefix and
        // path.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryAccountTwo;
        Map<String, String> map = new HashMap();
        basePresenter.postRequesttoHead(getContext(), url, false, map, "" + App.getInstance().getToken(), 4);
    }

    /**
     * Reply is handled as type 3, which stores configurationValue.
     */
    private void getSystemConfiguration() {//获取系统配置
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.getSystemConfiguration;
        Map<String, String> map = new HashMap();
        basePresenter.postRequesttoHead(getContext(), url, false, map, "" + App.getInstance().getToken(), 3);
    }

    /**
     * Requests popup-ad items for this seller with type "1"; the reply is handled as type 2.
     */
    private void getShowBanner() {//弹框广告数据
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.dynamicsActivityModel;
        Map<String, String> map = new HashMap();
        map.put("sellerNo", "" + RequestURLTwo.sellerNo);
        map.put("type", "1");
        basePresenter.postRequesttoHead(getContext(), url, false, map, "" + App.getInstance().getToken(), 2);
    }

    /**
     * Creates and shows the non-cancelable ad dialog and assigns the banner field, so it must run
     * before initShowBanner, which dereferences that field.
     */
    private Dialog ShowBanner() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_showbanner, null);
        Dialog mDialog = getDialog(getContext(), view);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        // The close icon is the only way out because back-press cancel is disabled.
        ImageView iv_close = mDialog.findViewById(R.id.iv_close);
        banner = mDialog.findViewById(R.id.banne);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                //判断余额是否小于配置金额
                if (!TextUtils.isEmpty(accblance) && !TextUtils.isEmpty(configurationValue)) {
                    Double accblance1 = Double.valueOf(accblance) / 100;
                    Double configurationValue1 = Double.valueOf(configurationValue) / 100;
                    if (accblance1 < configurationValue1) {
                        showMessage();
                    }
                }
            }
        });

        mDialog.show();
        return mDialog;
    }

    /**
     * Builds a Dialog with MyDialogStyle around the given view and disables back-press cancel.
     */
    public Dialog getDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        return dialog;
    }


    /**
     * Fills the popup-ad banner; an empty list gets the placeholder "resources", which is added to
     * the caller's list itself and tells the click handler not to navigate.
     */
    private void initShowBanner(ArrayList<String> showlist) {
        if (showlist == null) showlist = new ArrayList<>();
        if (showlist.size() == 0)
            showlist.add("resources");
        banner.setBannerStyle(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // Null entries are skipped; each URL is loaded through Universal Image Loader with
                // rounded options.
                if (o != null)
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(o.toString(), imageView, ImageLoadUtils.getBannerRoundFillet());

            }
        });
        banner.setImages(showlist);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);//设置是否自动轮播
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(6);

        // Copied into a local so the anonymous listener can capture it.
        ArrayList finalStationImages = showlist;
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner position indexes jsondynamicsActivityModel.data; an empty linkUrl
                // leaves the tap without effect.
                if (finalStationImages.size() > 0) {
                    if (!((String) finalStationImages.get(0)).equals("resources")) {
                        //如果为空链接则点击图片不跳转
                        if (jsondynamicsActivityModel.data.get(position).linkUrl.equals("")) {
                        } else {
                            // Opens EventActivity with the item's link and name as title.
                            Intent intent = new Intent(App.getInstance(), EventActivity.class);
                            intent.putExtra("url", jsondynamicsActivityModel.data.get(position).linkUrl);
                            intent.putExtra("title", jsondynamicsActivityModel.data.get(position).name);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        //开始加载，必须有这个方法
        banner.start();
    }


    /**
     * Requests the seller's station areas without a token; the type 5 result maps cityName to
     * areaId and then calls getsiteList with the current index.
     */
    private void getCityId() {//获取城市id
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.getStationArea;
        Map<String, Object> map = new HashMap<>();
        map.put("sellerId", RequestURLTwo.sellerId);
        basePresenter.postRequest(getContext(), url, false, map, 5);
    }


    /**
     * Builds the JSON body for one page of stations and sends it as type 6; the logged-in endpoint
     * is used only when a token exists, and then that token goes in the header.
     */
    private void getsiteList(int index) {
        if (TextUtils.isEmpty(App.getInstance().getToken())) {
            Url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.pageStationWithoutLogin;
            Token = "";
        } else {

            Url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.pageStation;
            Token = App.getInstance().getToken();
        }

        // Body carries page number, seller, position, the three filter flags, sort mode, optional
        // distance and arrival time, and the area id.
        JSONObject object = new JSONObject();
        try {
            object.put("current", index);
            object.put("sellerNo", RequestURLTwo.sellerNo);
            NaviLatLng whereLocation = App.getInstance().whereLocation;

            // Without a current location a fixed latitude and longitude are sent instead.
            if (whereLocation == null && whereLocation == null) {
                object.put("latitude", 23.18139);
                object.put("longitude", 113.48067);
            } else {
                object.put("longitude", whereLocation.getLongitude());
                object.put("latitude", whereLocation.getLatitude());
            }

            object.put("appointment", isAppointment);
            object.put("idle", isHavefree);
            object.put("freeParking", isParking);
            // Any active checkbox filter forces sortMode 2, overriding the sort popup choice.
            if (isAppointment || isHavefree || isParking) {
                object.put("sortMode", 2);
            } else {
                object.put("sortMode", sortMode);
            }

            // Only the five listed labels add a distance, e.g. "10KM" adds 10; "全市" omits the key
            // entirely.
            if (!distance.equals("全市")) {
                if (distance.equals("5KM")) {
                    object.put("distance", 5);
                } else if (distance.equals("10KM")) {
                    object.put("distance", 10);
                } else if (distance.equals("15KM")) {
                    object.put("distance", 15);
                } else if (distance.equals("20KM")) {
                    object.put("distance", 20);
                } else if (distance.equals("25KM")) {
                    object.put("distance", 25);
                }

            }

            // Only the three listed labels add arrivalTime, e.g. "30分钟" adds 30.
            if (!arrivalTime.equals("不限")) {
                if (arrivalTime.equals("15分钟")) {
                    object.put("arrivalTime", 15);
                } else if (arrivalTime.equals("30分钟")) {
                    object.put("arrivalTime", 30);
                } else if (arrivalTime.equals("45分钟")) {
                    object.put("arrivalTime", 45);
                }

            }
            // Sent as a string; before any type 5 result it is the int default 0.
            object.put("areaId", areaId + "");
            Utils.out("站点分页提交的数据（首页）", object.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        basePresenter.jsonRequesttoHead(getContext(), Url, false, object.toString(), "" + Token, 6);
    }

    /**
     * Requests the top banner for the current city name as address; the reply is handled as type
     * 1.
     */
    private void getbannerData() {//广告
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryDynamicsActivity;
        Map<String, String> map = new HashMap();
        map.put("sellerNo", RequestURLTwo.sellerNo);
        if (cityName.equals("全国")) {
            map.put("address", "全国");
        } else {
            map.put("address", cityName);
        }
        basePresenter.postRequesttoHead(getContext(), url, false, map, "" + App.getInstance().getToken(), 1);
    }

    /**
     * Callbacks from SiteAdapter's row buttons; each posts its work onto the UI thread before
     * starting navigation or reservation.
     */
    SiteAdapter.OnItemListener onItemListener = new SiteAdapter.OnItemListener() {
        @Override
        public void onNavigationListener(int position, List<JsonAllStite.DataBeanX.DataBean> data) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Passes the row's coordinates as strings; judgeCautions parses them to
                    // doubles.
                    judgeCautions("", data.get(position).getLatitude(), data.get(position).getLongitude());
                }
            });
        }

        @Override
        public void onReservationLisener(int position, List<JsonAllStite.DataBeanX.DataBean> data) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reservation screen gets name, distance, arrival time, address, latitude as
                    // "x", longitude as "y" and site id, all as strings; type "1" marks a station
                    // booking, so gun and pile are empty.
                    Intent intent1 = new Intent(App.getInstance(), ReservationActivity.class);
                    intent1.putExtra("stationname", data.get(position).getName() + "");
                    intent1.putExtra("distance", data.get(position).getDistance() + "");
                    intent1.putExtra("time", data.get(position).getArrivalTime() + "");
                    intent1.putExtra("address", data.get(position).getAddress() + "");
                    intent1.putExtra("x", data.get(position).getLatitude() + "");
                    intent1.putExtra("y", data.get(position).getLongitude() + "");
                    intent1.putExtra("id", data.get(position).getId() + "");
                    intent1.putExtra("type", "1");//站点预约为1
                    intent1.putExtra("gunno", "");
                    intent1.putExtra("pileid", "");
                    startActivity(intent1);
                }
            });
        }
    };

    /**
     * Fills the top banner; an empty image list gets the "resources" placeholder, whose clicks do
     * nothing.
     */
    private void initBanner(ArrayList<String> imagepathlists, List<BroadcastInfo.DynamicsActivity> dynamicsactivityGuangGao) {
        if (imagepathlists == null) imagepathlists = new ArrayList<>();
        if (imagepathlists.size() == 0)
            imagepathlists.add("resources");
        bannerNotice.setBannerStyle(1);
        bannerNotice.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // Null entries are skipped; each URL loads with the site-detail image options.
                if (o != null)
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(o.toString(), imageView, ImageLoadUtils.getSiteDeailsIcon());
            }
        });
        bannerNotice.setImages(imagepathlists);
        bannerNotice.setBannerAnimation(Transformer.Default);
        bannerNotice.isAutoPlay(true);//设置是否自动轮播
        bannerNotice.setDelayTime(3000);
        bannerNotice.setIndicatorGravity(6);
        // Copied into a local so the anonymous listener can capture it.
        ArrayList finalStationImages = imagepathlists;
        bannerNotice.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (finalStationImages.size() > 0) {
                    if (!((String) finalStationImages.get(0)).equals("resources")) {

                        // An item without a link opens the picture viewer on its photopath alone;
                        // with a link it opens EventActivity.
                        if (dynamicsactivityGuangGao.get(position).linkUrl == null || TextUtils.isEmpty(dynamicsactivityGuangGao.get(position).linkUrl)) {
                            ArrayList<String> brochures = new ArrayList<>();
                            String photopath = dynamicsactivityGuangGao.get(position).photopath;
                            Utils.out("photopath", photopath);
                            brochures.add(photopath);
                            Intent intent = new Intent(App.getInstance(), LookBigPictureActivity.class);
                            intent.putStringArrayListExtra("image_urls", brochures);
                            intent.putExtra("image_index", position);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(App.getInstance(), EventActivity.class);
                            intent.putExtra("url", dynamicsactivityGuangGao.get(position).linkUrl);
                            intent.putExtra("title", dynamicsactivityGuangGao.get(position).name);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        //开始加载，必须有这个方法
        bannerNotice.start();
    }

    /**
     * One handler for the bound views; the popup views that also register this have ids not in the
     * switch, so their clicks do nothing here.
     */
    @OnClick({R.id.rb_screen, R.id.tv_list_key, R.id.tv_city_name, R.id.iv_notice, R.id.rl_recharge, R.id.rl_collect, R.id.rl_order, R.id.rl_subscribe, R.id.rb_site_region, R.id.rb_sort})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_screen:
                // The three drop-down cases collapse the app bar, wait 300 ms on a background
                // thread, then show the popup on the UI thread; the popup height is measured from
                // tv_xian's on-screen position, so it is read after the collapse has had time to
                // move that anchor.
                mAppBarLayout.setExpanded(false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(300);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showCommentPopup();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.tv_list_key:
                // Debounce: a second tap within TIME_INTERVAL of the last accepted one is dropped.
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    Intent intent = new Intent(App.getInstance(), SearchActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_city_name:
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    Intent intent = new Intent(App.getInstance(), CityPickerActivity.class);
                    // isHome false marks this as the browsing city; onCityEvent ignores events
                    // whose area is a home pick.
                    intent.putExtra("isHome", false);
                    startActivity(intent);
                }
                break;
            case R.id.iv_notice:
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;

                    startActivity(new Intent(App.getInstance(), MsgActivity.class));
                }
                break;
            case R.id.rl_recharge:
                //充值
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;

                    // Without a token the user is sent to login; with a token but no cached person
                    // info nothing happens.
                    if (App.getInstance().getToken() != null) {
                        PersonInfoTwo personInfoTwo = App.getInstance().getPersonInfoTwo();
                        if (personInfoTwo != null) {
                            // League members and memberType 2 get a toast instead of the pay
                            // screen.
                            if (personInfoTwo.data.izLeaguer || personInfoTwo.data.memberType == 2) {
                                showToast("车队会员无需充值");
                            } else {
                                startActivity(new Intent(App.getInstance(), PayActivity.class));
                            }
                        }
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }
                }
                break;
            case R.id.rl_collect:
                //我的收藏
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;

                    // Collection, order and booking screens all need a token, otherwise login
                    // opens instead.
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(App.getInstance(), CollectionActivity.class));
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }
                }
                break;
            case R.id.rl_order:
                //查询充电
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;

                    if (App.getInstance().getToken() != null) {

                        startActivity(new Intent(App.getInstance(), OrderActivity.class));
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }
                }
                break;
            case R.id.rl_subscribe:
                //我的预约
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;

                    if (App.getInstance().getToken() != null) {

                        startActivity(new Intent(App.getInstance(), MyBespeakActivity.class));
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }
                }
                break;

            case R.id.rb_site_region:
                mAppBarLayout.setExpanded(false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(300);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showRegionPopup();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.rb_sort:
                mAppBarLayout.setExpanded(false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(300);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showSortPopup();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * Filter popup: it is inflated fresh each time, its checkboxes start from the current flags
     * and write back to them as they change, and confirm copies the flags onto the header
     * checkboxes and reloads from page 1.
     */
    private void showCommentPopup() {
        View view = View.inflate(getActivity(), R.layout.view_list_screentwo, null);
        // Full-screen and focusable; the background drawable together with outside-touchable lets
        // a tap outside dismiss it.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true); //显示全屏幕
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // The dimmed root area dismisses on tap.
        LinearLayout ll_main = view.findViewById(R.id.ll_main);
        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_all = view.findViewById(R.id.tv_all);
        cb_preference = view.findViewById(R.id.cb_preference);
        cb_show_havefree = view.findViewById(R.id.cb_show_havefree);
        cb_show_appointment = view.findViewById(R.id.cb_appointment);
        cb_xsmftc = view.findViewById(R.id.cb_xsmftc);
        TextView cancel = view.findViewById(R.id.cancel);
        // These listeners are replaced below by the dedicated confirm and cancel handlers.
        cancel.setOnClickListener(this);
        TextView confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(this);
        TextView btn_reset = view.findViewById(R.id.tv_reset);
        btn_reset.setOnClickListener(this);
        //预约时长
        GridView gv_yysc = view.findViewById(R.id.gv_yysc);
        parkinglockListAdapter = new ParkinglockListAdapter(getContext(), R.layout.item_parkinglock);
        gv_yysc.setAdapter(parkinglockListAdapter);
        parkinglockListAdapter.setData(ParkinglockList);
        parkinglockListAdapter.setOnItemChildClickListener(this);

        // Only true states are applied because the freshly inflated boxes start from the layout's
        // state.
        if (isHavefree) {
            cb_show_havefree.setChecked(true);
        }

        cb_show_havefree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isHavefree = true;
                    // Calling setChecked with the state it already has changes nothing and does
                    // not re-enter this listener.
                    cb_show_havefree.setChecked(true);
                } else {
                    isHavefree = false;
                    cb_show_havefree.setChecked(false);

                }
            }
        });
        if (isAppointment) {
            cb_show_appointment.setChecked(true);
        }

        cb_show_appointment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isAppointment = true;
                    cb_show_appointment.setChecked(true);
                } else {
                    isAppointment = false;
                    cb_show_appointment.setChecked(false);
                }
            }
        });
        if (isParking) {
            cb_xsmftc.setChecked(true);
        }
        cb_xsmftc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isParking = true;
                    cb_xsmftc.setChecked(true);
                } else {
                    isParking = false;
                    cb_xsmftc.setChecked(false);
                }
            }
        });
        // Each header setChecked that changes state fires that checkbox's own listener, which
        // already starts a query; the final getCityId then issues one more.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                if (isAppointment) {
                    cb_appointment.setChecked(true);
                } else {
                    cb_appointment.setChecked(false);
                }
                if (isHavefree) {
                    cb_havefree.setChecked(true);
                } else {
                    cb_havefree.setChecked(false);
                }
                if (isParking) {
                    cb_parkings.setChecked(true);
                } else {
                    cb_parkings.setChecked(false);
                }
                index = 1;
                getCityId();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


        // On API 24 and above the popup height is set to the screen height below tv_xian, e.g.
        // 1920 pixels minus a bottom of 400 gives 1520, so it opens below the anchor instead of
        // covering the whole screen.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            tv_xian.getGlobalVisibleRect(rect);
            int h = tv_xian.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        } else {
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        }
    }


    /**
     * Sort popup: a row pick checks only that option, copies its name onto rb_sort, maps it to
     * sortMode and reloads from page 1.
     */
    private void showSortPopup() {
        View view = View.inflate(getActivity(), R.layout.view_list_sort, null);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true); //显示全屏幕
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        LinearLayout rl_main = view.findViewById(R.id.ll_main);
        listView.setAdapter(new ListSortAdapter(getActivity(), sortList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are compared with equals against the tapped item to move the single check
                // mark.
                ListSortInfo c = sortList.get(position);
                for (ListSortInfo sort : sortList) {
                    if (sort.equals(c)) {
                        rb_sort.setText(sort.name);
                        sort.isChecked = true;
                    } else {
                        sort.isChecked = false;
                    }
                }
                popupWindow.dismiss();
                LoadUtils.showWaitProgress(getContext(), "");
                // Mapping by name: "智能排序" to 2, "离我最近" to 0, "价格最低" to 1; other names leave
                // sortMode unchanged.
                if (sortList.get(position).name.equals("智能排序")) {
                    sortMode = 2;
                } else if (sortList.get(position).name.equals("离我最近")) {
                    sortMode = 0;
                } else if (sortList.get(position).name.equals("价格最低")) {
                    sortMode = 1;
                }
                index = 1;
                getCityId();
            }
        });
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Same height calculation below tv_xian as the filter popup.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            tv_xian.getGlobalVisibleRect(rect);
            int h = tv_xian.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        } else {
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        }
    }

    /**
     * Distance popup: a row pick marks that row, stores it as distanceInfo and the label in
     * distance, and reloads from page 1.
     */
    private void showRegionPopup() {
        View view = View.inflate(getActivity(), R.layout.view_list_region, null);
        tv_distance = view.findViewById(R.id.tv_distance);
        ListView region_listView = view.findViewById(R.id.region_listView);
        RelativeLayout rl_main = view.findViewById(R.id.rl_main);
        tv_distance.setOnClickListener(this);
        distanceAdpter = new DistanceAdpter(App.getInstance(), R.layout.item_distancetwo);
        region_listView.setAdapter(distanceAdpter);
        distanceAdpter.setData(distanceInfoList);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true); //显示全屏幕
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });
        distanceAdpter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Rows are matched by name, so two rows with the same label would both be marked.
                DistanceInfo c = distanceInfoList.get(position);
                for (DistanceInfo info : distanceInfoList) {
                    info.isSelect = (c.name.equals(info.name));
                }
                distanceAdpter.setData(distanceInfoList);
                for (DistanceInfo info : distanceInfoList) {
                    if (info.isSelect) {
                        distanceInfo = info;
                    }
                }
                // distance is set before getCityId so the following page request uses the new
                // value.
                distance = c.name;
                LoadUtils.showWaitProgress(getContext(), "");
                index = 1;
                getCityId();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                rb_site_region.setText(c.name);
                distance = c.name + "";
            }
        });
        // On any dismissal the highlight returns to the last confirmed row, or to "全市" if none was
        // ever picked.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                for (DistanceInfo info : distanceInfoList) {
                    if (distanceInfo == null) {
                        info.isSelect = (info.name.equals("全市"));
                    } else {
                        info.isSelect = (info.name.equals(distanceInfo.name));
                    }
                }
            }
        });

        // Same height calculation below tv_xian as the other popups.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            tv_xian.getGlobalVisibleRect(rect);
            int h = tv_xian.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        } else {
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        }
    }


    //判断打开系统定位权限，导航
    private void judgeCautions(String siteType, String latitude, String longitude) {
            // Starts navigation from the current location to the given point; a null current
            // location or non-numeric coordinates throw inside the try and lead to the prompt
            // instead.
            NaviLatLng startPoint = null;
            startPoint = App.getInstance().whereLocation;

            try {
                Intent intent = new Intent(App.getInstance(), GPSNaviActivity.class);
                intent.putExtra("startLa", startPoint.getLatitude());
                intent.putExtra("startLo", startPoint.getLongitude());
                intent.putExtra("endLa", Double.valueOf(latitude));
                intent.putExtra("endLo", Double.valueOf(longitude));
                startActivity(intent);
                LogUtils.loge("经纬度,  我的实时 " + App.getInstance().whereLocation + "    示例园区：     " + startPoint + "  y:" + Double.valueOf(longitude) + "  x:" + Double.valueOf(latitude));
            } catch (Exception e) {
                e.printStackTrace();
                DialogUtils utils = new DialogUtils();
                // The prompt's confirm button opens this app's system settings page through its
                // package URI.
                utils.showDialog(getActivity(), "提示", "打开定位功能，可以提高定位的精确度，请打开定位", "去设置", "取消");
                utils.setListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onSave() {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
    }


    @Override
    public void onDestroyView() {
        // Pairs with the register in initData so the fragment stops receiving city events once its
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Handles a city pick from the city picker: non-home picks update the label and shared App
     * fields, reload list and banner from page 1, and replace the stored non-home city row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(CityEvent event) {
        Areas areas = event.getInfo();
        // Home-city picks are meant for another screen and are ignored here.
        if (areas.isHome) {
            return;
        }
        cityName = areas.name;
        App.getInstance().cityName = cityName;
        tv_city_name.setText(cityName);

        // Marks the next location fix as a first one and sets userLocation to the picked city's
        // coordinates.
        App.getInstance().isFirstLoc = true;
        // NaviLatLng takes latitude then longitude, so areas.y is used as latitude and areas.x as
        // longitude.
        NaviLatLng naviLatLng = new NaviLatLng(Double.parseDouble(areas.y), Double.parseDouble(areas.x));
        App.getInstance().userLocation = naviLatLng;
        index = 1;
        getCityId();//分页
        getbannerData();//广告数据
        DaoSession daoSession = App.getInstance().daoSession;
        // Deletes every stored non-home row so at most one remains after the insert below, which
        // initData reads at startup.
        List<SelectedCityInfo> list = daoSession.getSelectedCityInfoDao().loadAll();
        if (list.size() > 0) {
            for (SelectedCityInfo selectedCityInfo : list) {
                if (!selectedCityInfo.getIsHome()) {
                    daoSession.delete(selectedCityInfo);
                }
            }
        }
        SelectedCityInfo selectedCityInfo = new SelectedCityInfo();
        // x and y are stored swapped relative to Areas, matching the latitude/longitude order used
        // above.
        selectedCityInfo.setX(areas.y);
        selectedCityInfo.setY(areas.x);
        selectedCityInfo.setIsHome(false);
        selectedCityInfo.setName(areas.name);
        daoSession.insert(selectedCityInfo);
    }

    /**
     * Arrival-time grid tap: the tapped item toggles, every other item is unchecked, and
     * arrivalTime takes the tapped label, which is sent once the filter popup is confirmed.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {

            case R.id.ll_item_time:
                AmountMoneyInfo c = ParkinglockList.get(position);
                for (AmountMoneyInfo info : ParkinglockList) {
                    // Identity comparison, so only the exact list element tapped is toggled.
                    if (info == c) {
                        if (info.isChecked) {
                            info.isChecked = false;
                        } else {
                            info.isChecked = true;
                        }
                    } else {
                        info.isChecked = false;
                    }
                }
                arrivalTime = c.money;
                parkinglockListAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Shows the low-balance reminder with the threshold divided by 100 to two decimals, e.g.
     * "1000" becomes "10.00"; confirming opens the pay screen.
     */
    private void showMessage() {
        DecimalFormat df = new DecimalFormat("0.00");
        Double configurationValue1 = Double.valueOf(configurationValue) / 100;
        String Value = df.format(configurationValue1);
        DialogUtils utils = new DialogUtils();
        utils.showDialog(getActivity(), "账户不足提醒", "尊敬的用户,截止" + Utils.getData() + "您所在的账户余额已不足" + Value + "元请及时充值！以便使您后续使用充电服务免受影响！", "去充值", "取消");
        utils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                startActivity(new Intent(getActivity(), PayActivity.class));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_page;
    }

    /**
     * All results hop onto the UI thread; the refresh indicator is finished first for every type,
     * then the tag picks the parser.
     */
    @Override
    public void resultSucess(int type, String json) {
        android.app.Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                //广告
                if (type == 1) {
                    // Skips banner work if the activity is gone or the fragment is no longer
                    // added, since bannerNotice would be unusable.
                    if (destroyUtil.isDestroy(getActivity())) return;
                    if (!isAdded()) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(json)) {
                                BroadcastInfo broadcastInfo = new Gson().fromJson(json, BroadcastInfo.class);
                                if (broadcastInfo.code == 0) {
                                    //广告
                                    ArrayList<String> imagepathlists = new ArrayList<>();
                                    imagepathlists.clear();
                                    dynamicsactivityGuangGao.clear();
                                    if (broadcastInfo.data.dynamicsactivityGuangGao != null && broadcastInfo.data.dynamicsactivityGuangGao.size() > 0) {
                                        for (BroadcastInfo.DynamicsActivity imge : broadcastInfo.data.dynamicsactivityGuangGao) {
                                            if (!TextUtils.isEmpty(imge.imageUrl)) {
                                                imagepathlists.add(imge.imageUrl);
                                            }
                                            dynamicsactivityGuangGao.add(imge);
                                            Utils.out("dynamicsactivityGuangGao", imge.name + "");
                                        }
                                    }
                                    initBanner(imagepathlists, dynamicsactivityGuangGao);
                                }
                            }
                        }
                    });
                }
                //弹框广告
                else if (type == 2) {

                    // Appends each item's image to showlist, then creates the dialog before
                    // initShowBanner because that call needs the banner field set by ShowBanner;
                    // an empty data list shows no dialog.
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        jsondynamicsActivityModel = gson.fromJson(json.trim().toString(), new TypeToken<JsondynamicsActivityModel>() {
                        }.getType());
                        if (jsondynamicsActivityModel.code == 0) {
                            if (jsondynamicsActivityModel.data.size() == 0) {
                            } else {
                                for (JsondynamicsActivityModel.DataBean dataBean : jsondynamicsActivityModel.data) {
                                    showlist.add(dataBean.imageUrl);
                                    typeEnum = dataBean.typeEnum;
                                }
                                ShowBanner();
                                initShowBanner(showlist);

                            }
                        }

                    }

                } else if (type == 3) {//获取系统配置

                    // A non-empty configurationValue replaces the stored one; parse problems are
                    // silently ignored and the old value kept.
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        JsonconfigurationValue configurationModel = gson.fromJson(json.trim().toString(), new TypeToken<JsonconfigurationValue>() {
                        }.getType());
                        if (configurationModel.code == 0) {
                            try {

                                if (!TextUtils.isEmpty(configurationModel.data.configurationValue)) {
                                    configurationValue = configurationModel.data.configurationValue;
                                }
                            } catch (Exception e) {
                            }

                        }

                    }

                }
                //获取个人账户余额
                else if (type == 4) {
                    // Stores the balance locally and in the cached login info; failures are only
                    // logged.
                    try {
                        if (json != null) {
                            Gson gson = new Gson();
                            AccountInfo userInfo = gson.fromJson(json, AccountInfo.class);
                            if (userInfo.code == 0) {
                                accblance = userInfo.data.accblance;
                                App.getInstance().getLoginInfo().accbalance = accblance;
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type == 5) {//获取城市id

                    // Walks the areas in order: the first name match sets areaId and loads the
                    // page; "全国" uses area 1; an empty cityName falls back to area 100293.
                    try {
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();   //注意此处泛型的用法
                            JsonCityId jsondat = gson.fromJson(json.trim().toString(), new TypeToken<JsonCityId>() {
                            }.getType());
                            if (jsondat.getCode() == 0) {
                                for (JsonCityId.DataBean dataBean : jsondat.getData()) {

                                    Utils.out("选中的城市", (cityName + "-----返回来的城市====") + dataBean.getCityName());
                                    if (!TextUtils.isEmpty(cityName)) {
                                        if (dataBean.getCityName().equals(cityName)) {
                                            areaId = dataBean.getCityId();
                                            getsiteList(index);//分页
                                            break;
                                        } else if (cityName.equals("全国")) {
                                            areaId = 1;
                                            getsiteList(index);//分页
                                            break;
                                        } else {
                                            // A non-matching entry hides the list and shows the
                                            // empty view, then the loop continues; a later match
                                            // still loads the page and the type 6 result makes the
                                            // list visible again, but if nothing matches no page
                                            // request is sent.
                                            ll_show.setVisibility(View.VISIBLE);
                                            lv_sitelist.setVisibility(View.GONE);
                                        }
                                    } else {
                                        areaId = 100293;
                                        getsiteList(index);//分页
                                        break;
                                    }


                                }

                            } else {
                                // A non-zero response code falls back to area 100293 and still
                                // loads the page.
                                areaId = 100293;
                                getsiteList(index);//分页
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (type == 6) {//分页

                    if (!TextUtils.isEmpty(json) && json != null) {
                        Gson gson = new Gson();   //注意此处泛型的用法
                        JsonAllStite jsondat = gson.fromJson(json.trim().toString(), new TypeToken<JsonAllStite>() {
                        }.getType());
                        if (jsondat.getCode() == 0) {

                            // An empty page shows the empty view and re-expands the app bar;
                            // siteList itself is left unchanged.
                            if (jsondat.getData().getData().size() == 0) {
                                ll_show.setVisibility(View.VISIBLE);
                                lv_sitelist.setVisibility(View.GONE);
                                mAppBarLayout.setExpanded(true);

                            } else {
                                ll_show.setVisibility(View.GONE);
                                lv_sitelist.setVisibility(View.VISIBLE);
                                // Load-more is allowed until the last page, e.g. with 3 pages it
                                // stays on for pages 1 and 2 and turns off at page 3.
                                if (jsondat.getData().getPages() == index) {
                                    mRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                                } else {
                                    mRefreshLayout.setEnableLoadMore(true);
                                }
                                // Page 1 replaces the list; later pages are appended.
                                if (index == 1) {
                                    siteList.clear();
                                }

                                for (JsonAllStite.DataBeanX.DataBean dataBean : jsondat.getData().getData()) {
                                    siteList.add(dataBean);
                                }

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        siteAdapter.notifyDataSetChanged();
                                    }
                                });
                            }

                        } else {
                            // A non-zero code shows the server message in the empty view.
                            tv_prompt.setText("" + jsondat.getMsg());
                            ll_show.setVisibility(View.VISIBLE);
                        }
                        // Ends both the refresh and load-more indicators for every parsed page
                        // response.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                }

            }
        });
    }

    /**
     * For a failed station page both indicators stop, the refresh is marked failed and the app bar
     * is expanded; any other failed request only stops the refresh indicator.
     */
    @Override
    public void resultFailure(int type, String message) {
        android.app.Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 6) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh(false);//传入false表示刷新失败
                    }
                    mAppBarLayout.setExpanded(true);
                }

                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }
}
