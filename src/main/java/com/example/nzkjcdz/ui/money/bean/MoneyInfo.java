/*
 * Models a paged list of balance records. The status fields wrap a DataBean that holds the total,
 * pages, size and current page counters, a totleblance string and lastBalance, and the revenuelist
 * of Money entries that MoneyAdapter renders.
 */
package com.example.nzkjcdz.ui.money.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoneyInfo implements Serializable {
    public DataBean data;
    public boolean success;
    public int code;
    public String msg;
    public boolean fail;

    public static class DataBean {
        public String totleblance;
        public double lastBalance;
        public int total;
        public int pages;
        public int size;
        public int current;
        /**
         * Starts as an empty list, so a DataBean whose list is never set holds no entries instead
         * of null.
         */
        public List<Money> revenuelist = new ArrayList<Money>();
    }
/**
 * Money is a non-static inner class, so each entry holds a reference to an enclosing MoneyInfo.
 */
public class Money implements Serializable{
    public String eventType ;
    public String date ;
    public String type;
    /**
     * Amount as text, which MoneyAdapter divides by 100; an empty value is shown as 0.00.
     */
    public String blance ;
    public String operate ;
    public String evelentblance ;
    public String display ;
    public boolean spend ;
    public String eventName ;
    public String busid ;

}
}
