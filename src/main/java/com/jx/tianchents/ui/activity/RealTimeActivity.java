/*
 * Shows live readings from a device in read-only fields and keeps them refreshed by polling.
 * onCreate binds and locks the fields, then initData registers a receiver for reply broadcasts and
 * sends the first request. Each getData builds a hex request frame, sends it through the shared
 * ConnManager and schedules mRunnable a second later, and mRunnable calls getData again. Replies
 * arrive separately as broadcasts, and onReceive parses them by fixed character offsets into the
 * fields.
 */
package com.jx.tianchents.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jx.tianchents.R;
import com.jx.tianchents.PushReceiver;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.util.Utils;

public class RealTimeActivity extends BaseActivity {

    private ConnManager manager; // 写数据
    private PushReceiver mPushReceiver; // 接数据

    @BindView(R.id.et_residual_current)
    EditText etResidualCurrent;
    @BindView(R.id.et_temperature)
    EditText etTemperature;
    @BindView(R.id.et_main_voltage)
    EditText etMainVoltage;
    @BindView(R.id.et_load_current)
    EditText etLoadCurrent;
    @BindView(R.id.et_active_power)
    EditText etActivePower;
    @BindView(R.id.et_total_power)
    EditText etTotalPower;
    @BindView(R.id.et_grid_frequency)
    EditText etGridFrequency;

    private int num = 0;
    /**
     * Created on the thread that constructs the activity, so mRunnable, and with it every later
     * getData, runs on that thread's looper.
     */
    private Handler handler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            //定时调用的方法
            Log.e("轮巡开始", "num = " + num);

            getData();

            num++;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time);
        // Must follow setContentView, because the bindings look up views in the layout just set,
        // and initView reads these fields next.
        ButterKnife.bind(this);
        setTitle(R.string.activity_real_time);

        initView();
        initData();
    }


    /**
     * Turning off both kinds of focus leaves the fields showing values without letting the user
     * edit them.
     */
    private void initView() {
        etResidualCurrent.setFocusable(false);
        etResidualCurrent.setFocusableInTouchMode(false);
        etTemperature.setFocusable(false);
        etTemperature.setFocusableInTouchMode(false);
        etMainVoltage.setFocusable(false);
        etMainVoltage.setFocusableInTouchMode(false);
        etLoadCurrent.setFocusable(false);
        etLoadCurrent.setFocusableInTouchMode(false);
        etActivePower.setFocusable(false);
        etActivePower.setFocusableInTouchMode(false);
        etTotalPower.setFocusable(false);
        etTotalPower.setFocusableInTouchMode(false);
        etGridFrequency.setFocusable(false);
        etGridFrequency.setFocusableInTouchMode(false);
    }

    private void initData() {
        // 写数据
        manager = ConnManager.getInstance();

        // 接数据
        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.get.data.shishixinxi".equals(action)) {
                    Log.e("RealTime读取成功：", "读取成功");
                    // The payload is read as hex characters at fixed offsets: four characters each
                    // for the first four values and two each for the last three. It must hold at
                    // least 22 characters, or substring throws.
                    String dataStr = intent.getStringExtra("data");
                    Log.e("获取家用电气火灾探测器实时信息：", dataStr);

                    // 剩余电流
                    etResidualCurrent.setText(Utils.hexToTenString(dataStr.substring(0,4)) + " mA");
                    Log.e("RealTime剩余电流：", Utils.hexToTenString(dataStr.substring(0,4)));
                    // 温度
                    double temperature = Integer.parseInt(Utils.hexToTenString(dataStr.substring(4,8))) * 0.1;
                    etTemperature.setText(Utils.doubleHalfAdjust(temperature, 1) + " ℃");
                    Log.e("RealTime温度：", Utils.hexToTenString(dataStr.substring(4,8))+ "转化后的数字：" + temperature);
                    // 主电电压
                    etMainVoltage.setText(Utils.hexToTenString(dataStr.substring(8,12)) + " V");
                    Log.e("RealTime主电电压：", Utils.hexToTenString(dataStr.substring(8,12)));
                    // 负载电流
                    double loadCurrent = Integer.parseInt(Utils.hexToTenString(dataStr.substring(12,16))) * 0.1;
                    etLoadCurrent.setText(Utils.doubleHalfAdjust(loadCurrent, 1) + " A");
                    Log.e("RealTime负载电流：", Utils.hexToTenString(dataStr.substring(12,16)) + "转化后的数字：" + loadCurrent);
                    // 有功功率
                    etActivePower.setText(Utils.hexToTenString(dataStr.substring(16,18)) + " W");
                    Log.e("RealTime有功功率：", Utils.hexToTenString(dataStr.substring(16,18)));
                    // 总用电量
                    etTotalPower.setText(Utils.hexToTenString(dataStr.substring(18,20)) + " KWH");
                    Log.e("RealTime总用电量：", Utils.hexToTenString(dataStr.substring(18,20)));
                    // 电网频率
                    etGridFrequency.setText(Utils.hexToTenString(dataStr.substring(20,22)) + " Hz");
                    Log.e("RealTime电网频率：", Utils.hexToTenString(dataStr.substring(20,22)));

                }
            }
        };

        // Only broadcasts carrying the action that onReceive tests are delivered to this receiver.
        IntentFilter pushIntentFilter = new IntentFilter("com.get.data.shishixinxi");
        registerReceiver(mPushReceiver, pushIntentFilter);

        // 获取实时信息
        getData();

    }

    private void getData() {
        // The current time, formatted by timetodate and hex-encoded by strTo16, forms the tail of
        // the request body.
        String sendTime = Utils.timetodate(Utils.getTime());
        Log.e("更新获取家用电气火灾探测器实时信息时间", sendTime);
        String timeHex = Utils.strTo16(sendTime);
        Log.e("更新获取家用电气火灾探测器实时信息HEX", timeHex);
        String dataStr =  "354141350A0101140242000E014200020006" + timeHex;
        Log.e("更新获取家用电气火灾探测器实时信息时间补位", dataStr);
        // The checksum covers the fixed header and the time hex, but not the fixed suffix appended
        // after it.
        String checkCode = Utils.makeChecksum(dataStr);
        dataStr = dataStr + checkCode + "234141464623";
        Log.e("更新获取家用电气火灾探测器实时信息", dataStr);

        // 发送数据
        manager.sendMessage(Utils.hexStringToBytes(dataStr));

        // Rescheduling here rather than in mRunnable means the first call from initData starts the
        // loop, and each later call keeps it going at gaps of about a second.
        handler.postDelayed(mRunnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mPushReceiver); // 取消广播注册
        // Removing the pending runnable ends the loop; without this step, getData would keep
        // sending after the activity is gone.
        handler.removeCallbacks(mRunnable); // 取消循环获取当前信息定时器
    }
}
