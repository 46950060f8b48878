/*
 * Holds an order list response in the same outer shape as JsonOrder: a failure code, invoice
 * settings, a minimum amount, two date strings and a list of order rows. Its OrderlistBean adds a
 * time string, a leaguerAccount flag and an isSelect flag held alongside the row data. Accessors
 * read and write single fields without checks or copies.
 */
package com.example.nzkjcdz.ui.record.bean;

import java.util.List;

public class JsonMyOrder {
    /**
     * Reads 0 when never set; an int cannot hold an absent state.
     */
    private int failReason;
    private String invoiceItemEnum;
    private boolean invoiceSeller;
    private int minimumAmount;
    /**
     * Dates are kept as unparsed strings.
     */
    private String datein;
    private String nextdate;
    /**
     * Null until setOrderlist runs; the stored list is the caller's own object, so edits on either
     * side are shared.
     */
    private List<OrderlistBean> orderlist;

    public String getDatein() {
        return datein;
    }

    public void setDatein(String datein) {
        this.datein = datein;
    }

    public int getFailReason() {
        return failReason;
    }

    public void setFailReason(int failReason) {
        this.failReason = failReason;
    }

    public String getInvoiceItemEnum() {
        return invoiceItemEnum;
    }

    public void setInvoiceItemEnum(String invoiceItemEnum) {
        this.invoiceItemEnum = invoiceItemEnum;
    }

    public boolean isInvoiceSeller() {
        return invoiceSeller;
    }

    public void setInvoiceSeller(boolean invoiceSeller) {
        this.invoiceSeller = invoiceSeller;
    }

    public int getMinimumAmount() {
        return minimumAmount;
    }

    public void setMinimumAmount(int minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public String getNextdate() {
        return nextdate;
    }

    public void setNextdate(String nextdate) {
        this.nextdate = nextdate;
    }

    public List<OrderlistBean> getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(List<OrderlistBean> orderlist) {
        this.orderlist = orderlist;
    }

    /**
     * Static nested class; its instances can exist without a JsonMyOrder.
     */
    public static class OrderlistBean {
        private boolean ifLeaguer;
        private String ordername;
        /**
         * Extra string field not present in JsonOrder's row type.
         */
        private String time;
        private String castType;
        private String accountCast;
        /**
         * An int, so a missing id reads as 0.
         */
        private int busDtoId;
        private String casttime;
        /**
         * Separate from ifLeaguer; the two flags are stored and read independently.
         */
        private boolean leaguerAccount;
        private boolean normalOrder;
        /**
         * Defaults to false until set.
         */
        private boolean ifInvoice;
        private String busId;
        /**
         * Cost values are strings; parse them before doing arithmetic.
         */
        private String cast;
        /**
         * Starts false for every new row; setSelect is its only writer in this class.
         */
        private boolean isSelect;

        /**
         * Boolean accessor named after the field, so the getter reads isSelect() rather than
         * isIsSelect().
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Assigns without this. because the parameter name select differs from the field name.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isIfLeaguer() {
            return ifLeaguer;
        }

        public void setIfLeaguer(boolean ifLeaguer) {
            this.ifLeaguer = ifLeaguer;
        }

        public String getOrdername() {
            return ordername;
        }

        public void setOrdername(String ordername) {
            this.ordername = ordername;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCastType() {
            return castType;
        }

        public void setCastType(String castType) {
            this.castType = castType;
        }

        public String getAccountCast() {
            return accountCast;
        }

        public void setAccountCast(String accountCast) {
            this.accountCast = accountCast;
        }

        public int getBusDtoId() {
            return busDtoId;
        }

        public void setBusDtoId(int busDtoId) {
            this.busDtoId = busDtoId;
        }

        public String getCasttime() {
            return casttime;
        }

        public void setCasttime(String casttime) {
            this.casttime = casttime;
        }

        public boolean isLeaguerAccount() {
            return leaguerAccount;
        }

        public void setLeaguerAccount(boolean leaguerAccount) {
            this.leaguerAccount = leaguerAccount;
        }

        public boolean isNormalOrder() {
            return normalOrder;
        }

        public void setNormalOrder(boolean normalOrder) {
            this.normalOrder = normalOrder;
        }

        public boolean isIfInvoice() {
            return ifInvoice;
        }

        public void setIfInvoice(boolean ifInvoice) {
            this.ifInvoice = ifInvoice;
        }

        public String getBusId() {
            return busId;
        }

        public void setBusId(String busId) {
            this.busId = busId;
        }

        public String getCast() {
            return cast;
        }

        public void setCast(String cast) {
            this.cast = cast;
        }
    }
}
