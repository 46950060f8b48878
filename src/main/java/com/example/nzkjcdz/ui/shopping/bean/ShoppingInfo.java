/*
 * Holds the product list reply that ShoppingFragment parses with Gson. Its ProductList entries
 * also serve as the fragment's cart state, through number and isSelect. The same entries are sent
 * back as they are inside UploadSettlementInfo when an order is placed.
 */
package com.example.nzkjcdz.ui.shopping.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingInfo implements Serializable {

    public int code;
    public String msg;
    public DataBean data;
    public boolean success;
    public boolean fail;

    public static class DataBean {

        public String deviceNo;
        public List<ProductList> productList;

    }
    public class ProductList implements Serializable {

        public Long onSelfId;
        public Long productId;
        public String productNo;
        /**
         * A digit string that ShoppingAdapter shows as a letter A to J. Any other value is shown
         * as Z.
         */
        public String shelf;
        public String aisle;
        public String price;
        /**
         * The fragment keeps number between 0 and amount, and amount is the cap used when
         * increasing it.
         */
        public int number;//选择的件数
        public int amount;
        public String unit;
        public String productName;
        public String productImg;
        public String specification;
        public String deviceNo;//设备号
        public boolean isSelect;//数据是被选择
    }
}
