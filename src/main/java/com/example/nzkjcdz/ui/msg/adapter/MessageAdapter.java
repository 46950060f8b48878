/*
 * Fills each message row of a RecyclerView from a MessageInfo.MessageReports: the title, a
 * shortened time, the content split into an order number and body text, an indicator tied to
 * isRead, and an icon chosen by detailType. The BGA adapter base calls fillData for every bound
 * row. Rows are reused, so each visibility is set both ways.
 */
package com.example.nzkjcdz.ui.msg.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.msg.bean.MessageInfo;

public class MessageAdapter extends BGARecyclerViewAdapter<MessageInfo.MessageReports> {

    public MessageAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MessageInfo.MessageReports model) {
        helper.setText(R.id.tv_title, model.name);
        String time = model.createTime;
        // A missing time shows as blank instead of failing on length().
        if (time == null) {
            time = "";
        }
        // Keeps the first 11 characters; for example, "yyyy-MM-dd HH:mm:ss" becomes the date plus
        // its trailing space. Shorter strings stay whole.
        if (time.length() >= 11) {
            time = time.substring(0, 11);
        }
        helper.setText(R.id.tv_time, time);
        TextView tv_orderNumber = helper.getView(R.id.tv_orderNumber);
        String content = model.content;
        // Content of the form "order&text" shows "order" in tv_orderNumber and "text" as the body.
        // Any parts after a second '&' are dropped.
        if (content.contains("&")) {
            tv_orderNumber.setVisibility(View.VISIBLE);
            String[] split = content.split("\\&");
            helper.setText(R.id.tv_content, "" + split[1]);
            helper.setText(R.id.tv_orderNumber, "" + split[0]);
        } else {
            tv_orderNumber.setVisibility(View.GONE);
            helper.setText(R.id.tv_content, "" + content);
        }

        TextView view_read = helper.getView(R.id.view_read);
        boolean isRead = model.isRead;
        // The indicator shows when isRead is true, which MessageFragment sets for messages whose
        // id was not yet stored locally.
        if (isRead) {
            view_read.setVisibility(View.VISIBLE);
        } else {
            view_read.setVisibility(View.GONE);
        }

        String detailType = model.detailType;
        ImageView imageView = (ImageView) helper.getView(R.id.iv_item_msg);
        // Any other detailType leaves the image as it was.
        if (detailType.equals("1")) {//更新
            imageView.setImageResource(R.mipmap.new_update_nt);
        } else if (detailType.equals("2")) {//返利
            imageView.setImageResource(R.mipmap.new_rebate_two);
        }else if(detailType.equals("3")){//预约
            imageView.setImageResource(R.mipmap.new_yuyue);
        }else if(detailType.equals("4")){//余额
            imageView.setImageResource(R.mipmap.balanceremin);
        }
    }
}
