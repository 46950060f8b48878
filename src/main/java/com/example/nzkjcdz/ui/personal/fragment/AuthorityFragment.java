/*
 * Shows a permission screen: one label each for location, file access, camera and phone calls
 * reads "已开启" or "去设置". Each label depends on the boolean that PermissionsUtils returns for that
 * group. Tapping any of the four rows opens the system settings page for this app, where the user
 * changes permissions by hand.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.personal.util.PermissionsUtils;
import com.example.nzkjcdz.view.TitleBarLayout;

public class AuthorityFragment extends BaseFragment{

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_read)
    TextView tv_read;
    @BindView(R.id.tv_camera)
    TextView tv_camera;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.rl_position)
    RelativeLayout rl_position;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_authority;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("授权管理");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);

        initViews();
    }

    /**
     * Sets the labels once, when initData runs, from the boolean PermissionsUtils returns for each
     * permission group.
     */
    private void initViews() {
        if (PermissionsUtils.from(getActivity()).setPermissions(PermissionsUtils.permissionsPositioning)) {
            tv_position.setText("已开启");
        }else {
            tv_position.setText("去设置");
        }
        if (PermissionsUtils.from(getActivity()).setPermissions(PermissionsUtils.permissionsREAD)) {
            tv_read.setText("已开启");
        }else {
            tv_read.setText("去设置");
        }
        if (PermissionsUtils.from(getActivity()).setPermissions(PermissionsUtils.permissionsREADAndCamera)) {
            tv_camera.setText("已开启");
        }else {
            tv_camera.setText("去设置");
        }
        if (PermissionsUtils.from(getActivity()).setPermissions(PermissionsUtils.permissionsCallPhone)) {
            tv_call.setText("已开启");
        }else {
            tv_call.setText("去设置");
        }
    }

    @Override
    @OnClick({R.id.iv_back,R.id.rl_position, R.id.rl_call, R.id.rl_camera, R.id.rl_read})
    public void onClick(View view) {
        // All four rows share one action, because these permissions are changed on the system
        // screen and not here.
        switch (view.getId()){
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.rl_position:// 位置信息:
            case R.id.rl_camera:// 相机:
            case R.id.rl_read:// 文件读写:
            case R.id.rl_call:// 拨打电话:
                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package:" URI tells the settings activity which app's details page to open.
                localIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(localIntent);
                break;
        }
    }
}
