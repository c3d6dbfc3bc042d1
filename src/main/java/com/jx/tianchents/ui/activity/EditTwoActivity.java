/*
 * Shows the secondary code (二次码) of each fire alarm component in a list and sends edited codes
 * back to the controller over ConnManager. getList sends a request frame, and the broadcast
 * receiver built in initData fills the list in two passes: short type records go into map, then
 * full records with loop, address, channel, code and note go into Twomalist and take their type
 * from map. In edit mode the sync button sends the selected records in groups of setNum. sendData
 * builds each group, myHandler shows progress, and a once-per-second countdown from initTimer
 * resends a group when no success reply arrives. selectNumber, sendGroup, curTime and the timer
 * are shared between the receiver, the handler and the upload thread.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jx.tianchents.R;
import com.jx.tianchents.adapter.TwoMaAdapter;
import com.jx.tianchents.bean.TwoMaBean;
import com.jx.tianchents.PushReceiver;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.CheckedUtil;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.NewProgressDlgUtil;
import com.jx.tianchents.util.ToastUtil;
import com.jx.tianchents.util.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 二次码设置
 */
public class EditTwoActivity extends BaseActivity {

    /**
     * Values that mEditMode toggles between; updateEditMode passes the current one to the adapter.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    @BindView(R.id.btn_edit)
    TextView btnEdit;
    @BindView(R.id.btn_sync)
    TextView btnSync;
    @BindView(R.id.rv_content)
    SwipeMenuRecyclerView rvContent;

    @BindView(R.id.btn_all)
    TextView btnAll;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Starts at MYLIVE_MODE_CHECK because an int field defaults to 0.
     */
    private int mEditMode;
    private boolean editorStatus = false;
    private boolean isAll=false;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Group size for edit-mode uploads and the most records a non-edit sync sends. It also sets
     * the rewind step for a resend in myHandler case 2.
     */
    private int setNum = 5;//发送几条数据
    /**
     * The same list object is given to the adapter, so changing it and calling
     * notifyDataSetChanged updates the screen.
     */
    private List<TwoMaBean> Twomalist;
    /**
     * Selected records taken from Twomalist when an edit-mode upload starts. sendData and the
     * reply logic index into this list, not into Twomalist.
     */
    private List<TwoMaBean> copyTwomalist;
    private TwoMaAdapter adapter;
    private PushReceiver mPushReceiver;
    private ConnManager manager;

    private Timer mTimer ;// 计时器
    private TimerTask mTimerTask;
    /**
     * Type records keyed as "loop-address" in decimal. Their types are copied into Twomalist when
     * the full records arrive.
     */
    private Map<String, TwoMaBean> map;

    private int selectedCount = 0;
    /**
     * Index of the next record in copyTwomalist to send. sendData advances it by one per record,
     * so after a full group of 5 from index 0 it is 5.
     */
    private int selectNumber = 0;// 已经选择的个数
    /**
     * Groups sent so far. It is shown in the progress text and lowered by one when a group is
     * resent.
     */
    private int sendGroup = 0;//已经发送几组
    private boolean isAutoSend = false;
    /**
     * Remaining countdown in ms. 0 marks a countdown that has not started or has been reset by a
     * reply.
     */
    private long curTime = 0;
    /**
     * With 1 s ticks, a countdown runs about 10 s after its first tick before a resend is
     * scheduled.
     */
    private static final long MAX_TIME = 10 * 1000;

    /**
     * initData must run before getList, because getList clears map and Twomalist and sends through
     * manager, all of which initData creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_two);
        ButterKnife.bind(this);
        setTitle(R.string.activity_edit_two);
        setRightDrawable(R.mipmap.refresh);
        initData();
        getList();
    }

    /**
     * Builds the list and adapter, sets the click handling for the two modes, and registers the
     * receiver that fills and updates the list.
     */
    private void initData() {
        Twomalist = new ArrayList<>();
        map=new HashMap<>();
        btnAll.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new TwoMaAdapter(this, R.layout.item_twoma, Twomalist);
        manager = ConnManager.getInstance();

        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.addItemDecoration(new DividerItemDecoration(mCurrentActivity, DividerItemDecoration.VERTICAL));
        rvContent.setAdapter(adapter);
        // The checkbox only toggles selection in edit mode. Outside edit mode a checkbox tap does
        // nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.check_box:
                        if (editorStatus) {
                            if (!Twomalist.get(position).isIsselect()) {
                                Twomalist.get(position).setIsselect(true);
                            } else {
                                Twomalist.get(position).setIsselect(false);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }

            }
        });
        // Outside edit mode a row opens ModifyTwoActivity with its fields and position, and the
        // result comes back in onActivityResult with request code 99. In edit mode a row tap
        // toggles selection like the checkbox.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!editorStatus) {
                Intent intent = new Intent(mCurrentActivity, ModifyTwoActivity.class);

                intent.putExtra("type", Twomalist.get(position).getType());
                intent.putExtra("loop", Twomalist.get(position).getHuilu());
                intent.putExtra("address", Twomalist.get(position).getDizhi());
                intent.putExtra("passage", Twomalist.get(position).getTongdap());
                intent.putExtra("two", Twomalist.get(position).getTwoma());
                intent.putExtra("note", Twomalist.get(position).getShuomin());
                intent.putExtra("position", "" + position);
                startActivityForResult(intent, 99);
            } else {
                if (!Twomalist.get(position).isIsselect()) {
                    Twomalist.get(position).setIsselect(true);
                } else {
                    Twomalist.get(position).setIsselect(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Handles three broadcasts: type records, full records, and the per-group success reply
        // that drives the edit-mode upload.
        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.get.data.twoma".equals(intent.getAction())) {
                    String huilu = intent.getStringExtra("huilu");
                    String data = intent.getStringExtra("data");
                    Log.e("接收到值了", "" + data.length());
                    // Each type record is 6 hex chars: chars 0–2 are the loop (also sent as
                    // huilu), 2–4 the address and 4–6 the type. Trailing chars short of a full
                    // record are dropped by the integer division. For example, "010C2A" gives
                    // address 12 and type 42.
                    int num = data.length() / 6;//一共多少组
                    Log.e("系统配置说明长度完整多少组", "" + num);
                    Log.e("系统配置说明长度完整", data);
                    for (int i = 0; i < num; i++) {
                        TwoMaBean twoMaBean = new TwoMaBean();
                        for (int j = 0; j < data.substring(i * 6, i * 6 + 6).length(); j += 2) {
                            // The loop value is set from the huilu extra on each pass. The first
                            // two chars of each record are not read, and every record in one
                            // broadcast gets the same loop.
                            twoMaBean.setHuilu("" + new BigInteger(huilu, 16).toString(10));//截取回路地址
                            if (j == 2) {
                                twoMaBean.setDizhi("" + new BigInteger(data.substring(i * 6, i * 6 + 6).substring(j, j + 2), 16).toString(10));
                            } else if (j == 4) {
                                twoMaBean.setType("" + new BigInteger(data.substring(i * 6, i * 6 + 6).substring(j, j + 2), 16).toString(10));
                            }
                        }
                        // The key is the decimal loop and address, so loop "1" with address
                        // "12" gives "1-12". A later record with the same key replaces the
                        // earlier one.
                        map.put(twoMaBean.getHuilu() + "-" + twoMaBean.getDizhi(), twoMaBean);
                        Log.e("map", "数量" + map.size());

                    }
                    ToastUtil.showMessage(R.string.get_success);
                } else if ("com.get.data.twomazhushi".equals(intent.getAction())) {
                    String data = intent.getStringExtra("data");
                    Log.e("接受的值", data);
                    // Each full record is 62 hex chars: loop (0–2), address (2–4), channel (4–6),
                    // code (6–22, 8 bytes) and GBK note (22–62, 20 bytes). For example, 124 chars
                    // give 2 records. A trailing part shorter than 62 chars is dropped.
                    int num = data.length() / 62;
                    for (int i = 0; i < num; i++) {
                        TwoMaBean twoMaBean = new TwoMaBean();
                        Log.e("遍历", i + "++" + num);
                        Log.e("部件值", data.substring(i * 62, i * 62 + 62));
                        // The step equals the record length, so this body runs exactly once per
                        // record.
                        for (int j = 0; j < data.substring(i * 62, i * 62 + 62).length(); j += 62) {
                            Log.e("部件值_部件地址-回路", "" + new BigInteger(data.substring(i * 62, i * 62 + 62).substring(0, 2), 16).toString(10));
                            Log.e("部件值_十六进制", data.substring(i * 62, i * 62 + 62).substring(0, 2));
                            Log.e("部件值_部件地址-地址", "" + new BigInteger(data.substring(i * 62, i * 62 + 62).substring(2, 4), 16).toString(10));
                            Log.e("部件值_十六进制", data.substring(i * 62, i * 62 + 62).substring(2, 4));
                            Log.e("部件值_部件地址-通道", "" + new BigInteger(data.substring(i * 62, i * 62 + 62).substring(4, 6), 16).toString(10));
                            Log.e("部件值_十六进制", data.substring(i * 62, i * 62 + 62).substring(4, 6));
                            Log.e("部件值_二次码", Utils.hexStr2Str(data.substring(i * 62, i * 62 + 62).substring(6, 22)) + "二次码");
                            Log.e("部件值_十六进制", data.substring(i * 62, i * 62 + 62).substring(6, 22));
                            Log.e("部件值_二次码注释", Utils.hexToStringGBK(data.substring(i * 62, i * 62 + 62).substring(22, 62)));
                            Log.e("部件值_十六进制", data.substring(i * 62, i * 62 + 62).substring(22, 62));
                            //回路
                            twoMaBean.setHuilu("" + new BigInteger(data.substring(i * 62, i * 62 + 62).substring(0, 2), 16).toString(10));
                            //地址
                            twoMaBean.setDizhi("" + new BigInteger(data.substring(i * 62, i * 62 + 62).substring(2, 4), 16).toString(10));
                            //通道
                            twoMaBean.setTongdap("" + new BigInteger(data.substring(i * 62, i * 62 + 62).substring(4, 6), 16).toString(10));
                            //二次码
                            twoMaBean.setTwoma(Utils.hexStr2Str(data.substring(i * 62, i * 62 + 62).substring(6, 22)));
                            //二次码注释
                            twoMaBean.setShuomin(Utils.hexToStringGBK(data.substring(i * 62, i * 62 + 62).substring(22, 62)));
                        }
                        // Records are appended. Only getList clears the list, so a second reply
                        // without a new request adds duplicate rows.
                        Twomalist.add(twoMaBean);
                    }
                    Log.e("map", "Twomalist数量" + Twomalist.size());
                    // Types are filled only for records whose "loop-address" key already came in a
                    // type broadcast. The type broadcast therefore has to arrive first, or those
                    // records keep no type.
                    for (int i = 0; i < Twomalist.size(); i++) {
                        if (map.containsKey(Twomalist.get(i).getHuilu()+"-"+Twomalist.get(i).getDizhi())){
                            TwoMaBean twoMaBean=map.get(Twomalist.get(i).getHuilu()+"-"+Twomalist.get(i).getDizhi());
                            Twomalist.get(i).setType(twoMaBean.getType());
                        }
                    }
                    adapter.notifyDataSetChanged();

                } else if ("com.get.data.twomainfosuccess".equals(intent.getAction())) {
                    Log.e("设置二次码及注释成功", "设置二次码及注释成功");
                    Log.e("累加", "设置二次码及注释成功");
                    // Replies only drive the next group during a batch upload in edit mode, while
                    // records are left to send; the final group is closed by the 3 s cleanup.
                    // Outside edit mode they are just logged.
                    if (editorStatus && selectNumber < copyTwomalist.size()) {// 一定要是做全部上传才开始自动发送
                        //收到回复就把时间重置
                        if (curTime != 0) {
                            // Cancelling the timer stops the countdown, so the reply is not
                            // followed by a resend of the same group.
                            curTime = 0;
                            mTimer.cancel();
                        }
                        // The next group is sent 1.5 s after the reply. It starts from
                        // selectNumber, where sendData stopped, and the countdown restarts for it.
                        myHandler.postDelayed(new Runnable() {
                            public void run() {
                                destroyTimer();
                                sendData(selectNumber);
                                initTimer();
                                mTimer.schedule(mTimerTask, 0, 1000);//1秒调用
                                Log.e("坐标", "发送下一组" + selectNumber);
                            }
                        }, 1500);
                    }
                }
            }
        };
        // The receiver must be registered before getList sends its request, because the list is
        // filled only from these broadcasts.
        IntentFilter filter = new IntentFilter("com.get.data.twoma");
        filter.addAction("com.get.data.twoma");
        filter.addAction("com.get.data.twomazhushi");// 二次码及注释数据
        filter.addAction("com.get.data.twomainfosuccess");// 设置二次码及注释成功返回
        registerReceiver(mPushReceiver, filter);
    }

    /**
     * Creates a new task and Timer each time. A cancelled java.util.Timer cannot be scheduled
     * again, so callers run destroyTimer, then initTimer, then schedule.
     */
    public void initTimer() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // 倒计时，每秒把剩余时间发给 myHandler
                if (curTime == 0) {
                    // The first tick sets the full 10 s and sends it. Later ticks subtract 1 s, so
                    // the eleventh tick sends 0 and case 2 of myHandler reacts.
                    curTime = MAX_TIME;
                } else {
                    curTime -= 1000;
                }
                Message message = new Message();
                message.what = 2;
                message.obj = curTime;
                myHandler.sendMessage(message);
            }
        };
        mTimer =  new Timer();
    }

    /**
     * Cancels and clears both the timer and its task so that initTimer can start over.
     */
    public void destroyTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered and the timer stopped before the handler is dropped, so no
        // pending resend or next group is left.
        unregisterReceiver(mPushReceiver);
        destroyTimer();
        if (null != myHandler) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
    }

    /**
     * The handler has no explicit looper, so it uses the one of the thread that creates the
     * activity. Messages from the timer thread and the upload thread are therefore handled there.
     * what 0 reports an edit-mode group, 1 a single non-edit send, and 2 a countdown tick.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    String num0 = msg.getData().getString("num", "");
                    NewProgressDlgUtil.show(mCurrentActivity, getResources().getString(R.string.uploading) + num0 + getResources().getString(R.string.group_data));
                    // After the last record has gone out, the upload is closed 3 s later whether
                    // or not its reply came. The timer is stopped, the dialog dismissed and
                    // success shown.
                    if (selectNumber == copyTwomalist.size()) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                destroyTimer();
                                NewProgressDlgUtil.dismiss();
                                ToastUtil.showMessage(R.string.set_success);
                            }
                        }, 3000);
                    }
                    break;
                // Non-edit syncs get no countdown or resend. The dialog simply closes after 3 s.
                case 1:
                    if (Twomalist.size() > 0) {
                        String num = msg.getData().getString("num", "");
                        NewProgressDlgUtil.show(mCurrentActivity, getResources().getString(R.string.uploading) + num + getResources().getString(R.string.group_data));
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                NewProgressDlgUtil.dismiss();
                                ToastUtil.showMessage(R.string.set_success);
                            }
                        }, 3000);
                    }
                    break;
                // A tick is ignored until its remaining time reaches 0.
                case 2:
                    long time = (long) msg.obj;
                    // No reply within the countdown causes a resend. selectNumber is rewound to
                    // the first record of the last group sent (0 when none was sent) and sendGroup
                    // by one, so sendData rebuilds that group.
                    if (time <= 0) {
                        myHandler.postDelayed(new Runnable() {
                            public void run() {
                                destroyTimer();
                                selectNumber = (selectNumber - 1) / setNum * setNum;
                                sendGroup--;
                                Log.e("dafsdfasdfasdf", "selectNumber修改后 = " + selectNumber);
                                sendData(selectNumber);
                                initTimer();
                                mTimer.schedule(mTimerTask, 0, 1000);//1秒调用
                                Log.e("坐标", "发送下一组" + selectNumber);
                            }
                        }, 1500);
                        Log.e("坐标", "发送失败重新发送" + selectNumber + "组");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Builds and sends at most one frame. It takes records from copyTwomalist starting at index
     * num, adds them until setNum records or the end of the list, and advances selectNumber and
     * sendGroup. For example, 12 selected records go out as calls from 0, 5 and 10, which send 5,
     * 5 and 2 records.
     */
    private void sendData(int num) {
        Log.e("坐标", "调用的位置" + num);
        String type;//类型
        String loop;//回路
        String address;//地址
        String passage;//通道
        String twoCode;//二次码
        String note;//注释

        String groupData = null;//数据
        StringBuffer sb = new StringBuffer();//数据
        StringBuffer message = new StringBuffer();//压缩
        StringBuffer sb_tv = new StringBuffer();//追加上面所有数据
        String systemTime = Utils.timetodate(Utils.getTime());
        String systemTimeHex = Utils.strTo16(systemTime);

        // Fixed frame header, also used by refresh and getList.
        String one = "354141350A010101021B";//固定头


        // The group data starts with these 4 hex chars before the first record and is counted in
        // the data length.
        sb.append("1e01");//1e固定值，1是命令字
        int size = 0;

        for (int i = num; i < copyTwomalist.size(); i++) {
            //部件类型 + 01 + 回路地址 + 部件地址 +地址通道 + 二次码（8字节） + 二次码注释（20字节）
            type = Integer.toHexString(Integer.parseInt(copyTwomalist.get(i).getType()));
            // Decimal strings from the bean become hex, so type "42" becomes "2a" and then "2A"
            // after the upper-casing below.
            sb.append(Utils.addZeroForNum(type, 2));

            sb.append("01");
            loop = Integer.toHexString(Integer.parseInt(copyTwomalist.get(i).getHuilu()));
            sb.append(Utils.addZeroForNum(loop, 2));
            //部件的地址
            address = Integer.toHexString(Integer.parseInt(copyTwomalist.get(i).getDizhi()));
            sb.append(Utils.addZeroForNum(address, 2));
            //地址通道
            passage = Integer.toHexString(Integer.parseInt(copyTwomalist.get(i).getTongdap()));
            sb.append(Utils.addZeroForNum(passage, 2));
            //二次码
            twoCode = Utils.str2HexStr(copyTwomalist.get(i).getTwoma());
            sb.append(twoCode);
            //注释
            note = Utils.encode(copyTwomalist.get(i).getShuomin());
            sb.append(note);

            Log.e("发送二次码数据", "getType = " + copyTwomalist.get(i).getType() + " getHuilu = " + copyTwomalist.get(i).getHuilu()
                    + " getDizhi = " + copyTwomalist.get(i).getDizhi() + " getTongdap = " + copyTwomalist.get(i).getTongdap()
                    + " getTwoma = " + copyTwomalist.get(i).getTwoma() + " getShuomin = " + copyTwomalist.get(i).getShuomin());
            Log.e("发送的值二次码", Utils.addZeroForNum(type, 2));
            Log.e("天际的额值", sb.toString());

            Log.e("累加", i + "内部集合的坐标");
            // selectNumber counts records across calls, while size counts only the records in this
            // group.
            selectNumber++;// 已经选择的个数
            size++;// 当前组里面的个数
            Log.e("累加", selectNumber + "外部集合的坐标");
            //每5个组织发送  如果集合小于5，且全部执行完成
            if (size == setNum || selectNumber == copyTwomalist.size()) {// 达到每组的个数或者达到集合的长度执行一次
                // 组成的数据
                groupData = sb.toString();
                // The total size in bytes counts the data plus 24 extra hex chars, 8 of which are
                // "014B" and the data length field. For example, 300 data hex chars give 324
                // chars, so the size field encodes 162 while dataLength encodes 150.
                int one_and_two_size = groupData.length() + 16 + 8;
                String sendOneSize = Utils.IntToHexZero(one_and_two_size / 2, 4, true);
                String dataLength = Utils.IntToHexZero(groupData.length() / 2, 4, true);//数据字节数

                // Frame order: header, total size, "014B", data length, data, time, then the
                // checksum and trailer.
                sb_tv.append(one);                  //固定的部分
                sb_tv.append(sendOneSize);          //
                sb_tv.append("014B");               //数据类型
                sb_tv.append(dataLength);           //长度数字
                sb_tv.append(groupData);            //数据
                sb_tv.append(systemTimeHex);        //时间

                message.append(sb_tv);
                // The checksum covers everything appended so far, from the header through the
                // time.
                message.append(Utils.makeChecksum(message.toString()));//追加校验码
                message.append("234141464623");

                String str_tv_Upcase = message.toString().toUpperCase();
                Log.e("发送的值tv_resh整除", str_tv_Upcase);

                // 清空，方便下次重装装载
                sb.setLength(0);
                sb_tv.setLength(0);
                message.setLength(0);
                Log.e("累加", str_tv_Upcase);
                // The hex string is sent as raw bytes.
                manager.sendMessage(Utils.hexStringToBytes(str_tv_Upcase));

                // The "num" bundle carries the group number for the progress text. For example,
                // the second group shows 2.
                sendGroup++;
                Log.e("累加", sendGroup + ":发送的组数");
                Message message1 = Message.obtain();
                message1.what = 0;
                Bundle b2 = new Bundle();
                b2.putString("num", "" + sendGroup);
                message1.setData(b2);
                myHandler.sendMessage(message1);
            }
            Log.e("累加", size + "内部集合的值");
            // Stops once every selected record is used, even if the group is short.
            if (selectNumber == copyTwomalist.size()) {
                Log.e("累加", size + "发送完了");
                break;
            }
            // 当前组已经完成，退出循环
            if (size == setNum) {
                Log.e("累加", size + "组完了");
                break;
            }

        }
    }


    /**
     * Sync, edit and select-all are handled here. Select-all only has an effect in edit mode.
     */
    @OnClick({R.id.btn_edit, R.id.btn_sync,R.id.btn_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sync:                     // 同步
               refresh();
                break;
            case R.id.btn_edit:
                updateEditMode();
                break;
            case R.id.btn_all:
                if (editorStatus) {
                    // isAll starts true after entering edit mode, because updateEditMode selects
                    // every row. The first press therefore clears all selections, and the next
                    // press selects them all again.
                    if (isAll){
                        for (int i = 0; i < Twomalist.size(); i++) {
                            Twomalist.get(i).setIsselect(false);
                        }
                        isAll=false;
                    }else if (!isAll){
                        for (int i = 0; i < Twomalist.size(); i++) {
                            Twomalist.get(i).setIsselect(true);
                        }
                        isAll=true;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;

        }
    }

    /**
     * Sync button action. The counters and the selection snapshot are reset before the thread
     * starts, so each upload begins at record 0 and group 0.
     */
    private void refresh() {
        copyTwomalist = new ArrayList<>();
        selectNumber = 0;
        sendGroup = 0;
        // Frame building and the 1.5 s sleep run off the main thread, and results go back through
        // myHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (editorStatus) {
                    // Only rows selected at the moment of the press are copied. With none
                    // selected, sendData sends no frame.
                    for (int i = 0; i < Twomalist.size(); i++) {
                        if (Twomalist.get(i).isIsselect()) {
                            copyTwomalist.add(Twomalist.get(i));
                        }
                    }
                    selectedCount = copyTwomalist.size();
                    Log.e("坐标", ":总共多少组" + selectedCount);
                    Log.e("累加", ":正在上传的位置" + selectNumber);
                    sendData(0);
                    // The countdown starts only after the first group has been handed to manager.
                    // Later groups are started by the success reply or by a resend.
                    destroyTimer();
                    initTimer();
                    mTimer.schedule(mTimerTask, 0, 1000);//1秒调用
                } else {
                    // Outside edit mode the selection is ignored. The frame holds the first setNum
                    // rows, so a list of 12 sends rows 0 to 4.
                    if (Twomalist.size() > 0) {
                        try {
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        StringBuffer sb = new StringBuffer();//数据
                        String time_hex = Utils.strTo16(Utils.timetodate(Utils.getTime()));
                        String one = "354141350A010101021B";
                        sb.append("1e01");//1e固定值，1是命令字
                        for (int i = 0; i < Twomalist.size(); i++) {
                            if (i == setNum) {
                                break;
                            }
                            String type = Integer.toHexString(Integer.parseInt(Twomalist.get(i).getType()));
                            sb.append(Utils.addZeroForNum(type, 2));
                            sb.append("01");
                            String loop = Integer.toHexString(Integer.parseInt(Twomalist.get(i).getHuilu()));
                            sb.append(Utils.addZeroForNum(loop, 2));
                            String address = Integer.toHexString(Integer.parseInt(Twomalist.get(i).getDizhi()));
                            sb.append(Utils.addZeroForNum(address, 2));
                            String passage = Integer.toHexString(Integer.parseInt(Twomalist.get(i).getTongdap()));
                            sb.append(Utils.addZeroForNum(passage, 2));
                            sb.append(Utils.str2HexStr(Twomalist.get(i).getTwoma()));
                            sb.append(Utils.encode(Twomalist.get(i).getShuomin()));
                        }
                        int length = sb.length();
                        // Same sizing as in sendData: the total field counts (data hex chars + 24)
                        // / 2 bytes, and the data field counts data chars / 2.
                        String thisLength = Utils.IntToHexZero((length + 8 + 16) / 2, 4, true);
                        String dataLength = Utils.IntToHexZero(length / 2, 4, true);

                        StringBuffer frame = new StringBuffer();
                        frame.append(one);                 //固定的部分
                        frame.append(thisLength);          //
                        frame.append("014B");              //数据类型
                        frame.append(dataLength);          //长度数字
                        frame.append(sb);                  //数据
                        frame.append(time_hex);            //时间

                        frame.append(Utils.makeChecksum(frame.toString()));//追加校验码
                        frame.append("234141464623");

                        String str_tv_Upcase = frame.toString().toUpperCase();

                        Log.e("发送的值二次码111", str_tv_Upcase);
                        ToastUtil.showMessage( getResources().getString(R.string.submits)+setNum+getResources().getString(R.string.two_code));
                        manager.sendMessage(Utils.hexStringToBytes(str_tv_Upcase));
                        Message message = Message.obtain();
                        message.what = 1;
                        Bundle b2 = new Bundle();
                        b2.putString("num", "1");
                        message.setData(b2);
                        // Message 1 only shows progress and closes it after 3 s. No reply is
                        // waited for.
                        myHandler.sendMessage(message);

                    } else {
                        toastS(R.string.no_data);
                    }
                }
            }
        }).start();
    }

    /**
     * Every row becomes selected on each switch, including when leaving edit mode, and isAll is
     * set to match.
     */
    private void updateEditMode() {
        for (int i = 0; i < Twomalist.size(); i++) {
            Twomalist.get(i).setIsselect(true);
        }
        isAll=true;
        // Alternates between the two mode constants.
        mEditMode = mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        if (mEditMode == MYLIVE_MODE_EDIT) {
            btnEdit.setText(R.string.cancel);
            // The refresh action is hidden in edit mode, so getList cannot clear the list under an
            // upload in progress.
            mTvRight.setVisibility(View.GONE);
            editorStatus = true;
            btnAll.setVisibility(View.VISIBLE);
        } else {
            btnAll.setVisibility(View.GONE);
            btnEdit.setText(R.string.edit);
            mTvRight.setVisibility(View.VISIBLE);
            editorStatus = false;
        }
        adapter.setEditMode(mEditMode);
    }

    /**
     * The title-bar refresh icon reloads the list only when CheckedUtil.isFastClick returns true.
     */
    @Override
    public void onRightListener() {
        super.onRightListener();
        if (CheckedUtil.isFastClick()) {
            getList();
        }
    }

    /**
     * Clears both stores and sends the read request. The list is refilled only when the type and
     * full-record broadcasts come back.
     */
    private void getList() {
        map.clear();
        Twomalist.clear();
        String nowTime = Utils.timetodate(Utils.getTime());

        Log.e("更新火灾报警设备时间", nowTime);
        String nowTimeHex = Utils.strTo16(nowTime);
        Log.e("更新火灾报警设备时间HEX", nowTimeHex);
        // Fixed request frame. The current time is appended in hex, then the checksum over the
        // whole string, then the trailer.
        String cmds = "354141350A010101021B000d0142000101";
        cmds = cmds + nowTimeHex;
        Log.e("更新火灾报警设备时间补位", cmds);
        cmds = cmds + Utils.makeChecksum(cmds);// 校验码
        cmds = cmds + "234141464623";
        Log.e("更新火灾报警设备", cmds);
        manager.sendMessage(Utils.hexStringToBytes(cmds));
    }

    /**
     * Applies the edits from ModifyTwoActivity to the row at the returned position. The type is
     * not read back, and the changes stay in memory until a sync sends them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 99) {
            String loop = data.getStringExtra("loop");
            String address = data.getStringExtra("address");
            String passage = data.getStringExtra("passage");
            String two = data.getStringExtra("two");
            String note = data.getStringExtra("note");
            String position = data.getStringExtra("position");
            Log.e("上个页面返回的数据", "回路 = " + loop + " 地址 = " + address + " 通道 = " + passage + " 二次码 = " + two + " 注释 =" + note + " 类型 = " + position);
            // The position was passed as a string when the editor was opened, so it is parsed back
            // to an index here.
            Twomalist.get(Integer.parseInt(position)).setTongdap(passage);
            Twomalist.get(Integer.parseInt(position)).setHuilu(loop);
            Twomalist.get(Integer.parseInt(position)).setDizhi(address);
            Twomalist.get(Integer.parseInt(position)).setTwoma(two);
            Twomalist.get(Integer.parseInt(position)).setShuomin(note);
            adapter.notifyDataSetChanged();
        }
    }
}
