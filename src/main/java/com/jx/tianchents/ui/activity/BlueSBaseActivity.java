/*
 * Base class for screens that talk to one BLE device at AsdContacts.address through the shared
 * ClientManager client. It connects and finds the write and notify characteristics of service
 * UUID2, storing their UUIDs in AsdContacts. It then subscribes, writes hex command strings and
 * reassembles 32-character reply frames from notifications. setDate checks each frame's checksum
 * and, by type, treats it either as a password reply for msgCheck or as data for result.
 * Subclasses must call initdia before anything that shows progressDialog, and must resubscribe on
 * resume because onPause unsubscribes.
 */
package com.jx.tianchents.ui.activity;

import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;
import static com.inuker.bluetooth.library.Constants.STATUS_CONNECTED;
import static com.inuker.bluetooth.library.Constants.STATUS_DEVICE_CONNECTED;
import static com.inuker.bluetooth.library.Constants.STATUS_DISCONNECTED;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;

import com.norbenix.util.interf.IClickCallback;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.utils.BluetoothLog;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.jx.tianchents.MyApplication;
import com.jx.tianchents.R;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.AsdContacts;
import com.jx.tianchents.util.ClientManager;
import com.norbenix.util.ui.PopupUtil;
import com.jx.tianchents.util.Utils;

import java.util.UUID;

/**
 * 蓝牙底层操作基类，所有有交互都可在此进行操作
 */
public abstract class BlueSBaseActivity extends BaseActivity {

    /**
     * Set by initdia, and the password resend loop only runs while it is non-null.
     */
    public Context context;
    /**
     * Created by initdia; connectDevice and sendDateOntime use it without a null check.
     */
    public ProgressDialog progressDialog;


    public BluetoothDevice mDevice;
    /**
     * Written only by the status listener, so it is false until a connected status has been
     * reported.
     */
    public boolean mConnected;
    public BleGattProfile bleGattProfile;

    //type等于0走notify里获取回来的数据，1是密码
    public int type = 0;
    public String date;
    /**
     * isGetDate drives subclass polling loops. isGetPsw stops the password resend loop and becomes
     * true on any valid frame received while type is 1.
     */
    public boolean isGetDate = false,isSendDate = false,isGetPsw = false;

    /**
     * Complete password frame that handlerpsw keeps re-sending.
     */
    private String inputpsw;

    //密码,后期赋值给myApplication的密码
    public String llpsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract void notifySuccess();

    @Override
    protected void onResume() {
        super.onResume();
        //注册蓝牙各种状态的监听
        ClientManager.getClient().registerConnectStatusListener(AsdContacts.address, mConnectStatusListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }


    /*
     * 设备连接状态回调
     */
    public BleConnectStatusListener mConnectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            BluetoothLog.v(String.format("DeviceDetailActivity onConnectStatusChanged %d in %s",
                    status, Thread.currentThread().getName()));
            // Only STATUS_CONNECTED counts as connected, and any other status leads to the
            // reconnect attempt below.
            mConnected = (status == STATUS_CONNECTED);
            if (status == STATUS_DISCONNECTED) {
                Log.e("onConnectStatusChanged: ", "这是断开连接了");
                // A disconnect clears the session password, so the device must verify it again
                // after reconnecting.
                MyApplication.psw = "";
                ClientManager.getClient().unnotify(AsdContacts.address, UUID.fromString(AsdContacts.UUID2), UUID.fromString(AsdContacts.SER_NOTIFY), new BleUnnotifyResponse() {
                    @Override
                    public void onResponse(int code) {
                        Log.e("onResponse: ", "code:" + code);
                    }
                });
            }
            connectDeviceIfNeeded();
        }
    };

    public void initdia(final Context context) {
        this.context = context;
        // A fresh dialog on every call. It is non-cancelable, so only code can dismiss it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    /*
     * 连接设备
     */
    public void connect() {
        mDevice = BluetoothUtils.getRemoteDevice(AsdContacts.address);
        // mDevice is assigned before connectDeviceIfNeeded, so connectDevice does not recurse back
        // here.
        ClientManager.getClient().registerConnectStatusListener(mDevice.getAddress(), mConnectStatusListener);
        connectDeviceIfNeeded();
    }

    private void connectDeviceIfNeeded() {
        if (!mConnected) {
            connectDevice();
        }
    }

    private void connectDevice() {
        progressDialog.show();
        // Up to 3 connect retries with a 20 s timeout, then up to 3 service-discovery retries with
        // a 10 s timeout.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(3)
                .setConnectTimeout(20000)
                .setServiceDiscoverRetry(3)
                .setServiceDiscoverTimeout(10000)
                .build();
        // mDevice must be set before getAddress() below; connect() looks it up from
        // AsdContacts.address and connects by itself.
        if (mDevice == null) {
            connect();
            return;
        }
        ClientManager.getClient().connect(mDevice.getAddress(), options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                BluetoothLog.v(String.format("profile:\n%s", data));
                // The dialog is dismissed whatever the result code, so a failed connect leaves no
                // spinner but also gives no message.
                progressDialog.dismiss();
                if (code == REQUEST_SUCCESS) {
                    for (BleGattService service : data.getServices()) {
                        if (service.getUUID().equals(UUID.fromString(AsdContacts.UUID2))) {
                            for (BleGattCharacter character : service.getCharacters()) {
                                // Within service UUID2 the last writable characteristic found
                                // wins. A characteristic that is both writable and notifiable is
                                // taken as the write one only.
                                if (isCharacteristicWriteable(character)) {
                                    Log.e("onResponse: ", "写操作uuid" + character.getUuid().toString());
                                    AsdContacts.SER_WRITE = character.getUuid().toString();
                                } else if (isCharacteristicNotifiable(character)) {
                                    Log.e("onResponse: ", "通知操作uuid" + character.getUuid().toString());
                                    AsdContacts.SER_NOTIFY = character.getUuid().toString();
                                }
                            }
                        }
                    }
                    bleGattProfile = data;
                    toastS(R.string.toast_successfully_connected);
                    // Subscribing right after connecting leads through mNotifyRsp.onResponse to
                    // notifySuccess, which lets the subclass start its queries.
                    setNotify();
                }
            }
        });
    }


    public void setNotify() {
        // Resets to data mode, so frames received after subscribing go to result rather than
        // msgCheck.
        type = 0;
        ClientManager.getClient().notify(AsdContacts.address,
                UUID.fromString(AsdContacts.UUID2),
                UUID.fromString(AsdContacts.SER_NOTIFY),
                mNotifyRsp);
    }

    private boolean isCharacteristicNotifiable(BleGattCharacter character) {
        return (character.getProperty() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
    }

    private boolean isCharacteristicReadable(BleGattCharacter character) {
        return (character.getProperty() & BluetoothGattCharacteristic.PROPERTY_READ) != 0;
    }

    private boolean isCharacteristicWriteable(BleGattCharacter character) {
        // Either write property qualifies, with or without response.
        return (character.getProperty() & (BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_WRITE)) != 0;
    }


    /**
     * 回调订阅类
     */
    private BleNotifyResponse mNotifyRsp = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            // Any notification ends the loading state, including ones from other characteristics.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (service.equals(UUID.fromString(AsdContacts.UUID2)) && character.equals(UUID.fromString(AsdContacts.SER_NOTIFY))) {
                String date = String.format(ByteUtils.byteToString(value));
                Log.e("onNotify收到回调: ", date);
                //处理分包发送数据
                if (date.length() == 32) {
                    partialFrame = "";
                    setDate(date);
                } else {
                    if (!partialFrame.contains(date)) {
                        partialFrame += date;
                        if (partialFrame.length() == 32) {
                            setDate(partialFrame);
                            partialFrame = "";
                        } else if (partialFrame.length() > 32) {
                            partialFrame = "";
                        }
                    }
                }
            }
        }

        @Override
        public void onResponse(int code) {
            if (code == REQUEST_SUCCESS) {
                Log.e("onResponse: ", "设置回调成功");
            } else {
                Log.e("onResponse: ", "设置回调失败");
            }
            // Called whether or not the subscription succeeded.
            notifySuccess();
        }
    };


    /*
     * 发送回调，发送失败时提示
     */
    private BleWriteResponse mWriteRsp = new BleWriteResponse() {
        @Override
        public void onResponse(int code) {
            // Only failures are reported, and a successful write stays silent.
            if (code != REQUEST_SUCCESS) {
                //发送失败
                toastS(R.string.toast_fail_in_send);
            }
        }
    };

    protected abstract void result(String value);

    protected abstract void msgCheck(boolean ok);

    /**
     * Shared buffer for split frames. It is reset on a whole frame, on completion or on overflow.
     */
    String partialFrame = "";


    public void sendDate(String b) {
        Log.d("sendDate: ", "状态：" + ClientManager.getClient().getConnectStatus(AsdContacts.address));
        // Does nothing unless the device is connected, without any message to the user.
        if (ClientManager.getClient().getConnectStatus(AsdContacts.address) != STATUS_DEVICE_CONNECTED) return;
        // Type 0 routes the reply frame to result. The dialog shown here is dismissed by the next
        // notification.
        type = 0;
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        ClientManager.getClient().write(AsdContacts.address,
                UUID.fromString(AsdContacts.UUID2),
                UUID.fromString(AsdContacts.SER_WRITE),
                Utils.HexStringToByteArray(b), mWriteRsp);
    }

    /**
     * Same as sendDate, except that the command is also written to the log.
     */
    public void sendCshDate(String b) {
        Log.d("sendDate: ", "状态：" + ClientManager.getClient().getConnectStatus(AsdContacts.address) + b);
        if (ClientManager.getClient().getConnectStatus(AsdContacts.address) != STATUS_DEVICE_CONNECTED) return;
        type = 0;
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        ClientManager.getClient().write(AsdContacts.address,
                UUID.fromString(AsdContacts.UUID2),
                UUID.fromString(AsdContacts.SER_WRITE),
                Utils.HexStringToByteArray(b), mWriteRsp);
    }
    /*
    * 发送数据，写入完成后关闭加载框*/
    public void sendDateOntime(String b) {
        Log.d("sendDate: ", "状态：" + ClientManager.getClient().getConnectStatus(AsdContacts.address));
        if (ClientManager.getClient().getConnectStatus(AsdContacts.address) != STATUS_DEVICE_CONNECTED) return;
        type = 0;
        // Shows no dialog and dismisses the existing one when the write completes, whatever the
        // code.
        ClientManager.getClient().write(AsdContacts.address,
                UUID.fromString(AsdContacts.UUID2),
                UUID.fromString(AsdContacts.SER_WRITE),
                Utils.HexStringToByteArray(b), new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                progressDialog.dismiss();
            }
        });
    }

    public void sendDateDia(String b) {
        Log.d("sendDate: ", "状态：" + ClientManager.getClient().getConnectStatus(AsdContacts.address));
        if (ClientManager.getClient().getConnectStatus(AsdContacts.address) != STATUS_DEVICE_CONNECTED) return;
        // Type 1 makes setDate treat the next valid frame as the device's password reply.
        type = 1;
        ClientManager.getClient().write(AsdContacts.address,
                UUID.fromString(AsdContacts.UUID2),
                UUID.fromString(AsdContacts.SER_WRITE),
                Utils.HexStringToByteArray(b), mWriteRsp);
    }

    public void setDate(String value) {
        Log.e("要发送给activity的数据: " + type, value);
        // Frame layout: characters 0–27 are the payload and 28–29 its checksum, compared
        // case-insensitively. The rest is not checked. A mismatch only shows a toast and the frame
        // is dropped.
        if (!makeChecksum(value.substring(0, 28)).equalsIgnoreCase(value.substring(28, 30))) {
            toastS(R.string.toast_data_error);
        } else {
            if (type == 1) {
                isGetPsw = true;
                // Both replies carry the channel count in characters 8–9. On success,
                // msgCheck(true) runs before MyApplication.psw is set, so msgCheck still sees the
                // previous value.
                if (value.startsWith("A55A1181")) {
                    //成功
                    AsdContacts.qytdh = Integer.parseInt(Utils.hexToTenString(value.substring(8, 10)));
                    Log.e("收到数据: ", "通道数：" + AsdContacts.qytdh);
                    msgCheck(true);
                    MyApplication.psw = llpsw;
                } else if (value.startsWith("A55A1180")) {
                    AsdContacts.qytdh = Integer.parseInt(Utils.hexToTenString(value.substring(8, 10)));
                    Log.e("收到数据: ", "通道数：" + AsdContacts.qytdh);
                    //失败
                    msgCheck(false);
                }
            } else {
                // Any valid frame received while type is not 1 is handed to the subclass
                // unchanged.
                result(value);
                Log.e("通过result发送给activity的数据: ", value);
            }
        }
    }

    public void showPswDialog(final int type1) {
        //type1为1时向设备校验密码，2、3时与本地保存的密码比对
        type = type1;
        PopupUtil.getInstance().showInputWindow(mCurrentActivity, mBtnRight, R.string.hint_password_num, R.string.hint_password, 0, 0, new IClickCallback() {
            @Override
            public void Success(String llpsw) {
                // Cleared so that the resend loop started below actually runs.
                isGetPsw = false;
                if (llpsw.length() != 6) {
                    //请输入6位密码
                    toastS(R.string.toast_password_prompt);
                    return;
                }
                if (type == 1) {
                    // Each character of the input is parsed as a decimal digit and turned into hex
                    // by Utils.tenToHEXString. The isEmpty check skips empty elements that split
                    // can yield. A non-digit makes parseInt throw.
                    String[] split = llpsw.split("");
                    String str = "A55A1180";
                    for (int i = 0; i < split.length; i++) {
                        if (!TextUtils.isEmpty(split[i])) {
                            str += Utils.tenToHEXString(Integer.parseInt(split[i]));
                        }
                    }
                    // If each digit gives two characters, the payload is 8 + 12 + 8 = 28
                    // characters. The checksum and "AA" then make the 32-character frame size used
                    // by the reply handling.
                    str += "00000000";
                    Log.e("onClick: ", makeChecksum(str));
                    String full = str + makeChecksum(str) + "AA";
                    BlueSBaseActivity.this.llpsw = llpsw;
                    inputpsw = full;
                    // Starts the resend loop, which repeats the frame until a reply sets isGetPsw.
                    handlerpsw.sendEmptyMessage(0);
                } else if (type == 2) {
                    // Types 2 and 3 are checked locally against fixed values in AsdContacts
                    // without any BLE traffic. Both reset type to 0 afterwards.
                    if (llpsw.equals(AsdContacts.NBONEPSW)) {
                        MyApplication.nbonepsw = llpsw;
                        msgCheck(true);
                        type = 0;
                    } else {
                        msgCheck(false);
                        type = 0;
                    }
                } else if (type == 3) {
                    if (llpsw.equals(AsdContacts.NBTWOPSW)) {
                        MyApplication.nbtwopsw = llpsw;
                        msgCheck(true);
                        type = 0;
                    } else {
                        msgCheck(false);
                        type = 0;
                    }
                }
            }

            @Override
            public void Fail() {
            }
        });
    }

    /**
     * Sends inputpsw and reschedules itself every 200 ms until isGetPsw becomes true. After
     * onDestroy nulls handlerpsw, an already queued message can still send once but cannot
     * reschedule.
     */
    private Handler handlerpsw = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (context != null) {
                if (!isGetPsw) {
                    if (!TextUtils.isEmpty(inputpsw)) {
                        sendDateDia(inputpsw);
                        if (handlerpsw != null) {
                            //未收到校验结果前每200毫秒重发一次
                            handlerpsw.sendEmptyMessageDelayed(0, 200);
                        }
                    }
                }
            }
        }
    };

    /**
     * 传入需要计算校验码的字符串，合计十六进制后取低8位
     */
    public String makeChecksum(String data) {
        // Input must be an even-length hex string, since an odd length makes the last substring
        // throw. Empty or null input returns an empty string.
        if (data == null || data.equals("")) {
            return "";
        }
        int total = 0;
        int len = data.length();
        int num;
        for (int i = 0; i < len; ) {
            num = Integer.parseInt(data.substring(i, (i + 2)), 16);
            total += num;
            i = i + 2;
        }
        /**
         * 用256求余最大是255，即16进制的FF
         */
        int mod = total % 256;
        String hex = Integer.toHexString(mod);
        int hexLen = hex.length();
        // 如果不够校验位的长度，补0,这里用的是两位校验
        if (hexLen < 2) {
            hex = "0" + hex;
        }
        return hex.toUpperCase();
    }

    /*
     * 在末尾补0，直到长度达到28位
     * */
    public String getTwentyEightDate(String data) {
        // Input of 28 chars or more is returned unchanged.
        while (data.length() < 28) {
            data = data + "0";
        }
        return data;
    }


    /*
     * 将十进制数转换成4位的16进制字符串，例如438
     * 第一步转换成16进制：得到1B6
     * 第二步不足四位时在前面补0，把1B6变成01B6
     * -----------最终返回的数据为四位，例如：01B6，0001等等。
     * */
    public String getFourDate(String data) {
        // The leading zeros added here do not change the parsed number. Hex results longer than
        // four characters are returned as they are.
        if (data.length() == 1) {
            data = "000" + data;
        } else if (data.length() == 2) {
            data = "00" + data;
        } else if (data.length() == 3) {
            data = "0" + data;
        }
        String s = Utils.tenToHEXString(Integer.parseInt(data));
        Log.e("getFourDate: ", s);
        if (s.length() == 1) {
            s = "000" + s;
        } else if (s.length() == 2) {
            s = "00" + s;
        } else if (s.length() == 3) {
            s = "0" + s;
        }
        return s;
    }

    /*
     * 将十进制数转换成两位的16进制字符串，例如14
     * 第一步转换成16进制：得到E
     * 第二步不足两位时在前面补0，把E变成0E
     * -----------最终返回的数据为两位，例如：0E，09等等。
     * */
    public String getTwoDate(String data) {
        // Same pattern for two characters. A hex result longer than two is not cut.
        if (data.length() == 1) {
            data = "0" + data;
        }
        String s = Utils.tenToHEXString(Integer.parseInt(data));
        Log.e("geTwoDate: ", s);
        if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }


    /**
     * 页面暂停时关闭Notify并注销连接状态监听
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stops notifications when leaving the screen, which is why subclasses call setNotify
        // again in onResume.
        ClientManager.getClient().unnotify(AsdContacts.address, UUID.fromString(AsdContacts.UUID2), UUID.fromString(AsdContacts.SER_NOTIFY), new BleUnnotifyResponse() {
            @Override
            public void onResponse(int code) {
                Log.e("onResponse: ", "code:" + code);
            }
        });
        ClientManager.getClient().unregisterConnectStatusListener(AsdContacts.address, mConnectStatusListener);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the handler stops the password loop from rescheduling. Messages already queued
        // are not removed.
        if (handlerpsw != null) {
            handlerpsw = null;
        }
    }
}
