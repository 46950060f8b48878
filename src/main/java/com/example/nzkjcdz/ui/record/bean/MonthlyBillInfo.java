/*
 * Public-field holder for a monthly bill response: status fields plus summed amounts, an overtime
 * count, and per-station and per-day report lists.
 */
package com.example.nzkjcdz.ui.record.bean;

import java.util.ArrayList;

public class MonthlyBillInfo {
    public int code;
    public String msg;
    public DataBean data;
    public boolean fail;
    public boolean success;

    public static class DataBean {
        public String sumPowerBalance;
        public String sumServiceBalance;
        public String sumParkingBalance;
        public String sumBalance;
        public int sumOverTime;
        public String sumAppointBalance;
        /**
         * StationConsumeReports and DateReports are non-static inner classes, so each instance
         * needs an enclosing MonthlyBillInfo to be created.
         */
        public ArrayList<StationConsumeReports> stationConsumeReports;
        public ArrayList<DateReports> dateReports;
        public int failReason;

    }


    //电站消费报告
    public class StationConsumeReports {
        public String name;
        public String count;
        public String time;
        public String sumBalance;
    }

    //按日统计报告
    public class DateReports {
        public String sumBalance;
        public String consumeDate;
    }
}
