/*
 * Holds the reply for a single shopping bill in public fields: the status values plus a data
 * block. That block carries the bill's totals and the per-product lines that ShoppingBillAdapter
 * renders.
 */
package com.example.nzkjcdz.ui.shopping.bean;

import java.util.List;

public class ShoppingBillInfo {

    public int code;
    public String msg;
    public DataBean data;
    public boolean success;
    public boolean fail;

    public static class DataBean {

        public String billNo;
        public String deviceNo;
        public String stationName;
        /**
         * Money and count values are kept as strings. The adapter parses price and divides it by
         * 100 before display.
         */
        public String totalMoney;
        public String usingIntegral;
        public String actualBalance;
        public List<ProductList> productDetailDTOList;

        public static class ProductList {

            public String productImg;
            public String price;
            public String productName;
            public String orderTime;
            /**
             * Here amount is a String, while ShoppingInfo.ProductList declares it as an int.
             */
            public String amount;
        }
    }
}
