/*
 * Lets the user change their nickname. initData fills the edit box from the nickname cached in
 * App's PersonInfoTwo, and a TextWatcher rejects emoji input and enables the save button only when
 * the trimmed text differs from that original. Tapping save checks the text and posts it through
 * BasePresenter with request type 1. resultSucess and resultFailure are called back by the
 * presenter and switch to the UI thread. On a zero response code the cached profile name is
 * overwritten with newName and the fragment closes, so newName must still hold the sent value when
 * the reply arrives.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.tools.EmojiFilter;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.ui.personal.bean.JsonModifyName;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * @description : 个人中心-修改昵称
 */
public class ModifyNameFragment extends BaseFragment implements BaseView {

    @BindView(R.id.et_user_name)
    MaterialEditText mEtUserName;
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.btn_user_save)
    Button btnUserSave;

    /**
     * Nickname as loaded when the screen opened; it stays "" when no profile is cached, so
     * equals() comparisons against it never see null.
     */
    private String mOldNickName = "";
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);;
    /**
     * Trimmed text of the latest save attempt; resultSucess copies it into the cached profile, so
     * it is set before the request is posted.
     */
    private String newName = "";

    @Override
    protected void initData() {
        //设置标题
        mTitleBar.setTitle("修改昵称");
        //设置是否显示返回按钮
        mTitleBar.setBackVisibility(View.VISIBLE);
        //设置返回按钮点击事件
        mTitleBar.setBackOnClick(this);
        // 判断安卓版本> 4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // 获取状态的高度
            int statusBarHeight = getStatusBarHeight(getActivity());
            // The cast requires the title bar's parent to be a LinearLayout; the status bar height
            // is added to the existing top margin so the bar sits below it, while the side and
            // bottom margins become 0.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleBar.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight + layoutParams.topMargin, 0, 0);
            mTitleBar.setLayoutParams(layoutParams);
        }

        // A missing profile or missing data leaves the field empty; a null name is treated as "".
        PersonInfoTwo personInfoTwo = App.getInstance().getPersonInfoTwo();
        if (personInfoTwo != null && personInfoTwo.data != null) {//昵称保存在 PersonInfoTwo
            mOldNickName = personInfoTwo.data.name == null ? "" : personInfoTwo.data.name;
            mEtUserName.setText(mOldNickName);
        }
        // Places the cursor at the trimmed length, which is the end of the text unless the name
        // has trailing spaces; an empty name needs no selection.
        String trim = mEtUserName.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            mEtUserName.setSelection(trim.length());
        }
        // beforeTextChanged snapshots the text and cursor, and onTextChanged inspects the
        // characters just inserted and restores the snapshot if they contain emoji. resetText
        // marks the restore, because setText re-enters this watcher; that nested pass skips both
        // the snapshot and the check, then clears the flag.
        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!resetText) {
                        // A count of 0 means characters were only removed, so there is nothing new
                        // to inspect.
                        if(count != 0){
                            System.out.println(count);
                            // Inserted text is read from the cursor position saved before the
                            // change; for example, with the cursor at 3 and 2 characters pasted,
                            // indices 3 to 5 are checked.
                            String editStr = s.subSequence(cursorPos, cursorPos + count).toString();
                            if(EmojiFilter.containsEmoji(editStr)){
                                // Must be set before setText, which triggers the watcher callbacks
                                // again while the restore is in progress.
                                resetText = true;
                                //将文本还原为本次输入之前的内容
                                mEtUserName.setText(tmp);
                                mEtUserName.invalidate();
                                // Returns the cursor to where it was before the rejected input.
                                mEtUserName.setSelection(cursorPos);
                                showToast("不支持表情输入");
                            }
                        }

                    } else {
                        resetText = false;
                    }
                    // The button is updated only for non-empty trimmed text, so clearing the field
                    // leaves it as it was; saveUserNameTwo still refuses an empty name.
                    String trim = mEtUserName.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim)) {
                        //两个字符串比较,需要用equals,而不是地址比较
                        btnUserSave.setEnabled(!mOldNickName.equals(trim));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Skipped during the restore pass so tmp keeps the text from before the emoji was
                // entered.
                if(!resetText){
                    cursorPos = mEtUserName.getSelectionEnd();
                    // 用s.toString()保存一份副本，而不是直接引用s
                    tmp = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shared state of the TextWatcher: the restore flag, the cursor position and the text
     * snapshot.
     */
    private boolean resetText;
    private int cursorPos;
    private String tmp;

    @Override
    @OnClick(R.id.btn_user_save)
    public void onClick(View v) {
        // iv_back reaches this method through setBackOnClick(this) on the title bar; the save
        // button reaches it through the view binding.
        switch (v.getId()) {
            case R.id.iv_back:
                finishFragment();
                break;
            case R.id.btn_user_save:
                saveUserNameTwo();
                break;
            default:
                break;
        }
    }

    /**
     * 更新用户昵称
     */
    private void saveUserNameTwo() {
        // Checks run in order (empty, unchanged, too long), and the first that fails shows a toast
        // and sends nothing.
        newName = mEtUserName.getText().toString().trim();

        if (TextUtils.isEmpty(newName)) {
            showToast("昵称不能为空");
            return;
        }
        if (mOldNickName.equals(newName)) {
            showToast("昵称未改变，请修改昵称后再保存");
            return;
        }
        // Length counts UTF-16 chars, so an 11-character name passes and a 12-character one is
        // rejected.
        if (newName.length() > 11) {
            showToast("昵称太长，请修改昵称后再保存");
            return;
        }
        final String url = "http://"+RequestURLTwo.new_Url+":"+RequestURLTwo.new_Port+RequestURLTwo.API+ RequestURLTwo.updateMemberInfo;
        Map map = new HashMap();
        map.put("name", newName);
        // The body holds only "name"; the token goes in as a separate argument, and + "" turns a
        // null token into the string "null". Type 1 comes back in resultSucess, which acts only on
        // type 1.
        basePresenter.postRequesttoHead(getActivity(), url, true, map, App.getInstance().getToken() + "", 1);
    }


    @Override
    public void resultSucess(final int type, final String json) {
        // The fragment may be detached when the reply arrives; with no activity there is no UI
        // thread to post to, so the result is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(type == 1 && json !=null){
                    Gson gson =new Gson();
                    JsonModifyName jsonModifyName = gson.fromJson(json, JsonModifyName.class);
                    // Code 0 means success; the server's msg is shown in both branches, and + ""
                    // shows "null" when it is absent.
                    if(jsonModifyName.getCode()==0){
                        showToast(jsonModifyName.getMsg()+"");
                        // Updating the shared cached profile lets other screens show the new name
                        // without fetching it again.
                        PersonInfoTwo personInfoTwo = App.getInstance().getPersonInfoTwo();
                        if (personInfoTwo != null && personInfoTwo.data != null) {
                            personInfoTwo.data.name = newName;
                        }
                        finishFragment();
                    }else {
                        showToast(jsonModifyName.getMsg()+"");
                    }
                }
            }
        });

    }


    @Override
    public void resultFailure(int type, final String Msg) {
        // Same detach guard as resultSucess, so a late failure after leaving the screen shows
        // nothing.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(Msg+"");
            }
        });

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_set_name;
    }
}
