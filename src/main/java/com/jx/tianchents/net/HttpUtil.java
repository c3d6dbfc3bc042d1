/*
 * Builds Retrofit service proxies through BaseHttp's getRetrofit, using the base URL from
 * serverUrl and the application as context. Each endpoint posts a form-encoded field map and
 * parses the reply as FirmwareUpdateBean or NbBean. A new proxy is created on every getter call.
 */
package com.jx.tianchents.net;

import com.jx.tianchents.MyApplication;
import com.jx.tianchents.bean.FirmwareUpdateBean;
import com.jx.tianchents.bean.NbBean;
import com.norbenix.util.net.BaseHttp;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's HTTP services: the firmware service and the NB card service, both under the base URL
 * serverUrl().
 */
public class HttpUtil extends BaseHttp {

    /** Base URL of the services, from the setting "server.url". */
    public static String serverUrl() {
        // A system property of this name overrides the built-in default; Retrofit requires the
        // base URL to end with a slash.
        return System.getProperty("server.url", "http://203.0.113.10:8004/");
    }

    /**
     * Needs MyApplication to have run onCreate, since getInstance returns null before that.
     */
    public static BeforService getBeforService() {
        return getRetrofit(serverUrl(), MyApplication.getInstance()).create(BeforService.class);
    }

    public static NbService getNbService() {
        return getRetrofit(serverUrl(), MyApplication.getInstance()).create(NbService.class);
    }

    /** 固件服务 */
    public interface BeforService {
        /**
         * Each map entry becomes one form field; the caller supplies the keys the service expects.
         */
        @FormUrlEncoded
        @POST("FirmwareUpdate")
        Call<FirmwareUpdateBean> FirmwareUpdate(@FieldMap Map<String, String> params);
    }

    /** NB卡加密、解密服务 */
    public interface NbService {
        @FormUrlEncoded
        @POST("AppEncryption")
        Call<NbBean> AppEncryption(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("AppDecrypt")
        Call<NbBean> AppDecrypt(@FieldMap Map<String, String> params);
    }
}
