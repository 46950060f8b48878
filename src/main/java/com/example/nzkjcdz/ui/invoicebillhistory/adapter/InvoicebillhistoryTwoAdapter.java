/*
 * Feeds invoice history records into a BaseAdapter for list views, inflating item_invoice_history
 * rows. It caches each row's TextViews in a ViewHolder kept in the row's tag, so recycled rows
 * skip the lookups. getView reads the record at the given position from the list passed to the
 * constructor and shows recordsCreateTime when it is non-empty. It maps the status code to a
 * label, where the applied case also sets a fixed text colour, then sets a fixed title and formats
 * the amount from hundredths.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.JsonInvoicehistorylist;

import java.text.DecimalFormat;
import java.util.List;

public class InvoicebillhistoryTwoAdapter extends BaseAdapter {
    private Context context;
    private List<JsonInvoicehistorylist.DataBean.InvoiceRecordListBean> _list;
    private LayoutInflater layoutInflater;

    public InvoicebillhistoryTwoAdapter(FragmentActivity context, List<JsonInvoicehistorylist.DataBean.InvoiceRecordListBean> data) {
        this.context = context;
        // Keeps the caller's list by reference rather than a copy, so count and rows follow later
        // changes to it once the view is refreshed.
        this._list = data;
        // The inflater is created only when a non-null activity was passed; getView depends on it
        // to create new rows.
        if (this.context != null) {
            this.layoutInflater = LayoutInflater.from(this.context);
        }


    }

    @Override
    public int getCount() {
        return _list.size();
    }

    @Override
    public Object getItem(int position) {
        return _list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row's first use inflates it without attaching it to parent and stores a holder in its
        // tag; recycled rows read that holder back.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_invoice_history, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        boolean strdate = TextUtils.isEmpty(_list.get(position).recordsCreateTime);

        String replace=_list.get(position).recordsCreateTime;

        // A null or empty create time leaves whatever text the recycled row already shows.
        if (strdate==false){
            viewHolder.applicationTime.setText(""+replace);
        }

        // getInvoiceStatus must be non-null here; statuses other than these three codes keep the
        // label's existing text and colour.
        if (_list.get(position).getInvoiceStatus().equals("XiaFaChengGong")){
            viewHolder.invoiceStatusEnum.setText("已开发票>");
        }else if (_list.get(position).getInvoiceStatus().equals("XiaFaShiBai")||_list.get(position).getInvoiceStatus().equals("ShenQing") ){
            viewHolder.invoiceStatusEnum.setText("已申请>");
            viewHolder.invoiceStatusEnum.setTextColor(Color.parseColor("#FF01CA7E"));
        }
        viewHolder.invoiceRise.setText("电子发票");

        viewHolder.invoiceItemEnum.setText(_list.get(position).getInvoiceItemEnum());

        // The amount is in hundredths: 5 becomes 0.05 and shows as 0.05 before the yuan sign, with
        // two to three decimals kept.
        double aDouble=((double) _list.get(position).getActualBalance())/100;
        DecimalFormat df = new DecimalFormat("######0.00#");
        viewHolder.actualBalance.setText(df.format(aDouble)+"元");




        return convertView;
    }

    /**
     * Holds the five TextViews found once per inflated row, so getView can fill them without
     * repeated findViewById calls.
     */
    public class ViewHolder {
        private TextView applicationTime;
        private TextView invoiceStatusEnum;
        private TextView invoiceRise;
        private TextView invoiceItemEnum;
        private TextView actualBalance;

        public ViewHolder(View convertView) {
            applicationTime = convertView.findViewById(R.id.applicationTime);
            invoiceStatusEnum = convertView.findViewById(R.id.invoiceStatusEnum);
            invoiceRise = convertView.findViewById(R.id.invoiceRise);
            invoiceItemEnum = convertView.findViewById(R.id.invoiceItemEnum);
            actualBalance = convertView.findViewById(R.id.actualBalance);
        }
    }


}
