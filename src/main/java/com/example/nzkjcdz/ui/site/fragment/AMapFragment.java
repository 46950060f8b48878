/*
 * Shows charging stations as markers on an AMap map and keeps the app's location current. Location
 * fixes write App.whereLocation and App.whereCityName. The first fix, tracked by App.isFirstLoc,
 * or a picked city moves the camera and calls getSites, which posts for the first page of stations
 * around whereLocation, filtered by App.cityName. The reply is parsed on the UI thread and passed
 * to showMarkers, which refills sites and markers together and redraws the map. Tapping a marker
 * finds its station by title and fills fl_near_pop. Any failure shows tv_Retry, and clicking it
 * repeats getSites.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.http.okhttp.OkHttpClientManager;
import com.example.nzkjcdz.http.okhttp.destroyUtil;
import com.example.nzkjcdz.ui.site.bean.Areas;
import com.example.nzkjcdz.ui.site.bean.JsonAllStite;
import com.example.nzkjcdz.ui.site.event.CityEvent;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 站点地图(SiteListThreeFragment 的 site_frame): 定位(App.whereLocation), 附近站点作为标记,
 * 点标记在 fl_near_pop 显示站点; 路况、回到我的位置; 加载失败时 tv_Retry 重试
 */
public class AMapFragment extends BaseFragment implements AMapLocationListener {
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.fl_near_pop)
    FrameLayout mFlNearPop;
    @BindView(R.id.cb_jiaotongdeng)
    CheckBox cb_jiaotongdeng;
    @BindView(R.id.cb_position)
    CheckBox cb_position;
    @BindView(R.id.tv_Retry)
    TextView tv_Retry;

    /**
     * Null when the map view supplies no map; every use below checks for that.
     */
    private AMap aMap;
    /**
     * Stays null if startLocation failed, and onDestroyView checks it before stopping.
     */
    private AMapLocationClient mLocationClient;
    /** 地图上的站点和交给地图的标记(同一顺序) */
    public final List<JsonAllStite.DataBeanX.DataBean> sites = new ArrayList<>();
    /**
     * Filled and cleared together in showMarkers, so index i of sites and of markers always
     * describe the same station; only stations whose coordinates parse are added.
     */
    public final List<MarkerOptions> markers = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_amap;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The map view needs onCreate with the saved state before getMap and before the lifecycle
        // calls forwarded below.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        if (aMap != null) {
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Marker titles are station names, so a tap is matched by name; returning true
                    // tells the map the click was handled.
                    showSite(marker.getTitle());
                    return true;
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so onCityEvent only receives events
        // while the view exists.
        EventBus.getDefault().register(this);
        // The station panel and the retry button stay hidden until a marker tap or a failed load
        // shows them.
        mFlNearPop.setVisibility(View.GONE);
        tv_Retry.setVisibility(View.GONE);
        cb_jiaotongdeng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (aMap != null) {
                    aMap.setTrafficEnabled(isChecked);//路况
                }
            }
        });
        cb_position.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs on every change of the check state, both checking and unchecking; if no fix
                // has arrived yet, whereLocation is null and moveTo does nothing.
                moveTo(App.getInstance().whereLocation);
            }
        });
        startLocation();
    }

    @Override
    protected void getNetworkRequest() {
        // Loads stations around whatever location is already known; the first fix triggers another
        // load later.
        getSites();
    }

    private void startLocation() {
        try {
            mLocationClient = new AMapLocationClient(getContext().getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Requests a fix every 5000 ms; each result arrives in onLocationChanged.
            option.setInterval(5000);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();
        } catch (Throwable e) {
            //没有定位服务: 沿用各处的默认位置
            e.printStackTrace();
            // Left null so onDestroyView skips stopping it; without it, App.whereLocation is never
            // updated by this fragment.
            mLocationClient = null;
        }
    }

    /**
     * 定位结果: 记下当前位置和城市; 首次定位(或换了城市后)把地图移过去
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // A missing fix or a non-zero error code is ignored, so the previous whereLocation and
        // city stay in place.
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        App.getInstance().whereLocation = new NaviLatLng(location.getLatitude(), location.getLongitude());
        if (!TextUtils.isEmpty(location.getCity())) {
            App.getInstance().whereCityName = location.getCity();
        }
        // isFirstLoc is shared app state; clearing it means the later fixes, about every 5 s, only
        // update the location and neither move the map nor reload. The camera goes to
        // App.userLocation when it is set and to the fresh fix otherwise.
        if (App.getInstance().isFirstLoc) {
            App.getInstance().isFirstLoc = false;
            NaviLatLng userLocation = App.getInstance().userLocation;
            moveTo(userLocation != null ? userLocation : App.getInstance().whereLocation);
            getSites();
        }
    }

    /**
     * 选了城市: 地图移到那个城市, 标记换成那个城市的站点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(CityEvent event) {
        Areas info = event.getInfo();
        // Picks flagged isHome are for the home screen, so this map leaves them alone.
        if (info.isHome) {
            return;
        }
        App.getInstance().cityName = info.name;
        // Areas keeps latitude in y and longitude in x, so y goes first. getSites still centres on
        // whereLocation, so the city reaches the request only as areaName.
        moveTo(new NaviLatLng(Double.parseDouble(info.y), Double.parseDouble(info.x)));
        getSites();
    }

    private void moveTo(NaviLatLng point) {
        if (aMap != null && point != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 13));
        }
    }

    /**
     * 附近的站点(第一页), 以所选城市或当前位置为中心
     */
    private void getSites() {
        String token = App.getInstance().getToken();
        // A non-empty token selects pageStation, and no token selects pageStationWithoutLogin; the
        // same test decides the token passed with the request below.
        String path = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API
                + (TextUtils.isEmpty(token) ? RequestURLTwo.pageStationWithoutLogin : RequestURLTwo.pageStation);
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the first page is ever requested here, so the map shows at most one page of
            // stations.
            jsonObject.put("current", 1);
            jsonObject.put("sellerNo", RequestURLTwo.sellerNo);
            NaviLatLng center = App.getInstance().whereLocation;
            // Before any location fix, the request uses this fixed coordinate as its centre.
            if (center == null) {
                jsonObject.put("latitude", 23.18139);
                jsonObject.put("longitude", 113.48067);
            } else {
                jsonObject.put("latitude", center.getLatitude());
                jsonObject.put("longitude", center.getLongitude());
            }
            jsonObject.put("sortMode", 0);
            if (App.getInstance().cityName != null) {
                // "全国" is sent as "中国"; when cityName is null, areaName is left out and no area
                // filter is sent.
                jsonObject.put("areaName", App.getInstance().cityName.equals("全国") ? "中国" : App.getInstance().cityName);
            }
        } catch (JSONException e) {
            // The request is still sent with whatever fields were added before the exception.
            e.printStackTrace();
        }
        OkHttpClientManager.getInstance().PostToJson(path, jsonObject.toString(), TextUtils.isEmpty(token) ? "" : token, new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
                // The reply can arrive after the fragment has left its activity; returning here
                // avoids calling getActivity on a detached fragment.
                if (destroyUtil.isDestroy(getActivity()) || !isAdded())
                    return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_Retry.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onSuccess(final String json, long time) {
                // The raw reply is logged before the destroy check, so it is logged even when it
                // is then dropped.
                Utils.out("地图站点", json);
                if (destroyUtil.isDestroy(getActivity()) || !isAdded())
                    return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JsonAllStite jsonAllStite = new Gson().fromJson(json, JsonAllStite.class);
                        // Only code 0 with a data block counts as success; anything else shows the
                        // retry button and keeps the markers already on the map.
                        if (jsonAllStite.getCode() == 0 && jsonAllStite.getData() != null) {
                            tv_Retry.setVisibility(View.GONE);
                            showMarkers(jsonAllStite.getData().getData());
                        } else {
                            tv_Retry.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    private void showMarkers(List<JsonAllStite.DataBeanX.DataBean> list) {
        // Clearing both lists and the map first keeps stations from an earlier load or another
        // city from remaining.
        sites.clear();
        markers.clear();
        if (aMap != null) {
            aMap.clear();
        }
        for (JsonAllStite.DataBeanX.DataBean site : list) {
            try {
                // A null latitude or longitude throws NullPointerException and text that is not a
                // number throws NumberFormatException; both are caught below before the station is
                // added, so sites and markers stay aligned.
                LatLng position = new LatLng(Double.parseDouble(site.getLatitude()), Double.parseDouble(site.getLongitude()));
                // Shows only fast guns as free over total; for example 2 free of 6 gives "闲2/共6".
                MarkerOptions options = new MarkerOptions().position(position).title(site.getName())
                        .snippet("闲" + site.getFastFreeGunCount() + "/共" + site.getFastGunCount());
                sites.add(site);
                markers.add(options);
                if (aMap != null) {
                    aMap.addMarker(options);
                }
            } catch (NumberFormatException | NullPointerException e) {
                //没有坐标的站点不上地图
                Utils.out("站点没有坐标", site.getName());
            }
        }
    }

    /**
     * 点了标记: 在地图下方显示这个站点
     */
    private void showSite(String name) {
        // Linear search in load order: the first station with a matching name wins, and a name
        // with no match leaves the panel unchanged.
        for (JsonAllStite.DataBeanX.DataBean site : sites) {
            if (site.getName().equals(name)) {
                ((TextView) mFlNearPop.findViewById(R.id.tv_site_name)).setText(site.getName());
                ((TextView) mFlNearPop.findViewById(R.id.tv_address)).setText(site.getAddress());
                ((TextView) mFlNearPop.findViewById(R.id.tv_distance)).setText(site.getDistance() + " km");
                mFlNearPop.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @OnClick(R.id.tv_Retry)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_Retry:
                // Hidden before the reload, so it reappears only if this attempt fails too.
                tv_Retry.setVisibility(View.GONE);
                getSites();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the setup from initData: event subscription, then location updates, then the map
        // view.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();
        super.onDestroyView();
    }
}
