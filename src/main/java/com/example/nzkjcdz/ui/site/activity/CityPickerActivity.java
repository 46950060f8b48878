/*
 * Lets the user pick a city and reports the choice to listeners on the default EventBus. initData
 * shows the located city in the header when App holds both a location and a city name, and binds
 * an ArrayAdapter to cityNames. getNetworkRequest then loads the city list over HttpSocket.
 * cityList and cityNames are kept in step index for index, so a tapped row maps straight to its
 * Areas. Both list rows and the header go through pick, which stamps the incoming isHome flag,
 * posts a CityEvent and closes the screen.
 */
package com.example.nzkjcdz.ui.site.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.site.bean.Areas;
import com.example.nzkjcdz.ui.site.bean.CityInfo;
import com.example.nzkjcdz.ui.site.event.CityEvent;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: 列出可选的城市(cityList), 点一个城市或当前定位的城市, 发出 CityEvent 后关闭。
 * intent 的 isHome 原样带回 Areas.isHome
 */
public class CityPickerActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ll_empty)
    RelativeLayout mViewEmpty;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;

    private ListView lv_city;
    private boolean isHome;
    /**
     * Parallel lists where cityNames[i] is cityList[i].name; the response handler clears and
     * refills them together so positions stay aligned.
     */
    private final List<Areas> cityList = new ArrayList<>();
    private final List<String> cityNames = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected View getTitleBar() {
        return mTitleBar;
    }

    @Override
    protected void initData() {
        isHome = getIntent().getBooleanExtra("isHome", false);
        mTitleBar.setTitle("选择城市");
        mTitleBar.setBackOnClick(this);
        NaviLatLng whereLocation = App.getInstance().whereLocation;
        // Both the location and the name must be present; if either is missing the header shows
        // the locating text, and tapping it later does nothing.
        if (whereLocation != null && App.getInstance().whereCityName != null) {
            tv_city.setText(App.getInstance().whereCityName);
        } else {
            tv_city.setText("定位中...");
        }
        lv_city = (ListView) findViewById(R.id.lv_city);
        // The adapter wraps cityNames itself, so refilling that list and calling
        // notifyDataSetChanged is enough to refresh the rows.
        adapter = new ArrayAdapter<>(this, R.layout.item_city, R.id.tv_name, cityNames);
        lv_city.setAdapter(adapter);
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(cityList.get(position));
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        getCityList();
    }

    private void getCityList() {
        // Both callbacks dismiss this wait dialog, so it closes on every outcome.
        LoadUtils.showWaitProgress(this, "");
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.cityList)
                .setContentJson("")
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostResponse(String data) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("城市列表", data);
                        // The lists are cleared before parsing, so a failed or empty reply leaves
                        // an empty list rather than the previous one.
                        cityList.clear();
                        cityNames.clear();
                        try {
                            CityInfo info = new Gson().fromJson(data, CityInfo.class);
                            // If failReason is non-zero, or data or maplist is null, the else
                            // branch runs and shows the server's msg when there is one.
                            if (info.failReason == 0 && info.data != null && info.data.maplist != null) {
                                cityList.addAll(info.data.maplist);
                            } else {
                                tv_prompt.setText(info.msg != null ? info.msg : "暂无可选城市");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            tv_prompt.setText("暂无可选城市");
                        }
                        // Names are rebuilt from cityList after parsing, so the two lists match in
                        // length and order.
                        for (Areas areas : cityList) {
                            cityNames.add(areas.name);
                        }
                        adapter.notifyDataSetChanged();
                        // The empty view shows whenever no city was loaded, whatever the cause.
                        mViewEmpty.setVisibility(cityList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        tv_prompt.setText("连接失败,请稍后再试!");
                        // On a connection failure the lists are left as they were, and the empty
                        // view and prompt are shown.
                        mViewEmpty.setVisibility(View.VISIBLE);
                    }
                }).star(httpSocket);
    }

    private void pick(Areas areas) {
        // This mutates the passed Areas, so a picked row's object in cityList keeps the flag
        // afterwards.
        areas.isHome = isHome;
        // The event is posted before finish, so listeners on the default bus receive it while this
        // screen is still closing.
        EventBus.getDefault().post(new CityEvent(areas));
        finish();
    }

    /**
     * Taps on tv_city arrive through the OnClick binding, and the back button arrives through
     * setBackOnClick.
     */
    @OnClick(R.id.tv_city)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_city:
                //当前定位的城市
                NaviLatLng whereLocation = App.getInstance().whereLocation;
                if (whereLocation != null && App.getInstance().whereCityName != null) {
                    Areas areas = new Areas();
                    areas.name = App.getInstance().whereCityName;
                    // x holds the longitude and y the latitude, each as the string from
                    // String.valueOf; a longitude of 113.26 becomes "113.26".
                    areas.x = String.valueOf(whereLocation.getLongitude());
                    areas.y = String.valueOf(whereLocation.getLatitude());
                    pick(areas);
                }
                break;
        }
    }
}
