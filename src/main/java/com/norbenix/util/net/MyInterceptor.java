/*
 * An OkHttp interceptor that passes each request on untouched.
 */
package com.norbenix.util.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * <p>描述：公共请求拦截器</p>
 * The app's requests carry no common headers or parameters, so the request goes on unchanged.
 */
public class MyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
