/*
 * Lighter splash that applies only the "port", "url" and "sellerno" overrides, synchronously in
 * onCreate. It then goes straight to HomeActivity with no delay and finishes itself. Like
 * SplashActivity, it keeps defaults for empty or missing values.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.utils.SPUtils;

public class SplashTwoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the layout inflates with AppTheme.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_splash);



        String port = SPUtils.getSharedStringData(App.getInstance(), "port");
        String url = SPUtils.getSharedStringData(App.getInstance(), "url");
        String sellerNo = SPUtils.getSharedStringData(App.getInstance(), "sellerno");
        // A non-numeric saved port makes Integer.parseInt throw inside onCreate.
        if (port != null && port.length() != 0) {
            RequestURL.PORT = Integer.parseInt(port);
        }
        if (url != null && url.length() != 0) {
            RequestURL.URL = url;
        }
        if (sellerNo != null && sellerNo.length() != 0) {
            Constants.SELLERNO = sellerNo;
        }


        enterMain();
    }

    private void enterMain() {
        Intent intent = new Intent(SplashTwoActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
