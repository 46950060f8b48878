/*
 * Response with code, message, failure reason and a DataBean whose maplist lists map areas; sample
 * entries carry zoom, coordinates, district id and name.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.ArrayList;

public class CityInfo {

    /**
     * msg : 查询成功!
     * data : {"maplist":[{"zoom":13,"x":117.273958333,"y":31.869894444045,"district_id":"340111","name":"包河区"}]}
     * code : 1
     */

    public int code;
    public String msg;
    public DataBean data;
    public int failReason; //失败原因

    @SuppressWarnings("unused")
    public class DataBean {
        public ArrayList<Areas> maplist;
    }

}
