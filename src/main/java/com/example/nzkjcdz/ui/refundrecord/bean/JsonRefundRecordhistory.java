/*
 * Models the refundListHis reply: code and msg, then a data block with a page count and one page
 * of refund records. The fields have no setters and are filled by JSON parsing, so their names
 * must match the reply's keys.
 */
package com.example.nzkjcdz.ui.refundrecord.bean;

import java.util.List;

/**
 * 退款记录(refundListHis), 分页
 */
public class JsonRefundRecordhistory {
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
         * pages arrives alongside records, and reads 0 when the reply omits it.
         */
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * 退款金额(分)
             */
            private long balance;
            /**
             * createTime and the other string fields stay null when the reply omits them.
             */
            private String createTime;
            private String auditOpinion;
            private String serialNumber;
            /**
             * Approve, DisApprove, AwaitingApproval, AwaitingReApproval, HangIn
             */
            private String checkStatus;
            private String remark;
            /**
             * Declared as Object so any JSON shape parses. Gson gives a map, list, string, number
             * or boolean depending on the value.
             */
            private Object refundBus;
            /**
             * 退回途径: AppReAlipay, AppReWechat ...
             */
            private String refundRoad;

            public long getBalance() {
                return balance;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getAuditOpinion() {
                return auditOpinion;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public String getRemark() {
                return remark;
            }

            public Object getRefundBus() {
                return refundBus;
            }

            public String getRefundRoad() {
                return refundRoad;
            }
        }
    }
}
