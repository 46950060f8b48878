/*
 * Shows the invite-friends screen. Its one button starts a WeChat authorization request when the
 * app holds a token, and opens the login screen when it doesn't. initData creates the SDK handle
 * that wxLogin later uses, so it must run before any click reaches wxLogin.
 */
package com.example.nzkjcdz.ui.charging.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class FriendFragment extends BaseFragment {


    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;

    private IWXAPI api;

    @BindView(R.id.button)
    Button button;

    @Override
    protected void initData() {
        registToWX();
        mTitleBar.setTitle("邀请好友");
        mTitleBar.setBackOnClick(this);
        mTitleBar.setBackVisibility(View.VISIBLE);
    }

    /**
     * Creates the SDK handle and registers the same app id with the installed client; wxLogin
     * reads api with no null check.
     */
    private void registToWX() {
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_charging;
    }


    @Override
    @OnClick({R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                // Any non-null token counts as logged in; its content is not checked here.
                if (App.getInstance().getToken() != null) {
                    wxLogin();
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.iv_back:
                // Closes the whole hosting activity, not only this fragment.
                getActivity().finish();
                break;
        }
    }

    private void wxLogin() {
        // Without the client installed, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(getContext(), "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user's profile scope; state is returned unchanged in the
        // authorization response so the reply can be matched to this request.
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        api.sendReq(req);


    }

}
