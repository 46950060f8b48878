/*
 * Shows the user's invalid coupons in a pull-to-refresh list and, for coupons limited to chosen
 * sites, a popup with the site name. onCreateView finds the views, and InitView wires the adapter
 * to the shared couponDataBeanList, sends the first request and lets each pull repeat it. The
 * presenter answers through resultSucess or resultFailure with request type 1; both hop to the UI
 * thread, then either refill the shared list and redraw or switch to the ll_show message panel.
 * The name field carries the tapped coupon's site name from the click handler to
 * CouponDetailsShow.
 */
package com.example.nzkjcdz.ui.discount.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.discount.adapter.InvalidCouponAdapter;
import com.example.nzkjcdz.ui.discount.bean.JsonCoupon;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NovalidFragment extends Fragment implements BaseView {

    /**
     * One list instance for the fragment's lifetime; the adapter holds this same reference, so it
     * is cleared and refilled in place, never replaced.
     */
    private List<JsonCoupon.DataBean.CouponDataBean> couponDataBeanList = new ArrayList<>();
    private InvalidCouponAdapter invalidCouponAdapter;
    private ListView stlist;//ListView
    private TextView loading;
    private LinearLayout ll_show;
    /**
     * Site name of the last tapped ZhiDing coupon, read by the popup.
     */
    private String name;
    private SmartRefreshLayout refreshLayout;
    private BasePresenter basePresenter = new BasePresenter(getContext(), this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_discount, container, false);
        stlist = (ListView) root.findViewById(R.id.yhqlist);
        loading= (TextView) root.findViewById(R.id.loading);
        ll_show= (LinearLayout) root.findViewById(R.id.ll_show);
        refreshLayout=(SmartRefreshLayout) root.findViewById(R.id.refreshLayout);

        // Runs after all view lookups, since InitView uses stlist and refreshLayout.
        InitView();

        return root;
    }

    private void InitView() {

        invalidCouponAdapter = new InvalidCouponAdapter(getContext(),couponDataBeanList);
        stlist.setAdapter(invalidCouponAdapter);

        // Fires the first load immediately; the result arrives later through the BaseView
        // callbacks.
        getDataTwo();

        // Only pull-down refresh is enabled; the request carries no paging values, so each load
        // replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDataTwo();
            }
        });

        stlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on coupons with any other use range do nothing; position indexes the same
                // list the adapter shows, so it lines up with the tapped row.
                if (couponDataBeanList.get(position).getUseRangeEnum().equals("ZhiDing")) {
                    name=couponDataBeanList.get(position).getAvailableSiteName();
                    CouponDetailsShow();
                }

            }
        });


    }

    private void getDataTwo() {

        // The URL is assembled from host, port, API prefix and coupon path in RequestURLTwo.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.couponList;
        final Map<String, Object> map = new HashMap<>();
        map.put("status", 2); //2无效优惠券
        // The token is concatenated with an empty string, so a null token is sent as the text
        // null; the trailing 1 is the request type that resultSucess and resultFailure check.
        basePresenter.postRequesttoHead(getContext(), url, false, map, App.getInstance().getToken() + "", 1);

    }

    private void CouponDetailsShow() {
        LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.dialog_coupon_details, null); // 填写布局
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // The trailing true makes the popup focusable so it receives key events such as back; the
        // 800 height is in pixels.
        final PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, 800, true); //自定义布局，宽度自适应，高度800
        //背景灰色
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity while the popup is up; the dismiss
        // listener sets it back to 1.
        params.alpha = 0.4f;
        getActivity().getWindow().setAttributes(params);

        //设置可以获取焦点
        mPopWindow.setFocusable(true);
        //设置不可触摸弹出框以外的区域
        mPopWindow.setOutsideTouchable(false);
        //设置动画效果
        mPopWindow.setAnimationStyle(R.style.popDownToTop);
        //设置内容布局
        mPopWindow.setContentView(view);
        //设置透明背景
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                //弹出框消失时恢复背景
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        // Back closes the popup through dismiss, which also runs the listener that restores the
        // window alpha; other keys pass through.
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                switch (keyCode) {

                    case KeyEvent.KEYCODE_BACK:
                        mPopWindow.dismiss();
                        return true;
                }

                return false;
            }

        });

        final GridView gridCouponDetails = (GridView) view.findViewById(R.id.gv_coupon_details);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_closs);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // A newly inflated copy of the list layout serves as the anchor passed to showAtLocation,
        // which centers the popup with no offset.
        View contentView = layoutInflater.inflate(R.layout.fragment_discount, null);

        mPopWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        // name comes from the click handler; a null site name would show as the text null.
        tv_name.setText(""+name);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopWindow.dismiss();

            }
        });
    }

    @Override
    public void resultSucess(final int type, final String json) {

        // The callback can arrive after the fragment has left its activity; then there is no UI to
        // update and the result is dropped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(type == 1) {
                    if(refreshLayout!=null)
                    refreshLayout.finishRefresh();

                    Gson gson = new Gson();
                    // The raw response is trimmed and parsed into JsonCoupon; code 0 means
                    // success, 99999 forces logout, and anything else shows the server's message.
                    JsonCoupon jsonCoupon = gson.fromJson(json.trim(), new TypeToken<JsonCoupon>(){}.getType());
                    if(jsonCoupon.getCode() == 0) {
                        if(jsonCoupon.getData().getCouponData().size()==0){
                            // An empty result still clears and redraws the list so old rows
                            // vanish, then shows the empty panel instead.
                            couponDataBeanList.clear();
                            invalidCouponAdapter.notifyDataSetChanged();
                            stlist.setVisibility(View.GONE);
                            ll_show.setVisibility(View.VISIBLE);
                        }else {
                            stlist.setVisibility(View.VISIBLE);
                            ll_show.setVisibility(View.GONE);
                            couponDataBeanList.clear();
                            for (JsonCoupon.DataBean.CouponDataBean couponDataBean : jsonCoupon.getData().getCouponData()) {

                                couponDataBeanList.add(couponDataBean);

                                // A message with what 1 is posted for each added item, and each
                                // one asks handlers to call notifyDataSetChanged.
                                Message message = new Message();
                                message.what = 1;
                                handlers.sendMessage(message);
                            }
                        }
                    } else  if(jsonCoupon.getCode() == 99999){
                        LoadUtils.dissmissWaitProgress();
                        // Clears the stored login state and shows a logout notice with the server
                        // message.
                        UserUtils.clearUserStatus();
                        DialogUtils.showDialog(getContext(),"下线通知",""+jsonCoupon.getMsg());
                    }else {
                        stlist.setVisibility(View.GONE);
                        loading.setText(jsonCoupon.getMsg());
                        ll_show.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    @Override
    public void resultFailure(final int type, String msg) {

        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(type == 1) {
                    stlist.setVisibility(View.GONE);
                    // Failure shows a fixed retry hint in place of the list.
                    loading.setText("请求失败,请稍后再试!");
                   ll_show.setVisibility(View.VISIBLE);

                    if(refreshLayout!=null)
                    refreshLayout.finishRefresh();
                    refreshLayout.finishRefresh(false);

                }

            }
        });

    }

    /**
     * Created at field initialization, so it handles messages on the looper of the thread that
     * built the fragment; what 1 redraws the invalid coupon list.
     */
    private Handler handlers=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){

                invalidCouponAdapter.notifyDataSetChanged();

            }

        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
