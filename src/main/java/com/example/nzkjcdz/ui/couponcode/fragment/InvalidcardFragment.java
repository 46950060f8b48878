/*
 * Lists the user's invalid electricity cards in a pull-to-refresh list and offers a help popup.
 * Both the first load and pull-down call getDataTwo, which asks BasePresenter to post to the
 * card-package URL with request type 1. The presenter answers through BaseView's resultSucess and
 * resultFailure, which switch on that same type. A success refills the list shared with the
 * adapter and ends the refresh animation, and tapping a row opens ElectricCardDetailsActivity with
 * that card's id. The guideline button opens a two-page ViewPager popup with dot indicators and
 * dims the window while it is shown.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.couponcode.activity.ElectricCardDetailsActivity;
import com.example.nzkjcdz.ui.couponcode.adapter.InvalidcardAdapter;
import com.example.nzkjcdz.ui.couponcode.json.JsonValidElectricityCard;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InvalidcardFragment extends BaseFragment implements BaseView {
    @BindView(R.id.tv_Guidelines_for_use)
    TextView tv_Guidelines_for_use;
    @BindView(R.id.ll_show)
    LinearLayout loading;
    @BindView(R.id.tv_kf)
    TextView tv_kf;
    @BindView(R.id.yhqlist)
    ListView yhqlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private InvalidcardAdapter invalidcardAdapter;
    /**
     * Holds the VirtualCardInvalidBean entries from the last successful response. The adapter
     * keeps this instance, so it is only cleared and refilled in place.
     */
    private List<JsonValidElectricityCard.DataBean.VirtualCardInvalidBean> virtualCardEffectiveBeans = new ArrayList<>();


    /**
     * Results come back to this fragment through the BaseView callbacks, keyed by the type code
     * passed with each request.
     */
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);
    // 包裹指示点的布局
    private ViewGroup group;
    /**
     * Only a loop temporary for building dots; each dot is kept in imageViews.
     */
    private ImageView imageView;
    /**
     * One dot per popup page; index i matches ViewPager page i.
     */
    private ImageView[] imageViews;
    /**
     * Reassigned every time ShowUse runs, together with group, pageview and imageViews.
     */
    private ViewPager viewPager;
    // 图片滑动页面
    private ArrayList<View> pageview;


    @Override
    protected void initData() {

        invalidcardAdapter = new InvalidcardAdapter(getContext(), virtualCardEffectiveBeans);
        yhqlist.setAdapter(invalidcardAdapter);


        //禁用上拉加载更多
        refreshLayout.setEnableLoadMore(false);
        // Pull-down re-requests the whole list; the spinner stops only when resultSucess or
        // resultFailure calls finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDataTwo();
            }
        });


        //list点击跳转
        yhqlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ElectricCardDetailsActivity.class);
                intent.putExtra("cardtype", "\u5931\u6548\u5361");
                // position indexes the backing list directly, which relies on adapter rows
                // following list order. The id is passed as a String extra under "cardId".
                intent.putExtra("cardId", "" + virtualCardEffectiveBeans.get(position).getId());
                startActivity(intent);
            }
        });


    }

    @Override
    protected void getNetworkRequest() {
        // The first load uses the same request as pull-to-refresh.
        getDataTwo();
    }

    private void getDataTwo() {
        // The URL is built from the RequestURLTwo host, port, API prefix and path over plain http.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.electricCardsPackage;
        HashMap map = new HashMap<>();
        // The body map is empty and the token travels as a separate argument. The final 1 is the
        // type code that case 1 in both result callbacks handles.
        basePresenter.postRequesttoHead(getActivity(), url, false, map, "" + App.getInstance().getToken(), 1);
    }


    @Override
    @OnClick({R.id.tv_Guidelines_for_use,R.id.tv_kf})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Guidelines_for_use:
                ShowUse();
                break;
            case R.id.tv_kf :
                startActivity(new Intent(getContext(), KfActivity.class));
                break;
        }
    }

    /**
     * Builds a new popup on every call, so the dots, pages and pager fields always belong to the
     * latest popup.
     */
    private void ShowUse() {
        PopupWindow mPopWindow;
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_showuse, null);
        // The content must take focus for its key listener to receive the back key below.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Window alpha drops to 0.4 while the popup is up; the dismiss listener restores 1 however
        // the popup is closed.
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        mPopWindow.setAnimationStyle(R.style.popDownToTop);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false); // 点击外部不消失
        mPopWindow.setContentView(contentView); // 设置布局文件到弹出窗体上
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0X00000000));
        //设置popupWindow关闭监听，当popwindow关闭，背景恢复1f
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        //按返回键关闭弹窗
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consuming the back key here closes only the popup, not the activity.
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    mPopWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        viewPager = (ViewPager) contentView.findViewById(R.id.viewPager);
        group = (ViewGroup) contentView.findViewById(R.id.viewGroup);
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        LayoutInflater inflater = getLayoutInflater();
        // The two pages come from item01 and item02; tv_yes on the second page closes the popup.
        View view01 = inflater.inflate(R.layout.item01, null);
        View view02 = inflater.inflate(R.layout.item02, null);
        TextView tv_yes = (TextView) view02.findViewById(R.id.tv_yes);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // 将要分页显示的View装入数组中
        pageview = new ArrayList<View>();
        pageview.add(view01);
        pageview.add(view02);
        // 创建imageviews数组，大小是要显示的图片的数量
        imageViews = new ImageView[pageview.size()];

        // Creates one dot per page with a 20 px right margin. Dot 0 starts as yuan_six because
        // page 0 is shown first, and the rest start as undot.
        for (int i = 0; i < pageview.size(); i++) {
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp2.setMargins(0, 0, 20, 0);
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(lp2);
            imageViews[i] = imageView;
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.mipmap.yuan_six);
            } else {
                imageViews[i].setBackgroundResource(R.mipmap.undot);
            }
            group.addView(imageViews[i]);
        }


        // mPagerAdapter reads pageview, so the pages must be built before the adapter is attached,
        // as they are just above.
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        // The popup is shown against BaseFragment's rootView, centred vertically.
        mPopWindow.showAtLocation(rootView, Gravity.CENTER_VERTICAL, 0, 0); //设置PopupWindow显示的位置

    }


    /**
     * The pages are fixed View objects. instantiateItem adds a page and returns that same view as
     * its key, isViewFromObject compares by identity, and destroyItem removes it again.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            // pageview stays null until ShowUse fills it, which is why the adapter is only
            // attached inside ShowUse.
            return pageview.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageview.get(position));
        }

        @Override
        public Object instantiateItem(View container, final int position) {
            ((ViewPager) container).addView(pageview.get(position));
            return pageview.get(position);
        }
    };

    private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Marks the selected dot and resets all others. With two dots and arg0 = 1: at i = 0,
            // dot 1 becomes yuan_six and dot 0 becomes undot; at i = 1, dot 1 is set again and
            // nothing is reset.
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[arg0].setBackgroundResource(R.mipmap.yuan_six);
                if (arg0 != i) {
                    imageViews[i].setBackgroundResource(R.mipmap.undot);
                }
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invalidcard;
    }

    @Override
    public void resultSucess(final int type, final String json) {
        // The activity is read once; a null value means the fragment has detached, and the result
        // is dropped.
        final android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 1:
                        // An empty body skips parsing but still reaches finishRefresh below.
                        if (!TextUtils.isEmpty(json)) {
                            JsonValidElectricityCard jsonLive = new Gson().fromJson(json.trim().toString(), new TypeToken<JsonValidElectricityCard>() {
                            }.getType());
                            // Code 0 means success. An empty invalid-card list only shows ll_show,
                            // which is bound to the field loading.
                            if (jsonLive.getCode() == 0) {
                                if (jsonLive.getData().getVirtualCardInvalid().size() == 0) {
                                    loading.setVisibility(View.VISIBLE);
                                } else {
                                    loading.setVisibility(View.GONE);
                                    // Clear and copy keep the shared list instance that the
                                    // adapter displays.
                                    virtualCardEffectiveBeans.clear();
                                    for (JsonValidElectricityCard.DataBean.VirtualCardInvalidBean bean : jsonLive.getData().getVirtualCardInvalid()) {
                                        virtualCardEffectiveBeans.add(bean);
                                    }
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            invalidcardAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            } else {
                                // A non-zero code shows the server's msg text instead of touching
                                // the list.
                                showToast(jsonLive.getMsg() + "");
                            }
                        }
                        // refreshLayout is null after unbind, so the check avoids touching a
                        // released view. The spinner ends whether or not parsing succeeded.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void resultFailure(int type, String mes) {
        final android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Failures for type 1 only stop the refresh animation. No message is shown, and
                // the list keeps its current rows.
                switch (type) {
                    case 1:
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishRefresh(false);
                        }
                        break;
                }
            }
        });
    }
}
