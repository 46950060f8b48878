/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth): the caller's result listener of a
 * QQ share or sign-in.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
