/*
 * Renders each AmountMoneyInfo as a tile that shows its money text and draws it as selected or
 * unselected from the model's isChecked flag. Taps on the rl layout inside each item are
 * registered as item-child clicks for the hosting view to handle. The adapter never changes
 * isChecked itself, so toggling the selection and refreshing the list are left to the caller.
 */
package com.example.nzkjcdz.ui.money.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.money.bean.AmountMoneyInfo;
import com.example.nzkjcdz.view.SquareTextView;

/**
 * 充值金额的适配器
 */

public class AmountMoneyAdapter extends BGAAdapterViewAdapter<AmountMoneyInfo> {

    /**
     * Kept so fillData can load the background drawables from resources.
     */
    private Context mContext;
    public AmountMoneyAdapter(Context context) {
        super(context, R.layout.item_amount_oney);
        mContext = context;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        // Registers rl for the helper's item-child click callback instead of handling the click
        // inside the adapter.
        helper.setItemChildClickListener(R.id.rl);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AmountMoneyInfo model) {
        SquareTextView tv_money = helper.getView(R.id.tv_money);           // 金额
        TextView tv = helper.getTextView(R.id.tv);
        RelativeLayout rl = helper.getView(R.id.rl);     // 背景布局
        ImageView iv_yes = helper.getImageView(R.id.iv_yes); // 打钩的图标

        // 金额
        tv_money.setText(model.money);

        // 背景布局，如果isChecked：true
        if (model.isChecked) {
            // 设置布局背景色
            rl.setBackground(mContext.getResources().getDrawable(R.drawable.new_shape_sel_money_bg));
            // 设置颜色
            tv.setTextColor(Color.parseColor("#FF01CA7E"));
            // Both branches set the background, both text colours and the tick's visibility, so a
            // recycled row never keeps the other state's look.
            helper.setTextColor(R.id.tv_money,Color.parseColor("#FF01CA7E"));
            iv_yes.setVisibility(View.VISIBLE);
        }else {
            rl.setBackground(mContext.getResources().getDrawable(R.drawable.new_shape_nor_money_bg));
            helper.setTextColor(R.id.tv_money,Color.parseColor("#FF101734"));
            tv.setTextColor(Color.parseColor("#FF101734"));
            iv_yes.setVisibility(View.GONE);
        }

    }



}
