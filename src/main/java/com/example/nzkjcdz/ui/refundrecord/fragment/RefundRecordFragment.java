/*
 * Shows a paged list of refund records. initData wires up the title bar, the list adapter and the
 * pull-to-refresh and load-more handlers. Each handler sets the shared page field index and then
 * calls getDatasTwo, which posts a request through BasePresenter tagged with type 1. The presenter
 * answers through resultSucess or resultFailure. On success the parsed records go into
 * refundListsBeans, which the adapter shows, and the refresh indicators are stopped. Tapping a row
 * opens RefundRecordDatelActivity with that record's fields as intent extras.
 */
package com.example.nzkjcdz.ui.refundrecord.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.refundrecord.activity.RefundRecordDatelActivity;
import com.example.nzkjcdz.ui.refundrecord.adapter.RefundRecordAdpter;
import com.example.nzkjcdz.ui.refundrecord.bean.JsonRefundRecordhistory;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundRecordFragment extends BaseFragment implements BaseView {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    /**
     * Backing list shared with the adapter. The shown code only clears it or appends to it and
     * never reassigns it, so notifyDataSetChanged always sees the current contents.
     */
    private List<JsonRefundRecordhistory.DataBean.RecordsBean> refundListsBeans = new ArrayList<>();
    private RefundRecordAdpter refundRecordAdpter;
    /**
     * Page number of the latest request, starting at 1. resultSucess reads it to decide whether to
     * clear the list and whether the last page has been reached.
     */
    private int index = 1;
    private String refundInstruction;

    /**
     * Receives this fragment as its BaseView, so responses come back through resultSucess and
     * resultFailure with the type given in the request.
     */
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);

    @Override
    protected void initData() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        titleBar.setTitle("退款记录");
        titleBar.setBackVisibility(View.VISIBLE);
        // Read from the hosting activity's intent only so it can be passed on unchanged to every
        // detail screen.
        refundInstruction = getActivity().getIntent().getStringExtra("refundInstruction");
        refundRecordAdpter = new RefundRecordAdpter(getContext(), refundListsBeans);
        listview.setAdapter(refundRecordAdpter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The balance is converted through its string form and divided by 100, so 1250
                // gives 12.5. A non-numeric value makes parseDouble throw here.
                double lancecenter = Double.parseDouble(String.valueOf(refundListsBeans.get(i).getBalance())) / 100;
                String time = refundListsBeans.get(i).getCreateTime();
                String AuditOpinion = refundListsBeans.get(i).getAuditOpinion();
                String SerialNumber = refundListsBeans.get(i).getSerialNumber();
                String statu = refundListsBeans.get(i).getCheckStatus();
                String remark = refundListsBeans.get(i).getRemark();
                Object refundBus = refundListsBeans.get(i).getRefundBus();
                Intent intent = new Intent();
                intent.putExtra("Balance", lancecenter);
                intent.putExtra("time", time);
                intent.putExtra("AuditOpinion", AuditOpinion);
                intent.putExtra("SerialNumber", SerialNumber);
                intent.putExtra("Statu", statu);
                // Appending an empty string turns a null value into the text "null" rather than
                // leaving the extra absent.
                intent.putExtra("remark", remark + "");
                intent.putExtra("refundBus", refundBus + "");
                intent.putExtra("refundInstruction", refundInstruction + "");
                intent.putExtra("refundRoad", refundListsBeans.get(i).getRefundRoad() + "");
                intent.setClass(getContext(), RefundRecordDatelActivity.class);
                startActivity(intent);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1 and switches load-more back on, since reaching
                // the last page or an empty page turns it off.
                index = 1;
                refreshLayout.setEnableLoadMore(true);
                getDatasTwo(index);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request is sent, so resultSucess compares
                // against the page that was asked for.
                index += 1;
                getDatasTwo(index);
            }
        });
    }

    @Override
    public void getNetworkRequest() {
        getDatasTwo(index);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.refundrecord_fargment;
    }

    /**
     * The parameter shadows the field: the page sent is whatever the caller passed, while
     * resultSucess reads the field. selectType is always "1", the app token is sent with the
     * request, and type 1 tags the response.
     */
    private void getDatasTwo(int index) {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.refundListHis;
        Map map = new HashMap<>();
        map.put("page", index);
        map.put("selectType", "1");
        basePresenter.postRequesttoHead(getActivity(), url, true, map, App.getInstance().getToken() + "", 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void resultSucess(final int type, final String json) {
        // A response can arrive after the fragment is detached, when getActivity returns null, and
        // is dropped in that case.
        if (getActivity() == null) {
            return;
        }
        // Results are applied on the UI thread because they change views and the adapter's data.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            if (json != null) {
                                JsonRefundRecordhistory nearClientBean = new Gson().fromJson(json.trim().toString(), new TypeToken<JsonRefundRecordhistory>() {
                                }.getType());
                                // Code 0 carries a page of records. For example, with pages = 3,
                                // loading page 3 makes index equal pages, so load-more is
                                // disabled. An empty page also disables it and shows ll_show.
                                if (nearClientBean.getCode() == 0) {
                                    if (nearClientBean.getData().getRecords().size() == 0) {
                                        ll_show.setVisibility(View.VISIBLE);
                                        refreshLayout.setEnableLoadMore(false);
                                    } else {
                                        ll_show.setVisibility(View.GONE);
                                    }
                                    if (index == nearClientBean.getData().getPages()) {
                                        refreshLayout.setEnableLoadMore(false);
                                    }
                                    // Page 1, whether from the first load or a refresh, replaces
                                    // the list. Later pages are appended.
                                    if (index == 1) {
                                        refundListsBeans.clear();
                                    }
                                    for (JsonRefundRecordhistory.DataBean.RecordsBean refundlist : nearClientBean.getData().getRecords()) {
                                        refundListsBeans.add(refundlist);
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                refundRecordAdpter.notifyDataSetChanged();
                                            }
                                        });
                                    }
                                } else if (nearClientBean.getCode() == 99999) {
                                    // Code 99999 hides the wait progress, clears the stored user
                                    // status and shows a dialog with the server message, leaving
                                    // the list as it is.
                                    LoadUtils.dissmissWaitProgress();
                                    UserUtils.clearUserStatus();
                                    DialogUtils.showDialog(getContext(), "下线通知", nearClientBean.getMsg() + "");
                                } else {
                                    // Any other code shows ll_show and shows the server message as
                                    // a toast.
                                    ll_show.setVisibility(View.VISIBLE);
                                    showToast(nearClientBean.getMsg() + "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // This runs even when parsing throws, so both indicators stop once a
                            // non-empty response has been handled.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, final String Msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failure stops both indicators and shows the message, without changing the list
                // or index.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                showToast(Msg + "");
            }
        });
    }
}
