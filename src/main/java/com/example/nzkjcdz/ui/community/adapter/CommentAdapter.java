/*
 * Binds comment records to list rows. Each row shows the author, text, time, reply count and like
 * count, plus a like icon coloured by whether the current user liked the comment. A link to view
 * all replies appears only when there are replies. Taps on the comment area, the like area and
 * that link are not acted on here. Each calls the OnItemListener with the row position, the whole
 * list and an action code of 1, 2 or 3, leaving the response to the caller.
 */
package com.example.nzkjcdz.ui.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.community.bean.JsonComment;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private Context context;
    private List<JsonComment.DataBean.RecordsBean> _list;
    private LayoutInflater inflater;
    /**
     * Must be set before any row is tapped, because each click handler calls it directly.
     */
    public OnItemListener onItemListener;

    public CommentAdapter(Context context, List<JsonComment.DataBean.RecordsBean> mList,OnItemListener onItemListener) {
        this.context = context;
        this._list = mList;
        this.onItemListener = onItemListener;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        // Reads the caller's list live, so an empty list yields no rows and changes show on the
        // next refresh.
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommentAdapter.ViewHolder viewHolder = null;
        if (convertView == null) {
            // Rows use a single layout, so any recycled view can be reused with the holder stored
            // in its tag.
            convertView = inflater.inflate(R.layout.item_comment_two, parent, false);
            viewHolder = new CommentAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentAdapter.ViewHolder) convertView.getTag();
        }
        viewHolder.tv_name.setText("" + _list.get(position).userName);
        viewHolder.tv_content.setText("" + _list.get(position).content);
        viewHolder.tv_time.setText("" + _list.get(position).createTime);
        // The "" prefix turns numeric fields such as reply and likes into text. Passing an int
        // straight to setText would be treated as a string resource id.
        viewHolder.tv_comment.setText("" + _list.get(position).reply);
        viewHolder.tv_like.setText("" + _list.get(position).likes);
        // For example, reply = 4 shows the link with the text 查看全部4条回复. reply = 0 sets it to GONE,
        // so it takes no space.
        if (_list.get(position).reply > 0){
            viewHolder.tv_more.setVisibility(View.VISIBLE);
            viewHolder.tv_more.setText("查看全部"+_list.get(position).reply+"条回复");
        } else {
            viewHolder.tv_more.setVisibility(View.GONE);
        }

        // Both branches set the icon and the count colour, so a recycled row does not keep another
        // comment's like state.
        if (_list.get(position).isMyLikes) {
            viewHolder.iv_likeSum.setImageResource(R.mipmap.community_sel_three);
            viewHolder.tv_like.setTextColor(Color.parseColor("#FF8A5B"));
        } else {
            viewHolder.iv_likeSum.setImageResource(R.mipmap.community_up_three);
            viewHolder.tv_like.setTextColor(Color.parseColor("#9699A6"));
        }

        // Listeners are replaced on every bind so that the captured position always matches the
        // row's current record.
        viewHolder.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 1 means the comment area was tapped.
                onItemListener.OnItemListener(position,_list,1);
            }
        });

        viewHolder.ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 2 means the like area was tapped.
                onItemListener.OnItemListener(position,_list,2);
            }
        });

        viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 3 means the view-all-replies link was tapped.
                onItemListener.OnItemListener(position,_list,3);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        private TextView tv_name,tv_content,tv_time,tv_comment,tv_like,tv_more;
        private ImageView iv_likeSum;
        private LinearLayout ll_comment,ll_like;

        public ViewHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            tv_like = (TextView) view.findViewById(R.id.tv_like);
            ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);
            ll_like = (LinearLayout) view.findViewById(R.id.ll_like);
            tv_more = (TextView) view.findViewById(R.id.tv_more);
            iv_likeSum = (ImageView) view.findViewById(R.id.iv_likeSum);
        }
    }

    /**
     * A single callback for all row actions, with type 1 for comment, 2 for like and 3 for
     * replies. The full list is passed so the caller can look up, or change, the record at
     * position.
     */
    public interface OnItemListener {
        public void OnItemListener(int position, List<JsonComment.DataBean.RecordsBean> _list, int type);
    }
}
