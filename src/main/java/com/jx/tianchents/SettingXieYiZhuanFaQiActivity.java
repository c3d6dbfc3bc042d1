/*
 * Configures a protocol-forwarder device over the shared ConnManager connection: buttons build hex
 * command frames and send them, and replies come back as broadcasts whose actions drive the
 * screen. Every frame is a fixed hex prefix, an optional payload, the current time as hex text
 * from Utils.strTo16, a checksum from Utils.makeChecksum over all of that, and a fixed trailer,
 * turned into bytes by Utils.hexStringToBytes. One list view switches between the parsed component
 * list (XieyiList) and the joined-device list (RuWangList), depending on which broadcast arrived
 * last. The hint field records the last mode: 1 by default and after the register button, 2 after
 * the join, leave or edit buttons, and 3 after the delete-all button. The delete-success handler
 * and the swipe delete both read hint to decide what to do.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds both lists and their adapters for the whole life of the screen; the receiver, the swipe
 * listener and the click handler all read and change these same fields, all on the main thread.
 */
public class SettingXieYiZhuanFaQiActivity extends Activity {
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.btn_write)
    Button btnWrite;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    /**
     * Single list view shared by both adapters; the setAdapter calls in the receiver decide which
     * list it currently shows.
     */
    @BindView(R.id.rv_information)
    MySwipeMenuRecyclerView rvInformation;
    @BindView(R.id.btn_access_network)
    Button btnAccessNetwork;
    @BindView(R.id.btn_retire_net)
    Button btnRetireNet;
    /**
     * Shows the join or leave phase text reported by broadcasts; the register button empties it.
     */
    @BindView(R.id.tv_state)
    TextView tvState;
    //广播接收器
    private PushReceiver mPushReceiver;
    /**
     * Components parsed from configuration replies, six hex characters each. Only the register
     * button empties it, so each new reply appends to what is already there.
     */
    private List<XieYiBean> XieyiList;
    /**
     * Devices reported one per 'ruwangxinxi' broadcast; it is also emptied only by the register
     * button.
     */
    private List<RuWangBean> RuWangList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Bound to XieyiList and set on the view each time a configuration reply arrives.
     */
    private XieYiAdapter adapter;
    /**
     * Bound to RuWangList and set on the view when the 'zhunbeiruwangortuiwang' broadcast arrives.
     */
    private RuWangAdapter ruWangAdapter;
    //连接管理类对象
    private ConnManager manager;
    //判断读取具体哪个工作的状态,来实现不同效果
    private int hint = 1;
    //获取要删除的索引
    private int index;
    //以回路加地址为键保存部件
    private Map<String, XieYiBean> map;
    /**
     * Status row shown by the join, leave and edit buttons and hidden again by the register
     * button.
     */
    @BindView(R.id.ll_state)
    LinearLayout llState;
    /**
     * Shows the address from the last 'ruwangdizhi' broadcast, converted from hex to decimal and
     * wrapped in parentheses.
     */
    @BindView(R.id.tv_state_address)
    TextView tvStateAddress;

    /**
     * Builds both lists and adapters before the receiver is registered, because a broadcast can
     * arrive as soon as registerReceiver returns and its handler touches them. The view starts
     * with no adapter; the first matching broadcast picks one.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyizhuanfaqi);
        MyApplication.getInstance().addActivity(this);
        // ButterKnife.bind fills the @BindView fields, so it must run before tvTitle,
        // rvInformation or any other bound view is used.
        ButterKnife.bind(this);
        tvTitle.setText("协议转发器配置");
        //创建集合
        XieyiList = new ArrayList<>();
        RuWangList = new ArrayList<>();
        map = new HashMap<>();
        //实例化布局管理器
        linearLayoutManager = new LinearLayoutManager(SettingXieYiZhuanFaQiActivity.this);
        //设置垂直方向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new XieYiAdapter(R.layout.item_xieyi, XieyiList);
        ruWangAdapter = new RuWangAdapter(R.layout.item_ruwang, RuWangList);
        //获取连接管理类对象
        manager = ConnManager.getInstance();
        //设置布局管理器
        rvInformation.setLayoutManager(linearLayoutManager);
        // 设置菜单创建器。
        rvInformation.setSwipeMenuCreator(swipeMenuCreator);
        // 设置菜单Item点击监听。
        rvInformation.setSwipeMenuItemClickListener(mMenuItemClickListener);
        //设置列表之间的分割线
        rvInformation.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //实例化广播接收器
        mPushReceiver = new PushReceiver() {
            //接收到广播
            @Override
            public void onReceive(final Context context, Intent intent) {
                // Malformed payloads are logged and dropped instead of crashing the app:
                // NumberFormatException from non-hex text, IndexOutOfBoundsException (which covers
                // substring errors) from payloads that are too short, and NullPointerException
                // when the intent has no 'data' extra. Components added before the failure stay in
                // the list.
                try {
                    handlePush(context, intent);
                } catch (NumberFormatException | IndexOutOfBoundsException | NullPointerException e) {
                    Log.e("广播数据格式错误", "" + e);
                }
            }

            // Dispatches on the intent action. Only the configuration, address, device-info and
            // delete-success actions change data; the others only set status text or show a toast.
            private void handlePush(final Context context, Intent intent) {
                if ("com.get.data.xieyizhuanfaqi".equals(intent.getAction())) {
                    // Switches the shared view back to the component list before parsing, so the
                    // reply is shown even if the joined-device list was on screen.
                    rvInformation.setAdapter(adapter);
                    String data = intent.getStringExtra("data");
                    Log.e("协议接收到值了全值", "" + data);
                    //无线起始地址（HEX）转换为10进制
                    BigInteger wxqsdz = new BigInteger(data.substring(0, 2), 16);
                    String wxqsdz10 = wxqsdz.toString(10);
                    Log.e("无线起始地址", "" + wxqsdz10);
                    //有线起始地址（HEX）转换为10进制
                    BigInteger yxqsdz = new BigInteger(data.substring(2, 4), 16);
                    String yxqsdz10 = yxqsdz.toString(10);
                    Log.e("有线起始地址", "" + yxqsdz10);

                    // A payload of at most eight characters is a header with no components and is
                    // reported as no data.
                    if (data.length() > 8) {
                        //获取到真正的列表内容
                        String st = data.substring(8, data.length());
                        Log.e("协议接收到的需要显示在列表上的数据", "" + st);

                        Log.e("协议接收到值了", "" + st.length());
                        // Integer division drops a trailing partial group: 14 characters give 2
                        // components, and the 2 leftover characters are ignored.
                        int num = st.length() / 6;
                        Log.e("协议系统配置说明长度完整多少组", "" + num);
                        Log.e("协议系统配置说明长度完整", "" + st);
                        for (int i = 0; i < num; i++) {
                            XieYiBean yiBean = new XieYiBean();
                            String buJianZhi = st.substring(i * 6, (i + 1) * 6);
                            Log.e("部件值", "" + buJianZhi);
                            yiBean.setData(buJianZhi);
                            // The label counts from 1 within this reply only, so after earlier
                            // replies have been appended the numbering starts again.
                            yiBean.setState((i + 1) + ".");
                            // Walks the group two characters at a time: offset 0 is the loop, 2
                            // the actual address and 4 the type, each hex pair converted to
                            // decimal text. For '010302' this gives loop 1, address 3, type 2.
                            for (int j = 0; j < st.substring(i * 6, (i + 1) * 6).length(); j += 2) {
                                if (j == 0) {
                                    yiBean.setHuilu("" + (new BigInteger(st.substring(i * 6, (i + 1) * 6).substring(j, j + 2), 16)).toString(10));
                                } else if (j == 2) {
                                    String shijidizhi = "" + (new BigInteger(st.substring(i * 6, (i + 1) * 6).substring(j, j + 2), 16)).toString(10);
                                    yiBean.setShijidizhi(shijidizhi);
                                    // The offset added to the actual address is the wired start
                                    // minus the wireless start; with the 5 and 10 above it is 5,
                                    // so address 3 maps to 8.
                                    int chazhi = Integer.parseInt(yxqsdz10) - Integer.parseInt(wxqsdz10);
                                    Log.e("获取的差值", String.valueOf(chazhi));
                                    int yingshedizhi = Integer.parseInt(shijidizhi) + chazhi;
                                    Log.e("映射地址", String.valueOf(yingshedizhi));
                                    //判断映射地址在1~255之间,如不是,显示为“—”
                                    if (yingshedizhi > 0 && yingshedizhi < 256) {
                                        yiBean.setYingshedizhi(String.valueOf(yingshedizhi));
                                    } else {
                                        yiBean.setYingshedizhi("—");
                                    }
                                } else if (j == 4) {
                                    yiBean.setLeixing("" + (new BigInteger(st.substring(i * 6, (i + 1) * 6).substring(j, j + 2), 16)).toString(10));
                                }
                            }
                            XieyiList.add(yiBean);
                            adapter.notifyDataSetChanged();
                            // The key is the loop and address decimal strings joined together, so
                            // a later component with the same key replaces the earlier map entry
                            // while both stay in the list.
                            map.put(yiBean.getHuilu() + yiBean.getShijidizhi(),yiBean);
                            Log.e("map","数量"+map.size());
                        }

                        Toast.makeText(SettingXieYiZhuanFaQiActivity.this, "获取成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SettingXieYiZhuanFaQiActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    }

                } else if ("com.get.data.zhunbeiruwangortuiwang".equals(intent.getAction())) {
                    // Switches the shared view to the joined-device list for the join or leave
                    // phase.
                    rvInformation.scrollToPosition(RuWangList.size() - 1);
                    rvInformation.setAdapter(ruWangAdapter);
                } else if ("com.get.data.zhunbeiruwang".equals(intent.getAction())) {
                    tvState.setText("准备入网");
                } else if ("com.get.data.zhunbeituiwang".equals(intent.getAction())) {
                    tvState.setText("准备退网");
                } else if ("com.get.data.zhunbeituiwangbuxianzhi".equals(intent.getAction())) {
                    tvState.setText("准备退网(不限制)");
                } else if ("com.get.data.ruwang".equals(intent.getAction())) {
                    tvState.setText("入网探测中...");
                } else if ("com.get.data.tuiwang".equals(intent.getAction())) {
                    tvState.setText("退网探测中...");
                } else if ("com.get.data.tuiwangbuxianzhi".equals(intent.getAction())) {
                    tvState.setText("不限制退网探测中...");
                } else if ("com.get.data.wudizhikefenpei".equals(intent.getAction())) {
                    tvState.setText("无地址可分配");
                } else if ("com.get.data.ruwangdizhi".equals(intent.getAction())) {
                    String data = intent.getStringExtra("data");
                    // The whole payload is read as one hex number, so '1F' shows as '(31)'.
                    BigInteger bib = new BigInteger(data, 16);
                    String zwjgdz = bib.toString(10);
                    Log.e("接收到入网分配地址", "入网分配地址：" + zwjgdz);
                    tvStateAddress.setText("(" + zwjgdz + ")");
                } else if ("com.get.data.ruwangxinxi".equals(intent.getAction())) {
                    String data = intent.getStringExtra("data");
                    Log.e("接收到入网信息", "" + data);

                    // Device info uses a different order from configuration components: type
                    // first, then loop, then address. For example, '020103' gives type 2, loop 1,
                    // address 3.
                    RuWangBean ruWangBean = new RuWangBean();
                    ruWangBean.setData(data);
                    Log.e("列表条目：", String.valueOf(RuWangList.size()));
                    // Numbered from the current list size, so numbering continues across
                    // broadcasts until the register button clears the list.
                    ruWangBean.setState((RuWangList.size() + 1) + ".");
                    BigInteger bigInteger = new BigInteger(data.substring(0, 2), 16);
                    Log.e("入网设备类型：", bigInteger.toString(10));
                    ruWangBean.setLeixing(bigInteger.toString(10));
                    BigInteger bigInteger1 = new BigInteger(data.substring(2, 4), 16);
                    Log.e("入网设备回路：", bigInteger1.toString(10));
                    ruWangBean.setHuilu(bigInteger1.toString(10));
                    BigInteger bigInteger2 = new BigInteger(data.substring(4, 6), 16);
                    Log.e("入网设备地址：", bigInteger2.toString(10));
                    ruWangBean.setShijidizhi(bigInteger2.toString(10));
                    RuWangList.add(ruWangBean);
                    // Scrolls to the row just added at the end of the list.
                    rvInformation.scrollToPosition(RuWangList.size() - 1);
                    ruWangAdapter.notifyDataSetChanged();
                } else if ("com.get.data.zhengzaishanchu".equals(intent.getAction())) {
                    Toast.makeText(SettingXieYiZhuanFaQiActivity.this, "正在删除设备", Toast.LENGTH_SHORT).show();
                } else if ("com.get.data.shanchuchenggong".equals(intent.getAction())) {
                    Toast.makeText(SettingXieYiZhuanFaQiActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                    // The acknowledgement carries no item identity. In mode 1 it removes the row
                    // whose position the last swipe delete stored in index; in mode 3 it empties
                    // the list; in mode 2 the list is left as it is. The map is not updated here.
                    if (hint == 1) {
                        XieyiList.remove(index);
                    } else if (hint == 3) {
                        XieyiList.clear();
                    }
                    adapter.notifyDataSetChanged();
                } else if ("com.get.data.dengjiduquzhong".equals(intent.getAction())) {
                    Toast.makeText(SettingXieYiZhuanFaQiActivity.this, "读取中...", Toast.LENGTH_SHORT).show();
                }
            }
        };
        //实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter("com.get.data.xieyizhuanfaqi");
        intentFilter.addAction("com.get.data.xieyizhuanfaqi");
        // Every action tested in handlePush has to be listed in this filter, or its broadcast
        // never reaches the receiver.
        intentFilter.addAction("com.get.data.ruwang");
        intentFilter.addAction("com.get.data.tuiwang");
        intentFilter.addAction("com.get.data.tuiwangbuxianzhi");
        intentFilter.addAction("com.get.data.zhunbeiruwangortuiwang");
        intentFilter.addAction("com.get.data.zhunbeiruwang");
        intentFilter.addAction("com.get.data.zhunbeituiwang");
        intentFilter.addAction("com.get.data.zhunbeituiwangbuxianzhi");
        intentFilter.addAction("com.get.data.ruwangdizhi");
        intentFilter.addAction("com.get.data.ruwangxinxi");
        intentFilter.addAction("com.get.data.zhengzaishanchu");
        intentFilter.addAction("com.get.data.shanchuchenggong");
        intentFilter.addAction("com.get.data.wudizhikefenpei");
        intentFilter.addAction("com.get.data.dengjiduquzhong");
        //注册广播接收器
        registerReceiver(mPushReceiver, intentFilter);
    }

    /**
     * Gives every row one right-side '删除' item, with its width taken from R.dimen.dp_60 and its
     * height matching the row. Its menu position is 0, which the click listener checks.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
            //右侧
            SwipeMenuItem deleteItem = new SwipeMenuItem(SettingXieYiZhuanFaQiActivity.this)
                    .setText("删除")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setWidth(width)
                    .setBackgroundColor(getResources().getColor(R.color.main_color))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Turns a swipe-menu delete into a single-component delete frame. It stores the row position
     * in index before sending, and the later 'shanchuchenggong' broadcast removes that row. A
     * frame is sent only in mode 1.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the menu first, so the row slides back whether or not a frame is sent.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            //获取要删除的索引
            index = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (menuPosition == 0) {
                    if (hint == 1) {
                        // Stored data is loop, address and type, two hex characters each. The
                        // frame needs type first, then loop and address, so '010302' becomes
                        // '020103'.
                        String bjnrorder = XieyiList.get(index).getData();
                        Log.e("获取要删除的列表内容", bjnrorder);
                        //需要根据已知获取的数据转换到要删除的数据上来
                        String bjlx = bjnrorder.substring(4, 6);
                        Log.e("获取要删除的列表的部件类型", bjlx);
                        String bjhl = bjnrorder.substring(0, 4);
                        Log.e("获取要删除的列表的部件回路及地址", bjhl);
                        String myBjnrorder = bjlx + bjhl;
                        Log.e("这个是整理好的要删除的部件内容的顺序", myBjnrorder);
                        //获取发送删除指令时间
                        String timetodate = Utils.timetodate(Utils.getTime());
                        Log.e("发送删除指令时间", timetodate);
                        String hex16 = Utils.strTo16(timetodate);
                        Log.e("发送删除指令时间HEX", hex16);
                        //拼接删除数据
                        String bjSc = "354141350A010201021B0011014D00051E01" + myBjnrorder + hex16;
                        Log.e("发送删除指令时间补位", bjSc);
                        // The checksum is computed over the prefix, component and time, and is
                        // appended before the fixed trailer, so the trailer is not covered by it.
                        String jy = Utils.makeChecksum(bjSc);
                        bjSc += jy + "234141464623";
                        Log.e("发送删除指令", bjSc);
                        manager.sendMessage(Utils.hexStringToBytes(bjSc));
                    }
                }
            }
        }
    };

    /**
     * Unregisters the receiver registered in onCreate. Without this the receiver would outlive the
     * activity, and Android reports it as leaked.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消广播注册
        unregisterReceiver(mPushReceiver);
    }


    /**
     * Each command button acts only when CheckedUtil.isFastClick() returns true. It then sets
     * hint, adjusts the layout for its mode and sends its frame; the results arrive through the
     * receiver.
     */
    @OnClick({R.id.btn_back, R.id.btn_write, R.id.btn_register, R.id.btn_edit, R.id.btn_access_network, R.id.btn_retire_net})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_edit:
                if (CheckedUtil.isFastClick()) {
                    // Edit, join and leave share mode 2: larger edit-button text, the delete-all
                    // button hidden, and the status row shown.
                    hint = 2;
                    btnEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    btnWrite.setVisibility(View.GONE);
                    llState.setVisibility(View.VISIBLE);
                    //获取发送不限制退网指令时间
                    String timetodate = Utils.timetodate(Utils.getTime());
                    Log.e("发送不限制退网指令时间", timetodate);
                    String hex16 = Utils.strTo16(timetodate);
                    Log.e("发送不限制退网指令时间HEX", hex16);
                    //拼接不限制退网指令数据
                    String qddz = "354141350A010101021B000F014E00031E041E" + hex16;
                    Log.e("发送不限制退网指令时间补位", qddz);
                    String jy = Utils.makeChecksum(qddz);
                    qddz += jy + "234141464623";
                    Log.e("发送不限制退网指令", qddz);
                    manager.sendMessage(Utils.hexStringToBytes(qddz));
                }
                break;
            case R.id.btn_write:
                if (CheckedUtil.isFastClick()) {
                    // Mode 3 makes the next delete acknowledgement clear the whole component list,
                    // not a single row.
                    hint = 3;
                    //获取发送删除所有部件指令时间
                    String timetodate = Utils.timetodate(Utils.getTime());
                    Log.e("删除所有设备时间", timetodate);
                    String hex16 = Utils.strTo16(timetodate);
                    Log.e("删除所有设备时间HEX", hex16);
                    //拼接删除所有设备数据
                    String scsbdzorder = "354141350A010201021B0011014D00051E01000000" + hex16;
                    Log.e("删除所有设备时间补位", scsbdzorder);
                    String jy = Utils.makeChecksum(scsbdzorder);
                    scsbdzorder += jy + "234141464623";
                    Log.e("删除所有设备", scsbdzorder);
                    manager.sendMessage(Utils.hexStringToBytes(scsbdzorder));
                }
                break;
            case R.id.btn_register:
                if (CheckedUtil.isFastClick()) {
                    // Returns to mode 1 and resets everything first: map, both lists, both
                    // adapters and the status row. The next configuration reply then fills an
                    // empty list, and swipe delete sends frames again.
                    hint = 1;
                    btnEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    btnWrite.setVisibility(View.VISIBLE);
                    tvState.setText("");
                    tvStateAddress.setText("");
                    llState.setVisibility(View.GONE);
                    map.clear();
                    XieyiList.clear();
                    RuWangList.clear();
                    adapter.notifyDataSetChanged();
                    ruWangAdapter.notifyDataSetChanged();
                    //获取协议转换器设备配置命令时间
                    String timetodate = Utils.timetodate(Utils.getTime());
                    Log.e("更新协议转换器设备时间", timetodate);
                    String hex16 = Utils.strTo16(timetodate);
                    Log.e("更新协议转换器设备时间HEX", hex16);
                    //拼接协议转换器设备配置命令数据
                    String gxsborder = "354141350A010101021B000d0143000101" + hex16;
                    Log.e("更新协议转换器设备时间补位", gxsborder);
                    String jy = Utils.makeChecksum(gxsborder);
                    gxsborder += jy + "234141464623";
                    Log.e("更新协议转换器设备", gxsborder);
                    manager.sendMessage(Utils.hexStringToBytes(gxsborder));
                }
                break;
            case R.id.btn_access_network:
                if (CheckedUtil.isFastClick()) {
                    // Join request; it enters mode 2 in the same way as the edit and leave
                    // buttons.
                    hint = 2;
                    btnEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    btnWrite.setVisibility(View.GONE);
                    llState.setVisibility(View.VISIBLE);
                    //获取发送入网指令时间
                    String timetodate = Utils.timetodate(Utils.getTime());
                    Log.e("发送入网指令时间", timetodate);
                    String hex16 = Utils.strTo16(timetodate);
                    Log.e("发送入网指令时间HEX", hex16);
                    //拼接入网数据
                    String rwdz = "354141350A010101021B000F014E00031E011E" + hex16;
                    Log.e("发送入网指令时间补位", rwdz);
                    String jy = Utils.makeChecksum(rwdz);
                    rwdz += jy + "234141464623";
                    Log.e("发送入网指令", rwdz);
                    manager.sendMessage(Utils.hexStringToBytes(rwdz));
                }
                break;
            case R.id.btn_retire_net:
                if (CheckedUtil.isFastClick()) {
                    hint = 2;
                    btnEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    btnWrite.setVisibility(View.GONE);
                    llState.setVisibility(View.VISIBLE);
                    //获取发送退网指令时间
                    String timetodate = Utils.timetodate(Utils.getTime());
                    Log.e("发送退网指令时间", timetodate);
                    String hex16 = Utils.strTo16(timetodate);
                    Log.e("发送退网指令时间HEX", hex16);
                    //拼接退网指令数据
                    String qddz = "354141350A010101021B000F014E00031E031E" + hex16;
                    Log.e("发送退网指令时间补位", qddz);
                    String jy = Utils.makeChecksum(qddz);
                    qddz += jy + "234141464623";
                    Log.e("发送退网指令", qddz);
                    manager.sendMessage(Utils.hexStringToBytes(qddz));
                }
                break;
        }
    }
}
