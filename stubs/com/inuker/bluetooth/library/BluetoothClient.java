// Replacement for the BLE library com.inuker.bluetooth.library: only the members this app calls.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Searches, links and talks to BLE devices. There is no radio behind it: the devices in range
 * are DetectorStandIn.detectors(). Every callback arrives later on the main looper, as from a
 * real link; calls are made on the main thread.
 */
public class BluetoothClient {
    private static final int FAILED = -1;
    /** Token of the search's pending callbacks, so stopSearch can drop them. */
    private static final Object SEARCH = new Object();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> linked = new HashSet<>();
    private final Map<String, List<BleConnectStatusListener>> listeners = new HashMap<>();
    /** Subscribed notifications by "mac|service|character". */
    private final Map<String, BleNotifyResponse> notifies = new HashMap<>();
    private SearchResponse searching;

    /** No radio to open, so the context is not kept. */
    public BluetoothClient(Context context) {
    }

    /** Reports each detector in range once per round, then onSearchStopped after the last round. */
    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        searching = response;
        long start = SystemClock.uptimeMillis();
        main.postAtTime(response::onSearchStarted, SEARCH, start);
        // No scan runs here: each round reports every listed detector once, at its start, with its
        // set rssi. onSearchStopped follows times × duration ms after the start; for example, 3
        // rounds of 5000 ms stop at 15000.
        for (int i = 0; i < request.getTimes(); i++) {
            main.postAtTime(() -> {
                for (DetectorStandIn d : new ArrayList<>(DetectorStandIn.detectors())) {
                    response.onDeviceFounded(new SearchResult(BluetoothUtils.getRemoteDevice(d.mac), d.rssi, d.scanRecord()));
                }
            }, SEARCH, start + (long) i * request.getDuration());
        }
        main.postAtTime(() -> {
            searching = null;
            response.onSearchStopped();
        }, SEARCH, start + (long) request.getTimes() * request.getDuration());
    }

    public void stopSearch() {
        if (searching == null) {
            return;
        }
        main.removeCallbacksAndMessages(SEARCH);
        main.post(searching::onSearchCanceled);
        searching = null;
    }

    /** Links to the detector with this MAC; with none in range every attempt times out. */
    public void connect(final String mac, BleConnectOptions options, final BleConnectResponse response) {
        final DetectorStandIn detector = DetectorStandIn.find(mac);
        if (detector == null) {
            // No link is tried here. A MAC that is not in range fails after (retry + 1) × timeout
            // ms; for example, retry 2 and timeout 10000 fail after 30000.
            main.postDelayed(() -> response.onResponse(FAILED, null),
                    (long) (options.getConnectRetry() + 1) * options.getConnectTimeout());
            return;
        }
        if (linked.add(mac)) {
            statusChanged(mac, Constants.STATUS_CONNECTED);
        }
        main.post(() -> response.onResponse(Constants.REQUEST_SUCCESS, detector.profile()));
    }

    public void disconnect(String mac) {
        if (!linked.remove(mac)) {
            return;
        }
        for (Iterator<String> it = notifies.keySet().iterator(); it.hasNext(); ) {
            if (it.next().startsWith(mac + "|")) {
                it.remove();
            }
        }
        statusChanged(mac, Constants.STATUS_DISCONNECTED);
    }

    /** Constants.STATUS_DEVICE_CONNECTED while linked, else BluetoothProfile.STATE_DISCONNECTED. */
    public int getConnectStatus(String mac) {
        return linked.contains(mac) ? Constants.STATUS_DEVICE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = listeners.get(mac);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(mac, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = listeners.get(mac);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Subscribes to a notify characteristic; a later subscription to it replaces this one. */
    public void notify(String mac, UUID service, UUID character, final BleNotifyResponse response) {
        DetectorStandIn d = linkedDetector(mac);
        final boolean ok = d != null && d.has(service, character, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        if (ok) {
            notifies.put(key(mac, service, character), response);
        }
        main.post(() -> response.onResponse(ok ? Constants.REQUEST_SUCCESS : FAILED));
    }

    public void unnotify(String mac, UUID service, UUID character, final BleUnnotifyResponse response) {
        notifies.remove(key(mac, service, character));
        final boolean ok = linkedDetector(mac) != null;
        main.post(() -> response.onResponse(ok ? Constants.REQUEST_SUCCESS : FAILED));
    }

    /** Writes with response; the detector's reply comes on its notify characteristic if subscribed. */
    public void write(final String mac, UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        DetectorStandIn d = linkedDetector(mac);
        if (d == null || !d.has(service, character, BluetoothGattCharacteristic.PROPERTY_WRITE)) {
            main.post(() -> response.onResponse(FAILED));
            return;
        }
        main.post(() -> response.onResponse(Constants.REQUEST_SUCCESS));
        final byte[] reply = d.answer(value);
        if (reply != null) {
            main.post(() -> {
                BleNotifyResponse r = notifies.get(key(mac, DetectorStandIn.SERVICE, DetectorStandIn.NOTIFY));
                if (r != null) {
                    r.onNotify(DetectorStandIn.SERVICE, DetectorStandIn.NOTIFY, reply);
                }
            });
        }
    }

    private DetectorStandIn linkedDetector(String mac) {
        return linked.contains(mac) ? DetectorStandIn.find(mac) : null;
    }

    /** Tells the listeners registered when the change is delivered. */
    private void statusChanged(final String mac, final int status) {
        main.post(() -> {
            List<BleConnectStatusListener> list = listeners.get(mac);
            if (list != null) {
                for (BleConnectStatusListener l : new ArrayList<>(list)) {
                    l.onConnectStatusChanged(mac, status);
                }
            }
        });
    }

    private static String key(String mac, UUID service, UUID character) {
        return mac + "|" + service + "|" + character;
    }
}
