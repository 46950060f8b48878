/*
 * Gson model of the getAppVersion reply: code and msg, plus a DataBean holding the version string,
 * the forced-update flag, the release notes and the package url.
 */
package com.example.nzkjcdz.ui.personal.bean;

/**
 * 版本检查(getAppVersion)
 */
public class JsonUpdateVersion {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 版本号, 如 "3.8.4" */
        private String version;
        /** 强制更新 */
        private boolean isToupdate;
        /** 更新说明 */
        private String depict;
        /** 安装包地址 */
        private String url;

        /**
         * The version is a dotted string, so comparing it with the installed one needs
         * part-by-part numbers; as plain strings "3.10.0" sorts before "3.9.0".
         */
        public String getVersion() {
            return version;
        }

        public boolean isToupdate() {
            return isToupdate;
        }

        public String getDepict() {
            return depict;
        }

        public String getUrl() {
            return url;
        }
    }
}
