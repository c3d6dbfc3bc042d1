/*
 * Signs firmware service parameters by delegating to Nb.getParamsMap, so the result gains
 * "timestamp" and "sign".
 */
package com.jx.tianchents.util;

import android.content.Context;

import java.util.Map;

/**
 * Signs the parameters of the firmware service, the same way as the NB card service (Nb).
 */
public class RequestSigner {

    public static Map<String, String> getParamsMap(Context context, Map<String, String> map) {
        return Nb.getParamsMap(map);
    }
}
