/*
 * Lets the user turn a low-balance reminder on or off and pick its threshold with a seek bar, and
 * keeps both in step with a notice config stored on the server. On load, getDatas posts request
 * type 1, and resultSucess fills inform, id, the threshold label, the seek bar and the switch from
 * the reply. Each switch toggle, and each end of a seek-bar drag, sends the current state through
 * putData as request type 2. A successful type 2 reply calls getDatas again, so the screen shows
 * what the server stored. putData sends the shared fields inform and id together with the text of
 * tv_nomoney.
 */
package com.example.nzkjcdz.ui.money.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.money.bean.JsonAddOudateNoticeConfig;
import com.example.nzkjcdz.ui.money.bean.JsonNoticeCofing;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceReminderFragment extends BaseFragment implements BaseView {


    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_nomoney)
    TextView tv_nomoney;
    @BindView(R.id.switch_balance)
    Switch switch_balance;
    @BindView(R.id.indicatorSeekBar)
    IndicatorSeekBar indicatorSeekBar;

    /**
     * Server flag for the reminder: 0 means on (switch checked) and 1 means off. It starts at 1
     * until the server's config is parsed.
     */
    public int inform = 1;
    /**
     * Config record id taken from the type 1 reply and sent back with every update. It stays 0
     * until that reply has been parsed.
     */
    private int id = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_balancereminder;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("个人余额提醒");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        indicatorSeekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar, int progress) {
            }

            @Override
            public void onProgressChanged(IndicatorSeekBar indicatorSeekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // The label also holds the threshold that gets stored, because putData reads
                // balancealert from this text. Dragging to 50 shows "50" here, and lifting the
                // finger later sends "50".
                tv_nomoney.setText("" + progress);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                // Sends once per drag, when the finger lifts, not on every progress step.
                putData();
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar indicatorSeekBar, int progress, String progressFloat, boolean fromUserTouch) {
            }
        });
        switch_balance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // inform is set before putData because putData reads the field. The seek bar is
                // shown only while the reminder is on.
                if (isChecked) {
                    inform = 0;
                    putData();
                    indicatorSeekBar.setVisibility(View.VISIBLE);
                } else {
                    inform = 1;
                    putData();
                    indicatorSeekBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        getDatas();
    }

    private void getDatas() {
        String Url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port
                + RequestURLTwo.API + RequestURLTwo.getNoticeConfigByMemberId;
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Request type 1 has no body parameters, since the token identifies the member.
        // resultSucess uses the trailing type code to route the reply.
        basePresenter.postRequesttoHead(getActivity(), Url, true, params, "" + App.getInstance().getToken(), 1);
    }

    private void putData() {
        String Url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port
                + RequestURLTwo.API + RequestURLTwo.addOrUpdateNoticeConfig;
        JSONObject param = new JSONObject();
        try {
            param.put("inform", inform);
            // The threshold comes from the label text, not from the seek bar, so it goes out as a
            // string.
            param.put("balancealert",""+tv_nomoney.getText().toString());
            param.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Type 2 marks an update, and its success reply makes resultSucess call getDatas to reload
        // the saved values.
        basePresenter.jsonRequesttoHead(getActivity(), Url, false, param.toString(), "" + App.getInstance().getToken(), 2);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Http请求
     */
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);

    @Override
    public void resultSucess(final int type, final String Json) {
        // A reply can arrive after the fragment has left its activity. With no activity there is
        // nothing to update, so the reply is dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getView() is null once the view is destroyed, so this check keeps the bound
                // widgets from being touched after that.
                if (getView() == null) {
                    return;
                }

                if (type == 1) {
                    if (!TextUtils.isEmpty(Json)) {
                        Gson gson = new Gson();
                        JsonNoticeCofing mN = gson.fromJson(Json.trim().toString(),
                                new TypeToken<JsonNoticeCofing>() {
                                }.getType());
                        // The fields and the label are set before setChecked because setChecked
                        // fires the change listener when the state changes, and that listener
                        // calls putData with these values.
                        if (mN.getCode() == 0) {
                            inform = mN.getData().getInform();
                            id = mN.getData().getId();

                            tv_nomoney.setText("" + mN.getData().getBalancealert());
                            indicatorSeekBar.setProgress(mN.getData().getBalancealert());
                            // Only inform values 0 and 1 move the switch; any other value leaves
                            // it as it was.
                            if (mN.getData().getInform() == 0) {
                                switch_balance.setChecked(true);
                            } else if (mN.getData().getInform() == 1) {
                                switch_balance.setChecked(false);
                            }
                        } else {
                            // On a non-zero code the message is shown and the switch is unchecked.
                            // If the switch was on, this runs the listener, which sends inform 1.
                            showToast("" + mN.getMsg());
                            switch_balance.setChecked(false);
                        }
                    }
                } else if (type == 2) {
                    if (!TextUtils.isEmpty(Json)) {
                        Gson gson = new Gson();
                        JsonAddOudateNoticeConfig mN = gson.fromJson(Json.trim().toString(),
                                new TypeToken<JsonAddOudateNoticeConfig>() {
                                }.getType());
                        // On success the config is read again rather than kept from local state,
                        // so fields such as id come from the server.
                        if (mN.code == 0) {
                            getDatas();
                        } else {
                            showToast("" + mN.msg);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, final String mMsg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Failures of both request types are only shown as a toast; no widget state is
                // rolled back.
                showToast("" + mMsg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (basePresenter != null) {
            basePresenter = null;
        }
    }
}
