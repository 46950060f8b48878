/*
 * Holds an account response: the success, fail, code and msg status fields, plus a DataBean of
 * balance figures kept as strings and a list of per-account entries.
 */
package com.example.nzkjcdz.ui.money.bean;

import java.util.List;

public class AccountInfo {
    public DataBean data;
    public boolean success;
    public int code;
    public String msg;
    public boolean fail;

    public static class DataBean {
        public String accblance;
        public String availableCredit;
        public String remindValue;
        public String rewardBlance;
        public String cashBlance;
        public String activityBalance;
        public String refundInstruction;
        public List<Accounts> accounts;
    }
    /**
     * Accounts is a non-static inner class, so each instance needs an enclosing AccountInfo.
     */
    public class Accounts{
        public String account ;
        public String accountId ;
        public String balance ;
        public String type ;
    }

}
