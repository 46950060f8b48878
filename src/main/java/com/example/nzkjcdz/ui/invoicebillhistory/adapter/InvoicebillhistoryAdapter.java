/*
 * Binds invoice history records to RecyclerView rows through the BGA adapter base class, which
 * calls fillData for each bound row with that row's JsonInvoicehistorylist record. fillData looks
 * up each TextView from the row helper and writes the application time. It maps the status code to
 * a label and sets a fixed title text. It shows the amount converted from hundredths to a decimal
 * string followed by the yuan sign. setdata separately keeps its own copy of an InvoiceRecordList
 * list and a seller number.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.InvoiceRecordList;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.JsonInvoicehistorylist;
import com.example.nzkjcdz.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class InvoicebillhistoryAdapter extends BGARecyclerViewAdapter<JsonInvoicehistorylist.DataBean.InvoiceRecordListBean>  {


    private ArrayList<InvoiceRecordList> bigList;
    private String sellerNo;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The pattern keeps at least one integer digit and two to three fraction digits, so 12.3
     * formats as 12.30 and 0.05 stays 0.05; anything past the third decimal is rounded.
     */
    DecimalFormat df = new DecimalFormat("######0.00#");

    @BindView(R.id.applicationTime)
    TextView applicationTime;
    @BindView(R.id.invoiceStatusEnum)
    TextView invoiceStatusEnum;
    @BindView(R.id.invoiceRise)
    TextView invoiceRise;
    @BindView(R.id.invoiceItemEnum)
    TextView invoiceItemEnum;
    @BindView(R.id.actualBalance)
    TextView actualBalance;

    public InvoicebillhistoryAdapter(RecyclerView recyclerView, int itemLayoutId ) {
        super(recyclerView, itemLayoutId);

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registers the tv_unlock child view for item-child click callbacks on every holder, after
        // whatever the base class sets up.
        helper.setItemChildClickListener(R.id.tv_unlock);
    }


    /**
     * Replaces bigList with a fresh copy of list, so later changes to the caller's list are not
     * seen here; list must be non-null or addAll throws.
     */
    public void setdata(ArrayList<InvoiceRecordList> list,String sellerNo){
        this.sellerNo=sellerNo;
        bigList=new ArrayList<>();
        bigList.addAll(list);
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, JsonInvoicehistorylist.DataBean.InvoiceRecordListBean model) {

        TextView applicationTime = helper.getView(R.id.applicationTime);
        TextView invoiceStatusEnum = helper.getView(R.id.invoiceStatusEnum);
        TextView invoiceRise = helper.getView(R.id.invoiceRise);
        TextView invoiceItemEnum = helper.getView(R.id.invoiceItemEnum);
        TextView actualBalance = helper.getView(R.id.actualBalance);
        LinearLayout itemlayout = helper.getView(R.id.itemlayout);
        Utils.out("  ************ InvoiceRecordList **************   ",""+model.toString());
        applicationTime.setText(""+model.getApplicationTime());
        // The status is compared with equals on the model's value, so it must be non-null when a
        // row is bound; any status other than these three codes leaves the label's current text in
        // place.
        if (model.getInvoiceStatus().equals("XiaFaChengGong")){
            invoiceStatusEnum.setText("已开发票");
        }else if (model.getInvoiceStatus().equals("XiaFaShiBai")||model.getInvoiceStatus().equals("ShenQing") ){
            invoiceStatusEnum.setText("已申请");
        }


        invoiceRise.setText("电子发票");

        invoiceItemEnum.setText(model.getInvoiceItemEnum());
        // actualBalance is held in hundredths: 1230 becomes 12.3 and is shown as 12.30 followed by
        // the yuan sign.
        double aDouble=((double) model.getActualBalance())/100;
        actualBalance.setText(df.format(aDouble)+"元");
    }
}
