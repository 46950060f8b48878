/*
 * Formats the current time, and the last day of a given month, as strings with the Chinese locale.
 */
package com.example.nzkjcdz.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 按格式返回当前时间, 如 "yyyy" "MM" "dd"
     */
    public static String getSimpleDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 某年某月的最后一天, 格式 yyyy-MM-dd
     */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // Clears all fields so the time of day and other values from now do not carry into the
        // result.
        cal.clear();
        cal.set(Calendar.YEAR, year);
        // The caller's month is 1-based while Calendar's is 0-based. So 2 becomes
        // Calendar.FEBRUARY, and in a leap year that gives day 29.
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.getTime());
    }
}
