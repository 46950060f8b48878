/*
 * A serializable model of a refund response. It has top-level status fields (appReason,
 * failReason, message) and a list of recharge records, each a nested RechargeListsBean. Every
 * member is a plain field with a getter and setter and no logic or checks, so the object holds
 * whatever a setter or a field-based mapper puts into it. Unset reference fields stay null and
 * unset numeric fields stay 0.
 */
package com.example.nzkjcdz.ui.refund.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because Serializable is implemented with no explicit serialVersionUID, the runtime computes one
 * from the class shape, so adding, removing or retyping a field changes it and makes older
 * serialized copies fail to read.
 */
public class JsonRefund implements Serializable{

    /**
     * Numeric reason codes are stored as given. This class attaches no meaning to any value, and a
     * field that is absent or never set reads as 0.
     */
    private int appReason;
    private int failReason;
    private String message;
    /**
     * Null until set, and never replaced with an empty list, so callers must check for null before
     * iterating.
     */
    private List<RechargeListsBean> rechargeLists;

    public int getAppReason() {
        return appReason;
    }

    public void setAppReason(int appReason) {
        this.appReason = appReason;
    }

    public int getFailReason() {
        return failReason;
    }

    public void setFailReason(int failReason) {
        this.failReason = failReason;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result are seen by
     * every other holder of this object.
     */
    public List<RechargeListsBean> getRechargeLists() {
        return rechargeLists;
    }

    public void setRechargeLists(List<RechargeListsBean> rechargeLists) {
        this.rechargeLists = rechargeLists;
    }

    /**
     * Static nested class, so instances need no enclosing JsonRefund. It also implements
     * Serializable so that a serialized rechargeLists can carry its elements.
     */
    public static class RechargeListsBean implements Serializable {

        /**
         * If a reflection-based JSON mapper fills this class, the field names are the keys, so
         * spellings such as accounName must stay as they are.
         */
        private String accounName;
        private String accounNumber;
        private int accountId;
        /**
         * addTime, checkTime, time and updateTime are longs, while auditTime and rechargeTime are
         * Strings, so the two groups of time values need different handling when read.
         */
        private long addTime;
        private String auditTime;
        private String auditopinion;
        private String auditstatusEnum;
        /**
         * balance, canRefund and refunded are plain ints with no unit or range check here.
         */
        private int balance;
        private int canRefund;
        private long checkTime;
        private int checkuser;
        private int id;
        private int operator;
        private String rechargeTime;
        private String rechargeTypeEnum;
        private int refunded;
        private String remark;
        private String serialNumber;
        private int stateCode;
        private long time;
        private long updateTime;

        public String getAccounName() {
            return accounName;
        }

        public void setAccounName(String accounName) {
            this.accounName = accounName;
        }

        public String getAccounNumber() {
            return accounNumber;
        }

        public void setAccounNumber(String accounNumber) {
            this.accounNumber = accounNumber;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getAuditopinion() {
            return auditopinion;
        }

        public void setAuditopinion(String auditopinion) {
            this.auditopinion = auditopinion;
        }

        public String getAuditstatusEnum() {
            return auditstatusEnum;
        }

        public void setAuditstatusEnum(String auditstatusEnum) {
            this.auditstatusEnum = auditstatusEnum;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getCanRefund() {
            return canRefund;
        }

        public void setCanRefund(int canRefund) {
            this.canRefund = canRefund;
        }

        public long getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(long checkTime) {
            this.checkTime = checkTime;
        }

        public int getCheckuser() {
            return checkuser;
        }

        public void setCheckuser(int checkuser) {
            this.checkuser = checkuser;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOperator() {
            return operator;
        }

        public void setOperator(int operator) {
            this.operator = operator;
        }

        public String getRechargeTime() {
            return rechargeTime;
        }

        public void setRechargeTime(String rechargeTime) {
            this.rechargeTime = rechargeTime;
        }

        public String getRechargeTypeEnum() {
            return rechargeTypeEnum;
        }

        public void setRechargeTypeEnum(String rechargeTypeEnum) {
            this.rechargeTypeEnum = rechargeTypeEnum;
        }

        public int getRefunded() {
            return refunded;
        }

        public void setRefunded(int refunded) {
            this.refunded = refunded;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public int getStateCode() {
            return stateCode;
        }

        public void setStateCode(int stateCode) {
            this.stateCode = stateCode;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
