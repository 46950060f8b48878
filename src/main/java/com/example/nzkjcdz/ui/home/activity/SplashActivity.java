/*
 * Splash screen that copies server address and merchant overrides from shared preferences into the
 * static fields of RequestURL, RequestURLTwo and Constants. A missing or empty value keeps the
 * existing default. After two seconds on a background thread it opens WelcomeActivity and finishes
 * itself. These overrides are applied here, before the next screens build any request URL.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.ui.welcome.activity.WelcomeActivity;
import com.example.nzkjcdz.utils.SPUtils;

public class SplashActivity extends BaseActivity {


    @BindView(R.id.btn_splash_skip)
    Button mBtnSplashSkip;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }



    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // On API 20 and above, the status bar height is added to the skip button's top margin. For
        // example, a 24 px margin with a 63 px bar becomes 87 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            int statusBarHeight = getStatusBarHeight(this);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBtnSplashSkip.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin + statusBarHeight, lp.rightMargin, lp.bottomMargin);
            mBtnSplashSkip.setLayoutParams(lp);
        }



        String port = SPUtils.getSharedStringData(App.getInstance(), "port");
        String url = SPUtils.getSharedStringData(App.getInstance(), "url");
        String sellerNo = SPUtils.getSharedStringData(App.getInstance(), "sellerno");
        // Integer.parseInt throws NumberFormatException if the saved port is not a number.
        if (port != null && port.length() != 0) {
            RequestURL.PORT = Integer.parseInt(port);
        }
        if (url != null && url.length() != 0) {
            RequestURL.URL = url;
        }
        if (sellerNo != null && sellerNo.length() != 0) {
            Constants.SELLERNO = sellerNo;
        }
        //新接口(HTTP)的地址和商户, 隐藏设置页保存的
        String newPort = SPUtils.getSharedStringData(App.getInstance(), "new_Port");
        String newUrl = SPUtils.getSharedStringData(App.getInstance(), "new_Url");
        String newSellerNo = SPUtils.getSharedStringData(App.getInstance(), "new_sellerNo");
        String newSellerId = SPUtils.getSharedStringData(App.getInstance(), "new_sellerId");
        if (newPort != null && newPort.length() != 0) {
            // The chained assignment writes the same parsed port into both RequestURLTwo and
            // RequestURL.
            RequestURLTwo.new_Port = RequestURL.new_Port = Integer.parseInt(newPort);
        }
        if (newUrl != null && newUrl.length() != 0) {
            RequestURLTwo.new_Url = RequestURL.new_Url = newUrl;
        }
        if (newSellerNo != null && newSellerNo.length() != 0) {
            RequestURLTwo.sellerNo = newSellerNo;
        }
        if (newSellerId != null && newSellerId.length() != 0) {
            RequestURLTwo.sellerId = newSellerId;
        }


        // Sleeps off the main thread so the splash stays visible. If the thread is interrupted,
        // enterMain is skipped and navigation does not happen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    enterMain();


                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    @Override
    @OnClick({R.id.btn_splash_skip})
    public void onClick(View v) {

    }

    /**
     * Starts WelcomeActivity, then calls BaseActivity's finishActivity and finish, so this splash
     * is not left behind it.
     */
    private void enterMain() {
        //先到欢迎页调初始化接口, 再进主界面
        Intent intent = new Intent(SplashActivity.this, WelcomeActivity.class);
        startActivity(intent);
        finishActivity();
        finish();
    }
}
