/*
 * The IOException ResultInterceptor throws on a 401, carrying the reply's message.
 */
package com.norbenix.util.net;

import java.io.IOException;

/**
 * <p>描述：登录已失效</p>
 */
public class SessionInvalidException extends IOException {
    public SessionInvalidException(String message) {
        super(message);
    }
}
