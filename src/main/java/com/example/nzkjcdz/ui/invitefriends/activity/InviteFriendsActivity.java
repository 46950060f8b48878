/*
 * Shows an invite-friends web page in a WebView and lets that page start WeChat or QQ shares
 * through a JavaScript bridge. On start the activity asks the server for the campaign page path,
 * and the presenter calls back resultSucess or resultFailure with request type 1; on success the
 * WebView loads the page. When the page calls a bridge method, the bridge asks the page's own
 * getUrl() function for the link to share, strips the quotes, and stores it in new_ShareUrl. The
 * WeChat paths send as soon as the link is read. The QQ paths read new_ShareUrl from a separate
 * thread after a one-second pause.
 */
package com.example.nzkjcdz.ui.invitefriends.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.invitefriends.bean.Jsoninvityfriendsbean;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;

public class InviteFriendsActivity extends BaseActivity implements BaseView {
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Passes this activity as both arguments, so this activity receives the request results
     * through the BaseView callbacks.
     */
    private BasePresenter basePresenter = new BasePresenter(this, this);
    /**
     * Raw value returned by getUrl(), still wrapped in its JSON quotes; new_ShareUrl holds the
     * same text with the quotes removed.
     */
    private String shareurl;
    /**
     * Page path from the server response; it is appended to the host in resultSucess and never
     * includes the scheme.
     */
    private String ActivityUrl;
    private String new_ShareUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitefriends;
    }

    /**
     * Runs once to set up the page; the WebView must be configured and the bridge added before
     * getDatasTwo starts the request, because the request's success loads the page.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initData() {
        //初始化头部
        TitleBarLayout mTitleBar = (TitleBarLayout) findViewById(R.id.titleBar);
        //获取webview组件
        webView = (WebView) findViewById(R.id.web_view);
        mTitleBar.setTitle("邀请好友");
        mTitleBar.setBackOnClick(this);
        mTitleBar.setBackVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= 16) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }
        WebSettings webSettings = webView.getSettings();
        //开启js调用原生方法
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes the bridge to page scripts under the name "android", so the page calls
        // android.WeChatconversationlist() and its sibling methods.
        webView.addJavascriptInterface(new AndroidtoJss(this), "android");
        getDatasTwo();
    }

    private void getDatasTwo() {
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.getCheckActivity;
        HashMap maps = new HashMap<>();
        // Sends an empty body with the current token, tagged with type 1. The callbacks below only
        // act on that tag.
        basePresenter.postRequesttoHead(InviteFriendsActivity.this, url, true, maps, App.getInstance().getToken() + "", 1);

    }

    //点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                InviteFriendsActivity.this.finish();
                break;
        }

    }

    /**
     * Handles the type-1 reply. Code 0 loads the campaign page, code 99999 signs the user out, and
     * any other code shows the server message as a toast.
     */
    @Override
    public void resultSucess(final int type, final String json) {
        // Moves the parsing and the WebView work onto the main thread, whatever thread the
        // presenter calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    // An empty reply is ignored, with no toast and no page load.
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        Jsoninvityfriendsbean jsoninvityfriendsbean = gson.fromJson(json.trim().toString(), new TypeToken<Jsoninvityfriendsbean>() {
                        }.getType());
                        if (jsoninvityfriendsbean.getCode() == 0) {
                            ActivityUrl = jsoninvityfriendsbean.getData().getActiveUrl();
                            if (ActivityUrl != null) {
                                // This block is already on the main thread, so runOnUiThread runs
                                // the load at once instead of queueing it.
                                runOnUiThread(new Runnable() {
                                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                    @Override
                                    public void run() {
                                        webView.loadUrl("http://" + RequestURLTwo.new_Url + ActivityUrl);
                                    }
                                });
                            }
                        } else if (jsoninvityfriendsbean.getCode() == 99999) {
                            // Clears the loading indicator, resets the stored user state, then
                            // shows the server's message in a dialog built on the application
                            // context.
                            LoadUtils.dissmissWaitProgress();
                            UserUtils.clearUserStatus();
                            DialogUtils.showDialog(App.getContext(), "下线通知", "" + jsoninvityfriendsbean.getMsg());
                        } else {
                            showShortToast("" + jsoninvityfriendsbean.getMsg());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void resultFailure(final int type, final String Msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only failures of the type-1 request reach the user; the server text is shown as
                // a toast.
                if (type == 1) {
                    showShortToast("" + Msg);
                }
            }
        });

    }

    @Override
    protected View getTitleBar() {
        return null;
    }


    /*************************
     * js调用原生方法
     ******************************/
    public class AndroidtoJss {
        private Tencent mTencent;
        private IWXAPI api;
        private String WX_APPID="YOUR_WX_APPID";//官方提供的appid
        private String QQ_APPID="YOUR_QQ_APPID";//官方提供的appid
        private Context context;

        /**
         * Keeps the activity as the context, so the later casts to Activity in the QQ share calls
         * hold.
         */
        public AndroidtoJss(InviteFriendsActivity inviteFriendsActivity) {
            this.context = inviteFriendsActivity;

        }

        //微信好友分享
        @JavascriptInterface
        public void WeChatconversationlist() {
            // Bridge methods are called on a WebView background thread, and evaluateJavascript
            // must run on the main thread, so the work is posted to the WebView.
            webView.post(new Runnable() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void run() {
                    // The callback receives the JavaScript result as JSON text. A string result
                    // arrives quoted, and a null or undefined result arrives as the four letters
                    // null.
                    webView.evaluateJavascript("getUrl()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(final String value) {
                            // Each of the three checks (Java null, empty text, the text null) ends
                            // with the same toast, and none of them touches new_ShareUrl.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (value != null) {
                                        if (!value.equals("")) {
                                            if (!value.equals("null")) {
                                                shareurl = value;
                                                //去掉js返回值两端的引号
                                                String newValue = shareurl.substring(1);
                                                String finalNewValue = newValue.substring(0, newValue.length() - 1);
                                                new_ShareUrl = finalNewValue;
                                                //拿到分享地址后再发给微信
                                                shareToWx(SendMessageToWX.Req.WXSceneSession);
                                            } else {
                                                showShortToast("分享失败,Url为空!");
                                            }
                                        } else {
                                            showShortToast("分享失败,Url为空!");
                                        }
                                    } else {
                                        showShortToast("分享失败,Url为空!");
                                    }
                                }
                            });
                        }
                    });
                }
            });
        }
        //微信朋友圈分享
        @JavascriptInterface
        public void GoWeChatCircle() {
            // Same flow as the chat share: read getUrl() on the main thread, strip the quotes,
            // then send to the WeChat timeline.
            webView.post(new Runnable() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void run() {
                    webView.evaluateJavascript("getUrl()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(final String value) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (value != null) {
                                        if (!value.equals("")) {
                                            if (!value.equals("null")) {
                                                shareurl = value;
                                                //去掉js返回值两端的引号
                                                String newValue = shareurl.substring(1);
                                                String finalNewValue = newValue.substring(0, newValue.length() - 1);
                                                new_ShareUrl = finalNewValue;
                                                //拿到分享地址后再发给微信
                                                shareToWx(SendMessageToWX.Req.WXSceneTimeline);
                                            } else {
                                                showShortToast("分享失败,Url为空!");
                                            }
                                        } else {
                                            showShortToast("分享失败,Url为空!");
                                        }
                                    } else {
                                        showShortToast("分享失败,Url为空!");
                                    }
                                }
                            });
                        }
                    });
                }
            });
        }
        //QQ空间分享
        @JavascriptInterface
        public void GoQQSpace() {
            // Only stores the stripped link; the Qzone share itself runs on the thread started
            // below, not in this callback.
            webView.post(new Runnable() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void run() {
                    webView.evaluateJavascript("getUrl()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(final String value) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (value != null) {
                                        if (!value.equals("")) {
                                            if (!value.equals("null")) {
                                                shareurl = value;
                                                //去掉js返回值两端的引号
                                                String newValue = shareurl.substring(1);
                                                String finalNewValue = newValue.substring(0, newValue.length() - 1);
                                                new_ShareUrl = finalNewValue;

                                            } else {
                                                showShortToast("分享失败,Url为空!");
                                            }
                                        } else {
                                            showShortToast("分享失败,Url为空!");
                                        }
                                    } else {
                                        showShortToast("分享失败,Url为空!");
                                    }
                                }
                            });
                        }
                    });
                }
            });
            // Runs right away on the bridge thread, before the posted getUrl() evaluation has run,
            // so mTencent is ready when the worker thread uses it.
            regToQQ();
            // The worker thread reads new_ShareUrl after a one-second pause. The link is filled in
            // by the posted callback above, so the share uses whatever that field holds once the
            // pause ends.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Gives this worker thread a message queue, so code that needs a Looper
                        // can create handlers on it.
                        Looper.prepare();
                        Thread.sleep(1000);
                        Bundle bundle = new Bundle();
                        //分享类型
                        bundle.putInt("req_type", 0);
                        //分享的标题
                        bundle.putString("title", "星程能源邀请你充电了");
                        //分享的消息摘要
                        bundle.putString("summary", "星程能源充电现在开始");
                        //这条分享消息被好友点击后的跳转URL。
                        bundle.putString("targetUrl", new_ShareUrl);

                        ArrayList<String> imgList = new ArrayList<String>();
                        // Passes an empty image list, so the Qzone share carries only the title,
                        // summary and link.
                        bundle.putStringArrayList("imageUrl", imgList);
                        mTencent.shareToQzone((Activity) context, bundle, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                showShortToast("分享到QQ空间成功!");
                            }

                            @Override
                            public void onError(UiError uiError) {
                                showShortToast("分享到QQ空间失败!");
                            }

                            @Override
                            public void onCancel() {
                                showShortToast("用户取消了分享!");
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Starts processing this thread's queue. The call does not return unless the
                    // looper quits, so the thread keeps running after the share is sent.
                    Looper.loop();
                }
            }).start();
        }
        //QQ好友分享
        @JavascriptInterface
        public void ShareToQQFriends() {
            // Same flow as the Qzone share, but it sends to a QQ friend and also passes an app
            // name in the bundle.
            webView.post(new Runnable() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void run() {
                    webView.evaluateJavascript("getUrl()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(final String value) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (value != null) {
                                        if (!value.equals("")) {
                                            if (!value.equals("null")) {
                                                shareurl = value;
                                                //去掉js返回值两端的引号
                                                String newValue = shareurl.substring(1);
                                                String finalNewValue = newValue.substring(0, newValue.length() - 1);
                                                new_ShareUrl = finalNewValue;
                                            } else {
                                                showShortToast("分享失败,Url为空!");
                                            }
                                        } else {
                                            showShortToast("分享失败,Url为空!");
                                        }
                                    } else {
                                        showShortToast("分享失败,Url为空!");
                                    }
                                }
                            });
                        }
                    });
                }
            });
            // Creates the Tencent instance before the worker thread starts, replacing any instance
            // made by an earlier share.
            regToQQ();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The same pause as the Qzone path before new_ShareUrl is read. This
                        // thread prepares no Looper of its own.
                        Thread.sleep(1000);
                        Bundle bundle = new Bundle();
//分享类型
                        bundle.putInt("req_type", 1);
                        bundle.putString("title", "星程能源邀请你充电了");
//要分享的内容摘要
                        bundle.putString("summary", "星程能源充电现在开始");
//这条分享消息被好友点击后的跳转URL。
                        bundle.putString("targetUrl", new_ShareUrl);
                        bundle.putString("appName", "星程能源");
                        // The listener's toasts report the outcome of the share call: completed,
                        // error or cancelled.
                        mTencent.shareToQQ((Activity) context, bundle, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                showShortToast("分享到QQ好友成功!");
                            }

                            @Override
                            public void onError(UiError uiError) {
                                showShortToast("分享到QQ好友失败!");
                            }

                            @Override
                            public void onCancel() {
                                showShortToast("用户取消了分享!");
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        //分享到微信(好友或朋友圈)
        private void shareToWx(int scene) {
            //向微信平台注册自己的appid
            regToWx();
            // Wraps the stripped link as a webpage message, so WeChat shows a link card with the
            // fixed title and description.
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = new_ShareUrl;//要分享的路径
            WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
            wxMediaMessage.title = "星程能源邀请你充电了 ";//分享标题
            wxMediaMessage.description = "星程能源充电现在开始";//分享描述
            BitmapFactory.decodeResource(getResources(), R.mipmap.nz_qr);
            // The transaction string lets a reply from WeChat be matched to this request; the
            // scene chooses chat or timeline.
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = wxMediaMessage;
            req.scene = scene;
            // regToWx runs first in this method, so api is never null here.
            api.sendReq(req);
        }

        private String buildTransaction(final String type) {
            // Appends the current milliseconds to the type, so close requests get different tags.
            // For example, "webpage" at 12345 ms gives webpage12345, and a null type gives just
            // 12345.
            return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
        }
        /**
         * Each call makes a new IWXAPI, registers the app ID, and adds another receiver that
         * registers the ID again on WeChat's refresh broadcast.
         */
        private void regToWx() {
            //通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(context, WX_APPID, true);
            //将应用的appId注册到微信
            api.registerApp(WX_APPID);

            //监听微信启动广播，重新注册到微信
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    //将该app注册到微信
                    api.registerApp(WX_APPID);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
        /**
         * Replaces mTencent on every QQ share, so each share uses a freshly made instance bound to
         * the activity context.
         */
        private void regToQQ() {
            mTencent= Tencent.createInstance(QQ_APPID, context);
        }

    }

}
