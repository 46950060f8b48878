/*
 * Static helpers used across the app: logging, soft keyboard control, date text, distance from the
 * current location, coordinate conversion, installed-app checks, input validation and the version
 * name. getDistance reads the last known location from the App singleton, so its result depends on
 * that field having been set.
 */
package com.example.nzkjcdz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.app.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * The radius is in metres; getDistance divides the distance by 1000 to get kilometres.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    public static void out(String tag, String msg) {
        Log.i("nzkjcdz", tag + " " + msg);
    }

    public static void idd(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * 收起键盘
     */
    public static void hideSoftKeyBoard(EditText editText, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, hence the check.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 弹出键盘
     */
    public static void showInput(EditText editText, Activity activity) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 光标移到文字末尾
     */
    public static void setSelection(EditText editText) {
        // Setting the selection to the text length puts the cursor after the last character.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 今天的日期
     */
    public static String getData() {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date());
    }

    /**
     * 用户当前位置到目标点的距离(km, 一位小数); 没有定位时返回空串
     */
    public static String getDistance(LatLng target) {
        NaviLatLng location = App.getInstance().whereLocation;
        if (location == null || target == null) {
            return "";
        }
        // Haversine formula on a sphere: a is the squared half-chord, and 2 * R * asin(sqrt(a))
        // gives the arc length.
        double lat1 = Math.toRadians(location.getLatitude());
        double lat2 = Math.toRadians(target.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(target.longitude - location.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double meters = 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
        // Example: two points one degree of latitude apart on the same meridian are about 111319 m
        // apart, returned as "111.3".
        return String.format(Locale.CHINA, "%.1f", meters / 1000);
    }

    /**
     * 高德(GCJ-02)坐标转百度(BD-09)坐标, 返回 {lat, lng}
     */
    public static double[] gaoDeToBaidu(double lat, double lng) {
        // The result is ordered latitude then longitude, matching the parameters.
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * xPi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * xPi);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 车牌号: 省份简称 + 字母 + 5到6位字母数字(含新能源)
     */
    public static boolean isCarNo(String carNo) {
        // Example: "京A12345" matches as province, letter, four characters and a final character,
        // seven in all. An eight-character plate has five characters in the middle.
        return !TextUtils.isEmpty(carNo)
                && carNo.matches("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-Z0-9]{4,5}[A-Z0-9挂学警港澳]$");
    }

    public static boolean isEmail(String email) {
        // Requires a local part of word characters, dots, plus or minus signs, then a name
        // followed by at least one dot-separated domain label.
        return !TextUtils.isEmpty(email) && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static boolean isMobelPhone(String phone) {
        // Eleven digits, starting with 1 and then a digit from 3 to 9.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 版本名, 如 1.0.1
     */
    public static String getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns versionName even though the method is named getVersionCode. Returns an empty
            // string if the app's own package cannot be found.
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
