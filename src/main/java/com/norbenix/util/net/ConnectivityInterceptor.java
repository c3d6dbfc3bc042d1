/*
 * Stops an OkHttp call before it is sent when the device has no connected network, so the request
 * never leaves the device.
 */
package com.norbenix.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * <p>描述：检查网络连接的可用性</p>
 * Without a connected network the call fails with NoConnectivityException before it is sent.
 */
public class ConnectivityInterceptor implements Interceptor {
    private final Context mContext;

    public ConnectivityInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is up, which is why both cases are
        // checked.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            // The exception is an IOException, so OkHttp reports it through the normal failure
            // path of the call.
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }
}
