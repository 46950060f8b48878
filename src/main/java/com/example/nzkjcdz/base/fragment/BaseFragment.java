/*
 * Base class for the app's fragments. It inflates the subclass layout, binds views with
 * ButterKnife, runs the setup hooks in a fixed order and schedules a delayed network hook, then
 * releases the binding and any pending callbacks in onDestroyView. Subclasses supply the layout id
 * and initData, and may override initView(Bundle) and getNetworkRequest. The pause, resume and
 * hidden callbacks toggle fitsSystemWindows on the root view, so only the fragment on screen takes
 * the window insets. The switchContent family hides this fragment and adds or shows a target
 * through the activity's fragment manager, with or without slide animations and a back-stack
 * entry.
 */
package com.example.nzkjcdz.base.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;

/**
 * Declaring OnClickListener without an onClick body leaves every concrete subclass to supply
 * onClick. OnTouchListener is implemented below to swallow touches on the root view.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Set in onCreateView and null before it, which is why every inset toggle below checks it
     * first.
     */
    protected View rootView;

    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView, so bound
     * fields are valid only between those two calls.
     */
    private Unbinder mBind;

    /**
     * Created only after initData returns, so it is still null inside both initView calls and
     * inside initData. It is nulled again in onDestroyView.
     */
    protected Handler mHandler;
    //状态栏着色和fragment的高度延伸标识
    private boolean isExtend=true;

    //获取布局文件对应的ID
    protected abstract int getLayoutResource();

    //初始化View
    protected void initView(Bundle savedInstanceState) {

    }
    /**
     * Runs on every view creation, after both initView calls, so it can rely on bound views and
     * the colored status bar.
     */
    protected abstract void initData();

    /**
     * Called on the main thread 300 ms after onCreateView. It never runs if the view is destroyed
     * first, because onDestroyView clears the handler's queue.
     */
    protected  void getNetworkRequest(){}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResource(), container, false);
        /**
         * 绑定注解框架
         */
        mBind = ButterKnife.bind(this, rootView);
        /**
         * 初始化View
         */
        initView();
        // The no-arg initView runs first and colors the status bar, then the subclass hook runs.
        // Both come after binding, so @BindView fields are already set.
        initView(savedInstanceState);
        /**
         * 初始化数据
         */
        initData();

        // onCreateView runs on the main thread, so this Handler posts to the main looper and the
        // delayed request may touch views.
        mHandler = new Handler();
        /**
         * 延迟加载网络请求
         */
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs only while the view exists, since destroying the view removes this Runnable
                // before it fires.
                getNetworkRequest();
            }
        }, 300);
        return rootView;
    }
    /**
     * A subclass that overrides this must call super, or setStatusBar is skipped for that
     * fragment.
     */
    protected void initView(){
        setStatusBar();
    }
    protected int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimen, which the check below
        // treats as "unknown".
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        // With no resource found, the height stays 0. A found resource is converted to pixels for
        // the current density.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // requestApplyInsets needs API 20, and rootView is null if this fires before the view
        // exists.
        if (isExtend&&Build.VERSION.SDK_INT >= 20 && rootView != null) {
            // Turning fitsSystemWindows off on the hidden fragment and on for the shown one leaves
            // a single fragment applying the insets. requestApplyInsets then re-dispatches them so
            // the change takes effect.
            if (hidden) {
                rootView.setFitsSystemWindows(false);
            } else {
                rootView.setFitsSystemWindows(true);
            }
            rootView.requestApplyInsets();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        // Drops inset handling while paused, so a fragment that resumes on top can take the insets
        // instead.
        if (isExtend&&Build.VERSION.SDK_INT >= 20 && rootView != null) {
            rootView.setFitsSystemWindows(false);
            rootView.requestApplyInsets();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Restores inset handling before super.onResume, which mirrors onPause.
        if (isExtend&&Build.VERSION.SDK_INT >= 20 && rootView != null) {
            rootView.setFitsSystemWindows(true);
            rootView.requestApplyInsets();
        }

        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /**
         * 解绑框架
         */
        mBind.unbind();
        /**
         * 移除网络请求
         */
        if (null != mHandler) {
            // A null token removes every pending Runnable and message, including a
            // getNetworkRequest that has not fired yet.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * 关闭本界面
     */
    public void finishFragment() {
        // Pops the newest back-stack entry, which reverses the last transaction made with
        // addToBackStack, such as one from switchContentAndAddToBackStack.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public void finishFragment(String name) {
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. Entries are popped down to and
        // including the one saved under this name by switchContentAndAddToBackStack(to, name).
        getFragmentManager().popBackStack(name, 1);
    }

    /**
     * 显示有效果的气泡(使用toastcolor布局)
     * @param msg
     */
    protected void SetToastColor(String msg) {
        // The layout is inflated with no parent, so the toast uses its root as the whole custom
        // view.
        View toastRoot = getLayoutInflater().inflate(R.layout.toastcolor, null);
        Toast toast = new Toast(getContext());
        toast.setView(toastRoot);
        toast.setGravity(Gravity.CENTER,0,0);
        // The toastcolor layout must contain tv_toastcolor, or findViewById returns null here.
        TextView tv_toastcolor=(TextView)toastRoot.findViewById(R.id.tv_toastcolor);
        tv_toastcolor.setText(msg);
        toast.show();
    }
    protected void showToast(String msg){
        // The context comes from App.getInstance() rather than from the fragment, so showing the
        // toast does not depend on getContext().
        Toast t=Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER,0,0);
        t.show();
    }
    protected void showLongToast(String msg){
        Toast t=Toast.makeText(App.getInstance(), msg, Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER,0,0);
        t.show();
    }

    /**
     * 带返回动画的切换界面Fragment
     * @param to
     * @param viewId
     */
    public void switchContentAndAddToBackStack(Fragment to,@IdRes int viewId) {
        // Switching to itself is a no-op. Otherwise the transaction would hide this fragment and
        // then show it again.
        if (this != to) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The four animations are enter, exit, pop-enter and pop-exit. They are set before
            // hide/add/show because they apply only to operations added after this call.
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
            //动画仅限于这个事物 （最后请Pop所有Fragment）
            transaction.addToBackStack(null);

            // A fragment that is already added is shown instead of added again, because adding the
            // same instance twice throws IllegalStateException.
            if (!to.isAdded()) {
                transaction.hide(this).add(viewId,to).commit();
            } else {
                transaction.hide(this).show(to).commit();
            }
        }
    }
    /**
     * 带返回动画的切换界面Fragment
     * @param to
     */
    public void switchContentAndAddToBackStack(Fragment to) {
        if (this != to) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
            //动画仅限于这个事物 （最后请Pop所有Fragment）
            transaction.addToBackStack(null);

            if (!to.isAdded()) {
                // Uses the fixed container R.id.set, so the host activity's layout must contain a
                // view with that id.
                transaction.hide(this).add(R.id.set,to).commit();
            } else {
                transaction.hide(this).show(to).commit();
            }
        }
    }
    /*需要传值以及标识作为要传的类，所以只能用name来标识
    * */
    public void switchContentAndAddToBackStack(Fragment to,String name) {
        if (this != to) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
            //动画仅限于这个事物 （最后请Pop所有Fragment）
            transaction.addToBackStack(name);

            if (!to.isAdded()) {
                // The same name serves as the back-stack entry name and the fragment tag.
                // finishFragment(name) can then pop back to it, and the fragment manager can find
                // it by tag.
                transaction.hide(this).add(R.id.set,to,name).commit();
            } else {
                transaction.hide(this).show(to).commit();
            }

        }
    }
    /**
     * 带返回无动画的切换Fragment(默认添加到指定布局)
     * @param to
     */
    public void switchContentAndAddToBackStackNoAnimation(Fragment to) {
        if (this != to) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Same back-stack behavior as the animated version, but hide, add and show happen
            // without transitions.
            transaction.addToBackStack(null);

            if (!to.isAdded()) {
                transaction.hide(this).add(R.id.set,to).commit();
            } else {
                transaction.hide(this).show(to).commit();
            }
        }
    }
    public void switchContent(Fragment to) {
        if (this != to) {
            // No back-stack entry is added, so Back does not reverse this switch, and this
            // fragment stays hidden in the manager.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);

            if (!to.isAdded()) {
                transaction.hide(this).add(R.id.set,to).commit();
            } else {
                transaction.hide(this).show(to).commit();
            }
        }
    }
    public void switchContentNoAnimation(Fragment to) {
        if (this != to) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(this).add(R.id.set,to).commit();
            } else {
                transaction.hide(this).show(to).commit();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the root view. Taps on empty areas therefore do
        // not fall through to views of fragments underneath in the same container.
        return true;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the touch listener is registered here. Click listeners for the onClick callback are
        // left to subclasses.
        view.setOnTouchListener(this);
    }
    /**
     * 通知栏染色
     */
    protected void setStatusBar() {
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if(Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.mainStartColor));
            // setSystemUiVisibility replaces the current flag set rather than adding to it.
            // LIGHT_STATUS_BAR asks for dark status-bar icons and is honored from API 23.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
