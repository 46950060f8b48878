/*
 * Shows the bill of a finished charging session and lets the user rate the station and post a
 * comment. initData reads busId and orderId from the host activity's intent, sets up the photo
 * grid and rating bar, and registers with EventBus. getNetworkRequest then queries the bill,
 * retries through mHandler while the reply code is nonzero, and fills the summary labels, coupon
 * list and appointment section. Tag labels append text to the two comment boxes, and submit sends
 * the rating and texts with the stationid taken from the bill. Every exit opens OrderActivity,
 * posts BackScanEvent and finishes the host activity.
 */
package com.example.nzkjcdz.ui.scan.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.StatusBarUtil;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.http.okhttp.OkHttpClientManager;
import com.example.nzkjcdz.http.okhttp.destroyUtil;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.money.event.PayMoneyEvent;
import com.example.nzkjcdz.ui.record.activity.OrderActivity;
import com.example.nzkjcdz.ui.scan.adapter.SelectCouponAdapter;
import com.example.nzkjcdz.ui.scan.bean.JsonCouponsTwo;
import com.example.nzkjcdz.ui.scan.bean.JsonPl;
import com.example.nzkjcdz.ui.scan.event.BackEvent;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.example.nzkjcdz.utils.EasyPermissions;

/**
 * 充电结算界面
 */
public class ChargeFinishFragment extends BaseFragment implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Title bar set up in initData; its back view is wired to this fragment's onClick.
     */
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;

    /**
     * Main comment box; input() appends the convenient, environment, preference and service tag
     * texts here, and releaseCommentTwo sends it as content only when it is non-empty after
     * trimming.
     */
    @BindView(R.id.et_release_content)
    EditText et_release_content;// 说点什么吧...
    @BindView(R.id.btn_ok)
    Button mBtnOk;

    /**
     * Read as a float when submitting; every change is echoed to tv_branch.
     */
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;// 星级

    /**
     * Tag labels tv_one to tv_five; a click appends the label's text to et_appointContent_content
     * through inputS.
     */
    @BindView(R.id.tv_one)
    TextView tv_one;// 很帅
    @BindView(R.id.tv_two)
    TextView tv_two;// 体贴
    @BindView(R.id.tv_three)
    TextView tv_three;// 细心
    @BindView(R.id.tv_four)
    TextView tv_four;// 敬业
    @BindView(R.id.tv_five)
    TextView tv_five;// 和善

    /**
     * Appointment feedback box, filled by the tv_one to tv_five tags or typed in, and sent as
     * appointContent only when non-empty.
     */
    @BindView(R.id.et_appointContent_content)
    EditText et_appointContent_content;

    /**
     * Photo grid limited to three items in initData; this fragment is its delegate for add, delete
     * and preview clicks.
     */
    @BindView(R.id.add_photos)
    BGASortableNinePhotoLayout photoLayout;// 上传照片
    /**
     * busId and orderId come from the host activity's intent extras in initData and are the two
     * bill query parameters.
     */
    private String busId;
    private String orderId;
    /**
     * Set from the bill response; mHandler message 2 uses it to show or hide ll_show.
     */
    private boolean appointStatus;
    /**
     * Taken from the bill response, so it stays null until a bill query returns code 0;
     * releaseCommentTwo sends it as stationId.
     */
    private String stationid;

    @BindView(R.id.tv_stationname)
    TextView tv_stationname;// 云电站
    @BindView(R.id.tv_pileNo)
    TextView tv_pileNo;// 云桩001号时间
    @BindView(R.id.tv_timeS)
    TextView tv_timeS;
    @BindView(R.id.tv_power)
    TextView tv_power;// 总电量
    @BindView(R.id.tv_time)
    TextView tv_time;// 充电时长
    @BindView(R.id.tv_cdfinish_money)
    TextView tv_cdfinish_money;// 实付金额
    @BindView(R.id.tv_amount)
    TextView tv_amount;// 赠送金额

    @BindView(R.id.tv_branch)
    TextView tv_branch;// 星级的分

    @BindView(R.id.tv_convenient)
    TextView tv_convenient;// 便捷
    @BindView(R.id.tv_environment)
    TextView tv_environment;// 环境
    @BindView(R.id.tv_preference)
    TextView tv_preference;// 优惠
    @BindView(R.id.tv_service)
    TextView tv_service;// 服务

    /**
     * Coupon rows come from adapter over the shared list field; ll is shown only when the bill
     * returns at least one coupon.
     */
    @BindView(R.id.yhqlist)
    ListView yhqlist;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Appointment section, visible only when appointStatus is true after the bill loads.
     */
    @BindView(R.id.ll_show)
    LinearLayout ll_show;

    /**
     * Request codes handed to EasyPermissions.requestPermissions, the photo picker and the photo
     * preview; onActivityResult tells the two picker results apart by them.
     */
    private final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    /**
     * Built in initData over the list field, so appending to list and calling notifyDataSetChanged
     * is enough to refresh the coupon rows.
     */
    private SelectCouponAdapter adapter;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_charge_finish;
    }

    /**
     * Count of bill-query retries so far; mHandler increments it before each retry and getDatasTwo
     * stops scheduling retries once it is above 3.
     */
    private int polling = 0;

    @Override
    protected void initData() {
        // Paired with the unregister call in onDestroyView; without it onBackEvent and
        // onBackScanEvent receive nothing.
        EventBus.getDefault().register(this);
        mTitleBar.setTitle("充电结算");
        mTitleBar.setBackVisibility(View.VISIBLE);
        mTitleBar.setBackOnClick(this);
        mTitleBar.setmTitleColor(Color.parseColor("#FFFFFF"));
        mTitleBar.setmBack(getResources().getDrawable(R.mipmap.new_white_back));

        // 初始化 添加图片 的控件

        photoLayout.setMaxItemCount(3);// 最多添加图片的数量
        photoLayout.setEditable(true); // 设置图片可编辑
        photoLayout.setPlusEnable(true); // 显示 添加图片的 加号
        photoLayout.setSortable(false); // 设置图片不可排序
        // Routes add, delete and item clicks from the grid to the onClick*NinePhotoItem methods
        // below.
        photoLayout.setDelegate(this);

        // A missing extra gives null; busId then goes into the bill query as null, while orderId
        // is prefixed with an empty string there and is sent as the text null.
        busId = getActivity().getIntent().getStringExtra("busId");
        orderId = getActivity().getIntent().getStringExtra("orderId");

        // Shows the rating as a float string, e.g. four and a half stars gives 4.5.
        rating_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                tv_branch.setText("" + rating);
            }
        });
        // The adapter keeps this list reference; the bill response fills the list later.
        adapter = new SelectCouponAdapter(getActivity(), list);
        yhqlist.setAdapter(adapter);
        initStatusBar();
    }

    private void initStatusBar() {
        // Only on API 23 and above: content is laid out under the status bar, light navigation bar
        // icons are requested and the status bar takes mainColor; older versions keep the
        // defaults.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            // 设置状态栏颜色
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.mainColor);
        }
    }

    @Override
    protected void getNetworkRequest() {

        // The bill query is the only request made at start; mHandler re-enters getDatasTwo for
        // retries.
        getDatasTwo();

    }

    /**
     * Posts busId and orderId with the user token to the bill detail endpoint. On code 0 it
     * appends coupons, fills the settlement labels and queues the appointment toggle; any other
     * code schedules a retry through mHandler.
     */
    private void getDatasTwo() {
        // The endpoint is built from the host, port, API prefix and path constants over plain
        // http.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API +
                RequestURLTwo.queryBillDatil;
        Map<String, String> map = new HashMap<>();
        map.put("busId", busId);
        map.put("orderId", "" + orderId);
        Utils.out("获取充电完的订单入参", "" + map.toString());
        // The token is prefixed with an empty string, so a null token is sent as the text null.
        OkHttpClientManager.getInstance()
                .PostforHeader(url,
                        "" + App.getInstance().getToken()

                        , map,
                        new OkHttpClientManager.OkHttpCallBack() {

                            @Override
                            public void onFailure(IOException e) {

                                // The result is dropped when the activity is gone or the fragment
                                // is detached, because the toast and runOnUiThread both need them.
                                if (destroyUtil.isDestroy(getActivity())) {
                                    return;
                                }
                                if (isAdded()) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoadUtils.dissmissWaitProgress();// 关闭加载动画
                                            showToast("连接失败,请稍后再试!");
                                        }
                                    });
                                }

                            }

                            @Override
                            public void onSuccess(final String json, long id) throws IOException {
                                Utils.out("获取查询账单成功!", json);
                                LoadUtils.dissmissWaitProgress();// 关闭加载动画
                                if (destroyUtil.isDestroy(getActivity())) {
                                    return;
                                }
                                if (isAdded()) {
                                    // View updates are posted with runOnUiThread so they run on
                                    // the main thread, whatever thread delivers the callback.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                LoadUtils.dissmissWaitProgress();// 关闭加载动画
                                                if (json != null) {

                                                    // A malformed body throws inside Gson and ends in
                                                    // the catch below, which only prints the stack
                                                    // trace.
                                                    JsonCouponsTwo info = new Gson().fromJson(
                                                            json.trim().toString(),
                                                            new TypeToken<JsonCouponsTwo>() {
                                                            }.getType());
                                                    // Only code 0 counts as a ready bill. Coupons are
                                                    // appended, never replaced, and a null data or
                                                    // coupon field throws into the catch below.
                                                    if (info.getCode() == 0) {
                                                        for (JsonCouponsTwo.DataBean.CouponBean dataBean : info.getData().getCoupon()) {
                                                            list.add(dataBean);

                                                        }
                                                        // A bill with no coupons hides ll, so the coupon
                                                        // area takes no space.
                                                        if (list.size() == 0) {
                                                            ll.setVisibility(View.GONE);
                                                        } else {
                                                            ll.setVisibility(View.VISIBLE);
                                                        }

                                                        // This already runs on the main thread; the nested
                                                        // post moves the refresh after the rest of this
                                                        // runnable.
                                                        getActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                        });
                                                        appointStatus = info.getData().isAppointStatus();
                                                        stationid = info.getData().getStationid();
                                                        String pileno = info.getData().getPileno();
                                                        // gunno is made a string, and numbers 0 to 25 map to
                                                        // letters A to Z: for example 2 becomes C and the
                                                        // label reads pileno桩-C枪. Any other value is shown
                                                        // as the number itself.
                                                        String gunno = "" + info.getData().gunno;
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
                                                        String stationname = info.getData().getStationname();
                                                        tv_stationname.setText("" + stationname);

                                                        tv_pileNo.setText(pileno + "桩-" + gunno + "枪");
                                                        String timeS = info.getData().getTimeS();
                                                        tv_timeS.setText(timeS);
                                                        String power = info.getData().getPower();
                                                        tv_power.setText(power);
                                                        String time = info.getData().getTime();
                                                        tv_time.setText(time);
                                                        // Amounts arrive as strings in hundredths; null
                                                        // counts as 0 and, for example, 1250 shows as 12.5.
                                                        // A non-numeric value throws NumberFormatException
                                                        // into the catch and leaves both amount labels and
                                                        // the appointment section unchanged.
                                                        double actualBalance = Double.parseDouble(info.getData().getActualBalance() == null ? "0" : info.getData().getActualBalance()) / 100;
                                                        tv_cdfinish_money.setText("" + actualBalance);
                                                        double balance = Double.parseDouble(info.getData().getBalance() == null ? "0" : info.getData().getBalance()) / 100;
                                                        tv_amount.setText("" + balance);

                                                        // Message 2 applies appointStatus to ll_show on a
                                                        // later pass of the main loop.
                                                        mHandler.sendEmptyMessageDelayed(2, 0);

                                                    } else {
                                                        // Retries: each reply with a nonzero code while
                                                        // polling is 0 to 3 schedules another query five
                                                        // seconds later, and mHandler increments polling
                                                        // first. A failed reply with polling at 4 ends with
                                                        // a toast, so at most five queries are sent.
                                                        if (polling <= 3) {
                                                            mHandler.sendEmptyMessageDelayed(1, 1000 * 5);
                                                        } else {
                                                            LoadUtils.dissmissWaitProgress();// 关闭加载动画
                                                            showToast("获取账单失败!");

                                                        }
                                                    }
                                                } else {
                                                    // A null body only toasts; no retry is scheduled.
                                                    showToast("当前数据为空!");
                                                }

                                            } catch (Exception e) {
                                                // Parse and mapping errors are only printed; no
                                                // toast or retry follows, and the progress is
                                                // already dismissed.
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                        });
    }

    /**
     * Built without a Looper argument, so it uses the looper of the thread that constructs the
     * fragment. Message 1 retries the bill query and message 2 applies appointStatus.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Incremented before the query so getDatasTwo sees the new count when it
                    // decides whether to retry again.
                    polling++;
                    getDatasTwo();
                    break;
                case 2:
                    if (appointStatus) {
                        ll_show.setVisibility(View.VISIBLE);
                    } else {
                        ll_show.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    /**
     * Shared by the bill response, which appends coupons, and adapter, which shows them. It is
     * declared after mHandler, but all field initializers run before initData.
     */
    private List<JsonCouponsTwo.DataBean.CouponBean> list = new ArrayList<JsonCouponsTwo.DataBean.CouponBean>();

    @Override
    @OnClick({R.id.iv_back, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.btn_ok, R.id.tv_convenient, R.id.tv_environment, R.id.tv_preference, R.id.tv_service})
    public void onClick(View v) {
        switch (v.getId()) {
            // Back opens OrderActivity, posts BackScanEvent and finishes the host activity, the
            // same exit the comment response and onBackEvent use.
            case R.id.iv_back:
                startActivity(new Intent(App.getInstance(), OrderActivity.class));
                EventBus.getDefault().post(new BackScanEvent(true));
                getActivity().finish();
                break;
            case R.id.tv_one:
                //很帅
                inputS(tv_one);
                break;
            case R.id.tv_two:
                inputS(tv_two);
                break;
            case R.id.tv_three:
                inputS(tv_three);
                break;
            case R.id.tv_four:
                inputS(tv_four);
                break;
            case R.id.tv_five:
                inputS(tv_five);
                break;

            // Submit posts a PayMoneyEvent first and then sends the comment; the navigation to
            // orders happens only in the response callbacks.
            case R.id.btn_ok:
                //发表
                EventBus.getDefault().post(new PayMoneyEvent(true, ""));

                releaseCommentTwo();
                break;
            // These four labels feed et_release_content through input, while tv_one to tv_five
            // feed the appointment box.
            case R.id.tv_convenient:
                input(tv_convenient);
                break;
            case R.id.tv_environment:
                input(tv_environment);
                break;
            case R.id.tv_preference:
                input(tv_preference);
                break;
            case R.id.tv_service:
                input(tv_service);
                break;


        }
    }

    /**
     * Sends the station comment with stationid, the star level and the two trimmed texts, each
     * text only when non-empty. Whenever the reply parses or is null, the user gets a toast and
     * leaves for OrderActivity; a connection failure only toasts.
     */
    private void releaseCommentTwo() {
        String et_release_contentS = et_release_content.getText().toString().trim();
        String evaluate_content = et_appointContent_content.getText().toString().trim();
        float rating = rating_bar.getRating();

        // The progress stays up until the failure or success callback dismisses it.
        LoadUtils.showWaitProgress(getActivity(), "");// 开启加载动画

        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API +
                RequestURLTwo.saveComment;
        // Untyped map, because level is stored as a Float beside the string values.
        Map map = new HashMap<>();
        map.put("stationId", stationid);
        // Half-star ratings keep their fraction, e.g. three and a half stars stores 3.5.
        map.put("level", rating);
        if (!TextUtils.isEmpty(et_release_contentS)) {
            map.put("content", "" + et_release_contentS);
        }
        if (!TextUtils.isEmpty(evaluate_content)) {
            map.put("appointContent", "" + evaluate_content);
        }

        OkHttpClientManager.getInstance()
                .PostforHeader(url,
                        "" + App.getInstance().getToken()

                        , map,
                        new OkHttpClientManager.OkHttpCallBack() {

                            @Override
                            public void onFailure(IOException e) {

                                if (destroyUtil.isDestroy(getActivity())) {
                                    return;
                                }
                                if (isAdded()) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoadUtils.dissmissWaitProgress();// 关闭加载动画
                                            showToast("连接失败,请稍后再试!");
                                        }
                                    });
                                }

                            }

                            @Override
                            public void onSuccess(final String json, long id) throws IOException {
                                Utils.out("获取发表保存站点评论成功!", json);
                                LoadUtils.dissmissWaitProgress();// 关闭加载动画
                                if (destroyUtil.isDestroy(getActivity())) {
                                    return;
                                }
                                if (isAdded()) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                LoadUtils.dissmissWaitProgress();// 关闭加载动画
                                                if (json != null) {

                                                    JsonPl info = new Gson().fromJson(
                                                            json.trim().toString(),
                                                            new TypeToken<JsonPl>() {
                                                            }.getType());
                                                    // Both branches show the server message and run the
                                                    // same exit: IsCharing 5, then IsCharing 0,
                                                    // OrderActivity, BackScanEvent, finish.
                                                    if (info.code==0){
                                                        showToast("" + info.msg);

                                                        EventBus.getDefault().post(new IsCharing("5"));
                                                        EventBus.getDefault().post(new IsCharing("0"));
                                                        startActivity(new Intent(App.getInstance(), OrderActivity.class));
                                                        EventBus.getDefault().post(new BackScanEvent(true));
                                                        getActivity().finish();
                                                    }else {
                                                        showToast("" + info.msg);
                                                        EventBus.getDefault().post(new IsCharing("5"));
                                                        EventBus.getDefault().post(new IsCharing("0"));
                                                        startActivity(new Intent(App.getInstance(), OrderActivity.class));
                                                        EventBus.getDefault().post(new BackScanEvent(true));
                                                        getActivity().finish();
                                                    }




                                                } else {
                                                    // A null body toasts and takes the same exit to
                                                    // OrderActivity.
                                                    showToast("当前数据为空!");
                                                    EventBus.getDefault().post(new IsCharing("5"));
                                                    EventBus.getDefault().post(new IsCharing("0"));
                                                    startActivity(new Intent(App.getInstance(), OrderActivity.class));
                                                    EventBus.getDefault().post(new IsCharing("0"));
                                                    EventBus.getDefault().post(new BackScanEvent(true));
                                                    getActivity().finish();
                                                }

                                            } catch (Exception e) {
                                                // A parse failure shows 评论失败 and the user stays on
                                                // this screen; the progress is already dismissed.
                                                showToast("评论失败");
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                        });
    }

    /**
     * Appends a tag's text to the appointment box, comma-separated. An empty box plus 体贴 gives 体贴,
     * and then 细心 gives 体贴, 细心. Tapping the same tag again appends it again, and the cursor moves
     * to the end after each change.
     */
    private void inputS(TextView tv) {
        CharSequence text = tv.getText().toString().trim();
        CharSequence evaluate = et_appointContent_content.getText().toString().trim();
        // The trimmed value is a String at runtime, so equals works despite the CharSequence type.
        // Text with only whitespace counts as empty and is replaced.
        if (evaluate.equals("")) {
            et_appointContent_content.setText(text);
        } else {
            et_appointContent_content.setText(evaluate + ", " + text);
        }
        et_appointContent_content.setSelection(et_appointContent_content.getText().length());
    }

    /**
     * Same append rule as inputS, but for the main comment box, fed by the convenient,
     * environment, preference and service labels.
     */
    private void input(TextView tv) {
        CharSequence text = tv.getText().toString().trim();
        CharSequence tv_release_content = et_release_content.getText().toString().trim();
        if (tv_release_content.equals("")) {
            et_release_content.setText(text);
        } else {
            et_release_content.setText(tv_release_content + ", " + text);
        }
        et_release_content.setSelection(et_release_content.getText().length());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 在 onDestroyView 中进行解绑
        EventBus.getDefault().unregister(this);
        // Posted after unregistering, so only other subscribers receive this IsCharing 0.
        EventBus.getDefault().post(new IsCharing("0"));
    }

    /**
     * 接收  EvenBus 消息
     * 跳转到订单页面并关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent message) {

        // Runs on the main thread; a BackEvent with isBack true takes the same exit as the back
        // button.
        if (message != null && message.isBack()) {
            startActivity(new Intent(App.getInstance(), OrderActivity.class));
            EventBus.getDefault().post(new BackScanEvent(true));
            getActivity().finish();
        }
    }

    /**
     * 接收  EvenBus 消息
     * 关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent message) {

        // Finishes the host activity for any BackScanEvent with isBack true, including ones this
        // fragment posts while it is still registered.
        if (message != null && message.isBack()) {
            getActivity().finish();
        }
    }

    /**
     * 点击加号 选择图片
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The picker opens only when both storage write and camera are granted; otherwise the
        // permissions are requested with the rationale text and no picker is opened.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "NZKJ");

            // Only the free slots can be picked: with one photo already in the grid, 3 - 1 = 2
            // more are allowed. Camera shots are stored in the NZKJ folder on external storage.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(App.getInstance(), takePhotoDir,
                    photoLayout.getMaxItemCount() - photoLayout.getItemCount(),
                    null, false),
                    REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(getActivity(),
                    "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    REQUEST_CODE_PERMISSION_PHOTO_PICKER,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the tapped photo from the grid, which frees a slot for the next pick.
        photoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

        // Opens a preview of the current photos at the tapped position with the grid's maximum of
        // three as the limit; the result returns under REQUEST_CODE_PHOTO_PREVIEW.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(App.getInstance(), photoLayout.getMaxItemCount(), models,
                models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick adds the chosen paths to the grid. A preview result, matched by
        // request code alone, replaces the grid with the paths still selected in the preview.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            photoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            photoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }
}
