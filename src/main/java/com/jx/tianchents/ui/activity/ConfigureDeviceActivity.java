/*
 * Runs a device-configuration screen that talks to a connected unit through the ConnManager
 * singleton. Each button builds a hex command (a fixed prefix, the current time as hex, a checksum
 * from Utils.makeChecksum and a fixed trailer) and sends it as bytes, while replies and status
 * updates arrive as broadcasts handled by one registered PushReceiver. Read replies are parsed
 * into XieYiBean rows shown through XieYiAdapter, and ruwangxinxi broadcasts append RuWangBean
 * rows shown through RuWangAdapter; the two adapters take turns on the same RecyclerView. Deleting
 * selected rows is a chain: delete(index) sends one command and starts a one-second Timer, a
 * success broadcast advances index after 500 ms, and the Handler resends the same delete when the
 * countdown reaches zero.
 */
package com.jx.tianchents.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.util.interf.IClick;
import com.jx.tianchents.R;
import com.jx.tianchents.adapter.RuWangAdapter;
import com.jx.tianchents.adapter.XieYiAdapter;
import com.jx.tianchents.RuWangBean;
import com.jx.tianchents.XieYiBean;
import com.jx.tianchents.PushReceiver;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.CheckedUtil;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.MySwipeMenuRecyclerView;
import com.jx.tianchents.NewProgressDlgUtil;
import com.norbenix.util.ui.PopupUtil;
import com.jx.tianchents.util.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Uses actionBar, mCurrentActivity, toastS and toastL, none of which is declared in this class, so
 * they come from the BaseActivity hierarchy.
 */
public class ConfigureDeviceActivity extends BaseActivity {

    /**
     * These views stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.btn_select)
    FrameLayout btnSelect;
    @BindView(R.id.rv_content)
    MySwipeMenuRecyclerView rvContent;
    @BindView(R.id.btn_into)
    TextView btnInto;
    @BindView(R.id.btn_quit)
    TextView btnQuit;
    @BindView(R.id.noData)
    RelativeLayout noData;
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * view is the anchor the delete-all confirmation popup is shown against in showPop.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_state_address)
    TextView tvStateAddress;
    /**
     * The join and leave buttons show llState; the refresh button hides it and blanks tvState and
     * tvStateAddress.
     */
    @BindView(R.id.ll_state)
    LinearLayout llState;
    private RuWangAdapter ruWangAdapter;
    private PushReceiver mPushReceiver;
    private LinearLayoutManager linearLayoutManager;
    /**
     * XieyiList backs XieYiAdapter: the read broadcast appends rows, taps and the select button
     * change their flags, and refresh and a delete-all success empty it.
     */
    private List<XieYiBean> XieyiList;
    /**
     * RuWangList backs RuWangAdapter; it gains one row per ruwangxinxi broadcast and is cleared
     * only by refresh.
     */
    private List<RuWangBean> RuWangList;
    private XieYiAdapter adapter;
    private ConnManager manager;
    /**
     * isAll records what the select button did last, so each press sets every row the opposite
     * way, whatever was toggled by hand. For example, after select-all and unticking one row, the
     * next press clears all rows.
     */
    private boolean isAll = false;
    /**
     * selectAll is true only between the popup confirmation and the next shanchuchenggong
     * broadcast, and it decides which branch that broadcast takes.
     */
    private boolean selectAll = false;
    /**
     * index is the position in copyXieyiList of the delete now in flight. It moves forward only on
     * a success broadcast and is reset to 0 by refresh.
     */
    private int index = 0;
    /**
     * map keys each read row by getHuilu() + getShijidizhi(), so a later row with the same key
     * replaces the earlier one and map.size() can be smaller than XieyiList.size().
     */
    private Map<String, XieYiBean> map;
    /**
     * copyXieyiList is the snapshot of selected rows that the delete chain walks, so changing
     * selections mid-chain does not change which rows are sent.
     */
    private List<XieYiBean> copyXieyiList;
    private static final long MAX_TIME = 5 * 1000;// 倒计时总时间5秒钟
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * curTime is 0 when no countdown is running. The first tick after that sets it to MAX_TIME,
     * each later tick subtracts 1000, and the success branch puts it back to 0.
     */
    private long curTime = 0;// 记录当前的倒计时时间
    /**
     * WHAT is the only message code handleMessage acts on; any other code falls through the
     * switch.
     */
    private static final int WHAT = 101;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * Timer ticks from the Timer's own thread reach handleMessage on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {// 处理各自消息
                case WHAT:
                    // 倒计时结束仍未收到删除成功，重新发送删除指令
                    if ((Long) msg.obj <= 0) {
                        delete(index);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure_device);
        ButterKnife.bind(this);
        // initData runs after ButterKnife.bind because it configures rvContent and reads other
        // bound views.
        initData();
    }

    private void initData() {
        actionBar.hide();
        XieyiList = new ArrayList<>();
        RuWangList = new ArrayList<>();
        copyXieyiList = new ArrayList<>();
        map = new HashMap<>();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Both adapters are created over the lists that onReceive and onClick later fill, but
        // neither is attached until a broadcast calls setAdapter.
        adapter = new XieYiAdapter(ConfigureDeviceActivity.this, R.layout.item_xieyi, XieyiList);
        ruWangAdapter = new RuWangAdapter(ConfigureDeviceActivity.this, R.layout.item_ruwang, RuWangList);
        manager = ConnManager.getInstance();
        rvContent.setLayoutManager(linearLayoutManager);
        // The swipe creator gives every row one right-side menu item.
        rvContent.setSwipeMenuCreator(swipeMenuCreator);
        rvContent.addItemDecoration(new DividerItemDecoration(mCurrentActivity, LinearLayoutManager.VERTICAL));
        // A tap flips that row's select flag and redraws the whole list; the delete button copies
        // rows by these flags.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!XieyiList.get(position).isSelect()) {
                XieyiList.get(position).setSelect(true);
            } else {
                XieyiList.get(position).setSelect(false);
            }
            this.adapter.notifyDataSetChanged();
        });
        // The receiver runs on the UI thread and branches on the intent action. Each branch
        // updates the status text, swaps the RecyclerView adapter, fills a list, or advances the
        // delete chain.
        mPushReceiver = new PushReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.get.data.xieyizhuanfaqi".equals(intent.getAction())) {
                    // Setting the adapter here switches the screen back to the read list, even
                    // when the join list was showing.
                    rvContent.setAdapter(adapter);
                    String xieyidata = intent.getStringExtra("data");
                    Log.e("协议接收到值了全值", "" + xieyidata);

                    // The payload's first two hex characters and the next two are parsed base 16
                    // and kept as decimal strings; characters 4 to 8 are skipped and rows start at
                    // index 8. For example, a header of "0A14" gives 10 and 20.
                    String bigIntegerwuxian = new BigInteger(xieyidata.substring(0, 2), 16).toString(10);
                    Log.e("无线起始地址", "" + bigIntegerwuxian);

                    String bigIntegeryouxian = new BigInteger(xieyidata.substring(2, 4), 16).toString(10);
                    Log.e("有线起始地址", "" + bigIntegeryouxian);

                    // A payload of 8 characters or fewer carries no rows and shows the empty view
                    // instead; existing rows are left as they are.
                    if (xieyidata.length() > 8) {
                        String mData = (xieyidata.substring(8, xieyidata.length()));
                        Log.e("协议接收到的需要显示在列表上的数据", "" + mData);
                        Log.e("协议接收到值了", "" + mData.length());

                        // Each row is 6 hex characters and integer division drops a shorter tail.
                        // For example, 20 characters after the header give 3 rows, and the last 2
                        // characters are ignored.
                        int groupCount = (mData.length()) / 6;
                        Log.e("协议系统配置说明长度完整多少组", "" + groupCount);
                        Log.e("协议系统配置说明长度完整", mData);

                        for (int i = 0; i < groupCount; i++) {
                            XieYiBean xieYiBean = new XieYiBean();
                            String data = mData.substring((i * 6), (i * 6 + 6));
                            Log.e("部件值", data);
                            xieYiBean.setData(data);

                            // Rows are numbered from 1 within this broadcast, as "1.", "2." and so
                            // on.
                            xieYiBean.setState(i + 1 + ".");
                            // The inner loop visits j = 0, 2 and 4, one pair of hex characters
                            // each. Pair 0 is stored raw; pairs 2 and 4 are converted to decimal.
                            for (int j = 0; j < mData.substring((i * 6), (i * 6 + 6)).length(); j += 2) {
                                if (j == 0) {
                                    xieYiBean.setHuiluAndLingmindu((mData.substring((i * 6), (i * 6 + 6)).substring(j, j + 2)));
                                } else if (j == 2) {
                                    String shijidizhi = new BigInteger((mData.substring((i * 6), (i * 6 + 6)).substring(j, j + 2)), 16).toString(10);
                                    xieYiBean.setShijidizhi(shijidizhi);
                                    Integer youxianInt = Integer.parseInt(bigIntegeryouxian);
                                    Integer wuxianInt = Integer.parseInt(bigIntegerwuxian);
                                    // Shijidizhi is shifted by the second header value minus the
                                    // first and kept only when the result is 1 to 255; otherwise a
                                    // dash is stored. With a header of 10 and 20, row "010C02"
                                    // maps 12 to 22 and gets leixing 2. With a header of 20 and
                                    // 10, a shijidizhi of 5 gives -5 and a dash.
                                    Integer chazhi = youxianInt - wuxianInt;
                                    Log.e("获取的差值", String.valueOf(chazhi));
                                    Integer yingshedizhi = Integer.parseInt(shijidizhi) + chazhi;
                                    Log.e("映射地址", String.valueOf(yingshedizhi));
                                    if (yingshedizhi > 0 && yingshedizhi < 256) {
                                        xieYiBean.setYingshedizhi(String.valueOf(yingshedizhi));
                                    } else {
                                        xieYiBean.setYingshedizhi("—");
                                    }


                                } else if (j == 4) {
                                    String leixing = new BigInteger((mData.substring((i * 6), (i * 6 + 6)).substring(j, j + 2)), 16).toString(10);
                                    xieYiBean.setLeixing(leixing);
                                }

                            }
                            // New rows start unselected. The select button's visibility is
                            // recomputed after each add, and since the list has just grown it is
                            // shown here.
                            xieYiBean.setSelect(false);
                            XieyiList.add(xieYiBean);
                            if (XieyiList.size() > 0) {
                                btnSelect.setVisibility(View.VISIBLE);
                            } else {
                                btnSelect.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
//                        记录当前列表值，获取删除位置
                            map.put(xieYiBean.getHuilu() + xieYiBean.getShijidizhi(), xieYiBean);
                            Log.e("map", "数量" + map.size());
                        }
                        // The read-success toast follows the loop even when the tail was too short
                        // for a single row.
                        toastL(R.string.toast_read_success);
                    } else {
                        noData.setVisibility(View.VISIBLE);
                    }
                } else if ("com.get.data.zhunbeiruwangortuiwang".equals(intent.getAction())) {//准备入网或退网
                    // Switches the shared RecyclerView to the join list and scrolls toward its
                    // last row.
                    rvContent.scrollToPosition(RuWangList.size() - 1);
                    rvContent.setAdapter(ruWangAdapter);
                } else if ("com.get.data.zhunbeiruwang".equals(intent.getAction())) {//准备入网状态
                    // This branch and the next four only replace tvState's text with a string
                    // resource; the address text is left unchanged.
                    tvState.setText(R.string.hint_ready_into);
                } else if ("com.get.data.zhunbeituiwang".equals(intent.getAction())) {//准备退网状态
                    tvState.setText(R.string.hint_ready_quit);
                } else if ("com.get.data.ruwang".equals(intent.getAction())) {//正在入网状态
                    tvState.setText(R.string.hint_is_into);
                } else if ("com.get.data.tuiwang".equals(intent.getAction())) {//正在退网状态
                    tvState.setText(R.string.hint_is_quit);
                } else if ("com.get.data.wudizhikefenpei".equals(intent.getAction())) {//无地址可分配
                    tvState.setText(R.string.hint_no_address);
                } else if ("com.get.data.ruwangdizhi".equals(intent.getAction())) {//接收入网地址
                    String ruwangdizhi = intent.getStringExtra("data");
                    // The whole payload is read as one hex number. For example, "1F" is shown as
                    // "(31)".
                    String dizhi= new BigInteger(ruwangdizhi,16).toString(10);
                    Log.e("接收到入网分配地址", "入网分配地址：" + dizhi);
                    tvStateAddress.setText("("+dizhi+")");
                } else if ("com.get.data.ruwangxinxi".equals(intent.getAction())) {//接收入网信息
                    String ruwangxinxi = intent.getStringExtra("data");
                    Log.e("接收到入网信息", "" + ruwangxinxi);
                    // Join payloads put leixing in pair 0, the raw pair in pair 1 and shijidizhi
                    // in pair 2, an order unlike read rows. For example, "020105" gives leixing 2,
                    // raw "01" and shijidizhi 5.
                    RuWangBean ruWangBean = new RuWangBean();
                    ruWangBean.setData(ruwangxinxi);
                    Log.e("列表条目：", String.valueOf(RuWangList.size()));
                    // Numbering uses the size before the add, so the nth join row is labelled
                    // "n.".
                    ruWangBean.setState(RuWangList.size() + 1 + ".");
                    Log.e("入网设备类型：", new BigInteger(ruwangxinxi.substring(0, 2), 16).toString(10));
                    ruWangBean.setLeixing(new BigInteger(ruwangxinxi.substring(0, 2), 16).toString(10));
                    Log.e("入网设备回路及灵敏度：", new BigInteger(ruwangxinxi.substring(2, 4), 16).toString(10));
                    ruWangBean.setHuiluAndLingmindu(ruwangxinxi.substring(2, 4));
                    Log.e("入网设备地址：", new BigInteger(ruwangxinxi.substring(4, 6), 16).toString(10));
                    ruWangBean.setShijidizhi(new BigInteger(ruwangxinxi.substring(4, 6), 16).toString(10));
                    RuWangList.add(ruWangBean);
                    rvContent.scrollToPosition(RuWangList.size() - 1);//滚到当前位置
                    ruWangAdapter.notifyDataSetChanged();
                } else if ("com.get.data.zhengzaishanchu".equals(intent.getAction())) {
                    Log.e("ConfigureDeviceActivity", "正在删除设备");
                } else if ("com.get.data.shanchuchenggong".equals(intent.getAction())) {
                    // In the delete-all case the local list is emptied in one step, and index and
                    // the timer are not touched.
                    if (selectAll) {
                        selectAll = false;
                        XieyiList.clear();
                        adapter.notifyDataSetChanged();
                        toastS(R.string.toast_delete_success);
                    } else {
                        // A non-zero curTime means a countdown is running. Stopping it here keeps
                        // a resend from firing while the next step waits.
                        if (curTime != 0) {
                            curTime = 0;
                            mTimer.cancel();
                        }
                        destroyTimer();
                        // After a 500 ms wait, index moves on and the chain either ends with
                        // refresh or sends the next row. With 3 selected rows, successes move
                        // index to 1, 2 and 3; at 3 the dialog closes and refresh resets index to
                        // 0.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("当前删除位置", "删除第" + index + "条数据成功");
                                index++;
                                if (index == copyXieyiList.size()) {
                                    Log.e("当前删除位置", "已全部删除");
                                    NewProgressDlgUtil.dismiss();
                                    toastS(R.string.toast_delete_success);
                                    refresh();
                                } else {
                                    delete(index);
                                }
                            }
                        }, 500);

                    }

                } else if ("com.get.data.dengjiduquzhong".equals(intent.getAction())) {
                    // 正在读取，无需处理
                }

            }
        };


        // The filter lists each action the receiver branches on, and onDestroy unregisters the
        // receiver.
        IntentFilter intentFilter = new IntentFilter("com.get.data.xieyizhuanfaqi");
        intentFilter.addAction("com.get.data.xieyizhuanfaqi");
        intentFilter.addAction("com.get.data.ruwang");
        intentFilter.addAction("com.get.data.tuiwang");
        intentFilter.addAction("com.get.data.zhunbeiruwangortuiwang");
        intentFilter.addAction("com.get.data.zhunbeiruwang");
        intentFilter.addAction("com.get.data.zhunbeituiwang");
        intentFilter.addAction("com.get.data.ruwangdizhi");
        intentFilter.addAction("com.get.data.ruwangxinxi");
        intentFilter.addAction("com.get.data.zhengzaishanchu");
        intentFilter.addAction("com.get.data.shanchuchenggong");
        intentFilter.addAction("com.get.data.wudizhikefenpei");
        intentFilter.addAction("com.get.data.dengjiduquzhong");
        registerReceiver(mPushReceiver, intentFilter);
        // The first read goes out once the receiver is registered, so its reply cannot arrive unheard.
        refresh();

    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_0);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mCurrentActivity).setWidth(width)
                    .setHeight(-1);
            rightMenu.addMenuItem(deleteItem);
        }
    };


    /**
     * One handler serves six buttons. Every button except back and select is gated on
     * CheckedUtil.isFastClick() returning true, and the data-changing buttons hide noData first.
     */
    @OnClick({R.id.btn_back, R.id.btn_delete, R.id.btn_refresh, R.id.btn_into, R.id.btn_quit, R.id.btn_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delete:
                noData.setVisibility(View.GONE);
                // With no rows at all, nothing is copied and no command is sent.
                if (XieyiList.size() == 0) {
                    toastS(R.string.toast_no_delete);
                } else {
                    // copyXieyiList is built anew from the selected items on every press, so a
                    // second press or a cancelled delete-all popup adds nothing twice.
                    copyXieyiList.clear();
                    for (int i = 0; i < XieyiList.size(); i++) {
                        if (XieyiList.get(i).isSelect()) {
                            copyXieyiList.add(XieyiList.get(i));
                        }
                    }
                    // If every row is selected, the confirmation popup sends a single delete-all
                    // command. Otherwise the chain starts at the current index, which is 0 after a
                    // refresh.
                    if (CheckedUtil.isFastClick()) {
                        if (copyXieyiList.size() > 0) {
                            if (copyXieyiList.size() == XieyiList.size()) {
                                showPop();
                            } else {
                                NewProgressDlgUtil.show(mCurrentActivity, getResources().getString(R.string.dialog_delete));
                                delete(index);
                            }

                        } else {
                            toastS(R.string.toast_not_delete);
                        }
                    }
                }
                break;
            case R.id.btn_select:
                if (isAll) {
                    for (int i = 0; i < XieyiList.size(); i++) {
                        XieyiList.get(i).setSelect(false);
                    }
                    isAll = false;
                } else if (!isAll) {
                    for (int i = 0; i < XieyiList.size(); i++) {
                        XieyiList.get(i).setSelect(true);
                    }
                    isAll = true;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_refresh:
                noData.setVisibility(View.GONE);
                if (CheckedUtil.isFastClick()) {
                    // Clearing and hiding the status line first keeps state from an earlier join
                    // or leave press from showing against the new read.
                    tvState.setText("");
                    tvStateAddress.setText("");
                    llState.setVisibility(View.GONE);
                    refresh();
                }
                break;
            case R.id.btn_into://入网
                noData.setVisibility(View.GONE);
                if (CheckedUtil.isFastClick()) {
                    llState.setVisibility(View.VISIBLE);
                    // The join and leave commands share one build: the current time through
                    // Utils.timetodate and Utils.strTo16 is appended to a fixed prefix, the
                    // checksum covers prefix plus time, and the fixed trailer follows. The two
                    // prefixes differ in one byte.
                    String time = Utils.timetodate(Utils.getTime());
                    Log.e("发送入网指令时间", time);
                    time = Utils.strTo16(time);
                    Log.e("发送入网指令时间HEX", time);
                    String sendDatashebei = "354141350A010101021B000F014E00031E011E" + time;//加上时间
                    Log.e("发送入网指令时间补位", sendDatashebei);
                    String jiaoyan = Utils.makeChecksum(sendDatashebei);
                    String shebei = sendDatashebei + jiaoyan + "234141464623";
                    Log.e("发送入网指令", shebei);
                    manager.sendMessage(Utils.hexStringToBytes(shebei));
                }
                break;
            case R.id.btn_quit://退网
                noData.setVisibility(View.GONE);
                if (CheckedUtil.isFastClick()) {
                    llState.setVisibility(View.VISIBLE);
                    String time = Utils.timetodate(Utils.getTime());
                    Log.e("发送退网指令时间", time);
                    time = Utils.strTo16(time);
                    Log.e("发送退网指令时间HEX", time);
                    String sendDatashebei = "354141350A010101021B000F014E00031E031E" + time;//加上时间
                    Log.e("发送退网指令时间补位", sendDatashebei);
                    String jiaoyan = Utils.makeChecksum(sendDatashebei);
                    String shebei = sendDatashebei + jiaoyan + "234141464623";
                    Log.e("发送退网指令", shebei);
                    manager.sendMessage(Utils.hexStringToBytes(shebei));
                }
                break;
        }
    }


    /**
     * 初始化倒计时任务和定时器
     * <p>
     * Timer.schedule(TimerTask task, long delay, long period) task
     * 是要执行的具体任务,delay是多长时间后开始执行，period是每隔多长时间重复执行
     */
    public void initTimer() {
        // Runs on the Timer's background thread, so it only updates curTime and hands the value to
        // mHandler without touching views.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (curTime == 0) {
                    curTime = MAX_TIME;// 调整到5秒
                } else {
                    curTime = curTime - 1000;
                }
                Message message = new Message();
                message.what = WHAT;
                // obj carries a boxed Long, which handleMessage casts back.
                message.obj = curTime;
                mHandler.sendMessage(message);
            }
        };
        // The Timer is created here without a schedule, so calling initTimer alone starts nothing;
        // delete() calls schedule.
        mTimer = new Timer();
    }

    /**
     * 销毁的时候把Timer也杀死
     */
    public void destroyTimer() {
        // Both are cancelled and nulled, so a second call does nothing. A cancelled Timer rejects
        // new schedules, which is why delete builds a fresh one each time.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    private void showPop() {
        // Success sends one delete-all command. Fail does nothing and leaves the selections as
        // they are.
        PopupUtil.getInstance().showPopWindow(mCurrentActivity, view, R.string.linkage_dialog_title, R.string.linkage_dialog_content, 0, 0, new IClick() {
            @Override
            public void Success() {
                selectAll = true;
                String time = Utils.timetodate(Utils.getTime());
                Log.e("删除所有设备时间", time);
                time = Utils.strTo16(time);
                Log.e("删除所有设备时间HEX", time);
                // With selectAll set, the next success broadcast clears the whole list (and resets
                // the flag) instead of advancing the one-by-one delete.
                String sendDatashebei = "354141350A010201021B0011014D00051E01000000" + time;//加上时间,全删除
                Log.e("删除所有设备时间补位", sendDatashebei);
                String jiaoyan = Utils.makeChecksum(sendDatashebei);
                String shebei = sendDatashebei + jiaoyan + "234141464623";
                Log.e("删除所有设备", shebei);
                manager.sendMessage(Utils.hexStringToBytes(shebei));
            }

            @Override
            public void Fail() {

            }
        });
    }

    private void delete(int position) {
        // position indexes copyXieyiList, not XieyiList. The row's data is reordered so its last
        // pair comes first; for example, "010C02" is sent as "02010C".
        String datashebeilie = copyXieyiList.get(position).getData();
        Log.e("获取要删除的列表内容", datashebeilie);
        String dataleixing = datashebeilie.substring(4, 6);
        Log.e("获取要删除的列表的部件类型", dataleixing);
        String datahuilu = datashebeilie.substring(0, 4);
        Log.e("获取要删除的列表的部件回路及地址", datahuilu);
        String datashanchu = dataleixing + datahuilu;
        Log.e("这个是整理好的要删除的部件内容的顺序", datashanchu);
        String time = Utils.timetodate(Utils.getTime());
        Log.e("发送删除指令时间", time);
        time = Utils.strTo16(time);
        Log.e("发送删除指令时间HEX", time);
        String sendDatashanchu = "354141350A010201021B0011014D00051E01" + datashanchu + time;//加上时间
        Log.e("发送删除指令时间补位", sendDatashanchu);
        // The checksum covers prefix, row and time, and is placed before the trailer.
        String jiaoyan = Utils.makeChecksum(sendDatashanchu);
        String shanchu = sendDatashanchu + jiaoyan + "234141464623";
        Log.e("发送删除指令", shanchu);
        manager.sendMessage(Utils.hexStringToBytes(shanchu));
        // Every call cancels the running Timer, then creates a new Timer and a new task, which
        // tick once a second starting immediately.
        destroyTimer();
        initTimer();//初始化定时器
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    private void refresh() {
        // Clears the map, both lists and the delete snapshot and resets index to 0 before the read
        // command is sent, so any delete chain starts over from the first row.
        map.clear();
        XieyiList.clear();
        copyXieyiList.clear();
        index = 0;
        RuWangList.clear();
        String time = Utils.timetodate(Utils.getTime());
        Log.e("更新协议转换器设备时间", time);
        time = Utils.strTo16(time);
        Log.e("更新协议转换器设备时间HEX", time);
        // The read command uses its own shorter prefix with the same time, checksum and trailer
        // build as the other commands.
        String sendDatashebei = "354141350A010101021B000d0143000101" + time;//加上时间
        Log.e("更新协议转换器设备时间补位", sendDatashebei);
        String jiaoyan = Utils.makeChecksum(sendDatashebei);
        String shebei = sendDatashebei + jiaoyan + "234141464623";
        Log.e("更新协议转换器设备", shebei);
        manager.sendMessage(Utils.hexStringToBytes(shebei));
    }

    /**
     * The receiver is unregistered and the timer cancelled so that no broadcast or tick reaches
     * views after the activity is gone. Pending countdown messages and the pending next delete
     * are dropped last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mPushReceiver);
        destroyTimer();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

    }
}
