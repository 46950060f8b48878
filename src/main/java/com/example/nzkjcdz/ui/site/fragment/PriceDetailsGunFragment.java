/*
 * Shows one gun's charging fee details: time-of-day price stages, parking rates, reservation fee,
 * pile number and a gun status icon. initData reads the pile and gun identifiers from the
 * arguments and attaches the two list adapters. getDatasTwo posts pileId and gunNo with the user
 * token as request type 1. resultSucess parses the JSON on the UI thread, turns each stage's start
 * time into a range and fills the adapters and views. resultFailure only shows the message.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.site.adapter.ParkingGunSubAdapter;
import com.example.nzkjcdz.ui.site.adapter.PriceDetailsGunSubAdapter;
import com.example.nzkjcdz.ui.site.bean.PriceDetailsGunInfo;
import com.example.nzkjcdz.view.ScrollListView;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 电费详情枪
 */
public class PriceDetailsGunFragment extends BaseFragment implements BaseView {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;

    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);
    private String gunno;
    private String pileno;
    private String pileid;
    private PriceDetailsGunSubAdapter adapter;
    @BindView(R.id.listView)
    ScrollListView listView;
    @BindView(R.id.iv_item_select_state)
    ImageView iv_item_select_state;
    @BindView(R.id.tv_item_select_site_number)
    TextView tv_item_select_site_number;
    @BindView(R.id.tv_serviceCost)
    TextView tv_serviceCost;
    @BindView(R.id.tv_charCost)
    TextView tv_charCost;
    @BindView(R.id.ll_charCost)
    LinearLayout ll_charCost;
    @BindView(R.id.ll_serviceCost)
    LinearLayout ll_serviceCost;
    @BindView(R.id.tv_appointment)
    TextView tv_appointment;
    @BindView(R.id.lv_parking)
    ScrollListView lv_parking;
    @BindView(R.id.tv_parking)
    TextView tv_parking;
    @BindView(R.id.tv_field)
    TextView tv_field;
    private ParkingGunSubAdapter parkingGunSubAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_price_details_gun;
    }

    @Override
    protected void initData() {
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setTitle("收费详情");
        // getArguments() must be non-null. pileno, gunno and pileid are read by key, and a missing
        // key leaves that field null.
        Bundle arguments = getArguments();
        pileno = arguments.getString("pileno");
        gunno = arguments.getString("gunno");
        pileid = arguments.getString("pileid");
        // Both adapters are built with the application context and are filled only in
        // resultSucess.
        adapter = new PriceDetailsGunSubAdapter(App.getInstance(), R.layout.item_price_details_sub);
        listView.setAdapter(adapter);
        parkingGunSubAdapter = new ParkingGunSubAdapter(App.getInstance(), R.layout.item_parking);
        lv_parking.setAdapter(parkingGunSubAdapter);


    }

    @Override
    protected void getNetworkRequest() {
        getDatasTwo();
    }

    private void getDatasTwo() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryGunPowDatil;
        Map map = new HashMap<>();
        // Only pileid and gunno are sent, and a null value from the arguments is put into the map
        // as is.
        map.put("pileId", pileid);
        map.put("gunNo", gunno);
        basePresenter.postRequesttoHead(getActivity(), url, true, map, App.getInstance().getToken() + "", 1);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishFragment();
                break;
        }
    }

    @Override
    public void resultSucess(int type, String response) {
        // The activity is read once so the null check and runOnUiThread use the same reference; a
        // detached fragment drops the result.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    try {
                        // A null or empty response is ignored without a toast.
                        if (!TextUtils.isEmpty(response)) {
                            Gson gson = new Gson();
                            PriceDetailsGunInfo pileInfo = gson.fromJson(response, PriceDetailsGunInfo.class);
                            if (pileInfo.code == 0) {
                                ArrayList<PriceDetailsGunInfo.ChargingStage> chargingStage = pileInfo.data.chargingStage;
                                // Each stage's time is rewritten in place from a start time to a
                                // range ending at the next stage's start. Because the loop runs
                                // forward, stage i+1 is read before its own time is rewritten, so
                                // its raw start is used. For example, starts 00:00, 08:00 and
                                // 22:00 become 00:00-08:00, 08:00-22:00 and 22:00-24:00. The
                                // stages must arrive sorted by start time.
                                for (int i = 0; i < chargingStage.size(); i++) {
                                    // The last stage has no successor, so it is closed at 24:00,
                                    // and continue keeps the code below from reading index size.
                                    if (i == chargingStage.size() - 1) {
                                        PriceDetailsGunInfo.ChargingStage chargingStage1 = chargingStage.get(i);
                                        chargingStage1.time = chargingStage1.time + "-24:00";
                                        continue;
                                    }
                                    PriceDetailsGunInfo.ChargingStage chargingStage1 = chargingStage.get(i);
                                    PriceDetailsGunInfo.ChargingStage chargingStage2 = chargingStage.get(i + 1);
                                    chargingStage1.time = chargingStage1.time + "-" + chargingStage2.time;
                                }
                                // An empty stage list skips the loop, and the adapter receives an
                                // empty list.
                                adapter.setData(chargingStage);
                                parkingGunSubAdapter.setData(pileInfo.data.parkingRateInfo);
                                String pileno2 = pileInfo.data.pileno;
                                String gunno2 = pileInfo.data.gunno;
                                if (gunno2.equals("0")) {
                                } else if (gunno2.equals("1")) {
                                } else if (gunno2.equals("2")) {
                                } else if (gunno2.equals("3")) {
                                } else if (gunno2.equals("4")) {
                                } else if (gunno2.equals("5")) {
                                } else if (gunno2.equals("6")) {
                                } else if (gunno2.equals("7")) {
                                } else if (gunno2.equals("8")) {
                                } else if (gunno2.equals("9")) {
                                } else if (gunno2.equals("10")) {
                                } else if (gunno2.equals("11")) {
                                } else if (gunno2.equals("12")) {
                                } else if (gunno2.equals("13")) {
                                } else if (gunno2.equals("14")) {
                                } else if (gunno2.equals("15")) {
                                } else if (gunno2.equals("16")) {
                                } else if (gunno2.equals("17")) {
                                } else if (gunno2.equals("18")) {
                                } else if (gunno2.equals("19")) {
                                } else if (gunno2.equals("20")) {
                                } else if (gunno2.equals("21")) {
                                } else if (gunno2.equals("22")) {
                                } else if (gunno2.equals("23")) {
                                } else if (gunno2.equals("24")) {
                                } else if (gunno2.equals("25")) {
                                }
                                // The pile number shown here comes from the response, not from the
                                // pileno argument.
                                tv_item_select_site_number.setText(pileno2 + "桩");

                                // reservationcost is a numeric string divided by 100 and shown
                                // with Java's double text, so "500" shows "5.0元/次 " and "150"
                                // shows "1.5元/次 ". A null or non-numeric value throws, which skips
                                // the status icon below.
                                double fee = Double.parseDouble(pileInfo.data.reservationcost) / 100;
                                tv_appointment.setText(fee + "元/次 ");
                                String gunStatus = pileInfo.data.gunStatus;
                                // Each listed status code picks a state icon. A code not listed
                                // leaves the current background, and a null gunStatus throws into
                                // the catch.
                                if (gunStatus.equals("1")) {
                                    iv_item_select_state.setBackgroundResource(R.mipmap.site_free);
                                } else if (gunStatus.equals("8")) {
                                    iv_item_select_state.setBackgroundResource(R.mipmap.site_yyy);
                                } else if (gunStatus.equals("2")) {
                                    iv_item_select_state.setBackgroundResource(R.mipmap.site_ready);
                                } else if (gunStatus.equals("3")) {
                                    iv_item_select_state.setBackgroundResource(R.mipmap.site_busy);
                                } else if (gunStatus.equals("4")) {
                                    iv_item_select_state.setBackgroundResource(R.mipmap.site_complete);
                                } else if (gunStatus.equals("7")) {
                                    iv_item_select_state.setBackgroundResource(R.mipmap.site_error);
                                } else if (gunStatus.equals("5")) {
                                    iv_item_select_state.setBackgroundResource(R.mipmap.site_off);
                                } else if (gunStatus.equals("6")) {
                                    iv_item_select_state.setBackgroundResource(R.mipmap.site_locking);
                                }

                            } else {
                                // Any non-zero code shows the server's msg, with null shown as
                                // "null".
                                showToast(pileInfo.msg + "");
                            }
                        }
                    } catch (Exception e) {
                        // Errors are only printed, and views set before the failure keep their new
                        // values.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, String Msg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only type 1 failures are handled, by showing the message; nothing on screen is
                // cleared.
                if (type == 1) {
                    showToast(Msg + "");
                }
            }
        });
    }
}
