/*
 * Runs the reset-password screen: the user enters a phone number, requests an SMS code, then
 * submits the number and code to reset the password. Both button clicks land in onClick, which
 * hides the keyboard and calls getCodeFromServer or commit. Each of those builds a JSON body,
 * sends it through HttpSocket and handles the reply in a callback. A shared MyCountDownTimer is
 * created in initData and dropped in onDestroyView; it locks the get-code button for a minute
 * after a code request is answered. A successful reset shows a dialog whose buttons both close the
 * fragment.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Md5Security;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONObject;

/**
 * 功能描述：找回密码
 */

public class FindBackPwdFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.et_find_tel)
    MaterialEditText mEtFindTel;
    @BindView(R.id.et_find_code)
    MaterialEditText mEtFindCode;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.btn_find_commit)
    Button mBtnFindCommit;
    /**
     * Created in initData and set to null in onDestroyView. The network callbacks test it for null
     * because a reply can arrive after the view is gone.
     */
    private MyCountDownTimer timer;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_back_pwd;
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("找回密码");
        mTitleBar.setBackOnClick(this);
        // 60 000 ms in total with a 1 000 ms tick, so the button label counts down about once a
        // second for one minute.
        timer = new MyCountDownTimer(60 * 1000, 1000);
    }

    /**
     * Only the two buttons are bound here. The iv_back case is reached through the listener that
     * initData hands to mTitleBar.
     */
    @OnClick({R.id.btn_get_code, R.id.btn_find_commit})
    @Override
    public void onClick(View v) {
        //隐藏键盘操作
        Utils.hideSoftKeyBoard(mEtFindTel, getActivity());

        // The keyboard is hidden above for every click before the switch picks an action. An id
        // that is not listed falls through and does nothing.
        switch (v.getId()) {
            case R.id.iv_back: //返回
                finishFragment();
                break;
            case R.id.btn_get_code:  //获取验证码
                getCodeFromServer();
                break;
            case R.id.btn_find_commit:   //提交重置密码
                commit();
                break;
        }
    }

    /**
     * 重置密码
     */
    private void commit() {
        // Both inputs are trimmed. Only emptiness is checked here; there is no 11-character length
        // test as in getCodeFromServer.
        String tel_str = mEtFindTel.getText().toString().trim();
        String code_str = mEtFindCode.getText().toString().trim();
        if (TextUtils.isEmpty(tel_str) || TextUtils.isEmpty(code_str)) {
            showToast("手机号或短信验证码不能为空");
            return;
        }
        // The wait dialog shown here is closed in both callbacks, so every reply path must reach
        // dissmissWaitProgress.
        LoadUtils.showWaitProgress(this.getActivity(), "");

        // Request body: memberNo carries the phone number and idCode carries the SMS code, sent to
        // the resetPassword interface.
        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("memberNo", tel_str);
        gsonObject.addProperty("idCode", code_str);

        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName("resetPassword")
                .setContentJson(gsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showToast("连接失败,请稍后再试!");
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("重置密码失败", "");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("重置密码成功", result);
                        try {
                            // Dismissed before parsing, so the wait dialog closes even when the
                            // reply is not valid JSON and the catch below swallows the error.
                            LoadUtils.dissmissWaitProgress();
                            JSONObject json = new JSONObject(result);
                            // A failReason of 0 opens the prompt dialog and any other value shows
                            // a failure toast. A missing key throws into the catch, so neither
                            // appears.
                            if (json.getInt("failReason") == 0) {
                                showPrompt();
                            } else {
                                showToast("重置密码失败,请稍后再试!");

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(httpSocket);

    }

    /**
     * 获取验证码
     */
    private void getCodeFromServer() {
        // The number must be non-empty and exactly 11 characters long. Only the length is tested,
        // not whether the characters are digits.
        String trim = mEtFindTel.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            showToast("手机号码不能为空");
            return;
        } else if (trim.length() != 11) {
            showToast("手机号码不正确");
            return;
        }
        LoadUtils.showWaitProgress(this.getActivity(), "正在获取验证码");
        //封装请求参数
        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("memberNo", trim);
        // vcode is the Md5Security digest of a fixed prefix joined to the number, so it differs
        // for each phone number. busType tags the code request as a password reset.
        gsonObject.addProperty("vcode", Md5Security.getMD5("nzkj" + trim));
        gsonObject.addProperty("busType", "ResetPassword");

        HttpSocket httpSocket = new HttpSocket();
        // The endpoint name comes from RequestURL.idCode, while commit passes its interface name
        // as a literal.
        httpSocket.setInterfaceName(RequestURL.idCode)
                .setContentJson(gsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        // Stops any countdown left over from an earlier request.
                        // CountDownTimer.cancel does not call onFinish, so the label keeps
                        // whatever text it had.
                        if (FindBackPwdFragment.this.timer != null) {
                            FindBackPwdFragment.this.timer.cancel();
                        }
                        showToast("获取验证码失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        System.out.println("=======获取验证码成功==" + result);
                        try {
                            LoadUtils.dissmissWaitProgress();
                            // A null result, or a destroyed view where timer is null, skips all
                            // handling except closing the wait dialog.
                            if (result != null && timer != null) {
                                JSONObject json = new JSONObject(result);
                                // The three listed failReason values each show their own message
                                // and start the countdown, which locks the button. Any other value
                                // cancels the countdown instead.
                                if (json.getInt("failReason") == 0) {
                                    showToast("获取验证码成功,请注意查收!");
                                    timer.start();
                                } else if (json.getInt("failReason") == 50741) {
                                    showToast("会员还未注册,请先注册!");
                                    timer.start();
                                } else if (json.getInt("failReason") == 50206) {
                                    showToast("会员不属于该商家!");
                                    timer.start();
                                } else {
                                    timer.cancel();
                                    showToast("获取验证码失败,请稍后再试!");
                                }
                            }

                        } catch (Exception e) {
                            // A parse failure cancels the countdown, so the user can retry at
                            // once.
                            e.printStackTrace();
                            if (timer != null) {
                                timer.cancel();
                            }
                        }
                    }

                }).star(httpSocket);

    }

    /*
        显示重置密码后的提示信息
     */
    private void showPrompt() {
        // Both dialog buttons close the fragment, so the user leaves the screen however the prompt
        // is dismissed.
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showDialog(this.getActivity(), "重置密码",
                "重置后的密码为手机号后6位,建议登录后在个人中心修改", "确定", null);
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                finishFragment();
            }

            @Override
            public void onCancel() {
                finishFragment();
            }
        });
    }

    /**
     * Drives the get-code button label. It only touches mBtnGetCode, which the view binding's
     * unbind sets to null, so every write is null-checked.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables clicks once the full minute has run out.
            if (mBtnGetCode != null) {
                mBtnGetCode.setText("获取验证码");
                mBtnGetCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mBtnGetCode != null) {
                // Whole seconds left, truncated: a millisUntilFinished of 42 700 shows 倒计时(42).
                mBtnGetCode.setText("倒计时(" + millisUntilFinished / 1000 + ")");
                mBtnGetCode.setClickable(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //销毁定时器
        timer.cancel();
        // Nulling the field lets late HttpSocket callbacks see that the view is gone. The cancel
        // above relies on initData having already created the timer.
        timer = null;
    }
}
