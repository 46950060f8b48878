/*
 * Bridges the HTTP manager and a BaseView. Each public method picks form or JSON, with or without
 * a token, and wraps the reply in a callback. That callback passes the caller's type through to
 * resultSucess or resultFailure. The optional wait dialog is shown and dismissed on the main
 * thread, but the view methods are called on the network thread.
 */
package com.example.nzkjcdz.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.nzkjcdz.http.okhttp.OkHttpClientManager;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;

import java.io.IOException;
import java.util.Map;

/**
 * 新接口(HTTP)的请求: 结果交给 BaseView, 带上调用方给的 type; showProgress 为 true 时请求期间显示等待框
 */
public class BasePresenter {

    private final Context mContext;
    private final BaseView mView;
    /**
     * Bound to the main looper, so the presenter can be built on any thread and still post dialog
     * work to the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BasePresenter(Context context, BaseView view) {
        mContext = context;
        mView = view;
    }

    /**
     * 表单提交, 不带token
     */
    public void postRequest(Context context, String url, boolean showProgress, Map<?, ?> params, int type) {
        OkHttpClientManager.getInstance().doPost(url, params, callBack(context, showProgress, type));
    }

    /**
     * 表单提交, token放在请求头
     */
    public void postRequesttoHead(Context context, String url, boolean showProgress, Map<?, ?> params, String token, int type) {
        OkHttpClientManager.PostforHeader(url, token, params, callBack(context, showProgress, type));
    }

    /**
     * JSON提交, 不带token
     */
    public void jsonRequest(Context context, String url, boolean showProgress, String json, int type) {
        OkHttpClientManager.getInstance().toJson(url, json, callBack(context, showProgress, type));
    }

    /**
     * JSON提交, token放在请求头
     */
    public void jsonRequesttoHead(Context context, String url, boolean showProgress, String json, String token, int type) {
        OkHttpClientManager.getInstance().PostToJson(url, json, token, callBack(context, showProgress, type));
    }

    private OkHttpClientManager.OkHttpCallBack callBack(Context context, final boolean showProgress, final int type) {
        // A null context falls back to the one given at construction.
        final Context ctx = context != null ? context : mContext;
        if (showProgress) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    // Shown only for a live Activity context. With any other context no dialog
                    // appears, but the dismiss step still runs.
                    if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
                        LoadUtils.showWaitProgress(ctx, "加载中...");
                    }
                }
            });
        }
        return new OkHttpClientManager.OkHttpCallBack() {
            @Override
            public void onFailure(IOException e) {
                // The log line is the type, a space, then the exception text.
                Utils.out("请求失败", type + " " + e);
                dismiss(showProgress);
                // Server errors keep their status text, for example 服务器错误(500). Timeouts and all
                // other connection errors become one generic message.
                if (e instanceof OkHttpClientManager.ServerException) {
                    mView.resultFailure(type, e.getMessage());
                } else {
                    mView.resultFailure(type, "网络连接失败,请稍后再试!");
                }
            }

            @Override
            public void onSuccess(String json, long time) {
                Utils.out("请求返回", type + " " + json);
                // The dialog is dismissed before the view gets the JSON, whatever the JSON's code
                // says.
                dismiss(showProgress);
                mView.resultSucess(type, json);
            }
        };
    }

    private void dismiss(boolean showProgress) {
        if (showProgress) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    LoadUtils.dissmissWaitProgress();
                }
            });
        }
    }

    private void onMain(Runnable runnable) {
        // Runs inline when already on the main thread, so a dialog requested from the UI thread
        // takes effect before the call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
