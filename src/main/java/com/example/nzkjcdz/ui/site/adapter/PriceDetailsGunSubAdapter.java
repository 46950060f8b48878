/*
 * Renders one row per price stage of a gun: the stage's time text, its raw price text, a total
 * computed from the two numbers inside that price text, and an icon for the stage type. Each bind
 * works only from the model passed in.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.PriceDetailsGunInfo;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//枪详情价格适配器
public class PriceDetailsGunSubAdapter extends BGAAdapterViewAdapter<PriceDetailsGunInfo.ChargingStage> {

    public PriceDetailsGunSubAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PriceDetailsGunInfo.ChargingStage model) {
        String time = model.time;
        String powerprice = model.powerprice;
        TextView tv_time = helper.getView(R.id.tv_time);
        // Concatenation shows a null time as the text null.
        tv_time.setText(time + "");

        helper.setText(R.id.tv_prices, powerprice);

        TextView tv_money_total = helper.getView(R.id.tv_money_total);
        // A null price leaves the total view's previous text in place.
        if (powerprice != null) {
            // powerprice is expected to contain a comma with a number on each side; when either
            // side has no number the total is left empty.
            String[] split = powerprice.split("\\,");

            String s = split[0];
            String s1 = split.length > 1 ? split[1] : "";

            // Takes the first integer or decimal in each half, e.g. "0.8元,0.4元" yields 0.8 and
            // 0.4, summed to 1.2 and shown as 1.20元/度.
            Pattern compile = Pattern.compile("\\d+(\\.\\d+)?");
            Matcher matcher = compile.matcher(s);
            Matcher matcher1 = compile.matcher(s1);

            if (matcher.find() && matcher1.find()) {


                //把两个数字字符串重新组成数字
                String s10 = matcher.group();
                Double aDouble1 = Double.valueOf(s10)
                        ;
                String s11 = matcher1.group();
                Double aDouble2 = Double.valueOf(s11);

                Double sum = aDouble1 + aDouble2;


                // Always two decimals with DecimalFormat's default half-even rounding, e.g. a sum
                // of 1.125 shows as 1.12.
                DecimalFormat format = new DecimalFormat("0.00");
                tv_money_total.setText(format.format(sum) + "元/度");
            } else {
                tv_money_total.setText("");
            }
        }

        ImageView iv_imageView = helper.getView(R.id.iv_imageView);
        // stageEnum must be non-null; values other than Gu, Ping, Feng and Jian leave the recycled
        // row's previous image.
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
