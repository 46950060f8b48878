/*
 * Shows the membership rules: a horizontal, paged list of tier cards plus a line on how spending
 * converts to points. The network step posts sellerNo to the member-rule endpoint through
 * BasePresenter as request type 1; resultSucess parses the reply with Gson, copies the user's
 * points and current tier name onto every tier item and hands the list to MemberRuleAdapter.
 * Failures and non-zero codes become toasts.
 */
package com.example.nzkjcdz.ui.memberrule.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.memberrule.adapter.MemberRuleAdapter;
import com.example.nzkjcdz.ui.memberrule.bean.JsonMemberRule;
import com.example.nzkjcdz.ui.personal.view.PagingScrollHelper;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberRuleFragment extends BaseFragment implements PagingScrollHelper.onPageChangeListener, BaseView {
    @BindView(R.id.tv_redeemPoints)
    TextView tv_redeemPoints;
    PagingScrollHelper scrollHelper = new PagingScrollHelper();
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_membertype)
    TextView tv_membertype;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.tv_min)
    TextView tv_min;
    @BindView(R.id.tv_max)
    TextView tv_max;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_sjjf)
    TextView tv_sjjf;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private MemberRuleAdapter memberRuleAdapter;
    /**
     * Adapter's backing list; items are only appended and nothing here clears it, so each
     * successful type-1 reply adds its tiers after any already present.
     */
    private List<JsonMemberRule.DataBean.ServicePackageDTOSBean> list = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_menber_rule;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("会员规则");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        setStatusBar();
        initRecycleView();
    }

    /**
     * A vertical manager is set before the adapter and scroll helper are attached, then replaced
     * by the horizontal one; updateLayoutManger is called after the swap so the helper is given
     * the manager that stays in use.
     */
    private void initRecycleView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,
                false);
        memberRuleAdapter = new MemberRuleAdapter(getContext(), recyclerview, R.layout.memberrule_item);
        recyclerview.setLayoutManager(new LinearLayoutManager(App.getInstance()));

        recyclerview.setAdapter(memberRuleAdapter);

        scrollHelper.setUpRecycleView(recyclerview);
        scrollHelper.setOnPageChangeListener(this);

        recyclerview.setHorizontalScrollBarEnabled(true);
        recyclerview.setLayoutManager(manager);

        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);

        memberRuleAdapter.setOnItemListener(new MemberRuleAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int postion, String result) {
                memberRuleAdapter.setDefSelect(postion);
                memberRuleAdapter.notifyDataSetChanged();
            }
        });
        // Asks for the third item aligned with the left edge; the cast holds because the manager
        // set above is a LinearLayoutManager.
        recyclerview.scrollToPosition(2);
        ((LinearLayoutManager) recyclerview.getLayoutManager()).scrollToPositionWithOffset(2, 0);
    }

    @Override
    protected void getNetworkRequest() {
        getDatas();
    }

    /**
     * The URL is assembled from RequestURLTwo host, port, API prefix and path; the token is
     * appended to an empty string, so a null token is sent as the text null. Type 1 is what
     * resultSucess checks to route the reply.
     */
    private void getDatas() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.getMemberRuleInfo;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sellerNo", RequestURLTwo.sellerNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        basePresenter.jsonRequesttoHead(getContext(), url, true, jsonObject.toString(), App.getInstance().getToken() + "", 1);
    }

    /**
     * Created when the fragment is constructed, with this fragment as the BaseView that receives
     * resultSucess and resultFailure.
     */
    private BasePresenter basePresenter = new BasePresenter(getContext(), this);

    @Override
    public void onPageChange(int index) {
    }

    /**
     * The title bar's back control has this fragment as its listener, and iv_back closes the
     * hosting activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void resultSucess(final int type, final String json) {
        // Switches to the UI thread before touching views; only type 1 replies are handled and an
        // empty body is ignored.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    if (TextUtils.isEmpty(json))
                        return;
                    Gson gson = new Gson();
                    JsonMemberRule jsonMemberRule = gson.fromJson(json.trim().toString(), new TypeToken<JsonMemberRule>() {
                    }.getType());
                    if (jsonMemberRule.getCode() == 0) {
                        //金额积分配比
                        int equivalentIntegral = jsonMemberRule.getData().getIntegralConfig().getEquivalentIntegral();
                        //积分兑换金额
                        int consumeMoney = jsonMemberRule.getData().getIntegralConfig().getConsumeMoney();
                        // Integer division by 100: a consumeMoney of 1000 shows 10, and 150 shows
                        // 1, dropping the remainder.
                        tv_redeemPoints.setText("消费" + consumeMoney / 100 + "元获得" + equivalentIntegral + "消费积分");
                        // Integer.valueOf throws NumberFormatException on a non-numeric
                        // memberPoints, which nothing here catches.
                        int memberPoints = Integer.valueOf(jsonMemberRule.getData().getMemberRuleInfoDTO().getMemberPoints());
                        String packageName = jsonMemberRule.getData().getMemberRuleInfoDTO().getPackageName();
                        // An empty tier list leaves the adapter untouched. Each tier gets the same
                        // integral and memberName, which MemberRuleAdapter compares against the
                        // tier's own name and maxPoints; setData is repeated per item with the
                        // growing list.
                        if (jsonMemberRule.getData().getServicePackageDTOS().size() != 0) {
                            for (JsonMemberRule.DataBean.ServicePackageDTOSBean data : jsonMemberRule.getData().getServicePackageDTOS()) {
                                data.integral = memberPoints;
                                data.memberName = packageName;
                                list.add(data);
                                memberRuleAdapter.setData(list);
                            }
                            // This code already runs on the UI thread, so runOnUiThread executes
                            // the refresh at once rather than queueing it.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    memberRuleAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    } else {
                        showToast("" + jsonMemberRule.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, final String Msg) {
        // Posts to the UI thread so the toast is shown from it; a null message displays as null.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("" + Msg);
            }
        });
    }
}
