/*
 * Wraps one shared OkHttpClient that sends every call as an asynchronous POST, either form-encoded
 * or JSON, with an optional token header. All four public send methods funnel into post. post
 * attaches the header only for a non-null token, times the call, and turns any non-2xx reply into
 * a ServerException, so callers see a single failure path. Both callbacks run on OkHttp's worker
 * thread, not the main thread.
 */
package com.example.nzkjcdz.http.okhttp;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 新接口(HTTP)的请求: 表单或JSON用POST提交, 需登录的接口把 token 放在请求头 TOKEN_HEADER。
 * 回调在网络线程: HTTP 2xx 时 onSuccess(返回的JSON, 耗时ms), 连接失败或服务器出错时 onFailure。
 */
public class OkHttpClientManager {

    public static final String TOKEN_HEADER = "Authorization";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Created lazily by getInstance. Every caller shares it and its client, so the connection pool
     * and timeouts are common to all requests.
     */
    private static OkHttpClientManager mInstance;
    private final OkHttpClient mOkHttpClient;

    private OkHttpClientManager() {
        // Connect, read and write may each take up to 30 s before the call fails into onFailure.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * synchronized keeps two threads from each creating an instance on first use.
     */
    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    public interface OkHttpCallBack {
        void onFailure(IOException e);

        void onSuccess(String json, long time) throws IOException;
    }

    /**
     * 服务器返回了非2xx的状态
     */
    public static class ServerException extends IOException {
        /**
         * The HTTP status, for example 500, whose message then reads 服务器错误(500).
         */
        public final int code;

        ServerException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * 表单提交, 不带token
     */
    public void doPost(String url, Map<?, ?> params, OkHttpCallBack callBack) {
        post(url, formBody(params), null, callBack);
    }

    /**
     * 表单提交, token放在请求头
     */
    public static void PostforHeader(String url, String token, Map<?, ?> params, OkHttpCallBack callBack) {
        // Static entry point that goes through getInstance, so callers do not need to hold the
        // manager.
        getInstance().post(url, formBody(params), token, callBack);
    }

    /**
     * JSON提交, token放在请求头
     */
    public void PostToJson(String url, String json, String token, OkHttpCallBack callBack) {
        post(url, RequestBody.create(JSON, json), token, callBack);
    }

    /**
     * JSON提交, 不带token
     */
    public void toJson(String url, String json, OkHttpCallBack callBack) {
        post(url, RequestBody.create(JSON, json), null, callBack);
    }

    /**
     * A null map gives an empty body. Entries with null values are dropped, and keys and values
     * become text through String.valueOf. For example, {a=1, b=null} gives the body a=1.
     */
    private static RequestBody formBody(Map<?, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
        return builder.build();
    }

    private void post(String url, RequestBody body, String token, final OkHttpCallBack callBack) {
        Request.Builder request = new Request.Builder().url(url).post(body);
        // A null token sends no header at all; that is the only difference between the token and
        // no-token methods.
        if (token != null) {
            request.header(TOKEN_HEADER, token);
        }
        // Taken before enqueue, so the reported time covers queueing, the network and reading the
        // body.
        final long start = System.currentTimeMillis();
        mOkHttpClient.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status check, so error replies are consumed
                // as well.
                String json = response.body().string();
                if (response.isSuccessful()) {
                    callBack.onSuccess(json, System.currentTimeMillis() - start);
                } else {
                    callBack.onFailure(new ServerException(response.code(), "服务器错误(" + response.code() + ")"));
                }
            }
        });
    }
}
