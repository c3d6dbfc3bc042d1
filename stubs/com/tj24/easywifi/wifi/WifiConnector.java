// Replacement for the easywifi WifiConnector: only the members this app calls, over WifiManager.
package com.tj24.easywifi.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * Joins a Wi-Fi network by adding its configuration and enabling it. The callback answers at
 * once with what WifiManager returned for the add and the enable.
 */
public class WifiConnector {

    private final WifiManager mWifiManager;

    public WifiConnector(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * @param type 3 = WPA/WPA2 with the password (what the app passes); any other value = open network
     */
    public void connectWifi(String ssid, String password, int type, WifiConnectCallBack callBack) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == 3) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        int netId = mWifiManager.addNetwork(config);
        if (netId == -1) {
            callBack.onConnectFail("无法添加网络 " + ssid);
        } else if (!mWifiManager.enableNetwork(netId, true)) {
            callBack.onConnectFail("无法连接网络 " + ssid);
        } else {
            callBack.onConnectSucess();
        }
    }

    public interface WifiConnectCallBack {
        void onConnectSucess();

        void onConnectFail(String reason);
    }
}
