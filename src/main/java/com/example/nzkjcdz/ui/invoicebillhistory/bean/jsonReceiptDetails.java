/*
 * Holds one invoice record's detail response as plain mutable fields with getters and setters and
 * no logic. It uses the same code, msg, success and fail envelope as JsonInvoicehistorylist, but
 * with a single DataBean instead of a page. The DataBean repeats most history record fields and
 * adds member, telephone, charging count, bill id and per-bill link fields, with
 * InvoiceRecordForBillsBean as the nested link type. Every getter returns the stored value or
 * reference and every setter overwrites it, so unset fields keep Java's zero, false or null.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.bean;

import java.util.List;

public class jsonReceiptDetails {

    /**
     * code and msg are stored as given; no method here maps a code to a meaning.
     */
    private int code;
    private String msg;
    private DataBean data;
    /**
     * success and fail are independent booleans; setting one does not change the other.
     */
    private boolean success;
    private boolean fail;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isFail() {
        return fail;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * A single record rather than a list. Some types differ from the history bean: dutyParagraph
     * and applicationTime are String here, and updateTime is a list of integers.
     */
    public static class DataBean {

        private int id;
        private int sellerId;
        private String invoiceRise;
        private String invoiceRiseType;
        private String dutyParagraph;
        /**
         * telephone and memberName are typed Object, so whatever value is set is kept without
         * conversion.
         */
        private Object telephone;
        private String applicationTime;
        private int memberId;
        private Object memberName;
        /**
         * An int amount like the history bean's actualBalance; nothing in this class scales it, so
         * any division by 100 for display happens in callers.
         */
        private int actualBalance;
        private String invoiceNum;
        private String invoiceStatus;
        private int deleted;
        private String createTime;
        private String email;
        private String invoiceItemEnum;
        /**
         * chargingNum is a plain int and is not checked against the size of billIds or
         * invoiceRecordForBills.
         */
        private int chargingNum;
        private String invoiceItem1;
        private String invoiceItem2;
        private String orderNum;
        /**
         * Typed as a list of integers here, while the history bean keeps updateTime as a String,
         * so each must be read with its own type.
         */
        private List<Integer> updateTime;
        /**
         * billIds and invoiceRecordForBills are separate lists; nothing keeps their bill ids or
         * order in step.
         */
        private List<Integer> billIds;
        private List<InvoiceRecordForBillsBean> invoiceRecordForBills;
        private int actualBalance1;
        private int actualBalance2;
        private int taxBalance1;
        private int taxBalance2;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        public String getInvoiceRise() {
            return invoiceRise;
        }

        public void setInvoiceRise(String invoiceRise) {
            this.invoiceRise = invoiceRise;
        }

        public String getInvoiceRiseType() {
            return invoiceRiseType;
        }

        public void setInvoiceRiseType(String invoiceRiseType) {
            this.invoiceRiseType = invoiceRiseType;
        }

        public String getDutyParagraph() {
            return dutyParagraph;
        }

        public void setDutyParagraph(String dutyParagraph) {
            this.dutyParagraph = dutyParagraph;
        }

        public Object getTelephone() {
            return telephone;
        }

        public void setTelephone(Object telephone) {
            this.telephone = telephone;
        }

        public String getApplicationTime() {
            return applicationTime;
        }

        public void setApplicationTime(String applicationTime) {
            this.applicationTime = applicationTime;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public Object getMemberName() {
            return memberName;
        }

        public void setMemberName(Object memberName) {
            this.memberName = memberName;
        }

        public int getActualBalance() {
            return actualBalance;
        }

        public void setActualBalance(int actualBalance) {
            this.actualBalance = actualBalance;
        }

        public String getInvoiceNum() {
            return invoiceNum;
        }

        public void setInvoiceNum(String invoiceNum) {
            this.invoiceNum = invoiceNum;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public int getDeleted() {
            return deleted;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getInvoiceItemEnum() {
            return invoiceItemEnum;
        }

        public void setInvoiceItemEnum(String invoiceItemEnum) {
            this.invoiceItemEnum = invoiceItemEnum;
        }

        public int getChargingNum() {
            return chargingNum;
        }

        public void setChargingNum(int chargingNum) {
            this.chargingNum = chargingNum;
        }

        public int getActualBalance1() {
            return actualBalance1;
        }

        public void setActualBalance1(int actualBalance1) {
            this.actualBalance1 = actualBalance1;
        }


        public int getTaxBalance1() {
            return taxBalance1;
        }

        public void setTaxBalance1(int taxBalance1) {
            this.taxBalance1 = taxBalance1;
        }



        public int getTaxBalance2() {
            return taxBalance2;
        }

        public void setTaxBalance2(int taxBalance2) {
            this.taxBalance2 = taxBalance2;
        }

        public String getInvoiceItem1() {
            return invoiceItem1;
        }

        public void setInvoiceItem1(String invoiceItem1) {
            this.invoiceItem1 = invoiceItem1;
        }

        public String getInvoiceItem2() {
            return invoiceItem2;
        }

        public void setInvoiceItem2(String invoiceItem2) {
            this.invoiceItem2 = invoiceItem2;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public List<Integer> getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(List<Integer> updateTime) {
            this.updateTime = updateTime;
        }

        public List<Integer> getBillIds() {
            return billIds;
        }

        public void setBillIds(List<Integer> billIds) {
            this.billIds = billIds;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes this
         * bean; it is null until set.
         */
        public List<InvoiceRecordForBillsBean> getInvoiceRecordForBills() {
            return invoiceRecordForBills;
        }

        public void setInvoiceRecordForBills(List<InvoiceRecordForBillsBean> invoiceRecordForBills) {
            this.invoiceRecordForBills = invoiceRecordForBills;
        }

        public int getActualBalance2() {
            return actualBalance2;
        }

        public void setActualBalance2(int actualBalance2) {
            this.actualBalance2 = actualBalance2;
        }

        /**
         * Link row between a bill and an invoice record: id and billId are ints defaulting to 0,
         * and invoiceRecordId is an Object defaulting to null.
         */
        public static class InvoiceRecordForBillsBean {

            private int id;
            private Object invoiceRecordId;
            private int billId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getInvoiceRecordId() {
                return invoiceRecordId;
            }

            public void setInvoiceRecordId(Object invoiceRecordId) {
                this.invoiceRecordId = invoiceRecordId;
            }

            public int getBillId() {
                return billId;
            }

            public void setBillId(int billId) {
                this.billId = billId;
            }
        }
    }
}
