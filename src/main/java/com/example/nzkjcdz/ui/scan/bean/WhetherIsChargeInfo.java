/*
 * Reply for a member's charging status: a failReason, a chargeStatus string, and for each open
 * charge its business id with its pile and gun numbers.
 */
package com.example.nzkjcdz.ui.scan.bean;

import java.util.List;

/**
 * 会员充电状态(querMemberStatus)的返回: chargeStatus Free/Charging/Offline, 充电中的单 billlist
 */
public class WhetherIsChargeInfo {
    public int failReason;
    public String chargeStatus;
    public List<Bill> billlist;

    public static class Bill {
        public String busid;
        public String pileno;
        public String gunno;
    }
}
