/*
 * Wraps status flags, a code and msg around a station name and a list of Spilelist gun entries
 * whose values are all Strings.
 */
package com.example.nzkjcdz.ui.scan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectGunInfo implements Serializable{
    public int code;
    public boolean fail;
    public boolean success;
    public String msg;
    public DataBean data;
    public static class DataBean {
        public String stationname;
        /**
         * The field shares the name Spilelist with the type it holds.
         */
        public ArrayList<Spilelist> Spilelist;

    }
    /**
     * SelectAccountAdapter reads gunno, currentMode, gunState, power, electPrice and pilename from
     * these entries.
     */
    public class Spilelist implements Serializable{
        public String pileid;
        public String memberno;
        public String gunno;
        public String currentMode;
        public String gunState;
        public String pileno;
        public String soc;
        public String chargeTime;
        public String remainTime;
        public String power;
        public String electPrice;
        public String pilename;
    }
}
