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
    }

    public static class VehiclesBean implements Serializable {
    }
}
