/*
 * Shows an invitation screen with a WebView and a button that opens a bottom sheet of share
 * targets, then hands a fixed message to the WeChat or QQ SDK. initData registers with both SDKs
 * first, so api and mTencent exist before any share method can run. It then sets up the title bar,
 * posts a checkInvitationActivity request with the user's token, and configures the WebView. A tap
 * on bt_ok goes through onClick to ShareDialog, whose menu item titles pick one of four share
 * methods. WeChat shares build a SendMessageToWX.Req whose scene picks chat or timeline; QQ shares
 * fill a Bundle for shareToQQ or shareToQzone.
 */
package com.example.nzkjcdz.ui.invitefriends.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.invitefriends.bean.Jsoninvityfriendsbean;
import com.example.nzkjcdz.ui.invitefriends.util.BottomDialog;
import com.example.nzkjcdz.ui.invitefriends.util.Item;
import com.example.nzkjcdz.ui.invitefriends.util.OnItemClickListener;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class InvityFriendsFragment extends BaseFragment {


    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;//导航栏

    @BindView(R.id.bt_ok)
    Button bt_ok;//确认按钮


    @BindView(R.id.web_view)
    WebView web_view;

    /**
     * Created in regToWx; both WeChat share methods call sendReq on it, so they depend on initData
     * having run first.
     */
    private IWXAPI api;//api
    /**
     * Used both to create api and for each registerApp call, including the one repeated by the
     * broadcast receiver.
     */
    private String APPID = "YOUR_WECHAT_APP_ID";

    private String ActivityUrl;

    /**
     * Created in regToQQ and used by both QQ share methods.
     */
    private Tencent mTencent;//QQ


    @Override
    protected void initData() {
        // Registration happens before the view setup so the SDK handles are ready before any share
        // menu can open.
        regToWx();//注册到微信分享
        regToQQ();//注册到QQ


        titleBar.setTitle("邀请好友");
        titleBar.setBackVisibility(View.VISIBLE);
        // Hands this fragment to the title bar as its click handler; in onClick the iv_back case
        // finishes the host activity.
        titleBar.setBackOnClick(this);
        titleBar.setTitleOnClick(this);


        // The request's outcome is handled only inside the callbacks set up in GetData.
        GetData();

        WebSettings settings = web_view.getSettings();//准备webview

        settings.setUseWideViewPort(true);//考虑web页面向适应手机屏幕宽度

        // Together with the wide viewport, this starts the page zoomed out so its full width fits
        // the screen.
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true);//表示webview开启javascript

        settings.setDomStorageEnabled(true);//启用DOM存储

        settings.setGeolocationEnabled(true);//启用地理定位
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);



    }

    /**
     * 网络请求
     */
    private void GetData() {

        // Request body carries the logged-in user's token from App and a fixed sellerNo value.
        JsonObject invityFriendsJson = new JsonObject();
        invityFriendsJson.addProperty("token", App.getInstance().getToken());
        invityFriendsJson.addProperty("sellerNo", "nz");

        HttpSocket httpSocket = new HttpSocket();

        // The interface name selects the server operation, the JSON above is sent as its content,
        // and star(httpSocket) starts the call.
        httpSocket.setInterfaceName("checkInvitationActivity")
                .setContentJson(invityFriendsJson.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("'邀请好友失败", "");
                        // On failure the user sees a retry toast and any wait progress indicator
                        // is dismissed.
                        showToast("连接失败,请稍后再试!");
                        LoadUtils.dissmissWaitProgress();
                    }

                    @Override
                    public void onPostResponse(String response) {


                        Utils.out("邀请好友成功", response);


                        // Dismissed before parsing, so the progress indicator goes away even if
                        // fromJson throws on a malformed body.
                        LoadUtils.dissmissWaitProgress();

                        Gson gson = new Gson();
                        // Surrounding whitespace is trimmed before Gson maps the body onto
                        // Jsoninvityfriendsbean.
                        Jsoninvityfriendsbean jsoninvityfriendsbean = gson.fromJson(response.trim().toString(),
                                new TypeToken<Jsoninvityfriendsbean>() {
                                }.getType());

                    }
                })
                .star(httpSocket);
    }

    /**
     * QQ初始化
     */
    private void regToQQ() {
        // QQ 初始化
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                this.getActivity().getApplicationContext());
    }

    /**
     * 微信分享到朋友或朋友圈初始化
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(getContext(), APPID, true);
// 将应用的appId注册到微信
//监听微信启动广播进行注册到微信
        api.registerApp(APPID);
        // The receiver repeats registerApp each time the WeChat refresh-action broadcast arrives;
        // it is registered on the fragment's context, so getContext() must be non-null here.
        getContext().registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(APPID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }


    /**
     * The layout must contain titleBar, bt_ok and web_view, because the generated binding looks
     * each of them up as a required view.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invityfriends;
    }

    @Override
    @OnClick(R.id.bt_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.bt_ok:
                ShareDialog();
                break;
            default:
                break;
        }

    }

    /**
     * 分享方式选择弹窗
     */
    private void ShareDialog() {
        // Builds the share sheet from the menu_share resource; each tapped Item comes back through
        // the listener below.
        new BottomDialog(getContext())
                .title("邀请有奖")
                .orientation(0)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {//菜单来自R.menu.menu_share
                    @Override
                    public void click(Item item) {
                        // Matching is by exact displayed title, so these strings must equal the
                        // titles in menu_share; an unmatched title does nothing.
                        if (item.getTitle().equals("微信好友")) {
                            GoWechatFriends();
                        } else if (item.getTitle().equals("微信朋友圈")) {
                            GoWeChatCircle();
                        } else if (item.getTitle().equals("QQ空间")) {
                            GoQQSpace();
                        } else if (item.getTitle().equals("QQ好友")) {
                            ShareToQQFriends();
                        }
                    }
                })
                .show();
    }

    /**
     * 使用mTencent.shareToQQ()方法分享到QQ好友
     */
    private void ShareToQQFriends() {
        // The keys are the string names the QQ SDK reads from the Bundle; the share result goes to
        // ShareUiListener.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "示例作者CSDN博客");// 标题
        params.putString("summary", "不管在实现的过程中是怎样的艰辛，只要达到预期效果，就不算辜负自己的付出");// 摘要
        params.putString("targetUrl", "https://blog.example/sample-author");// 内容地址
        params.putString("imageUrl", "https://avatar.example/sample-author.jpg");// 网络图片地址
        params.putString("appName", "测试分享");// 应用名称
        mTencent.shareToQQ(getActivity(), params, new ShareUiListener());
    }


    /**
     * 使用mTencent.shareToQzone()方法分享到QQ空间
     */
    private void GoQQSpace() {
        final Bundle params = new Bundle();
        params.putInt("req_type", 0);
        params.putString("title", "示例作者CSDN博客");
        params.putString("summary", "不管在实现的过程中是怎样的艰辛，只要达到预期效果，就不算辜负自己的付出");
        params.putString("targetUrl", "https://blog.example/sample-author");
        // Qzone takes image URLs as a string list under imageUrl, unlike the single string used
        // for QQ friends.
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add("https://avatar.example/sample-author.jpg");
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(getActivity(), params, new ShareUiListener());
    }


    /**
     * 以文本消息分享到微信朋友圈
     */
    private void GoWeChatCircle() {
        //初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = "分享到微信好友对话框";


        //用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        // The text object is the message payload, and the description is set alongside it.
        msg.mediaObject = textObj;
        msg.description = "分享到微信好友对话框";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is just the current time in milliseconds, the same value
        // buildTransaction(null) would give.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The timeline scene posts to WeChat Moments, while GoWechatFriends uses the single-chat
        // session scene.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }

    /**
     * 发送到微信好友
     */
    private void GoWechatFriends() {
        BitmapFactory.decodeResource(getResources(), R.mipmap.nz_qr);
        //初始化一个WXWebpageObject,填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.qq.com";
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "网页标题 ";
        msg.description = "网页描述";
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefixes the type to the timestamp; for example, at 123 ms this gives "webpage123".
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The session scene sends the page to one chat that the user picks in WeChat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 and then recycles it, so callers must not use the
     * bitmap afterward.
     */
    private static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        bitmap.recycle();
        return baos.toByteArray();
    }

    /**
     * A null type yields only the millisecond timestamp; otherwise the type is prefixed, so ids
     * differ per call unless two calls land in the same millisecond.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Passed to both QQ share calls; its callbacks do nothing on completion, error or cancel.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }

}
