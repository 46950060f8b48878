/*
 * Drives the account page: it loads the member profile from the server, fills the balance, coupon
 * count and electric-card totals, shows a horizontal, page-snapping vehicle list, and sends each
 * menu tap to its screen or to login. Every request goes through basePresenter.postRequesttoHead
 * with a type tag (1 balance, 2 member profile, 3 token by phone number), and the presenter's
 * reply comes back through resultSucess, which switches on that tag on the UI thread. EventBus
 * events for payment, profile edits and login trigger fresh requests, and onResume reloads the
 * profile each time the page is shown. Views are bound in onCreateView and the subscriber is
 * registered in initData; both are released in onDestroyView. One shared pair of click timestamps
 * limits every navigation tap to one per second.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.bespeak.activity.MyBespeakActivity;
import com.example.nzkjcdz.ui.couponcode.activity.CouponcoderedemptionActivity;
import com.example.nzkjcdz.ui.couponcode.activity.CouponredemptionActivity;
import com.example.nzkjcdz.ui.discount.activity.CouponManagementActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.home.bean.jsonToken;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.example.nzkjcdz.ui.invitefriends.activity.InviteFriendsActivity;
import com.example.nzkjcdz.ui.invoicebillhistory.activity.MyInvoiceHistoryActivity;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.money.activity.MoneyActivity;
import com.example.nzkjcdz.ui.money.bean.AccountInfo;
import com.example.nzkjcdz.ui.money.event.PayMoneyEvent;
import com.example.nzkjcdz.ui.personal.activity.AddCarActivity;
import com.example.nzkjcdz.ui.personal.activity.PersonalActivity;
import com.example.nzkjcdz.ui.personal.activity.SetActivity;
import com.example.nzkjcdz.ui.personal.adapter.CarListAdapter;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.ui.personal.view.PagingScrollHelper;
import com.example.nzkjcdz.ui.record.activity.OrderActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */

public class MyFragmentThree extends BaseFragment implements PagingScrollHelper.onPageChangeListener, CarListAdapter.OnAddCar, BaseView {

    /**
     * Adapter for the vehicle strip; initRecycleView replaces it, and it is then fed by each
     * profile reply or by the demo placeholder when no user is logged in.
     */
    CarListAdapter carListAdapter;
    /**
     * Makes the horizontal RecyclerView scroll page by page and reports page changes to
     * onPageChange.
     */
    PagingScrollHelper scrollHelper = new PagingScrollHelper();
    private RecyclerView.ItemDecoration lastItemDecoration = null;
    @BindView(R.id.iv_new_code)
    ImageView iv_new_code;
    @BindView(R.id.iv_new_appointment)
    ImageView iv_new_appointment;
    @BindView(R.id.iv_new_invoice)
    ImageView iv_new_invoice;
    @BindView(R.id.iv_new_order)
    ImageView iv_new_order;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.rl_bespeak)
    RelativeLayout rlBespeak;

    @BindView(R.id.rl_orders)
    RelativeLayout rl_order;
    @BindView(R.id.rl_billrecord)
    RelativeLayout rl_billrecord;
    @BindView(R.id.rl_kf)
    RelativeLayout rl_kf;
    @BindView(R.id.ll_Electric_card)
    LinearLayout ll_Electric_card;
    @BindView(R.id.rl_Coupon_code_redemption)
    RelativeLayout rl_Coupon_code_redemption;
    @BindView(R.id.rl_set)
    RelativeLayout rl_set;
    @BindView(R.id.tv_yhj)
    TextView tv_yhj;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_InviteFriend)
    RelativeLayout rl_InviteFriend;
    @BindView(R.id.tv_electricCardsNumber)
    TextView tv_electricCardsNumber;
    @BindView(R.id.tv_electricCardsMoney)
    TextView tv_electricCardsMoney;
    Unbinder unbinder;

    /**
     * Sends every request of this page and answers through this fragment's BaseView methods,
     * resultSucess and resultFailure, passing back the type tag given with the request.
     */
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);


    /**
     * Registers for EventBus events before any request goes out, so later payment, profile and
     * login events reach this fragment; the matching unregister is in onDestroyView. Then it sets
     * up the vehicle list and asks for the member profile.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        initRecycleView();

        getResources().getString(R.string.tm_app_name);
        getResources().getString(R.string.jw_app_name);

        getMemberInfoTwo();

    }

    /**
     * 获取用户信息第二版
     */
    private void getMemberInfoTwo() {
        // Logs only whether a token exists and masks its value.
        Utils.out("token", App.getInstance().getToken() != null ? "***" : "null");
        // The URL is put together from the host, port, API prefix and endpoint constants; getToken
        // and getAccountTwo build theirs the same way.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.getMemberInfo;
        HashMap<String, Object> hashMap = new HashMap<String, Object>();

        // The body is empty; the token travels as the header argument, and tag 2 makes
        // resultSucess parse the reply as PersonInfoTwo. A null token turns into the text "null"
        // through the string concatenation.
        basePresenter.postRequesttoHead(getActivity(), url, false, hashMap, App.getInstance().getToken() + "", 2);
    }

    /**
     * Sorts the vehicles in ascending order of their defaultVehicle value, so a car holding 0
     * comes before one holding 1, then hands the sorted list to the adapter and refreshes it.
     */
    private void defaultVehicle(List<PersonInfoTwo.VehiclesBean> vehicleDtos) {
        //车辆排序
        Collections.sort(vehicleDtos, new Comparator<PersonInfoTwo.VehiclesBean>() {
            @Override
            public int compare(PersonInfoTwo.VehiclesBean o1, PersonInfoTwo.VehiclesBean o2) {
                return o1.defaultVehicle - o2.defaultVehicle;
            }
        });
        if (carListAdapter != null) {
            carListAdapter.addCar(vehicleDtos);
            carListAdapter.notifyDataSetChanged();
        } else {
            carListAdapter = new CarListAdapter();
        }
        carListAdapter.addCar(vehicleDtos);
        carListAdapter.notifyDataSetChanged();

    }


    /**
     * Requests a new token with the phone number saved under "userName", the seller constant and
     * source type 1; tag 3 routes the reply to the token branch of resultSucess. resultSucess
     * calls it when the profile request answers with code 2.
     */
    private void getToken() {

        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.getToken;
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNo", SPUtils.getSharedStringData(getContext(), "userName"));
        map.put("sellerNo", RequestURLTwo.sellerNo);
        map.put("sourceType", 1);
        basePresenter.postRequesttoHead(getActivity(), url, false, map, App.getInstance().getToken() + "", 3);

    }

    /**
     * Queries the account balance with an empty body; tag 1 makes resultSucess parse the reply as
     * AccountInfo. onPayMoneyEvent triggers it.
     */
    private void getAccountTwo() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryAccountTwo;
        HashMap<String, Object> hashMap = new HashMap<String, Object>();

        basePresenter.postRequesttoHead(getActivity(), url, false, hashMap, App.getInstance().getToken() + "", 1);


    }

    /**
     * Shared by every click handler on this page: a tap counts only if more than TIME_INTERVAL ms
     * have passed since the last accepted tap on any item. Taps at 5000 and 5800 ms are 800 ms
     * apart, so the second is dropped; a tap at 6100 ms is 1100 ms after the accepted one and
     * passes.
     */
    private long nowTime;
    public static final long TIME_INTERVAL = 1000L;
    /**
     * Starts at 0, and currentTimeMillis is far larger than 1000, so the first tap always passes.
     */
    private long mLastClickTime = 0L;

    /**
     * Builds a horizontal, non-reversed list, creates the adapter and registers this fragment as
     * its OnAddCar callback, so add and change taps on a car arrive at OnAddCarListener and
     * ChangeCarListener.
     */
    private void initRecycleView() {
        final LinearLayoutManager layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);

        carListAdapter = new CarListAdapter();
        recyclerview.setAdapter(carListAdapter);
        carListAdapter.OnAddCar(MyFragmentThree.this);


        scrollHelper.setUpRecycleView(recyclerview);
        scrollHelper.setOnPageChangeListener(this);

        recyclerview.setHorizontalScrollBarEnabled(true);
        recyclerview.setLayoutManager(layout);
        //显示个数reload重置
        scrollHelper.updateLayoutManger();
        //回到第一版
        scrollHelper.scrollToPosition(0);
        lastItemDecoration = itemDecoration;

        rl_order.setOnClickListener(MyFragmentThree.this);

        // setOnClickListener keeps only one listener, so this one replaces the one set just above.
        // Order taps therefore go through this throttled handler, which opens OrderActivity with a
        // token and LoginActivity without one.
        rl_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    // Across this page, having a non-null token in App is the test for being
                    // logged in.
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(App.getInstance(), OrderActivity.class));
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }
                }
            }
        });

    }

    /**
     * ButterKnife sends taps on the numeric ids in the annotation here. Each case first applies
     * the shared one-second throttle. The settings entries then open SetActivity directly; every
     * other entry opens its screen only when a token exists and otherwise opens LoginActivity.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    @OnClick({2131690288, 2131690286, 2131689863, 2131690300, 2131690301, 2131690473, 2131690992, 2131690989, 2131690982})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bespeak://我的预约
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
            case R.id.iv_notice:
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    Intent intent = new Intent(App.getInstance(), SetActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_suerName:
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;

                    if (App.getInstance().getToken() != null) {
                        Intent intent2 = new Intent(getActivity(), PersonalActivity.class);
                        startActivity(intent2);
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.ll_balance://余额
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(App.getInstance(), MoneyActivity.class));
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }

                }

                break;
            case R.id.rl_youhq://优惠券
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    if (App.getInstance().getToken() != null) {

                        // Reads the profile cached by the last successful type 2 reply, so it
                        // expects that reply to have arrived. Members of type 2 and league members
                        // get a "not yet available" toast instead of coupon management.
                        PersonInfoTwo two = App.getInstance().getPersonInfoTwo();
                        if (two.data.memberType == 2 || two.data.izLeaguer) {
                            showToast("此功能暂未开放,敬请期待!");
                        } else {
                            startActivity(new Intent(App.getInstance(), CouponManagementActivity.class));//优惠券
                        }


                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }
                }
                break;
            case R.id.rl_billrecord://发票记录
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(getActivity(), MyInvoiceHistoryActivity.class));//发票记录
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.rl_InviteFriend://邀请好友
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(getActivity(), InviteFriendsActivity.class));//邀请好友
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }

                }
                break;
            case R.id.rl_kf://客服
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(App.getInstance(), KfActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.ll_Electric_card://电卡
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(getActivity(), CouponredemptionActivity.class));//电卡卡密兑换
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.rl_Coupon_code_redemption://优惠券卡密兑换
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(getActivity(), CouponcoderedemptionActivity.class));//优惠券卡密兑换
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
            case R.id.rl_set:
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    Intent intent = new Intent(App.getInstance(), SetActivity.class);
                    startActivity(intent);
                }
                break;

        }
    }


    /**
     * Page changes from the scroll helper need no action on this page.
     */
    @Override
    public void onPageChange(int index) {

    }

    /**
     * 余额变化,查询余额
     *
     * @param paymentEvent 支付完成介入
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayMoneyEvent(PayMoneyEvent paymentEvent) {
        // After a payment only the balance is queried again, through tag 1, not the whole profile.
        getAccountTwo();
    }

    //个人资料修改启动。刷新个人资料信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMyEvent(RefreshMyEvent refreshMyEvent) {
        Utils.out("onRefreshMyEvent", "收到消息");
        // Reloads the profile only while logged in; when logged out the placeholders from onResume
        // stay.
        if (App.getInstance().getToken() != null) {
            getMemberInfoTwo();
        }

    }

    //登录成功时刷新个人资料信息.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        if (loginEvent.isLogin()) {
            // Any exception from sending the request is caught and logged, so delivery of the
            // event does not crash the page.
            try {
                getMemberInfoTwo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the page becomes visible. With a token the profile is reloaded; without
        // one the page shows placeholders.
        if (App.getInstance().getToken() != null) {
            getMemberInfoTwo();
        } else {
            //未登录情况下刷新余额和电卡
            showNoLogin();
        }
    }

    /**
     * Clears the stored user status, shows "--" in the balance, coupon and both electric-card
     * fields, and puts a single demo vehicle into the strip so it is never empty. resultSucess
     * also calls it for logged-out and failure codes.
     */
    private void showNoLogin() {
        UserUtils.clearUserStatus();
        tv_balance.setText("--");
        tv_yhj.setText("--");
        tv_electricCardsMoney.setText("--");
        tv_electricCardsNumber.setText("--");
        List<PersonInfoTwo.VehiclesBean> vehicleDtos = new ArrayList<>();
        PersonInfoTwo.VehiclesBean vehicleDtosBean = new PersonInfoTwo.VehiclesBean();
        vehicleDtosBean.setMember("演示中");
        vehicleDtosBean.setPlateno("如约爱车");
        vehicleDtosBean.setCarTypeId("");
        vehicleDtos.add(vehicleDtosBean);
        carListAdapter.addCar(vehicleDtos);
        carListAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResource() {
        // Layout that BaseFragment inflates; the @BindView ids must exist in it.
        return R.layout.myfragmenthree;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are unbound, so the event handlers, which reach bound
        // views, stop receiving events first.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because the bound views come from the layout
        // inflated there.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Only members of type 0 may add a vehicle: they get AddCarActivity with modify set to false,
     * and any other member type gets a toast. Without a token the tap opens login. The tapped
     * vehicle is not used.
     */
    @Override
    public void OnAddCarListener(PersonInfoTwo.VehiclesBean vehicleDtos) {

        if (App.getInstance().getToken() != null) {
            PersonInfoTwo two = App.getInstance().getPersonInfoTwo();
            if (two.data.memberType == 0) {
                Intent intent = new Intent(App.getInstance(), AddCarActivity.class);
                intent.putExtra("modify", false);
                startActivity(intent);
            } else {
                showToast("车队无需添加车辆!");
            }
        } else {
            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void ChangeCarListener(PersonInfoTwo.VehiclesBean vehicleDtos) {
        // For league members the edit screen opens only when the cached profile lists vehicles;
        // with a null or empty list the tap does nothing. Other members with no vehicles get
        // AddCarActivity with no extras, which is the add flow. Otherwise modify is set to true
        // and the tapped vehicle is passed along for editing.
        if (App.getInstance().getToken() != null) {
            PersonInfoTwo two = App.getInstance().getPersonInfoTwo();
            if (two.data.izLeaguer) {
                List<PersonInfoTwo.VehiclesBean> vehicleDtos1 = two.data.vehicles;
                Intent intent = new Intent(App.getInstance(), AddCarActivity.class);
                if (vehicleDtos1 != null && vehicleDtos1.size() > 0) {
                    intent.putExtra("modify", true);
                    intent.putExtra("vehicleDtos", vehicleDtos);
                    startActivity(intent);
                }

            } else {
                List<PersonInfoTwo.VehiclesBean> vehicleDtos1 = two.data.vehicles;
                Intent intent = new Intent(App.getInstance(), AddCarActivity.class);
                if (vehicleDtos1 == null || vehicleDtos1.size() == 0) {
                    startActivity(intent);
                } else {
                    intent.putExtra("modify", true);
                    intent.putExtra("vehicleDtos", vehicleDtos);
                    startActivity(intent);
                }
            }
        } else {
            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void resultSucess(final int type, final String json) {
        // The fragment may be detached when a reply arrives; getActivity then returns null and the
        // reply is dropped.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // View updates are moved to the main thread because the presenter's callback thread is not
        // fixed here.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //查询余额
                if (type == 1) {
                    try {
                        if (json != null) {
                            AccountInfo info = new Gson().fromJson(json, AccountInfo.class);
                            // Code 0 is success for every reply type handled here.
                            if (info.code == 0) {

                                // The balance arrives as a string in cents and is divided by 100.
                                // The pattern shows one or two decimals, so "12345" becomes 123.45
                                // and "1200" becomes 12.0.
                                DecimalFormat decimalFormat = new DecimalFormat("######0.0#");
                                String accblance = info.data.accblance;
                                double d = (Double.parseDouble(accblance)) / 100;

                                tv_balance.setText(decimalFormat.format(d) + "");
                                // The raw cent string is cached on the login info, not the
                                // formatted value.
                                App.getInstance().getLoginInfo().accbalance = accblance;
                            } else if (info.code == 2) {
                                showNoLogin();
                                LoadUtils.dissmissWaitProgress();
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else {
                                LoadUtils.dissmissWaitProgress();
                            }
                        }
                    } catch (Exception e) {
                        // A parse or number-format failure is only logged and leaves the views as
                        // they were.
                        e.printStackTrace();
                    }
                } else if (type == 2) {
                    if (json != null) {
                        try {
                            PersonInfoTwo two = new Gson().fromJson(json, PersonInfoTwo.class);
                            if (two.code == 0) {
                                // Caches the profile so the click handlers and the car callbacks
                                // can read the member type and the vehicles.
                                App.getInstance().setPersonInfoTwo(two);
                                // The order row is always shown, while the electric-card entry is
                                // hidden for league members and members of type 2.
                                if (two.data.izLeaguer || two.data.memberType == 2) {
                                    rl_order.setVisibility(View.VISIBLE);
                                    ll_Electric_card.setVisibility(View.GONE);
                                } else {
                                    rl_order.setVisibility(View.VISIBLE);
                                    ll_Electric_card.setVisibility(View.VISIBLE);
                                }

                                //显示电卡
                                if (two.data.electricCardsMoney != null) {
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    String electricCardsMoney = df.format(Double.valueOf(two.data.electricCardsMoney) / 100);
                                    tv_electricCardsMoney.setText(electricCardsMoney);
                                    tv_electricCardsNumber.setText("共" + two.data.electricCardsNumber + "张电卡");
                                }

                                // Members of type 1 or 2 get the invite row hidden, the coupon
                                // count, the balance and the vehicle list; the invoice row is not
                                // touched for them.
                                if (two.data.memberType == 1 || two.data.memberType == 2) {
                                    rl_InviteFriend.setVisibility(View.GONE);
                                    tv_yhj.setText(two.data.couponList + "");
                                    // An empty balance string counts as "0". BigDecimal divides by
                                    // 100 to two places, rounding half up, so "12345" becomes
                                    // 123.45, "5" becomes 0.05 and "" becomes 0.00.
                                    String accountBalance = two.data.accountBalance.equals("") ? "0" : two.data.accountBalance;
                                    BigDecimal bigDecimal = new BigDecimal(accountBalance);
                                    BigDecimal divide = bigDecimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                                    tv_balance.setText(divide.toString());
                                    List<PersonInfoTwo.VehiclesBean> vehicleDtos = two.data.vehicles;
                                    System.out.println("vehicleDtos111" + vehicleDtos);
                                    // With no vehicle list in the reply, the strip shows the same
                                    // single demo vehicle that showNoLogin uses.
                                    if (vehicleDtos != null) {
                                        if (carListAdapter != null) {
                                            carListAdapter.addCar(vehicleDtos);
                                            carListAdapter.notifyDataSetChanged();
                                        } else {
                                            carListAdapter = new CarListAdapter();
                                            carListAdapter.addCar(vehicleDtos);
                                            carListAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        List<PersonInfoTwo.VehiclesBean> vehicleDtos2 = new ArrayList<>();
                                        PersonInfoTwo.VehiclesBean vehicleDtosBean = new PersonInfoTwo.VehiclesBean();
                                        vehicleDtosBean.setMember("演示中");
                                        vehicleDtosBean.setPlateno("如约爱车");
                                        vehicleDtosBean.setCarTypeId("");
                                        vehicleDtos2.add(vehicleDtosBean);
                                        carListAdapter.addCar(vehicleDtos2);
                                        carListAdapter.notifyDataSetChanged();
                                    }

                                } else if (two.data.memberType == 0) {//散户

                                    // Members of type 0 get the same fields and vehicle handling
                                    // as types 1 and 2, plus the invoice-record row.
                                    rl_InviteFriend.setVisibility(View.GONE);
                                    tv_yhj.setText(two.data.couponList + "");
                                    String accountBalance = two.data.accountBalance.equals("") ? "0" : two.data.accountBalance;
                                    BigDecimal bigDecimal = new BigDecimal(accountBalance);
                                    BigDecimal divide = bigDecimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                                    tv_balance.setText(divide.toString());
                                    List<PersonInfoTwo.VehiclesBean> vehicleDtos = two.data.vehicles;
                                    if (vehicleDtos != null) {
                                        if (carListAdapter != null) {
                                            carListAdapter.addCar(vehicleDtos);
                                            carListAdapter.notifyDataSetChanged();
                                        } else {
                                            carListAdapter = new CarListAdapter();
                                            carListAdapter.addCar(vehicleDtos);
                                            carListAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        List<PersonInfoTwo.VehiclesBean> vehicleDtos2 = new ArrayList<>();
                                        PersonInfoTwo.VehiclesBean vehicleDtosBean = new PersonInfoTwo.VehiclesBean();
                                        vehicleDtosBean.setMember("演示中");
                                        vehicleDtosBean.setPlateno("如约爱车");
                                        vehicleDtosBean.setCarTypeId("");
                                        vehicleDtos2.add(vehicleDtosBean);
                                        carListAdapter.addCar(vehicleDtos2);
                                        carListAdapter.notifyDataSetChanged();
                                    }

                                    // The invoice-record row is shown only when the profile
                                    // reports hasInvoice.
                                    if (two.data.hasInvoice == true) {
                                        rl_billrecord.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_billrecord.setVisibility(View.GONE);
                                    }


                                }
                            } else if (two.code == 2) {//token失效
                                // Code 2 means the token has expired. getToken fetches a new one,
                                // and its reply posts LoginEvent(true), which onLoginEvent turns
                                // into a new profile request.
                                getToken();
                            } else if (two.code == 3) {//用户未登录
                                // Code 3 means the server sees no logged-in user, so the page
                                // shows placeholders.
                                showNoLogin();
                            } else if (two.code == 99999) {//下线通知
                                // Code 99999 is a forced logout: the progress dialog is closed,
                                // the user status is cleared, the server's msg is shown in a
                                // dialog and the placeholders are applied.
                                LoadUtils.dissmissWaitProgress();
                                UserUtils.clearUserStatus();
                                DialogUtils.showDialog(getContext(), "下线通知", two.msg + "");
                                showNoLogin();
                            } else {
                                // Any other code falls back to the logged-out placeholders.
                                showNoLogin();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (type == 3) {//根据手机号获取token
                    // An empty or null token reply is ignored, and the page keeps its current
                    // state.
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            jsonToken Loginglang = new Gson().fromJson(json.trim().toString(), new TypeToken<jsonToken>() {
                            }.getType());
                            // On code 0 the new token is stored in App and in shared preferences
                            // under "token". LoginEvent(true) then tells every subscriber, this
                            // fragment included, to reload. Any other code leaves the old token in
                            // place.
                            if (Loginglang != null && Loginglang.getCode() == 0) {
                                App.getInstance().setToken(Loginglang.getData());
                                SPUtils.setSharedStringData(App.getInstance(), "token", Loginglang.getData() + "");
                                EventBus.getDefault().post(new LoginEvent(true));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Failed requests are ignored, so the views keep the last values they showed.
     */
    @Override
    public void resultFailure(int type, String errorMessage) {

    }
}
