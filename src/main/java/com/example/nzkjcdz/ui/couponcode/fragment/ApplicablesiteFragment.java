/*
 * Shows the stations where one card can be used. initData reads the card id from the hosting
 * activity's intent, starts a card-details request and binds the shared stationsBeans list to the
 * ListView. The response callback refills that same list and then notifies the adapter on the UI
 * thread. Tapping a row opens the station detail screen, and the QR-code area opens the scanner at
 * most once per second.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.couponcode.adapter.ApplicableSiteAdapter;
import com.example.nzkjcdz.ui.couponcode.json.JsonCardDetails;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 适用站点页
 */

public class ApplicablesiteFragment extends BaseFragment {


    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.ll_qr_code)
    LinearLayout ll_qr_code;
    @BindView(R.id.yhqlist)
    ListView yhqlist;

    /**
     * Taken from the intent extra "cardId"; when it is null no request is sent and the list stays
     * empty.
     */
    private String cardId;
    private ApplicableSiteAdapter applicableSiteAdapter;
    /**
     * 上一次点击的时间
     */
    private long mLastClickTime = 0;
    /**
     * 当前的时间
     */
    private long nowTime;
    /**
     * 时间间隔
     */
    public static final long TIME_INTERVAL = 1000L;
    /**
     * Shared by the adapter and the response callback, so it is cleared and refilled in place
     * rather than replaced; a new list object would never reach the adapter.
     */
    private List<JsonCardDetails.MapDataBean.StationsBean> stationsBeans = new ArrayList<>();

    @Override
    protected void initData() {
        titleBar.setTitle("适用站点");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        cardId = getActivity().getIntent().getStringExtra("cardId");
        if (cardId != null) {
            getDatas();
        }

        // The adapter is created after the request has been started; this works because the
        // response fills this same list instance and then calls notifyDataSetChanged.
        applicableSiteAdapter = new ApplicableSiteAdapter(getContext(), stationsBeans);
        yhqlist.setAdapter(applicableSiteAdapter);

        yhqlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到站点详情;
                Bundle bundle = new Bundle();
                //站点id
                bundle.putString("siteId", String.valueOf(stationsBeans.get(position).getId()));
                //站点名称
                bundle.putString("name", stationsBeans.get(position).getName());
                // The bundle carries the station id as a string under "siteId" and its name under
                // "name".
                Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);

            }
        });


    }

    /**
     * 获取卡的详情
     */
    private void getDatas() {
        // Both callbacks dismiss this progress dialog before doing anything else.
        LoadUtils.showWaitProgress(getContext(), "");
        JsonObject jsonObject = new JsonObject();
        // The request body is a JSON object with sellerNo, the session token and the card id.
        jsonObject.addProperty("sellerNo", "jw");
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("cardId", cardId);
        HttpSocket httpSocket = new HttpSocket();
        // Posts the body to the electricCardsDetails interface; star(httpSocket) starts the
        // request and the result comes back through the callback below.
        httpSocket.setInterfaceName(RequestURL.electricCardsDetails)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        LoadUtils.dissmissWaitProgress();
                        // A null activity means the fragment is no longer attached, so the
                        // response is dropped before any UI is touched.
                        if (getActivity() == null) {
                            return;
                        }
                        Log.d("", "   卡的详情    " + result);
                        if (result != null) {
                            JsonCardDetails jsonCardDetails = (JsonCardDetails) new Gson().fromJson(result.trim().toString(),
                                    new TypeToken<JsonCardDetails>() {
                                    }.getType());
                            // A failReason of 0 is treated as success; any other value shows the
                            // server's message. A null mapData leaves the current list unchanged.
                            if (jsonCardDetails.getFailReason() == 0) {
                                if (jsonCardDetails.getMapData() != null) {
                                    // Clearing before copying keeps repeated responses from adding
                                    // the same stations twice.
                                    stationsBeans.clear();
                                    for (JsonCardDetails.MapDataBean.StationsBean stationsBean : jsonCardDetails.getMapData().getStations()) {
                                        stationsBeans.add(stationsBean);
                                    }
                                    // The adapter is notified on the UI thread, where list
                                    // adapters must be updated.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            applicableSiteAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            } else {
                                showToast("" + jsonCardDetails.getMessage());
                            }

                        } else {
                            // A null response shows an empty-data toast.
                            showToast("当前数据为空!");
                        }
                    }
                }).star(httpSocket);
    }


    /**
     * The annotation binds only ll_qr_code; the iv_back case is reached through
     * titleBar.setBackOnClick(this) in initData.
     */
    @OnClick(R.id.ll_qr_code)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_qr_code:
                //扫一扫
                nowTime = System.currentTimeMillis();
                // Click throttle: with a last launch at 10000 ms, a click at 10800 ms gives 800,
                // not more than 1000, and is ignored; a click at 11001 ms launches. The first
                // click always passes because mLastClickTime starts at 0.
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    Intent intent = new Intent(getContext(), ScanActivity.class);
                    // The scanner is started with the extra "mark" set to "1".
                    intent.putExtra("mark", "1");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_applicablesite;
    }



}
