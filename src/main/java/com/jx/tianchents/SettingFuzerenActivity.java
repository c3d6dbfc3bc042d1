/*
 * Shows a list of contact entries, each holding a start address, an end address and a phone
 * string, and stores them in preferences under "lianxiren" as a JSON array. It also sends entries
 * to a device as hex frames through ConnManager. onCreate loads the stored array into
 * lixirenBeanList, which the adapter renders. Every add, edit or delete changes that list, calls
 * notifyDataSetChanged and rewrites the whole array to preferences. New entries come back from
 * EditLianxirenActivity under request code JUMPCODE and edited rows under code 60, both in
 * onActivityResult. The edit toggle sets editorStatus, which decides whether check boxes react and
 * whether delete and refresh act on selected rows or on the list.
 */
package com.jx.tianchents;

import com.jx.tianchents.util.Utils;
import com.jx.tianchents.bean.LixirenBean;
import com.jx.tianchents.util.PreferenceUtils;
import com.jx.tianchents.util.ToastUtil;
import com.jx.tianchents.util.ConnManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingFuzerenActivity extends Activity {

    @BindView(R.id.rv_lianxiren)
    SwipeMenuRecyclerView rvLianxiren;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_resh)
    TextView tvResh;
    /**
     * Built in onCreate over lixirenBeanList; handlers change that list and then call
     * notifyDataSetChanged on this adapter so the rows match it.
     */
    private LixirenAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Taken from ConnManager.getInstance() in onCreate; each outgoing frame goes through its
     * sendMessage as bytes.
     */
    private ConnManager manager;

    /**
     * mEditMode switches between these two values in updataEditMode, and the value is passed to
     * adapter.setEditMode.
     */
    private static final int MYLIVE_MODE_CHECK = 0;     // 选择模式
    private static final int MYLIVE_MODE_EDIT = 1;  // 编辑模式

    /**
     * Kept in step with editorStatus by updataEditMode, which is the only place either changes;
     * the click handlers read editorStatus, not this field.
     */
    private int mEditMode = MYLIVE_MODE_CHECK;
    @BindView(R.id.tv_add_lianxiren)
    TextView tvAddLianxiren;
    /**
     * Tells the add result apart from the edit result, which uses the literal request code 60 in
     * onActivityResult.
     */
    private int JUMPCODE = 9;//进入添加联系人页面请求码

    private List<LixirenBean> lixirenBeanList;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    TextView tv_back;//返回上一级
    /**
     * Set on each swipe-menu click and used only to build the edit intent; onActivityResult takes
     * the row from the "index" extra of the result instead.
     */
    private int index;//重新编辑联系人时的编辑项位置
    private PushReceiver mPushReceiver;
    private boolean isSelectAll = false;//是否全选
    private boolean editorStatus = false;//允许编辑状态
    /**
     * 声明菜单创建器。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        // Adds a single item to the right menu and leaves the left menu empty, so the item sits at
        // menu position 0, which is what mMenuItemClickListener checks for.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
            SwipeMenuItem editItem = new SwipeMenuItem(SettingFuzerenActivity.this)
                    .setText("编辑").setTextColor(getResources().getColor(R.color.white))
                    .setWidth(width).setBackgroundColor(getResources().getColor(R.color.main_color))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(editItem);
        }
    };
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // 每个Item的索引：
            index = menuBridge.getAdapterPosition();
            // 菜单在Item中的Position：
            int menuPosition = menuBridge.getPosition();
            // Only the right-side item at position 0 opens the editor. The row's three values and
            // its adapter position (as a decimal string) go to EditLianxirenActivity, and the
            // result comes back under code 60.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                Intent intent = new Intent(SettingFuzerenActivity.this, EditLianxirenActivity.class);
                intent.putExtra("stardaddress", lixirenBeanList.get(index).getStardaddress());
                intent.putExtra("endaddress", lixirenBeanList.get(index).getEndaddress());
                intent.putExtra("phone", lixirenBeanList.get(index).getPhone());
                intent.putExtra("position", index + "");
                startActivityForResult(intent, 60);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuzeren);
        MyApplication.getInstance().addActivity(this);
        // Must run before tv_title or the other bound fields are used; until bind they are still
        // null.
        ButterKnife.bind(this);
        tv_title.setText("负责人编辑");
        // The list has to exist before the adapter is built over it on the lines below.
        lixirenBeanList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new LixirenAdapter(R.layout.item_fuzeren, lixirenBeanList);
        manager = ConnManager.getInstance();
        rvLianxiren.setLayoutManager(linearLayoutManager);
        rvLianxiren.addItemDecoration(new DividerItemDecoration(SettingFuzerenActivity.this, DividerItemDecoration.VERTICAL));
        rvLianxiren.setSwipeMenuCreator(swipeMenuCreator);
        rvLianxiren.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rvLianxiren.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a row's check box flips that row's isSelect only while editorStatus is
                // true; outside edit mode the tap is ignored.
                switch (view.getId()) {//点击切换状态
                    case R.id.check_box:
                        if (editorStatus) {//允许编辑状态设置true
                            if (!lixirenBeanList.get(position).isSelect) {
                                lixirenBeanList.get(position).setSelect(true);
                            } else {
                                lixirenBeanList.get(position).setSelect(false);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        // A missing or empty preference value leaves the list empty and skips parsing.
        if (!TextUtils.isEmpty(PreferenceUtils.getString("lianxiren"))) {
            String jsondata = PreferenceUtils.getString("lianxiren");
            Log.e("接受的值jsondata", jsondata);
            try {
                // If an element is malformed or lacks a key, the JSONException stops the loop:
                // entries parsed before it stay in the list and the notify call is skipped. Every
                // loaded entry starts unselected.
                JSONArray jsonArray = new JSONArray(jsondata);
                for (int i = 0; i < jsonArray.length(); i++) {
                    LixirenBean lixirenBean = new LixirenBean();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    lixirenBean.setStardaddress(jsonObject.getString("stardaddress"));
                    lixirenBean.setEndaddress(jsonObject.getString("endaddress"));
                    lixirenBean.setPhone(jsonObject.getString("phone"));
                    lixirenBean.setSelect(false);
                    lixirenBeanList.add(lixirenBean);
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only shows a toast when the success action arrives; it does not change the list or
        // preferences.
        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.get.data.lianxirensuccess".equals(action)) {
                    Toast.makeText(SettingFuzerenActivity.this, "设置联系人成功", Toast.LENGTH_SHORT).show();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.get.data.lianxirensuccess");
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiver(mPushReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPushReceiver != null) {
            unregisterReceiver(mPushReceiver);
        }
    }

    @OnClick({R.id.tv_del, R.id.tv_resh, R.id.tv_edit, R.id.tv_add_lianxiren, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回上一级
                finish();
                break;
            case R.id.tv_edit:
                updataEditMode();
                break;
            case R.id.tv_del://删除
                // Both branches run only after the confirmation dialog calls back. The string
                // passed to getData is not used.
                new PublicCallPoliceDialog(SettingFuzerenActivity.this, new DiaSexCallk() {
                    @Override
                    public void getData(String data) {
                        // In edit mode the dialog deletes the selected rows locally; outside edit
                        // mode it sends a frame instead and leaves the list alone.
                        if (editorStatus) {
                            // The loop walks from the end so that removing element i-1 does not
                            // shift any index still to be visited; a forward loop would skip the
                            // entry after each removal.
                            for (int i = lixirenBeanList.size(); i > 0; i--)
                                if (lixirenBeanList.get(i - 1).isSelect) {
                                    lixirenBeanList.remove(i - 1);
                                }
                            // The remaining entries are written back as a full array, which
                            // replaces the stored one; if nothing was selected, the same data is
                            // stored again.
                            JSONArray jsonArray = new JSONArray();
                            for (int i = 0; i < lixirenBeanList.size(); i++) {
                                JSONObject stardjsonObject = new JSONObject();
                                try {
                                    stardjsonObject.put("stardaddress", lixirenBeanList.get(i).getStardaddress());
                                    stardjsonObject.put("endaddress", lixirenBeanList.get(i).getEndaddress());
                                    stardjsonObject.put("phone", lixirenBeanList.get(i).getPhone());
                                    jsonArray.put(stardjsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            PreferenceUtils.putString("lianxiren", jsonArray.toString());
                            adapter.notifyDataSetChanged();
                        } else {
                            // The payload here is "1e01" followed by the hex of a run of spaces
                            // rather than any entry data.
                            String zhuangtai = "                      ";
                            String ZHUANGTAI = Utils.str2HexStr(zhuangtai);
                            StringBuffer stringBufferstopone = new StringBuffer();
                            stringBufferstopone.append("1e01");  //标志码 联系⼈
                            stringBufferstopone.append(ZHUANGTAI);
                            String stopone = stringBufferstopone.toString();
                            // Each byte is two hex characters, so halving the character count
                            // gives the payload length in bytes.
                            int onelength = stopone.length() / 2;
                            String DAOTIMS = Utils.timetodate(Utils.getTime());  //时间戳
                            String bijiao_time = Utils.strTo16(DAOTIMS);
                            String mTwoone = "354141350A010101" + "02" + "1B"; //帧头 版本号 仪表编号 命令字
                            // The 8 + 16 extra hex characters are the 4-byte command and length
                            // and the 8-byte time, as in the sync frame below.
                            int allLength = (stopone.length() + 8 + 16) / 2;
                            /*
                             * 数据域的总长度，转为十六进制。
                             */
                            String alllengthString = Utils.IntToHexZero(allLength, 4, true);
                            /*
                             * 指令编码：
                             */
                            String DANYUANZHIHANG = "014f";
                            String singlelengthString = Utils.IntToHexZero(onelength, 4, true);
                            // Field order is header, total length, command, payload length,
                            // payload, time. The checksum is computed over all of it before it is
                            // upper-cased, then appended ahead of the fixed trailer.
                            String message = mTwoone + alllengthString + DANYUANZHIHANG + singlelengthString + stopone + bijiao_time;
                            String verification_bit = Utils.makeChecksum(message);
                            message = message + verification_bit;
                            // 帧尾是定死的:
                            String mEnd = "234141464623";
                            message = message + mEnd;
                            message = message.toUpperCase();
                            Log.e("发送的值", message);
                            // The finished hex string is turned into bytes only at this point, so
                            // all lengths above are counted in hex characters and then halved.
                            manager.sendMessage(Utils.hexStringToBytes(message));
                        }
                    }
                }, "是否删除", "删除后无法恢复").show();
                break;
            case R.id.tv_add_lianxiren:
                startActivityForResult(new Intent(SettingFuzerenActivity.this, EditLianxirenActivity.class), JUMPCODE);
                break;
            case R.id.tv_resh://刷新
                // Outside edit mode the frame carries the first entries of the list in order,
                // whether selected or not.
                if (!editorStatus) {
                    StringBuffer stringBufferAll = new StringBuffer();
                    stringBufferAll.append("1e01");
                    for (int i = 0; i < lixirenBeanList.size(); i++) {
                        // Leaving the loop at i == 5 sends at most indexes 0 to 4; longer lists
                        // are cut off here without a toast.
                        if (i == 5) {//最多同步5个联系人
                            break;
                        }
                        // Each entry is written as the fixed markers 5928, 7e and 293d around the
                        // hex of its three strings, in the same layout as the edit-mode branch.
                        stringBufferAll.append("5928");
                        stringBufferAll.append(Utils.str2HexStr(lixirenBeanList.get(i).getStardaddress()));
                        stringBufferAll.append("7e");
                        stringBufferAll.append(Utils.str2HexStr(lixirenBeanList.get(i).getEndaddress()));
                        stringBufferAll.append("293d");
                        stringBufferAll.append(Utils.str2HexStr(lixirenBeanList.get(i).getPhone()));
                    }
                    String stopone = stringBufferAll.toString();
                    // With an empty list the payload is just "1e01": onelength is 4 / 2 = 2 and
                    // allLength is (4 + 8 + 16) / 2 = 14.
                    int onelength = stopone.length() / 2;
                    String DAOTIMS = Utils.timetodate(Utils.getTime());  //时间戳
                    String bijiao_time = Utils.strTo16(DAOTIMS);
                    String mTwoone = "354141350A010101" + "02" + "1B"; //帧头 版本号 仪表编号 命令字
                    int allLength = (stopone.length() + 8 + 16) / 2;
                    /*
                     * 数据域的总长度，转为十六进制。
                     */
                    String alllengthString = Utils.IntToHexZero(allLength, 4, true);
                    /*
                     * 指令编码：
                     */
                    String DANYUANZHIHANG = "014f";
                    String singlelengthString = Utils.IntToHexZero(onelength, 4, true);
                    String message = mTwoone + alllengthString + DANYUANZHIHANG + singlelengthString + stopone + bijiao_time;
                    String verification_bit = Utils.makeChecksum(message);
                    message = message + verification_bit;
                    // 帧尾是定死的:
                    String mEnd = "234141464623";
                    message = message + mEnd;
                    message = message.toUpperCase();
                    Log.e("发送的值tv_resh", message);
                    manager.sendMessage(Utils.hexStringToBytes(message));
                } else {
                    StringBuffer stringBufferAll = new StringBuffer();
                    stringBufferAll.append("1e01");
                    int selectzhengxing = 0;
                    // In edit mode the first five selected entries are sent, in list order.
                    // selectzhengxing counts all selected ones, for the toast below.
                    for (int i = 0; i < lixirenBeanList.size(); i++) {
                        if (lixirenBeanList.get(i).isSelect) {
                            selectzhengxing++;
                            if (selectzhengxing > 5) {//最多同步5个联系人
                                continue;
                            }
                            stringBufferAll.append("5928");
                            stringBufferAll.append(Utils.str2HexStr(lixirenBeanList.get(i).getStardaddress()));
                            stringBufferAll.append("7e");
                            stringBufferAll.append(Utils.str2HexStr(lixirenBeanList.get(i).getEndaddress()));
                            stringBufferAll.append("293d");
                            stringBufferAll.append(Utils.str2HexStr(lixirenBeanList.get(i).getPhone()));
                        }
                    }
                    // The toast appears only when more than five rows are selected; the frame is
                    // still sent, carrying the first five. With none selected the payload is only
                    // "1e01" and it is still sent.
                    if (selectzhengxing > 5) {
                        ToastUtil.showMessage("最多同步5条联系人");
                    }
                    String stopone = stringBufferAll.toString();
                    int onelength = stopone.length() / 2;
                    String DAOTIMS = Utils.timetodate(Utils.getTime());  //时间戳
                    String bijiao_time = Utils.strTo16(DAOTIMS);
                    String mTwoone = "354141350A010101" + "02" + "1B"; //帧头 版本号 仪表编号 命令字
                    int allLength = (stopone.length() + 8 + 16) / 2;
                    /*
                     * 数据域的总长度，转为十六进制。
                     */
                    String alllengthString = Utils.IntToHexZero(allLength, 4, true);
                    /*
                     * 指令编码：
                     */
                    String DANYUANZHIHANG = "014f";
                    String singlelengthString = Utils.IntToHexZero(onelength, 4, true);
                    String message = mTwoone + alllengthString + DANYUANZHIHANG + singlelengthString + stopone + bijiao_time;
                    String verification_bit = Utils.makeChecksum(message);
                    message = message + verification_bit;
                    // 帧尾是定死的:
                    String mEnd = "234141464623";
                    message = message + mEnd;
                    message = message.toUpperCase();
                    Log.e("发送的值tv_resh", message);
                    manager.sendMessage(Utils.hexStringToBytes(message));
                }
                break;
        }
    }

    private void updataEditMode() {

        // Each call flips between the two modes, so two taps on the edit button return to check
        // mode.
        mEditMode = mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;

        if (mEditMode == MYLIVE_MODE_EDIT) {
            tv_edit.setText("取消");
            tvAddLianxiren.setVisibility(View.GONE);
            editorStatus = true;
        } else {
            tv_edit.setText("编辑");
            tvAddLianxiren.setVisibility(View.VISIBLE);
            // Leaving edit mode does not clear isSelect, so earlier selections are still set the
            // next time edit mode is entered.
            editorStatus = false;
        }
        // The adapter gets the new mode after the button and flag are updated; it has no other way
        // to learn of the change.
        adapter.setEditMode(mEditMode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == JUMPCODE) {//添加联系人
                String jsondata = data.getStringExtra("data");
                try {
                    JSONObject jsonObject = new JSONObject(jsondata);
                    // The bean is added only after all three getString calls succeed, so a result
                    // missing a key leaves both the list and preferences unchanged.
                    LixirenBean lixirenBean = new LixirenBean();
                    lixirenBean.setStardaddress(jsonObject.getString("stardaddress"));
                    lixirenBean.setEndaddress(jsonObject.getString("endaddress"));
                    lixirenBean.setPhone(jsonObject.getString("phone"));
                    lixirenBean.setSelect(false);
                    lixirenBeanList.add(lixirenBean);
                    // The whole list is serialized again, so the new entry is appended to the end
                    // of the stored array.
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < lixirenBeanList.size(); i++) {
                        JSONObject stardjsonObject = new JSONObject();
                        stardjsonObject.put("stardaddress", lixirenBeanList.get(i).getStardaddress());
                        stardjsonObject.put("endaddress", lixirenBeanList.get(i).getEndaddress());
                        stardjsonObject.put("phone", lixirenBeanList.get(i).getPhone());
                        jsonArray.put(stardjsonObject);
                    }
                    PreferenceUtils.putString("lianxiren", jsonArray.toString());
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the received JSON is logged even when parsing
                // failed.
                Log.e("接受的值", jsondata);
            } else if (requestCode == 60) {  //重新编辑联系人
                String jsondata = data.getStringExtra("data");
                // The row comes from the result's "index" extra. parseInt throws
                // NumberFormatException for a missing or non-numeric value, and the catch below
                // handles only JSONException.
                String position = data.getStringExtra("index");
                int indexU = Integer.parseInt(position);
                try {
                    JSONObject jsonObject = new JSONObject(jsondata);
                    // The existing bean is changed in place, so its position in the list is kept.
                    // An out-of-range index throws from get before anything is changed.
                    LixirenBean lixirenBean = lixirenBeanList.get(indexU);
                    lixirenBean.setStardaddress(jsonObject.getString("stardaddress"));
                    lixirenBean.setEndaddress(jsonObject.getString("endaddress"));
                    lixirenBean.setPhone(jsonObject.getString("phone"));
                    // An edited row comes back unselected even if it was selected before.
                    lixirenBean.setSelect(false);
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < lixirenBeanList.size(); i++) {
                        JSONObject stardjsonObject = new JSONObject();
                        stardjsonObject.put("stardaddress", lixirenBeanList.get(i).getStardaddress());
                        stardjsonObject.put("endaddress", lixirenBeanList.get(i).getEndaddress());
                        stardjsonObject.put("phone", lixirenBeanList.get(i).getPhone());
                        jsonArray.put(stardjsonObject);
                    }
                    PreferenceUtils.putString("lianxiren", jsonArray.toString());
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("接受的值", jsondata);
            }
        }
    }
}
