/*
 * Shows the user's invoice history as a paged list with pull-to-refresh and load-more.
 * getNetworkRequest shows a wait dialog and asks queryInvoiceOrder for page 1; refresh resets page
 * to 1 and load-more increments it, and every request uses type 1 so BasePresenter answers through
 * resultSucess or resultFailure. GsonToJson parses the reply into list, which was handed to
 * InvoicebillhistoryTwoAdapter, and calls notifyDataSetChanged after each change. Tapping a row
 * pushes ReceiptDetailsFragment onto the back stack with the record id, and BackScanEvent finishes
 * the activity unless that fragment is present.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.invoicebillhistory.adapter.InvoicebillhistoryTwoAdapter;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.InvoiceRecordList;
import com.example.nzkjcdz.ui.invoicebillhistory.bean.JsonInvoicehistorylist;
import com.example.nzkjcdz.ui.scan.event.BackEvent;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceListFragment extends BaseFragment implements BGAOnRVItemClickListener, BGAOnItemChildClickListener, BaseView {
    public ArrayList<InvoiceRecordList> bigList = new ArrayList<InvoiceRecordList>();
    private String sellerNo;
    private boolean isRefresh = true;
    /**
     * Current page, starting at 1; load-more advances it before requesting, and resultFailure
     * steps it back so that a failed page can be requested again.
     */
    private int page = 1;
    private InvoicebillhistoryTwoAdapter adapter;
    private BasePresenter basePresenter = new BasePresenter(getContext(), this);
    /**
     * Records shown by the ListView; cleared only when page 1 arrives, while every later page is
     * appended.
     */
    private List<JsonInvoicehistorylist.DataBean.InvoiceRecordListBean> list=new ArrayList<>();
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    /**
     * Declared as a ListView although its id is recyclerView; the view with that id in the layout
     * must be a ListView, or binding throws.
     */
    @BindView(R.id.recyclerView)
    ListView listView;
    Unbinder unbinder;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invoice_history_list;
    }

    @Override
    protected void initData() {
        // sellerNo comes from a constant and is passed on to each ReceiptDetailsFragment.
        sellerNo = Constants.SELLERNO;
        EventBus.getDefault().register(this);
        titleBar.setTitle("发票记录");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        adapter = new InvoicebillhistoryTwoAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap creates a new ReceiptDetailsFragment carrying sellerNo and the record
                // id as a string, and adds it under the tag ReceiptDetailsFragment, the tag
                // onBackScanEvent looks for.
                ReceiptDetailsFragment receiptDetailsFragment = new ReceiptDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("sellerNo", sellerNo);
                bundle.putString("invoiceId", String.valueOf(list.get(position).getId()));
                receiptDetailsFragment.setArguments(bundle);
                switchContentAndAddToBackStack(receiptDetailsFragment, "ReceiptDetailsFragment");
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; if it fails, resultFailure decrements it again,
                // so page 3 failing goes back to 2.
                page++;
                getInvoiceData(page);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts over from page 1, which makes GsonToJson clear the old
                // records.
                page = 1;
                getInvoiceData(page);
            }
        });

    }

    @Override
    protected void getNetworkRequest() {
        LoadUtils.showWaitProgress(getActivity(), "正在查询中，请稍后...");
        // Page 1 matches the starting value of page, so the first reply replaces the list.
        getInvoiceData(1);
    }

    /**
     * 获取发票记录
     *
     * @param pager 页码
     */
    private void getInvoiceData(int pager) {
        // Sent as a parameter map with selectType "1" and the page number, posted with the token
        // and request type 1.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port +
                RequestURLTwo.API + RequestURLTwo.queryInvoiceOrder;
        Map<String, Object> params = new HashMap<>();
        params.put("selectType","1");
        params.put("page",pager);
        basePresenter.postRequesttoHead(getContext(), url, true, params, App.getInstance().getToken() + "", 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Unlike the details fragment, back also finishes the activity directly after
                // posting both events.
                EventBus.getDefault().post(new BackEvent(true));
                EventBus.getDefault().post(new BackScanEvent(true));
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }


    //EventBus接受eventbuyu类传递过来的值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent backEvent) {
        // The activity is finished only when no receipt-details fragment is found; otherwise the
        // event is ignored here.
        Fragment receiptDetailsFragment = getFragmentManager().findFragmentByTag("ReceiptDetailsFragment");
        if (receiptDetailsFragment == null) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        try {
            ReceiptDetailsFragment receiptDetailsFragment = new ReceiptDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("sellerNo", sellerNo);
            bundle.putString("invoiceId", String.valueOf(bigList.get(position).id));
            receiptDetailsFragment.setArguments(bundle);
            switchContentAndAddToBackStack(receiptDetailsFragment, "ReceiptDetailsFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    @Override
    public void resultSucess(final int type, final String responseInfo) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // listView is null after unbind, so a reply that arrives after the view is
                // destroyed is dropped.
                if (type == 1 && listView != null && getActivity() != null) {
                    GsonToJson(responseInfo);
                }

            }
        });

    }

    @Override
    public void resultFailure(int type, final String msg) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mRefreshLayout is cleared on unbind, so a late failure after the view is gone
                // does nothing.
                if (mRefreshLayout == null || getActivity() == null) {
                    return;
                }
                // Undoes the load-more increment so page matches the last page actually loaded;
                // page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                showToast("" + msg);
                // Both spinners are stopped whichever gesture started the request, then the
                // placeholder is shown.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishLoadMore(false);
                mRefreshLayout.finishLoadMore(false);
                rl_comment.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * 将json数据转化为bean类型
     *
     * @param responseInfo 返回的值
     */
    private void GsonToJson(String responseInfo) {
        //解析
        final JsonInvoicehistorylist mJsonStationResultInfo = (JsonInvoicehistorylist) new Gson().fromJson(responseInfo.trim()
                .toString(), new TypeToken<JsonInvoicehistorylist>() {
        }.getType());
        // responseInfo must be non-null because trim() is called on it directly. Code 0 is
        // success: on page 1 the old records are dropped so a refresh replaces them, and any later
        // page is appended.
        if (mJsonStationResultInfo.getCode() == 0) {
            if (page == 1) {
                list.clear();
            }
            for (JsonInvoicehistorylist.DataBean.InvoiceRecordListBean data:mJsonStationResultInfo.getData().getInvoiceRecordList()){
                list.add(data);
            }

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rl_comment.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            });

            // After merging, an empty list shows the placeholder and hides the ListView; otherwise
            // the reverse.
            if (list.size() == 0) {
                rl_comment.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                rl_comment.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
            if (adapter == null) {
                adapter = new InvoicebillhistoryTwoAdapter(getActivity(), list);
                listView.setAdapter(adapter);
            } else {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isRefresh) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

            }
            // Load-more stays on until page equals totalSize from the response; with totalSize 3
            // it is turned off once the third page arrives. getData() must be non-null on success.
            if (page == mJsonStationResultInfo.getData().getTotalSize()) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }

        } else if (mJsonStationResultInfo.getCode()==99999) {
            // Code 99999 dismisses the wait dialog, clears the stored user status and shows a
            // dialog with the server's message, leaving the list unchanged.
            LoadUtils.dissmissWaitProgress();
            UserUtils.clearUserStatus();
            DialogUtils.showDialog(getContext(),"下线通知",""+mJsonStationResultInfo.getMsg());
        } else {
            // Any other code only shows the server's message as a toast.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("" + mJsonStationResultInfo.getMsg());
                }
            });

        }
        // Runs for every code, so neither spinner keeps spinning after a reply.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }
}
