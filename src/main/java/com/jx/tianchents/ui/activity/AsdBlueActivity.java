/*
 * Scans for nearby Bluetooth LE devices and lists those whose names start with fixed prefixes.
 * onCreate checks the two location permissions, requests them when needed, and attaches the list
 * adapter. The scan button requires Bluetooth and location services to be on. It then starts or
 * stops a search through the shared ClientManager client, depending on its own label. The
 * searchResponse callbacks clear the list at scan start, add matching devices as they arrive, and
 * switch the label, so the label is the only record of whether a scan is running.
 */
package com.jx.tianchents.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothLog;
import com.jx.tianchents.R;
import com.jx.tianchents.adapter.DeviceListAdapter;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.ClientManager;

import java.util.ArrayList;
import java.util.List;

public class AsdBlueActivity extends BaseActivity {

    @BindView(R.id.btn_scan_toggle)
    Button btnScanToggle;
    @BindView(R.id.lv_rec)
    ListView lvRec;
    /**
     * Devices accepted during the current scan; cleared when a scan starts and passed to the
     * adapter after each addition.
     */
    private List<SearchResult> mDevices;
    private DeviceListAdapter mAdapter;
    @BindView(R.id.rv_scan_results)
    RecyclerView rvScanResults;
    private boolean coarseLocationGranted;
    private boolean fineLocationGranted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asd_blue);
        ButterKnife.bind(this);
        setTitle(R.string.activity_asd_blue);
        mDevices = new ArrayList<>();
        coarseLocationGranted = (getPackageManager().checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, this
                .getPackageName()) == getPackageManager().PERMISSION_GRANTED);
        fineLocationGranted = (getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, this
                .getPackageName()) == getPackageManager().PERMISSION_GRANTED);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && !coarseLocationGranted || !fineLocationGranted) {
            //调用动态权限的方法
            Log.e("SmartConnection", "requestPermission");
            requestPermission();
        } else {
            Log.e("SmartConnection", "requestPermission  sucess");
        }

        mAdapter = new DeviceListAdapter(this);
        lvRec.setAdapter(mAdapter);

    }
    //动态权限的获取
    private void requestPermission() {
        // Asks for fine and coarse location together in one request, using request code 0.
        ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
    }
    //判断蓝牙是否打开
    public boolean isBleEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
    //判断GPS是否打开的方法
    public boolean isLocationEnabled(Context context) {
        // The initial value 0 equals LOCATION_MODE_OFF; a missing setting returns false from the
        // catch instead.
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
        // Any mode other than off, such as battery saving or high accuracy, counts as enabled.
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    private SearchResponse searchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
            // Each scan therefore shows only devices found during that scan. The adapter keeps
            // showing the old list until the first new match calls setDataList.
            mDevices.clear();
            btnScanToggle.setText(getString(R.string.btn_end));
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onDeviceFounded(SearchResult device) {
            BluetoothLog.w("MainActivity.onDeviceFounded " + device.device.getAddress());
            //  每次搜索到设备时会调用
            if (!mDevices.contains(device)) {
                //  设备过滤的地方
                if (device.getName() != null && !device.getName().equals("NULL") && (device.getName().startsWith("ASD") || device.getName().startsWith("asd") || device.getName().startsWith("Ai") ||
                        device.getName().startsWith("ai") || device.getName().startsWith("AI"))) {
                    Log.e("onReceive: ", "address" + device.getAddress());
                    Log.e("onReceive: ", "device.scanRecord" + device.scanRecord);
                    mDevices.add(device);
                    mAdapter.setDataList(mDevices);
                }
            }
            // The list is made visible on every found device, including devices the filter
            // rejected.
            lvRec.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSearchStopped() {
            // Both stop and cancel restore the start label, which onClick reads to choose its next
            // action.
            btnScanToggle.setText(getString(R.string.btn_start));
        }

        @Override
        public void onSearchCanceled() {
            btnScanToggle.setText(getString(R.string.btn_start));
        }
    };

    @OnClick(R.id.btn_scan_toggle)
    public void onClick() {
          if (!isBleEnabled()){
              toastS(R.string.toast_bluetooth_on);
          } else if (!isLocationEnabled(this)){
              toastS(R.string.toast_open_positioning);
          } else {
              // Any label other than the start string makes the click stop the search, so the
              // label must stay in step with the callbacks.
              if (btnScanToggle.getText().toString().trim().equals(getString(R.string.btn_start))){
                  // Builds a BLE-only search of 5000 ms, run 2 times.
                  SearchRequest request = new SearchRequest.Builder().searchBluetoothLeDevice(5000, 2).build();
                  ClientManager.getClient().search(request, searchResponse);
              } else {
                  ClientManager.getClient().stopSearch();
              }
          }
    }
}
