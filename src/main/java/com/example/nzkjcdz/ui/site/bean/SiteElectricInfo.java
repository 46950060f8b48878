/*
 * Station pile-and-gun list: data holds one Spilelist per gun. Each entry combines fixed specs
 * (pile and gun numbers, names, rated power, voltage and current), location, lock state and live
 * charging values. Every entry in the sample repeats pileid 4 with a different gunno, so grouping
 * by pileid is what turns guns into piles. Nearly all values arrive as strings, often with units
 * attached, so any numeric use needs parsing first. Only bespeakOpen has an accessor; everything
 * else is read directly from public fields, and toString prints most of them.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.List;

public class SiteElectricInfo {

    /**
     * msg : 获取桩信息成功!
     * success : true
     * fail : false
     * code : 1
     * data : [{"pileid":"4","gunno":"0501889070017004","gunState":"0","currentMode":"交流","power":"10000","electPrice":"8","soc":"20%","chargeTime":"0.0033","remainTime":"330.6","pilename":"11111","ratedPower":"1000W","gunid":"1","ratedMaxVoltage":"300V","ratedMinVoltage":"220V","ratedCurrent":"20A","ifLock":true,"lockStatus":"1","longitude":"117.273958333","latitude":"31.869894444045","controlDistance":"0.00","lockMemberNo":"","bespeakOpen":true},{"pileid":"4","gunno":"0501889070017003","gunState":"0","currentMode":"交流","power":"10000","electPrice":"8","soc":"20%","chargeTime":"0.0033","remainTime":"330.6","pilename":"11111","ratedPower":"1000W","gunid":"1","ratedMaxVoltage":"300V","ratedMinVoltage":"220V","ratedCurrent":"20A","ifLock":true,"lockStatus":"1","longitude":"117.273958333","latitude":"31.869894444045","controlDistance":"0.00","lockMemberNo":"","bespeakOpen":true},{"pileid":"4","gunno":"0501889070017001","gunState":"0","currentMode":"交流","power":"10000","electPrice":"8","soc":"20%","chargeTime":"0.0033","remainTime":"330.6","pilename":"11111","ratedPower":"1000W","gunid":"1","ratedMaxVoltage":"300V","ratedMinVoltage":"220V","ratedCurrent":"20A","ifLock":true,"lockStatus":"1","longitude":"117.273958333","latitude":"31.869894444045","controlDistance":"0.00","lockMemberNo":"","bespeakOpen":true},{"pileid":"4","gunno":"0501889070016504","gunState":"0","currentMode":"交流","power":"10000","electPrice":"8","soc":"20%","chargeTime":"0.0033","remainTime":"330.6","pilename":"1","ratedPower":"1000W","gunid":"1","ratedMaxVoltage":"300V","ratedMinVoltage":"220V","ratedCurrent":"20A","ifLock":true,"lockStatus":"1","longitude":"117.273958333","latitude":"31.869894444045","controlDistance":"0.00","lockMemberNo":"","bespeakOpen":false},{"pileid":"4","gunno":"0501889070016503","gunState":"0","currentMode":"交流","power":"10000","electPrice":"8","soc":"20%","chargeTime":"0.0033","remainTime":"330.6","pilename":"1","ratedPower":"1000W","gunid":"1","ratedMaxVoltage":"300V","ratedMinVoltage":"220V","ratedCurrent":"20A","ifLock":true,"lockStatus":"1","longitude":"117.273958333","latitude":"31.869894444045","controlDistance":"0.00","lockMemberNo":"","bespeakOpen":false},{"pileid":"4","gunno":"0501889070016501","gunState":"0","currentMode":"交流","power":"10000","electPrice":"8","soc":"20%","chargeTime":"0.0033","remainTime":"330.6","pilename":"1","ratedPower":"1000W","gunid":"1","ratedMaxVoltage":"300V","ratedMinVoltage":"220V","ratedCurrent":"20A","ifLock":true,"lockStatus":"1","longitude":"117.273958333","latitude":"31.869894444045","controlDistance":"0.00","lockMemberNo":"","bespeakOpen":false},{"pileid":"4","gunno":"0501889070015504","gunState":"0","currentMode":"交流","power":"10000","electPrice":"8","soc":"20%","chargeTime":"0.0033","remainTime":"330.6","pilename":"1","ratedPower":"1000W","gunid":"1","ratedMaxVoltage":"300V","ratedMinVoltage":"220V","ratedCurrent":"20A","ifLock":true,"lockStatus":"1","longitude":"117.273958333","latitude":"31.869894444045","controlDistance":"0.00","lockMemberNo":"","bespeakOpen":false},{"pileid":"4","gunno":"0501889070015503","gunState":"0","currentMode":"交流","power":"10000","electPrice":"8","soc":"20%","chargeTime":"0.0033","remainTime":"330.6","pilename":"1","ratedPower":"1000W","gunid":"1","ratedMaxVoltage":"300V","ratedMinVoltage":"220V","ratedCurrent":"20A","ifLock":true,"lockStatus":"1","longitude":"117.273958333","latitude":"31.869894444045","controlDistance":"0.00","lockMemberNo":"","bespeakOpen":false},{"pileid":"4","gunno":"0501889070015501","gunState":"0","currentMode":"交流","power":"10000","electPrice":"8","soc":"20%","chargeTime":"0.0033","remainTime":"330.6","pilename":"1","ratedPower":"1000W","gunid":"1","ratedMaxVoltage":"300V","ratedMinVoltage":"220V","ratedCurrent":"20A","ifLock":true,"lockStatus":"1","longitude":"117.273958333","latitude":"31.869894444045","controlDistance":"0.00","lockMemberNo":"","bespeakOpen":false},{"pileid":"4","gunno":"0501889070014504","gunState":"0","currentMode":"交流","power":"10000","electPrice":"8","soc":"20%","chargeTime":"0.0033","remainTime":"330.6","pilename":"1","ratedPower":"1000W","gunid":"1","ratedMaxVoltage":"300V","ratedMinVoltage":"220V","ratedCurrent":"20A","ifLock":true,"lockStatus":"1","longitude":"117.273958333","latitude":"31.869894444045","controlDistance":"0.00","lockMemberNo":"","bespeakOpen":false},{"pileid":"4","gunno":"0501889070014503","gunState":"0","currentMode":"交流","power":"10000","electPrice":"8","soc":"20%","chargeTime":"0.0033","remainTime":"330.6","pilename":"1","ratedPower":"1000W","gunid":"1","ratedMaxVoltage":"300V","ratedMinVoltage":"220V","ratedCurrent":"20A","ifLock":true,"lockStatus":"1","longitude":"117.273958333","latitude":"31.869894444045","controlDistance":"0.00","lockMemberNo":"","bespeakOpen":false},{"pileid":"4","gunno":"0501889070014501","gunState":"0","currentMode":"交流","power":"10000","electPrice":"8","soc":"20%","chargeTime":"0.0033","remainTime":"330.6","pilename":"1","ratedPower":"1000W","gunid":"1","ratedMaxVoltage":"300V","ratedMinVoltage":"220V","ratedCurrent":"20A","ifLock":true,"lockStatus":"1","longitude":"117.273958333","latitude":"31.869894444045","controlDistance":"0.00","lockMemberNo":"","bespeakOpen":false}]
     */

    public String msg;
    public boolean success;
    public boolean fail;
    public int code;
    /**
     * Null until set, not an empty list, so check it before iterating.
     */
    public List<Spilelist> data;

    /**
     * Non-static inner class: each instance is tied to an enclosing SiteElectricInfo, unlike the
     * static nested beans in the other responses.
     */
    public class Spilelist {
        /**
         * pileid : 4
         * gunno : 0501889070017004
         * gunState : 0
         * currentMode : 交流
         * power : 10000
         * electPrice : 8
         * soc : 20%
         * chargeTime : 0.0033
         * remainTime : 330.6
         * pilename : 11111
         * ratedPower : 1000W
         * gunid : 1
         * ratedMaxVoltage : 300V
         * ratedMinVoltage : 220V
         * ratedCurrent : 20A
         * ifLock : true
         * lockStatus : 1
         * longitude : 117.273958333
         * latitude : 31.869894444045
         * controlDistance : 0.00
         * lockMemberNo :
         * bespeakOpen : true
         */

        public String pileno;
        /**
         * Pile and gun identity. pileno does not appear in the sample, so it may be null, and
         * gunno is the value that differs between guns of one pile.
         */
        public String pileid;
        public String gunno;
        public String gunid;
        public String pilename;

        /**
         * Rated values keep their unit suffix, as 1000W, 300V, 220V and 20A in the sample, so
         * strip the letter before parsing.
         */
        public String ratedPower;
        public String ratedMaxVoltage;
        public String ratedMinVoltage;
        public String ratedCurrent;

        /**
         * Coordinates are decimal strings, like 117.273958333 and 31.869894444045 in the sample;
         * controlDistance is also a decimal string, 0.00 there.
         */
        public String longitude;
        public String latitude;
        public String controlDistance;

        public String lockStatus; // 0可锁  1不可锁   2是否有车位
        /**
         * An empty string in the sample rather than null, so an emptiness test is needed, not just
         * a null check.
         */
        public String lockMemberNo;
        /**
         * ifLock and bespeakOpen are primitives and read false when the key is absent. In the
         * sample, bespeakOpen is true for the first three guns and false for the rest.
         */
        public boolean ifLock;
        public boolean bespeakOpen;


        // 实时数据
        public String gunState; //枪状态 0—离线  1—故障 2—空闲 3—充电中 4—预约中
        public String currentMode; // 充电类型 0 0— 直流  1— 交流
        /**
         * power 10000 and electPrice 8 in the sample are plain digit strings without units.
         */
        public String power; // 已充电量
        public String electPrice; // 电费
        /**
         * Comes with a percent sign, as 20% in the sample, so strip it before converting to a
         * number.
         */
        public String soc; // 剩余电量
        /**
         * chargeTime 0.0033 and remainTime 330.6 in the sample are decimal strings, so parse them
         * as double, not int.
         */
        public String chargeTime; // 已充时间
        public String remainTime; // 预计剩余时间

        // 额外的
        public String voltage;//电压
        /**
         * voltage and current are absent from the sample and from toString, so they stay null
         * unless something sets them.
         */
        public String current;//电流

        /**
         * The only accessor in the class; other code reads the public fields directly.
         */
        public boolean isBespeakOpen() {
            return bespeakOpen;
        }

        /**
         * Builds a one-line dump in field order from pileid through bespeakOpen. pileno, voltage
         * and current are left out, and ifLock is printed without quotes while bespeakOpen is
         * quoted.
         */
        @Override
        public String toString() {
            return "Spilelist{" +
                    "pileid='" + pileid + '\'' +
                    ", gunno='" + gunno + '\'' +
                    ", gunState='" + gunState + '\'' +
                    ", currentMode='" + currentMode + '\'' +
                    ", power='" + power + '\'' +
                    ", electPrice='" + electPrice + '\'' +
                    ", soc='" + soc + '\'' +
                    ", chargeTime='" + chargeTime + '\'' +
                    ", remainTime='" + remainTime + '\'' +
                    ", pilename='" + pilename + '\'' +
                    ", ratedPower='" + ratedPower + '\'' +
                    ", gunid='" + gunid + '\'' +
                    ", ratedMaxVoltage='" + ratedMaxVoltage + '\'' +
                    ", ratedMinVoltage='" + ratedMinVoltage + '\'' +
                    ", ratedCurrent='" + ratedCurrent + '\'' +
                    ", ifLock=" + ifLock +
                    ", lockStatus='" + lockStatus + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", controlDistance='" + controlDistance + '\'' +
                    ", lockMemberNo='" + lockMemberNo + '\'' +
                    ", bespeakOpen='" + bespeakOpen + '\'' +
                    '}';
        }
    }
}
