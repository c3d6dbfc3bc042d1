/*
 * Lets the user read and write a device's protocol configuration over the shared ConnManager
 * connection: host address, a network segment picked from a drop-down of frequency labels, wired
 * and wireless start addresses, and sensitivity. The read and write buttons each build a hex
 * command from a fixed prefix, the field values and the current time hex-encoded by Utils. Each
 * command then gets a Utils.makeChecksum checksum and a fixed tail and is sent as bytes. Replies
 * come back as broadcasts to the receiver registered in onCreate, which fills the fields from a
 * read reply or shows progress and result toasts. onDestroy unregisters the receiver.
 */
package com.jx.tianchents;

import com.jx.tianchents.util.Utils;
import com.jx.tianchents.util.DropdownButton;
import com.jx.tianchents.bean.DropBean;
import com.jx.tianchents.util.CheckedUtil;
import com.jx.tianchents.util.ConnManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置协议配置
 */
public class SetXieYiPeiZhiActivity extends Activity {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_read)
    TextView btnRead;
    @BindView(R.id.btn_write)
    TextView btnWrite;
    @BindView(R.id.btn_drop)
    DropdownButton btnDrop;
    @BindView(R.id.et_benJiDiZhi)
    EditText etBenJiDiZhi;
    @BindView(R.id.et_youXianDiZhi)
    EditText etYouXianDiZhi;
    @BindView(R.id.et_wuXianDiZhi)
    EditText etWuXianDiZhi;
    @BindView(R.id.et_lingMinDu)
    EditText etLingMinDu;

    private ConnManager manager;

    /**
     * Segment as a decimal string. Its default "29" is parsed and passed to btnDrop.setData in
     * onCreate, and each read reply overwrites it with the parsed segment byte.
     */
    private String wangDuanx = "29";

    /**
     * Drop-down labels, created by initSomeData. The list must exist before btnDrop.setData is
     * called.
     */
    private List<DropBean> wangduan_data;

    /**
     * Created and registered in onCreate and unregistered in onDestroy, so it only gets broadcasts
     * while this screen exists.
     */
    private PushReceiver mPushReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_xieyipeizhi);
        MyApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        manager = ConnManager.getInstance();
        // Must run before the next line, which passes wangduan_data to the drop-down.
        initSomeData();
        btnDrop.setData(wangduan_data, Integer.parseInt(wangDuanx));
        etBenJiDiZhi.setInputType(InputType.TYPE_CLASS_PHONE);
        etYouXianDiZhi.setInputType(InputType.TYPE_CLASS_PHONE);
        etWuXianDiZhi.setInputType(InputType.TYPE_CLASS_PHONE);
        etLingMinDu.setInputType(InputType.TYPE_CLASS_PHONE);
        // Each address field is limited to 1..255, which fits the one-byte, two-hex-digit fields
        // read back from the device.
        etBenJiDiZhi.setFilters(new InputFilter[]{new InputFilterMinMax("1", "255")});
        etYouXianDiZhi.setFilters(new InputFilter[]{new InputFilterMinMax("1", "255")});
        etWuXianDiZhi.setFilters(new InputFilter[]{new InputFilterMinMax("1", "255")});
        // Sensitivity is limited to 1..3.
        etLingMinDu.setFilters(new InputFilter[]{new InputFilterMinMax("1", "3")});

        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The read reply is a hex string of two-digit fields at fixed offsets: chars 0-1
                // host address, 2-3 segment, 4-5 wired start, 6-7 wireless start, 8-9 sensitivity.
                // Each pair is converted with BigInteger radix 16 to decimal text, so "1E" would
                // display as 30.
                if ("com.get.data.duquxieyi".equals(intent.getAction())) {
                    String stringExtra = intent.getStringExtra("data");
                    Log.e("接收协议转发器配置内的设备信息", stringExtra + "");
                    Log.e("本机地址：", new BigInteger(stringExtra.substring(0, 2), 16).toString(10));
                    etBenJiDiZhi.setText(new BigInteger(stringExtra.substring(0, 2), 16).toString(10));
                    Log.e("网段：", new BigInteger(stringExtra.substring(2, 4), 16).toString(10));
                    // The segment is shown as text from ConversionUtil.readingContent. The write
                    // path takes the segment from btnDrop.getWangDuan(), not from this field.
                    wangDuanx = new BigInteger(stringExtra.substring(2, 4), 16).toString(10);
                    String s = ConversionUtil.readingContent(Integer.parseInt(wangDuanx));
                    Log.e("网段显示内容：", s);
                    btnDrop.setText(s);
                    Log.e("有线入网起始地址：", new BigInteger(stringExtra.substring(4, 6), 16).toString(10));
                    etYouXianDiZhi.setText(new BigInteger(stringExtra.substring(4, 6), 16).toString(10));
                    Log.e("无线入网起始地址：", new BigInteger(stringExtra.substring(6, 8), 16).toString(10));
                    etWuXianDiZhi.setText(new BigInteger(stringExtra.substring(6, 8), 16).toString(10));
                    Log.e("灵敏度：", new BigInteger(stringExtra.substring(8, 10), 16).toString(10));
                    etLingMinDu.setText(new BigInteger(stringExtra.substring(8, 10), 16).toString(10));
                } else if ("com.get.data.zhengzaiduqu".equals(intent.getAction())) {
                    // The remaining actions only report progress and the outcome of a read or
                    // write as short toasts.
                    Toast.makeText(SetXieYiPeiZhiActivity.this, "读取中....", Toast.LENGTH_SHORT).show();
                } else if ("com.get.data.duquchenggong".equals(intent.getAction())) {
                    Toast.makeText(SetXieYiPeiZhiActivity.this, "读取成功", Toast.LENGTH_SHORT).show();
                } else if ("com.get.data.xierucuowu".equals(intent.getAction())) {
                    Toast.makeText(SetXieYiPeiZhiActivity.this, "写入错误", Toast.LENGTH_SHORT).show();
                } else if ("com.get.data.xierushibai".equals(intent.getAction())) {
                    Toast.makeText(SetXieYiPeiZhiActivity.this, "写入失败", Toast.LENGTH_SHORT).show();
                } else if ("com.get.data.zhengzaixieru".equals(intent.getAction())) {
                    Toast.makeText(SetXieYiPeiZhiActivity.this, "正在写入....", Toast.LENGTH_SHORT).show();
                } else if ("com.get.data.xieruchenggong".equals(intent.getAction())) {
                    Toast.makeText(SetXieYiPeiZhiActivity.this, "写入成功", Toast.LENGTH_SHORT).show();
                }
            }
        };

        // Lists every action tested in onReceive. An action left out here would never reach the
        // receiver.
        IntentFilter filter = new IntentFilter("com.get.data.duquxieyi");
        filter.addAction("com.get.data.duquxieyi");
        filter.addAction("com.get.data.zhengzaiduqu");
        filter.addAction("com.get.data.duquchenggong");
        filter.addAction("com.get.data.xierucuowu");
        filter.addAction("com.get.data.xierushibai");
        filter.addAction("com.get.data.zhengzaixieru");
        filter.addAction("com.get.data.xieruchenggong");
        registerReceiver(mPushReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate. Without it the receiver would stay registered
        // after this activity is gone.
        unregisterReceiver(mPushReceiver);
    }

    @OnClick({R.id.btn_back, R.id.btn_read, R.id.btn_write})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_read:
                // When CheckedUtil.isFastClick() returns false, the click is dropped and nothing
                // is sent.
                if (!CheckedUtil.isFastClick()) {
                    return;
                }
                // The current time is formatted by Utils.timetodate, then hex-encoded by strTo16
                // and appended after the fixed read-command prefix.
                String time = Utils.timetodate(Utils.getTime());
                Log.e("调用读配置指令时间", time);
                String time16 = Utils.strTo16(time);
                Log.e("调用读配置指令时间HEX", time16);
                String s = "354141350A010101021B000d0142000101" + time16;
                Log.e("调用读配置指令时间补位", s);
                // The frame is body + checksum + tail. The checksum covers only the body in s, so
                // anything that belongs in the body must be appended before this line.
                String content = s + Utils.makeChecksum(s) + "234141464623";
                Log.e("调用读配置指令", content);
                manager.sendMessage(Utils.hexStringToBytes(content));
                break;
            case R.id.btn_write:
                if (!CheckedUtil.isFastClick()) {
                    return;
                }
                // The segment comes from the drop-down's current value and is converted from
                // decimal to hex like the other fields.
                String WDshi = String.valueOf(btnDrop.getWangDuan());
                String wangduan16 = Utils.tenToHexString(WDshi);
                Log.e("写入网段", wangduan16);

                // All four text fields are required. The first empty one shows a toast and returns
                // before any command is built or sent.
                String benji = etBenJiDiZhi.getText().toString();
                if (TextUtils.isEmpty(benji)) {
                    Toast.makeText(SetXieYiPeiZhiActivity.this, "请输入本机地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                String youxian = etYouXianDiZhi.getText().toString();
                if (TextUtils.isEmpty(youxian)) {
                    Toast.makeText(SetXieYiPeiZhiActivity.this, "请输入有线入网起始地址地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                String wuxian = etWuXianDiZhi.getText().toString();
                if (TextUtils.isEmpty(wuxian)) {
                    Toast.makeText(SetXieYiPeiZhiActivity.this, "请输入无线入网起始地址地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                String lingminDu = etLingMinDu.getText().toString();
                if (TextUtils.isEmpty(lingminDu)) {
                    Toast.makeText(SetXieYiPeiZhiActivity.this, "请输入灵敏度", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Each decimal input is converted to hex with Utils.tenToHexString before being
                // joined into the command.
                String benjidizhi16 = Utils.tenToHexString(benji);
                Log.e("写入本基地址", benjidizhi16);

                String youxian16 = Utils.tenToHexString(youxian);
                Log.e("写入本基地址", youxian16);

                String wuxian16 = Utils.tenToHexString(wuxian);
                Log.e("写入本基地址", wuxian16);

                String lingmindu16 = Utils.tenToHexString(lingminDu);
                Log.e("写入本基地址", lingmindu16);


                String date = Utils.timetodate(Utils.getTime());
                Log.e("调用写配置指令时间", date);
                String date16 = Utils.strTo16(date);
                Log.e("调用写配置指令时间HEX", date16);

                String text = "354141350A010101021B0015010600091E01";
                // Field order is host, segment, wired start, wireless start, sensitivity, the same
                // order the read reply is parsed in, followed by "0000" and the hex time.
                String zhiling=text+benjidizhi16+wangduan16+youxian16+wuxian16+lingmindu16+"0000"+date16;
                Log.e("调用写配置指令时间补位", zhiling);

                // Framed the same way as the read command: checksum over zhiling, then the fixed
                // tail.
                String content2 = zhiling + Utils.makeChecksum(zhiling) + "234141464623";
                Log.e("调用写配置指令", content2);
                manager.sendMessage(Utils.hexStringToBytes(content2));
                break;
        }
    }

    /**
     * Fills 29 labels from 470.0MHz to 475.6MHz in 0.2 MHz steps, in ascending order.
     */
    private void initSomeData() {
        wangduan_data = new ArrayList<>();
        wangduan_data.add(new DropBean("470.0MHz"));
        wangduan_data.add(new DropBean("470.2MHz"));
        wangduan_data.add(new DropBean("470.4MHz"));
        wangduan_data.add(new DropBean("470.6MHz"));
        wangduan_data.add(new DropBean("470.8MHz"));
        wangduan_data.add(new DropBean("471.0MHz"));
        wangduan_data.add(new DropBean("471.2MHz"));
        wangduan_data.add(new DropBean("471.4MHz"));
        wangduan_data.add(new DropBean("471.6MHz"));
        wangduan_data.add(new DropBean("471.8MHz"));
        wangduan_data.add(new DropBean("472.0MHz"));
        wangduan_data.add(new DropBean("472.2MHz"));
        wangduan_data.add(new DropBean("472.4MHz"));
        wangduan_data.add(new DropBean("472.6MHz"));
        wangduan_data.add(new DropBean("472.8MHz"));
        wangduan_data.add(new DropBean("473.0MHz"));
        wangduan_data.add(new DropBean("473.2MHz"));
        wangduan_data.add(new DropBean("473.4MHz"));
        wangduan_data.add(new DropBean("473.6MHz"));
        wangduan_data.add(new DropBean("473.8MHz"));
        wangduan_data.add(new DropBean("474.0MHz"));
        wangduan_data.add(new DropBean("474.2MHz"));
        wangduan_data.add(new DropBean("474.4MHz"));
        wangduan_data.add(new DropBean("474.6MHz"));
        wangduan_data.add(new DropBean("474.8MHz"));
        wangduan_data.add(new DropBean("475.0MHz"));
        wangduan_data.add(new DropBean("475.2MHz"));
        wangduan_data.add(new DropBean("475.4MHz"));
        wangduan_data.add(new DropBean("475.6MHz"));
    }
}
