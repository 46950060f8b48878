/*
 * Carries one bill's station, pile, gun, time and money fields as plain public values; being
 * Serializable lets it be passed in an Intent or Bundle.
 */
package com.example.nzkjcdz.ui.scan.bean;

import java.io.Serializable;

public class BillSendInfo implements Serializable{
    /**
     * Apart from appointStatus and failReason, every field is a String, amounts included.
     */
    public String actualBalance;
    public String stationid;
    public String stationname;
    public String address;
    public String time;
    public boolean appointStatus;
    public String serviceBalance;
    public String powerBalance;
    public String discount;
    public String balance;
    public String pileno;
    public String gunno;
    public String orderid;
    public String power;
    public int failReason;
    public String pakeingBalance;
    public String billBusTypeEnum;
    public String timeS;
    public String timeE;
    public String busBalance;
    public String id;
}
