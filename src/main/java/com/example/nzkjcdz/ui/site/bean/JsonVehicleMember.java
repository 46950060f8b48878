/*
 * Parsed with Gson from the member's vehicle list; plateNo is read through its getter, while
 * authentication is a public field read directly.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.List;

/**
 * 会员车辆(车牌) list: {code, msg, data[{plateNo, authentication}]}.
 */
public class JsonVehicleMember {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String plateNo;
        /** 已认证 */
        public boolean authentication;

        public String getPlateNo() {
            return plateNo;
        }
    }
}
