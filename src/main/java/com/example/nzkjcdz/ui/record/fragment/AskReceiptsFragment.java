/*
 * Collects invoice details for a set of bills and submits the invoice request. On load and on
 * pull-to-refresh it posts two queries to the same endpoint. One, with selectType 2 and code 1,
 * fills the form from the latest invoice record. The other, with selectType 1 and code 2, refills
 * the saved-title list that the bottom popup shows for picking. Submitting validates the form and
 * posts the order with code 3, and every response comes back through resultSucess, which branches
 * on the code. The allprice and billIds extras from the launching Intent feed both the amount
 * display and the submit request.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.invoicebillhistory.activity.MyInvoiceHistoryActivity;
import com.example.nzkjcdz.ui.record.activity.SetInvoiceActivity;
import com.example.nzkjcdz.ui.record.adapter.InvoiceAdapter;
import com.example.nzkjcdz.ui.record.bean.AskReceiptInfo;
import com.example.nzkjcdz.ui.record.bean.JsonNewInvoice;
import com.example.nzkjcdz.ui.record.bean.jsonAllInvoicesTwo;
import com.example.nzkjcdz.ui.record.event.AskReceiptBackEvent;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BaseView so that basePresenter calls back into resultSucess or resultFailure with the
 * integer code given to each request.
 */
public class AskReceiptsFragment extends BaseFragment implements BaseView {
    @BindView(R.id.invoiceItemEnum)
    TextView invoiceItemEnum;
    @BindView(R.id.tv_invoiceMoney)
    TextView tvInvoiceMoney;
    @BindView(R.id.enterprise_layout)
    LinearLayout enterpriseLayout;
    @BindView(R.id.tv_Invoice)
    TextView tv_Invoice;
    @BindView(R.id.et_invoiceRise)
    EditText etInvoiceRise;
    @BindView(R.id.et_dutyParagraph)
    EditText etDutyParagraph;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_ForMoreInformation)
    EditText et_ForMoreInformation;

    /**
     * Raw amount string from the Intent, read as hundredths: both the display and the submitted
     * invoiceMoney divide it by 100.
     */
    private String allprice;
    /**
     * Filled in place by the code 2 response; ShowAsk builds a new InvoiceAdapter over it each
     * time the popup opens, so the popup always shows the latest entries.
     */
    private List<jsonAllInvoicesTwo.DataBean.InvoiceCnfListBean> list = new ArrayList<>();
    /**
     * Holds "1" for enterprise or "2" for personal, matching the labels set beside it; it stays
     * null until a record or a popup pick sets it, and submit refuses a null or empty value.
     */
    private String InvoiceRiseType;
    private String InvoiceRise;
    private String dutyParagraph;
    private String Email;
    /**
     * The billIds extra, sent unchanged as billIdString on submit.
     */
    private String ids;
    private InvoiceAdapter invoiceAdapter;
    /**
     * Every network call goes through this presenter, and the last argument of each call picks the
     * resultSucess branch that handles the reply.
     */
    BasePresenter basePresenter = new BasePresenter(getContext(), this);

    @Override
    protected void initData() {
        // The matching unregister is in onDestroyView, so each registration here must be paired
        // with one view destruction.
        EventBus.getDefault().register(this);
        titleBar.setTitle("开票信息");
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setMenu("提交");
        titleBar.setMenuOnClick(this);
        titleBar.setMenuVisibility(View.VISIBLE);
        titleBar.setmMenueColor(Color.parseColor("#000000"));
        Intent intent = getActivity().getIntent();
        allprice = intent.getStringExtra("allprice");
        String tvInvoiceMoney = intent.getStringExtra("tvInvoiceMoney");
        ids = intent.getStringExtra("billIds");
        // Example: allprice "12345" becomes 123.45 and shows as "123.45", and "100" shows as
        // "1.00", because the pattern keeps at least two decimals. A missing or non-numeric extra
        // throws here.
        double v1 = Double.valueOf(allprice) / 100;
        DecimalFormat df = new DecimalFormat("######0.00#");
        this.tvInvoiceMoney.setText(df.format(v1));
        // The "" + prefix turns a missing extra into the text "null" instead of failing.
        invoiceItemEnum.setText("" + tvInvoiceMoney);
        //是否开启加载更多
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getDataTwo();//请求网络
                QueryAllInvoicesTwo();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        // The first load sends both queries at once. Their replies can arrive in either order
        // because each one writes different state.
        getDataTwo();//请求网络
        QueryAllInvoicesTwo();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_ask_receipt;
    }

    /**
     * 查找 所有发票
     */
    private void QueryAllInvoicesTwo() {
        // Same endpoint as getDataTwo; only selectType 1 and result code 2 differ, so the reply is
        // parsed as the list of saved titles.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryInvoiceTitle;
        Map<String, Object> map = new HashMap<>();
        map.put("selectType", 1);
        basePresenter.postRequesttoHead(getContext(), url, false, map, App.getInstance().getToken() + "", 2);
    }

    /**
     * 根据type=2  查找最新一条发票
     */
    private void getDataTwo() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryInvoiceTitle;
        Map<String, Object> map = new HashMap<>();
        map.put("selectType", 2);
        // Code 1 routes the reply to the latest-record branch of resultSucess. The token is
        // appended to "", so a null token is sent as the text "null".
        basePresenter.postRequesttoHead(getContext(), url, false, map, App.getInstance().getToken() + "", 1);
    }

    /**
     * initData passes this as the back listener, so the iv_back case closes the host activity,
     * while ll_invoiceRise opens the title picker.
     */
    @Override
    @OnClick(R.id.ll_invoiceRise)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_invoiceRise:
                ShowAsk();
                break;
        }
    }

    /**
     * 设置开票抬头
     */
    private void ShowAsk() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.dialog_showask_msg, null);

        // The content view must be focusable to receive key events, otherwise the back-key
        // listener below never fires.
        view.setFocusable(true); // 这个很重要
        view.setFocusableInTouchMode(true);

        // The final true makes the popup focusable, so it takes input away from the form while it
        // is open.
        final PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置背景透明度
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //参数为0到1之间。0表示完全透明，1表示完全不透明。
        lp.alpha = 0.4f;
        // Dims the activity window to 0.4 while the popup shows. The dismiss listener restores 1,
        // so every way of closing it (cancel, back key, picking an item, setting a title) undims
        // the screen.
        getActivity().getWindow().setAttributes(lp);

        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false);
        // 动画效果 从底部弹起
        mPopWindow.setAnimationStyle(R.style.popDownToTop);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(00000000));
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景透明度
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                //参数为0到1之间。0表示完全透明，1表示完全不透明。
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Consumes the back key to close only the popup instead of the host activity.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    mPopWindow.dismiss();

                    return true;
                }
                return false;
            }
        });
        TextView tv_setask = (TextView) view.findViewById(R.id.tv_setask);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        ListView lv_ask = (ListView) view.findViewById(R.id.lv_ask);
        TextView tv_show = (TextView) view.findViewById(R.id.tv_show);
        //设置抬头
        tv_setask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // With a token the user goes to set up a new title, otherwise to login first.
                if (App.getInstance().getToken() != null) {
                    startActivity(new Intent(getActivity(), SetInvoiceActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // An empty list shows the tv_show placeholder and attaches no adapter, so the list has no
        // items to click and the item listener never runs.
        if(list.size() == 0){
            tv_show.setVisibility(View.VISIBLE);
        }else {
            tv_show.setVisibility(View.GONE);
            invoiceAdapter = new InvoiceAdapter(getContext(), list);
            lv_ask.setAdapter(invoiceAdapter);
        }
        //点击item
        lv_ask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                mPopWindow.dismiss();
                jsonAllInvoicesTwo.DataBean.InvoiceCnfListBean invoiceCnfListBean = list.get(position);
                // Keeps a single selection: only the entry equal to the clicked one is marked
                // isChecked, and all others are cleared before the adapter refreshes.
                for (jsonAllInvoicesTwo.DataBean.InvoiceCnfListBean invoice : list) {
                    if (invoice.equals(invoiceCnfListBean)) {
                        invoice.isChecked = true;
                    } else {
                        invoice.isChecked = false;
                    }
                }
                // The click arrives on the UI thread, so this Runnable runs at once. It refreshes
                // the checkmarks and copies the chosen title into the form.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        invoiceAdapter.notifyDataSetChanged();
                        etInvoiceRise.setText("" + list.get(position).getInvoiceRise());
                        etEmail.setText("" + list.get(position).getEmail());
                        // The tax number is only overwritten when the pick has one, so choosing a
                        // personal title keeps the earlier text. Submit sends it only for type
                        // "1".
                        if(list.get(position).getDutyParagraph() !=null && !list.get(position).getDutyParagraph().equals("")){
                            etDutyParagraph.setText(""+list.get(position).getDutyParagraph());
                        }
                        // A type other than "1" or "2" leaves InvoiceRiseType and the enterprise
                        // section as they were.
                        if (list.get(position).getInvoiceRiseType().equals("1")) {
                            InvoiceRiseType = list.get(position).getInvoiceRiseType();
                            tv_Invoice.setText("企业");
                            enterpriseLayout.setVisibility(View.VISIBLE);
                        } else if (list.get(position).getInvoiceRiseType().equals("2")) {
                            InvoiceRiseType = list.get(position).getInvoiceRiseType();
                            tv_Invoice.setText("个人");
                            enterpriseLayout.setVisibility(View.GONE);
                        }

                    }
                });
            }
        });
        // Shown at the bottom with zero offsets and slides up through the popDownToTop style.
        mPopWindow.showAtLocation(LayoutInflater.from(getContext()).inflate(R.layout.fragment_site, null),
                Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away so that later events do not reach unbound views,
        // then releases the ButterKnife binding made in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder1.unbind();
    }

    /**
     * 接收对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent backScanEvent) {
        // Both events close this screen through finishFragment. The submit dialog posts
        // AskReceiptBackEvent itself, so this instance also gets its own event if it is still
        // registered.
        finishFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAskReceiptBackEvent(AskReceiptBackEvent backEvent) {
        finishFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutResource, then ButterKnife binds the @BindView fields
        // and click handlers to that view. unbinder1 keeps the binding so it can be released
        // later.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder1;

    @OnClick({R.id.tv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_menu:
                // The trimmed values are stored in fields because StartorderInvoiceTwo reads them
                // rather than taking parameters.
                InvoiceRise = etInvoiceRise.getText().toString().trim();//发票抬头
                dutyParagraph = etDutyParagraph.getText().toString().trim();//企业纳税人审别号
                Email = etEmail.getText().toString().trim();
                // The checks run in order: type, title, email present, email format, then tax
                // number for enterprise only. The first failure shows a toast and stops. Example:
                // a personal title with an empty tax number goes straight to submit.
                if (TextUtils.isEmpty(InvoiceRiseType)) {
                    showToast("请选择抬头类型");
                } else if (TextUtils.isEmpty(InvoiceRise)) {
                    showToast("发票抬头不能为空，请重新填写");
                } else if (TextUtils.isEmpty(Email)) {
                    showToast("电子邮箱不能为空，请重新填写");
                } else if (!Utils.isEmail(Email)) {
                    showToast("电子邮箱格式不正确，请重新填写");
                } else if (InvoiceRiseType.equals("1")) {
                    if (TextUtils.isEmpty(dutyParagraph)) {
                        showToast("企业纳税人识别号不能为空，请重新填写");
                    } else {
                        // The wait dialog stays up until a reply comes back; resultFailure
                        // dismisses it.
                        LoadUtils.showWaitProgress(getActivity(), "开具发票中，请稍后...");
                        StartorderInvoiceTwo();
                    }
                } else if (InvoiceRiseType.equals("2")) {
                    LoadUtils.showWaitProgress(getActivity(), "开具发票中，请稍后...");
                    StartorderInvoiceTwo();
                }
                break;
        }
    }

    /**
     * 开具发票请求
     */
    private void StartorderInvoiceTwo() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.orderInvoice;
        Map<String, Object> map = new HashMap<>();
        map.put("invoiceRiseTypeEnum", InvoiceRiseType);//抬头类型
        map.put("invoiceRise", InvoiceRise); //发票抬头
        // Sent as Double.toString of the same division, so it can differ from the display: "100"
        // shows as "1.00" but is sent as "1.0".
        map.put("invoiceMoney", "" + Double.valueOf(allprice) / 100);
        map.put("email", Email);
        map.put("billIdString", ids);
        // Unlike the other fields, the extra information is sent untrimmed and is not required.
        map.put("ForMoreInformation",(""+et_ForMoreInformation.getText().toString()));
        // The tax number is only included for an enterprise title and left out for a personal one.
        if (InvoiceRiseType.equals("1")) {
            map.put("dutyParagraph", dutyParagraph);
        }
        // Code 3 routes the reply to the submit-result branch of resultSucess.
        basePresenter.postRequesttoHead(getContext(), url, true, map, App.getInstance().getToken() + "", 3);
    }

    @Subscribe
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onEventMainThread(IsCharing isCharing) {
        if (isCharing.getMsg().equals("106")) {
            getDataTwo();
            QueryAllInvoicesTwo();
        }
    }

    @Override
    public void resultSucess(final int type, final String json) {
        final Activity activity = getActivity();
        // A reply can arrive after the fragment has detached. With no activity it is dropped, and
        // nothing is updated or toasted.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 1 is the latest-record query from getDataTwo.
                if (type == 1) {
                    if (json != null) {
                        JsonNewInvoice jsonNewInvoice = new Gson().fromJson(json.trim().toString(), new TypeToken<JsonNewInvoice>() {
                        }.getType());
                        if (jsonNewInvoice.getCode() == 0) {
                            // An enterprise record shows the tax-number section and fills it if it
                            // is present. A personal record hides it. Any other type only sets the
                            // "请选择" hint and leaves InvoiceRiseType unset, which submit will
                            // reject.
                            if (jsonNewInvoice.getData().getInvoiceRecordDto().getInvoiceRiseType().equals("1")) {
                                InvoiceRiseType = jsonNewInvoice.getData().getInvoiceRecordDto().getInvoiceRiseType();
                                tv_Invoice.setText("企业");
                                enterpriseLayout.setVisibility(View.VISIBLE);
                                if (jsonNewInvoice.getData().getInvoiceRecordDto().getDutyParagraph() != null
                                        && !jsonNewInvoice.getData().getInvoiceRecordDto().getDutyParagraph().equals("")) {
                                    etDutyParagraph.setText("" + jsonNewInvoice.getData().getInvoiceRecordDto().getDutyParagraph());
                                }
                            } else if (jsonNewInvoice.getData().getInvoiceRecordDto().getInvoiceRiseType().equals("2")) {
                                InvoiceRiseType = jsonNewInvoice.getData().getInvoiceRecordDto().getInvoiceRiseType();
                                tv_Invoice.setText("个人");
                                enterpriseLayout.setVisibility(View.GONE);
                            } else {
                                tv_Invoice.setHint("请选择");
                            }
                            // Email and title are only overwritten when the record has non-empty
                            // values, so an empty record does not clear what the user typed.
                            if (jsonNewInvoice.getData().getInvoiceRecordDto().getEmail() != null
                                    && !jsonNewInvoice.getData().getInvoiceRecordDto().getEmail().equals("")) {
                                etEmail.setText("" + jsonNewInvoice.getData().getInvoiceRecordDto().getEmail());
                            }
                            if (jsonNewInvoice.getData().getInvoiceRecordDto().getInvoiceRise() != null
                                    && !jsonNewInvoice.getData().getInvoiceRecordDto().getInvoiceRise().equals("")) {
                                etInvoiceRise.setText("" + jsonNewInvoice.getData().getInvoiceRecordDto().getInvoiceRise());
                            }

                        } else {
                            showToast("" + jsonNewInvoice.getMsg());
                        }
                    } else {
                        showToast("查找最新发票失败,请稍后再试!");
                    }
                } else if (type == 2) {
                    if (json != null) {
                        jsonAllInvoicesTwo jsonAllInvoices = new Gson().fromJson(json.trim().toString(), new TypeToken<jsonAllInvoicesTwo>() {
                        }.getType());
                        if (jsonAllInvoices.getCode() == 0) {
                            // An empty reply keeps the previous entries; the list is only cleared
                            // when new ones arrive. The open popup is not refreshed here; the next
                            // ShowAsk picks up the change.
                            if (jsonAllInvoices.getData().getInvoiceCnfList().size() != 0) {
                                list.clear();
                                for (jsonAllInvoicesTwo.DataBean.InvoiceCnfListBean invoiceCnfListBean : jsonAllInvoices.getData().getInvoiceCnfList()) {
                                    list.add(invoiceCnfListBean);
                                }
                                // The parsed beans are the same objects just added to list, so
                                // this marks the first entry of list as selected.
                                jsonAllInvoices.getData().getInvoiceCnfList().get(0).isChecked = true;
                            }
                        } else {
                            showToast("" + jsonAllInvoices.getMsg());
                        }
                    } else {
                        showToast("连接失败,请稍后再试!");
                    }
                } else if (type == 3) {
                    if (json != null) {
                        AskReceiptInfo jsonNewInvoice = new Gson().fromJson(json, AskReceiptInfo.class);
                        Utils.idd("开具发票请求成功", "  完成解析  进入判断");
                        if (jsonNewInvoice.getCode() == 0) {
                            DialogUtils dialogUtils = new DialogUtils();
                            // On success, one dialog action opens the invoice history and the
                            // other just closes. Both paths finish the host activity and post
                            // AskReceiptBackEvent so listening screens close too.
                            dialogUtils.showReceiptDialog(getActivity(), "提交成功", "开票历史", getResources().getDrawable(R.mipmap.chenggong));
                            dialogUtils.setDialogOnClick(new DialogUtils.OnClickDiglog() {
                                @Override
                                public void onClick() {
                                    startActivity(new Intent(getActivity(), MyInvoiceHistoryActivity.class));
                                    getActivity().finish();
                                    EventBus.getDefault().post(new AskReceiptBackEvent(true));
                                }

                                @Override
                                public void onClose() {
                                    EventBus.getDefault().post(new AskReceiptBackEvent(true));
                                    getActivity().finish();
                                }
                            });
                        } else {
                            showToast("" + jsonNewInvoice.getMsg());
                        }
                    }
                }
                // The view may already be unbound when a late reply lands, so the refresh layout
                // is null-checked before the refresh is ended.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, final String Msg) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any failing request, whatever its code, dismisses the wait dialog, ends a
                // running refresh and shows the presenter's message.
                LoadUtils.dissmissWaitProgress();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                showToast("" + Msg);
            }
        });
    }
}
