/*
 * Response wrapper nesting the last used invoice title two levels deep, under data and then
 * invoiceRecordDto. Either level is null when its key is absent, so callers must check both.
 */
package com.example.nzkjcdz.ui.record.bean;

/**
 * 最近一次开票用的抬头(queryInvoiceTitle, selectType 2)
 */
public class JsonNewInvoice {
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
        private InvoiceRecordDtoBean invoiceRecordDto;

        public InvoiceRecordDtoBean getInvoiceRecordDto() {
            return invoiceRecordDto;
        }

        public static class InvoiceRecordDtoBean {
            /** "1" 企业, "2" 个人 */
            private String invoiceRiseType;
            private String invoiceRise;
            /**
             * AddInvoiceFragment sends this empty for personal titles, so expect an empty string
             * there.
             */
            private String dutyParagraph;
            private String email;

            public String getInvoiceRiseType() {
                return invoiceRiseType;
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
