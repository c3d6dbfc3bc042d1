/*
 * Collects a Wi-Fi account and password, sends them to a device through the shared ConnManager as
 * a hex-text frame, and sends a second frame when a success broadcast arrives. onCreate wires the
 * views and registers the broadcast receiver, and onDestroy unregisters it. Both senders build the
 * same frame: a fixed head, a data body, a checksum over head plus body, and a fixed terminator,
 * converted from hex text to bytes. The second frame goes out only after the success broadcast.
 */
package com.jx.tianchents;

import com.jx.tianchents.util.Utils;
import com.jx.tianchents.util.ToastUtil;
import com.jx.tianchents.util.ConnManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class SettingWifiActivity extends Activity {
    private EditText et_wifi_address,et_wifi_dump;
    private TextView tv_back;
    private TextView tv_next;
    private ConnManager manager;
    private PushReceiver mPushReceiver;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setwifi);
        MyApplication.getInstance().addActivity(this);
        et_wifi_address=findViewById(R.id.et_wifi_address);
        tv_back=findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        manager = ConnManager.getInstance();
        et_wifi_dump=findViewById(R.id.et_wifi_dump);
        tv_next=findViewById(R.id.tv_next);
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed before the emptiness check, so whitespace-only input is
                // rejected with a toast and nothing is sent.
                if (TextUtils.isEmpty(et_wifi_address.getText().toString().trim())){
                    ToastUtil.showMessage("账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et_wifi_dump.getText().toString().trim())){
                    ToastUtil.showMessage("密码不能为空");
                    return;
                }

                sendWifi();
            }
        });
        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.get.data.wifisuccess".equals(intent.getAction())){
                    Toast.makeText(SettingWifiActivity.this,"设置wifi成功",Toast.LENGTH_SHORT).show();
                    // Receivers registered without a handler run onReceive on the main thread, so
                    // this Handler binds to the main looper and setServer runs there 200 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setServer();
                        }
                    },200);
                }
            }
        };
        // Only this action is delivered to the receiver, so the equals check in onReceive is a
        // second guard on the same string.
        IntentFilter filter = new IntentFilter("com.get.data.wifisuccess");
        registerReceiver(mPushReceiver,filter);
    }

    private void setServer() {
        StringBuffer sb = new StringBuffer();
       String xlength = "0A";
        String head = "35414135";
        String version = xlength+"010101";
        String cminst = "02";//指令
        String yb = "1B00";
        String request = "0E0149";//请求
        String ld = "00";//连接
        String wdcb = "02";
        String status = "1E01";//状态
        // The current time, converted through Utils, is the last field of the body, after the
        // status field.
        String time=Utils.strTo16(Utils.timetodate(Utils.getTime()));
        sb.append(version).append(cminst).append(yb).append(request).append(ld).append(wdcb).append(status).append(time);
        String dataContent = sb.toString();
        Log.e("发送的数据shuju", head+dataContent);
        // checksum covers the header as well as the data
        String checksum = Utils.makeChecksum(head+dataContent);
        String end = "234141464623";//结束符
        String sendData = head+dataContent+checksum+end;
        // The whole frame must be an even number of hex digits for byte conversion; every constant
        // field here has an even length.
        byte[] bytes = Utils.hexStringToBytes(sendData);
        manager.sendMessage(bytes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(mPushReceiver);
    }

    private void sendWifi() {
        StringBuffer sb = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        sb.append(Utils.str2HexStr(et_wifi_address.getText().toString().trim()));
        sb2.append(Utils.str2HexStr(et_wifi_dump.getText().toString().trim()));
        // pad account and password with spaces to 20 bytes each
        if (Utils.str2HexStr(et_wifi_address.getText().toString().trim()).trim().length()<40){
            int pr = 40-Utils.str2HexStr(et_wifi_address.getText().toString().trim()).trim().length();
            // pr/2 rounds down, so an odd-length hex string would stop at 39 characters, not 40.
            for (int j=0;j<pr/2;j++){
                sb.append("20");
            }
        }
        if (Utils.str2HexStr(et_wifi_dump.getText().toString().trim()).trim().length()<40){
            int pr = 40-Utils.str2HexStr(et_wifi_dump.getText().toString().trim()).trim().length();
            for (int j=0;j<pr/2;j++){
                sb2.append("20");
            }
        }
        String head = "35414135";
        String xlength = "0A";
        String version = xlength+"010101";
        String cminst = "02";//指令
        String yb = "1B00";
        // This request value differs from the one in setServer. This body also has no ld or wdcb
        // fields; the account and password blocks take their place.
        String request = "360148002A";//请求
        String status = "1E01";//状态
        String time=Utils.strTo16(Utils.timetodate(Utils.getTime()));
        // The body order is version, command, yb, request, status, padded account, padded
        // password, then time; the checksum is computed over head plus this string.
        String dataContentSb = version+cminst+yb+request+status+sb.toString()+sb2.toString()+time;
      String checksum = Utils.makeChecksum(head+dataContentSb);
        String end = "234141464623";
        String sendData = head+dataContentSb+checksum+end;
        Log.e("发送的数据shuju", sendData);
        byte[] bytes = Utils.hexStringToBytes(sendData);
        manager.sendMessage(bytes);
    }
}
