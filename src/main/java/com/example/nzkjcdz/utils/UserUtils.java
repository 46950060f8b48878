package com.example.nzkjcdz.utils;

import com.example.nzkjcdz.app.App;

/**
 * 清除用户数据
 */
public class UserUtils {

    /**
     * Logs the user out locally: the in-memory session on App is cleared first, then the saved
     * keys are overwritten, so the old account stays neither in memory nor in storage.
     */
    public static void clearUserStatus() {
        App application = App.getInstance();
        // Set before the other fields are cleared; its meaning is given only by App.
        App.getInstance().isHard = true;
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
        // Reset to "Free" rather than an empty string, so code reading this key sees an idle state
        // instead of a blank value.
        SPUtils.setSharedStringData(application, "chargingStatus", "Free");
        SPUtils.setSharedStringData(App.getInstance(), "token", "");
        SPUtils.setSharedStringData(App.getInstance(), "jd_state", "");
        SPUtils.setSharedStringData(App.getInstance(), "jd_token", "");
    }
}
