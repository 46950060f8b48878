/*
 * Two-way result callback the booking model uses to answer its callers.
 */
package com.example.nzkjcdz.ui.bespeakmvp;

/**
 * 约桩 MVP 的请求结果: the model hands the parsed bean (T) or a failure message (F).
 */
public interface BespeakCallback<T, F> {
    void onSuccess(T t);

    void onFail(F f);
}
