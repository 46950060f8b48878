/*
 * Runs a two-step password change. The user enters the bound phone number and requests an SMS code
 * (getCodeFromServer), then submits it for checking (confirmCode). On success the code panel
 * ll_code is hidden and the password panel ll_pass shown, and save then sends the MD5 of the new
 * password with the session token. All three requests go through HttpSocket with a JSON body and
 * read the integer failReason from the reply, with 0 meaning success. A 60-second MyCountDownTimer
 * locks the get-code button after a code is sent.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.bean.LoginInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Md5Security;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONObject;

/**
 * @description : 个人中心-修改密码
 */
public class ModifyPwdFragment extends BaseFragment {


    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.et_find_tel)
    MaterialEditText et_find_tel;
    @BindView(R.id.et_find_code)
    MaterialEditText et_find_code;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.ll_pass)
    LinearLayout ll_pass;
    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    /**
     * Created in initData and shared by the request callbacks, which start it only after a
     * successful send and cancel it otherwise.
     */
    private MyCountDownTimer timer;
    @BindView(R.id.et_modify_pwd_new)
    MaterialEditText et_modify_pwd_new;
    @BindView(R.id.et_modify_pwd_ok)
    MaterialEditText et_modify_pwd_ok;

    @Override
    protected int getLayoutResource() {

        return R.layout.fragment_modify_pwd;
    }


    @Override
    protected void initData() {
        //设置标题
        mTitleBar.setTitle("修改密码");
        //设置是否显示返回按钮
        mTitleBar.setBackVisibility(View.VISIBLE);
        //设置返回按钮点击事件
        mTitleBar.setBackOnClick(this);
        // 60000 ms in total with 1000 ms ticks; each tick shows whole seconds left, so 45500 ms
        // remaining displays 45.
        timer = new MyCountDownTimer(60000, 1000);
        // 判断安卓版本> 4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // 获取状态的高度
            int statusBarHeight = getStatusBarHeight(getActivity());
            // The parent must be a LinearLayout; the top margin grows by the status bar height and
            // the other margins are set to 0.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleBar.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight + layoutParams.topMargin, 0, 0);
            mTitleBar.setLayoutParams(layoutParams);
        }

    }


    @Override
    @OnClick({R.id.btn_get_code,R.id.btn_find_commit,R.id.btn_modify_pwd_save})
    public void onClick(View v) {
        // iv_back arrives here through setBackOnClick(this); the other three ids through @OnClick.
        switch (v.getId()) {
            case R.id.iv_back:
                finishFragment();
                break;
            case R.id.btn_get_code:
                getCodeFromServer();
                break;
            case R.id.btn_find_commit:
                //校验验证码
                confirmCode();
                break;
            case R.id.btn_modify_pwd_save:
                //保存
                save();
                break;

            default:
                break;
        }
    }

    /**
     * 保存
     */
    private void save() {
        final String pwd = et_modify_pwd_new.getText().toString().trim();
        String pwd2 = et_modify_pwd_ok.getText().toString().trim();
        // Both fields must be non-empty, then equal, then 6 to 16 characters long; for example, 5
        // characters are rejected and 16 accepted. Only then is a request sent.
        if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwd2)) {
            if (!pwd.equals(pwd2)) {
                showToast("两次密码不一致,请重新输入!");
                return;
            } else {
                int len = pwd.length();
                if (len < 6 || len > 16) {
                    showToast("请正确输入密码，长度为6-16位");
                    return;
                } else {
                    LoadUtils.showWaitProgress(getActivity(), "正在修改密码");
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("token", App.getInstance().getToken());
                    // Only the MD5 hash of the password is sent, together with the token held by
                    // App.
                    jsonObject.addProperty("newpassword", Md5Security.getMD5(pwd));
                    HttpSocket httpSocket = new HttpSocket();
                    httpSocket.setInterfaceName(RequestURL.passWordModify).setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {

                        @Override
                        public void onPostFailure() {
                            Utils.out("修改密码失败", "");
                            showToast("连接失败,请稍后再试!");
                            LoadUtils.dissmissWaitProgress();
                        }

                        @Override
                        public void onPostResponse(String result) {
                            Utils.out("修改密码成功", result);
                            try {
                                // The wait dialog is dismissed first so it closes even if parsing
                                // the reply throws.
                                LoadUtils.dissmissWaitProgress();
                                JSONObject jsonObject = new JSONObject(result);
                                // On success the user is sent to LoginActivity, the stored login
                                // state is cleared and the host activity finishes, so the new
                                // password must be used to log in again.
                                if (jsonObject.getInt("failReason") == 0) {
                                    showToast("密码修改成功,请重新登录");
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                    UserUtils.clearUserStatus();//清除用户的登录状态
                                    getActivity().finish();
                                } else if (jsonObject.getInt("failReason") == 40741) {
                                    showToast("原密码不正确!");
                                } else if (jsonObject.getInt("failReason") == 40702) {
                                    showToast("未知原因,请联系客服人员!");
                                } else if (jsonObject.getInt("failReason") == 40102) {
                                    UserUtils.clearUserStatus();
                                    DialogUtils.show20Dialog(getActivity());
                                } else if (jsonObject.getInt("failReason") == 50101) {
                                    showToast("新密码不能与旧密码一致!");
                                } else {
                                    showToast("修改密码失败,请稍后再试!");
                                }
                            } catch (Exception e) {
                                // Malformed JSON or a missing failReason is printed and swallowed,
                                // with no toast.
                                e.printStackTrace();
                            }
                        }
                    }).star(httpSocket);

                }


            }
        } else {
            showToast("新密码或确认密码不能为空");
            return;
        }
    }

    /**
     * 校验验证码
     */
    private void confirmCode() {
        final String tel = et_find_tel.getText().toString().trim();
        String auth = et_find_code.getText().toString().trim();

        // Only checks that both fields are non-empty; unlike getCodeFromServer, the phone length
        // and bound number are not rechecked here.
        if (TextUtils.isEmpty(tel)) {
            showToast("手机号码不能为空");
            return;
        } else {
            if (TextUtils.isEmpty(auth)) {
                showToast("验证码不能为空");
                return;
            } else {
                LoadUtils.showWaitProgress(getActivity(), "获取验证码中");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("clientFlag", "1");
                jsonObject.addProperty("memberNo", tel);
                jsonObject.addProperty("idcode", auth);                //验证码
                // Uses the same MODIFYPASSWORD type as busType in the code request.
                jsonObject.addProperty("loginType", "MODIFYPASSWORD");            //修改密码验证码
                HttpSocket httpSocket = new HttpSocket();
                httpSocket.setInterfaceName(RequestURL.vcodeLogin).setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {

                    @Override
                    public void onPostFailure() {
                        showToast("校验验证码失败!");
                        LoadUtils.dissmissWaitProgress();
                    }

                    @Override
                    public void onPostResponse(String result) {
                        System.out.println("=======校验验证码成功==" + result);
                        try {

                            LoadUtils.dissmissWaitProgress();
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("failReason") == 0) {
                                // Hides the code entry and reveals the new-password fields used by
                                // save.
                                ll_code.setVisibility(View.GONE);
                                ll_pass.setVisibility(View.VISIBLE);
                            } else {
                                showToast("验证码校验失败!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(httpSocket);
            }
        }
    }

    /**
     * 获取修改密码验证码
     */
    private void getCodeFromServer() {
        final String tel = et_find_tel.getText().toString().trim();
        // The phone must be non-empty, exactly 11 characters (a 10-digit entry is rejected) and,
        // when login info is cached, equal to the logged-in memberno.
        if (TextUtils.isEmpty(tel)) {
            showToast("手机号码不能为空");
            return;
        }
        if (tel.length() != 11) {
            showToast("手机号码不正确");
            return;
        }
        //判断绑定的手机号与输入的手机号是否一致
        LoginInfo loginInfo = App.getInstance().getLoginInfo();
        // With no cached LoginInfo the bound-number check is skipped entirely.
        if (loginInfo != null && !tel.equals(loginInfo.memberno)) {
            showToast("您输入的号码与绑定的号码不一致,请重新输入!");
            return;
        }
        LoadUtils.showWaitProgress(getActivity(), "获取验证码中");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberNo", tel);
        // vcode is the MD5 of the literal prefix followed by the phone number, computed on the
        // client.
        jsonObject.addProperty("vcode", Md5Security.getMD5("nzkj" + tel));
        jsonObject.addProperty("busType", "MODIFYPASSWORD");                //修改密码验证码
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.idCode).setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {

            @Override
            public void onPostFailure() {
                showToast("获取验证码失败,请稍后再试!");
                LoadUtils.dissmissWaitProgress();
                // Cancelling keeps the button usable; cancelling a timer that never started has no
                // effect.
                timer.cancel();
            }

            @Override
            public void onPostResponse(String result) {
                System.out.println("=======获取验证码成功==" + result);
                try {
                    LoadUtils.dissmissWaitProgress();
                    // A null result only dismisses the dialog: no toast, and the timer is left as
                    // it was.
                    if (result != null) {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("failReason") == 0) {
                            showToast("获取验证码成功,请注意查收!");
                            // The only place the countdown starts, so the button is locked only
                            // after the server reports the code was sent.
                            timer.start();
                        } else if (jsonObject.getInt("failReason") == 40705) {
                            showToast("该手机已注册会员,无需再注册!");
                            timer.cancel();
                        } else if (jsonObject.getInt("failReason") == 50705) {
                            showToast("账户已存在,无需再注册!");
                            timer.cancel();
                        } else if (jsonObject.getInt("failReason") == 50804) {
                            showToast("发送短信失败,请稍后再试");
                            timer.cancel();
                        } else {
                            showToast("获取验证码失败,请稍后再试!");
                            timer.cancel();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure also cancels the timer so the button stays usable.
                    timer.cancel();
                }
            }
        }).star(httpSocket);
    }

    /**
     * An inner class so it can reach btn_get_code; the null checks cover ticks arriving after the
     * view field has been cleared.
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (btn_get_code != null) {
                btn_get_code.setText("获取验证码");
                // Re-enables the button once the full 60 seconds have passed.
                btn_get_code.setClickable(true);
            }
        }


        @Override
        public void onTick(long millisUntilFinished) {
            if (btn_get_code != null) {
                // Integer division drops the fraction, so the label counts down in whole seconds
                // while the button stays unclickable.
                btn_get_code.setText("倒计时(" + millisUntilFinished / 1000 + ")");
                btn_get_code.setClickable(false);
            }
        }
    }


}
