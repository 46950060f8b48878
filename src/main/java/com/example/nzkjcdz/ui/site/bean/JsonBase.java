/*
 * Minimal response shape: a message and a numeric status code.
 */
package com.example.nzkjcdz.ui.site.bean;

public class JsonBase {
    /**
     * msg : 获取站列表失败!
     * code : 0
     */

    public String msg;
    public int code;

}
