/*
 * Phone-number login screen that runs in one of two modes, chosen once from RequestURL.isBoss: an
 * SMS-code mode that shows the code row, and a mode that hides the code row and checks a password
 * read from shared preferences. Clicking the code label checks the phone, encrypts it with AESUtil
 * and posts a request tagged 1. Clicking login checks the inputs and posts a request tagged 2.
 * BasePresenter answers through resultSucess or resultFailure with that tag, and the tag picks the
 * parser on the UI thread. A good code reply starts a 60-second countdown on the label, and a good
 * login reply stores the session, posts EventBus events and finishes the host activity.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.home.bean.JsonGetCode;
import com.example.nzkjcdz.ui.home.bean.JsonLogin;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.example.nzkjcdz.ui.home.util.AESUtil;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewLoginFragment extends Fragment implements BaseView {
    /**
     * Counts down the wait between code requests; it is created in InitView and started only when
     * the code reply has code 0.
     */
    private MyCountDownTimer timer;
    /**
     * True when the SMS code field must be filled in; InitView sets it from RequestURL.isBoss, and
     * Loging reads it to decide which input to check.
     */
    private boolean isCode = true;
    private EditText et_code;
    private TextView tv_get_code;
    private RelativeLayout rl_code;
    /**
     * Code typed at the last login attempt; it is sent as codeNum in the login request in both
     * modes.
     */
    private String mCode;
    private Button btn_login;

    /**
     * Phone number captured by Loging and reused by saveUserData after the reply arrives, so it
     * must not change between the request and the response.
     */
    private String mUserName;
    /**
     * Loaded from shared preferences in InitView rather than from any input field; Loging checks
     * it in password mode and saveUserData writes it back unchanged.
     */
    private String passWord;
    /**
     * Last parsed login reply; LoginGsonToJson sets it and saveUserData reads it, so it must be
     * set before saveUserData runs.
     */
    private JsonLogin jsonLogin;
    /**
     * Sends requests and calls this fragment back as its BaseView, passing the tag given to
     * postRequest.
     */
    private BasePresenter basePresenter = new BasePresenter(getContext(),this);
    private MaterialEditText mEtLoginTel;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logintwo, container, false);
        mEtLoginTel = (MaterialEditText) view.findViewById(R.id.et_login_tel);
        rl_code = (RelativeLayout) view.findViewById(R.id.rl_code);
        btn_login = (Button) view.findViewById(R.id.btn_login);
        et_code = (EditText) view.findViewById(R.id.et_code);
        tv_get_code = (TextView) view.findViewById(R.id.tv_get_code);
        InitView();
        return view;
    }

    private void InitView() {
        // Hiding the code row and clearing isCode switch Loging over to its password checks.
        if (RequestURL.isBoss){
            isCode = false;
            rl_code.setVisibility(View.GONE);
        }else {
            isCode = true;
            rl_code.setVisibility(View.VISIBLE);
        }
        // 60000 ms in total with 1000 ms ticks, so the label shows whole seconds counting down
        // from about 60.
        timer = new MyCountDownTimer(60000, 1000);
        // Pre-fills the phone field from the account key that saveUserData writes after a
        // successful login.
        String string = SPUtils.getSharedStringData(App.getInstance(), "account");
        passWord = SPUtils.getSharedStringData(App.getInstance(), "passWord");
        mEtLoginTel.setText(string);
        Utils.setSelection(mEtLoginTel);
        mEtLoginTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Loging();
            }
        });

        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same checks as Loging: an empty number, or one that is not exactly 11
                // characters, stops here with a toast, so no request is sent and no progress
                // dialog appears.
                String string = mEtLoginTel.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    showToast("手机号码不能为空");
                    return;
                }
                if (string.length() != 11) {
                    showToast("手机号码不正确");
                    return;
                }
                // The dialog is dismissed in resultSucess or resultFailure, so every posted
                // request has to end in one of those callbacks.
                LoadUtils.showWaitProgress(getActivity(), "获取验证码中");
                String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port
                        + RequestURLTwo.API + RequestURLTwo.getIdCode;
                Map<String, Object> map = new HashMap<>();
                // Only the code request encrypts the phone; the login request below sends it as
                // typed.
                String phoneNO = AESUtil.keyEncryptData(string);
                map.put("phoneNo", "" + phoneNO);
                map.put("sellerNo", RequestURLTwo.sellerNo);
                map.put("sourceType", 1);
                map.put("loginType", 2);
                // Tag 1 makes resultSucess pass the reply to GsonToJson.
                basePresenter.postRequest(getContext(), url, false, map, 1);
            }
        });
    }

    private void Loging() {
        // Both fields are read fresh on each attempt; the phone must be non-empty and exactly 11
        // characters, so 10 or 12 characters are rejected.
        mUserName = mEtLoginTel.getText().toString().trim();
        mCode = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(mUserName)) {
            showToast(getString(R.string.string_login_empty_toast));
            return;
        }
        if (mUserName.length() != 11) {
            showToast(getString(R.string.string_number_error));
            return;
        }
        // Code mode only needs a non-empty code; password mode needs the stored password to be 6
        // to 16 characters inclusive, so 5 fails and 16 passes.
        if (isCode) {
            if (TextUtils.isEmpty(mCode)) {
                showToast("验证码不能为空!");
                return;
            }
        } else {
            if (TextUtils.isEmpty(passWord)) {
                showToast("登录密码不能为空!");
                return;
            }
            if (passWord.length() < 6 || passWord.length() > 16) {
                showToast(getString(R.string.string_pass_word_error));
                return;
            }

        }
        LoadUtils.showWaitProgress(getActivity(), "正在为您登录，请稍后...");
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port
                + RequestURLTwo.API + RequestURLTwo.vcodeLogin;
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNo", mUserName);
        map.put("sellerId", RequestURLTwo.sellerId);
        // Sent in both modes, so in password mode it holds whatever the hidden code field
        // contains.
        map.put("codeNum", mCode);
        map.put("loginType", 2);
        map.put("sourceType", "1");
        // Tag 2 sends the reply to LoginGsonToJson.
        basePresenter.postRequest(getContext(), url, false, map, 2);
    }

    @Override
    public void resultSucess(final int type, final String json) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed before the tag is checked, so it closes for any tag;
                // tags other than 1 and 2 are otherwise ignored.
                LoadUtils.dissmissWaitProgress();
                if (type == 1) {
                    GsonToJson(json);
                } else if (type == 2) {
                    LoginGsonToJson(json);
                }
            }
        });

    }

    @Override
    public void resultFailure(final int type, final String Msg) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("" + Msg);
                LoadUtils.dissmissWaitProgress();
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
        // Code 0 means the SMS was sent; any other code shows the server message and cancels the
        // countdown instead.
        if (resultObject.getCode() == 0) {
            // resultSucess already runs this on the UI thread, so runOnUiThread runs the block at
            // once.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("" + resultObject.getMsg());
                    // Starting the timer locks the label through onTick until onFinish unlocks it.
                    timer.start();
                }
            });

        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("" + resultObject.getMsg());
                    timer.cancel();
                }
            });
        }
    }

    private void LoginGsonToJson(String str) {
        Gson gson = new Gson();
        // The reply is stored in the field before branching, because saveUserData reads it from
        // there.
        jsonLogin = gson.fromJson(str.trim().toString(), new TypeToken<JsonLogin>() {
        }.getType());
        if (jsonLogin.getCode() == 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(jsonLogin.getMsg());
                    // Session data is saved before the events are posted and the activity is
                    // finished, so code reacting to those events already finds the new token in
                    // App and in preferences.
                    saveUserData();
                    EventBus.getDefault().post(new LoginEvent(true));
                    EventBus.getDefault().post(new IsCharing("200"));
                    // Finishes the whole host activity, not just this fragment.
                    getActivity().finish();
                }
            });

        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("" + jsonLogin.getMsg());
                }
            });
        }
    }

    /**
     * 保存信息
     */
    private void saveUserData() {
        // Puts the login object, token and phone into the App instance and copies them to shared
        // preferences; account is the key InitView reads back, and appending the empty string
        // turns a null token into the text "null".
        App.getInstance().setLoginData(jsonLogin);
        App.getInstance().setToken(jsonLogin.getData().getToken());
        App.getInstance().setPhoneNo(mUserName);
        SPUtils.setSharedStringData(App.getInstance(), "userName", mUserName);
        SPUtils.setSharedStringData(App.getInstance(), "passWord", passWord);
        SPUtils.setSharedStringData(App.getInstance(), "account", mUserName);
        SPUtils.setSharedStringData(App.getInstance(), "token", jsonLogin.getData().getToken() + "");
        SPUtils.setSharedStringData(App.getInstance(), "PhoneNo", mUserName);
        UserUtils.restoreUserStatus();
    }

    /**
     * onTick shows the remaining whole seconds and blocks clicks, so 42600 ms left shows 42;
     * onFinish restores the label text and lets it be clicked again.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (tv_get_code != null) {
                tv_get_code.setText("获取验证码");
                tv_get_code.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_get_code != null) {
                tv_get_code.setText("倒计时(" + millisUntilFinished / 1000 + ")");
                tv_get_code.setClickable(false);
            }
        }
    }

    private void showToast(String str) {
        // Built on the application context so the toast does not depend on this fragment's
        // activity; it is shown centred on the screen.
        Toast toast = Toast.makeText(App.getInstance(), str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
