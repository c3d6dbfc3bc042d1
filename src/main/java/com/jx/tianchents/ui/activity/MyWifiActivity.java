/*
 * Scans Wi-Fi for networks whose SSID starts with the "select" extra, lists them, connects to the
 * chosen one, and then opens MainActivity. When the receiver reports Wi-Fi enabled, scanner posts
 * run after 10 s. run asks myHandler to call startScan and reposts itself every 10 s. Each
 * scan-results broadcast makes updateWifiList filter and refresh the list. After connecting, "TC"
 * jumps at once. Otherwise a read-config command goes out through ConnManager 200 ms later, and
 * the jump waits for the "com.get.data.zhujixinxi" broadcast. onDestroy unregisters the receiver
 * and stops the loop.
 */
package com.jx.tianchents.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;


import butterknife.BindView;
import butterknife.ButterKnife;

import com.jx.tianchents.MainActivity;
import com.jx.tianchents.R;
import com.jx.tianchents.adapter.CommonWifiAdapter;
import com.jx.tianchents.bean.MScanWifi;
import com.jx.tianchents.ConnService;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.util.MyProgressDialog;
import com.jx.tianchents.util.Utils;
import com.jx.tianchents.util.ViewHolder;
import com.kongqw.radarscanviewlibrary.RadarScanView;
import com.tj24.easywifi.wifi.WifiConnector;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class MyWifiActivity extends BaseActivity {

    //wifi列表
    public List<ScanResult> mWifiList;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place.
     */
    public List<MScanWifi> mScanWifiList = new ArrayList<>();
    public WifiManager mWifiManager;
    public Context context;
    @BindView(R.id.radarScanView)
    RadarScanView radarScanView;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.lv_wifi)
    ListView lvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    private CommonWifiAdapter<MScanWifi> adapter;
    private IntentFilter mFilter;
    private WifiConnector connector;
    private ConnManager manager;
    private MyProgressDialog dialog;
    /**
     * Set only when a connection succeeds, and read later when the device broadcast triggers the
     * jump.
     */
    private String wifiName;
    private String model;
    private String deviceName;
    /**
     * Used both as the SSID prefix filter and to choose the flow after connecting.
     */
    private String select;
    /**
     * Counts run ticks. run checks before incrementing, so calls with 0 to 6 stay silent. The
     * eighth call, about 80 s after Wi-Fi is enabled, is the first to toast, and it repeats every
     * 10 s while the list stays empty.
     */
    private int scanNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wifi);
        ButterKnife.bind(this);
        setTitle(R.string.activity_my_wifi);
        select = getIntent().getStringExtra("select");
        context = this;
        manager = ConnManager.getInstance();
        //初始化WifiManager取得WifiManager对象
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        //定时扫描任务
        run = new Runnable() {
            @Override
            public void run() {
                if (scanNum > 6 && mScanWifiList.size() < 1) {
                    toastS(R.string.toast_not_found);
                }
                scanNum++;
                myHandler.sendEmptyMessage(0);
                myHandler.postDelayed(this, 10000);
            }
        };

        //Handler对象
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0: //处理扫描
                        mWifiManager.startScan();
                        break;
                    default:
                        break;
                }
            }
        };

        // The adapter is created before the receiver is registered, so a scan-results broadcast
        // never reaches updateWifiList with a null adapter.
        initData();
        registerListener();
        registerBroadcast();
    }


    /**
     * Passes the three values as bundle extras to MainActivity.
     */
    private void jump(String model, String deviceName, String wifiName) {
        Bundle bundle = new Bundle();
        bundle.putString("model", model);
        bundle.putString("deviceName", deviceName);
        bundle.putString("wifiName", wifiName);
        Log.e("跳转首页传参", "model = " + model + " deviceName = " + deviceName + " wifiName = " + wifiName);
        openActivityAndCloseThis(MainActivity.class, bundle);
    }

    Handler myHandler;
    Runnable run;

    private void initData() {
        //初始化listview
        adapter = new CommonWifiAdapter<MScanWifi>(context, mScanWifiList, R.layout.item_wifi) {
            @Override
            public void convert(ViewHolder holder, MScanWifi scanResult) {
                holder.setText(R.id.tv_content, scanResult.getWifiName());
                Log.i("ASDFASD", scanResult.getWifiName());
            }
        };
        lvWifi.setAdapter(adapter);
    }


    /**
     * Handles three actions: Wi-Fi state changes, scan results, and the custom device-info action,
     * all registered in registerBroadcast.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            //wifi状态是否变化广播，不仅仅是wifi当前状态，因为关闭wifi要很长时间，所以中间状态也蛮多的
            if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                //获取当前wifi状态
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                updateWifiStateChanged(wifiState);
                Log.d(TAG, "wifiState=" + wifiState);
            } else if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                //如果是wifi状态，状态是开启，进行扫描更新wifi列表
                updateWifiList();
            } else if (action.equals("com.get.data.zhujixinxi")) {
                // The model arrives as a hex string and is stored in decimal; for example, "1A"
                // becomes "26".
                model = new BigInteger(intent.getStringExtra("model"), 16).toString(10);
                deviceName = intent.getStringExtra("data");
                jump(model, Utils.hexStr2Str(deviceName), wifiName);
            }
        }
    };

    private final String TAG = "MyWifiActivity";

    //更新wifi状态
    private void updateWifiStateChanged(int wifiState) {
        switch (wifiState) {
            case WifiManager.WIFI_STATE_DISABLING:
                Log.i(TAG, "正在关闭WiFi");
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                // When Wi-Fi is off, the list is emptied and the periodic scan stops; it restarts
                // only on the next enabled state.
                clearListView();
                //wifi关闭后停止定时扫描
                myHandler.removeCallbacks(run);
                Log.i(TAG, "WiFi已经关闭  ");
                break;
            case WifiManager.WIFI_STATE_ENABLING:
                Log.i(TAG, "正在打开WiFi");
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                /**
                 * 扫描更新wifi
                 */
                scanner();
                Log.i(TAG, "WiFi已经打开");
                break;
            default:
                break;
        }
    }

    private void registerBroadcast() {
        mFilter = new IntentFilter();
        //监听wifi状态的广播
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        //扫描wifi，监听扫描结果返回wifi列表广播
        mFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // The custom action is added to the same filter, so this one receiver also receives the
        // device reply.
        mFilter.addAction("com.get.data.zhujixinxi");
        //注册
        registerReceiver(mReceiver, mFilter);

    }

    private void registerListener() {
        lvWifi.setOnItemClickListener((parent, view, position, id) -> {
            dialog = new MyProgressDialog(MyWifiActivity.this, getResources().getString(R.string.dialog_load));
            dialog.show();
            // position indexes mScanWifiList, the same list the adapter shows, so the row and the
            // network match.
            final ScanResult scanResult = mScanWifiList.get(position).scanResult;
            connector = new WifiConnector(mCurrentActivity);
            connector.connectWifi(scanResult.SSID, "tc119119", 3, new WifiConnector.WifiConnectCallBack() {
                @Override
                public void onConnectSucess() {
                    wifiName = scanResult.SSID;
                    startService(new Intent(mCurrentActivity, ConnService.class));
                    // In the "TC" branch the SSID serves as both device name and Wi-Fi name, and
                    // the model is "old". Other prefixes jump later from the receiver.
                    if (select.equals("TC")) {
                        jump("old", wifiName, wifiName);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDevice();
                            }
                        }, 200);
                    }
                    // Dismissed in both branches right away, without waiting for the delayed
                    // getDevice or its reply.
                    dialog.dismiss();
                }

                @Override
                public void onConnectFail(String s) {
                    toastS(s);
                    dialog.dismiss();
                }
            });
        });
    }

    //更新wifi列表
    private void updateWifiList() {
        // Results are read only while Wi-Fi is enabled; otherwise the current list is left as it
        // is.
        if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            //ScanResult里存储了扫描到的wifi的信息
            mWifiList = mWifiManager.getScanResults();
            // Cleared each time, so the list holds only the latest scan.
            mScanWifiList.clear();
            for (int i = 0; i < mWifiList.size(); i++) {
                Log.d("wifi结果", "wifi结果: " + mWifiList.get(i).SSID + " select = " + select);
                String wifiSingle = mWifiList.get(i).SSID;
                //按select前缀过滤
                if (wifiSingle.startsWith(select)) {
                    MScanWifi mScanWifi = new MScanWifi(mWifiList.get(i), wifiSingle);
                    mScanWifiList.add(mScanWifi);
                    // The first match swaps the radar view for the list, and later matches repeat
                    // the same settings. No shown code swaps back if a later scan finds nothing.
                    radarScanView.stopScan();
                    setTitle(R.string.wifi_list_title);
                    llScan.setVisibility(View.GONE);
                    llWifi.setVisibility(View.VISIBLE);
                }
            }
            Log.d("获取网关设备列表", mScanWifiList.toString());
            adapter.notifyDataSetChanged();
        }
    }

    //清空adapter
    private void clearListView() {
        mScanWifiList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 延时开始定时扫描
     */
    private void scanner() {
        // The first scan waits the full 10 s instead of starting immediately.
        myHandler.postDelayed(run, 10000);
    }

    //读取配置指令
    private void getDevice() {
        // Builds the command from the current time as hex appended to a fixed prefix. It then adds
        // a checksum computed by Utils.makeChecksum over that text, then a fixed suffix, and sends
        // the resulting bytes through the ConnManager singleton.
        String time = Utils.timetodate(Utils.getTime());
        Log.e("调用读配置指令时间", time);
        String timeHex = Utils.strTo16(time);
        Log.e("调用读配置指令时间HEX", timeHex);
        String send = "354141350A01010C021B000A0160" + timeHex;
        Log.e("调用读配置指令时间补位", send);
        String checksum = Utils.makeChecksum(send);
        String cmds = send + checksum + "234141464623";
        Log.e("调用读配置指令", cmds);
        manager.sendMessage(Utils.hexStringToBytes(cmds));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate and stops the periodic scan loop.
        MyWifiActivity.this.unregisterReceiver(mReceiver);
        myHandler.removeCallbacks(run);
    }

}
