/*
 * Lists the user's saved invoice titles and lets them be added, edited or deleted. Requests go
 * through basePresenter with tag 1 for loading the list and tag 2 for deleting. Both replies come
 * back to resultSucess or resultFailure, which switch to the UI thread and branch on that tag. The
 * fragment registers with EventBus in initData and unregisters in onDestroyView. An IsCharing
 * message "105" reloads the list, and a confirmed delete both reloads and posts "106". The menu
 * opens AddInvoiceActivity, or LoginActivity without a token; editing opens EditinvoiceActivity
 * with the entry's fields as string extras.
 */
package com.example.nzkjcdz.ui.record.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.record.adapter.SetInvoiceAdapter;
import com.example.nzkjcdz.ui.record.bean.jsonAllInvoicesTwo;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 设置发票信息
 */

public class SetInvoiceFragment extends BaseFragment implements BaseView {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.lv_setinvoice)
    ListView lv_setinvoice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    TextView loading;

    /**
     * Backing list shared with SetInvoiceAdapter. resultSucess refills it in place rather than
     * replacing it, so the adapter keeps reading the same instance.
     */
    private List<jsonAllInvoicesTwo.DataBean.InvoiceCnfListBean> list = new ArrayList<>();
    private SetInvoiceAdapter setInvoiceAdapter;
    /**
     * Built together with the fragment object; every request call passes getContext() again.
     */
    private BasePresenter basePresenter = new BasePresenter(getContext(), this);

    @Override
    protected int getLayoutResource() {
        return R.layout.setinvoice_fragment;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView. EventBus throws if the same
        // subscriber registers twice, so these two calls must stay paired.
        EventBus.getDefault().register(this);
        titleBar.setTitle("设置发票信息");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        titleBar.setMenu("新增");
        titleBar.setMenuVisibility(View.VISIBLE);
        titleBar.setmMenueColor(Color.parseColor("#000000"));
        titleBar.setMenuOnClick(this);
        // Only pull-to-refresh is used: each pull reloads the whole list, and both result
        // callbacks end the refresh animation.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getDataTwo();
            }
        });
        // The adapter receives the same list instance, so a later clear/add followed by
        // notifyDataSetChanged updates the rows.
        setInvoiceAdapter = new SetInvoiceAdapter(getContext(), list, onCheckImageListener);
        lv_setinvoice.setAdapter(setInvoiceAdapter);
    }

    @Override
    protected void getNetworkRequest() {
        getDataTwo();

    }

    /**
     * 全部发票信息
     */
    private void getDataTwo() {
        // The URL is built from the RequestURLTwo host, port, API prefix and query path. Tag 1
        // routes the reply to the list branch of resultSucess.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryInvoiceTitle;
        Map<String, Object> params = new HashMap<String, Object>();//获取所有发票信息
        params.put("selectType", 1);
        basePresenter.postRequesttoHead(getContext(), url, true, params, App.getInstance().getToken() + "", 1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_menu:
                // Without a token the user is sent to LoginActivity instead of the add screen.
                if (App.getInstance().getToken() != null) {
                    startActivity(new Intent(getActivity(), AddInvoiceActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Row callbacks from SetInvoiceAdapter; both receive the row position and the adapter's list.
     */
    private SetInvoiceAdapter.OnCheckImageListener onCheckImageListener = new SetInvoiceAdapter.OnCheckImageListener() {
        @Override
        public void onEtCheckListener(int pos, List<jsonAllInvoicesTwo.DataBean.InvoiceCnfListBean> list) {
            Intent intent = new Intent(getActivity(), EditinvoiceActivity.class);
            // Every field is sent as a string. The boolean default flag arrives as "true" or
            // "false", and a null field arrives as "null".
            intent.putExtra("id", "" + list.get(pos).getId());
            intent.putExtra("InvoiceRiseType", "" + list.get(pos).getInvoiceRiseType());
            intent.putExtra("IsDefault", "" + list.get(pos).isIsDefault());
            intent.putExtra("InvoiceRise", "" + list.get(pos).getInvoiceRise());
            intent.putExtra("DutyParagraph", "" + list.get(pos).getDutyParagraph());
            intent.putExtra("Email", "" + list.get(pos).getEmail());
            startActivity(intent);
        }

        @Override
        public void onDeleteCheckListener(final int pos, final List<jsonAllInvoicesTwo.DataBean.InvoiceCnfListBean> list) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final View layout = mLayoutInflater.inflate(R.layout.dialog_delete_msg, null);

            //使其聚集
            layout.setFocusable(true);
            layout.setFocusableInTouchMode(true);
            // The popup is focusable so it takes key events, which the back-key listener below
            // needs in order to dismiss it.
            final PopupWindow mPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Dims the whole activity window to alpha 0.4 while the dialog is open. The dismiss
            // listener restores 1.0 on every close path: cancel, ok or back key.
            WindowManager.LayoutParams wlBackground = getActivity().getWindow().getAttributes();
            wlBackground.alpha = 0.4f; //透明度
            getActivity().getWindow().setAttributes(wlBackground);
            mPopWindow.setFocusable(true);
            mPopWindow.setOutsideTouchable(false);
            //设置弹出动画
            mPopWindow.setAnimationStyle(R.style.popDownToTop);
            mPopWindow.setContentView(layout);
            mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            //设置popupWindow消失的时候屏幕恢复至1.0f
            mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams wlBackground = getActivity().getWindow().getAttributes();
                    wlBackground.alpha = 1.0f; //透明度
                    getActivity().getWindow().setAttributes(wlBackground);
                }
            });
            layout.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mPopWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            Button bt_cancel = (Button) layout.findViewById(R.id.bt_cancel);
            Button bt_ok = (Button) layout.findViewById(R.id.bt_ok);
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopWindow.dismiss();
                }
            });
            bt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses first, which restores the window alpha, then sends the delete for
                    // this entry's id. The list reloads only after the server confirms.
                    mPopWindow.dismiss();
                    int id = list.get(pos).getId();
                    DeleteInvoiceTwo(id);
                }
            });
            View rootview = LayoutInflater.from(getContext()).inflate(R.layout.fragment_site, null);
            mPopWindow.showAtLocation(rootview, Gravity.CENTER_VERTICAL, 0, 0);


        }
    };

    /**
     * 删除开票信息
     */
    private void DeleteInvoiceTwo(int id) {
        // Tag 2 routes the reply to the delete branch of resultSucess; the entry's id is sent as
        // invoiceMemberConfigId.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.deleteInvoiceTitle;
        Map<String, Object> params = new HashMap<String, Object>();//删除发票
        params.put("invoiceMemberConfigId", id);
        basePresenter.postRequesttoHead(getContext(), url, true, params, App.getInstance().getToken() + "", 2);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Subscribe
    public void onEventMainThread(IsCharing mMsg) {
        // Only message "105" triggers a reload. Other IsCharing messages, including the "106" this
        // fragment posts after a delete, are ignored here.
        if (mMsg.getMsg().equals("105")) {
            getDataTwo();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void resultSucess(final int type, String json) {
        // A reply can arrive after the fragment is detached; with no activity there is no UI to
        // update, so the reply is dropped.
        if (getActivity() == null) {
            return;
        }
        // All view work is posted through runOnUiThread, so it happens on the UI thread whatever
        // thread delivers the reply.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    // Ends the pull-to-refresh spinner for every reply type, including delete
                    // replies.
                    refreshLayout.finishRefresh();
                }

                if (type == 1) {
                    if (json != null) {

                        jsonAllInvoicesTwo ret = new Gson().fromJson(json.trim().toString(), new TypeToken<jsonAllInvoicesTwo>() {
                        }.getType());
                        if (ret.getCode() == 0) {
                            lv_setinvoice.setVisibility(View.VISIBLE);
                            // An empty result shows the placeholder text and also empties the
                            // adapter, so entries that were deleted do not linger.
                            if (ret.getData().getInvoiceCnfList().size() == 0) {
                                loading.setVisibility(View.VISIBLE);
                                loading.setText("暂无发票相关信息!");
                                list.clear();
                                // This code is already on the UI thread, so runOnUiThread runs
                                // this at once.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setInvoiceAdapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                loading.setVisibility(View.GONE);
                                // Clear and then copy, so the adapter's list instance stays the
                                // same.
                                list.clear();
                                for (jsonAllInvoicesTwo.DataBean.InvoiceCnfListBean item : ret.getData().getInvoiceCnfList()) {
                                    list.add(item);
                                }
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setInvoiceAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        } else {
                            showToast(ret.getMsg() + "");
                        }
                    } else {
                        showToast("连接失败,请稍后再试!");
                    }
                } else if (type == 2) {
                    if (json != null) {
                        // The delete reply is parsed with the same jsonAllInvoicesTwo type; only
                        // its code and msg are read.
                        jsonAllInvoicesTwo ret = new Gson().fromJson(json.trim().toString(), new TypeToken<jsonAllInvoicesTwo>() {
                        }.getType());
                        if (ret.getCode() == 0) {
                            // After a confirmed delete the list is fetched again, and "106" is
                            // posted for other subscribers.
                            getDataTwo();
                            EventBus.getDefault().post(new IsCharing("106"));
                            showToast(ret.getMsg() + "");
                        } else {
                            showToast(ret.getMsg() + "");
                        }
                    } else {
                        showToast("当前数据为空!");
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
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                showToast(Msg + "");
                // A failed list load hides the list and shows the loading view with whatever text
                // it last held; a failed delete only shows a toast.
                if (type == 1) {
                    loading.setVisibility(View.VISIBLE);
                    lv_setinvoice.setVisibility(View.GONE);
                }
            }
        });
    }
}
