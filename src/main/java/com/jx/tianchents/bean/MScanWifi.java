package com.jx.tianchents.bean;

import android.net.wifi.ScanResult;

/**
 * One scanned network with the name shown in the list.
 */
public class MScanWifi {
    public ScanResult scanResult;
    private String wifiName;

    public MScanWifi(ScanResult scanResult, String wifiName) {
        this.scanResult = scanResult;
        this.wifiName = wifiName;
    }

    public String getWifiName() {
        return wifiName;
    }
}
