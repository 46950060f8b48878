/*
 * Wraps status flags, a code and msg, plus availableCredit and remindValue, around a DataBean with
 * pile and gun data, a list of gun numbers and a list of accounts.
 */
package com.example.nzkjcdz.ui.scan.bean;

import java.io.Serializable;
import java.util.List;

public class ScanInfo implements Serializable {
    public String availableCredit;
    public String remindValue;
    public boolean success;
    public boolean fail;
    public int code;
    public String msg;
    public DataBean data;
    /**
     * Sccounts is a non-static inner class, so each instance belongs to a ScanInfo; isChecked is a
     * plain boolean that starts false.
     */
    public class Sccounts implements Serializable{
        public String accountId;
        public  String type;
        public String account;
        public String balance;
        public boolean isChecked;
    }
    public static class DataBean {
        public String memberNo;
        public String pileNo;
        public String gunNo;
        public List<String> gunNos;
        public String stationRunType;
        public int pileId;
        public boolean flag;
        public String message;
        public String msg;
        public List<Sccounts> accounts;
    }
}
