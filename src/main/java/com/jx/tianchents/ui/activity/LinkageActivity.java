/*
 * Manages a list of linkage formulas (GongshiBean) that is saved as a JSON array under the
 * "gongshi" preference and sent to a device as hex frames through the ConnManager singleton.
 * Formulas are added or edited in AddLinkageActivity and come back through onActivityResult, which
 * changes the list and rewrites the whole preference. An edit mode, switched by updateEditMode,
 * makes rows toggle selection instead of opening the editor, and also controls which rows del()
 * removes and which rows refresh() sends. A broadcast receiver, registered in initView and
 * unregistered in onDestroy, shows a toast when the device confirms a linkage.
 */
package com.jx.tianchents.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.norbenix.util.interf.IClick;
import com.jx.tianchents.R;
import com.jx.tianchents.adapter.GongshiAdapter;
import com.jx.tianchents.GongshiBean;
import com.jx.tianchents.PushReceiver;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.ConnManager;
import com.norbenix.util.ui.PopupUtil;
import com.jx.tianchents.util.PreferenceUtils;
import com.jx.tianchents.util.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联动
 */
public class LinkageActivity extends BaseActivity {


    @BindView(R.id.rv_content)
    SwipeMenuRecyclerView rvContent;
    @BindView(R.id.btn_all)
    TextView btnAll;
    @BindView(R.id.btn_sync)
    TextView btnSync;
    @BindView(R.id.btn_edit)
    TextView btnEdit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.view)
    View view;
    /**
     * In-memory copy of the stored formulas, in stored order. The adapter shows this same list, so
     * every change must be followed by notifyDataSetChanged; selection flags are never saved and
     * are reset to false on load.
     */
    private List<GongshiBean> gongshilist;
    private LinearLayoutManager linearLayoutManager;
    private GongshiAdapter adapter;
    private ConnManager manager;
    private PushReceiver mPushReceiver;
    /**
     * 默认状态
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    /**
     * 编辑状态
     */
    private static final int MYLIVE_MODE_EDIT = 1;
    /**
     * 当前编辑状态
     */
    private int mEditMode = MYLIVE_MODE_CHECK;

    /**
     * Request code for adding a new formula; 50 is used for editing an existing row.
     */
    private int JUMPGSCODE = 8;
    /**
     * 是否处于编辑状态
     */
    private boolean editorStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_two);
        ButterKnife.bind(this);
        setTitle(R.string.activity_linkage);
        setRightDrawable(R.mipmap.add);

        initView();
    }


    private void initView() {
        gongshilist = new ArrayList<>();
        btnAll.setText(R.string.btn_delete);
        btnAll.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new GongshiAdapter(R.layout.item_gs, gongshilist);
        manager = ConnManager.getInstance();
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvContent.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the checkbox child reacts, and only in edit mode; outside edit mode a
                // checkbox tap does nothing.
                if (view.getId() == R.id.check_box) {
                    if (editorStatus) {
                        if (gongshilist.get(position).isSelect) {
                            gongshilist.get(position).setSelect(false);
                        } else {
                            gongshilist.get(position).setSelect(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Outside edit mode a row opens the editor with its formula and its index as a string;
            // onActivityResult reads the index back from "index" to know which row to replace.
            if (!editorStatus) {
                Intent intent=new Intent(mCurrentActivity, AddLinkageActivity.class);
                intent.putExtra("gongshi",gongshilist.get(position).getGongshi());
                intent.putExtra("position","" + position);
                startActivityForResult(intent, 50);
            } else {
                if (gongshilist.get(position).isSelect) {
                    gongshilist.get(position).setSelect(false);
                } else {
                    gongshilist.get(position).setSelect(true);
                }
                this.adapter.notifyDataSetChanged();
            }
        });

        // Restores the saved list; each element must be an object with a "gongshi" string. On
        // malformed JSON the exception is caught, and the list keeps the rows added before the
        // failing element.
        if (!TextUtils.isEmpty(PreferenceUtils.getString("gongshi"))){
            String jsonData = PreferenceUtils.getString("gongshi");
            Log.e("接受的值jsondata", jsonData);
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(jsonData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    GongshiBean gongshiBean = new GongshiBean();
                    gongshiBean.setGongshi(jsonArray.getJSONObject(i).getString("gongshi"));
                    gongshiBean.setSelect(false);
                    gongshilist.add(gongshiBean);
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Matches the filter's action, so only the device's linkage-success broadcast
                // gives a toast.
                if ("com.get.data.gongsisuccess".equals(intent.getAction())) {
                    LinkageActivity.this.toastS(R.string.toast_linkage);
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.get.data.gongsisuccess");
        registerReceiver(mPushReceiver, filter);
    }


    @OnClick({R.id.btn_all, R.id.btn_sync, R.id.btn_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all:
                showPop();
                break;
            case R.id.btn_sync:
                refresh();
                break;
            case R.id.btn_edit:
                updateEditMode();
                break;
        }
    }

    private void showPop() {
        // A confirmation popup anchored on the bound view field; only the confirm callback goes on
        // to del().
        PopupUtil.getInstance().showPopWindow(mCurrentActivity,view, R.string.linkage_dialog_title, R.string.linkage_dialog_content,
                0,0, new IClick() {
                    @Override
                    public void Success() {
                        del();
                    }

                    @Override
                    public void Fail() {
                    }
                });
    }


    private void del() {
        if (editorStatus) {
            // Walks from the end so that removing an element does not shift the indices still to
            // be checked; e.g. with rows [A*,B,C*] it removes C at index 2, then A at index 0.
            for (int i = gongshilist.size(); i > 0; i--) {
                if (gongshilist.get(i-1).isSelect) {
                    gongshilist.remove(i-1);
                }
            }
            // After removal the preference is rebuilt from the whole remaining list, keeping
            // storage equal to what the adapter shows.
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < gongshilist.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("gongshi", gongshilist.get(i).getGongshi());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            PreferenceUtils.putString("gongshi",jsonArray.toString());
            adapter.notifyDataSetChanged();
        }else {
            String timeHex = Utils.strTo16(Utils.timetodate(Utils.getTime()));
            // Sends a fixed frame with the same layout refresh() builds: its length fields are 59
            // and 47, the same relation refresh() computes, since 59 = 47 + 12.
            String send = "354141350A010101021B" + Utils.IntToHexZero((59),4, true) + "0150" + Utils.IntToHexZero((47),4, true)
                    + "1e01202020202020202020202020202020202020202020202020202020202020202020202020202020202020202020" + timeHex;
            String cmds = send + Utils.makeChecksum(send) + "234141464623";
            cmds = cmds.toUpperCase();
            Log.e("发送的值", cmds);
            manager.sendMessage(Utils.hexStringToBytes(cmds));
        }

    }


    private void refresh() {
        if (editorStatus) {
            int select=0;
            StringBuffer stringBuffer=new StringBuffer();
            // The payload starts with the fixed prefix "1e01", followed by the hex text of each
            // chosen formula.
            stringBuffer.append("1e01");
            for (int i = 0; i <gongshilist.size(); i++) {
                if (gongshilist.get(i).isSelect) {
                    select++;
                    stringBuffer.append(Utils.str2HexStr(gongshilist.get(i).getGongshi()));
                }
            }
            // In edit mode between one and four selected formulas are needed; zero or five or more
            // selected rows show a toast and send nothing.
            if (select<=0){
                toastS(R.string.toast_select);
                return;
            }
            if (select>=5){
                toastS(R.string.toast_most);
                return;
            }
            String payload=stringBuffer.toString();
            int sizes = payload.length();
            String timeHex = Utils.strTo16(Utils.timetodate(Utils.getTime()));
            // Lengths are counted in bytes, so hex-char counts are halved: the outer field is
            // payload bytes plus 12 and the inner field is payload bytes, e.g. a 24-char payload
            // gives 24 and 12. The checksum covers everything up to the timestamp, then a fixed
            // trailer is appended and the whole frame is uppercased before conversion to bytes.
            String send = "354141350A010101021B" + Utils.IntToHexZero(((sizes + 8 + 16) / 2), 4, true) + "0150" + Utils.IntToHexZero((sizes / 2), 4, true) + payload + timeHex;
            String cmds = send + Utils.makeChecksum(send) + "234141464623";
            cmds = cmds.toUpperCase();
            Log.e("发送的值tv_resh", cmds);
            manager.sendMessage(Utils.hexStringToBytes(cmds));

        } else {
            StringBuffer stringBuffer=new StringBuffer();
            stringBuffer.append("1e01");
            for (int i = 0; i <gongshilist.size(); i++) {
                // Outside edit mode the first five formulas at most are sent, with no minimum, so
                // an empty list still sends a frame holding only the "1e01" prefix.
                if (i==5){
                    break;
                }
                stringBuffer.append(Utils.str2HexStr(gongshilist.get(i).getGongshi()));
            }
            String payload=stringBuffer.toString();
            int sizes = payload.length();
            String timeHex = Utils.strTo16(Utils.timetodate(Utils.getTime()));
            String send = "354141350A010101021B" + Utils.IntToHexZero(((sizes + 8 + 16) / 2), 4, true) + "0150" + Utils.IntToHexZero((sizes / 2), 4, true) + payload + timeHex;
            String cmds = send + Utils.makeChecksum(send) + "234141464623";
            cmds = cmds.toUpperCase();

            Log.e("发送的值tv_resh", cmds);
            manager.sendMessage(Utils.hexStringToBytes(cmds));
        }
    }


    /**
     * 针对编辑模式的刷新切换
     */
    private void updateEditMode() {
        // Flips between the two modes; the add button in the title bar is hidden while editing,
        // and the delete button is shown only in edit mode.
        mEditMode = (mEditMode == MYLIVE_MODE_CHECK) ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        if (mEditMode == MYLIVE_MODE_EDIT) {
            btnEdit.setText(R.string.cancel);
            mTvRight.setVisibility(View.GONE);
            btnAll.setVisibility(View.VISIBLE);
            editorStatus = true;
        } else {
            btnEdit.setText(R.string.edit);
            mTvRight.setVisibility(View.VISIBLE);
            btnAll.setVisibility(View.GONE);
            editorStatus = false;
        }
        // The adapter gets the mode as well so its rows can change how they look, e.g. show
        // checkboxes.
        adapter.setEditMode(mEditMode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == JUMPGSCODE) {
                // The editor returns a JSON object with a "gongshi" string under "data"; the new
                // formula is appended and the whole list is saved again.
                String result = data.getStringExtra("data");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    GongshiBean gongshiBean = new GongshiBean();
                    gongshiBean.setGongshi(jsonObject.getString("gongshi"));
                    gongshiBean.setSelect(false);
                    gongshilist.add(gongshiBean);
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < gongshilist.size(); i++) {
                        JSONObject item = new JSONObject();
                        item.put("gongshi", gongshilist.get(i).getGongshi());
                        jsonArray.put(item);
                    }
                    PreferenceUtils.putString("gongshi", jsonArray.toString());
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("接受的值", result);

            } else if (requestCode == 50) {
                String result = data.getStringExtra("data");
                // "index" is the position string that was sent as "position" when the editor was
                // opened; that row is overwritten in place and its selection cleared.
                int position = Integer.parseInt(data.getStringExtra("index"));
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    GongshiBean gongshiBean = gongshilist.get(position);
                    gongshiBean.setGongshi(jsonObject.getString("gongshi"));
                    gongshiBean.setSelect(false);
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < gongshilist.size(); i++) {
                        JSONObject item = new JSONObject();
                        item.put("gongshi", gongshilist.get(i).getGongshi());
                        jsonArray.put(item);
                    }
                    PreferenceUtils.putString("gongshi", jsonArray.toString());
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("接受的值", result);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the receiver lives exactly as long as the
        // activity.
        unregisterReceiver(mPushReceiver);
    }

    @Override
    public void onRightListener() {
        super.onRightListener();
        // The result arrives in onActivityResult under JUMPGSCODE and is appended to the list.
        startActivityForResult(new Intent(mCurrentActivity, AddLinkageActivity.class), JUMPGSCODE);
    }
}
