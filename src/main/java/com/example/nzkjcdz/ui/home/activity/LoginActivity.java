/*
 * Login screen with two fragments, login and register, held in R.id.fl_login. Both are added once
 * with register hidden, and the RadioGroup toggles which one shows while the title follows. Forgot
 * password pushes FindBackPwdFragment onto R.id.set with slide animations and a back stack entry,
 * so back returns here. The quick-login link is visible only when an account is saved; it opens
 * RegistOrLoginActivity and closes this screen.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.home.fragment.FindBackPwdFragment;
import com.example.nzkjcdz.ui.home.fragment.NewLoginFragment;
import com.example.nzkjcdz.ui.home.fragment.NewRegistFragment;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 登录界面: 验证码登录和注册两个标签, 忘记密码; 登录过的账号可用键盘快捷登录
 */
public class LoginActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private TitleBarLayout titleBar;
    /**
     * Created once per activity and only hidden or shown afterwards, so each form keeps its state
     * across tab switches.
     */
    private final Fragment mLoginFragment = new NewLoginFragment();
    private final Fragment mRegistFragment = new NewRegistFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected View getTitleBar() {
        return findViewById(R.id.titleBar);
    }

    @Override
    protected void initData() {
        titleBar = (TitleBarLayout) findViewById(R.id.titleBar);
        titleBar.setTitle("登录");
        titleBar.setBackOnClick(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        View quickLogin = findViewById(R.id.tv_quick_login);
        quickLogin.setOnClickListener(this);
        // 键盘快捷登录用上次登录的账号
        quickLogin.setVisibility(TextUtils.isEmpty(SPUtils.getSharedStringData(App.getInstance(), "account"))
                ? View.GONE : View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_login, mLoginFragment)
                .add(R.id.fl_login, mRegistFragment)
                .hide(mRegistFragment)
                .commit();
        RadioGroup rgLogin = (RadioGroup) findViewById(R.id.rg_login);
        // Checked before the listener is attached, so this first selection does not run
        // onCheckedChanged. The title and the shown fragment already match the login tab.
        rgLogin.check(R.id.rb_login);
        rgLogin.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than rb_login is treated as register.
        boolean login = checkedId == R.id.rb_login;
        titleBar.setTitle(login ? "登录" : "注册");
        getSupportFragmentManager().beginTransaction()
                .show(login ? mLoginFragment : mRegistFragment)
                .hide(login ? mRegistFragment : mLoginFragment)
                .commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget_pwd:
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
                // Added on top rather than replacing, and recorded on the back stack, so back pops
                // it with the pop animations.
                transaction.add(R.id.set, new FindBackPwdFragment()).addToBackStack(null).commit();
                break;
            case R.id.tv_quick_login:
                startActivity(new Intent(this, RegistOrLoginActivity.class));
                // Finishes so that going back from the quick-login screen does not land here.
                finish();
                break;
        }
    }
}
