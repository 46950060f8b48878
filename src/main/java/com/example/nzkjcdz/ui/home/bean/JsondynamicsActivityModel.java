/*
 * Response carrying a list of activity entries, each with content, image and link URLs, a name, a
 * publish time and a type given as text. DataBean is a non-static inner class, so each instance
 * needs an enclosing model.
 */
package com.example.nzkjcdz.ui.home.bean;

import java.util.List;

public class JsondynamicsActivityModel {

    public int code;
    public String msg;
    public List<DataBean> data;

    public class DataBean {

        public String content;
        public String imageUrl;
        public String linkUrl;
        public String name;
        public String publishTime;
        public String typeEnum;

    }
}
