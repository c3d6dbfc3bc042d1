/*
 * Shows and edits a device's secondary-code list, which is read and written over the shared
 * ConnManager connection. The refresh button clears the list and sends a request frame. Replies
 * arrive as broadcasts: first 6-hex-character records fill map with each part's type, keyed by
 * loop and address, then 62-hex-character records become the list rows and take their type from
 * map. A single row is edited through EditeTwoActivity. Uploads pack rows into frames of at most
 * five, chained between sendData and myHandler through the counters selectnumber and sendgroup.
 * Edit mode, toggled by updataEditMode, decides whether checkboxes work and whether an upload
 * sends the selection or the first five rows.
 */
package com.jx.tianchents;

import com.jx.tianchents.util.Utils;
import com.jx.tianchents.adapter.TwoMaAdapter;
import com.jx.tianchents.bean.TwoMaBean;
import com.jx.tianchents.util.ToastUtil;
import com.jx.tianchents.util.ConnManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class SettingTwociMaActivity extends Activity {

    private PushReceiver mPushReceiver;
    private ConnManager manager;
    /**
     * Rows shown by adapter. The adapter holds this same list, so it is only cleared and filled in
     * place, never reassigned, with notifyDataSetChanged after each change.
     */
    private List<TwoMaBean> Twomalist;
    /**
     * Snapshot of the selected rows for one edit-mode upload, rebuilt on each tv_resh click.
     * sendData reads it by index, so it must stay unchanged while a chained upload runs.
     */
    private List<TwoMaBean> copyTwomalist;
    /**
     * Type lookup keyed by "huilu-dizhi" as decimal strings, such as "10-31". If a key repeats,
     * the last record wins.
     */
    private Map<String, TwoMaBean> map;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.rv_lianxiren)
    SwipeMenuRecyclerView rvLianxiren;
    private LinearLayoutManager linearLayoutManager;
    private TwoMaAdapter adapter;
    /**
     * Adapter position of the last swiped row, sent to the editor as "position".
     */
    private int index;
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    @BindView(R.id.tv_refresh_lianxiren)
    TextView tv_refresh_lianxiren;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_resh)
    TextView tvResh;
    /**
     * Alternates between MYLIVE_MODE_CHECK and MYLIVE_MODE_EDIT in updataEditMode. editorStatus
     * mirrors it as a boolean.
     */
    private int mEditMode = MYLIVE_MODE_CHECK;
    private int JUMPGSCODE = 0x8;
    private boolean editorStatus = false;//是否是编辑状态
    /**
     * Records whether tv_del last selected every row. The next tv_del click does the opposite.
     */
    private boolean isall = false;
    private int total = 0;
    /**
     * Number of copyTwomalist rows already packed into frames. It is also the start index for the
     * next sendData call, and the upload ends when it reaches copyTwomalist.size().
     */
    private int selectnumber = 0;//已经选择提交的条数
    /**
     * Frames sent in the current upload, shown in the progress text.
     */
    private int sendgroup = 0;//已经完成发送的组数
    private boolean isAutoSend = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twoma);
        // Binding must follow setContentView so the @BindView fields resolve to views of
        // activity_twoma.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        Twomalist = new ArrayList<>();
        map = new HashMap<>();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter gets Twomalist itself, so later changes to the list appear after
        // notifyDataSetChanged.
        adapter = new TwoMaAdapter(this, R.layout.item_twoma, Twomalist);
        manager = ConnManager.getInstance();
        rvLianxiren.setLayoutManager(linearLayoutManager);
        rvLianxiren.setSwipeMenuCreator(swipeMenuCreator);
        // The select-all button stays hidden until edit mode is entered.
        tvDel.setVisibility(View.GONE);
        rvLianxiren.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rvLianxiren.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvLianxiren.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A checkbox tap flips a row's selection only in edit mode. Outside it the tap
                    // is ignored and the row keeps its state.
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
                    default:
                        break;
                }
            }
        });
        // Handles three actions: part types, secondary codes with notes, and the write
        // confirmation. The receiver stays registered from onCreate until onDestroy.
        mPushReceiver = new PushReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.get.data.twoma".equals(intent.getAction())) {
                    Log.d("dfadfadf", intent + "");
                    final String data = intent.getStringExtra("data");
                    Log.e("接收到值了", data.length() + "");
                    // Each record is 6 hex characters. Integer division drops a trailing partial
                    // record, so 20 characters give 3 records and 2 leftover characters.
                    int num = data.length() / 6;
                    Log.e("系统配置说明长度完整多少组", num + "");
                    Log.e("系统配置说明长度完整", data);
                    for (int i = 0; i < num; i++) {
                        TwoMaBean bean = new TwoMaBean();
                        // The j++ at the end of the body adds to the loop's own j++, so j takes 0,
                        // 2 and 4 and each 2-character field is parsed once. Example: record
                        // "0A1F03" gives huilu "10", dizhi "31" and type "3".
                        for (int j = 0; j < data.substring(i * 6, (i + 1) * 6).length(); j++) {
                            if (j == 0) {
                                //部件地址-回路
                                bean.setHuilu(new BigInteger(data.substring(i * 6, (i + 1) * 6).substring(j, j + 2), 16).toString(10) + "");
                            } else if (j == 2) {
                                //部件地址-地址
                                bean.setDizhi(new BigInteger(data.substring(i * 6, (i + 1) * 6).substring(j, j + 2), 16).toString(10) + "");
                            } else if (j == 4) {
                                //部件地址-类型
                                bean.setType(new BigInteger(data.substring(i * 6, (i + 1) * 6).substring(j, j + 2), 16).toString(10) + "");
                            }
                            j++;
                        }
                        // The key uses decimal strings, the same form the comment records produce,
                        // so the lookup below can match them.
                        map.put(bean.getHuilu() + "-" + bean.getDizhi(), bean);
                        Log.e("map", "数量" + map.size());
                    }
                    Toast.makeText(SettingTwociMaActivity.this, "获取二次码成功", Toast.LENGTH_SHORT).show();
                } else if ("com.get.data.twomazhushi".equals(intent.getAction())) {//二次码注释
                    String data = intent.getStringExtra("data");
                    Log.e("接受的值", data);
                    // Each comment record is 62 hex characters: 2 for huilu, 2 for dizhi, 2 for
                    // tongdap, 16 for the code and 40 for the note. A trailing partial record is
                    // dropped.
                    int num = data.length() / 62;
                    for (int i = 0; i < num; i++) {
                        TwoMaBean bean = new TwoMaBean();
                        Log.e("遍历", i + "++" + num);
                        Log.e("部件值", data.substring(i * 62, (i + 1) * 62));
                        // The loop steps by the whole record length, so its body runs exactly once
                        // per record.
                        for (int j = 0; j < data.substring(i * 62, (i + 1) * 62).length(); j += 62) {
                            Log.e("部件值_部件地址-回路", new BigInteger(data.substring(i * 62, (i + 1) * 62).substring(0, 2), 16).toString(10) + "");
                            Log.e("部件值_十六进制", data.substring(i * 62, (i + 1) * 62).substring(0, 2));
                            Log.e("部件值_部件地址-地址", new BigInteger(data.substring(i * 62, (i + 1) * 62).substring(2, 4), 16).toString(10) + "");
                            Log.e("部件值_十六进制", data.substring(i * 62, (i + 1) * 62).substring(2, 4));
                            Log.e("部件值_部件地址-通道", new BigInteger(data.substring(i * 62, (i + 1) * 62).substring(4, 6), 16).toString(10) + "");
                            Log.e("部件值_十六进制", data.substring(i * 62, (i + 1) * 62).substring(4, 6));
                            Log.e("部件值_二次码", Utils.hexStr2Str(data.substring(i * 62, (i + 1) * 62).substring(6, 22)) + "二次码");
                            Log.e("部件值_十六进制", data.substring(i * 62, (i + 1) * 62).substring(6, 22));
                            Log.e("部件值_二次码注释", Utils.hexToStringGBK(data.substring(i * 62, (i + 1) * 62).substring(22, 62)));
                            Log.e("部件值_十六进制", data.substring(i * 62, (i + 1) * 62).substring(22, 62));
                            bean.setHuilu(new BigInteger(data.substring(i * 62, (i + 1) * 62).substring(0, 2), 16).toString(10) + "");
                            bean.setDizhi(new BigInteger(data.substring(i * 62, (i + 1) * 62).substring(2, 4), 16).toString(10) + "");
                            bean.setTongdap(new BigInteger(data.substring(i * 62, (i + 1) * 62).substring(4, 6), 16).toString(10) + "");
                            // The code is decoded with Utils.hexStr2Str and the note with
                            // Utils.hexToStringGBK. sendData turns them back into hex with
                            // str2HexStr and encode.
                            bean.setTwoma(Utils.hexStr2Str(data.substring(i * 62, (i + 1) * 62).substring(6, 22)));
                            bean.setShuomin(Utils.hexToStringGBK(data.substring(i * 62, (i + 1) * 62).substring(22, 62)));
                        }
                        // Rows are appended, not replaced. Only a refresh click clears the list
                        // first, so a comment broadcast without a refresh adds its rows after the
                        // existing ones.
                        Twomalist.add(bean);
                    }
                    Log.e("map", "Twomalist数量" + Twomalist.size());
                    //循环对类型赋值
                    for (int i = 0; i < Twomalist.size(); i++) {
                        // Types come only from map. A row whose loop and address were not in an
                        // earlier parts broadcast gets no type set here.
                        if (map.containsKey(Twomalist.get(i).getHuilu() + "-" + Twomalist.get(i).getDizhi())) {
                            TwoMaBean bean = map.get(Twomalist.get(i).getHuilu() + "-" + Twomalist.get(i).getDizhi());
                            Twomalist.get(i).setType(bean.getType());
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else if ("com.get.data.twomainfosuccess".equals(intent.getAction())) {
                    // The device's confirmation closes any progress dialog still showing.
                    NewProgressDlgUtil.dismiss();
                    Log.e("设置二次码及注释成功", "设置二次码及注释成功");
                    Log.e("累加", "设置二次码及注释成功");
                    ToastUtil.showMessage("设置二次码及注释成功");



                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.get.data.twoma");
        intentFilter.addAction("com.get.data.twoma");
        intentFilter.addAction("com.get.data.twomazhushi");
        intentFilter.addAction("com.get.data.twomainfosuccess");//设置二次码及注释成功

        registerReceiver(mPushReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so the receiver does not
        // outlive the activity.
        unregisterReceiver(mPushReceiver);
    }

    /**
     * Created as a field on the main thread, so messages sent from the upload thread are handled
     * on the main thread, where the progress dialog is shown.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                // Case 0 follows each edit-mode frame. It shows progress and, after 1.5 s, calls
                // sendData again from selectnumber, which chains the groups. Example with 12
                // selected rows: frames hold rows 0–4, 5–9 and 10–11, and sendgroup goes 1, 2, 3.
                // After the third frame, sendData(12) finds no rows left and sends nothing.
                case 0:
                    final String num = msg.getData().getString("num", "");
                    NewProgressDlgUtil.show(SettingTwociMaActivity.this, "正在上传" + num + "组数据");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendData(selectnumber);
                            Log.e("坐标", "发送下一组" + selectnumber);
                        }

                    }, 1500L);
                    // Once every row has been packed, the dialog closes and success is shown 3 s
                    // later.
                    if (selectnumber == copyTwomalist.size()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                NewProgressDlgUtil.dismiss();
                                ToastUtil.showMessage("设置二次码及注释成功");
                            }

                        }, 3000L);
                    }
                    break;
                // Case 1 follows the single non-edit frame and closes the dialog after 3 s.
                case 1:
                    NewProgressDlgUtil.show(SettingTwociMaActivity.this, "正在上传1组数据");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NewProgressDlgUtil.dismiss();
                            ToastUtil.showMessage("设置二次码及注释成功");
                        }

                    }, 3000L);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Packs rows of copyTwomalist from index p into one frame of at most five rows, sends it, and
     * posts message 0 to myHandler. p must equal selectnumber, because the end test reads that
     * counter. Rows are consumed in order, and each lands in exactly one frame.
     */
    private void sendData(int p) {
        Log.e("坐标", "调用的位置" + p);
        StringBuffer buffer = new StringBuffer();
        //正文长度
        buffer.append("1e01");
        int number = 0;//发了多少条
        // Each row adds its type, a fixed 01, loop, address and channel as two hex digits each,
        // then the code and note. Integer.parseInt throws NumberFormatException on a null or
        // non-numeric field, such as a type never filled from map.
        for (int j = p; j < copyTwomalist.size(); j++) {
            // 给协议赋值
            buffer.append(Utils.addZeroForNum(Integer.toHexString(Integer.parseInt(copyTwomalist.get(j).getType())), 2));
            buffer.append("01");//部件数量
            buffer.append(Utils.addZeroForNum(Integer.toHexString(Integer.parseInt(copyTwomalist.get(j).getHuilu())), 2));
            buffer.append(Utils.addZeroForNum(Integer.toHexString(Integer.parseInt(copyTwomalist.get(j).getDizhi())), 2));
            buffer.append(Utils.addZeroForNum(Integer.toHexString(Integer.parseInt(copyTwomalist.get(j).getTongdap())), 2));
            //二次码字符串转换成16进制
            buffer.append(Utils.str2HexStr(copyTwomalist.get(j).getTwoma()));
            buffer.append(Utils.encode(copyTwomalist.get(j).getShuomin()));
            Log.e("天际的额值", buffer.toString());
            Log.e("累加", j + "内部集合的坐标");
            // selectnumber counts rows across all frames, while number counts rows in this frame
            // only.
            selectnumber++;//选则的条数
            number++;
            Log.e("累加", selectnumber + "外部集合的坐标");

            // A frame closes at five rows or at the last selected row, whichever comes first.
            if (number == 5 || selectnumber == copyTwomalist.size()) {

                String content = buffer.toString();
                int len = content.length();
                String tstr = Utils.timetodate(Utils.getTime());
                String tstr16 = Utils.strTo16(tstr);
                // The frame is the fixed header, then a 4-hex-digit length (len + 8 + 16) / 2, the
                // fixed 014B, the body length len / 2, the body, and the hex time string. len
                // counts hex characters, so halving gives bytes: a 40-character body gives 32 and
                // 20.
                String str = "354141350A010101021B" + Utils.IntToHexZero(((len + 8 + 16) / 2), 4, true)
                        + "014B" + Utils.IntToHexZero((len / 2), 4, true) + content + tstr16;
                // The checksum covers everything built so far and goes before the fixed trailer.
                String checkvalue = Utils.makeChecksum(str);
//                全部填入的地址码
                String alldizhima = str + checkvalue + "234141464623";
                alldizhima = alldizhima.toUpperCase();
                Log.e("发送的值tv_resh整除", alldizhima);
                Log.e("累加", alldizhima);
                manager.sendMessage(Utils.hexStringToBytes(alldizhima));
                sendgroup++;
                Log.e("累加", sendgroup + ":发送的组数");
                Message msg = Message.obtain();
                msg.what = 0;
                Bundle b = new Bundle();
                b.putString("num", sendgroup + "");
                msg.setData(b);
                // Message 0 makes myHandler schedule the next call, so each sendData call sends at
                // most one frame.
                myHandler.sendMessage(msg);
            }
            Log.e("累加", number + "内部集合的值");
            // Both exits come right after a frame is sent, leaving selectnumber at the first row
            // of the next frame.
            if (selectnumber == copyTwomalist.size()) {
                //已经发送完成
                Log.e("累加", number + "发送完了");
                break;
            } else if (number == 5) {
                //发送完毕一组
                Log.e("累加", number + "组完了");
                break;
            }
        }

    }

    /**
     * Handles the toolbar buttons bound by ButterKnife.
     */
    @OnClick({R.id.tv_refresh_lianxiren, R.id.tv_resh, R.id.tv_back, R.id.tv_edit, R.id.tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh_lianxiren:
                // Clearing both map and list first lets the replies to this request rebuild them
                // from scratch.
                map.clear();
                Twomalist.clear();
                adapter.notifyDataSetChanged();
                String tstr = Utils.timetodate(Utils.getTime());
                Log.e("更新火灾报警设备时间", tstr);
                String tstr161 = Utils.strTo16(tstr);
                Log.e("更新火灾报警设备时间HEX", tstr161);
                // Request frame with a fixed body and the current time. It is checksummed and
                // closed the same way as the upload frames.
                final String str1 = "354141350A010101021B" + "000d"
                        + "0142" + "0001" + "01"
                        + tstr161;
                Log.e("更新火灾报警设备时间补位", str1);
                String checkvalue1 = Utils.makeChecksum(str1);
                final String alldizhima1 = str1 + checkvalue1 + "234141464623";
                Log.e("更新火灾报警设备", alldizhima1);
                manager.sendMessage(Utils.hexStringToBytes(alldizhima1));
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_edit:
                updataEditMode();
                break;
            case R.id.tv_resh:
                // The counters and snapshot are reset before the thread starts, so each upload
                // begins at row 0 and group 1.
                copyTwomalist = new ArrayList<>();
                selectnumber = 0;
                sendgroup = 0;
                // Work runs off the main thread. The edit branch sends the first frame directly
                // and leaves the rest to myHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (editorStatus) {//编辑模式
                            for (int i = 0; i < Twomalist.size(); i++) {
                                if (Twomalist.get(i).isIsselect()) {
                                    copyTwomalist.add(Twomalist.get(i));
                                }
                            }
                            total = copyTwomalist.size();
                            Log.e("坐标", ":总共多少组" + total);
                            Log.e("累加", ":正在上传的位置" + selectnumber);
                            // With no rows selected, sendData(0) runs no iterations and sends
                            // nothing, so no progress dialog appears.
                            sendData(0);
                        } else {//非编辑模式提交前5组
                            try {
                                // Outside edit mode, the first five rows of Twomalist go out as
                                // one frame after a 1.5 s pause, whatever their selection.
                                Thread.sleep(1500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            StringBuffer buffer = new StringBuffer();
                            //正文长度
                            buffer.append("1e01");
                            for (int i = 0; i < Twomalist.size(); i++) {
                                // The loop stops after index 4. A list shorter than five sends all
                                // its rows, and an empty list sends a frame whose body is only
                                // 1e01.
                                if (i == 5) {
                                    break;
                                }
                                // 给协议赋值
                                buffer.append(Utils.addZeroForNum(Integer.toHexString(Integer.parseInt(Twomalist.get(i).getType())), 2));
                                buffer.append("01");//部件数量
                                buffer.append(Utils.addZeroForNum(Integer.toHexString(Integer.parseInt(Twomalist.get(i).getHuilu())), 2));
                                buffer.append(Utils.addZeroForNum(Integer.toHexString(Integer.parseInt(Twomalist.get(i).getDizhi())), 2));
                                buffer.append(Utils.addZeroForNum(Integer.toHexString(Integer.parseInt(Twomalist.get(i).getTongdap())), 2));
                                //二次码字符串转换成16进制
                                buffer.append(Utils.str2HexStr(Twomalist.get(i).getTwoma()));
                                buffer.append(Utils.encode(Twomalist.get(i).getShuomin()));
                            }
                            String content = buffer.toString();
                            int len = content.length();
                            String tstr = Utils.timetodate(Utils.getTime());
                            String tstr16 = Utils.strTo16(tstr);
                            // Framing and checksum follow the same layout as in sendData.
                            final String str = "354141350A010101021B" + Utils.IntToHexZero(((len + 8 + 16) / 2), 4, true)
                                    + "014B" + Utils.IntToHexZero((len / 2), 4, true) + content + tstr16;
                            String checkvalue = Utils.makeChecksum(str);
                            final String alldizhima = (str + checkvalue + "234141464623").toUpperCase();
                            Log.e("发送的值二次码", alldizhima);
                            ToastUtil.showMessage("提交前5组二次码");
                            manager.sendMessage(Utils.hexStringToBytes(alldizhima));

                            Message msg = Message.obtain();
                            // Message 1 shows a one-group progress dialog and closes it after 3 s.
                            msg.what = 1;
                            Bundle b = new Bundle();
                            b.putString("num", "1");
                            msg.setData(b);
                            myHandler.sendMessage(msg);
                        }
                    }
                }).start();
                break;
            case R.id.tv_del:

                // The select-all toggle works only in edit mode. isall records which way the next
                // click goes.
                if (editorStatus) {
                    if (isall) {
                        for (int i = 0; i < Twomalist.size(); i++) {
                            Twomalist.get(i).setIsselect(false);
                        }
                        isall = false;
                    } else if (!isall) {
                        for (int i = 0; i < Twomalist.size(); i++) {
                            Twomalist.get(i).setIsselect(true);
                        }
                        isall = true;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Switches between check and edit mode, selecting every row on each switch, so entering edit
     * mode starts with all rows chosen for upload. The new mode is then passed to the adapter.
     */
    private void updataEditMode() {
        //默认全选即可
        for (int i = 0; i < Twomalist.size(); i++) {
            Twomalist.get(i).setIsselect(true);
        }
        isall = true;
        // ++mEditMode % 2 turns 0 into 1 and 1 into 0.
        mEditMode = ++mEditMode % 2;
        if (mEditMode == MYLIVE_MODE_EDIT) {
            tv_edit.setText("取消");
            // The refresh button is hidden in edit mode, so the list cannot be cleared while rows
            // are being chosen.
            tv_refresh_lianxiren.setVisibility(View.GONE);

            editorStatus = true;
            tvDel.setVisibility(View.VISIBLE);
        }else {
            tvDel.setVisibility(View.GONE);
            tv_edit.setText("编辑");
            tv_refresh_lianxiren.setVisibility(View.VISIBLE);

            editorStatus = false;
        }
        adapter.setEditMode(mEditMode);
    }

    /**
     * 右侧添加一个编辑菜单。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Every row gets the same single right-side item, labelled 编辑 and R.dimen.dp_60 wide.
            // Its menu position 0 is what the click listener checks.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
            // 右侧添加一个菜单。
            SwipeMenuItem deleteItem = new SwipeMenuItem(SettingTwociMaActivity.this)
                    .setText("编辑")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setWidth(width)
                    .setBackgroundColor(getResources().getColor(R.color.main_color))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。

        }
    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu closes first, so the row is back in place when the editor returns.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            index = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单的position。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (menuPosition == 0) {
                    // All fields go to EditeTwoActivity as strings, with the position as text.
                    // Request code 99 routes the answer to onActivityResult.
                    Intent intent = new Intent(SettingTwociMaActivity.this, EditeTwoActivity.class);
                    intent.putExtra("type", Twomalist.get(index).getType());
                    intent.putExtra("huilu", Twomalist.get(index).getHuilu());
                    intent.putExtra("dizhi", Twomalist.get(index).getDizhi());
                    intent.putExtra("tongdao", Twomalist.get(index).getTongdap());
                    intent.putExtra("twoma", Twomalist.get(index).getTwoma());
                    intent.putExtra("zhushi", Twomalist.get(index).getShuomin());
                    intent.putExtra("position", index + "");
                    startActivityForResult(intent, 99);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 99 is applied. The returned position indexes Twomalist
        // directly, so the list must not be refreshed while the editor is open. Type is not
        // returned and keeps its old value.
        if (resultCode == RESULT_OK) {
            if (requestCode == 99) {
                String huilu = data.getStringExtra("huilu");
                String dizhi = data.getStringExtra("dizhi");
                String tongdao = data.getStringExtra("tongdao");
                String twoma = data.getStringExtra("twoma");
                String zhushi = data.getStringExtra("zhushi");
                String position = data.getStringExtra("position");
                Log.e("数据", huilu + dizhi + tongdao + twoma + zhushi + position);
                Twomalist.get(Integer.parseInt(position)).setTongdap(tongdao);
                Twomalist.get(Integer.parseInt(position)).setHuilu(huilu);
                Twomalist.get(Integer.parseInt(position)).setDizhi(dizhi);
                Twomalist.get(Integer.parseInt(position)).setTwoma(twoma);
                Twomalist.get(Integer.parseInt(position)).setShuomin(zhushi);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
