/*
 * The IOException that ConnectivityInterceptor throws when no network is connected.
 */
package com.norbenix.util.net;

import java.io.IOException;

/**
 * <p>描述：无网络连接</p>
 */
public class NoConnectivityException extends IOException {
    public NoConnectivityException() {
        super("No network connection");
    }
}
