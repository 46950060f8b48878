/*
 * Binds each product of a device's list into one grid cell: its name, its price converted from
 * hundredths, a shelf letter plus aisle label, the chosen quantity, the selection check box and
 * the product image. This adapter only registers click handling for the minus, plus, cell body and
 * check box. The host fragment receives those clicks through the item-child listener, changes the
 * model in place and then asks for a redraw.
 */
package com.example.nzkjcdz.ui.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.shopping.bean.ShoppingInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShoppingAdapter extends BGARecyclerViewAdapter<ShoppingInfo.ProductList> {

    public ShoppingAdapter(RecyclerView recyclerView,int layoutRid){
        super(recyclerView,layoutRid);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        // These four ids are the only ones the fragment's onItemChildClick switches on. A child
        // view not registered here never reaches that handler.
        viewHolderHelper.setItemChildClickListener(R.id.tv_reduce);
        viewHolderHelper.setItemChildClickListener(R.id.tv_plus);
        viewHolderHelper.setItemChildClickListener(R.id.ll_main);
        viewHolderHelper.setItemChildClickListener(R.id.cb_checkBox);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, ShoppingInfo.ProductList model) {
        helper.setText(R.id.tv_name, model.productName);
        String moneyCount = model.price;
        if(moneyCount == null){
            moneyCount = "0";
        }
        // The price string is parsed and divided by 100, so "1250" becomes 12.5. A price that is
        // not numeric throws NumberFormatException while the cell is being bound.
        double money = Double.parseDouble(moneyCount) / 100;
        String shelf = model.shelf;
        if(shelf == null){
            shelf = "";
        }
        // Shelf "0" to "9" maps to letters "A" to "J", and null, empty or any other value stays
        // "Z". For example, shelf "2" with aisle "7" shows "(C7)".
        String shalStr = "Z";
        if(shelf.equals("0")){
            shalStr = "A";
        }else if(shelf.equals("1")){
            shalStr = "B";
        }else if(shelf.equals("2")){
            shalStr = "C";
        }else if(shelf.equals("3")){
            shalStr = "D";
        }else if(shelf.equals("4")){
            shalStr = "E";
        }else if(shelf.equals("5")){
            shalStr = "F";
        }else if(shelf.equals("6")){
            shalStr = "G";
        }else if(shelf.equals("7")){
            shalStr = "H";
        }else if(shelf.equals("8")){
            shalStr = "I";
        }else if(shelf.equals("9")){
            shalStr = "J";
        }
        String aisle = model.aisle;
        if(aisle == null){
            aisle = "0";
        }
        Integer.parseInt(aisle);
        // The double is concatenated without formatting, so Double's own text form appears, for
        // example "￥12.5" or "￥3.0".
        helper.setText(R.id.tv_price, "￥"+money);
        helper.setText(R.id.tv_aisle, "　("+shalStr+aisle+")");
        CheckBox checkBox = helper.getView(R.id.cb_checkBox);
        // Both states are set explicitly because cells are recycled. Otherwise a reused cell could
        // keep the previous product's tick.
        if(model.isSelect == true){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        int number = model.number;
        helper.setText(R.id.tv_number, ""+number);
        ImageView imageView = helper.getView(R.id.iv_shopping);
        String productImg = model.productImg;
        Utils.out("商品图片productImg", productImg);
        // Loads the image URL into the cell with options built from the tacit mipmap.
        ImageLoader.getInstance().displayImage(productImg, imageView, ImageLoadUtils.getNormalOptions(R.mipmap.tacit));
    }
}
