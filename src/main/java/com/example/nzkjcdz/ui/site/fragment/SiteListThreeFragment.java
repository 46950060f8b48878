/*
 * Shows charging stations either on an AMap view or as a paged list, lets the user filter, sort
 * and pick a region or city, and books appointment slots at a station. initData restores the saved
 * preference and city from the DaoSession and wires the list and filter widgets. Every filter,
 * sort, region or city change resets index to 1 and calls getDataTwo when a token exists, or
 * getStationListUnlisted otherwise. Both builders read shared fields (distance, arrivalTime,
 * sortMode, cityName and the lower-case filter flags), fill siteList, and ask the handlers Handler
 * to refresh siteAdapter. Appointment rules flow from ReservationTwo through basePresenter into
 * resultSucess, and the getReservation dialog books the chosen slot through SubmitAppointmentTwo.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.amap.api.navi.model.NaviLatLng;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.db.DaoSession;
import com.example.nzkjcdz.http.okhttp.OkHttpClientManager;
import com.example.nzkjcdz.http.okhttp.destroyUtil;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.bespeak.activity.BespeakDetailsActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.money.bean.AmountMoneyInfo;
import com.example.nzkjcdz.ui.reservationrule.activity.ReservationRuleActivity;
import com.example.nzkjcdz.ui.site.activity.CityPickerActivity;
import com.example.nzkjcdz.ui.site.activity.GPSNaviActivity;
import com.example.nzkjcdz.ui.site.activity.SearchActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.adapter.AdministrationAdpter;
import com.example.nzkjcdz.ui.site.adapter.DistanceAdpter;
import com.example.nzkjcdz.ui.site.adapter.ParkinglockListAdapter;
import com.example.nzkjcdz.ui.site.adapter.ReservationAdapter;
import com.example.nzkjcdz.ui.site.adapter.ReservationAdapterTwo;
import com.example.nzkjcdz.ui.site.adapter.SiteListTwoAdapter;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfoTwo;
import com.example.nzkjcdz.ui.site.bean.Areas;
import com.example.nzkjcdz.ui.site.bean.DistanceInfo;
import com.example.nzkjcdz.ui.site.bean.JsonAllStite;
import com.example.nzkjcdz.ui.site.bean.JsonReservation;
import com.example.nzkjcdz.ui.site.bean.JsonSubmitAppointment;
import com.example.nzkjcdz.ui.site.bean.PreferenceInfo;
import com.example.nzkjcdz.ui.site.bean.SelectedCityInfo;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;
import com.example.nzkjcdz.ui.site.event.CityEvent;
import com.example.nzkjcdz.ui.site.event.PreferenceEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.LogUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.utils.popupwindow.ListSortAdapter;
import com.example.nzkjcdz.utils.popupwindow.ListSortInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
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
 * Serves as the BaseView that receives basePresenter results and as the child-click listener for
 * the popup and dialog grids; onRVItemClick has an empty body.
 */
public class SiteListThreeFragment extends BaseFragment implements BGAOnRVItemClickListener, BGAOnItemChildClickListener, BaseView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Empty-state layout that showEmpty shows or hides together with tv_prompt.
     */
    @BindView(R.id.ll_empty)
    RelativeLayout mViewEmpty;

    /**
     * Adapter bound to lv_sitelist. It is built on siteList itself, so pages added to siteList
     * only appear after notifyDataSetChanged, which the handlers Handler triggers.
     */
    private SiteAdapter siteAdapter;
    /**
     * Labels for the arrival-time grid, copied into ParkinglockList in initData; position 1 is the
     * 15-minute entry that cb_times and istime are tied to.
     */
    private String[] Parkinglock;
    TextView tv_distance;
    ListView region_listView;
    DistanceAdpter distanceAdpter;
    AdministrationAdpter administrationAdpter;
    private List<SiteInfo> distanceList = new ArrayList();
    private List<SiteInfo> priceList = new ArrayList();
    private List<SiteInfo> mOriginalList = new ArrayList();
    /**
     * Entries of the sort popup; the one with isChecked true is highlighted, and its name decides
     * sortMode.
     */
    private ArrayList<ListSortInfo> sortList = new ArrayList<>();
    /**
     * These four are filled from the stored PreferenceInfo or a PreferenceEvent; the request
     * builders here do not read them.
     */
    private int typeSelected = 0;
    private int typeSelection = 0;
    private int operateSelected = 0;
    private int operateSelection = 0;
    /**
     * Position of the sort entry chosen last; written only in showSortPopup.
     */
    private int sortInt = 1;
    /**
     * True while the list is shown instead of the map; flipped by the rb_home case of onClick.
     */
    private boolean isListView = false;
    /**
     * City sent as areaName in station requests; the value "全国" is sent as "中国" instead, and null
     * sends no areaName.
     */
    private String cityName = "";
    /**
     * Region row last committed from the region popup. The popup's dismiss listener restores the
     * row marks from it, or marks "全市" while it is still null.
     */
    private       DistanceInfo      distanceInfo;
    /**
     * Rows of the region popup built from R.array.distance; a tap sets isSelect on rows whose name
     * equals the tapped one and clears it on the rest.
     */
    private       ArrayList<DistanceInfo> distanceInfoList = new ArrayList();
    /**
     * Rule text from the appointment-time response, shown in the booking dialog when it is not
     * null.
     */
    private       String desc;
    /**
     * Holds the single "全部" row shown when the region popup switches to the administration
     * adapter.
     */
    private       ArrayList<DistanceInfo> administrationList = new ArrayList();
    @BindView(R.id.bt_city)
    TextView                              bt_city;
    @BindView(R.id.rg_comment)
    RadioGroup                            mRgComment;
    @BindView(R.id.rb_home)
    RadioButton                           rb_home;
    @BindView(R.id.tv_list_key)
    TextView                              mTvListKey;
    @BindView(R.id.rb_sort)
    RadioButton                           rb_sort;
    @BindView(R.id.cb_parkings)
    CheckBox                              cb_parkings;
    @BindView(R.id.cb_times)
    CheckBox                              cb_times;
    @BindView(R.id.cb_havefree)
    CheckBox                              cb_havefree;
    @BindView(R.id.cb_appointment)
    CheckBox                              cb_appointment;
    @BindView(R.id.cb_open_all_day)
    CheckBox                              cb_open_all_day;
    @BindView(R.id.ll_list)
    LinearLayout                          ll_list;
    @BindView(R.id.ll_site_stake)
    LinearLayout                          ll_site_stake;
    @BindView(R.id.ll_fragment)
    LinearLayout                          ll_fragment;
    @BindView(R.id.ll_cb_hs)
    LinearLayout                          ll_cb_hs;
    @BindView(R.id.iv_amap)
    ImageView                             iv_amap;
    @BindView(R.id.tv_prompt)
    TextView                              tv_prompt;
    @BindView(R.id.tv_xian)
    TextView                              tv_xian;
    /**
     * The station list the user sees in list mode, driven by siteAdapter.
     */
    @BindView(R.id.lv_sitelist)
    ListView                              lv_sitelist;
    @BindView(R.id.ll_cb)
    LinearLayout                          ll_cb;
    /**
     * Checkboxes of the filter popup. They change ishavefree, isappointment and isparking as soon
     * as they are toggled; the toolbar checkboxes are synced only when the popup's confirm is
     * tapped.
     */
    private       CheckBox   cb_show_havefree;
    private       CheckBox   cb_show_appointment;
    private       CheckBox   cb_xsmftc;
    /**
     * Checked state of the appointment slot tapped last in the booking dialog.
     */
    private       boolean    Ischecked;
    /**
     * Shared by the region, filter and sort popups. Each show method replaces it, so the cancel
     * and confirm cases in onClick act on the most recently opened popup.
     */
    private       PopupWindow popupWindow;
    RelativeLayout rl_free;
    RelativeLayout rl_parking;
    RelativeLayout rl_time;
    CheckBox       cb_parking;
    CheckBox       cb_free;
    CheckBox       cb_time;
    CheckBox       cb_preference;
    TextView       state_all;
    TextView       state_filling;
    TextView       state_complete;
    TextView       state_reservation;
    private TextView tv_all;
    TextView       tv_reservation_all;
    TextView       tv_reservation_one;
    TextView       tv_reservation_two;
    TextView       tv_reservation_three;
    private       GridView            gv_yysc;
    TextView            tv_operate_all, tv_operate_cdw, tv_operate_other;
    /**
     * Preference flags from storage or PreferenceEvent; they are separate from isparking,
     * ishavefree and istime, which are the flags the request builders read.
     */
    private       boolean             isParking    = false;
    private       boolean             isFree       = false;
    private       boolean             isTime       = false;
    private       boolean             isMap        = false;
    /**
     * Page number sent as current. Every filter change and refresh resets it to 1, load-more
     * increments it, and responses compare it with the page count to decide whether load-more
     * stays enabled.
     */
    private       int                 index        = 1;
    /**
     * Both start at 101 until a rule is picked. reservationIndex becomes the tapped first-list
     * position and is copied into reservationindexTwo by the confirm case of onClick.
     */
    private       int reservationIndex = 101;
    private       int reservationindexTwo = 101;
    /**
     * Arrival-time options shown in gv_yysc; after a tap in onItemChildClick at most one is
     * checked.
     */
    private       ArrayList<AmountMoneyInfo> ParkinglockList = new ArrayList();
    /**
     * Both rule lists are refilled by resultSucess type 1; the second list backs the slot grid of
     * the booking dialog.
     */
    private       List<JsonReservation.DataBean.RulesBean> jsonReservationList = new ArrayList<>();
    private       List<JsonReservation.DataBean.RuleTwoBean> jsonReservationListtwo = new ArrayList<>();
    private       String reservationTime;
    /**
     * Time and cost of the slot tapped in the booking dialog, sent by SubmitAppointmentTwo.
     * Nothing here resets them, so a choice carries over to the next dialog; the cost starts as
     * "未选择".
     */
    private       String reservationTimetwo;
    private       String reservationCost="未选择";
    private       JsonReservation jsonReservation;
    private       ReservationAdapter reservationAdapter;
    private       ReservationAdapterTwo reservationAdapterTwop;
    private       ParkinglockListAdapter parkinglockListAdapter;
    /**
     * The booking dialog from getReservation; it is dismissed on pause, on destroy and after a
     * successful booking.
     */
    private       Dialog dialog;
    /**
     * 200 means no arrival-time option is selected; otherwise it holds the selected grid position,
     * 0 to 3. The filter popup's confirm treats only position 1 as the 15-minute toggle that
     * drives cb_times.
     */
    private       int showAppointmenttime = 200;
    /**
     * Filters read by the request builders: a true flag sends true for its field, false sends an
     * empty string. isopen is only used to sync cb_open_all_day.
     */
    private       boolean isappointment   = false;
    private       boolean ishavefree      = false;
    private       boolean isparking       = false;
    private       boolean isopen          = false;
    private       boolean istime          = false;
    /**
     * Only refreshed by the "107" event; siteAdapter is the adapter bound to the visible list.
     */
    private SiteListTwoAdapter     mAdapter;
    /**
     * Shared result list: cleared when page 1 arrives, appended for later pages, and read by the
     * row click and navigation listeners by position.
     */
    private List<JsonAllStite.DataBeanX.DataBean>    siteList        = new ArrayList<>();
    /**
     * Sort code sent while no filter is active: 0 for "离我最近" (the default, matching its initial
     * check), 1 for "价格最低" and 3 for "智能排序". Any active filter sends 2 instead.
     */
    private int                                      sortMode        = 0;
    /**
     * Name of the tapped region row. Only "5KM" to "25KM" add a distance field, but any non-empty
     * value forces sortMode 2.
     */
    private String distance ="";
    /**
     * Label of the chosen arrival-time option. It is empty until a grid tap, and unchecking
     * cb_times clears it again.
     */
    private String arrivalTime ="" ;
    private AllSiteInfoTwo allSiteInfo;
    /**
     * Sends the appointment requests. The last argument, 1 for rule times and 2 for a booking,
     * matches the type values that resultSucess and resultFailure branch on.
     */
    private BasePresenter  basePresenter = new BasePresenter(getActivity(),this);

    /**
     * Retry timer: message 1 reloads the current index with the endpoint that fits the login
     * state. Failed loads post it 15 seconds later. Region, sort, confirm, city and preference
     * changes clear it, so a retry queued for an older query does not run after the new one.
     */
    Handler     handler  = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (App.getInstance().getToken() == null) {
                    getStationListUnlisted(index);
                } else {
                    getDataTwo(index);
                }
            }
        }
    };
    SiteInfo data;
    String name;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void initData() {
        setStatusBar();
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers only fire
        // while the view exists.
        EventBus.getDefault().register(this);
        DaoSession daoSession = App.getInstance().daoSession;
        // Only the first stored preference row is used; with no rows the field defaults stay.
        List<PreferenceInfo> preferenceInfo = daoSession.getPreferenceInfoDao().loadAll();
        if (preferenceInfo.size() > 0) {
            PreferenceInfo info = preferenceInfo.get(0);
            isParking = info.getIsParking();
            isFree = info.getIsFree();
            isTime = info.getIsTime();
            operateSelected = info.getOperate();
            operateSelection = info.getOperate();
            typeSelected = info.getStateType();
            typeSelection = info.getStateType();
        }
        // Looks for a stored non-home city; if several exist, the last one in the loop wins. Its X
        // is passed as latitude and Y as longitude, the same order onCityEvent uses when saving.
        List<SelectedCityInfo> selectedCityInfos = daoSession.getSelectedCityInfoDao().loadAll();
        // Stays true when no non-home city is stored, which later selects the fallback city.
        boolean flag = true;
        if (selectedCityInfos.size() > 0) {
            for (SelectedCityInfo info : selectedCityInfos) {
                if (!info.getIsHome()) {
                    String name = info.getName();
                    String x = info.getX();
                    String y = info.getY();
                    bt_city.setText(name);
                    App.getInstance().cityName = name;
                    // Double.parseDouble throws if a stored coordinate is null or not a number.
                    NaviLatLng userLocation = new NaviLatLng(Double.parseDouble(x), Double.parseDouble(y));
                    App.getInstance().userLocation = userLocation;
                    flag = false;
                }
            }
        }
        // siteAdapter shares siteList, and onItemListener receives the navigation and booking taps
        // from its rows.
        siteAdapter=new SiteAdapter(getContext(),siteList,onItemListener);
        lv_sitelist.setAdapter(siteAdapter);
        // Routing depends on openTime. "全天开放" opens SiteDetailActivity at once. "全天不开放" shows a
        // toast and opens it after 500 ms with tag "1". Other hours open it at once when
        // onBusiness is true; otherwise a toast shows the hours and the page opens after 3000 ms.
        // A row with a null openTime does nothing.
        lv_sitelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(siteList.get(position).getOpenTime() !=null){
                    if(siteList.get(position).getOpenTime().equals("全天开放")){
                        Bundle bundle = new Bundle();
                        bundle.putString("siteId", String.valueOf (siteList.get(position).getId()));
                        bundle.putString("name", siteList.get(position).getName() + "");
                        Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                    }else if(siteList.get(position).getOpenTime().equals("全天不开放")){
                        showLongToast("站点升级中，请选择其他站点");
                        mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The delay can outlast the fragment, so the launch is skipped
                                // once it is detached or its activity is gone.
                                if (getActivity() == null || !isAdded()) {
                                    return;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("siteId", siteList.get(position).getId()+"");
                                bundle.putString("name", siteList.get(position).getName() + "");
                                bundle.putString("tag", 1+"");
                                Intent intentone = new Intent(getActivity(), SiteDetailActivity.class);
                                intentone.putExtras(bundle);
                                getActivity().startActivity(intentone);
                            }
                        }, 500);

                    }else {
                        // onBusiness only matters for stations with partial hours; the two all-day
                        // labels never reach this check.
                        if(!siteList.get(position).onBusiness){
                            mHandler = new Handler();
                            showLongToast("未在站点运营时间，运营时间为"+siteList.get(position).getOpenTime());
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() == null || !isAdded()) {
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("siteId", String.valueOf (siteList.get(position).getId()));
                                    bundle.putString("name", String.valueOf(siteList.get(position).getName()));
                                    Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                                    intent.putExtras(bundle);
                                    getActivity().startActivity(intent);

                                }
                            }, 3000);

                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putString("siteId", String.valueOf (siteList.get(position).getId()));
                            bundle.putString("name", siteList.get(position).getName() + "");
                            Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }

                    }
                }
            }
        });
        // Cleared before rebuilding, so a repeated initData does not duplicate the four options.
        ParkinglockList.clear();
        // Index 1, "15分钟", is the option that cb_times and istime mirror elsewhere in this class.
        Parkinglock = new String[]{"不限", "15分钟", "30分钟", "45分钟"};
        for (int i = 0; i < Parkinglock.length; i++) {
            AmountMoneyInfo amountMoneyInfo = new AmountMoneyInfo();
            amountMoneyInfo.isChecked = false;
            amountMoneyInfo.money = Parkinglock[i];
            ParkinglockList.add(amountMoneyInfo);
        }

        // No saved non-home city: the default city name and fixed coordinates are used for App's
        // location.
        if (flag) {
            bt_city.setText("广州市");
            App.getInstance().cityName = "广州市";
            NaviLatLng userLocation = new NaviLatLng(23.168472, 113.435521);
            App.getInstance().userLocation = userLocation;
        }
        // Read after both branches so it always matches the label now on bt_city.
        cityName = App.getInstance().cityName;
        // Starts in map mode: the list containers are hidden and AMapFragment is put into
        // site_frame. The rb_home case of onClick switches modes later.
        ll_list.setVisibility(View.GONE);
        ll_site_stake.setVisibility(View.GONE);
        ll_fragment.setVisibility(View.VISIBLE);
        ll_cb_hs.setVisibility(View.GONE);
        getChildFragmentManager().beginTransaction().replace(R.id.site_frame, new AMapFragment()).commit();

        // Only the "全市" row starts marked. distance stays empty until a row is tapped, so the
        // first request carries no distance filter.
        String[] distances = getActivity().getResources().getStringArray(R.array.distance);
        for (int i = 0; i < distances.length; i++) {
            DistanceInfo info = new DistanceInfo();
            info.name = distances[i];
            info.isSelect = info.name.equals("全市");
            distanceInfoList.add(info);
        }

        // This local variable shadows the field of the same name, so the field stays null until a
        // region is committed.
        DistanceInfo distanceInfo = new DistanceInfo();
        distanceInfo.name = "全部";
        distanceInfo.isSelect = true;
        administrationList.add(distanceInfo);

        // "离我最近" starts checked, which agrees with the default sortMode 0.
        ListSortInfo info1 = new ListSortInfo("智能排序", false);
        ListSortInfo info2 = new ListSortInfo("离我最近", true);
        ListSortInfo info3 = new ListSortInfo("价格最低", false);
        sortList.add(info1);
        sortList.add(info2);
        sortList.add(info3);

        // Load-more stays off until a response reports more pages than the current index.
        mRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh restarts at page 1 and also reloads the appointment rules.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                index = 1;
                if (App.getInstance().getToken() == null) {
                    getStationListUnlisted(index);
                } else {
                    getDataTwo(index);
                }
                ReservationTwo();
            }
        });
        // Load-more asks for the next page; because index is no longer 1, the response appends to
        // siteList instead of clearing it.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                index++;
                if (App.getInstance().getToken() == null) {
                    getStationListUnlisted(index);
                } else {
                    getDataTwo(index);
                }
                ReservationTwo();
            }
        });

        // Each toolbar filter checkbox flips its flag, shows the wait dialog and reloads from page
        // 1; the response callbacks hide the dialog.
        cb_havefree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ishavefree = true;
                    LoadUtils.showWaitProgress(getContext(), "");
                    index = 1;
                    if (App.getInstance().getToken() == null) {
                        getStationListUnlisted(index);
                    } else {
                        getDataTwo(index);
                    }
                } else {
                    ishavefree = false;
                    LoadUtils.showWaitProgress(getContext(), "");
                    index = 1;
                    if (App.getInstance().getToken() == null) {
                        getStationListUnlisted(index);
                    } else {
                        getDataTwo(index);
                    }
                }
            }
        });

        cb_appointment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LoadUtils.showWaitProgress(getContext(), "");
                    isappointment = true;
                    index = 1;
                    if (App.getInstance().getToken() == null) {
                        getStationListUnlisted(index);
                    } else {
                        getDataTwo(index);
                    }
                } else {
                    LoadUtils.showWaitProgress(getContext(), "");
                    isappointment = false;
                    index = 1;
                    if (App.getInstance().getToken() == null) {
                        getStationListUnlisted(index);
                    } else {
                        getDataTwo(index);
                    }
                }
            }
        });
        cb_times.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LoadUtils.showWaitProgress(getContext(), "");
                    // setChecked with the state the box already has does not fire the listener
                    // again, so this does not recurse.
                    cb_times.setChecked(true);
                    istime = true;
                    showAppointmenttime = 1;
                    index = 1;
                    if (App.getInstance().getToken() == null) {
                        getStationListUnlisted(index);
                    } else {
                        getDataTwo(index);
                    }
                } else {
                    LoadUtils.showWaitProgress(getContext(), "");
                    // Unchecking also clears the arrival-time label, sets showAppointmenttime back
                    // to 200 and unchecks the 15-minute grid option, so the filter popup reopens
                    // without it.
                    cb_times.setChecked(false);
                    istime = false;
                    showAppointmenttime = 200;
                    arrivalTime = "";
                    ParkinglockList.get(1).isChecked = false;
                    index = 1;
                    if (App.getInstance().getToken() == null) {
                        getStationListUnlisted(index);
                    } else {
                        getDataTwo(index);
                    }
                }
            }
        });

        cb_parkings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LoadUtils.showWaitProgress(getContext(), "");
                    isparking = true;
                    index = 1;
                    if (App.getInstance().getToken() == null) {
                        getStationListUnlisted(index);
                    } else {
                        getDataTwo(index);
                    }
                } else {
                    LoadUtils.showWaitProgress(getContext(), "");
                    index = 1;
                    if (App.getInstance().getToken() == null) {
                        getStationListUnlisted(index);
                    } else {
                        getDataTwo(index);
                    }
                    isparking = false;
                }
            }
        });
    }
    /**
     * Books the slot chosen in the dialog at station id; with no slot chosen only a toast is
     * shown. The answer arrives in resultSucess as type 2.
     */
    private void SubmitAppointmentTwo(String id) {
        if (TextUtils.isEmpty(reservationTimetwo)) {
            showToast("请先选择预约项!");
        } else {
            String url =  "http://" +RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port+ RequestURLTwo.API +RequestURLTwo.addAppointBill;
            Map<String,String> map = new HashMap<>();
            map.put("appointTime",reservationTimetwo+"");
            map.put("waitCost",reservationCost+"");
            map.put("stationId",id+"");
            // The token is joined with "", so a null token is sent as the text "null".
            basePresenter.postRequesttoHead(getActivity(),url,true,map, App.getInstance().getToken()+"",2);
        }
    }
    /**
     * Fetches appointment time rules with an empty body; resultSucess type 1 refills both rule
     * lists and desc from the answer.
     */
    private void ReservationTwo() {
            String url =  "http://" +RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port+ RequestURLTwo.API + RequestURLTwo.appointTime;
            Map<String,String> map = new HashMap<>();
            basePresenter.postRequesttoHead(getActivity(),url,false,map, App.getInstance().getToken()+"",1);

    }

    /**
     * Posts one page of the logged-in station query with the token as header. On success it
     * replaces siteList on page 1 or extends it; on failure it shows the empty state and queues a
     * retry on handler.
     */
    private void getDataTwo(int current) {
        String path = "http://" +RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port+ RequestURLTwo.API +RequestURLTwo.pageStation;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current", current);
            jsonObject.put("sellerNo", RequestURLTwo.sellerNo);
            // Uses whereLocation, not userLocation; while it is null, fixed fallback coordinates
            // are sent.
            NaviLatLng chargeLocation = App.getInstance().whereLocation;
            if(chargeLocation ==null){
                jsonObject.put("latitude", 23.18139);
                jsonObject.put("longitude", 113.48067);
            }else {
                jsonObject.put("longitude",chargeLocation.getLongitude());
                jsonObject.put("latitude",chargeLocation.getLatitude());
            }
            // Example: with every filter off and "价格最低" chosen, sortMode 1 is sent; tick
            // cb_havefree and the same request sends sortMode 2.
            if(TextUtils.isEmpty(arrivalTime)  &&  TextUtils.isEmpty(distance) &&  !isappointment && !ishavefree && !isparking && !istime ){
                jsonObject.put("sortMode",sortMode);
            }else {
                jsonObject.put("sortMode",2);
            }


            // Filters that are off are sent as an empty string rather than false or left out.
            if(isappointment){
                jsonObject.put("appointment",true);
            }else {
                jsonObject.put("appointment","");
            }

            if(ishavefree){
                jsonObject.put("idle",true);
            }else {
                jsonObject.put("idle","");
            }

            if(isparking){
                jsonObject.put("freeParking",true);
            }else {
                jsonObject.put("freeParking","");
            }

            // istime sends 15; the arrivalTime block below can then overwrite it, because
            // JSONObject.put replaces an existing key.
            if(istime){
                jsonObject.put("arrivalTime",15);
            }else{
                jsonObject.put("arrivalTime","");
            }

            // Only these five labels add a distance; any other label, such as "全市", adds none.
            if(!TextUtils.isEmpty(distance)){
                if(distance.equals("5KM")){
                    jsonObject.put("distance",5);
                }else if(distance.equals("10KM")){
                    jsonObject.put("distance",10);
                }else if(distance.equals("15KM")){
                    jsonObject.put("distance",15);
                }else if(distance.equals("20KM")){
                    jsonObject.put("distance",20);
                }else if(distance.equals("25KM")){
                    jsonObject.put("distance",25);
                }
            }
            // "不限" keeps whatever the istime block put. Example: istime false and "30分钟" chosen
            // gives arrivalTime 30, replacing the empty string written earlier.
            if(arrivalTime.equals("不限")){
            }else if(arrivalTime.equals("15分钟")){
                jsonObject.put("arrivalTime",15);
            }else if(arrivalTime.equals("30分钟")){
                jsonObject.put("arrivalTime",30);
            }else if(arrivalTime.equals("45分钟")){
                jsonObject.put("arrivalTime",45);
            }

            if(cityName !=null){
                if(cityName.equals("全国")){
                    jsonObject.put("areaName","中国");
                }else {
                    jsonObject.put("areaName",cityName);
                }
            }
            Utils.out("站点分页提交的数据",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpClientManager.getInstance().PostToJson(path, jsonObject+"", App.getInstance().getToken() + "", new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
                // The wait dialog is hidden before the detach check, so it closes even when the
                // fragment is already gone.
                LoadUtils.dissmissWaitProgress();
                if (destroyUtil.isDestroy(getActivity()) || !isAdded())
                    return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mRefreshLayout != null) {
                                // The two finish calls stop whichever spinner is running;
                                // finishRefresh(false) then marks the refresh as failed.
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                                mRefreshLayout.finishRefresh(false);
                            }
                            showEmpty(siteList);
                            if (handler != null) {
                                // Retries the same index after 15 seconds through handler message
                                // 1.
                                handler.sendEmptyMessageDelayed(1, 15 * 1000);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(final String json, long response) throws IOException {
                Utils.out("站点列表分页查询返回的数据", json);
                LogUtils.logjson(json);
                LoadUtils.dissmissWaitProgress();
                if (destroyUtil.isDestroy(getActivity()) || !isAdded())
                    return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!TextUtils.isEmpty(json) && json !=null){
                            Gson gson = new Gson();
                            // The whole response is parsed into JsonAllStite, and code 0 counts as
                            // success.
                            JsonAllStite jsonAllStite = gson.fromJson(json.trim().toString(), new TypeToken<JsonAllStite>() {
                            }.getType());
                            if (jsonAllStite.getCode() == 0) {
                                // An empty page shows tv_prompt. On page 1 it also clears the
                                // list; an empty later page keeps what is already loaded.
                                if (jsonAllStite.getData().getData().size() == 0) {
                                    tv_prompt.setVisibility(View.VISIBLE);
                                    if (index == 1) {
                                        siteList.clear();
                                        siteAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    tv_prompt.setVisibility(View.GONE);
                                    // Example: pages 3 with index 3 turns load-more off, while
                                    // index 2 keeps it on.
                                    if (jsonAllStite.getData().getPages() == index) {
                                        mRefreshLayout.setEnableLoadMore(false);
                                    }else{
                                        mRefreshLayout.setEnableLoadMore(true);
                                    }
                                    if (index == 1) {
                                        siteList.clear();
                                    }
                                    for (JsonAllStite.DataBeanX.DataBean dataBean : jsonAllStite.getData().getData()) {
                                        siteList.add(dataBean);
                                    }
                                    // The refresh goes through handlers, so notifyDataSetChanged
                                    // runs after this runnable returns.
                                    Message message = new Message();
                                    message.what = 1;
                                    handlers.sendMessage(message);
                                }

                            }else{
                                tv_prompt.setVisibility(View.VISIBLE);
                            }
                            // Spinners stop for success and for a non-zero code alike.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }
                        }

                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_sitetwo_list;
    }

    /**
     * First load: picks the endpoint by whether a token exists, uses the current index and fetches
     * the appointment rules alongside.
     */
    @Override
    protected void getNetworkRequest() {
        if (App.getInstance().getToken() == null) {
            getStationListUnlisted(index);
        } else {
            getDataTwo(index);
        }
        ReservationTwo();
    }

    /**
     * Same body fields, pagination and callbacks as getDataTwo, but posted to
     * pageStationWithoutLogin with an empty token header.
     */
    private void getStationListUnlisted(int  current) {
        String path = "http://" +RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port+ RequestURLTwo.API +RequestURLTwo.pageStationWithoutLogin;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current", current);
            jsonObject.put("sellerNo", RequestURLTwo.sellerNo);
            NaviLatLng chargeLocation = App.getInstance().whereLocation;
            if(chargeLocation ==null){
                jsonObject.put("latitude", 23.18139);
                jsonObject.put("longitude", 113.48067);
            }else {
                jsonObject.put("longitude",chargeLocation.getLongitude());
                jsonObject.put("latitude",chargeLocation.getLatitude());
            }
            if(TextUtils.isEmpty(arrivalTime)  &&  TextUtils.isEmpty(distance) &&  !isappointment && !ishavefree && !isparking && !istime ){
                jsonObject.put("sortMode",sortMode);
            }else {
                jsonObject.put("sortMode",2);
            }
            if(isappointment){
                jsonObject.put("appointment",true);
            }else {
                jsonObject.put("appointment","");
            }

            if(ishavefree){
                jsonObject.put("idle",true);
            }else {
                jsonObject.put("idle","");
            }

            if(isparking){
                jsonObject.put("freeParking",true);
            }else {
                jsonObject.put("freeParking","");
            }

            if(istime){
                jsonObject.put("arrivalTime",15);

            }else{
                jsonObject.put("arrivalTime","");
            }

            if(!TextUtils.isEmpty(distance)){
                if(distance.equals("5KM")){
                    jsonObject.put("distance",5);
                }else if(distance.equals("10KM")){
                    jsonObject.put("distance",10);
                }else if(distance.equals("15KM")){
                    jsonObject.put("distance",15);
                }else if(distance.equals("20KM")){
                    jsonObject.put("distance",20);
                }else if(distance.equals("25KM")){
                    jsonObject.put("distance",25);
                }
            }
            if(arrivalTime.equals("不限")){
            }else if(arrivalTime.equals("15分钟")){
                jsonObject.put("arrivalTime",15);
            }else if(arrivalTime.equals("30分钟")){
                jsonObject.put("arrivalTime",30);
            }else if(arrivalTime.equals("45分钟")){
                jsonObject.put("arrivalTime",45);
            }

            if(cityName !=null){
                if(cityName.equals("全国")){
                    jsonObject.put("areaName","中国");
                }else {
                    jsonObject.put("areaName",cityName);
                }
            }
            Utils.out("站点分页提交的数据",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpClientManager.getInstance().PostToJson(path, jsonObject+"", "", new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
                LoadUtils.dissmissWaitProgress();
                if (destroyUtil.isDestroy(getActivity()) || !isAdded())
                    return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                                mRefreshLayout.finishRefresh(false);
                            }
                            showEmpty(siteList);
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(1, 15 * 1000);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(final String json, long response) throws IOException {
                Utils.out("没有登录站点列表分页查询返回的数据", json);
                LogUtils.logjson(json);
                LoadUtils.dissmissWaitProgress();
                if (destroyUtil.isDestroy(getActivity()) || !isAdded())
                    return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!TextUtils.isEmpty(json) && json !=null){
                            Gson gson = new Gson();
                            JsonAllStite jsonAllStite = gson.fromJson(json.trim().toString(), new TypeToken<JsonAllStite>() {
                            }.getType());
                            // Unlike getDataTwo, an empty page with code 0 gets no special case:
                            // tv_prompt is hidden and page 1 just clears the list. A non-zero code
                            // goes through showEmpty, which looks at the current siteList.
                            if (jsonAllStite.getCode() == 0) {
                                tv_prompt.setVisibility(View.GONE);
                                if (jsonAllStite.getData().getPages() == index) {
                                   mRefreshLayout.setEnableLoadMore(false);
                                }else{
                                    mRefreshLayout.setEnableLoadMore(true);
                                }
                                if (index == 1) {
                                    siteList.clear();
                                }
                                for (JsonAllStite.DataBeanX.DataBean dataBean : jsonAllStite.getData().getData()) {
                                    siteList.add(dataBean);
                                }
                                Message message = new Message();
                                message.what = 1;
                                handlers.sendMessage(message);
                            } else{
                                showEmpty(siteList);
                            }
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Refreshes siteAdapter on message 1, which each successful page posts after appending to
     * siteList.
     */
    private Handler handlers = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                siteAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Set true whenever a new query starts, and set false on pause or when the fragment is hidden.
     */
    private boolean isAdapter = true;

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
    }

    /**
     * Receives row button taps from siteAdapter, with the row position and the list the adapter
     * holds.
     */
    SiteAdapter.OnItemListener onItemListener = new SiteAdapter.OnItemListener() {

        @Override
        public void onNavigationListener(final int position, final List<JsonAllStite.DataBeanX.DataBean> data) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A distance of 0 is handled as location being unavailable, so the app's
                    // settings page opens instead of navigation.
                    if (data.get(position).getDistance() ==0) {
                        showLongToast("请允许获取地理信息,相机等相关权限!");
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        getActivity().startActivity(intent);
                    } else {
                        // Passes the station's latitude and then its longitude as text;
                        // judgeCautions parses them with Double.valueOf.
                        judgeCautions("", data.get(position).getLatitude(),data.get(position).getLongitude());
                    }
                }
            });
        }

        @Override
        public void onReservationLisener(final int position, final List<JsonAllStite.DataBeanX.DataBean> data) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens the booking dialog for this station, passing its id as text.
                    getReservation(data.get(position).getId()+"");
                }
            });

        }
    };

    /**
     * Builds a full-screen region popup below tv_xian listing the distance rows. A row tap commits
     * at once; confirm reloads with the row last committed; dismissing resets the marks to
     * distanceInfo.
     */
    private void showRegionPopup() {
        View commentPopupView = View.inflate(getActivity(), R.layout.view_list_region, null);
        tv_distance = commentPopupView.findViewById(R.id.tv_distance);
        ListView regionGridView = region_listView = (ListView) commentPopupView.findViewById(R.id.region_listView);
        RelativeLayout rl_main = (RelativeLayout) commentPopupView.findViewById(R.id.rl_main);
        TextView cancle = (TextView) commentPopupView.findViewById(R.id.cancel);
        // cancel and tv_distance are handled by the matching cases of onClick(View).
        cancle.setOnClickListener(this);
        TextView confirm = (TextView) commentPopupView.findViewById(R.id.confirm);

        tv_distance.setOnClickListener(this);
        distanceAdpter = new DistanceAdpter(App.getInstance(), R.layout.item_distancetwo);
        administrationAdpter = new AdministrationAdpter(App.getInstance(), R.layout.item_distance);
        regionGridView.setAdapter(distanceAdpter);
        distanceAdpter.setData(distanceInfoList);
        // -1 for width and height is MATCH_PARENT; the empty background together with
        // outside-touchable lets taps outside the content close it.
        popupWindow = new PopupWindow(commentPopupView, -1, -1, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // rl_main is the popup's root, so a tap on it closes the popup.
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not change distance; it reloads page 1 with the distance set by the
                // last row tap.
                for (DistanceInfo info : distanceInfoList) {
                    if (info.isSelect) {
                        distanceInfo = info;
                    }
                }
                isAdapter = true;
                handler.removeCallbacksAndMessages(null);
                LoadUtils.showWaitProgress(getContext(), "");
                index = 1;
                if (App.getInstance().getToken() == null) {
                    getStationListUnlisted(index);
                } else {
                    getDataTwo(index);
                }

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        distanceAdpter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Marks only rows whose name equals the tapped one, then stores that name in
                // distance for the request builders.
                DistanceInfo info1 = distanceInfoList.get(position);
                for (DistanceInfo info : distanceInfoList) {
                    info.isSelect = info1.name.equals(info.name);
                }
                distanceAdpter.setData(distanceInfoList);
                for (DistanceInfo info : distanceInfoList) {
                    if (info.isSelect) {
                        distanceInfo = info;
                    }
                }
                distance = info1.name;
                isAdapter = true;
                handler.removeCallbacksAndMessages(null);
                LoadUtils.showWaitProgress(getContext(), "");
                index = 1;
                if (App.getInstance().getToken() == null) {
                    getStationListUnlisted(index);
                } else {
                    getDataTwo(index);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // Keeps the marks in step with the last committed row, or with "全市" before any commit.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                for (DistanceInfo info : distanceInfoList) {
                    if (distanceInfo == null) {
                        info.isSelect = info.name.equals("全市");
                    } else {
                        info.isSelect = info.name.equals(distanceInfo.name);
                    }
                }
            }
        });
        // On Android N and later the height is set to the space below tv_xian; for example a
        // 1920-pixel-high screen with tv_xian ending at 400 gives 1520. Older versions keep the
        // MATCH_PARENT height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleBounds = new Rect();
            tv_xian.getGlobalVisibleRect(visibleBounds);
            int height = tv_xian.getResources().getDisplayMetrics().heightPixels - visibleBounds.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        } else {
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        }
    }

    /**
     * Filter popup. Its checkboxes edit ishavefree, isappointment and isparking as they change,
     * the arrival-time grid edits arrivalTime and showAppointmenttime through onItemChildClick,
     * and confirm copies the flags onto the toolbar checkboxes.
     */
    private void showCommentPopup() {
        View commentPopupView = View.inflate(getActivity(), R.layout.view_list_screentwo, null);
        popupWindow = new PopupWindow(commentPopupView, -1, -1, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        LinearLayout llMain = (LinearLayout) commentPopupView.findViewById(R.id.ll_main);
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tv_all = (TextView) commentPopupView.findViewById(R.id.tv_all);
        rl_parking = (RelativeLayout) commentPopupView.findViewById(R.id.rl_parking);
        cb_parking = (CheckBox) commentPopupView.findViewById(R.id.cb_parking);
        rl_free = (RelativeLayout) commentPopupView.findViewById(R.id.rl_free);
        cb_free = (CheckBox) commentPopupView.findViewById(R.id.cb_free);
        rl_time = (RelativeLayout) commentPopupView.findViewById(R.id.rl_time);
        cb_time = (CheckBox) commentPopupView.findViewById(R.id.cb_time);
        cb_preference = (CheckBox) commentPopupView.findViewById(R.id.cb_preference);
        state_all = (TextView) commentPopupView.findViewById(R.id.state_all);
        state_filling = (TextView) commentPopupView.findViewById(R.id.state_filling);
        state_complete = (TextView) commentPopupView.findViewById(R.id.state_complete);
        state_reservation = (TextView) commentPopupView.findViewById(R.id.state_reservation);

        tv_reservation_all = (TextView) commentPopupView.findViewById(R.id.tv_reservation_all);
        tv_reservation_one = (TextView) commentPopupView.findViewById(R.id.tv_reservation_one);
        tv_reservation_two = (TextView) commentPopupView.findViewById(R.id.tv_reservation_two);
        tv_reservation_three = (TextView) commentPopupView.findViewById(R.id.tv_reservation_three);

        tv_operate_all = (TextView) commentPopupView.findViewById(R.id.tv_operate_all);
        tv_operate_cdw = (TextView) commentPopupView.findViewById(R.id.tv_operate_cdw);
        tv_operate_other = (TextView) commentPopupView.findViewById(R.id.tv_operate_other);

        cb_show_havefree = (CheckBox) commentPopupView.findViewById(R.id.cb_show_havefree);
        cb_show_appointment = (CheckBox) commentPopupView.findViewById(R.id.cb_appointment);
        cb_xsmftc = (CheckBox) commentPopupView.findViewById(R.id.cb_xsmftc);
        // The box is checked from the current flag before the listener is attached, so opening the
        // popup does not fire it.
        if (ishavefree) {
            cb_show_havefree.setChecked(true);
        }
        // The flag changes take effect at once, even if the popup is cancelled afterwards; they
        // reach the toolbar checkboxes only on confirm.
        cb_show_havefree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    ishavefree = true;
                    cb_show_havefree.setChecked(true);
                }else {
                    ishavefree = false;
                    cb_show_havefree.setChecked(false);
                }
            }
        });
        if (isappointment) {
            cb_show_appointment.setChecked(true);
        }
        cb_show_appointment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isappointment = true;
                    cb_show_appointment.setChecked(true);
                }else{
                    isappointment = false;
                    cb_show_appointment.setChecked(false);
                }
            }
        });
        if (isparking) {
            cb_xsmftc.setChecked(true);
        }
        cb_xsmftc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isparking = true;
                    cb_xsmftc.setChecked(true);
                }else {
                    isparking = false;
                    cb_xsmftc.setChecked(false);
                }
            }
        });
        // With istime set, only the 15-minute option (index 1) is shown checked; otherwise the
        // existing marks stay as they are.
        if(istime){
            for (AmountMoneyInfo infos : ParkinglockList) {
                infos.isChecked = false;
            }
            ParkinglockList.get(1).isChecked = true;
        }else{
            for (AmountMoneyInfo info1 : ParkinglockList) {
                if (info1.isChecked) {
                    info1.isChecked = true;
                } else {
                    info1.isChecked = false;
                }
            }
        }
        // These views are sent to onClick(View); ids without a case there do nothing.
        state_all.setOnClickListener(this);
        state_filling.setOnClickListener(this);
        state_complete.setOnClickListener(this);
        state_reservation.setOnClickListener(this);

        tv_reservation_all.setOnClickListener(this);
        tv_reservation_one.setOnClickListener(this);
        tv_reservation_two.setOnClickListener(this);
        tv_reservation_three.setOnClickListener(this);

        tv_operate_all.setOnClickListener(this);
        tv_operate_cdw.setOnClickListener(this);
        tv_operate_other.setOnClickListener(this);
        // cancel and confirm are first routed to onClick, then replaced by the listeners set after
        // the popup is shown, since a view keeps only its last click listener.
        TextView textViewCancle = (TextView) commentPopupView.findViewById(R.id.cancel);
        textViewCancle.setOnClickListener(this);
        TextView textViewConfirm = (TextView) commentPopupView.findViewById(R.id.confirm);
        textViewConfirm.setOnClickListener(this);
        TextView                       textViewReset   = (TextView) commentPopupView.findViewById(R.id.tv_reset);
        textViewReset.setOnClickListener(this);
        gv_yysc =(GridView) commentPopupView.findViewById(R.id.gv_yysc);
        parkinglockListAdapter = new ParkinglockListAdapter(getContext(), R.layout.item_parkinglock);
        gv_yysc.setAdapter(parkinglockListAdapter);
        parkinglockListAdapter.setData(ParkinglockList);
        // Grid taps reach onItemChildClick through its ll_item_time case.
        parkinglockListAdapter.setOnItemChildClickListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleBounds = new Rect();
            tv_xian.getGlobalVisibleRect(visibleBounds);
            int height = tv_xian.getResources().getDisplayMetrics().heightPixels - visibleBounds.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        } else {
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        }

        // Reloads only while an arrival time is selected, then syncs the toolbar checkboxes.
        // setChecked fires their listeners only when the state changes, and each of those reloads
        // page 1 too, so one confirm can start several requests.
        textViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if(showAppointmenttime !=200){
                    LoadUtils.showWaitProgress(getContext(), "");
                    index = 1;
                    if (App.getInstance().getToken() == null) {
                        getStationListUnlisted(index);
                    } else {
                        getDataTwo(index);
                    }
                }
                if(isappointment){
                    cb_appointment.setChecked(true);
                }else {
                    cb_appointment.setChecked(false);
                }
                if(ishavefree){
                    cb_havefree.setChecked(true);
                }else {
                    cb_havefree.setChecked(false);
                }
                if(isparking){
                    cb_parkings.setChecked(true);
                }else {
                    cb_parkings.setChecked(false);
                }
                if(isopen){
                    cb_open_all_day.setChecked(true);
                }else {
                    cb_open_all_day.setChecked(false);
                }
                // Only grid position 1 counts as the time filter. Example: choose "30分钟" (position
                // 2); the reload sends arrivalTime 30, then cb_times is unchecked, and if it was
                // checked its listener clears arrivalTime, sets showAppointmenttime to 200 and
                // reloads again.
                if(showAppointmenttime ==1){
                    cb_times.setChecked(true);
                    istime=true;
                }else {
                    cb_times.setChecked(false);
                    istime=false;
                }

            }
        });

        textViewCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Sort popup over sortList: a tap marks the entry, shows its name on rb_sort, maps it to
     * sortMode and reloads page 1.
     */
    private void showSortPopup() {
        View sortPopupView = View.inflate(getActivity(), R.layout.view_list_sort, null);
        popupWindow = new PopupWindow(sortPopupView, -1, -1, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ListView listView = (ListView) sortPopupView.findViewById(R.id.listView);
        LinearLayout llMain = (LinearLayout) sortPopupView.findViewById(R.id.ll_main);

        ListSortAdapter adapter = new ListSortAdapter(getActivity(), sortList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListSortInfo info1 = sortList.get(position);
                for (ListSortInfo info : sortList) {
                    if (info.equals(info1)) {
                        rb_sort.setText(info.name);
                        info.isChecked = true;
                    } else {
                        info.isChecked = false;
                    }
                }
                popupWindow.dismiss();
                sortInt = position;
                isAdapter = true;
                // A queued retry for the old sort order is dropped before the new request.
                handler.removeCallbacksAndMessages(null);
                LoadUtils.showWaitProgress(getContext(), "");
                // Names map to codes: "智能排序" 3, "离我最近" 0, "价格最低" 1; a name not listed keeps the
                // previous sortMode.
                if (sortList.get(position).name.equals("智能排序")) {
                    sortMode = 3;
                }else if (sortList.get(position).name.equals("离我最近")) {
                    sortMode = 0;
                }else if (sortList.get(position).name.equals("价格最低")) {
                    sortMode = 1;
                }
                index = 1;
                if (App.getInstance().getToken() == null) {
                    getStationListUnlisted(index);
                } else {
                    getDataTwo(index);
                }
            }
        });
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleBounds = new Rect();
            tv_xian.getGlobalVisibleRect(visibleBounds);
            int height = tv_xian.getResources().getDisplayMetrics().heightPixels - visibleBounds.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        } else {
            popupWindow.showAsDropDown(tv_xian, 0, 0);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.rb_home,
            R.id.rb_region,
            R.id.bt_city,
            R.id.rb_sort,
            R.id.tv_list_key,
            R.id.rb_screen,
            R.id.tv_distance,
            R.id.cancel,
            R.id.confirm
    })
    public void onClick(View v) {
        // Handles both the ButterKnife-bound views and popup views that registered this fragment
        // as their click listener.
        switch (v.getId()) {
            // Toggles between the map (ll_fragment) and the list (ll_list, ll_site_stake, the
            // radio group and the filter row); isListView tracks which one is shown.
            case R.id.rb_home:
                if (isListView) {
                    isListView = false;
                    ll_list.setVisibility(View.GONE);
                    ll_site_stake.setVisibility(View.GONE);
                    ll_fragment.setVisibility(View.VISIBLE);
                    rb_home.setChecked(false);
                    mRgComment.setVisibility(View.GONE);
                    ll_cb.setVisibility(View.GONE);
                } else {
                    isListView = true;
                    ll_site_stake.setVisibility(View.VISIBLE);
                    ll_list.setVisibility(View.VISIBLE);
                    ll_fragment.setVisibility(View.GONE);
                    rb_home.setChecked(true);
                    mRgComment.setVisibility(View.VISIBLE);
                    ll_cb.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_region:
            case R.id.ll_site_region:
                showRegionPopup();
                break;

            case R.id.rb_sort:
            case R.id.ll_site_stake:
                showSortPopup();
                break;

            case R.id.tv_list_key:
                try {
                    Intent intent = new Intent(App.getInstance(), SearchActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rb_screen:
            case R.id.ll_site_comment:
                showCommentPopup();
                break;
            // Closes the most recently opened popup, if any.
            case R.id.cancel:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            // Copies the chosen first-list rule position, drops any queued retry and reloads page
            // 1.
            case R.id.confirm:
                reservationindexTwo = reservationIndex;
                isAdapter = true;
                handler.removeCallbacksAndMessages(null);
                LoadUtils.showWaitProgress(getContext(), "");
                index = 1;
                if (App.getInstance().getToken() == null) {
                    getStationListUnlisted(index);
                } else {
                    getDataTwo(index);
                }

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            // Switches the region list back to the distance rows and lights the tab white.
            case R.id.tv_distance:
                tv_distance.setBackgroundColor(Color.parseColor("#FFFFFF"));
                region_listView.setAdapter(distanceAdpter);
                distanceAdpter.setData(distanceInfoList);
                break;
            // Shows the single "全部" row and greys the distance tab.
            case R.id.tv_administration:
                region_listView.setAdapter(administrationAdpter);
                administrationAdpter.setData(administrationList);
                tv_distance.setBackgroundColor(Color.parseColor("#F1F4F8"));
                break;

            // isHome false here matches the only kind of CityEvent that onCityEvent accepts.
            case R.id.bt_city:
                Intent intent1 = new Intent(App.getInstance(), CityPickerActivity.class);
                intent1.putExtra("isHome", false);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Handles taps from the arrival-time grid and from both appointment-rule grids, keeping at
     * most one checked entry per list.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.ll_item_time:
                // Tapping the checked option unchecks it and sets showAppointmenttime to 200;
                // tapping another checks it and stores its position. arrivalTime takes the tapped
                // label in both branches.
                AmountMoneyInfo info1 = ParkinglockList.get(position);
                for (AmountMoneyInfo info : ParkinglockList) {
                    if (info == info1) {
                        if (info.isChecked) {
                            info.isChecked = false;
                            showAppointmenttime =200;
                        } else {
                            info.isChecked = true;
                            showAppointmenttime =position;
                        }
                    } else {
                        info.isChecked = false;
                    }
                }
                arrivalTime =info1.money;
                parkinglockListAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_reservation:
                // Marks the tapped first-list rule and records its time and position; errors such
                // as a position outside the list are logged and ignored.
                if (jsonReservationList != null) {
                    try {
                        JsonReservation.DataBean.RulesBean rulesBeanChecked = jsonReservationList.get(position);
                        for (JsonReservation.DataBean.RulesBean rulesBean : jsonReservationList) {
                            if (rulesBean == rulesBeanChecked) {
                                rulesBean.isChecked = true;
                            } else {
                                rulesBean.isChecked = false;
                            }
                            reservationAdapter.notifyDataSetChanged();
                        }
                        reservationTime =rulesBeanChecked.getTime()+"";
                        reservationIndex=position;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.ll_reservationtwo:
                // Marks the tapped slot in the booking dialog and stores its time and cost for
                // SubmitAppointmentTwo.
                if (jsonReservationListtwo != null) {
                    try {
                        JsonReservation.DataBean.RuleTwoBean ruleTwoBeanChecked = jsonReservationListtwo.get(position);
                        for (JsonReservation.DataBean.RuleTwoBean rulesBean : jsonReservationListtwo) {
                            if (rulesBean == ruleTwoBeanChecked) {
                                rulesBean.isChecked = true;
                            } else {
                                rulesBean.isChecked = false;
                            }
                        }
                        reservationAdapterTwop.notifyDataSetChanged();
                         reservationTimetwo =ruleTwoBeanChecked.getTime()+"";
                        reservationCost =ruleTwoBeanChecked.getCost()+"";
                        // Always true at this point, because the tapped slot was just marked
                        // checked.
                        Ischecked=jsonReservationListtwo.get(position).isChecked;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.out("onPause", "");
        if (isAdapter) {
            isAdapter = false;
        }
        // The booking dialog is closed unless the activity is already finishing.
        if (dialog != null && !getActivity().isFinishing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.out("onResume", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Cancels queued retries and stops EventBus delivery before the views go away, so neither a
     * retry nor an event reaches views that are being released.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Applies a non-home city choice: updates the label, city name and location, reloads page 1,
     * and replaces the stored non-home city so initData restores it next time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(CityEvent event) {
        Areas info = event.getInfo();
        if (info.isHome) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        cityName = info.name;
        App.getInstance().cityName = cityName;
        bt_city.setText(cityName);
        App.getInstance().isFirstLoc = true;
        isAdapter = true;
        // Example: info.y 23.1 and info.x 113.4 give NaviLatLng(23.1, 113.4); they are saved as X
        // 23.1 and Y 113.4, which initData reads back in the same order.
        NaviLatLng userLocation = new NaviLatLng(Double.parseDouble(info.y), Double.parseDouble(info.x));
        App.getInstance().userLocation = userLocation;
        index = 1;
        if (App.getInstance().getToken() == null) {
            getStationListUnlisted(index);
        } else {
            getDataTwo(index);
        }
        // Deleting every stored non-home row before inserting leaves exactly one after this call.
        DaoSession daoSession = App.getInstance().daoSession;
        List<SelectedCityInfo> selectedCityInfos = daoSession.getSelectedCityInfoDao().loadAll();
        if (selectedCityInfos.size() > 0) {
            for (SelectedCityInfo info1 : selectedCityInfos) {
                if (!info1.getIsHome()) {
                    daoSession.delete(info1);
                }
            }
        }
        SelectedCityInfo cityInfo = new SelectedCityInfo();
        cityInfo.setX(info.y);
        cityInfo.setY(info.x);
        cityInfo.setIsHome(false);
        cityInfo.setName(info.name);
        daoSession.insert(cityInfo);
    }

    /**
     * Copies the preference values into the capitalized flags and selection fields, then reloads
     * page 1; isparking, ishavefree and istime, which the requests use, are left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreferenceEvent(PreferenceEvent event) {
        handler.removeCallbacksAndMessages(null);
        isParking = event.isParking();
        isFree = event.isFree();
        isTime = event.isTime();
        operateSelected = event.getOperate();
        operateSelection = event.getOperate();
        typeSelected = event.getStateType();
        typeSelection = event.getStateType();
        isAdapter = true;
        index = 1;
        if (App.getInstance().getToken() == null) {
            getStationListUnlisted(index);
        } else {
            getDataTwo(index);
        }
    }

    /**
     * Clears isAdapter when the fragment stops being visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (isAdapter) {
                isAdapter = false;
            }
        }
    }


    /**
     * Shows a full-width dialog at the bottom for booking station id. It holds the rules text, a
     * link to the rules page (or to login without a token), and a grid of slots from
     * jsonReservationListtwo. With no slots it shows the last message, and a tap reloads the
     * rules, which fill the grid only when the dialog opens again.
     */
    private void getReservation(final String id) {
        // Each call creates a new Dialog and overwrites the field, so onPause and onDestroy
        // dismiss only the latest one.
        dialog = new Dialog(getContext(), R.style.DialogTheme);
        View view = View.inflate(getContext(), R.layout.dialog_reservation_msg, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popDownToTop);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView tv_Reservationrule = view.findViewById(R.id.tv_Reservationrule);
        TextView tv_show               = view.findViewById(R.id.tv_show);

        tv_Reservationrule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.getInstance().getToken() != null) {
                    Intent intent_twos = new Intent(App.getInstance(), ReservationRuleActivity.class);
                    startActivity(intent_twos);
                }else {
                    startActivity(new Intent(App.getInstance(), LoginActivity.class));
                }

            }
        });
        TextView tv_Rules = view.findViewById(R.id.tv_Rules);
        if (desc !=null) {
            tv_Rules.setText(desc + "");
        }
        Button                           button    = view.findViewById(R.id.bt_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SubmitAppointmentTwo shows a toast instead of posting while no slot has been
                // chosen.
                SubmitAppointmentTwo(id);
            }
        });
        Button                                      button2   = view.findViewById(R.id.bt_cancel);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        GridView                                     gridview = view.findViewById(R.id.gv_re);

        // jsonReservation may still be null if the rules request has not answered, so an empty
        // prefix is used in that case.
        if(jsonReservationListtwo.size() ==0){
            tv_show.setVisibility(View.VISIBLE);
            tv_show.setText((jsonReservation != null ? jsonReservation.getMsg() : "")+",请刷新站点列表!");
        }else {
            tv_show.setVisibility(View.GONE);
            reservationAdapterTwop = new ReservationAdapterTwo(this.getContext());
            reservationAdapterTwop.setData(jsonReservationListtwo);
            gridview.setAdapter(reservationAdapterTwop);
            reservationAdapterTwop.setOnItemChildClickListener(this);
        }
        tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReservationTwo();
            }
        });

    }

    /**
     * Closes a DialogUtils wrapper when one is passed.
     */
    private void closedialog(DialogUtils dialog1) {
        if (dialog1 != null) {
            dialog1.dialogdismiss();
        }
    }

    /**
     * Shows the empty layout and prompt for an empty list and hides both otherwise; any exception
     * while doing so is logged.
     */
    private void showEmpty(List<JsonAllStite.DataBeanX.DataBean> infoList) {
        try {
            if (infoList.size() == 0) {
                mViewEmpty.setVisibility(View.VISIBLE);
                tv_prompt.setVisibility(View.VISIBLE);
            } else {
                mViewEmpty.setVisibility(View.GONE);
                tv_prompt.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utils.out("出错了", "");
            e.printStackTrace();
        }

    }

    /**
     * Starts GPSNaviActivity from whereLocation to the given station coordinates. A null
     * whereLocation or a coordinate that cannot be parsed throws inside the try, and a toast is
     * shown instead.
     */
    private void judgeCautions(String start, String y, String x) {
            NaviLatLng userLocation = App.getInstance().whereLocation;
            try {
                Intent intent = new Intent(App.getInstance(), GPSNaviActivity.class);
                intent.putExtra("startLa", userLocation.getLatitude());
                intent.putExtra("startLo", userLocation.getLongitude());
                intent.putExtra("endLa", Double.valueOf(y));
                intent.putExtra("endLo", Double.valueOf(x));
                startActivity(intent);
                String coordinate = "经纬度" + ", " + " 我的实时 "
                        + App.getInstance().whereLocation + "   "
                        + " 科汇金谷：     " + userLocation
                        + "  y:" + Double.valueOf(x) + "  x:" + Double.valueOf(y);
                LogUtils.loge(coordinate);
            } catch (Exception e) {
                showToast("当前位置的数据为空，请稍后再试...");
                e.printStackTrace();
            }
    }

    /**
     * Reacts to IsCharing messages by code; with no threadMode given, EventBus delivers it on the
     * thread that posted the event.
     */
    @Subscribe
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onEventMainThread(IsCharing event) {
        if (event.getMsg().equals("107")) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else if (event.getMsg().equals("108")) {
            // "108" is ignored here
        } else if (event.getMsg().equals("110")) {
            // "110" shows a guide that highlights rb_home with R.layout.map below it; alwaysShow
            // makes it appear every time.
            NewbieGuide.with(getActivity())
                    .setLabel("map")
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance().addHighLight(rb_home, new RelativeGuide(R.layout.map, Gravity.BOTTOM, 0)))
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {

                        }

                        @Override
                        public void onRemoved(Controller controller) {

                        }
                    })
                    .show();
        } else if (event.getMsg().equals("200")) {
            // "200" reloads page 1 from the token endpoint along with the rules; "404" reloads
            // page 1 from the anonymous endpoint.
            getDataTwo(1);
            ReservationTwo();
        } else if (event.getMsg().equals("404")) {
            getStationListUnlisted(1);
        }
    }


    /**
     * Presenter callback, run on the main thread. Type 1 refills both rule lists and desc from
     * JsonReservation; type 2 handles the booking result.
     */
    @Override
    public void resultSucess(final int type, final String json) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(type==1){
                    if(json !=null){
                        Gson gson = new Gson();
                        jsonReservation = gson.fromJson(json.trim().toString(), new TypeToken<JsonReservation>(){}.getType());
                        // Both lists are cleared before the code check, so a non-zero code leaves
                        // them empty.
                        jsonReservationList.clear();
                        jsonReservationListtwo.clear();
                        if(jsonReservation.getCode() ==0){
                            for(JsonReservation.DataBean.RulesBean rulesBean : jsonReservation.getData().getRules()){
                                jsonReservationList.add(rulesBean);
                            }
                            for(JsonReservation.DataBean.RuleTwoBean ruleTwoBean : jsonReservation.getData().getRuleTwo()){
                                jsonReservationListtwo.add(ruleTwoBean);
                            }
                            desc =jsonReservation.getData().getDesc();
                        }
                    }
                }else if(type==2){
                    if(json !=null) {
                        JsonSubmitAppointment jsonSubmitAppointment = null;
                        Gson gson = new Gson();
                        jsonSubmitAppointment = gson.fromJson(json.trim().toString(), new TypeToken<JsonSubmitAppointment>() {
                        }.getType());
                        // Code 0 posts IsCharing("2"), closes the dialog and opens
                        // BespeakDetailsActivity with the bill status and id. Code 99999 clears
                        // the login state and shows a notice dialog. Any other code shows the
                        // message as a toast.
                        if (jsonSubmitAppointment.getCode() == 0) {
                            EventBus.getDefault().post(new IsCharing("2"));
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(dialog !=null) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            Intent intent = new Intent(getActivity(), BespeakDetailsActivity.class);
                            intent.putExtra("AppointStatusEnum", jsonSubmitAppointment.getData().getAppointStatus());
                            intent.putExtra("appointBillId", jsonSubmitAppointment.getData().getId()+"");
                            startActivity(intent);

                        }else if(jsonSubmitAppointment.getCode() == 99999){
                            LoadUtils.dissmissWaitProgress();
                            UserUtils.clearUserStatus();
                            DialogUtils.showDialog(getContext(), "下线通知", jsonSubmitAppointment.getMsg()+"");
                        }else{
                            LoadUtils.dissmissWaitProgress();
                            showToast(jsonSubmitAppointment.getMsg()+"");
                        }
                    }
                }
            }
        });
    }

    /**
     * Only booking failures (type 2) are shown; a failed rules request leaves the lists as they
     * were.
     */
    @Override
    public void resultFailure(final int type, final String Msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(type ==2){
                    showToast(Msg + "");
                }
            }
        });
    }
}
