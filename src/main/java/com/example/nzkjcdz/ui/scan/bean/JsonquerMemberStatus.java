/*
 * Wraps status flags, a code and msg around a member's state: the ifLeaguer, ifLessAccount and
 * ifCharging flags, valueSum, chargeStatus and two bill lists.
 */
package com.example.nzkjcdz.ui.scan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class JsonquerMemberStatus {

    public boolean success;
    public boolean fail;
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String msg;
        public boolean ifLeaguer;
        public boolean ifLessAccount;
        public String valueSum;
        public boolean ifCharging;
        public String chargeStatus;
        /**
         * billNoList holds bill numbers as bare Strings, while billList holds pile, gun and busId
         * entries.
         */
        public ArrayList<String> billNoList;
        public ArrayList<BillRunBindInfoS> billList;

        /**
         * BillRunBindInfoS is an inner, non-static class of DataBean.
         */
        public class BillRunBindInfoS implements Serializable {

            public String pileNo;
            public String gunNo;
            public String busId;
        }
    }
}
