/*
 * Moves login state between the App singleton and saved preference strings. clearUserStatus
 * empties both, and restoreUserStatus rebuilds App's login from the saved values.
 */
package com.example.nzkjcdz.utils;

import android.text.TextUtils;

import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.bean.LoginInfo;

/**
 * 清除用户数据
 */
public class UserUtils {

    public static void clearUserStatus() {
        App application = App.getInstance();
        App.getInstance().isHard = true;
        // App's in-memory fields are cleared first, then the saved strings. chargingStatus is
        // reset to "Free" rather than emptied.
        App.getInstance().setPersonInfoTwo(null);
        App.getInstance().setLoginInfo(null);
        App.getInstance().setToken(null);
        App.getInstance().setPhoneNo(null);
        SPUtils.setSharedStringData(application, "userName", "");
        SPUtils.setSharedStringData(application, "userHead", "");
        SPUtils.setSharedStringData(application, "nickName", "");
        SPUtils.setSharedStringData(application, "passWord", "");
        SPUtils.setSharedStringData(application, "pileNo", "");
        SPUtils.setSharedStringData(application, "gunNo", "");
        SPUtils.setSharedStringData(application, "billNo", "");
        SPUtils.setSharedStringData(application, "chargingStatus", "Free");
        // Saving an empty token makes a later restoreUserStatus return early, so a cleared user
        // stays logged out.
        SPUtils.setSharedStringData(App.getInstance(), "token", "");
        SPUtils.setSharedStringData(App.getInstance(), "jd_state", "");
        SPUtils.setSharedStringData(App.getInstance(), "jd_token", "");
    }

    /**
     * Puts the saved login (SharedPreferences "token" and "PhoneNo") back into App, so the app
     * starts logged in and a login just saved is seen everywhere; the member number is the phone.
     */
    public static void restoreUserStatus() {
        App application = App.getInstance();
        String token = SPUtils.getSharedStringData(application, "token");
        // TextUtils.isEmpty is true for both null and "", so a token that was never saved or was
        // cleared skips the restore and leaves App unchanged.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.token = token;
        loginInfo.memberno = SPUtils.getSharedStringData(application, "PhoneNo");
        application.setToken(token);
        // App's token and phone are set from the same values stored in loginInfo, so all three
        // stay consistent.
        application.setPhoneNo(loginInfo.memberno);
        application.setLoginInfo(loginInfo);
    }
}
