/*
 * Request body for placing an order, sent through the toJson method it inherits. productList holds
 * one entry per unit, so a product chosen three times appears three times.
 */
package com.example.nzkjcdz.ui.shopping.bean;

import com.example.nzkjcdz.base.BaseInfo;

import java.util.List;

public class UploadSettlementInfo extends BaseInfo {

    public String token;
    public String deviceNo;
    public String sellerNo;
    public boolean isIntegral;
    public List<ShoppingInfo.ProductList> productList;

}
