/*
 * Leaves success handling to subclasses and turns every failure into a toast of the given message.
 */
package com.jx.tianchents.net;

import com.jx.tianchents.util.ToastUtil;
import com.norbenix.util.net.BaseCallBack;

/**
 * Callback of the app's HTTP calls: a failed call shows BaseCallBack's message.
 */
public abstract class CustomCallBack<T> extends BaseCallBack<T> {

    @Override
    public void onFail(String message) {
        ToastUtil.showMessage(message);
    }
}
