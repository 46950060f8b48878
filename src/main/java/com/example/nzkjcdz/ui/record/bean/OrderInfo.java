/*
 * Holds an order list page with public fields. Both it and its OrderItemInfo rows are
 * Serializable, so they can be written as a Java object stream. Each row keeps two separate
 * selection flags, isSelect and isCheck, each with its own accessors.
 */
package com.example.nzkjcdz.ui.record.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderInfo implements Serializable{
    public String datein;
    public String nextdate;
    public ArrayList<OrderItemInfo> orderlist;
    public  boolean invoiceSeller;
    public int minimumAmount;
    public String invoiceItemEnum;
    public int failReason;

    /**
     * Non-static inner class, so each row holds a reference to its OrderInfo; serializing a row
     * also serializes that enclosing object.
     */
    public class OrderItemInfo implements Serializable{
        /**
         * Boxed Long, so unlike the primitive fields it can be null when no id is set.
         */
        public Long busDtoId;
        public String busId;
        public String casttime;
        public String ordername;
        public String  cast;
        public String accountCast;
        public String castType;
        public boolean normalOrder;//正常订单
        public boolean ifInvoice;//是否能开票
        public boolean ifLeaguer;//是否联盟
        public boolean isSelect = false;
        /**
         * Has no accessor methods; read and write it as a public field.
         */
        public boolean leaguerAccount;

        public boolean getisCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Declared after its accessors, which field order does not affect; starts false.
         */
        private boolean isCheck = false;//标记是否选中

        public void setaccountCast(String accountCast){
            this.accountCast = accountCast;
        }
        public String getaccountCast(){
            return accountCast;
        }
        public boolean getisnormalOrder(){
            return  normalOrder;
        }
        public void setisNormalOrder(boolean normalOrder){
            this.normalOrder = normalOrder;
        }
        public boolean gerifLeaguer(){
            return ifLeaguer;
        }
        public void setIfLeaguer(boolean ifLeaguer){
            this.ifLeaguer = ifLeaguer;
        }
        public boolean getisIfInvoice(){
            return ifInvoice;
        }
        public void setIfInvoice(boolean ifInvoice){
            this.ifInvoice = ifInvoice;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
