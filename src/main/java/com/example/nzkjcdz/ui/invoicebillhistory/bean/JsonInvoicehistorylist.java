/*
 * Holds an invoice history page as plain mutable fields with getters and setters and no logic. An
 * envelope of code, msg, success and fail wraps a DataBean, which carries totalSize and a list of
 * InvoiceRecordListBean records. Both list adapters in this package read these records: they test
 * invoiceStatus against three codes, show invoiceItemEnum as is, and divide actualBalance by 100
 * for display. For the row's time they read either applicationTime or the public recordsCreateTime
 * field. No value is validated, and unset fields keep Java's zero, false or null.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.bean;

import java.util.List;

public class JsonInvoicehistorylist {

    /**
     * code and msg are kept as received; nothing in this class interprets their values.
     */
    private int code;
    private String msg;
    private DataBean data;
    /**
     * success and fail are stored independently; nothing here keeps one the inverse of the other.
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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isFail() {
        return fail;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    /**
     * One page of results: totalSize is stored as given and is never checked against the size of
     * the record list.
     */
    public static class DataBean {

        private int totalSize;
        /**
         * The list is stored and returned by reference, so a caller that changes the returned list
         * changes this bean; it stays null until set.
         */
        private List<InvoiceRecordListBean> InvoiceRecordList;

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public List<InvoiceRecordListBean> getInvoiceRecordList() {
            return InvoiceRecordList;
        }

        public void setInvoiceRecordList(List<InvoiceRecordListBean> InvoiceRecordList) {
            this.InvoiceRecordList = InvoiceRecordList;
        }

        /**
         * One invoice request record with int amounts and string or Object times. The adapters
         * read only invoiceStatus, invoiceItemEnum, actualBalance, applicationTime and
         * recordsCreateTime from it.
         */
        public static class InvoiceRecordListBean {

            private int id;
            private int sellerId;
            private String invoiceRise;
            private String invoiceRiseType;
            private String email;
            private int memberId;
            /**
             * Amount in hundredths: the adapters divide by 100, so 1230 is shown as 12.30.
             */
            private int actualBalance;
            private String invoiceNum;
            /**
             * Must be non-null when a row is bound, since both adapters call equals on it to
             * choose the status label.
             */
            private String invoiceStatus;
            private int deleted;
            private String createTime;
            private String updateTime;
            private String orderNum;
            /**
             * Typed Object here, while jsonReceiptDetails declares the same name as String, so the
             * two beans do not share one type for it.
             */
            private Object dutyParagraph;
            private int actualBalance2;

            private int taxBalance1;
            private int taxBalance2 ;

            public int getActualBalance2() {
                return actualBalance2;
            }
            public void setActualBalance2(int actualBalance2) {
                this.actualBalance2 = actualBalance2;
            }
            public int getTaxBalance1() {
                return taxBalance1;
            }
            public void setTaxBalance1(int taxBalance1) {
                this.taxBalance1 = taxBalance1;
            }

            public String getOrderNum() {
                return orderNum;
            }
            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }
            public int getTaxBalance2() {
                return taxBalance2;
            }

            public void setTaxBalance2(int taxBalance2) {
                this.taxBalance2 = taxBalance2;
            }

            public Object getDutyParagraph() {
                return dutyParagraph;
            }

            public void setDutyParagraph(Object dutyParagraph) {
                this.dutyParagraph = dutyParagraph;
            }

            private String invoiceItemEnum;
            /**
             * Declared Object, not String; InvoicebillhistoryAdapter shows it by concatenating it
             * with an empty string, so a null value displays as the word null.
             */
            private Object applicationTime;
            private int actualBalance1;
            private String invoiceItem1;
            private String invoiceItem2;

            public String getInvoiceRise() {
                return invoiceRise;
            }

            public void setInvoiceRise(String invoiceRise) {
                this.invoiceRise = invoiceRise;
            }

            public String getInvoiceItemEnum() {
                return invoiceItemEnum;
            }

            public void setInvoiceItemEnum(String invoiceItemEnum) {
                this.invoiceItemEnum = invoiceItemEnum;
            }

            public String getInvoiceNum() {
                return invoiceNum;
            }

            public void setInvoiceNum(String invoiceNum) {
                this.invoiceNum = invoiceNum;
            }

            public int getActualBalance1() {
                return actualBalance1;
            }

            public void setActualBalance1(int actualBalance1) {
                this.actualBalance1 = actualBalance1;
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

            public int getDeleted() {
                return deleted;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            /**
             * Public with no accessor; InvoicebillhistoryTwoAdapter reads it directly and skips
             * setting the time text when it is null or empty.
             */
            public String recordsCreateTime;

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

            public String getInvoiceRiseType() {
                return invoiceRiseType;
            }

            public void setInvoiceRiseType(String invoiceRiseType) {
                this.invoiceRiseType = invoiceRiseType;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }


            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            /**
             * Returns the raw hundredths value; callers do the division by 100 and the formatting
             * themselves.
             */
            public int getActualBalance() {
                return actualBalance;
            }

            public void setActualBalance(int actualBalance) {
                this.actualBalance = actualBalance;
            }



            public String getInvoiceStatus() {
                return invoiceStatus;
            }

            public void setInvoiceStatus(String invoiceStatus) {
                this.invoiceStatus = invoiceStatus;
            }


            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }


            /**
             * Returns the stored Object unchanged, so callers must handle whatever runtime type
             * was set.
             */
            public Object getApplicationTime() {
                return applicationTime;
            }

            public void setApplicationTime(Object applicationTime) {
                this.applicationTime = applicationTime;
            }
        }
    }
}
