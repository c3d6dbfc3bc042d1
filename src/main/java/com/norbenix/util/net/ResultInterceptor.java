/*
 * Turns an HTTP 401 reply into a thrown SessionInvalidException. All other replies pass through
 * unchanged.
 */
package com.norbenix.util.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * <p>描述：结果拦截器</p>
 * A 401 reply means the session is no longer valid: it fails the call with
 * SessionInvalidException, which BaseCallBack hands to onReLogin.
 */
public class ResultInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            // The response is closed before throwing, because no caller will get the response to
            // close it.
            response.close();
            throw new SessionInvalidException(response.message());
        }
        return response;
    }
}
