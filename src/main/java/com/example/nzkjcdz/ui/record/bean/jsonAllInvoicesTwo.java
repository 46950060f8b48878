/*
 * Response wrapper for a list of saved invoice titles, read through data and then invoiceCnfList.
 * With no setters, the parsed fields are read-only here; both data and the list stay null when
 * their keys are absent.
 */
package com.example.nzkjcdz.ui.record.bean;

import java.util.List;

/**
 * 会员保存的全部发票抬头(queryInvoiceTitle, selectType 1); 删除抬头(deleteInvoiceTitle)也按它解析
 */
public class jsonAllInvoicesTwo {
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
        private List<InvoiceCnfListBean> invoiceCnfList;

        public List<InvoiceCnfListBean> getInvoiceCnfList() {
            return invoiceCnfList;
        }

        /**
         * isChecked, unlike the parsed fields, is public and mutable and starts false for each new
         * entry.
         */
        public static class InvoiceCnfListBean {
            private int id;
            /** "1" 企业, "2" 个人 */
            private String invoiceRiseType;
            /**
             * Matches the isDefault flag AddInvoiceFragment sends; its getter is isIsDefault.
             */
            private boolean isDefault;
            private String invoiceRise;
            private String dutyParagraph;
            private String email;
            /** 弹窗里选中的抬头 */
            public boolean isChecked;

            public int getId() {
                return id;
            }

            public String getInvoiceRiseType() {
                return invoiceRiseType;
            }

            public boolean isIsDefault() {
                return isDefault;
            }

            public String getInvoiceRise() {
                return invoiceRise;
            }

            public String getDutyParagraph() {
                return dutyParagraph;
            }

            public String getEmail() {
                return email;
            }
        }
    }
}
