/*
 * Builds Retrofit instances on a freshly configured OkHttpClient that chains an optional caller
 * interceptor with fixed interceptors and a body-level logger, and sends calls asynchronously. The
 * logger gathers each exchange's lines in one buffer and writes them as a single log entry when
 * the response ends, after formatting JSON bodies and turning backslash-u escapes back into
 * characters. CallBack is a separate callback shape with optional start, progress and
 * connect-error hooks.
 */
package com.norbenix.util.net;

import android.content.Context;

import com.norbenix.util.general.JsonUtil;
import com.norbenix.util.general.LogUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>描述：BaseHttp</p>
 */
public class BaseHttp {
    protected static Retrofit mRetrofit;

    /**
     * Builds a new client and Retrofit on every call; a baseUrl with a path must end in "/" or
     * Retrofit rejects it.
     */
    protected static Retrofit getRetrofit(String baseUrl, Context context,Interceptor interceptor){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Authenticator authenticator = new Authenticator() {
            @Override
            public Request authenticate(Route route, Response response) throws IOException {
                return null;
            }
        };
        // Connect, read and write each give up after 30 seconds, and Retrofit then reports the
        // timeout to onFailure as an exception.
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // Application interceptors run in the order added, so a caller's interceptor is outermost
        // and sees the request before MyInterceptor, ResultInterceptor and
        // ConnectivityInterceptor.
        if (interceptor != null){
            builder.addInterceptor(interceptor);
        }
        builder.addInterceptor(new MyInterceptor());

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//log打印级别

        // As a network interceptor, the logger runs after every application interceptor and only
        // when a request actually reaches the network, so it sees the final headers.
        builder.addNetworkInterceptor(loggingInterceptor); //添加打印拦截器
        builder.addInterceptor(new ResultInterceptor());
        builder.addInterceptor(new ConnectivityInterceptor(context));//检查网络连接的可用性


        OkHttpClient httpClient = builder.build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    protected static Retrofit getRetrofit(String baseUrl, Context context) {
        return getRetrofit(baseUrl,context, null);
    }

    public static void httpPostGetData(Call call, Callback callback){
        // enqueue returns at once and runs the call on OkHttp's dispatcher; a Call can be executed
        // only once, so passing a used one throws.
        call.enqueue(callback);
    }

    /**
     * 将Unicode转化为String
     */
    public static String UStr_2_Str(String str) {
        // Example: for backslash-u followed by "0041x", start is 2 and there is no later escape,
        // so end is the length, 7. "0041x" is cut to "0041" and parsed as 65, and every
        // backslash-u "0041" is replaced by "A", giving "Ax". Shorter runs such as backslash-u
        // "41" parse too.
        while (str.contains("\\u")) {
            int start = str.indexOf("\\u") + 2;
            int end = str.indexOf("\\u", start);
            if (end == -1) {
                end = str.length();
            }
            if (end > start) {
                String unicode = str.substring(start, end);
                if (unicode.length() > 4) {
                    unicode = unicode.substring(0, 4);
                }
                int unicodeInt;
                try {
                    // A non-hex group stops the loop, so it and any later escapes stay as text.
                    unicodeInt = Integer.parseInt(unicode, 16);
                } catch (NumberFormatException e) {
                    // 不是十六进制的转义，不再转换
                    break;
                }
                String unicodeToStr = "" + (char)unicodeInt;
                str = str.replace("\\u" + unicode, unicodeToStr);
            } else {
                // 没有可转换的内容，避免死循环
                break;
            }
        }
        return str;
    }

    private static class HttpLogger implements HttpLoggingInterceptor.Logger {
        private StringBuilder mMessage = new StringBuilder();
        @Override public void log(String message) {

            // A request line ("--> POST …", "--> GET …", not "--> END …") clears the buffer.
            if (message.startsWith("--> ") && !message.startsWith("--> END")) {
                mMessage.setLength(0);
            }
            // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
            if ((message.startsWith("{") && message.endsWith("}"))
                    || (message.startsWith("[") && message.endsWith("]"))) {
                message = JsonUtil.formatJson(message);
            }
            mMessage.append(message.concat("\n"));
            // Only the response's end line flushes the buffer. Lines from an exchange that never
            // reaches it stay buffered until the next request line clears them.
            if (message.startsWith("<-- END HTTP")) {
                LogUtil.d(UStr_2_Str(mMessage.toString()));
            }
        }
    }


    public abstract static class CallBack<T> {

        /**
         * 开始请求
         */
        public void onStart(){};

        /**
         * 下载进度
         */
        public void onProgress(long fileSizeDownloaded, long fileSize){

        }

        /**
         * 成功请求调用
         */
        public abstract void onSuccess(T result);

        /**
         * 失败请求调用
         *
         * @param msg 回调信息
         */
        public abstract void onFailure(String msg);

        /**
         * 连接服务器失败回调
         */
        public void onConnectError() {
        }
    }

}
