// Replacement for the easywifi WifiUtil: only the members this app calls, over WifiManager.
package com.tj24.easywifi.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiUtil {

    private final WifiManager mWifiManager;

    public WifiUtil(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** The SSID of the current connection as WifiManager gives it, in quotes ("\"TC_01\""). */
    public String getSSID() {
        return mWifiManager.getConnectionInfo().getSSID();
    }
}
