/*
 * Wraps status flags, a code and a message around a list of time, temper and power entries, each
 * kept as text.
 */
package com.example.nzkjcdz.ui.scan.bean;

import java.util.List;

public class AllTimeInfo {

    public boolean success;
    public boolean fail;
    public int code;
    public String msg;
    public List<TimeTemperPower> data;

    public static class TimeTemperPower {

        public String time;
        public String temper;
        public String power;
    }
}
