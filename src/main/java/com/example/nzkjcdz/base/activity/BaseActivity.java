/*
 * Template activity. onCreate inflates the subclass layout, binds ButterKnife views, tints the
 * status bar when a title bar exists, and runs initView then initData. About 300 ms later it calls
 * getNetworkRequest on the main thread. onDestroy drops that pending call and unbinds the views,
 * so subclasses must not touch bound fields afterwards. Subclasses also receive clicks as the
 * View.OnClickListener and get toast, animated-finish and status-bar helpers.
 */
package com.example.nzkjcdz.base.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.nzkjcdz.R;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private Unbinder mBind;

    /**
     * Created in onCreate only after initData, so it is still null inside initView and initData.
     */
    protected Handler mHandler;

    //获取布局文件对应的ID
    protected abstract int getLayoutId();

    //标题栏(没有时返回null)
    protected abstract View getTitleBar();

    //初始化View
    protected void initView(Bundle savedInstanceState) {

    }

    protected abstract void initData();

    protected void getNetworkRequest() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the inflated content.
        setContentView(getLayoutId());
        /**
         * 绑定注解框架
         */
        mBind = ButterKnife.bind(this);
        // The title bar is only tested for null here; this class never uses the view itself.
        if (getTitleBar() != null) {
            setStatusBar();
        }
        initView(savedInstanceState);
        initData();
        mHandler = new Handler();
        /**
         * 延迟加载网络请求
         */
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getNetworkRequest();
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        if (null != mHandler) {
            // Passing null removes every pending callback, including the delayed
            // getNetworkRequest.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mBind.unbind();
        super.onDestroy();
    }

    protected void showShortToast(String msg) {
        Toast t = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }

    /**
     * 关闭本界面(带退出动画)
     */
    public void finishActivity() {
        finish();
        // Called right after finish so the slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    protected int getStatusBarHeight(Context context) {
        // Looks up the platform dimen by name. getIdentifier returns 0 when the dimen is missing,
        // and the height then stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 通知栏染色
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.mainStartColor));
            // Asks for dark status-bar icons over the mainStartColor background.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
