/*
 * Creates the client lazily on first use from MyApplication.getInstance() rather than from a
 * screen, so the shared instance is not tied to one activity.
 */
package com.jx.tianchents.util;

import com.inuker.bluetooth.library.BluetoothClient;
import com.jx.tianchents.MyApplication;

/**
 * The one BluetoothClient of the app: links and subscriptions made on one screen are seen by the
 * next.
 */
public class ClientManager {
    private static BluetoothClient client;

    public static BluetoothClient getClient() {
        if (client == null) {
            client = new BluetoothClient(MyApplication.getInstance());
        }
        return client;
    }
}
