/*
 * Lists saved invoice settings. Each row shows the invoice title, the email and, when one is set,
 * the tax number, plus edit and delete texts. A tap on either text passes the row position and the
 * adapter's whole list to the OnCheckImageListener given at construction. The adapter itself
 * changes nothing in the list on these taps.
 */
package com.example.nzkjcdz.ui.record.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.record.bean.jsonAllInvoicesTwo;

import java.util.List;

public class SetInvoiceAdapter extends BaseAdapter {

    private Context context;
    private List<jsonAllInvoicesTwo.DataBean.InvoiceCnfListBean> _list;
    private LayoutInflater layoutInflater;
    private OnCheckImageListener mOnCheckImageListener;

    /**
     * The listener given here is called on every edit or delete tap, so it must not be null for
     * those taps to work. The inflater is created only for a non-null context.
     */
    public SetInvoiceAdapter(Context context, List<jsonAllInvoicesTwo.DataBean.InvoiceCnfListBean> list, OnCheckImageListener mOnCheckImageListener) {

        this.context = context;
        this._list = list;
        if (context != null)

        {
            this.layoutInflater = LayoutInflater.from(context);
        }
        this.mOnCheckImageListener = mOnCheckImageListener;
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
        return position;
    }

    /**
     * RequiresApi is a lint annotation and does not change what getView does at run time.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_setinvoice_list_view, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both listeners are attached again on each bind, so the captured position matches the row
        // a recycled view now shows.
        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnCheckImageListener.onDeleteCheckListener(position, _list);
            }
        });

        viewHolder.tv_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnCheckImageListener.onEtCheckListener(position, _list);
            }
        });

        // String concatenation shows a null title or email as "null" after the label.
        viewHolder.tv_Invoice.setText("抬头:" + _list.get(position).getInvoiceRise());
        viewHolder.tv_mail.setText("邮箱:" + _list.get(position).getEmail());

        //先知道是企业还是个人
        if (_list.get(position).getDutyParagraph().equals("")) {
            // An empty duty paragraph hides the tax number row. A null value throws from equals,
            // and nothing here catches it.
            viewHolder.tv_TaxiD.setVisibility(View.GONE);

        } else {
            // Made visible again because a recycled row may have been hidden for an entry without
            // a tax number.
            viewHolder.tv_TaxiD.setVisibility(View.VISIBLE);
            viewHolder.tv_TaxiD.setText("税号:" + _list.get(position).getDutyParagraph());  //纳税人识别码
        }

        return convertView;
    }

    /**
     * Both callbacks get the tapped position and the adapter's own list, so the caller can find
     * the bean and change the list.
     */
    public interface OnCheckImageListener {
        public void onEtCheckListener(int position, List<jsonAllInvoicesTwo.DataBean.InvoiceCnfListBean> list);

        public void onDeleteCheckListener(int position, List<jsonAllInvoicesTwo.DataBean.InvoiceCnfListBean> list);
    }

    public class ViewHolder {
        private TextView tv_Invoice;
        private TextView tv_TaxiD;
        private TextView tv_mail;
        private TextView tv_et;
        private TextView tv_delete;


        /**
         * Finds the row's views once; getView keeps this holder in the row's tag for reuse.
         */
        public ViewHolder(View view) {
            //获取相应的控件
            tv_Invoice = view.findViewById(R.id.tv_Invoice);
            tv_TaxiD = view.findViewById(R.id.tv_TaxiD);
            tv_mail = view.findViewById(R.id.tv_mail);
            tv_et = view.findViewById(R.id.tv_et);
            tv_delete = view.findViewById(R.id.tv_delete);
        }
    }

}
