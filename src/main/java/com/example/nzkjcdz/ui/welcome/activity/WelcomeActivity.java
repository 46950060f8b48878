/*
 * Fetches per-session authentication values from the server before the home screen opens. initData
 * sends a plain request, and its callback stores authenticId and authenticKey in static fields
 * that the static getters expose to later requests. Both the success path and the failure path go
 * on to enterMain, so the home screen always opens, possibly with the values unset.
 */
package com.example.nzkjcdz.ui.welcome.activity;

import android.content.Intent;
import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.utils.Utils;

import org.json.JSONObject;

/**
 * 欢迎页: 闪屏页应用了保存的服务器设置之后打开, 调初始化接口(getSetting, 明文)取得本次会话的
 * authenticId(加解密密钥)和 authenticKey(随加密请求发给服务器), 然后进入主界面。
 * 之后所有加密的 HttpSocket 请求都用这两个值。
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * These are static so they outlive this activity, which finishes right after the request. They
     * stay null until a successful response arrives.
     */
    private static String authenticId;
    private static String authenticKey;

    public static String GetauthenticId() {
        return authenticId;
    }

    public static String GetauthenticKey() {
        return authenticKey;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.getSetting)
                .setnewContentJson("")
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostResponse(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            // A non-zero failReason keeps the previous values. A missing key or
                            // bad JSON lands in the catch and also leaves them unchanged.
                            if (json.getInt("failReason") == 0) {
                                authenticId = json.getString("authenticId");
                                authenticKey = json.getString("authenticKey");
                            } else {
                                Utils.out("初始化失败", json.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This runs after the try, so a parse error does not keep the app on this
                        // screen.
                        enterMain();
                    }

                    @Override
                    public void onPostFailure() {
                        Utils.out("初始化失败", "连接失败");
                        enterMain();
                    }
                }).star(httpSocket);
    }

    private void enterMain() {
        // finish() takes this screen off the back stack, so Back from the home screen does not
        // return here.
        startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {

    }
}
