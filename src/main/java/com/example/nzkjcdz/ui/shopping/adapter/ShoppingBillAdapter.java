/*
 * Fills one row of a purchase bill list from the bill's product lines: the name, "x" followed by
 * the amount, the order time, the price and the image. Unlike the shopping grid, it formats the
 * price with a DecimalFormat created once and reused for every row.
 */
package com.example.nzkjcdz.ui.shopping.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.shopping.bean.ShoppingBillInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

public class ShoppingBillAdapter extends BGAAdapterViewAdapter<ShoppingBillInfo.DataBean.ProductList> {
private DecimalFormat df;

public ShoppingBillAdapter(Context context, int layoutId) {
        super(context, layoutId);
        // This pattern always shows at least one and at most two decimals. For example, 12.5 gives
        // "12.5", 3 gives "3.0" and 1.234 gives "1.23".
        df = new DecimalFormat("######0.0#");
        }

@Override
protected void fillData(BGAViewHolderHelper helper, int i, ShoppingBillInfo.DataBean.ProductList model) {
        helper.setText(R.id.tv_name, model.productName);
        // amount is a String in this model, so a missing value is shown as "xnull".
        helper.setText(R.id.tv_number, "x"+model.amount);
        helper.setText(R.id.tv_time, model.orderTime);
        String moneyCount = model.price;
        if (moneyCount == null) {
                moneyCount = "0";
        }
        // Uses the same hundredths conversion as the shopping grid, so "1999" becomes 19.99 and is
        // shown as "￥19.99".
        double money = Double.parseDouble(moneyCount) / 100;
        helper.setText(R.id.tv_price, "￥" + df.format(money));
        ImageView imageView = helper.getView(R.id.iv_shopping);
        String productImg = model.productImg;
        ImageLoader.getInstance().displayImage(productImg, imageView, ImageLoadUtils.getNormalOptions(R.mipmap.tacit));
        }

        }
