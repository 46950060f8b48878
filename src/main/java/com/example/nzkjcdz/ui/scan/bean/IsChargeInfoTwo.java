/*
 * Holds a flag, failReason, msg, gunno and busId, plus a list of pile, gun and busId entries.
 */
package com.example.nzkjcdz.ui.scan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public  class IsChargeInfoTwo {
    public ArrayList<BusinfoList> businfoList;
    public String busId;
    public int failReason;
    public boolean flag;
    public String gunno;
    public String msg;

    /**
     * BusinfoList is an inner, non-static class, so each instance needs an enclosing
     * IsChargeInfoTwo.
     */
    public  class BusinfoList implements Serializable{

        public String pileno;
        public String gunno;
        public String busId;
    }
}
