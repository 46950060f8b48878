/*
 * Holds an order list response: a failure code, invoice settings, a minimum amount, two date
 * strings and a list of OrderlistBean rows with cost, time, name and three flags. Each accessor
 * reads or writes one private field with no checks. The list is stored and returned by reference
 * rather than copied. Its fields are the same as Json's.
 */
package com.example.nzkjcdz.ui.record.bean;

import java.util.List;

public class JsonOrder {
    /**
     * Reads 0 when never set.
     */
    private int failReason;
    private String invoiceItemEnum;
    private boolean invoiceSeller;
    /**
     * Whole-number amount; fractional values cannot be held.
     */
    private int minimumAmount;
    /**
     * Dates are unparsed strings; no format check happens here.
     */
    private String datein;
    private String nextdate;
    /**
     * Null until setOrderlist runs, so callers must check before iterating.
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

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<OrderlistBean> getOrderlist() {
        return orderlist;
    }

    /**
     * Keeps the caller's reference, null included.
     */
    public void setOrderlist(List<OrderlistBean> orderlist) {
        this.orderlist = orderlist;
    }

    /**
     * Static nested row type; instances need no enclosing JsonOrder.
     */
    public static class OrderlistBean {
        private String accountCast;
        /**
         * An int id, so a missing value reads as 0.
         */
        private int busDtoId;
        private String busId;
        /**
         * Cost values stay strings here; parse them before summing.
         */
        private String cast;
        private String castType;
        private String casttime;
        /**
         * All three flags default to false when not set.
         */
        private boolean ifInvoice;
        private boolean ifLeaguer;
        private boolean normalOrder;
        /**
         * Name text is kept as given, with no trimming or checks.
         */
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
    }
}
