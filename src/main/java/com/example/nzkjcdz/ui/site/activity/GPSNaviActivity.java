/*
 * Starts driving guidance between two points passed in the intent. initData fills one start point
 * and one end point, then attaches naviListener to the shared AMapNavi engine. From then on the
 * engine's callbacks drive the flow: a successful engine init starts route calculation, a
 * calculated route starts GPS navigation, and a failed calculation shows a toast. The AMapNaviView
 * is forwarded the activity lifecycle, and onDestroy stops, detaches and destroys the engine only
 * if initData managed to obtain it.
 */
package com.example.nzkjcdz.ui.site.activity;

import android.os.Bundle;
import android.view.View;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.SimpleNaviListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.enums.PathPlanningStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航到站点: intent 带起点 startLa/startLo 和终点 endLa/endLo(double), 规划驾车路线后开始 GPS 导航
 */
public class GPSNaviActivity extends BaseActivity {

    private AMapNaviView mAMapNaviView;
    private AMapNavi mAMapNavi;
    /** 起点、终点 */
    public final List<NaviLatLng> sList = new ArrayList<>();
    public final List<NaviLatLng> eList = new ArrayList<>();

    /**
     * Each callback runs only after the engine reports the step before it, so the order init,
     * calculate, start is kept by the engine and not by this activity.
     */
    private final SimpleNaviListener naviListener = new SimpleNaviListener() {
        @Override
        public void onInitNaviSuccess() {
            // Reads sList and eList, which initData fills before it registers this listener; the
            // null argument means no waypoints.
            mAMapNavi.calculateDriveRoute(sList, eList, null, PathPlanningStrategy.DRIVING_DEFAULT);
        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
            mAMapNavi.startNavi(NaviType.GPS);
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult result) {
            showShortToast("路线规划失败,请稍后再试");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gps_navi;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        // The navi view needs onCreate with the saved state before the onResume, onPause and
        // onDestroy calls that are forwarded below.
        mAMapNaviView.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0, so the route is then planned to or from 0,0 instead of
        // failing here.
        sList.add(new NaviLatLng(getIntent().getDoubleExtra("startLa", 0), getIntent().getDoubleExtra("startLo", 0)));
        eList.add(new NaviLatLng(getIntent().getDoubleExtra("endLa", 0), getIntent().getDoubleExtra("endLo", 0)));
        try {
            // If getInstance throws, the listener is never added and no route is calculated; the
            // null left in mAMapNavi tells onDestroy to skip the engine teardown.
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            mAMapNavi.addAMapNaviListener(naviListener);
            mAMapNavi.setUseInnerVoice(true);
        } catch (Throwable e) {
            //导航引擎不可用(如没有它的本地库)
            e.printStackTrace();
            mAMapNavi = null;
            showShortToast("导航不可用,请稍后再试");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(naviListener);
            AMapNavi.destroy();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
