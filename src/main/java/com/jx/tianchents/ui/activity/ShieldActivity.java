/*
 * Keeps the list on screen in step with the device over ConnManager. getData() sends the read
 * request; the receiver turns the reply into 32 items and stores the controller id; the write
 * button sends the edited bits together with that id. A success broadcast triggers a new read, so
 * the list then shows what the device holds.
 */
package com.jx.tianchents.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.tianchents.PushReceiver;
import com.jx.tianchents.R;
import com.jx.tianchents.adapter.SelectGoodsAdapter;
import com.jx.tianchents.bean.DropBeans;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 无屏传输装置屏蔽设置: reads the device's 32 shield bits (sub 0002), shows one item per bit and
 * writes the items back in the same frame family as the information, DNS and Wi-Fi screens.
 */
public class ShieldActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rvContent;
    private SelectGoodsAdapter adapter;
    private List<DropBeans> mList;
    private PushReceiver mPushReceiver;
    private ConnManager manager;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shield);
        setTitle(R.string.activity_shield);
        rvContent = findViewById(R.id.rv_content);
        // Six columns, so the 32 items fill five full rows and two cells of a sixth.
        rvContent.setLayoutManager(new GridLayoutManager(this, 6));
        mList = new ArrayList<>();
        adapter = new SelectGoodsAdapter(this, mList);
        rvContent.setAdapter(adapter);
        findViewById(R.id.btn_write).setOnClickListener(this);
        manager = ConnManager.getInstance();
        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.get.data.wupingwifichenggong".equals(intent.getAction())) {
                    toastS(R.string.toast_set_success);
                    getData();
                } else if ("com.get.data.wupingwifishibai".equals(intent.getAction())) {
                    toastS(R.string.toast_set_failed);
                } else if ("com.get.data.wupingpingbi".equals(intent.getAction())) {
                    // 0-8 the 32 shield bits, 8-12 the controller id
                    String data = intent.getStringExtra("data");
                    Log.e("接收无屏传输装置屏蔽信息", data + "");
                    toastS(R.string.toast_read_success);
                    // The first eight hex characters are expanded by Utils.hexToBin into a
                    // 32-character bit string; item i shows bit i.
                    char[] bits = Utils.hexToBin(data.substring(0, 8), 32).toCharArray();
                    List<DropBeans> list = new ArrayList<>();
                    for (int i = 0; i < bits.length; i++) {
                        // Labels are padded to two digits: i = 8 gives "09." and i = 9 gives
                        // "10.". An item is checked when its bit is '1'.
                        list.add(new DropBeans((i < 9 ? "0" : "") + (i + 1) + ".", bits[i] == '1', String.valueOf(bits[i])));
                    }
                    adapter.notifyData(list);
                    // Stored only after the list is shown; the same four characters are sent back
                    // in every write.
                    id = data.substring(8, 12);
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.get.data.wupingpingbi");
        filter.addAction("com.get.data.wupingwifichenggong");
        filter.addAction("com.get.data.wupingwifishibai");
        registerReceiver(mPushReceiver, filter);
        // Sent only after the receiver is registered, so the first reply cannot be missed.
        getData();
    }

    private void getData() {
        // A fixed request header, then the current time as hex text, then a checksum over
        // everything so far, then the fixed frame tail.
        String msg = "354141350A01010C0242000E014200020002" + Utils.strTo16(Utils.timetodate(Utils.getTime()));
        msg += Utils.makeChecksum(msg) + "234141464623";
        manager.sendMessage(Utils.hexStringToBytes(msg));
    }

    @Override
    public void onClick(View view) {
        // nothing to write back before the device's bits have been read
        if (id == null) {
            return;
        }
        // The adapter's current bit string, converted to hex, takes the place of the bits that
        // were read. The stored id and the current time follow it.
        String msg = "354141350A01010C02060014010600080002" + Utils.binaryStrToHexStr(adapter.getShieldData()) + id
                + Utils.strTo16(Utils.timetodate(Utils.getTime()));
        msg += Utils.makeChecksum(msg) + "234141464623";
        Log.e("发送的数据shuju", msg);
        manager.sendMessage(Utils.hexStringToBytes(msg));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; without it the receiver would outlive the
        // screen.
        unregisterReceiver(mPushReceiver);
    }
}
