package com.example.nzkjcdz.mvp.view;

/**
 * BasePresenter 的结果回调(在网络线程, 界面更新要自己切回主线程); type 是发请求时传的类型
 */
public interface BaseView {

    /**
     * 服务器返回了JSON {code, msg, data}, code 由调用方判断
     */
    void resultSucess(int type, String json);

    /**
     * 连接失败或服务器出错, msg 可直接提示给用户
     */
    void resultFailure(int type, String msg);
}
