/*
 * Logs a user in with an SMS verification code. On start it reads the stored account phone number
 * and asks the server to send a code. The on-screen number keypad then feeds digits into the
 * PasswordEditText, and when that field reports it is full, the phone number and code are posted
 * to the login endpoint. The 60-second MyCountDownTimer starts only after the server accepts a
 * code request, and it locks the resend label while it runs. A successful login stores the token
 * and account in App and shared preferences, posts LoginEvent and IsCharing on EventBus, and
 * closes the screen.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.http.okhttp.OkHttpClientManager;
import com.example.nzkjcdz.ui.home.bean.JsonGetCode;
import com.example.nzkjcdz.ui.home.bean.JsonLogin;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.example.nzkjcdz.ui.home.util.PasswordEditText;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RegistOrLoginActivity extends BaseActivity implements View.OnClickListener, PasswordEditText.PasswordFullListener {

    /**
     * Filled by the generated binding. It is both the resend button and the countdown display, so
     * the timer and the code-request callbacks all change its text and clickability.
     */
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    private LinearLayout mKeyBoardView;
    private PasswordEditText mPasswordEditText;
    /**
     * Phone number read from the "account" preference in initData. The same value is sent to
     * request the code and to log in, and it is written back under several keys after a successful
     * login.
     */
    private String account;
    /**
     * Set by LoginGsonToJson and read later by saveUserData, so it must be parsed before any save.
     */
    private JsonLogin jsonLogin;
    private MyCountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.registorlogin_main;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {

        setStatusBar();

        mKeyBoardView = (LinearLayout) findViewById(R.id.keyboard);
        mPasswordEditText = (PasswordEditText) findViewById(R.id.passwordEdt);
        mPasswordEditText.setPasswordFullListener(this);
        setItemClickListener(mKeyBoardView);
        // 60000 ms in total with a 1000 ms step gives roughly one onTick per second. The timer
        // must exist before the first request, because that request's failure callback cancels it.
        timer=new MyCountDownTimer(60000,1000);
        account = SPUtils.getSharedStringData(App.getInstance(), "account");
        // A code is requested as soon as the screen opens; the label only matters for resending.
        getCodeFromServer(account);
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodeFromServer(account);
            }
        });
    }

    /**
     * Builds the URL from the RequestURLTwo host, port, API path and code action, then posts
     * phoneNo, sellerNo, sourceType 1 and loginType 2. The countdown is not started here; it waits
     * for GsonToJson to see a success code.
     */
    private void getCodeFromServer(String phoneNo) {
        LoadUtils.showWaitProgress(RegistOrLoginActivity.this, "获取验证码中");
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.getIdCode;
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNo", phoneNo);
        params.put("sellerNo", RequestURLTwo.sellerNo);
        params.put("sourceType", 1);
        params.put("loginType", 2);
        OkHttpClientManager.getInstance().doPost(url, params, new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
                // View and timer work is posted to the main thread with runOnUiThread before it
                // touches either.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timer.cancel();
                        LoadUtils.dissmissWaitProgress();
                        showShortToast("获取验证码失败,请稍后再试!");
                    }
                });
            }

            @Override
            public void onSuccess(final String json, long time) throws IOException {
                LoadUtils.dissmissWaitProgress();
                Utils.out("获取登录验证码", json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty body is ignored: the progress dialog is already gone, no toast
                        // is shown and the timer is not started.
                        if (!TextUtils.isEmpty(json)) {
                            GsonToJson(json);
                        }
                    }
                });
            }
        });

    }

    /**
     * Parses the code-request reply. Code 0 means the server sent the code: its message is shown
     * and the countdown starts. Any other code shows the message, stops the countdown and makes
     * the label tappable again so the user can retry at once.
     */
    private void GsonToJson(String json) {
        // Gson throws on malformed JSON, so a bad reply ends here before any toast.
        final JsonGetCode jsonGetCode = new Gson().fromJson(json.trim().toString(), new TypeToken<JsonGetCode>() {
        }.getType());
        if (jsonGetCode.getCode() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Adding "" turns a null message into the text "null" instead of passing null
                    // to the toast.
                    showShortToast(jsonGetCode.getMsg() + "");
                    timer.start();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShortToast(jsonGetCode.getMsg() + "");
                    timer.cancel();
                    tv_get_code.setText("获取验证码");
                    tv_get_code.setClickable(true);
                }
            });
        }
    }

    /**
     * 给键盘上方的每个按键设置点击事件，因为我们需要在onClick()实现输入的数字自动填充到输入框中
     *
     * @param view
     */
    private void setItemClickListener(View view) {
        // Walks the keypad tree depth first. Containers are only descended into, and every leaf
        // view, whatever its type, gets this activity as its click listener.
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            int cCount = vp.getChildCount();
            for (int i = 0; i < cCount; i++) {
                View cView = vp.getChildAt(i);
                setItemClickListener(cView);
            }
        } else {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Any TextView leaf, which includes Button, adds its trimmed text as one entry. An
        // ImageView leaf deletes the last entry. The two checks never both match one view.
        if (view instanceof TextView) {
            String num = ((TextView) view).getText().toString().trim();
            mPasswordEditText.addPassword(num);

        }
        if (view instanceof ImageView) {
            mPasswordEditText.deletePassword();
        }

    }

    @Override
    public void passwordFull(String password) {
        //验证码完全输入后，会走到这里，然后用手机号和验证码去服务器登录

        Loging(account, password);


    }

    /**
     * Posts phoneNo, sellerId, codeNum, loginType 2 and sourceType "1" to the code-login endpoint.
     * The reply is parsed on the main thread.
     */
    private void Loging(String phoneNo, String codeNum) {
        LoadUtils.showWaitProgress(RegistOrLoginActivity.this, "正在为您登录，请稍后...");
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.vcodeLogin;
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNo", phoneNo);
        params.put("sellerId", RequestURLTwo.sellerId);
        params.put("codeNum", codeNum);
        params.put("loginType", 2);
        params.put("sourceType", "1");
        OkHttpClientManager.getInstance().doPost(url, params, new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadUtils.dissmissWaitProgress();
                        showShortToast("请求失败,请稍后再试!");
                    }
                });
            }

            @Override
            public void onSuccess(final String json, long time) throws IOException {
                LoadUtils.dissmissWaitProgress();
                System.out.println("登录成功返回的数据" + json);
                // A null body is skipped with no message, and the user stays on this screen.
                if (json != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoginGsonToJson(json);
                        }
                    });
                }
            }
        });

    }

    /**
     * Parses the login reply into the jsonLogin field. Code 0 saves the session, notifies
     * subscribers and closes the screen; any other code only shows the server's message, and the
     * entered code stays as it is.
     */
    private void LoginGsonToJson(String json) {
        jsonLogin = new Gson().fromJson(json.trim().toString(), new TypeToken<JsonLogin>() {
        }.getType());
        if ((jsonLogin.getCode() == 0)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShortToast(jsonLogin.getMsg());
                    // Saving comes before the posts, so subscribers handling LoginEvent already
                    // find the token and phone number in App and in preferences.
                    saveUserData();
                    EventBus.getDefault().post(new LoginEvent(true));
                    EventBus.getDefault().post(new IsCharing("200"));
                    finish();
                }
            });

        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShortToast(jsonLogin.getMsg() + "");
                }
            });
        }

    }

    /**
     * Reads jsonLogin.getData() twice, so a success reply must carry a data object. The account is
     * stored under "userName", "account" and "PhoneNo", and the token is stored with "" appended
     * so a null token is saved as the text "null". UserUtils.restoreUserStatus runs last, after
     * every value is written.
     */
    private void saveUserData() {
        App.getInstance().setLoginData(jsonLogin);
        App.getInstance().setToken(jsonLogin.getData().getToken());
        App.getInstance().setPhoneNo(account);
        SPUtils.setSharedStringData(App.getInstance(), "userName", account);
        SPUtils.setSharedStringData(App.getInstance(), "account", account);
        SPUtils.setSharedStringData(App.getInstance(), "token", jsonLogin.getData().getToken() + "");
        SPUtils.setSharedStringData(App.getInstance(), "PhoneNo", account);
        UserUtils.restoreUserStatus();
    }

    /**
     * Inner class so it can reach tv_get_code. Its callbacks arrive on the thread that started it,
     * here the main thread through runOnUiThread.
     */
    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时长
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // tv_get_code is null after the binding's unbind, so late timer callbacks skip the
            // view.
            if (tv_get_code != null) {
                tv_get_code.setText("获取验证码");
                tv_get_code.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_get_code != null) {
                // Whole seconds left, truncated: 59400 ms / 1000 gives 59, shown before the resend
                // text.
                tv_get_code.setText(millisUntilFinished / 1000 + "后重新获取验证码");
                tv_get_code.setClickable(false);
            }
        }
    }

}
