/*
 * Test-drive booking form. initData reads the chosen car from the fragment arguments, fills in the
 * car name and the styled consent text, and wires the extra click sources. onClick opens a date
 * picker that writes into tv_time, leaves, opens the privacy terms, or submits. Submitting checks
 * the fields in order, shows a wait dialog and posts the form with the token. On the reply it
 * dismisses the dialog and acts on the failReason code.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.carrenting.bean.AppointmentCarInfo;
import com.example.nzkjcdz.utils.DateUtils;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.EditFilterUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.example.nzkjcdz.view.wheelpicker.picker.DatePicker;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.sflin.csstextview.CSSTextView;

import org.json.JSONObject;

/**
 * @describe：预约试驾详情
 */
public class AppointmentCarDetailsFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_contract)
    CSSTextView tv_contract;
    @BindView(R.id.tv_carType)
    TextView tv_carType;
    @BindView(R.id.tv_name)
    MaterialEditText tv_name;
    @BindView(R.id.tv_phone)
    MaterialEditText tv_phone;
    @BindView(R.id.tv_time)
    MaterialEditText tv_time;
    /**
     * Set from the arguments in initData and read again on submit for carType, so initData must
     * run before any submit.
     */
    private AppointmentCarInfo appointmentCarInfo;

    @Override
    protected void initData() {
        titleBar.setTitle("预约试驾");
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);
        // The caller must put a Serializable AppointmentCarInfo under "appointmentCarInfo"; the
        // next line needs it non-null.
        appointmentCarInfo = (AppointmentCarInfo) getArguments().getSerializable("appointmentCarInfo");
        tv_carType.setText("已选车型:" + appointmentCarInfo.name);
        EditFilterUtils.onFilter(tv_phone);
        tv_contract.setText("我已阅读并同意示例充电隐私条款,填写提交后,同意由专业客服安排你到最近试驾点,进行试驾体验服务。");
        tv_contract.setTextSize(14.0F);
        tv_contract.setTextColor(Color.BLACK);
        // The whole view is clickable below; the colour only marks the "隐私条款" part.
        tv_contract.setTextArrColor("隐私条款", Color.BLUE);
        tv_contract.setTextArrSize("一个", 18);
        // tv_contract is not in the @OnClick list, so this listener is what sends its taps to
        // onClick.
        tv_contract.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_appointment_car_details;
    }

    /**
     * Only these two ids are bound by annotation; the back and contract cases rely on the
     * listeners set in initData.
     */
    @OnClick({R.id.tv_time, R.id.bt_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                // Today's date is read as three strings and parsed, so the picker opens on today
                // and cannot go earlier.
                String year_d = DateUtils.getSimpleDate("yyyy");
                String month_d = DateUtils.getSimpleDate("MM");
                String day_d = DateUtils.getSimpleDate("dd");
                DatePicker picker = new DatePicker(getActivity(), 0);
                picker.setRangeStart(Integer.parseInt(year_d), Integer.parseInt(month_d), Integer.parseInt(day_d));
                // The range ends ten years ahead in the same month but always on day 12; if today
                // is day 20 of month 5 in year Y, the last choosable date is day 12 of month 5 in
                // year Y+10.
                picker.setRangeEnd(Integer.parseInt(year_d) + 10, Integer.parseInt(month_d), 12);
                picker.setSelectedItem(Integer.parseInt(year_d), Integer.parseInt(month_d), Integer.parseInt(day_d));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picked parts are joined with dashes as the picker gives them, and
                        // this text is sent as subscribeDate.
                        tv_time.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.show();
                break;
            case R.id.iv_back:
                finishFragment();
                break;
            case R.id.tv_contract:
                PrivacyTreatiesFragment privacyTreatiesFragment = new PrivacyTreatiesFragment();
                switchContentAndAddToBackStack(privacyTreatiesFragment, "PrivacyTreatiesFragment");
                break;
            case R.id.bt_confirm:
                reservationDrive();
                break;
        }
    }

    //提交预约试驾的申请
    private void reservationDrive() {
        // Fields are checked in this order: name, phone present, phone format, then time. The
        // first failure shows a toast and returns before any dialog or request.
        String userName = tv_name.getText().toString().trim();
        String userPhone = tv_phone.getText().toString().trim();
        String time = tv_time.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入姓名!");
            return;
        }
        if (TextUtils.isEmpty(userPhone)) {
            showToast("请输入联系电话!");
            return;
        }
        if (!Utils.isMobelPhone(userPhone)) {
            showToast("请输入正确的手机号码!");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            showToast("请选择预约试驾时间!");
            return;
        }
        // Shown only after validation passes; both socket callbacks dismiss it.
        LoadUtils.showWaitProgress(getActivity(), "正在申请,请稍后");

        JsonObject jsonObject = new JsonObject();
        // The token is added with no null check.
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("name", userName);
        jsonObject.addProperty("telephone", userPhone);
        jsonObject.addProperty("subscribeDate", time);
        jsonObject.addProperty("carType",appointmentCarInfo.name);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.reservationDrive)
                .setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                Utils.out("预约试驾失败", "");
                LoadUtils.dissmissWaitProgress();
                showToast("连接失败,请稍后再试!");

            }

            @Override
            public void onPostResponse(String json) {
                Utils.out("预约试驾成功", json);
                LoadUtils.dissmissWaitProgress();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // failReason 0 means success: a dialog is shown whose confirm button closes
                    // this fragment, while cancel does nothing.
                    if (jsonObject.getInt("failReason") == 0) {
                        DialogUtils dialogUtils = new DialogUtils();
                        dialogUtils.showDialog(getActivity(), "预约成功", "恭喜您预约试驾成功,请等待客服安排您试驾,谢谢!", "确认", null);
                        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onSave() {
                                finishFragment();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else if (jsonObject.getInt("failReason") == 40102) {
                        // Code 40102 clears the stored user status before DialogUtils.show20Dialog
                        // is called.
                        UserUtils.clearUserStatus();
                        DialogUtils.show20Dialog(getActivity());
                    }else {
                        // Any other code gets a generic toast.
                        showToast("请求失败,请稍后再试!");
                    }
                } catch (Exception e) {
                    // A reply that is not JSON or lacks failReason lands here; the wait dialog is
                    // already gone, and no message is shown.
                    e.printStackTrace();

                }

            }

        }).star(socket);
    }
}
