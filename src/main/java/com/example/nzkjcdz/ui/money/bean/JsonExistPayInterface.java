/*
 * Models a response whose DataBean sits inside the usual code, msg, success and fail fields.
 * DataBean carries int flags named Weixin, Yangchengtong and ZhiFuBao, each with a matching _isUse
 * flag. It also holds a carousel text, a list of Android thresholds that pair a balance with a
 * message, and a nested ReturnMapBean that repeats the Weixin and Yangchengtong flags and the
 * carousel. All access goes through getters and setters except ZhiFuBao and ZhiFuBao_isUse, which
 * are public fields.
 */
package com.example.nzkjcdz.ui.money.bean;

import java.util.List;

public class JsonExistPayInterface {


    /**
     * Primitive fields default to 0 and false when never set, so a code of 0 or a success of false
     * can also mean the value was absent.
     */
    private int code;
    private String msg;
    private DataBean data;
    private boolean success;
    private boolean fail;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isFail() {
        return fail;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    /**
     * ReturnMapBean repeats a subset of DataBean's fields in a separate object; nothing here keeps
     * the two copies in step.
     */
    public static class ReturnMapBean {

        private int Weixin;
        private int Weixin_isUse;
        private int Yangchengtong;
        private int Yangchengtong_isUse;
        private String carousel;

        public int getWeixin() {
            return Weixin;
        }

        /**
         * The setters assign without this. only because the capitalised field name differs from
         * the lower-case parameter; renaming either to match would make the assignment hit the
         * parameter.
         */
        public void setWeixin(int weixin) {
            Weixin = weixin;
        }

        public int getYangchengtong_isUse() {
            return Yangchengtong_isUse;
        }

        public void setYangchengtong_isUse(int yangchengtong_isUse) {
            Yangchengtong_isUse = yangchengtong_isUse;
        }

        public int getYangchengtong() {
            return Yangchengtong;
        }

        public void setYangchengtong(int yangchengtong) {
            Yangchengtong = yangchengtong;
        }

        public String getCarousel() {
            return carousel;
        }

        public void setCarousel(String carousel) {
            this.carousel = carousel;
        }

        public int getWeixin_isUse() {
            return Weixin_isUse;
        }

        public void setWeixin_isUse(int weixin_isUse) {
            Weixin_isUse = weixin_isUse;
        }

    }

    public static class DataBean {

        /**
         * Null until set. The getter hands out this same list object, so changes made by callers
         * show up here.
         */
        private List<AndroidThresholdsBean> Android_thresholds;
        private int Weixin;
        private int Weixin_isUse;
        private int Yangchengtong;
        private int Yangchengtong_isUse;
        /**
         * These two flags are public and have no accessors, so callers read them directly while
         * the other flags go through getters.
         */
        public int ZhiFuBao;
        public int ZhiFuBao_isUse;
        private String carousel;
        private ReturnMapBean returnMap;

        public List<AndroidThresholdsBean> getAndroid_thresholds() {
            return Android_thresholds;
        }

        public void setAndroid_thresholds(List<AndroidThresholdsBean> android_thresholds) {
            Android_thresholds = android_thresholds;
        }

        public ReturnMapBean getReturnMap() {
            return returnMap;
        }

        public void setReturnMap(ReturnMapBean returnMap) {
            this.returnMap = returnMap;
        }

        public int getWeixin() {
            return Weixin;
        }

        public void setWeixin(int weixin) {
            Weixin = weixin;
        }

        public int getYangchengtong_isUse() {
            return Yangchengtong_isUse;
        }

        public void setYangchengtong_isUse(int yangchengtong_isUse) {
            Yangchengtong_isUse = yangchengtong_isUse;
        }

        public int getYangchengtong() {
            return Yangchengtong;
        }

        public void setYangchengtong(int yangchengtong) {
            Yangchengtong = yangchengtong;
        }

        public String getCarousel() {
            return carousel;
        }

        public void setCarousel(String carousel) {
            this.carousel = carousel;
        }

        public int getWeixin_isUse() {
            return Weixin_isUse;
        }

        public void setWeixin_isUse(int weixin_isUse) {
            Weixin_isUse = weixin_isUse;
        }

        /**
         * Pairs an int balance with a message text; the list keeps whatever order it was given.
         */
        public static class AndroidThresholdsBean {

            private int balance;
            private String message;

            public int getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

        }


    }
}
