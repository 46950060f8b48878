/*
 * Fills RecyclerView rows with JsonElectronicbillingdetails records through the BGA base class.
 * Each row shows the record's time and station name, the spent amount with a minus sign, and the
 * account balance, with both amounts converted from hundredths.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.JsonElectronicbillingdetails;

import java.text.DecimalFormat;

public class InvoicehistoryOrderAdapter  extends BGARecyclerViewAdapter<JsonElectronicbillingdetails.DataBean>  {

    DecimalFormat df = new DecimalFormat("######0.00#");

    public InvoicehistoryOrderAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registers tv_unlock for item-child click callbacks in each holder after the base setup.
        helper.setItemChildClickListener(R.id.tv_unlock);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, JsonElectronicbillingdetails.DataBean model) {

        TextView cast = helper.getView(R.id.cast);
        TextView casttime = helper.getView(R.id.casttime);
        TextView ordername = helper.getView(R.id.ordername);
        TextView accountCast = helper.getView(R.id.accountCast);


        casttime.setText(""+model.getTime());
        ordername.setText(""+model.getStationName()+"");
        // The value is turned into a string and parsed, then divided by 100 and printed with
        // Double's own toString rather than df: 1500 shows as -15.0 and 1234 as -12.34 before the
        // yuan sign.
        double ordercast=((double) Double.parseDouble(model.getActualMoney()+""))/100;
        cast.setText("-"+ordercast+"元");


        // The balance takes the same parse-and-divide path without the minus sign, so 0 shows as
        // 0.0.
        double accountCasttation=((double) Double.parseDouble(model.getAccountBalance()+""))/100;
        accountCast.setText(accountCasttation+"元");
    }
}
