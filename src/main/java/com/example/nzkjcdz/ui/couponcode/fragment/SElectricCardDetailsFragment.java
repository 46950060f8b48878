/*
 * Shows one electric card's details. initData reads cardtype and cardId from the host activity's
 * intent and hides the offers and site rows for an invalid card. It then requests the card from
 * the server and builds a two-page tab pager. The response is parsed with Gson and written into
 * the header views on the UI thread, after which the first page is told to show the validity
 * period. The card id and the formatted start and end times are kept in static fields, so other
 * classes can read them through getCarId and getTime. Four clickable rows open related screens and
 * share one 1000 ms double-click guard.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.couponcode.activity.ApplicablesiteActivity;
import com.example.nzkjcdz.ui.couponcode.activity.ChargingrecordActivity;
import com.example.nzkjcdz.ui.couponcode.activity.ExclusiveoffersActivity;
import com.example.nzkjcdz.ui.couponcode.json.JsonCardDetails;
import com.example.nzkjcdz.ui.couponcode.util.TabLayoutUtil;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SElectricCardDetailsFragment extends BaseFragment  {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.ll_Exclusive_offers)
    LinearLayout ll_Exclusive_offers;
    @BindView(R.id.ll_Applicable_site)
    LinearLayout ll_Applicable_site;
    @BindView(R.id.view01)
    View view01;
    @BindView(R.id.view02)
    View view02;
    @BindView(R.id.ll_Charging_record)
    LinearLayout ll_Charging_record;

    @BindView(R.id.tv_card_details_name)
    TextView tv_card_details_name;
    @BindView(R.id.tv_card_details_money)
    TextView tv_card_details_money;
    @BindView(R.id.tv_card_details_muber)
    TextView tv_card_details_muber;
    @BindView(R.id.tv_sites_Number)
    TextView tv_sites_Number;

    @BindView(R.id.tv_star_time)
    TextView tv_star_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.rl_qr_code)
    RelativeLayout rl_qr_code;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Static, so it is shared by every instance and outlives the fragment. Each initData
     * overwrites it with the latest intent value, which getCarId then returns.
     */
    private static String cardId;//卡的id
    /**
     * Page titles; initTabVp fills this list and mFragment in the same order, and the adapter
     * indexes both by position.
     */
    private  List<String> mTitle;
    private List<Fragment> mFragment;


    /**
     * 记录上一次点击事件
     */
    private long mLastClickTime = 0;
    /**
     * 两次点击时间间隔，单位毫秒
     */
    public static final long TIME_INTERVAL = 1000L;
    /**
     * Time of the current click, compared against mLastClickTime; only onClick writes it.
     */
    private long nowTime;

    /**
     * Static like cardId, written only on a successful response and read back through getTime.
     */
    private static String star_time;//开始时间
    private static String end_time;//结束时间


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_carddetails;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("电卡详情");
        titleBar.setBackVisibility(View.VISIBLE);
        // The fragment itself is given as the back button's listener; the iv_back case in onClick
        // finishes the host activity.
        titleBar.setBackOnClick(this);
        Intent intent=getActivity().getIntent();
        String cardtype = intent.getStringExtra("cardtype");//卡的有效类型
        cardId = intent.getStringExtra("cardId");
        // The null check comes first, so a missing extra leaves all rows visible.
        if (cardtype != null && cardtype.equals("失效卡")) {
            ll_Exclusive_offers.setVisibility(View.GONE);
            ll_Applicable_site.setVisibility(View.GONE);
            view01.setVisibility(View.GONE);
            view02.setVisibility(View.GONE);
        }

        // Without a cardId no request is sent, and the header views keep whatever the layout
        // shows.
        if (cardId != null) {
            getDatas();
        }

        // The pager is set up whether or not cardId was present.
        initTabVp();
        //设置tabLayout指示剂的宽度
        TabLayoutUtil.reflex(tabLayout);
    }

    /**
     * 绑定viewpage
     */
    private void initTabVp() {

        mTitle = new ArrayList<>();
        mTitle.add("使用说明");
        mTitle.add("充电记录");

        mFragment = new ArrayList<>();
        mFragment.add(new DescriptionFragment());//使用说明
        mFragment.add(new ChargingrecordFragment());//充电记录

        // A limit of 2 keeps both pages created while the user switches tabs, so the description
        // page stays alive for the later showTime call.
        viewPager.setOffscreenPageLimit(mFragment.size());
        // The adapter uses the child fragment manager, so the page fragments belong to this
        // fragment. mTitle and mFragment must stay the same length and in
        // matching order, because position indexes both.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // FragmentPagerAdapter may hand back a fragment the child manager already holds,
                // for example after recreation, instead of calling getItem. Storing the returned
                // instance keeps mFragment pointing at the attached page, which the response
                // handler casts at index 0.
                mFragment.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);

    }

    /*
 * 获取电卡详情
 * */
    private void getDatas() {

        // Request body: a fixed sellerNo, the session token from App and the card id, posted to
        // the electricCardsDetails interface.
        JsonObject gsonData = new JsonObject();
        gsonData.addProperty("sellerNo", "jw");
        gsonData.addProperty("token", App.getInstance().getToken());
        gsonData.addProperty("cardId", cardId);

        HttpSocket httpSocket = new HttpSocket();
        httpSocket
                .setInterfaceName(RequestURL.electricCardsDetails)
                .setContentJson(gsonData.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostResponse(final String result) {
                        // The wait progress is dismissed on both the response path and the failure
                        // path.
                        LoadUtils.dissmissWaitProgress();
                        Log.d("", "   卡的详情    "+result);
                        if(result!=null){
                            // A body that is not valid JSON shows the connection message. A failReason of
                            // 0 means success; any other value shows the server's message.
                            final JsonCardDetails jsonCardDetails;
                            try {
                                jsonCardDetails=new Gson().fromJson(result.trim().toString(),new TypeToken<JsonCardDetails>(){}.getType());
                            } catch (JsonParseException e) {
                                showToast("连接失败,请稍后再试!");
                                return;
                            }
                            // With failReason 0 but no mapData, nothing is updated and no message
                            // is shown.
                            if(jsonCardDetails.getFailReason()==0){
                                if(jsonCardDetails.getMapData()!=null){
                                    // The fragment may already be detached when the reply arrives;
                                    // getActivity then returns null and the reply is dropped.
                                    final FragmentActivity activity = getActivity();
                                    if (activity == null) {
                                        return;
                                    }
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            tv_card_details_name.setText("" + jsonCardDetails.getMapData().getVirtualCardList().getVirtualCardConfigDto().getName());
                                            tv_card_details_muber.setText("No." + jsonCardDetails.getMapData().getVirtualCardList().getNumber());

                                            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.

                                            // The balance is divided by 100 and shown with two
                                            // decimals, e.g. 12345 becomes "123.45" and 5 becomes
                                            // "0.05".
                                            double money = Double.valueOf(jsonCardDetails.getMapData().getVirtualCardList().getBalance());
                                            String p = decimalFormat.format(money / 100);//format 返回的是字符串
                                            tv_card_details_money.setText("" + p);
                                            // Shows how many stations the response lists, not the
                                            // stations themselves.
                                            tv_sites_Number.setText("" + jsonCardDetails.getMapData().getStations().size());

                                            // Both times are millisecond timestamps turned into
                                            // text by timeToString. The description page's
                                            // showTime is called only after both are set, so from
                                            // then on getTime returns the new range.
                                            star_time = timeToString(jsonCardDetails.getMapData().getVirtualCardList().getGetTime());
                                            end_time = timeToString(jsonCardDetails.getMapData().getVirtualCardList().getEndTime());

                                            tv_star_time.setText(star_time);
                                            tv_end_time.setText(end_time);
                                            ((DescriptionFragment) mFragment.get(0)).showTime();
                                        }
                                    });
                                }
                            } else {
                                showToast("" + jsonCardDetails.getMessage());
                            }
                        }else {
                            showToast("当前数据为空!");
                        }
                    }

                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }
                })
                .star(httpSocket);
    }

    @Override
    @OnClick({R.id.ll_Exclusive_offers, R.id.ll_Applicable_site, R.id.ll_Charging_record, R.id.rl_qr_code})
    public void onClick(View view) {
        // Every launch case shares mLastClickTime. After a launch at 5000 ms, a click on any row
        // at 5800 ms (800 ms later) is ignored, while one at 6001 ms goes through. A gap of
        // exactly 1000 ms is also ignored, because the test is strictly greater.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;

            case R.id.ll_Exclusive_offers://专享优惠
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    Intent intent1=new Intent(getActivity(),ExclusiveoffersActivity.class);
                    intent1.putExtra("cardId",""+cardId);
                    startActivity(intent1);
                }
                break;

            case R.id.ll_Applicable_site://适用站点
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    Intent intent2=new Intent(getActivity(),ApplicablesiteActivity.class);
                    intent2.putExtra("cardId",""+cardId);
                    startActivity(intent2);
                }
                break;

            case R.id.ll_Charging_record://充电记录
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    Intent intent3=new Intent(getActivity(),ChargingrecordActivity.class);
                    intent3.putExtra("cardId",""+cardId);
                    startActivity(intent3);
                }
                break;

            case R.id.rl_qr_code:
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    // ScanActivity gets mark "1" and no card id.
                    Intent intent4 = new Intent(getContext(), ScanActivity.class);
                    intent4.putExtra("mark", "1");
                    startActivity(intent4);
                }
                break;
        }
    }

    /**
     * Formats epoch milliseconds in the device's default time zone, using a new SimpleDateFormat
     * on each call; e.g. 0 in a UTC zone gives "1970-01-01 00:00:00".
     */
    public static String timeToString(long time){
          SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
          return simpleDateFormat1.format(new Date(time));
    }

    /**
     * Returns the static card id from the latest initData, or null if no intent supplied one.
     */
    public static String getCarId(){
        return cardId;
    }

    /**
     * Joins start and end with "-"; before a successful response both are null and the result is
     * "null-null".
     */
    public static String getTime(){
        return  star_time+"-"+end_time;
    }


}
