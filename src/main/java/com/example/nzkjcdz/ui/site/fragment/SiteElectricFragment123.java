/*
 * Shows the charging piles of one station in a pull-to-refresh list, opens a pile's terminal
 * details on tap, and starts a reservation for a gun using the stored station detail. Every
 * request goes through basePresenter with a type code: 1 for reservation durations, 2 for the pile
 * list and 3 for station detail. Each reply comes back to resultSucess, which branches on that
 * code on the UI thread. After each pile list reply, handler queues another pile request, so the
 * list is polled every 20 seconds, or 10 after a failure, until onDestroyView clears the handler.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.amap.api.maps.model.LatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.bespeak.interfaces.OnBespeak;
import com.example.nzkjcdz.ui.bespeakmvp.BaseMvpFragment;
import com.example.nzkjcdz.ui.bespeakmvp.SingleInterfaceContract;
import com.example.nzkjcdz.ui.bespeakmvp.bean.BespeakQueryInfo;
import com.example.nzkjcdz.ui.bespeakmvp.presenter.SingleInterfacePresenter;
import com.example.nzkjcdz.ui.reservation.activity.ReservationActivity;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;
import com.example.nzkjcdz.ui.site.adapter.ReservationAdapterTwo;
import com.example.nzkjcdz.ui.site.adapter.SiteElectricAdapter;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;
import com.example.nzkjcdz.ui.site.bean.JsonReservation;
import com.example.nzkjcdz.ui.site.bean.SiteDetailInfo;
import com.example.nzkjcdz.ui.site.bean.SiteElectricInfo;
import com.example.nzkjcdz.ui.site.event.StakeEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for both the MVP contract and BaseView; the presenter from createPresenter is a
 * separate object from basePresenter, which sends all the requests shown here.
 */
public class SiteElectricFragment123 extends BaseMvpFragment<SingleInterfacePresenter> implements BGAOnRVItemClickListener, BGAOnItemChildClickListener, SingleInterfaceContract.View, BaseView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    private boolean stopHandler = false;
    private String siteId;
    private SiteElectricAdapter adapter;
    /**
     * Rows handed to the adapter; onRVItemClick indexes this list by the tapped position, so it
     * must hold the same rows in the same order the adapter shows.
     */
    private List<SiteElectricInfo.Spilelist> mList = new ArrayList<>();
    private String gunid;//所选预约的枪号
    private String pileid;//所选预约的桩号
    private String distance;
    private SiteDetailInfo mSiteDetailInfo;
    /**
     * Duration options from the type 1 reply; onItemChildClick picks one by position and marks it
     * as the only checked entry.
     */
    private List<JsonReservation.DataBean.RuleTwoBean> jsonReservationListtwo = new ArrayList<>();
    private JsonReservation jsonReservation;
    private ReservationAdapterTwo reservationAdapterTwo;
    private String reservationTimetwo;
    private String desc;
    /**
     * Cost text of the chosen duration; it keeps this initial text until an option is tapped.
     */
    private String reservationCost = "未选择";
    /**
     * Sends every request in this fragment; the type code passed with each call selects the
     * matching branch in resultSucess.
     */
    private BasePresenter basePresenter=new BasePresenter(getActivity(),this);

    @Override
    protected void initView(Bundle inState) {
        super.initView(inState);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        // The station id comes from the hosting activity's intent and is later sent as stationId
        // in both the pile and station detail requests.
        siteId = getActivity().getIntent().getStringExtra("siteId");

        adapter = new SiteElectricAdapter(recyclerView, R.layout.item_site_electric);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(adapter);

        mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        // A pull refresh reloads the piles and the reservation durations but not the station
        // detail.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getDatasTwo();  //刷新桩信息
                ReservationTwo();         //刷新预约
            }

        });
        adapter.setOnRVItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        // Reservation callback from a row: it records the gun and pile first, then does nothing
        // more while the station detail has not arrived.
        adapter.OnBespeak(new OnBespeak() {
            @Override
            public void OnbespeakListener(final SiteElectricInfo.Spilelist spilelist) {
                gunid = spilelist.gunno;
                pileid = spilelist.pileid;
                if (mSiteDetailInfo == null) {
                    return;
                }
                //利用经纬度计算出距离
                LatLng sourceLatLng;
                // x is passed as the LatLng latitude and y as the longitude; if either is empty
                // the distance is sent as "0".
                if (!TextUtils.isEmpty(mSiteDetailInfo.data.x) && !TextUtils.isEmpty(mSiteDetailInfo.data.y)) {
                    sourceLatLng = new LatLng(Double.valueOf(mSiteDetailInfo.data.x), Double.valueOf(mSiteDetailInfo.data.y));
                    distance = Utils.getDistance(sourceLatLng);
                } else {
                    distance = "0";
                }
                // Every extra is a string; the "" prefix turns a null field into the text "null"
                // instead of a null extra.
                Intent intent = new Intent(App.getInstance(), ReservationActivity.class);
                intent.putExtra("stationname", "" + mSiteDetailInfo.data.name);
                intent.putExtra("distance", distance);
                intent.putExtra("time", "" + 0);
                intent.putExtra("address", "" + mSiteDetailInfo.data.stationAddress);
                intent.putExtra("x", "" + mSiteDetailInfo.data.x);
                intent.putExtra("y", "" + mSiteDetailInfo.data.y);
                intent.putExtra("id", "" + mSiteDetailInfo.data.id);
                intent.putExtra("type", "0");
                intent.putExtra("gunno", "" + gunid);
                intent.putExtra("pileid", "" + pileid);
                startActivity(intent);
            }
        });

    }

    /**
     * Shared by getStationDetail, which overwrites both on every call.
     */
    private String Token, Url;

    /**
     * Initial load fetches the pile list and the station detail; reservation durations are fetched
     * only on pull refresh.
     */
    @Override
    protected void getNetworkRequest() {
        getDatasTwo();  //查桩
        getStationDetail();//获取站点信息
    }

    /**
     * 获取站点详情
     */
    private void getStationDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("stationId", siteId);
        // Without a token, the unlisted-detail endpoint is called with an empty token; with one,
        // the regular endpoint is called with that token.
        if (App.getInstance().getToken() == null) {
            Token = "";
            Url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.getStationDetailUnlisted;
        } else {
            Token = App.getInstance().getToken();
            Url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.getStationDetail;
        }
        // Type 3 routes the reply to the station detail branch of resultSucess.
        basePresenter.postRequesttoHead(getActivity(),Url,false,map,Token,3);
    }

    /**
     * 获取预约时长
     */
    private void ReservationTwo() {
        String Url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.appointTime;
        HashMap<String, String> maps = new HashMap<>();
        // Type 1 with an empty body; the reply fills the duration options.
        basePresenter.postRequesttoHead(getActivity(),Url,false,maps,""+App.getInstance().getToken(),1);
    }

    /**
     * 获取电桩信息
     */

    private void getDatasTwo() {
        String Url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryStationPileDatil;
        Map<String, String> map = new HashMap<>();
        map.put("stationId", siteId);

        // Type 2; the reply replaces the pile rows and schedules the next poll.
        basePresenter.postRequesttoHead(getActivity(),Url,false,map,""+App.getInstance().getToken(),2);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_site_electric;
    }

    @Override
    protected SingleInterfacePresenter createPresenter() {
        return new SingleInterfacePresenter();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The tapped row's pile and gun are passed to TerminalDetailsActivity.
        SiteElectricInfo.Spilelist spilelist = mList.get(position);
        Intent intent = new Intent(App.getInstance(), TerminalDetailsActivity.class);
        intent.putExtra("pileid", spilelist.pileid);
        intent.putExtra("gunno", spilelist.gunno);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing every pending message ends the polling loop; without it, a queued message would
        // keep requesting piles after the view is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void resultSucess(final int type, final String json) {
        // A reply can arrive after the fragment is detached, when getActivity is null; it is then
        // dropped, and otherwise all parsing and view updates run on the UI thread.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //解析预约时间
                if (type == 1) {
                    if (json != null) {
                        Gson gson = new Gson();
                        jsonReservation = gson.fromJson(json.trim().toString(), new TypeToken<JsonReservation>() {
                        }.getType());
                        // The list is cleared before the code check, so a non-zero code leaves no
                        // options; with code 0 it is refilled from ruleTwo and desc is stored.
                        jsonReservationListtwo.clear();
                        if (jsonReservation.getCode() == 0) {
                            for (JsonReservation.DataBean.RuleTwoBean ruleTwoBean : jsonReservation.getData().getRuleTwo()) {
                                jsonReservationListtwo.add(ruleTwoBean);
                            }
                            desc = jsonReservation.getData().getDesc();
                        }
                    }
                } else if(type==2){
                    if (!TextUtils.isEmpty(json)) {
                        SiteElectricInfo info = new Gson().fromJson(json, SiteElectricInfo.class);
                        if (info.code == 0) {
                            if (info.data != null) {
                                // With code 0 and non-null data the old rows are replaced; if data
                                // is null the previous rows stay and are set on the adapter again.
                                mList.clear();
                                for (SiteElectricInfo.Spilelist spilelist : info.data) {
                                    // Missing coordinates and control distance are filled with
                                    // fixed defaults so every row carries these three strings;
                                    // values that are present are kept.
                                    spilelist.longitude = spilelist.longitude == null ? "113.408499" : spilelist.longitude;
                                    spilelist.latitude = spilelist.latitude == null ? "23.156021" : spilelist.latitude;
                                    spilelist.controlDistance = spilelist.controlDistance == null ? "50"
                                            : spilelist.controlDistance;
                                }
                                mList.addAll(info.data);
                            }
                            adapter.setData(mList);
                        }
                        // The prompt, refresh and polling steps run for any non-empty reply, even
                        // one with a non-zero code, while an empty reply schedules nothing and so
                        // ends the polling loop.
                        if (mList == null || mList.size() == 0) {
                            tv_prompt.setVisibility(View.VISIBLE);
                        } else {
                            tv_prompt.setVisibility(View.GONE);
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                        if (handler != null) {
                            // Example: a reply handled at 0 s queues what 1 for 20000 ms later;
                            // handleMessage then calls getDatasTwo, whose reply queues the next
                            // one.
                            handler.sendEmptyMessageDelayed(1, 20 * 1000);// 延迟刷新
                        }

                    }

                }else if(type==3){
                    if(!TextUtils.isEmpty(json)){
                        try {
                            Gson gson = new Gson();
                            mSiteDetailInfo = gson.fromJson(json, SiteDetailInfo.class);
                            // Codes 2 and 99999 both clear the user status and show a dialog,
                            // 99999 also closing the wait progress; other non-zero codes are
                            // ignored here.
                            if (mSiteDetailInfo.code != 0) {
                                if (mSiteDetailInfo.code == 2) {
                                    UserUtils.clearUserStatus();
                                    DialogUtils.show20Dialog(getActivity());
                                } else if (mSiteDetailInfo.code == 99999) {
                                    LoadUtils.dissmissWaitProgress();
                                    UserUtils.clearUserStatus();
                                    DialogUtils.showDialog(getContext(), "下线通知", mSiteDetailInfo.code + "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Posted in finally, so the event is sent even when parsing throws,
                            // carrying whatever mSiteDetailInfo then holds, which is the previous
                            // value if fromJson failed.
                            EventBus.getDefault().post(new StakeEvent(mSiteDetailInfo));
                        }
                    }
                }
            }
        });



    }

    @Override
    public void resultFailure(int type, String failure) {

    }

    @Override
    public void showSiteListlSuccess(AllSiteInfo info) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showPileDatilSuccess(SiteElectricInfo info) {


    }

    @Override
    public void showPileDatilFail(String throwable) {
        Utils.out("查询桩失败", "");
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        if (handler != null) {
            // A failed pile query retries after 10000 ms, half the normal interval, so polling
            // keeps going after a failure.
            handler.sendEmptyMessageDelayed(1, 10 * 1000);//延迟刷新
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View itemView, int position) {
        switch (itemView.getId()) {
            case R.id.ll_reservationtwo://预约时长
                if (jsonReservationListtwo != null) {

                    // Comparison is by reference, so exactly the tapped entry ends checked: with
                    // three options and position 1, index 1 becomes true and the other two false;
                    // its time and cost are then kept as strings.
                    JsonReservation.DataBean.RuleTwoBean ruleTwoBean = jsonReservationListtwo.get(position);
                    for (JsonReservation.DataBean.RuleTwoBean ruleTwo : jsonReservationListtwo) {
                        if (ruleTwo == ruleTwoBean) {
                            ruleTwo.isChecked = true;
                        } else {
                            ruleTwo.isChecked = false;
                        }
                        reservationAdapterTwo.notifyDataSetChanged();
                    }
                    reservationTimetwo = "" + ruleTwoBean.getTime();
                    reservationCost = "" + ruleTwoBean.getCost();
                }
                break;
        }
    }
    /**
     * Bound to the looper of the thread that constructs the fragment; only what 1 is acted on, and
     * it reloads the piles, which continues the polling cycle.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //刷新桩信息查询
                getDatasTwo();
            }

        }
    };

    @Override
    public void showArticleSuccess(BespeakQueryInfo bespeakQueryInfo) {
        // A reservation result becomes what 2 when failReason is 0 and what 3 otherwise, with the
        // result attached as obj.
        Message message = Message.obtain();
        message.obj = bespeakQueryInfo;
        if (bespeakQueryInfo.getFailReason() == 0) {
            //预约成功
            message.what = 2;
        } else {
            //预约失败
            message.what = 3;
        }
        handler.sendMessage(message);
    }

    @Override
    public void showArticleFail(String throwable) {
        // A failed reservation request is sent as what 4 with the error text as obj.
        Message message = Message.obtain();
        message.what = 4;
        message.obj = throwable;
        handler.sendMessage(message);
    }
}
