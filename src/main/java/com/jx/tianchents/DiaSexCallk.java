/*
 * Callback that passes a single string result back to the caller.
 */
package com.jx.tianchents;

public interface DiaSexCallk {
    void getData(String data);
}
