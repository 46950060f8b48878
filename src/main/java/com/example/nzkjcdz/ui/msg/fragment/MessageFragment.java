/*
 * Shows the user's message list with pull-to-refresh. It posts the list request through
 * BasePresenter and receives the reply in resultSucess or resultFailure. Each reply is parsed with
 * Gson, and every message id is checked against a local database table: ids seen for the first
 * time are stored and flagged with isRead. The list then feeds MessageAdapter. Tapping a row
 * clears the flag and opens a detail screen chosen by detailType. rl_comment is the empty-state
 * view, shown whenever the list ends up empty.
 */
package com.example.nzkjcdz.ui.msg.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.db.DaoSession;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.bespeak.activity.BespeakDetailsActivity;
import com.example.nzkjcdz.ui.msg.activity.MsgDetailsActivity;
import com.example.nzkjcdz.ui.msg.adapter.MessageAdapter;
import com.example.nzkjcdz.ui.msg.bean.MessageDBInfo;
import com.example.nzkjcdz.ui.msg.bean.MessageInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends BaseFragment implements BGAOnRVItemClickListener, BaseView {
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    private MessageAdapter adapter;
    /**
     * Sends the requests and calls back resultSucess or resultFailure on this fragment.
     */
    BasePresenter basePresenter = new BasePresenter(getContext(), this);
    /**
     * Shared by the adapter and the click handler. Positions match the adapter's because this same
     * list is passed to setData after each load.
     */
    private ArrayList<MessageInfo.MessageReports> list = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("我的消息");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        adapter = new MessageAdapter(recyclerView, R.layout.item_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);
        // Only pull-down refresh is used. Without a token the request is skipped and the empty
        // view is shown.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (App.getInstance().getToken() != null) {
                    getDatasTwo();
                } else {
                    rl_comment.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        getDatasTwo();
    }

    private void getDatasTwo() {
        // The address is built from RequestURLTwo's host, port, API prefix and path.
        String requestUrl = "http://"+RequestURLTwo.new_Url+":"+RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.querySellerMessageTwo;
        Map map = new HashMap<>();
        map.put("sellerId", RequestURLTwo.sellerId);
        // Request code 1 is the value resultSucess checks for. Because of the string
        // concatenation, a null token is sent as the text "null".
        basePresenter.postRequesttoHead(getContext(), requestUrl, true, map, "" + App.getInstance().getToken(), 1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        try {
            MessageInfo.MessageReports messageReport = list.get(position);
            // Entered for detailType "1" with a non-null linkUrl, or for "2" or "4". An empty
            // linkUrl still clears the flag but opens nothing.
            if (messageReport.linkUrl != null && messageReport.detailType.equals("1") || messageReport.detailType.equals("2")||messageReport.detailType.equals("4")) {
                messageReport.isRead = false;
                if (!messageReport.linkUrl.equals("")) {
                    Intent intent = new Intent(App.getInstance(), MsgDetailsActivity.class);
                    intent.putExtra("url", messageReport.linkUrl);
                    startActivity(intent);
                }
            } else if (messageReport.detailType.equals("3")) {
                messageReport.isRead = false;
                //跳转预约信息
                Intent intent = new Intent(getContext(), BespeakDetailsActivity.class);
                // Here linkUrl is passed as the booking id, and the concatenation turns a null
                // into "null".
                intent.putExtra("appointBillId", "" + messageReport.linkUrl);
                startActivity(intent);
            }
            // Redraws the rows so the cleared isRead hides the tapped row's indicator.
            adapter.notifyDataSetChangedWrapper();
        } catch (Exception e) {
            // An out-of-range position or a missing field is logged and the tap is ignored.
            e.printStackTrace();
        }
    }


    @Override
    public void resultSucess(final int type, final String json) {
        // The presenter's callbacks may arrive off the main thread, so all view work is posted to
        // it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    if (json != null) {
                        MessageInfo messageInfo = new Gson().fromJson(json, MessageInfo.class);
                        if (messageInfo.code == 0) {
                            rl_comment.setVisibility(View.GONE);
                            ArrayList<MessageInfo.MessageReports> data = messageInfo.data;

                            // A message whose id matches any stored id was seen before and gets
                            // false. Otherwise its id is inserted and the message is flagged, so a
                            // flag appears only on the first load that contains that message.
                            DaoSession daoSession = App.getInstance().daoSession;
                            List<MessageDBInfo> messageDBInfos = daoSession.getMessageDBInfoDao().loadAll();
                            for (MessageInfo.MessageReports report : data) {
                                boolean bo = false;
                                for (MessageDBInfo dbInfo : messageDBInfos) {
                                    if(dbInfo.getMsgId().equals(report.id)){
                                        bo=true;
                                    }
                                }

                                if (!bo) {
                                    MessageDBInfo info = new MessageDBInfo();
                                    info.setMsgId(report.id);
                                    daoSession.insert(info);
                                    report.isRead = true;
                                }else{
                                    report.isRead = false;
                                }
                            }
                            // The list is replaced instead of appended to, so a refresh never
                            // duplicates rows.
                            list.clear();
                            list.addAll(data);
                            adapter.setData(list);

                        } else if (messageInfo.code == 99999) {
                            // Code 99999 clears the local user status and shows an offline notice
                            // with the server's message.
                            LoadUtils.dissmissWaitProgress();
                            UserUtils.clearUserStatus();
                            DialogUtils.showDialog(getContext(), "下线通知", "" + messageInfo.msg);
                        } else {
                            showToast("请求失败,请稍后再试!");
                            rl_comment.setVisibility(View.VISIBLE);
                        }
                        // The empty view is decided from the list as it now stands, so a failed
                        // reply still hides the view when earlier rows remain.
                        if(list==null||list.size()==0){
                            rl_comment.setVisibility(View.VISIBLE);
                        }else{
                            rl_comment.setVisibility(View.GONE);
                        }

                    }
                    // Stops the refresh indicator whatever the outcome. The null check covers a
                    // reply that arrives after unbind has cleared the field.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh(false);
                    }
                }

            }
        });
    }

    @Override
    public void resultFailure(int type, final String Msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    showToast("" + Msg);
                    // A failure leaves the existing rows in place and shows the empty view only if
                    // nothing was loaded before.
                    if(list==null||list.size()==0){
                        rl_comment.setVisibility(View.VISIBLE);
                    }else{
                        rl_comment.setVisibility(View.GONE);
                    }
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


}
