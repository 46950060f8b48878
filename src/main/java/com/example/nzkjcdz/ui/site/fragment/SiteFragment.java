/*
 * Shows one charging site's page: it reads the site name and id from the hosting activity's
 * intent, puts the name in the title, and hosts three child pages in a ViewPager that stays in
 * step with a radio group. The title bar offers three actions: back, an error-report popup that
 * posts feedback, and a favourite toggle that posts collect or cancel-collect requests. Favourite
 * state lives in mSiteDetailInfo, which is set only when a StakeEvent arrives over EventBus.
 * initData registers with EventBus and onDestroy unregisters, so events reach this page only
 * between those two calls.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.ui.site.adapter.MyFragmentAdapter;
import com.example.nzkjcdz.ui.site.bean.SiteDetailInfo;
import com.example.nzkjcdz.ui.site.event.StakeEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * ================================================
 * 类说明：站点详情
 * <p>
 * ================================================
 */
public class SiteFragment extends BaseFragment {


    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rb_site_details)
    RadioButton mRbSiteDetails;
    @BindView(R.id.rb_site_electric)
    RadioButton mRbSiteElectric;
    @BindView(R.id.rb_site_comment)
    RadioButton mRbSiteComment;
    @BindView(R.id.tv_site_name)
    TextView mTvSiteName;
    @BindView(R.id.btn_site_fix_error)
    Button mBtnSiteFixError;
    @BindView(R.id.btn_site_collection)
    Button mBtnSiteCollection;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.rg_comment)
    RadioGroup mRgComment;
    /**
     * Child pages, built once in initFragment and given the same site id and name as arguments.
     */
    private SiteDetailsFragment siteDetailsFragment;
    private SiteElectricFragment123 siteElectricFragment;
    private CommentFragment commentFragment;
    /**
     * The order in this list fixes the page indexes: 0 details, 1 electric, 2 comments. This must
     * match the radio-button mapping in both listeners in initFragment.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();
    private String siteName;
    /**
     * Stays null until the first non-null StakeEvent. After each successful collect or cancel, its
     * data.isCollected is rewritten here, so the next tap on the favourite button goes the other
     * way.
     */
    private SiteDetailInfo mSiteDetailInfo;
    /**
     * Replaced each time the error popup opens, so Errorcorrection always reads the text box of
     * the popup currently shown.
     */
    private EditText et_release_content;
    /**
     * Site id from the intent extra "siteId". It is sent as currencyId in feedback and as
     * collectTypeId in both favourite requests, and it is passed to every child page.
     */
    private String siteId;

    @Override
    protected int getLayoutResource() {

        // The layout must contain every view bound by SiteFragment_ViewBinding, or binding fails.
        return R.layout.fragment_site;
    }


    @Override
    protected void initData() {
        // Registration is paired with unregister in onDestroy and lets onStakeEvent and
        // onEventMainThread receive posts.
        EventBus.getDefault().register(this);
        // Both extras are read before initFragment because they are copied into the child pages'
        // arguments there.
        siteName = getActivity().getIntent().getStringExtra("name");
        siteId = getActivity().getIntent().getStringExtra("siteId");
        mTvSiteName.setText(siteName);
        initFragment();
    }

    /**
     * Single click handler for the three title-bar buttons; SiteFragment_ViewBinding attaches it
     * to each of them.
     */
    @Override
    @OnClick({R.id.btn_back, R.id.btn_site_fix_error, R.id.btn_site_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.btn_site_fix_error://纠错
                getErrorcorrection();
                break;
            case R.id.btn_site_collection://收藏
                // Only a null token counts as logged out. In that case the login screen is opened
                // and no request is sent.
                if (App.getInstance().getToken() == null) {
                    showToast("您当前未登录,请先登录!");
                    Intent intent1 = new Intent(App.getInstance(), LoginActivity.class);
                    startActivity(intent1);
                    return;
                } else {
                    // If no StakeEvent has arrived yet, mSiteDetailInfo is null and a logged-in
                    // tap does nothing.
                    if (mSiteDetailInfo != null) {
                        String isCollected = mSiteDetailInfo.data.isCollected;
                        // Only "0" means collected and leads to cancelCollect. A null value, "1",
                        // "" or any other value leads to commitCollection.
                        if (isCollected == null) {
                            commitCollection();
                        } else {
                            //1.未收藏    0.已收藏
                            if (isCollected.equals("0")) {
                                cancelCollect();
                            } else {
                                commitCollection();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds a new error-report popup on every call. Confirming calls Errorcorrection, while the
     * close icon, Cancel and the back key only dismiss the popup.
     */
    private void getErrorcorrection() {

        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_error_msg, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        // Passing true here makes the popup focusable, so the text box can take typing and key
        // events reach the view's key listener.
        final PopupWindow mPopWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        // 弹窗显示时调暗背景
        WindowManager.LayoutParams param = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity. The dismiss listener resets it to 1, so
        // every close path has to go through dismiss() to undo the dimming.
        param.alpha = 0.4f;
        getActivity().getWindow().setAttributes(param);
        // 点击外部popueLayout不消失,
        mPopWindow.setFocusable(true);
        // Touches outside the popup are not delivered to it, so tapping the dimmed area does not
        // close it.
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setAnimationStyle(R.style.popDownToTop);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);

            }
        });


        // Consumes the back key while the popup has focus and dismisses it, which also restores
        // the window alpha. Other keys return false and are handled normally.
        view.setOnKeyListener(new View.OnKeyListener() {//响应返回键

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopWindow.dismiss();

                    return true;
                }
                return false;
            }
        });
        ImageView iv_cloes = (ImageView) view.findViewById(R.id.iv_cloes);
        // Stored in a field rather than a local because Errorcorrection, which runs later on the
        // OK click, reads it.
        et_release_content = (EditText) view.findViewById(R.id.et_release_content);
        Button bt_ok = (Button) view.findViewById(R.id.bt_ok);
        Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
        // Anchored on this page's own view for its window token; the popup is centred vertically,
        // offset 0,0.
        mPopWindow.showAtLocation(rootView, Gravity.CENTER_VERTICAL, 0, 0);


        iv_cloes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup stays open here. On empty input only a toast appears; on success the
                // dialog's buttons close the whole activity.
                Errorcorrection();
            }
        });
    }

    //提交纠错
    private void Errorcorrection() {
        // trim() makes whitespace-only input count as empty. For example, "   " becomes "" and no
        // request is sent.
        String content = et_release_content.getText().toString().trim();

        if (content.equals("")) {
            showToast("请填写反馈内容!");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());   //token

        jsonObject.addProperty("content", content);//内容

        jsonObject.addProperty("type", "1");//站点纠错类型默认为1
        jsonObject.addProperty("currencyId", siteId);//站点id

        // The wait dialog is dismissed in both callbacks: on failure, and on a response before
        // parsing.
        LoadUtils.showWaitProgress(getActivity(), "正在提交,请稍等!");
        final HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.addFeedback).setContentJson(jsonObject.toString()).
                setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("反馈数据失败", "");
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String body) {
                        Utils.out("反馈数据成功", body);
                        try {
                            LoadUtils.dissmissWaitProgress();
                            JSONObject jsonObject = new JSONObject(body);
                            // failReason 0 is success. 40102 clears the stored user status and
                            // shows DialogUtils.show20Dialog. Any other code shows a failure
                            // toast.
                            if (jsonObject.getInt("failReason") == 0) {
                                DialogUtils dialogUtils = new DialogUtils();
                                // Either button of the thank-you dialog finishes the hosting
                                // activity, so a successful report leaves the site page.
                                dialogUtils.showDialog(getActivity(), "反馈成功", "感谢您的反馈,星桥快充有你而更精彩！", "返回", null);
                                dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onSave() {
                                        getActivity().finish();
                                    }

                                    @Override
                                    public void onCancel() {
                                        getActivity().finish();
                                    }
                                });

                            } else if (jsonObject.getInt("failReason") == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else {
                                showToast("反馈失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).star(httpSocket);

    }

    /**
     * Creates the three child pages, gives them siteId and siteName, and links page swipes and
     * radio taps in both directions.
     */
    private void initFragment() {
        siteDetailsFragment = new SiteDetailsFragment();

        siteElectricFragment = new SiteElectricFragment123();
        commentFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("siteId", siteId);
        bundle.putString("name", siteName);
        siteDetailsFragment.setArguments(bundle);
        siteElectricFragment.setArguments(bundle);
        commentFragment.setArguments(bundle);
        fragmentList.add(siteDetailsFragment);
        fragmentList.add(siteElectricFragment);
        fragmentList.add(commentFragment);
        MyFragmentAdapter adapter = new MyFragmentAdapter(getFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        // With three pages, an offscreen limit of 3 keeps every page alive once built, so
        // switching tabs does not recreate them.
        mViewPager.setCurrentItem(0);//预设置
        mViewPager.setOffscreenPageLimit(3);
        // Swiping checks the matching radio button. That fires the radio group's listener, which
        // then asks for the page already shown.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mRbSiteDetails.setChecked(true);
                } else if (position == 1) {
                    mRbSiteElectric.setChecked(true);
                } else {
                    mRbSiteComment.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Tapping a radio button selects the page at the same index as in fragmentList. Unknown
        // ids are ignored.
        mRgComment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_site_details:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_site_electric:
                        mViewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_site_comment:
                        mViewPager.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }
        });
        mViewPager.setCurrentItem(0);//预设置
    }

    //取消收藏
    private void cancelCollect() {
        // The body matches commitCollection's, with type "1" and the site id; only the endpoint
        // differs.
        JsonObject targetPostJson = new JsonObject();
        targetPostJson.addProperty("token", App.getInstance().getToken());
        targetPostJson.addProperty("type", "1");
        targetPostJson.addProperty("collectTypeId", siteId);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.cancelCollect)
                .setContentJson(targetPostJson.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {   //已发送请求的监听回调接口
                    @Override
                    public void onPostFailure() {   //服务器连接失败处理
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String object) {   //服务器请求成功后的回调
                        Utils.out("站点取消收藏", object);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(object);
                            if (jsonObject.getInt("failReason") == 0) {
                                // On success it posts RefreshMyEvent(true) for other subscribers,
                                // marks the site as not collected ("1") so the next tap collects
                                // again, and switches the icon to the not-collected drawable.
                                // mSiteDetailInfo is non-null here because onClick only calls this
                                // after checking it.
                                EventBus.getDefault().post(new RefreshMyEvent(true));
                                showToast("取消收藏成功");
                                mSiteDetailInfo.data.isCollected = "1";
                                mBtnSiteCollection.setBackgroundResource(R.drawable.selector_title_bar_collection_no);
                            } else if (jsonObject.getInt("failReason") == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else {
                                showToast("取消收藏失败!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(httpSocket);

    }


    //提交站点收藏
    private void commitCollection() {
        JsonObject targetPostJson = new JsonObject();
        targetPostJson.addProperty("token", App.getInstance().getToken());
        targetPostJson.addProperty("type", "1");
        targetPostJson.addProperty("collectTypeId", siteId);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.collect)
                .setContentJson(targetPostJson.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {   //已发送请求的监听回调接口
                    @Override
                    public void onPostFailure() {   //服务器连接失败处理
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String object) {   //服务器请求成功后的回调
                        Utils.out("站点收藏", object);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(object);
                            // failReason 0, 17 and 51402 all end in the collected state. Each
                            // posts RefreshMyEvent(true), sets isCollected to "0" and shows the
                            // collected icon; 17 and 51402 show the "already collected" toast
                            // instead of the success one.
                            if (jsonObject.getInt("failReason") == 0) {
                                EventBus.getDefault().post(new RefreshMyEvent(true));
                                showToast("收藏成功");
                                mSiteDetailInfo.data.isCollected = "0";
                                mBtnSiteCollection.setBackgroundResource(R.drawable.selector_title_bar_collection_yes);
                            } else if (jsonObject.getInt("failReason") == 17) {
                                EventBus.getDefault().post(new RefreshMyEvent(true));
                                showToast("该站点已收藏");
                                mSiteDetailInfo.data.isCollected = "0";
                                mBtnSiteCollection.setBackgroundResource(R.drawable.selector_title_bar_collection_yes);
                            } else if (jsonObject.getInt("failReason") == 51402) {
                                EventBus.getDefault().post(new RefreshMyEvent(true));
                                showToast("该站点已收藏");
                                mSiteDetailInfo.data.isCollected = "0";
                                mBtnSiteCollection.setBackgroundResource(R.drawable.selector_title_bar_collection_yes);
                            } else if (jsonObject.getInt("failReason") == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else {
                                showToast("收藏失败!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(httpSocket);

    }

    /**
     * Runs on the main thread because it changes the button background. A null info is ignored;
     * otherwise it replaces mSiteDetailInfo and picks the icon: "0" gives the collected icon, and
     * null, "" or any other value gives the not-collected icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStakeEvent(StakeEvent event) {
        SiteDetailInfo info = event.getInfo();
        if (info != null) {
            try {
                mSiteDetailInfo = info;
                // 1未收藏   0 已收藏
                String isCollected = mSiteDetailInfo.data.isCollected;
                if (TextUtils.isEmpty(isCollected)) {
                    mBtnSiteCollection.setBackgroundResource(R.drawable.selector_title_bar_collection_no);
                } else {
                    if (isCollected.equals("0")) {
                        mBtnSiteCollection.setBackgroundResource(R.drawable.selector_title_bar_collection_yes);
                    } else {
                        mBtnSiteCollection.setBackgroundResource(R.drawable.selector_title_bar_collection_no);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so no events are delivered after the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Subscribes to IsCharing with the default thread mode, so it runs on the posting thread; its
     * body does nothing.
     */
    @Subscribe
    public void onEventMainThread(IsCharing mIsCharing) {


    }
}
