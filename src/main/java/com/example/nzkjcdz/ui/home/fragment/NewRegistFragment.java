/*
 * Registration screen: the user enters a phone number, asks for an SMS code, and then submits that
 * code after ticking the user-agreement box. Both the code request and the registration request
 * encrypt the phone with AESUtil and go through BasePresenter with tags 1 and 2; the presenter
 * callbacks switch to the UI thread and pass each reply on by its tag. A good code reply starts a
 * 60-second countdown on the code button. A good registration reply shows a dialog whose confirm
 * button opens LoginActivity and finishes the host activity. onDestroyView cancels the timer and
 * drops the presenter, and onCreateView builds both again.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.home.activity.AgreeActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.bean.JsonGetCode;
import com.example.nzkjcdz.ui.home.bean.JsonRegister;
import com.example.nzkjcdz.ui.home.util.AESUtil;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class NewRegistFragment extends Fragment implements BaseView {
    /**
     * A new timer is made on every InitView call and set to null in onDestroyView; the result
     * callbacks check it for null before use.
     */
    private MyCountDownTimer timer;
    /**
     * Phone typed at the last code request; Register reads the text field again instead of using
     * this value.
     */
    private String phoneNo;
    private EditText mEtRegisterTel;
    private EditText mEtRegisterCode;
    private TextView mBtnGetCode;
    private CheckBox mCheckBox;
    private TextView mTvRegisterUseAgree;
    private Button mBtnRegister;
    /**
     * Created when the fragment is constructed and set to null in onDestroyView; the check in
     * onCreateView makes a new one when the view is built again.
     */
    BasePresenter basePresenter = new BasePresenter(getContext(),this);
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registertwo, container, false);
        mEtRegisterTel = (EditText) view.findViewById(R.id.et_register_tel);
        mEtRegisterCode = (EditText) view.findViewById(R.id.et_register_code);
        mBtnGetCode = (TextView) view.findViewById(R.id.btn_get_code);
        mCheckBox = (CheckBox) view.findViewById(R.id.cb_checkBox);
        mTvRegisterUseAgree = (TextView) view.findViewById(R.id.tv_register_use_agree);
        mBtnRegister = (Button) view.findViewById(R.id.btn_register);
        // Needed after onDestroyView has cleared the presenter but the fragment itself is kept,
        // such as a fragment brought back from the back stack, because the field initializer does
        // not run again.
        if (basePresenter == null) {
            basePresenter = new BasePresenter(getContext(), this);
        }
        InitView();
        return view;
    }

    private void InitView() {
        // A new 60000 ms timer with 1000 ms ticks replaces the one that onDestroyView cancelled.
        timer = new MyCountDownTimer(60000, 1000);
        Utils.hideSoftKeyBoard(mEtRegisterTel, getActivity());
        mBtnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Registration only goes ahead when the agreement box is ticked; otherwise the
                // user sees a toast and nothing is sent.
                if (mCheckBox.isChecked()) {
                    Register();
                } else {
                    showToast("必须同意用户协议才允许被注册!");
                }
            }
        });

        mBtnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone must be non-empty and exactly 11 characters before any request is sent
                // or any progress dialog is shown.
                phoneNo = mEtRegisterTel.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNo)) {
                    showToast("手机号码不能为空");
                    return;
                }
                if (phoneNo.length() != 11) {
                    showToast("手机号码不正确");
                    return;
                }
                LoadUtils.showWaitProgress(getActivity(), "获取验证码中");
                String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port
                        + RequestURLTwo.API + RequestURLTwo.getIdCode;
                Map<String, Object> map = new HashMap<>();
                String phoneNO = AESUtil.keyEncryptData(phoneNo);
                map.put("phoneNo", "" + phoneNO);
                map.put("sellerNo", RequestURLTwo.sellerNo);
                map.put("sourceType", 1);
                map.put("loginType", 1);//登录方式（1：注册登录）
                // Tag 1 makes resultSucess pass the reply to GsonToJson.
                basePresenter.postRequest(getContext(), url, false, map, 1);
            }
        });
        mTvRegisterUseAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page, passing its address and a title as intent extras.
                Intent intent = new Intent(App.getInstance(), AgreeActivity.class);
                intent.putExtra("url", RequestURLTwo.userAgreement);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
        });
    }

    private void Register() {
        // Only checks that the phone and code are non-empty, with no length check on the phone
        // here; tag 2 sends the reply to LoginGsonToJson.
        String string = mEtRegisterTel.getText().toString().trim();
        String code = mEtRegisterCode.getText().toString().trim();
        if (TextUtils.isEmpty(string)||TextUtils.isEmpty(code)) {
            showToast("用户名、短信验证码不能为空");
            return;
        }
        LoadUtils.showWaitProgress(getActivity(), "注册中,请稍后...");

        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port
                + RequestURLTwo.API + RequestURLTwo.registTwo;
        Map<String, Object> map = new HashMap<>();
        map.put("sellerId", RequestURLTwo.sellerId);
        map.put("codeNum", code);
        map.put("sourceType", "1");
        // The phone is encrypted the same way as in the code request.
        String phoneNO = AESUtil.keyEncryptData(string);
        map.put("phoneNo", "" + phoneNO);
        basePresenter.postRequest(getContext(), url, false, map, 2);

    }

    private void showRegister() {
        DialogUtils dialogUtils = new DialogUtils();
        // Confirm opens LoginActivity and finishes the host activity; cancel does nothing.
        dialogUtils.showDialog2(getActivity(), "注册成功", "恭喜您,注册成功!", "确定", null);
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                Intent intent = new Intent(App.getContext(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void resultSucess(final int type, final String json) {
        // Returns early when the fragment is detached; for either tag a null body is ignored, so
        // only the progress dialog is dismissed.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadUtils.dissmissWaitProgress();
                if (type == 1) {
                    if (json != null)
                        GsonToJson(json);
                } else if (type == 2) {
                    if (json != null)
                        LoginGsonToJson(json);
                }
            }
        });
    }

    @Override
    public void resultFailure(final int type, final String Msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes the dialog, shows the presenter's message and, for a code request,
                // cancels any countdown without resetting the button text.
                LoadUtils.dissmissWaitProgress();
                showToast("" + Msg);
                if (type == 1) {
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            }
        });
    }

    private void GsonToJson(String str) {
        Gson gson = new Gson();
        final JsonGetCode resultObject = gson.fromJson(str.trim().toString(), new TypeToken<JsonGetCode>() {
        }.getType());
        // Code 0 means the SMS was sent and starts the countdown; any other code shows the server
        // message and cancels it.
        if (resultObject.getCode() == 0) {
            // This already runs on the UI thread, so runOnUiThread runs the block immediately.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("" + resultObject.getMsg());
                    if (timer != null) {
                        timer.start();
                    }
                }
            });

        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("" + resultObject.getMsg());
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            });
        }
    }

    private void LoginGsonToJson(String str) {
        Gson gson = new Gson();
        final JsonRegister resultObject = gson.fromJson(str.trim().toString(), new TypeToken<JsonRegister>() {
        }.getType());
        // Only code 0 shows the success dialog; any other code shows the server message in a
        // toast.
        if (resultObject.getCode() == 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showRegister();
                }
            });

        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("" + resultObject.getMsg());
                }
            });
        }
    }

    /**
     * onTick shows the remaining whole seconds and keeps the button unclickable, so 8900 ms left
     * shows 8; onFinish restores the text and lets the button be clicked.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (mBtnGetCode != null) {
                mBtnGetCode.setText("获取验证码");
                mBtnGetCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mBtnGetCode != null) {
                mBtnGetCode.setText("倒计时(" + millisUntilFinished / 1000 + ")");
                mBtnGetCode.setClickable(false);
            }
        }
    }

    private void showToast(String str) {
        // Uses the application context so the toast does not depend on the fragment's activity.
        Toast toast = Toast.makeText(App.getInstance(), str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled first so no more ticks change the button of a destroyed view; it
        // is never null here, because InitView creates it on every onCreateView.
        timer.cancel();
        timer = null;
        if (basePresenter!=null){
            basePresenter = null;
        }
    }
}
