package com.example.nzkjcdz.ui.home.bean;

import java.io.Serializable;

/**
 * 会员信息(getMemberInfo)
 */
public class PersonInfoTwo {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /** 是否联盟会员 */
        public boolean izLeaguer;
        /** 0 个人, 1 企业, 2 车队 */
        public int memberType;
    }

    public static class VehiclesBean implements Serializable {
    }
}
