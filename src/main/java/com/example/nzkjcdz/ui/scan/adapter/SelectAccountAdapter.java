/*
 * Fills one item_select_accounts row per gun entry. fillData reads the row's four text views and
 * an image, then writes a label built from the pile name and a lettered gun number, a fast or slow
 * tag chosen by currentMode, power and price parsed as numbers, and an icon picked by gunState.
 * The parent adapter supplies each model and row helper; only fillData does per-row work here.
 */
package com.example.nzkjcdz.ui.scan.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.scan.bean.SelectGunInfo;

public class SelectAccountAdapter extends BGARecyclerViewAdapter<SelectGunInfo.Spilelist> {

    public SelectAccountAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_select_accounts);
    }

    /**
     * Adds nothing to the parent's child-listener setup.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SelectGunInfo.Spilelist model)
    {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvPower = helper.getView(R.id.tv_power);
        TextView tvPrice = helper.getView(R.id.tv_price);

        // gun index "0".."25" is shown as letter A..Z
        String gunno = model.gunno;
        // gunno must not be null; any value outside 0 to 25 is shown as received, so "26" stays
        // "26".
        if(gunno.equals("0")){
            gunno = "A";
        }
        else if(gunno.equals("1")){
            gunno = "B";
        }
        else if(gunno.equals("2")){
            gunno = "C";
        }
        else if(gunno.equals("3")){
            gunno = "D";
        }
        else if(gunno.equals("4")){
            gunno = "E";
        }
        else if(gunno.equals("5")){
            gunno = "F";
        }
        else if(gunno.equals("6")){
            gunno = "G";
        }
        else if(gunno.equals("7")){
            gunno = "H";
        }
        else if(gunno.equals("8")){
            gunno = "I";
        }
        else if(gunno.equals("9")){
            gunno = "J";
        }
        else if(gunno.equals("10")){
            gunno = "K";
        }
        else if(gunno.equals("11")){
            gunno = "L";
        }
        else if(gunno.equals("12")){
            gunno = "M";
        }
        else if(gunno.equals("13")){
            gunno = "N";
        }
        else if(gunno.equals("14")){
            gunno = "O";
        }
        else if(gunno.equals("15")){
            gunno = "P";
        }
        else if(gunno.equals("16")){
            gunno = "Q";
        }
        else if(gunno.equals("17")){
            gunno = "R";
        }
        else if(gunno.equals("18")){
            gunno = "S";
        }
        else if(gunno.equals("19")){
            gunno = "T";
        }
        else if(gunno.equals("20")){
            gunno = "U";
        }
        else if(gunno.equals("21")){
            gunno = "V";
        }
        else if(gunno.equals("22")){
            gunno = "W";
        }
        else if(gunno.equals("23")){
            gunno = "X";
        }
        else if(gunno.equals("24")){
            gunno = "Y";
        }
        else if(gunno.equals("25")){
            gunno = "Z";
        }

        // Example: pilename P01 with gunno "2" gives 电桩号：P01 - C枪.
        tvName.setText("电桩号："+model.pilename+" - "+gunno+"枪");

        // Only the code "2" gives the fast-charge tag; every other value, including empty, gets
        // the slow tag.
        if(model.currentMode.equals("2")){
            tvType.setText("快充");
        }
        else{
            tvType.setText("慢充");
        }

        // An empty power becomes 0 and is shown as "0.0"; otherwise the text must parse as a
        // double, and "60" is shown as "60.0" because a double prints with a decimal part.
        String power=model.power.equals("")?"0":model.power;
        double powerDou = Double.parseDouble(power);
        tvPower.setText(powerDou+"");

        // Price follows the same rule: empty shows "0.0", and "1.2" stays "1.2".
        String price=model.electPrice.equals("")?"0":model.electPrice;
        double priceDou = Double.parseDouble(price);
        tvPrice.setText(priceDou+"");

        ImageView imageView=helper.getView(R.id.iv_imageView);
        // state must not be null; codes other than 1 to 7 set no background here.
        String state=model.gunState;
        // icon by gun state code
        if(state.equals("1")){
            imageView.setBackgroundResource(R.mipmap.site_free);
        }
        else if(state.equals("2")){
            imageView.setBackgroundResource(R.mipmap.site_ready);
        }
        else if(state.equals("3")){
            imageView.setBackgroundResource(R.mipmap.site_busy);
        }
        else if(state.equals("4")){
            imageView.setBackgroundResource(R.mipmap.site_complete);
        }
        else if(state.equals("7")){
            imageView.setBackgroundResource(R.mipmap.site_error);
        }
        else if(state.equals("5")){
            imageView.setBackgroundResource(R.mipmap.site_off);
        }
        else if(state.equals("6")){
            imageView.setBackgroundResource(R.mipmap.site_locking);
        }
    }
}
