/*
 * Callback that passes a single string result back to the caller.
 */
package com.jx.tianchents;

public interface DiaNameCallk {
    void getData(String data);
}
