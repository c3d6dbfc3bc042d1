/*
 * Shows debug information for one device. Pressing the debug button builds a hex command from a
 * fixed header, the current time and a checksum, and sends it through the shared ConnManager. A
 * PushReceiver turns incoming broadcasts into toasts or filled-in text rows. A TIAOSHIXINXI
 * broadcast carries a hex string in its DATA extra, and its first eight characters are split into
 * type, address, signal strength and two version digits. The receiver lives from onCreate to
 * onDestroy, so broadcasts update the views only during that span.
 */
package com.jx.tianchents;

import com.jx.tianchents.util.Utils;
import com.jx.tianchents.util.CheckedUtil;
import com.jx.tianchents.util.ConnManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigInteger;

/**
 * 调试显示界面
 */
public class SetTiaoShiActivity extends Activity {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_debug)
    Button btnDebug;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_signal_intensity)
    TextView tvSignalIntensity;
    @BindView(R.id.tv_edition)
    TextView tvEdition;
    /**
     * Held in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private PushReceiver mPushReceiver;
    /**
     * Singleton connection obtained once in onCreate; onViewClicked sends the debug command
     * through it.
     */
    private ConnManager manager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiaoshi);
        MyApplication.getInstance().addActivity(this);
        // Must run after setContentView so the @BindView fields can be found in the inflated
        // layout, and before the receiver below can touch them.
        ButterKnife.bind(this);
        tvTitle.setText("调试信息");
        manager = ConnManager.getInstance();
        // Registered without a handler, so onReceive runs on the main thread and can update views
        // and show toasts directly.
        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PushReceiver.ZHUNBEITIAOSHI.equals(intent.getAction())) {//准备设置调试状态
                    Toast.makeText(SetTiaoShiActivity.this, "准备调试", Toast.LENGTH_SHORT).show();
                } else if (PushReceiver.TIAOSHIZHONG.equals(intent.getAction())) {//设置调试状态中
                    Toast.makeText(SetTiaoShiActivity.this, "设备调试中...", Toast.LENGTH_SHORT).show();
                } else if (PushReceiver.TIAOSHIXINXI.equals(intent.getAction())) {
                    String data = intent.getStringExtra(PushReceiver.DATA);
                    Log.e("接收调试信息", data + "");
                    // Drops payloads that do not start with eight hex characters, so the substring
                    // and BigInteger calls below cannot throw; the rows are made visible only
                    // after a valid payload.
                    if (!isDebugInfo(data)) {
                        return;
                    }
                    tvState.setVisibility(View.VISIBLE);
                    tvType.setVisibility(View.VISIBLE);
                    tvAddress.setVisibility(View.VISIBLE);
                    tvSignalIntensity.setVisibility(View.VISIBLE);
                    tvEdition.setVisibility(View.VISIBLE);
                    tvState.setText("  设备状态：  在线");
                    // Characters 0-1 are the type byte: e.g. "2A" becomes "42", whose int value
                    // ConversionUtil.stateContent turns into the text shown.
                    String leixing = new BigInteger(data.substring(0, 2), 16).toString(10);
                    Log.e("设备类型：", leixing);
                    tvType.setText(ConversionUtil.stateContent(Integer.parseInt(leixing)));

                    String dizhi = new BigInteger(data.substring(2, 4), 16).toString(10);
                    Log.e("设备地址：", dizhi);
                    tvAddress.setText("  设备地址：  " + dizhi);

                    // Characters 4-5 are the signal byte, shown with a minus sign: "4B" is 75,
                    // displayed as "-75dBm".
                    String qiangdu = new BigInteger(data.substring(4, 6), 16).toString(10);
                    Log.e("信号强度：", qiangdu);
                    tvSignalIntensity.setText("  信号强度：  -" + qiangdu + "dBm");

                    // Characters 6 and 7 are single hex digits, each 0 to 15, giving the two
                    // version parts: e.g. "1C" shows "ver 001.012". Characters past the eighth are
                    // ignored.
                    String banbenqian = new BigInteger(data.substring(6, 7), 16).toString(10);
                    String banbenhou = new BigInteger(data.substring(7, 8), 16).toString(10);
                    Log.e("版本号前：", banbenqian);
                    Log.e("版本号后：", banbenhou);
                    tvEdition.setText("  当前版本：  ver " + change(banbenqian) + "." + change(banbenhou));


                }
            }
        };
        IntentFilter filter = new IntentFilter(PushReceiver.ZHUNBEITIAOSHI);
        filter.addAction(PushReceiver.ZHUNBEITIAOSHI);
        filter.addAction(PushReceiver.TIAOSHIZHONG);
        filter.addAction(PushReceiver.TIAOSHIXINXI);
        registerReceiver(mPushReceiver, filter);
    }

    private static boolean isDebugInfo(String data) {
        return data != null && data.length() >= 8
                && data.substring(0, 8).matches("[0-9a-fA-F]{8}");
    }

    /**
     * Left-pads a one- or two-character number to three digits, e.g. "7" to "007" and "12" to
     * "012"; any other length yields "". Both callers pass values from 0 to 15, so here the result
     * always has three digits.
     */
    private String change(String value) {
        String padded = "";
        switch (value.length()) {
            case 1:
                padded = "00" + value;
                break;
            case 2:
                padded = "0" + value;
                break;
            default:
                break;
        }
        return padded;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the registration in onCreate; after this the destroyed activity's views receive no
        // more broadcasts.
        unregisterReceiver(mPushReceiver);
    }

    @OnClick({R.id.btn_back, R.id.btn_debug})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_debug:
                // The command is built and sent only when CheckedUtil.isFastClick() returns true;
                // taps it rejects send nothing.
                if (CheckedUtil.isFastClick()) {
                    String basetime = Utils.timetodate(Utils.getTime());
                    Log.e("发送调试指令时间", basetime);
                    String time16 = Utils.strTo16(basetime);
                    Log.e("发送调试指令时间HEX", time16);
                    // Fixed hex header followed by the current time, formatted by Utils.timetodate
                    // and converted to hex by Utils.strTo16.
                    String mingli = "354141350A010101021B000F014E00031E051E" + time16;
                    Log.e("发送调试指令时间补位", mingli);
                    // The checksum covers header plus time and is computed before the fixed
                    // trailer is appended, so the trailer is not part of it; editing the header
                    // changes the checksum with it.
                    String jiaoyanhe = Utils.makeChecksum(mingli);//校验和
                    String command = mingli + jiaoyanhe+"234141464623";
                    Log.e("发送调试指令", command);
                    manager.sendMessage(Utils.hexStringToBytes(command));
                }
                break;
        }
    }
}
