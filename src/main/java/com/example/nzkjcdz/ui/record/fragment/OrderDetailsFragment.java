/*
 * Shows the details of one charging bill: it reads "billNo" and "orderId" from the host activity's
 * intent, posts them with the user token to the bill-detail endpoint, and fills the bound views
 * from the JSON reply. Binding happens in onCreateView, and initData reads the fields that binding
 * fills, so binding must run first; onDestroyView undoes the EventBus registration and the
 * binding. Replies come back through the BaseView callbacks resultSucess and resultFailure, which
 * switch to the UI thread before touching views. Money strings in the reply are divided by 100 for
 * display, and numeric codes are mapped to Chinese labels. The charging-stage rows go into a
 * ListView whose height is set from its measured rows so every row shows at once.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.StatusBarUtil;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.record.adapter.ChargingStageDetailAdapter;
import com.example.nzkjcdz.ui.record.bean.JsonCouponDetail;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */

public class OrderDetailsFragment extends BaseFragment implements BaseView {

    @BindView(R.id.tv_CashDeduction)
    TextView tv_CashDeduction;
    @BindView(R.id.tv_ActualHarvestPrice)
    TextView tv_ActualHarvestPrice;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    @BindView(R.id.tv_gunno)
    TextView tv_gunno;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_cdfinish_money)
    TextView tv_cdfinish_money;
    @BindView(R.id.tv_electricity)
    TextView tv_electricity;
    @BindView(R.id.tv_consuming)
    TextView tv_consuming;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_star_time)
    TextView tv_star_time;
    @BindView(R.id.tv_stop_time)
    TextView tv_stop_time;
    @BindView(R.id.tv_servicePrice)
    TextView tv_servicePrice;
    @BindView(R.id.tv_electricPrice)
    TextView tv_electricPrice;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    /**
     * From here on, several layout ids differ in spelling from their field names, and the binding
     * class must use the same ids.
     */
    @BindView(R.id.servicediscountbenff)
    TextView tv_serviceDiscountBenff;
    @BindView(R.id.servicededuction)
    TextView tv_serviceDeduction;
    @BindView(R.id.infactservice)
    TextView tv_inFactservice;
    @BindView(R.id.listview_chargingstage)
    ListView tv_listview;
    @BindView(R.id.preferentialtype)
    TextView tv_preferentialType;
    @BindView(R.id.chargingmode)
    TextView tv_chargingMode;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding twice
     * throws.
     */
    Unbinder unbinder;
    /**
     * Read from the activity intent in initData and sent as "busId".
     */
    private String billNo;
    private String orderId;
    /**
     * Backing list for the stage adapter; each successful reply appends to it and nothing clears
     * it.
     */
    List<JsonCouponDetail.DataBean.ChargingStageBean> chargingStageBeanList = new ArrayList<>();
    private ChargingStageDetailAdapter adapters;
    /**
     * Requests made through this presenter report back to resultSucess or resultFailure, along
     * with the type number given to the request.
     */
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);

    /**
     * Runs after binding, so titleBar is already set; the EventBus registration here must be
     * matched by the unregister in onDestroyView.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        titleBar.setTitle("订单详情");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);

        titleBar.setmTitleColor(Color.parseColor("#FFFFFF"));
        titleBar.setmBack(getResources().getDrawable(R.mipmap.new_back_four));
        // Both extras may be missing, in which case they stay null and are sent as shown in
        // getDatasTwo.
        Intent intent = getActivity().getIntent();
        billNo = intent.getStringExtra("billNo");
        orderId = intent.getStringExtra("orderId");

        initStatusBar();
    }

    /**
     * Only on API 23 and later does this set the decor view's system UI flags and paint the status
     * bar with mainColor; older devices keep the default bar.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getActivity().getWindow().getDecorView();
            int option = 1040;
            decorView.setSystemUiVisibility(option);
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.mainColor);
        }
    }

    /**
     * 动态计算listview的高度
     *
     * @param listView
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // The cast requires a ChargingStageDetailAdapter; with no adapter set, the method returns
        // and leaves the height unchanged.
        ChargingStageDetailAdapter listAdapter = (ChargingStageDetailAdapter) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Each row is built fresh and measured with unspecified specs, so getMeasuredHeight
            // reports the row's natural height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();

        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three rows of 100 px each with a 2 px divider give 300 + 2 × 2 = 304 px, which
        // is tall enough that the list needs no scrolling of its own.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    protected void getNetworkRequest() {
        getDatasTwo();
    }

    /**
     * Builds the URL from the RequestURLTwo host, port, API prefix and path, then posts busId and
     * orderId with the token as a header argument; the final 1 is the type that resultSucess
     * checks.
     */
    private void getDatasTwo() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API
                + RequestURLTwo.queryBillDatil;
        Map<String, String> map = new HashMap<>();
        map.put("busId", billNo);
        // String concatenation turns a null orderId into the text "null" rather than a null map
        // value; the token is treated the same way.
        map.put("orderId", orderId + "");
        basePresenter.postRequesttoHead(getActivity(), url, true, map, App.getInstance().getToken() + "", 1);
    }

    /**
     * Only the back icon is handled, and it closes the whole host activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Unregistering comes first so that no BackScanEvent is delivered after the views are gone;
     * unbind then clears every bound field.
     */
    @Override
    public void onDestroyView() {
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Delivered on the main thread whenever a BackScanEvent is posted while this fragment is
     * registered; it closes the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent event) {
        finishFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view, and binding it here fills the @BindView fields before
        // initData uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Returns early when the fragment is detached, because getActivity() would be null; otherwise
     * all parsing and view updates run on the UI thread, and only type 1 replies are handled.
     */
    @Override
    public void resultSucess(final int type, final String json) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    try {
                        if (json != null) {
                            // Any exception from here on, such as malformed JSON, a null field or
                            // a number that will not parse, is caught below and only printed, so
                            // views set before the failure keep their new text.
                            JsonCouponDetail jsonC = new Gson().fromJson(json.trim().toString(), new TypeToken<JsonCouponDetail>() {
                            }.getType());
                            // A code of 0 means success; any other code shows the server's msg as
                            // a toast.
                            if (jsonC.getCode() == 0) {
                                // Empty strings count as zero; a null field throws and ends up in
                                // the catch below.
                                BigDecimal b1 = new BigDecimal(jsonC.getData().getActualBalance().equals("") ? "0" : jsonC.getData().getActualBalance()) ;
                                BigDecimal b2 = new BigDecimal(jsonC.getData().cashCoupon.equals("") ? "0" : jsonC.getData().cashCoupon) ;
                                BigDecimal b3 = new BigDecimal(jsonC.getData().getInFactService().equals("") ? "0" : jsonC.getData().getInFactService()) ;

                                // Actual takings = actualBalance + cashCoupon − inFactService, in
                                // hundredths; for example "1500", "200" and "300" give 1400 / 100
                                // = 14.0, shown as "14.0元".
                                double money = Double.parseDouble(String.valueOf(b1.add(b2).subtract(b3))) / 100;
                                tv_ActualHarvestPrice.setText(money + "元");
                                tv_CashDeduction.setText(b2.doubleValue() / 100 + "元");
                                tv_code.setText(jsonC.getData().getOrderid());
                                // Codes 1 to 7 map to channel labels; any other code leaves
                                // tv_type with its layout text.
                                int billBusTypeEnum = jsonC.getData().getBillBusTypeEnum();
                                if (billBusTypeEnum == 1) {
                                    tv_type.setText("卡充电");
                                } else if (billBusTypeEnum == 2) {
                                    tv_type.setText("app充电");
                                } else if (billBusTypeEnum == 3) {
                                    tv_type.setText("vin充电");
                                } else if (billBusTypeEnum == 4) {
                                    tv_type.setText("微信公众号充电");
                                } else if (billBusTypeEnum == 5) {
                                    tv_type.setText("微信小程序充电");
                                } else if (billBusTypeEnum == 6) {
                                    tv_type.setText("支付宝小程序充电");
                                } else if (billBusTypeEnum == 7) {
                                    tv_type.setText("其他充电");
                                }
                                tv_site_name.setText(jsonC.getData().getStationname());
                                String gunno = jsonC.getData().getGunno();
                                // Gun numbers "0" to "25" become letters A to Z, so "1" becomes
                                // "B"; any other value, such as "26", is shown unchanged.
                                if (gunno.equals("0")) {
                                    gunno = "A";
                                } else if (gunno.equals("1")) {
                                    gunno = "B";
                                } else if (gunno.equals("2")) {
                                    gunno = "C";
                                } else if (gunno.equals("3")) {
                                    gunno = "D";
                                } else if (gunno.equals("4")) {
                                    gunno = "E";
                                } else if (gunno.equals("5")) {
                                    gunno = "F";
                                } else if (gunno.equals("6")) {
                                    gunno = "G";
                                } else if (gunno.equals("7")) {
                                    gunno = "H";
                                } else if (gunno.equals("8")) {
                                    gunno = "I";
                                } else if (gunno.equals("9")) {
                                    gunno = "J";
                                } else if (gunno.equals("10")) {
                                    gunno = "K";
                                } else if (gunno.equals("11")) {
                                    gunno = "L";
                                } else if (gunno.equals("12")) {
                                    gunno = "M";
                                } else if (gunno.equals("13")) {
                                    gunno = "N";
                                } else if (gunno.equals("14")) {
                                    gunno = "O";
                                } else if (gunno.equals("15")) {
                                    gunno = "P";
                                } else if (gunno.equals("16")) {
                                    gunno = "Q";
                                } else if (gunno.equals("17")) {
                                    gunno = "R";
                                } else if (gunno.equals("18")) {
                                    gunno = "S";
                                } else if (gunno.equals("19")) {
                                    gunno = "T";
                                } else if (gunno.equals("20")) {
                                    gunno = "U";
                                } else if (gunno.equals("21")) {
                                    gunno = "V";
                                } else if (gunno.equals("22")) {
                                    gunno = "W";
                                } else if (gunno.equals("23")) {
                                    gunno = "X";
                                } else if (gunno.equals("24")) {
                                    gunno = "Y";
                                } else if (gunno.equals("25")) {
                                    gunno = "Z";
                                }
                                // Example: pile "12" with gun "1" displays "12桩-B枪".
                                tv_gunno.setText(jsonC.getData().getPileno() + "桩-" + gunno + "枪");
                                tv_addr.setText(jsonC.getData().getAddress() + "");
                                // The completed amount, balance, electricity fee, service fee and
                                // actual service fee below all use the same rule: empty counts as
                                // zero, and the value is divided by 100.
                                double money1 = Double.parseDouble(jsonC.getData().getActualBalance().equals("") ? "0" : jsonC.getData().getActualBalance()) / 100;
                                tv_cdfinish_money.setText(money1 + "");
                                tv_electricity.setText(jsonC.getData().getPower());
                                tv_consuming.setText(jsonC.getData().getTime());
                                double money2 = Double.parseDouble(jsonC.getData().getBalance().equals("") ? "0" : jsonC.getData().getBalance()) / 100;
                                tv_money.setText(money2 + "");
                                tv_star_time.setText(jsonC.getData().getTimeS());
                                tv_stop_time.setText(jsonC.getData().getTimeE());
                                double money3 = Double.parseDouble(jsonC.getData().getPowerBalance().equals("") ? "0" : jsonC.getData().getPowerBalance()) / 100;
                                tv_electricPrice.setText(money3 + "元");
                                double money4 = Double.parseDouble(jsonC.getData().getServiceBalance().equals("") ? "0" : jsonC.getData().getServiceBalance()) / 100;
                                tv_servicePrice.setText(money4 + "元");
                                double money5 = Double.parseDouble(jsonC.getData().getInFactService().equals("") ? "0" : jsonC.getData().getInFactService()) / 100;
                                tv_inFactservice.setText(money5 + "元");
                                // The discount and the service-discount benefit are shown as
                                // received, without scaling.
                                tv_discount.setText(jsonC.getData().getDiscount());
                                double money6 = Double.parseDouble(jsonC.getData().getServiceDeduction().equals("") ? "0" : jsonC.getData().getServiceDeduction());
                                tv_serviceDeduction.setText(money6 + "元");
                                tv_serviceDiscountBenff.setText(jsonC.getData().getServiceDiscountBenff() + "元");
                                // Codes 1 to 6 map to preferential labels; any other code leaves
                                // the layout text in place.
                                int preferentialType = jsonC.getData().getPreferentialType();
                                if (preferentialType == 1) {
                                    tv_preferentialType.setText("免单");
                                } else if (preferentialType == 2) {
                                    tv_preferentialType.setText("抵扣");
                                } else if (preferentialType == 3) {
                                    tv_preferentialType.setText("折扣");
                                } else if (preferentialType == 4) {
                                    tv_preferentialType.setText("免服务费");
                                } else if (preferentialType == 5) {
                                    tv_preferentialType.setText("无优惠");
                                } else if (preferentialType == 6) {
                                    tv_preferentialType.setText("虚拟电卡");
                                }
                                // An empty chargingMode is shown as "0".
                                String chargingMode = jsonC.getData().getChargingMode().equals("") ? "0" : jsonC.getData().getChargingMode();
                                tv_chargingMode.setText(chargingMode);
                                tv_chargingMode.setFocusable(true);
                                tv_chargingMode.setFocusableInTouchMode(true);
                                tv_chargingMode.requestFocus();
                                // Appends to the shared list without clearing it, so the list
                                // holds the stages from every successful reply.
                                for (JsonCouponDetail.DataBean.ChargingStageBean chargingStageBean : jsonC.getData().getChargingStage()) {
                                    chargingStageBeanList.add(chargingStageBean);
                                }
                                // A new adapter is created on each success and wraps the same list
                                // object.
                                adapters = new ChargingStageDetailAdapter(getActivity(), chargingStageBeanList);
                                tv_listview.setAdapter(adapters);
                                // Hidden when there are no stages, so an empty list takes no
                                // space.
                                if (chargingStageBeanList.size() == 0) {
                                    tv_listview.setVisibility(View.GONE);
                                }
                                // Must run after setAdapter, because the sizing method reads the
                                // adapter back from the ListView.
                                setListViewHeightBasedOnChildren(tv_listview);
                                // Queues a refresh of the adapter as a separate UI-thread task
                                // after this one finishes.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapters.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                showToast(jsonC.getMsg() + "");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Every failure, whatever its type, is shown as a toast on the UI thread; a null message
     * appears as "null".
     */
    @Override
    public void resultFailure(final int type, final String Msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(Msg + "");
            }
        });
    }

    /**
     * Layout for this fragment; it must contain every id bound above and in the binding class.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_detail;
    }
}
