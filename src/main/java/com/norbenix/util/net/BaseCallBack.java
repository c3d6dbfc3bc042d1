package com.norbenix.util.net;

import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>描述：网络回调基类</p>
 */
public abstract class BaseCallBack<T> implements Callback<T> {
    public static final String TAG = "BaseCallBack";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Log.d(TAG,"onResponse: code:"
                + response.code() +
                " response = "
                + response.toString());
        // 200 is a success; any other status, including other 2xx codes, is a failure.
        switch (response.code()) {
            case 200:
                onSuccess(response);
                break;
            case 500:
            default:
                //服务器异常
                onFail("检查服务器，服务器响应失败！");
                break;
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof ConnectException) {
            onFail("连接服务器异常！");
        } else if (t instanceof SocketTimeoutException) {
            onFail("服务器响应超时！");
        } else if (t instanceof NoConnectivityException) {
            onFail("请检查网络！");
        } else if (t instanceof SessionInvalidException) {

            // A session error (a 401 reply) goes to onReLogin instead of onFail; by default it
            // fails the call like any other status.
            onReLogin(t.getMessage());


        } else {
            onFail("服务器链接错误！");
        }
        Log.d("onFailMessage", "onFailure: "
                + t);
    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onFail(String message);

    /**
     * Optional hook that receives the exception's message, which may be null; the default calls
     * onFail.
     */
    public void onReLogin(String message) {
        onFail("检查服务器，服务器响应失败！");
    }

}
