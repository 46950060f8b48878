/*
 * Lets the user pick one reservation option and book either a single gun or a whole station.
 * Station details come from the host activity's intent. appointTime replies arrive as request code
 * 1 and fill rules, which showRules draws as tappable rows. Tapping a row sets checked, and
 * submit() posts that choice with the station (plus pile and gun when type is "0") as request code
 * 2. BasePresenter answers through resultSucess or resultFailure with that code, and both switch
 * to the UI thread before touching views.
 */
package com.example.nzkjcdz.ui.reservation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.bespeak.activity.BespeakDetailsActivity;
import com.example.nzkjcdz.ui.bespeak.event.CanAppointmentEvent;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.reservationrule.activity.ReservationRuleActivity;
import com.example.nzkjcdz.ui.site.bean.JsonReservation;
import com.example.nzkjcdz.ui.site.bean.JsonSubmitAppointment;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 预约充电: 预约一把枪(type "0", gunno, pileid)或整个电站(type "1")。extras of ReservationActivity:
 * stationname, distance, time(到站分钟), address, x(纬度), y(经度), id(电站), type, gunno, pileid.
 * 预约项(时长、预约费)来自 appointTime, 提交 addAppointBill, 成功后打开预约详情。
 */
public class ReservationFragment extends BaseFragment implements BaseView {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_station_name)
    TextView tv_station_name;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_pile)
    TextView tv_pile;
    @BindView(R.id.ll_rules)
    LinearLayout ll_rules;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.tv_Rules)
    TextView tv_Rules;
    @BindView(R.id.tv_Reservationrule)
    TextView tv_Reservationrule;
    @BindView(R.id.bt_ok)
    Button bt_ok;

    /**
     * All four are read from the intent in initData and sent unchanged. A missing extra becomes
     * the string "null" when submit() concatenates it.
     */
    private String stationId, type, gunno, pileid;
    private final List<JsonReservation.DataBean.RuleTwoBean> rules = new ArrayList<>();
    /**
     * The option submit() sends. It is reset to null whenever the options reload, so a stale
     * choice cannot be submitted.
     */
    private JsonReservation.DataBean.RuleTwoBean checked;
    private BasePresenter basePresenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_reservation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter takes this fragment as its BaseView, so replies come back to resultSucess
        // and resultFailure.
        basePresenter = new BasePresenter(getActivity(), this);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("预约充电");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        Intent intent = getActivity().getIntent();
        stationId = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        gunno = intent.getStringExtra("gunno");
        pileid = intent.getStringExtra("pileid");
        tv_station_name.setText(intent.getStringExtra("stationname"));
        // For example, distance "3.2" and time "15" read "3.2km(约15 min)".
        tv_distance.setText(intent.getStringExtra("distance") + "km(约" + intent.getStringExtra("time") + " min)");
        tv_address.setText(intent.getStringExtra("address"));
        // Only type "0" names a pile and gun letter: pile "1001" with gun "1" shows "电桩 1001 -
        // B枪". Any other type shows the whole-station text.
        tv_pile.setText("0".equals(type) ? "电桩 " + pileid + " - " + gunLetter(gunno) + "枪" : "整站预约(到站后任选空闲枪)");
    }

    @Override
    protected void getNetworkRequest() {
        getRules();
    }

    private void getRules() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.appointTime;
        // The empty map and request code 1 mark a rules fetch. The token is concatenated with "",
        // so a null token is sent as "null".
        basePresenter.postRequesttoHead(getActivity(), url, false, new HashMap<String, String>(), App.getInstance().getToken() + "", 1);
    }

    private void submit() {
        // A missing token sends the user to LoginActivity before any option check.
        if (App.getInstance().getToken() == null) {
            startActivity(new Intent(App.getInstance(), LoginActivity.class));
        } else if (checked == null) {
            showToast("请先选择预约项!");
        } else {
            String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.addAppointBill;
            Map<String, String> map = new HashMap<>();
            // Values are sent as strings. waitCost is the option's cost unchanged, in the same
            // unit that showRules divides by 100.
            map.put("appointTime", checked.getTime() + "");
            map.put("waitCost", checked.getCost() + "");
            map.put("stationId", stationId + "");
            // pileId and gunNo are added only for a single-gun booking. A whole-station booking
            // sends only appointTime, waitCost and stationId.
            if ("0".equals(type)) {
                map.put("pileId", pileid + "");
                map.put("gunNo", gunno + "");
            }
            // Request code 2 routes the reply to the submit branch of resultSucess.
            basePresenter.postRequesttoHead(getActivity(), url, true, map, App.getInstance().getToken() + "", 2);
        }
    }

    /** 每个预约项一行: "30分钟  预约费2.00元", 单选 */
    private void showRules() {
        // Rows are rebuilt from scratch on every call, so the colours always follow the isChecked
        // flags.
        ll_rules.removeAllViews();
        for (final JsonReservation.DataBean.RuleTwoBean rule : rules) {
            TextView item = new TextView(getContext());
            item.setPadding(24, 24, 24, 24);
            // cost is a numeric string in 分, so time "30" with cost "200" renders "30分钟
            // 预约费2.00元".
            item.setText(String.format(Locale.CHINA, "%s分钟  预约费%.2f元", rule.getTime(), Double.parseDouble(rule.getCost()) / 100));
            item.setTextColor(rule.isChecked ? Color.WHITE : Color.parseColor("#333333"));
            item.setBackgroundColor(rule.isChecked ? getResources().getColor(R.color.mainColor) : Color.WHITE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After a tap exactly one option is flagged: the clicked one, compared by
                    // reference.
                    for (JsonReservation.DataBean.RuleTwoBean other : rules) {
                        other.isChecked = other == rule;
                    }
                    checked = rule;
                    // Redrawing is what moves the highlight; changing the flags alone changes
                    // nothing on screen.
                    showRules();
                }
            });
            ll_rules.addView(item);
        }
    }

    /**
     * bt_ok, tv_Reservationrule and tv_show are bound here. iv_back arrives through
     * titleBar.setBackOnClick(this).
     */
    @OnClick({R.id.bt_ok, R.id.tv_Reservationrule, R.id.tv_show})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.bt_ok:
                submit();
                break;
            case R.id.tv_Reservationrule:
                startActivity(new Intent(App.getInstance(), ReservationRuleActivity.class));
                break;
            case R.id.tv_show:
                getRules();
                break;
            default:
                break;
        }
    }

    @Override
    public void resultSucess(final int type, final String json) {
        Activity activity = getActivity();
        // A reply that arrives after the fragment is detached finds no activity and is dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // tv_show reads null once the view bindings are cleared, so a late reply stops
                // here before touching views.
                if (json == null || tv_show == null) {
                    return;
                }
                if (type == 1) {
                    JsonReservation reservation = new Gson().fromJson(json.trim(), JsonReservation.class);
                    // Old options and the choice are dropped before the code is checked, so a
                    // failed reload leaves an empty list with the retry prompt visible.
                    rules.clear();
                    checked = null;
                    if (reservation.getCode() == 0) {
                        rules.addAll(reservation.getData().getRuleTwo());
                        tv_Rules.setText(reservation.getData().getDesc() == null ? "" : reservation.getData().getDesc());
                    }
                    tv_show.setVisibility(rules.isEmpty() ? View.VISIBLE : View.GONE);
                    tv_show.setText(reservation.getMsg() + ",点击刷新!");
                    showRules();
                } else if (type == 2) {
                    JsonSubmitAppointment submit = new Gson().fromJson(json.trim(), JsonSubmitAppointment.class);
                    if (submit.getCode() == 0) {
                        // On success CanAppointmentEvent(true) is posted and the detail screen
                        // receives the appoint status and bill id. This page then finishes, so
                        // pressing back does not return to the form.
                        EventBus.getDefault().post(new CanAppointmentEvent(true));
                        Intent intent = new Intent(getActivity(), BespeakDetailsActivity.class);
                        intent.putExtra("AppointStatusEnum", submit.getData().getAppointStatus());
                        intent.putExtra("appointBillId", submit.getData().getId() + "");
                        startActivity(intent);
                        getActivity().finish();
                    } else if (submit.getCode() == 99999) {
                        LoadUtils.dissmissWaitProgress();
                        UserUtils.clearUserStatus();
                        DialogUtils.showDialog(getContext(), "下线通知", submit.getMsg() + "");
                    } else {
                        showToast(submit.getMsg() + "");
                    }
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
                // Only a failed rules fetch switches tv_show to the retry prompt. Every failure
                // shows Msg in a toast, as "null" if Msg is null.
                if (type == 1 && tv_show != null) {
                    tv_show.setVisibility(View.VISIBLE);
                    tv_show.setText("预约项获取失败,点击刷新!");
                }
                showToast(Msg + "");
            }
        });
    }

    /** 枪号 0-25 显示为 A-Z, 与列表一致; 其他照原样 */
    private static String gunLetter(String gunNo) {
        // The pattern matches "0"–"19" and "20"–"25" with no leading zero. So "3" becomes 'A'+3 =
        // "D" and "25" becomes "Z", while "01" or "26" comes back unchanged.
        return gunNo != null && gunNo.matches("1?\\d|2[0-5]") ? String.valueOf((char) ('A' + Integer.parseInt(gunNo))) : gunNo;
    }
}
