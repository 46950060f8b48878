/*
 * Binds one charging stage of a pile's price list into a list row. The time and price texts go
 * straight into two views, a combined total is worked out from the price text, and the stage kind
 * picks an icon. The base adapter calls fillData once per row with that row's model.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.PriceDetailsInfo;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The layout id passed to the constructor must contain tv_prices, tv_peak, tv_money_total and
 * iv_imageView, because fillData looks up each of them.
 */
public class PriceDetailsSubAdapter extends BGAAdapterViewAdapter<PriceDetailsInfo.DataBean.PilelistBean.ChargingStageBean> {


    public PriceDetailsSubAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PriceDetailsInfo.DataBean.PilelistBean.ChargingStageBean model) {

        String time = model.time;
        String powerprice = model.powerprice;

        TextView tv_prices = (TextView) helper.getView(R.id.tv_prices);
        // Joining with "" turns a null price or time into the text "null" instead of throwing.
        tv_prices.setText("" + powerprice);
        TextView tv_peak = (TextView) helper.getView(R.id.tv_peak);
        tv_peak.setText("" + time);

        // Clearing the total before parsing keeps a reused row from showing the previous stage's
        // total when this stage's price cannot be parsed.
        TextView tv_money_total = (TextView) helper.getView(R.id.tv_money_total);
        // Needs at least two comma-separated parts, each holding a number. Otherwise the total is
        // left blank.
        tv_money_total.setText("");
        String[] split = powerprice != null ? powerprice.split("\\,") : null;
        if (split != null && split.length >= 2) {
            String s1 = split[0];
            String s2 = split[1];
            // Only the first number in each part is used. For example "电费0.80元,服务费0.40元"
            // gives 0.80 + 0.40 = 1.20.
            String regex2 = "\\d+(\\.\\d+)?";
            Pattern p2 = Pattern.compile(regex2);
            Matcher m2 = p2.matcher(s1);
            Matcher m3 = p2.matcher(s2);
            // If either part has no digits, find fails and the total stays blank.
            if (m2.find() && m3.find()) {
                String num1 = m2.group();
                String num2 = m3.group();
                double price1 = Double.parseDouble(num1);
                double price2 = Double.parseDouble(num2);
                double money = price1 + price2;
                // "0.00" always gives two decimals, so 1 + 0.5 shows "1.50元/度".
                DecimalFormat df = new DecimalFormat("0.00");
                tv_money_total.setText(df.format(money) + "元/度");
            }
        }
        ImageView iv_imageView = (ImageView) helper.getView(R.id.iv_imageView);
        // A null stageEnum throws here. A value outside the four listed sets no image, so the view
        // keeps whatever image it last held.
        if (model.stageEnum.equals("Gu")) {
            iv_imageView.setImageResource(R.mipmap.new_gu);
        } else if (model.stageEnum.equals("Ping")) {
            iv_imageView.setImageResource(R.mipmap.new_ping);
        } else if (model.stageEnum.equals("Feng")) {
            iv_imageView.setImageResource(R.mipmap.new_feng);
        } else if (model.stageEnum.equals("Jian")) {
            iv_imageView.setImageResource(R.mipmap.new_jian);
        }

    }
}
