/*
 * Wraps status flags, a code and msg around pile, gun and busId data, plus a list of further pile,
 * gun and busId entries.
 */
package com.example.nzkjcdz.ui.scan.bean;

import java.util.ArrayList;

public class JsonQueryIsCharge {

    public boolean success;
    public boolean fail;
    public int code;
    public String msg;
    public boolean flag;
    public DataBean data;

    public static class DataBean {

        public String pileNo;
        public String gunNo;
        public String busId;
        /**
         * This flag is separate from the outer flag, and the two may hold different values.
         */
        public boolean flag;
        public ArrayList<BusinfoList> businfoList;

        public static class BusinfoList {

            public String pileNo;
            public String gunNo;
            public String busId;
        }
    }
}
