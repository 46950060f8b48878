/*
 * Lets the user write a post of up to 1000 characters, keep it as a draft, and send it. initData
 * sets up the title bar and a text watcher that shows the count and trims overflow, then restores
 * any draft stored under the "draft" key. onClick routes the back, release, draft and photo views,
 * and release sends the text through basePresenter with request type 1. The presenter answers
 * through resultSucess or resultFailure, which switch to the UI thread before touching views. A
 * successful release clears the draft, posts an IsCharing("6") event and closes the activity.
 */
package com.example.nzkjcdz.ui.community.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.community.bean.JsonfabulousOfMember;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布新帖
 */
public class NewPostFragment extends BaseFragment implements BaseView {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_WordNumber)
    TextView tv_WordNumber;
    @BindView(R.id.et_content)
    EditText et_content;

    private CharSequence wordNum;//记录输入的内容
    /**
     * Maximum length: afterTextChanged deletes anything past it, and the counter shows it as the
     * denominator.
     */
    private int num = 1000;//用于规定字数
    private int selectionStart;
    private int selectionEnd;
    private String content;//输入的文字
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_post;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("发布帖子");
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);
        //字数统计监听监听事件
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // TextWatcher calls onTextChanged before afterTextChanged, so wordNum already
                // holds the new text when the counter and the limit check below read it.
                wordNum = s;    //实时记录输入的内容
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is written before trimming, so it can briefly read over the limit,
                // e.g. 1003/1000, until the watcher runs again after the trim and writes
                // 1000/1000.
                tv_WordNumber.setText(wordNum.length() + "/" + num);    //TextView显示：已输入字数/总字数
                selectionStart = et_content.getSelectionStart();
                selectionEnd = et_content.getSelectionEnd();
                // Removes every character past the limit from just before the cursor, so the
                // setText below fires this watcher again with the text already within the limit.
                if (wordNum.length() > num) {

                    //截取新字符串
                    s.delete(selectionStart - (wordNum.length() - num), selectionEnd);
                    // Example: pasting 5 characters at the end of 998 gives length 1003 with the
                    // cursor at 1003, so delete removes positions 1000 to 1003, the last three
                    // pasted, and the cursor is clamped from 1003 to the new length 1000.
                    int tempSelection = Math.min(selectionEnd, s.length());
                    et_content.setText(s);
                    et_content.setSelection(tempSelection);//恢复光标位置
                }
            }
        });
        // The watcher is added before this restore, so setting the saved text also updates the
        // counter; an empty or missing draft leaves the field as laid out.
        content = SPUtils.getSharedStringData(getActivity(), "draft");
        Utils.out("存草稿内容", "" + content);
        if (!TextUtils.isEmpty(content)) {
            et_content.setText(content);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_release, R.id.tv_draft, R.id.rl_photo})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                getActivity().finish();
                break;
            case R.id.tv_release://发布
                content = et_content.getText().toString();
                // Blank input is refused with a toast, and nothing is sent.
                if (TextUtils.isEmpty(content)) {
                    showToast("输入内容不能为空!");
                } else {
                    releaseContent(content);
                }

                break;
            case R.id.tv_draft://存草稿
                content = et_content.getText().toString();
                // Non-empty text is saved and the screen closes; empty text overwrites any earlier
                // draft with "" and the screen stays open.
                if (!TextUtils.isEmpty(content)) {
                    SPUtils.setSharedStringData(getActivity(), "draft", "" + content);
                    Utils.out("存草稿成功", "" + content);
                    getActivity().finish();
                } else {
                    SPUtils.setSharedStringData(getActivity(), "draft", "");
                    Utils.out("存草稿成功", "" + content);
                }
                break;

            case R.id.rl_photo://选择图片
                selectPicture();
                break;
        }
    }

    /**
     * 选择图片
     */
    private void selectPicture() {
    }

    /**
     * 发布帖子内容
     */
    private void releaseContent(String content) {
        Map<String, String> params = new HashMap<>();//普通参数
        params.put("content", content);
        params.put("photo", "");
        LoadUtils.showWaitProgress(getActivity(), "发布中，请稍后...");
        // The final argument 1 is the request type that resultSucess and resultFailure check to
        // recognise this reply; the token from App is passed with the request.
        basePresenter.postRequesttoHead(getActivity(), "https://www.fastmock.site/mock/YOUR_PROJECT_ID/_shop-01/releaseContent", false, params, "" + App.getInstance().getToken(), 1);
    }

    @Override
    public void resultSucess(int type, String json) {
        // The reply may arrive after the fragment has left its activity, so the activity is
        // checked here and again inside the Runnable, which runs later on the UI thread.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                if (type == 1 && !TextUtils.isEmpty(json)) {
                    // Replies of any other type, or with an empty body, are ignored. The body is
                    // parsed as JsonfabulousOfMember, and only its code and message are used, with
                    // code 0 meaning success.
                    JsonfabulousOfMember jsonfabulousOfMember = new Gson().fromJson(json.trim().toString(), new TypeToken<JsonfabulousOfMember>() {
                    }.getType());
                    int code = jsonfabulousOfMember.getCode();
                    if (code == 0) {
                        showToast("" + jsonfabulousOfMember.getMsg());
                        SPUtils.setSharedStringData(getActivity(), "draft", "");
                        // The event goes out on the default EventBus before the activity finishes,
                        // so subscribers hear of the release while this screen closes.
                        EventBus.getDefault().post(new IsCharing("6"));
                        getActivity().finish();
                    } else {
                        showToast("" + jsonfabulousOfMember.getMsg());
                    }
                }
            }
        });
    }


    @Override
    public void resultFailure(int type, String Msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Failures of other request types produce no toast.
                if (type == 1 && getActivity() != null) {
                    showToast("" + Msg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference after the base class has finished its own teardown.
        if (basePresenter != null) {
            basePresenter = null;
        }
    }
}
