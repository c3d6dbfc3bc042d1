/*
 * Shows a list of linkage formulas, keeps it across restarts as a JSON array under the preference
 * key "gongshi", and sends formulas to a device as hex frames through the ConnManager singleton.
 * onCreate loads the saved array into gongshilist, which the adapter displays. Adding and editing
 * go through EditLiandonggongshiActivity and come back in onActivityResult, and every add, edit or
 * delete rewrites the whole array to preferences. The edit toggle sets editorStatus, which decides
 * whether checkbox taps change selection, whether delete removes the selected rows or sends a
 * fixed frame, and whether sync sends the selected rows or the head of the list. A receiver
 * registered in onCreate and removed in onDestroy shows a toast when the success broadcast
 * arrives.
 */
package com.jx.tianchents;

import com.jx.tianchents.util.Utils;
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
import androidx.recyclerview.widget.OrientationHelper;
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

/**
 *  联动公式
 */

public class SettingLianDongActivity extends Activity {
    @BindView(R.id.tv_add_lianxiren)
    TextView tvAddLianxiren;
    @BindView(R.id.rv_lianxiren)
    SwipeMenuRecyclerView rvLianxiren;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_resh)
    TextView tvResh;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The two values mEditMode alternates between in updataEditMode; MYLIVE_MODE_EDIT is the state
     * in which editorStatus is true.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    private int mEditMode = MYLIVE_MODE_CHECK;
    private GongshiAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing list for the adapter. Its order is the order saved to preferences and the order sync
     * walks. Each item's isSelect flag changes only through checkbox taps in edit mode, and is set
     * to false on load, add and edit.
     */
    private List<GongshiBean> gongshilist;
    /**
     * Request code for adding a new formula; onActivityResult tells it apart from 50, which the
     * swipe edit action uses.
     */
    private int JUMPGSCODE=8;
    /**
     * Kept in step with mEditMode by updataEditMode: true only while the edit toggle is on.
     */
    private boolean editorStatus=false;
    private PushReceiver mPushReceiver;
    /**
     * Adapter position of the last swiped row, set by mMenuItemClickListener just before the
     * editor opens.
     */
    private int index;

    private ConnManager manager;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuzeren);
        ButterKnife.bind(this);
        tv_title.setText("联动公式");
        // The adapter is handed this list before anything is loaded, so the load below fills it in
        // place and then notifies the adapter.
        gongshilist = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        adapter = new GongshiAdapter(R.layout.item_gs, gongshilist);
        manager = ConnManager.getInstance();
        rvLianxiren.setLayoutManager(linearLayoutManager);
        rvLianxiren.addItemDecoration(new DividerItemDecoration(this, OrientationHelper.VERTICAL));// 添加分割线。
        rvLianxiren.setSwipeMenuCreator(swipeMenuCreator);
        rvLianxiren.setSwipeMenuItemClickListener(mMenuItemClickListener);// 菜单点击监听。
        rvLianxiren.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Checkbox taps are ignored outside edit mode, so selection can only change while
                // editorStatus is true; each tap flips that row's isSelect and redraws the list.
                if (view.getId() == R.id.check_box) {
                    if (editorStatus) {
                        if (!gongshilist.get(position).isSelect) {
                            gongshilist.get(position).setSelect(true);
                        } else {
                            gongshilist.get(position).setSelect(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Nothing is loaded when the stored string is empty. Otherwise each array element must be
        // an object with a string "gongshi". A JSONException ends the loop: rows added before the
        // bad element stay in the list, but the notify call is skipped.
        if (!TextUtils.isEmpty(PreferenceUtils.getString("gongshi"))) {
            String jsondata = PreferenceUtils.getString("gongshi");
            Log.e("接受的值jsondata",jsondata);
            try {
                JSONArray array = new JSONArray(jsondata);
                for (int i = 0; i < array.length(); i++) {
                    GongshiBean gongshiBean=new GongshiBean();
                    JSONObject jsonObject = array.getJSONObject(i);
                    String gongshi = jsonObject.getString("gongshi");
                    gongshiBean.setGongshi(gongshi);
                    gongshiBean.setSelect(false);
                    gongshilist.add(gongshiBean);
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The filter below admits only the success action, so through this registration the action
        // check in onReceive matches every intent delivered.
        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context mContext, Intent intent) {
                String action = intent.getAction();
                if("com.get.data.gongsisuccess".equals(action)){
                    Toast.makeText(SettingLianDongActivity.this, "设置公式成功", Toast.LENGTH_SHORT).show();
                }

            }
        };
        // 注册广播
        IntentFilter pushIntentFilter = new IntentFilter("com.get.data.gongsisuccess");
        registerReceiver(mPushReceiver, pushIntentFilter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the null check covers the case where the
        // receiver was never created.
        if (mPushReceiver != null) {
            unregisterReceiver(mPushReceiver);
        }
    }
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Each row gets exactly one right-side item, dp_60 wide, so that item is always at
            // menu position 0, which is the position the click listener checks.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
            SwipeMenuItem mainMenuItem = new SwipeMenuItem(SettingLianDongActivity.this)
                    .setText("编辑")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setWidth(width)
                    .setBackgroundColor(getResources().getColor(R.color.main_color))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(mainMenuItem); // 添加菜单项。

        }
    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // The position is stored in the field and also passed to the editor as a decimal
            // string under "position"; the editor's reply returns with request code 50.
            index = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (menuPosition == 0) {//编辑
                    Intent intent = new Intent(SettingLianDongActivity.this, EditLiandonggongshiActivity.class);
                    intent.putExtra("gongshi",gongshilist.get(index).getGongshi());
                    intent.putExtra("position", index + "");
                    startActivityForResult(intent, 50);
                }
            }
        }
    };
    @OnClick({R.id.tv_back, R.id.tv_edit, R.id.tv_resh, R.id.tv_del, R.id.tv_add_lianxiren})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_add_lianxiren:
                startActivityForResult(new Intent(this, EditLiandonggongshiActivity.class), JUMPGSCODE);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_del:
                // The dialog's callback does all the work, and its data argument is not used.
                new PublicCallPoliceDialog(this, new DiaSexCallk() {
                    @Override
                    public void getData(String data) {
                        // Edit mode: selected rows are removed by walking from the end, so
                        // removing index i-1 never shifts a row still to be checked. Example: with
                        // rows A, B, C and A and C selected, i=3 removes C, i=2 keeps B, i=1
                        // removes A, leaving [B]. The rest is then saved and redrawn.
                        if (editorStatus) {
                            for (int i = gongshilist.size(); i >0; i--) {
                                if (gongshilist.get(i-1).isSelect){
                                    gongshilist.remove(i-1);
                                }
                            }
                            // Only the formula text is saved; selection flags are not stored.
                            JSONArray array=new JSONArray();
                            for (int i = 0; i < gongshilist.size(); i++) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("gongshi",gongshilist.get(i).getGongshi());
                                    array.put(jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            PreferenceUtils.putString("gongshi", array.toString());
                            adapter.notifyDataSetChanged();
                        }else {
                            // View mode: no rows are removed. A fixed payload is framed the same
                            // way as the sync frames below and sent, and the list and preferences
                            // stay as they are.
                            String payload="1e01202020202020202020202020202020202020202020202020202020202020202020202020202020202020202020";
                            int leng=payload.length();
                            String time = Utils.getTime();
                            String timesa = Utils.timetodate(time);
                            String da = Utils.strTo16(timesa);
                            // The total length is the payload's hex length plus 24 more hex
                            // characters, halved to bytes; the data length is the payload alone,
                            // halved.
                            int length=(leng+8+16)/2;

                            int leng1=leng/2;
                            String lengd=Utils.IntToHexZero(length, 4, true);
                            String lengs=Utils.IntToHexZero(leng1, 4, true);
                            // Frame order: fixed header fields, total length, a fixed field, data
                            // length, payload, and the hex of the current time. The checksum
                            // covers all of this, then the fixed trailer is appended and the whole
                            // string is uppercased before hexStringToBytes.
                            String values="35414135"+"0A01"+"0101"+"021B"+lengd+"0150"+lengs+payload+da;

                            String hexString = Utils.makeChecksum(values);
                            String value = values+hexString+"234141464623";
                            value=value.toUpperCase();
                            Log.e("发送的值", value);
                            manager.sendMessage(Utils.hexStringToBytes(value));
                        }

                    }
                }, "是否删除", "删除后无法恢复").show();
                break;
            case R.id.tv_edit://编辑
                updataEditMode();
                break;
            case R.id.tv_resh://同步公式
                // In edit mode the first five selected formulas are sent; in view mode the first
                // five in list order are sent.
                if (editorStatus) {
                    // count keeps rising past five, so the toast fires when more than five rows
                    // are selected, but the frame is still sent with the first five. With nothing
                    // selected, the payload is just "1e01".
                    StringBuffer  getid=new StringBuffer();
                    getid .append("1e01");
                    int count=0;
                    for (int i = 0; i <gongshilist.size(); i++) {
                        if (gongshilist.get(i).isSelect) {
                            count++;
                            if (count <= 5) {//最多同步5条
                                getid .append(Utils.str2HexStr(gongshilist.get(i).getGongshi()));
                            }
                        }
                    }
                    if (count>5) {
                        ToastUtil.showMessage("最多同步5条联系人");
                    }
                    String hex=getid.toString();
                    int length = hex.length();
                    String time = Utils.getTime();
                    String timesa = Utils.timetodate(time);
                    String da = Utils.strTo16(timesa);
                    // Example: if hex is 12 characters long, length1 = (12+8+16)/2 = 18 and
                    // lengdata = 6; each is written by IntToHexZero with width argument 4.
                    int length1 = (length + 8 + 16) / 2;//长度
                    int lengdata = length / 2;//数据长度
                    String lengda = Utils.IntToHexZero(length1, 4, true);
                    String lengst = Utils.IntToHexZero(lengdata, 4, true);
                    String values = "35414135" + "0A01" + "0101" + "021B" + lengda + "0150" + lengst + hex + da;
                    String hexString = Utils.makeChecksum(values);
                    String value = values + hexString + "234141464623";
                    value=value.toUpperCase();
                    Log.e("发送的值tv_resh", value);
                    manager.sendMessage(Utils.hexStringToBytes(value));
                } else {
                    StringBuffer gsid=new StringBuffer();
                    gsid.append("1e01");
                    // 最多发送前5条
                    for (int i = 0; i <gongshilist.size() && i != 5; i++) {
                        gsid.append(Utils.str2HexStr(gongshilist.get(i).getGongshi()));
                    }
                    String hex = gsid.toString();
                    int length = hex.length();
                    String time = Utils.getTime();
                    String timesa = Utils.timetodate(time);
                    String da = Utils.strTo16(timesa);
                    int length1 = (length + 8 + 16) / 2;//总长度
                    int lengdata = length / 2;//数据长度
                    String lengda = Utils.IntToHexZero(length1, 4, true);
                    String lengst = Utils.IntToHexZero(lengdata, 4, true);
                    String values = "35414135" + "0A01" + "0101" + "021B" + lengda + "0150" + lengst + hex + da;
                    String hexString = Utils.makeChecksum(values);
                    String value = values + hexString + "234141464623";
                    value=value.toUpperCase();
                    Log.e("发送的值tv_resh", value);
                    manager.sendMessage(Utils.hexStringToBytes(value));

                }
                break;

        }
    }
    /**
     * 更新编辑模式
     */
    private void updataEditMode() {
        // 切换编辑模式
        mEditMode = mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        // 更新编辑模式
        if (mEditMode == MYLIVE_MODE_EDIT) {
            // Entering edit mode hides the add button and leaving it shows the button again;
            // selection flags are not cleared when leaving.
            tv_edit.setText("取消");
            tvAddLianxiren.setVisibility(View.GONE);
            editorStatus=true;
        } else {
            tv_edit.setText("编辑");
            tvAddLianxiren.setVisibility(View.VISIBLE);
            editorStatus=false;
        }
        adapter.setEditMode(mEditMode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results other than RESULT_OK, such as a cancelled editor, change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == JUMPGSCODE) {
                // Add: the reply's "data" extra is a JSON object whose "gongshi" string becomes a
                // new unselected row at the end, after which the whole list is saved and redrawn.
                String jsonData = intent.getStringExtra("data");
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    GongshiBean gongshiBean=new GongshiBean();
                    gongshiBean.setGongshi(jsonObject.getString("gongshi"));
                    gongshiBean.setSelect(false);
                    gongshilist.add(gongshiBean);
                    JSONArray array=new JSONArray();
                    for (int i = 0; i <gongshilist.size(); i++) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("gongshi",gongshilist.get(i).getGongshi());
                        array.put(jsonObject1);
                    }
                    PreferenceUtils.putString("gongshi", array.toString());
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This runs after the try block, so jsonData is logged even when parsing failed.
                Log.e("接受的值", jsonData);
            }else if (requestCode == 50) {
                String jsonData = intent.getStringExtra("data");
                // Edit: the row is picked by the reply's "index" extra parsed as an integer, not
                // by the field set in the swipe listener. It is updated in place with its
                // selection cleared, and the list is saved again.
                int index = Integer.parseInt(intent.getStringExtra("index"));
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    GongshiBean gongshiBean=gongshilist.get(index);
                    gongshiBean.setGongshi(jsonObject.getString("gongshi"));
                    gongshiBean.setSelect(false);
                    JSONArray array=new JSONArray();
                    for (int i = 0; i <gongshilist.size(); i++) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("gongshi",gongshilist.get(i).getGongshi());
                        array.put(jsonObject1);
                    }
                    PreferenceUtils.putString("gongshi", array.toString());
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.e("接受的值", jsonData);
            }
        }
    }

}
