/*
 * Models the refundList reply: code and msg, plus a data block with the refundable and
 * non-refundable totals, the page counts of both lists, and the two lists of recharge entries. The
 * fields are private and have no setters, so they are filled by reflection-based JSON parsing such
 * as Gson's. Each field name must therefore match its JSON key.
 */
package com.example.nzkjcdz.ui.refund.bean;

import java.util.List;

/**
 * 退款列表(refundList): 可退和不可退金额(分), 可退的充值记录和不可退的充值记录, 各自的页数
 */
public class JosnRefund {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A reply that lacks a key leaves the matching number at 0 and the matching list null.
         */
        private int refundableAmount;
        private int nonRefundableAmount;
        private int refundListPageSize;
        private int notRefundListPageSize;
        private List<RechargeListsBean> rechargeLists;
        private List<NotRefundListBean> notRefundList;

        public int getRefundableAmount() {
            return refundableAmount;
        }

        public int getNonRefundableAmount() {
            return nonRefundableAmount;
        }

        public int getRefundListPageSize() {
            return refundListPageSize;
        }

        public int getNotRefundListPageSize() {
            return notRefundListPageSize;
        }

        public List<RechargeListsBean> getRechargeLists() {
            return rechargeLists;
        }

        public List<NotRefundListBean> getNotRefundList() {
            return notRefundList;
        }

        /**
         * 一笔充值. rechargeType: 2 支付宝, 5 后台充值, 其余为微信; 金额为分.
         * 字段名与 JsonRefund.RechargeListsBean 相同, 部分退款界面用它.
         */
        public static class RechargeListsBean {
            /**
             * offerRuleName is public and read directly. The other fields are reached through
             * getters, and only time, canRefund and rechargeType have one.
             */
            public String offerRuleName;
            private int id;
            private String time;
            private String rechargeTime;
            private int rechargeType;
            private String rechargeTypeEnum;
            private int balance;
            private int canRefund;
            private int refunded;
            private String serialNumber;
            private String accounNumber;
            private String auditopinion;

            public String getTime() {
                return time;
            }

            public int getCanRefund() {
                return canRefund;
            }

            public int getRechargeType() {
                return rechargeType;
            }
        }

        /**
         * A non-refundable recharge entry with public offerRuleName and getters for time, balance
         * and rechargeType. Unlike RechargeListsBean, it has no canRefund.
         */
        public static class NotRefundListBean {
            public String offerRuleName;
            private String time;
            private int rechargeType;
            private int balance;

            public String getTime() {
                return time;
            }

            public int getBalance() {
                return balance;
            }

            public int getRechargeType() {
                return rechargeType;
            }
        }
    }
}
