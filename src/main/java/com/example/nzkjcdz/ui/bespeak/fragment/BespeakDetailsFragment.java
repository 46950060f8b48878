/*
 * Shows one appointment bill. initData reads the bill id and status from the host activity's
 * intent and sets the buttons from that status. getNetworkRequest then loads the detail, and the
 * reply replaces the status and redraws the page. Requests go through BasePresenter with type 1
 * for the detail and type 2 for cancelling. Replies arrive off the main thread and are parsed on
 * it. While the bill is in progress, a CountDownTimer shows the remaining hold time and reloads
 * the detail when it reaches zero. The timer is cancelled when the view is destroyed.
 */
package com.example.nzkjcdz.ui.bespeak.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.bespeak.bean.JsonAppointmentDetail;
import com.example.nzkjcdz.ui.bespeak.event.CanAppointmentEvent;
import com.example.nzkjcdz.ui.reservation.activity.ReservationActivity;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;
import com.example.nzkjcdz.ui.site.activity.GPSNaviActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 预约详情: 读 extras appointBillId、AppointStatusEnum; 显示状态、保留时间、电站、车位、费用;
 * 预约中可取消(通知"我的预约"刷新)、去充电, 结束后可再次预约; 导航到电站, 打开电站详情。
 */
public class BespeakDetailsFragment extends BaseFragment implements BaseView {

    /** 进行中的预约 */
    public static final String JIN_XING_ZHONG = "JinXingZhong";

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.bt_cancel)
    TextView bt_cancel;
    @BindView(R.id.tv_item_list_nav)
    TextView tv_item_list_nav;
    @BindView(R.id.ll_site_detail)
    LinearLayout ll_site_detail;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.bt_renew)
    TextView bt_renew;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_AppointStatusEnum)
    TextView tv_AppointStatusEnum;
    @BindView(R.id.tv_yycw)
    TextView tv_yycw;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_ddzt)
    TextView tv_ddzt;
    @BindView(R.id.ll_time)
    RelativeLayout ll_time;
    @BindView(R.id.ll_appintment)
    RelativeLayout ll_appintment;
    @BindView(R.id.tv_blsj)
    TextView tv_blsj;
    @BindView(R.id.tv_Ruless)
    TextView tv_Ruless;
    @BindView(R.id.tv_Traveltime)
    TextView tv_Traveltime;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.bt_charge)
    TextView bt_charge;
    @BindView(R.id.tv_ylbalance)
    TextView tv_ylbalance;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_appointment_Time)
    TextView tv_appointment_Time;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_fwf)
    TextView tv_fwf;

    /**
     * Sent in both requests as appointBillId. If the extra is missing, appointBillId + "" sends
     * the text "null".
     */
    private String appointBillId;
    /**
     * Starts as the intent's status and is replaced by the server's status on each detail load.
     * showButtons reads it.
     */
    private String appointStatusEnum;
    /**
     * Null until the first detail load. Renew, navigation and site-detail do nothing while it is
     * null, and charge falls back to the scan screen.
     */
    private JsonAppointmentDetail.DataBean detail;
    /**
     * At most one timer runs, because showDetail cancels the old one before starting a new one.
     */
    private CountDownTimer timer;
    private BasePresenter basePresenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bespeak_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        basePresenter = new BasePresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("预约详情");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        Intent intent = getActivity().getIntent();
        appointBillId = intent.getStringExtra("appointBillId");
        appointStatusEnum = intent.getStringExtra("AppointStatusEnum");
        // Buttons are set from the intent status first, so the page is usable before the detail
        // arrives.
        showButtons();
    }

    @Override
    protected void getNetworkRequest() {
        getDetail();
    }

    private void getDetail() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.getAppointBillDetail;
        Map<String, String> map = new HashMap<>();
        map.put("appointBillId", appointBillId + "");
        // Type 1 sends the reply to showDetail, and true shows the wait dialog. A null token
        // becomes the header text "null".
        basePresenter.postRequesttoHead(getActivity(), url, true, map, App.getInstance().getToken() + "", 1);
    }

    private void cancelAppointment() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.cancelAppointBill;
        Map<String, String> map = new HashMap<>();
        map.put("appointBillId", appointBillId + "");
        // Type 2 sends the reply to the cancel branch of resultSucess, which reloads the detail on
        // success.
        basePresenter.postRequesttoHead(getActivity(), url, true, map, App.getInstance().getToken() + "", 2);
    }

    /** 预约中: 取消、去充电; 已结束: 再次预约 */
    private void showButtons() {
        // Only the exact string JinXingZhong counts as in progress. Any other value, or null,
        // shows the renew button and hides the hold-time row.
        boolean going = JIN_XING_ZHONG.equals(appointStatusEnum);
        bt_cancel.setVisibility(going ? View.VISIBLE : View.GONE);
        bt_charge.setVisibility(going ? View.VISIBLE : View.GONE);
        bt_renew.setVisibility(going ? View.GONE : View.VISIBLE);
        ll_time.setVisibility(going ? View.VISIBLE : View.GONE);
    }

    private static String statusText(String status) {
        if ("YiWanCheng".equals(status)) {
            return "已完成";
        } else if (JIN_XING_ZHONG.equals(status)) {
            return "进行中";
        } else if ("YiQuXiao".equals(status)) {
            return "已取消";
        } else if ("ChaoShi".equals(status)) {
            return "已超时";
        }
        return "未知状态";
    }

    private static String yuan(long fen) {
        // Converts fen to yuan with two decimals: 1234 gives 12.34元, and 5 gives 0.05元.
        return String.format(Locale.CHINA, "%.2f元", fen / 100.0);
    }

    private void showDetail(JsonAppointmentDetail.DataBean data) {
        detail = data;
        // The server status overrides the intent status, so the buttons follow the latest state.
        appointStatusEnum = data.appointStatus;
        showButtons();
        tv_order_number.setText(data.billNo + "");
        tv_AppointStatusEnum.setText(statusText(data.appointStatus));
        tv_ddzt.setText(JIN_XING_ZHONG.equals(data.appointStatus) ? "请在保留时间内到站充电" : statusText(data.appointStatus));
        tv_name.setText(data.stationName + "");
        tv_addr.setText(data.street + "");
        // An empty pile number means a whole-station booking. Otherwise the pile name is joined
        // with the gun letter, so pileName 3 and gunNo 1 give 3桩-B枪.
        tv_yycw.setText(TextUtils.isEmpty(data.pileNo) ? "整站预约" : data.pileName + "桩-" + gunLetter(data.gunNo) + "枪");
        tv_startTime.setText(data.createTime + "");
        tv_appointment_Time.setText(data.appointTime + "分钟");
        tv_total_money.setText(yuan(data.waitCost));
        tv_fwf.setText(yuan(data.serviceCost));
        tv_ylbalance.setText(yuan(data.balance));
        tv_Ruless.setText(data.desc == null ? "" : data.desc);
        // A null or non-numeric coordinate, or a distance that cannot be parsed, throws here. Both
        // distance views are then blanked.
        try {
            String km = Utils.getDistance(new LatLng(Double.parseDouble(data.latitude), Double.parseDouble(data.longitude)));
            tv_distance.setText(km + "km");
            // Assumes two minutes per km, so 3.5 km gives (约7 min).
            tv_Traveltime.setText("(约" + Math.round(Double.parseDouble(km) * 2) + " min)");
        } catch (Exception e) {
            tv_distance.setText("");
            tv_Traveltime.setText("");
        }
        // Cancelling first stops a reload, such as the one after a cancellation, from leaving an
        // old timer ticking.
        if (timer != null) {
            timer.cancel();
        }
        tv_time.setText(statusText(data.appointStatus));
        if (JIN_XING_ZHONG.equals(data.appointStatus)) {
            tv_blsj.setText(clock(data.remainTime));
            // remainTime is in seconds, so it is scaled to milliseconds. Each tick, once a second,
            // shows the whole seconds left.
            timer = new CountDownTimer(data.remainTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tv_blsj != null) {
                        tv_blsj.setText(clock(millisUntilFinished / 1000));
                    }
                }

                @Override
                public void onFinish() {
                    if (tv_blsj != null) {
                        // When the hold time runs out the detail is requested again, so the page
                        // shows the server's new status. The null check skips this once the views
                        // are gone.
                        getDetail();
                    }
                }
            }.start();
        }
    }

    private static String clock(long seconds) {
        // Minutes are not folded into hours: 125 s gives 02:05, and 3725 s gives 62:05.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @OnClick({R.id.bt_cancel, R.id.tv_item_list_nav, R.id.ll_site_detail, R.id.bt_renew, R.id.bt_charge})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // iv_back is not among the @OnClick ids. Only clicks forwarded by other listeners,
            // such as the title bar set up in initData, can reach this case.
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.bt_cancel://取消预约
                DialogUtils dialogUtils = new DialogUtils();
                // Only the confirm button sends the cancel request; onCancel does nothing.
                dialogUtils.showDialog(getActivity(), "提示", "是否取消该预约？", "确定", "取消");
                dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onSave() {
                        cancelAppointment();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.bt_renew://再次预约
                if (detail != null) {
                    Intent intent = new Intent(getActivity(), ReservationActivity.class);
                    intent.putExtra("stationname", detail.stationName);
                    // Passes the distance without km, or an empty string when it could not be
                    // computed.
                    intent.putExtra("distance", tv_distance.getText().toString().replace("km", ""));
                    intent.putExtra("time", "0");
                    intent.putExtra("address", detail.street);
                    intent.putExtra("x", detail.latitude);
                    intent.putExtra("y", detail.longitude);
                    intent.putExtra("id", detail.stationId);
                    // Type "1" marks a whole-station booking with no pile number, and "0" a pile
                    // booking. A null gun or pile id is sent as an empty string.
                    intent.putExtra("type", TextUtils.isEmpty(detail.pileNo) ? "1" : "0");
                    intent.putExtra("gunno", detail.gunNo == null ? "" : detail.gunNo);
                    intent.putExtra("pileid", detail.pileId == null ? "" : detail.pileId);
                    startActivity(intent);
                    // This screen closes, so going back from the new booking does not return to
                    // the ended bill.
                    getActivity().finish();
                }
                break;
            case R.id.bt_charge://去充电: 约了枪的打开该枪详情(启动充电), 整站预约的扫到站任选空闲桩的二维码
                // With no pile id, or before the detail has loaded, the scan screen opens instead
                // with mark 1.
                if (detail != null && !TextUtils.isEmpty(detail.pileId)) {
                    Intent gun = new Intent(getActivity(), TerminalDetailsActivity.class);
                    gun.putExtra("pileid", detail.pileId);
                    gun.putExtra("gunno", detail.gunNo);
                    startActivity(gun);
                } else {
                    Intent scan = new Intent(getActivity(), ScanActivity.class);
                    scan.putExtra("mark", "1");
                    startActivity(scan);
                }
                break;
            case R.id.tv_item_list_nav://导航
                if (detail != null) {
                    NaviLatLng whereLocation = App.getInstance().whereLocation;
                    // A null current location or an unparsable coordinate throws inside this try,
                    // and the toast is shown instead of navigating.
                    try {
                        Intent gpsIntent = new Intent(getActivity(), GPSNaviActivity.class);
                        gpsIntent.putExtra("startLa", whereLocation.getLatitude());
                        gpsIntent.putExtra("startLo", whereLocation.getLongitude());
                        gpsIntent.putExtra("endLa", Double.parseDouble(detail.latitude));
                        gpsIntent.putExtra("endLo", Double.parseDouble(detail.longitude));
                        startActivity(gpsIntent);
                    } catch (Exception e) {
                        showToast("当前位置的数据为空，请稍后再试...");
                    }
                }
                break;
            case R.id.ll_site_detail://电站详情
                if (detail != null) {
                    Intent site = new Intent(getActivity(), SiteDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("siteId", detail.stationId);
                    bundle.putString("name", detail.stationName);
                    site.putExtras(bundle);
                    startActivity(site);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks and the final reload once the view is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void resultSucess(final int type, final String json) {
        Activity activity = getActivity();
        // A reply that arrives after the fragment is detached is dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null tv_name means the views are unbound, so the reply is ignored.
                if (json == null || tv_name == null) {
                    return;
                }
                // Both request types are parsed with the detail class; the cancel reply needs only
                // code and msg.
                JsonAppointmentDetail answer = new Gson().fromJson(json.trim(), JsonAppointmentDetail.class);
                // Code 0 means success. For type 2, the event tells other screens to refresh, and
                // then the detail reloads to show the new status.
                if (answer.getCode() == 0) {
                    if (type == 1) {
                        showDetail(answer.getData());
                    } else if (type == 2) {
                        showToast("取消预约成功");
                        EventBus.getDefault().post(new CanAppointmentEvent(true));
                        getDetail();
                    }
                } else if (answer.getCode() == 99999) {
                    // The code 99999 branch dismisses the wait dialog, clears the stored user
                    // state and shows a 下线通知 dialog with the server's message.
                    LoadUtils.dissmissWaitProgress();
                    UserUtils.clearUserStatus();
                    DialogUtils.showDialog(getContext(), "下线通知", answer.getMsg() + "");
                } else {
                    // Any other code shows the server's msg as a toast.
                    showToast(answer.getMsg() + "");
                }
            }
        });
    }

    @Override
    public void resultFailure(final int type, final String Msg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The message from BasePresenter is already fit to show, for example 服务器错误(500) or
                // the generic network message.
                showToast(Msg + "");
            }
        });
    }

    /** 枪号 0-25 显示为 A-Z, 与列表一致; 其他照原样 */
    private static String gunLetter(String gunNo) {
        // matches tests the whole string: "0" gives A, "2" gives C, and "25" gives Z. Values such
        // as "26", "05", letters or null come back unchanged.
        return gunNo != null && gunNo.matches("1?\\d|2[0-5]") ? String.valueOf((char) ('A' + Integer.parseInt(gunNo))) : gunNo;
    }
}
