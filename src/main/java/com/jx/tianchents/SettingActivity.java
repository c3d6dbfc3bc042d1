/*
 * Settings menu that starts ConnService when created, stops it when destroyed, and opens
 * sub-screens from its rows. The ll_setwifi, ll_fuzerenbianji, ll_liandonggongshi and ll_twoma
 * rows first ask for a password through InputDialog. Entered text is compared with the first six
 * characters of ConnManager.password, and a match sets issuccess so later taps on any of those
 * rows open directly. The ll_configure row opens XieYiPeiZhiActivity without a prompt.
 */
package com.jx.tianchents;

import com.jx.tianchents.util.Utils;
import com.jx.tianchents.util.ConnManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 设置页面
 */
public class SettingActivity extends Activity implements View.OnClickListener {

    private TextView tv_back;
    private LinearLayout ll_setwifi;

    private LinearLayout ll_fuzerenbianji;

    private LinearLayout ll_liandonggongshi;
    private LinearLayout ll_twoma;
    private LinearLayout ll_configure;


    /**
     * One unlock flag shared by all four gated rows. A correct entry sets it, a wrong one clears
     * it, and it lives only as long as this activity instance.
     */
    private boolean issuccess = false;

    /**
     * Only setServer uses it, to send a command.
     */
    private ConnManager manager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        MyApplication.getInstance().addActivity(this);


        ll_setwifi = findViewById(R.id.ll_setwifi);

        manager = ConnManager.getInstance();
        tv_back = findViewById(R.id.tv_back);

        ll_fuzerenbianji = findViewById(R.id.ll_fuzerenbianji);

        ll_liandonggongshi = findViewById(R.id.ll_liandonggongshi);

        ll_twoma = findViewById(R.id.ll_twoma);

        ll_configure = findViewById(R.id.ll_configure);

        ll_setwifi.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        ll_fuzerenbianji.setOnClickListener(this);
        ll_liandonggongshi.setOnClickListener(this);
        ll_twoma.setOnClickListener(this);
        ll_configure.setOnClickListener(this);

        // Paired with stopService in onDestroy, so ConnService runs while this screen exists.
        Intent intent = new Intent(this, ConnService.class);
        startService(intent);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_setwifi:
                // Already unlocked, so the row opens immediately without a prompt.
                if (issuccess) {
                    Intent intent = new Intent(this, SettingWifiActivity.class);
                    startActivity(intent);
                    return;
                }
                // Empty input is ignored. If ConnManager.password is empty, nothing happens and no
                // toast is shown. Otherwise only its first six characters are compared, so a
                // stored "123456xyz" accepts "123456".
                new InputDialog(this, new DiaNameCallk() {
                    @Override
                    public void getData(String data) {
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        if (!TextUtils.isEmpty(ConnManager.password)) {
                            if (ConnManager.password.substring(0, 6).equals(data)) {
                                issuccess = true;
                                Intent intent = new Intent(SettingActivity.this, SettingWifiActivity.class);
                                startActivity(intent);
                            } else {
                                // A wrong entry also re-locks the other gated rows, since they
                                // share this flag.
                                issuccess = false;
                                Toast.makeText(SettingActivity.this, "输入密码不正确", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, "请输入密码", "请输入6位三级密码密码");
                break;
            case R.id.ll_fuzerenbianji:
                if (issuccess) {
                    Intent intent = new Intent(this, SettingFuzerenActivity.class);
                    startActivity(intent);
                    return;
                }
                // Same prompt and check as the ll_setwifi row, opening SettingFuzerenActivity on
                // success.
                new InputDialog(this, new DiaNameCallk() {
                    @Override
                    public void getData(String data) {
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        if (!TextUtils.isEmpty(ConnManager.password)) {
                            if (ConnManager.password.substring(0, 6).equals(data)) {
                                issuccess = true;
                                Intent intent = new Intent(SettingActivity.this, SettingFuzerenActivity.class);
                                startActivity(intent);
                            } else {
                                issuccess = false;
                                Toast.makeText(SettingActivity.this, "输入密码不正确", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, "请输入密码", "请输入6位三级密码密码");
                break;
            case R.id.ll_liandonggongshi:
                if (issuccess) {
                    Intent intent = new Intent(this, SettingLianDongActivity.class);
                    startActivity(intent);
                    return;
                }
                // Same prompt and check, opening SettingLianDongActivity on success.
                new InputDialog(this, new DiaNameCallk() {
                    @Override
                    public void getData(String data) {
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        if (!TextUtils.isEmpty(ConnManager.password)) {
                            if (ConnManager.password.substring(0, 6).equals(data)) {
                                issuccess = true;
                                Intent intent = new Intent(SettingActivity.this, SettingLianDongActivity.class);
                                startActivity(intent);
                            } else {
                                issuccess = false;
                                Toast.makeText(SettingActivity.this, "输入密码不正确", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, "请输入密码", "请输入6位三级密码密码");

                break;

            case R.id.ll_twoma:
                if (issuccess) {
                    Intent intent = new Intent(this, SettingTwociMaActivity.class);
                    startActivity(intent);
                    return;
                }
                // Same prompt and check, opening SettingTwociMaActivity on success.
                new InputDialog(this, new DiaNameCallk() {
                    @Override
                    public void getData(String data) {
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        if (!TextUtils.isEmpty(ConnManager.password)) {
                            if (ConnManager.password.substring(0, 6).equals(data)) {
                                issuccess = true;
                                Intent intent = new Intent(SettingActivity.this, SettingTwociMaActivity.class);
                                startActivity(intent);
                            } else {
                                issuccess = false;
                                Toast.makeText(SettingActivity.this, "输入密码不正确", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, "请输入密码", "请输入6位三级密码密码");
                break;
            // This row is not gated by issuccess.
            case R.id.ll_configure://协议配置
                Intent xieyi = new Intent(this, XieYiPeiZhiActivity.class);
                startActivity(xieyi);
                break;
        }

    }

    /**
     * Builds a command the same way as the other senders: fixed prefix, hex time from Utils,
     * checksum over the body, fixed tail, then send through manager.
     */
    private void setServer() {
        String time = Utils.timetodate(Utils.getTime());
        String time16 = Utils.strTo16(time);
        String s = "354141350A010101021B000E014900021E01" + time16;
        Log.e("发送的数据shuju", s);
        String content = s + Utils.makeChecksum(s) + "234141464623";
        manager.sendMessage(Utils.hexStringToBytes(content));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service started in onCreate.
        Intent intent = new Intent(this, ConnService.class);
        stopService(intent);
    }
}
