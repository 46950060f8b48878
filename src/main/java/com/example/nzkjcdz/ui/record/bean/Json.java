/*
 * Holds one page of an order list response: a failure code, invoice settings, a minimum amount,
 * two date strings and a list of order entries, each a nested OrderlistBean. All state sits in
 * private fields behind plain getters and setters. These store and return values without checks or
 * copies, so callers share the same list object. Its fields match JsonOrder exactly.
 */
package com.example.nzkjcdz.ui.record.bean;

import java.util.ArrayList;
import java.util.List;

public class Json {
    /**
     * Defaults to 0 when never set, so 0 cannot be told apart from an absent value.
     */
    private int failReason;
    private String invoiceItemEnum;
    private boolean invoiceSeller;
    private int minimumAmount;
    /**
     * Dates are kept as raw strings; no format is parsed or checked here.
     */
    private String datein;
    private String nextdate;
    /**
     * Null until setOrderlist is called; the setter keeps the caller's list, so later changes to
     * it show through getOrderlist.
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
     * Static nested class, so entries can be built without a Json instance.
     */
    public static class OrderlistBean {
        private String accountCast;
        /**
         * busDtoId is an int, so an absent id reads as 0.
         */
        private int busDtoId;
        private String busId;
        /**
         * Amounts stay as strings; sums or comparisons need parsing first.
         */
        private String cast;
        private String castType;
        private String casttime;
        /**
         * The three flags default to false until set.
         */
        private boolean ifInvoice;
        private boolean ifLeaguer;
        private boolean normalOrder;
        private String ordername;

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

        public String getCastType() {
            return castType;
        }

        public void setCastType(String castType) {
            this.castType = castType;
        }

        public String getCasttime() {
            return casttime;
        }

        public void setCasttime(String casttime) {
            this.casttime = casttime;
        }

        public boolean isIfInvoice() {
            return ifInvoice;
        }

        public void setIfInvoice(boolean ifInvoice) {
            this.ifInvoice = ifInvoice;
        }

        public boolean isIfLeaguer() {
            return ifLeaguer;
        }

        public void setIfLeaguer(boolean ifLeaguer) {
            this.ifLeaguer = ifLeaguer;
        }

        public boolean isNormalOrder() {
            return normalOrder;
        }

        public void setNormalOrder(boolean normalOrder) {
            this.normalOrder = normalOrder;
        }

        public String getOrdername() {
            return ordername;
        }

        public void setOrdername(String ordername) {
            this.ordername = ordername;
        }

        /**
         * Public field with no accessors, holding a list of the same type; it stays null unless
         * code assigns it directly.
         */
        public ArrayList<OrderlistBean> orderlistBeanArrayList;

    }
}
