/*
 * Shows and edits a list of contact entries, each a start address, end address and phone number,
 * kept as a JSON array under the preference key "lianxiren", and sends them to a device through
 * ConnManager as a hex-encoded frame. initView loads the stored array into lixirenBeanList and
 * registers a receiver for the "com.get.data.lianxirensuccess" broadcast, which onDestroy
 * unregisters. Adding and editing go through AddResponsibleActivity, and onActivityResult changes
 * the list and then rewrites the whole stored array. The edit/cancel button flips editorStatus,
 * which decides what row taps, the sync button and the delete confirmation do.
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
import com.jx.tianchents.adapter.LixirenAdapter;
import com.jx.tianchents.bean.LixirenBean;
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
 * mCurrentActivity, mTvRight, setRightDrawable, toastS and onRightListener are not declared here
 * and come from BaseActivity or its parents.
 */
public class ResponsibleActivity extends BaseActivity {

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
    /**
     * Used only as the anchor view for the delete confirmation popup in showPop.
     */
    @BindView(R.id.view)
    View view;
    private LinearLayoutManager linearLayoutManager;
    private LixirenAdapter adapter;
    /**
     * The adapter is built around this list and is only redrawn through notifyDataSetChanged after
     * the list changes; every save serializes it in its current order.
     */
    private List<LixirenBean> lixirenBeanList;
    private ConnManager manager;
    /**
     * mEditMode switches between these two values in updateEditMode and is passed to
     * adapter.setEditMode; editorStatus mirrors it as a boolean, true only in MYLIVE_MODE_EDIT.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;

    private int mEditMode = MYLIVE_MODE_CHECK;//编辑模式标识符
    private PushReceiver mPushReceiver;
    /**
     * Request code for adding a new entry from the title-bar button; 60 is the request code for
     * editing an existing row, and onActivityResult branches on the two.
     */
    private int JUMPCODE=9;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_two);
        ButterKnife.bind(this);
        setTitle(R.string.activity_responsible);
        // The right-side icon starts an add through onRightListener.
        setRightDrawable(R.mipmap.add);

        initView();
    }

    private void initView() {
        lixirenBeanList = new ArrayList<>();

        // btnAll acts as the delete button and stays hidden until edit mode is entered.
        btnAll.setText(R.string.btn_delete);

        btnAll.setVisibility(View.GONE);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new LixirenAdapter(this, R.layout.item_fuzeren, lixirenBeanList);
        manager = ConnManager.getInstance();

        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvContent.setAdapter(adapter);

        // A tap on a row's check box toggles that row's selection only while in edit mode; outside
        // edit mode it does nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.check_box) {
                    //到底是选中还是取消选中呢
                        if(editorStatus==true){
                            if (lixirenBeanList.get(position).isSelect==false){
                                lixirenBeanList.get(position).setSelect(true);
                            }else{
                                lixirenBeanList.get(position).setSelect(false);
                            }
                            adapter.notifyDataSetChanged();
                         }

                }

            }
        });

        // Outside edit mode a row tap opens the editor with the row's three fields and its index
        // as a string under request code 60; in edit mode it toggles selection the same way the
        // check box does.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if(editorStatus==false){
                Intent intent=new Intent(mCurrentActivity, AddResponsibleActivity.class);
                intent.putExtra("stardaddress",lixirenBeanList.get(position).getStardaddress());
                intent.putExtra("endaddress",lixirenBeanList.get(position).getEndaddress());
                intent.putExtra("phone",lixirenBeanList.get(position).getPhone());
                intent.putExtra("position",position+"");
                startActivityForResult(intent,60);
            }else{
                if (lixirenBeanList.get(position).isSelect==false){
                    lixirenBeanList.get(position).setSelect(true);
                }else{
                    lixirenBeanList.get(position).setSelect(false);
                }
                // Inside the lambda the parameter named adapter hides the field, so this.adapter
                // is used to reach the activity's adapter.
                this.adapter.notifyDataSetChanged();
            }
        });


        // Each stored element must hold all three keys, because getString throws JSONException
        // when one is missing. The catch then ends the loop: if the third element lacks "phone",
        // the first two entries stay in the list but notifyDataSetChanged is skipped.
        if(!TextUtils.isEmpty(PreferenceUtils.getString("lianxiren"))){
            String jsondata=PreferenceUtils.getString("lianxiren");
            Log.e("接受的值jsondata",jsondata);
            JSONArray data_JsonArray = null;
            try {
                data_JsonArray = new JSONArray(jsondata);
                for (int i = 0; i < data_JsonArray.length(); i++) {
                    LixirenBean bean=new LixirenBean();
                    JSONObject item = data_JsonArray.getJSONObject(i);
                    bean.setStardaddress(item.getString("stardaddress"));
                    bean.setEndaddress(item.getString("endaddress"));
                    bean.setPhone(item.getString("phone"));
                    bean.setSelect(false);
                    lixirenBeanList.add(bean);
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // The receiver only shows a toast and is registered with a filter for the same action at
        // the end of initView; it must stay registered until onDestroy, which unregisters it.
        mPushReceiver=new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.get.data.lianxirensuccess".equals(intent.getAction())) {
                    toastS(R.string.toast_responsible);
                }
            }
        };

        //创建 IntentFilter 对象
        IntentFilter filter=new IntentFilter("com.get.data.lianxirensuccess");
        //注册广播接受者
        registerReceiver(mPushReceiver, filter);
    }

    /**
     * Dispatches on the clicked view's id: btn_all asks to confirm a delete, btn_edit toggles edit
     * mode, and btn_sync sends entries to the device.
     */
    @OnClick({R.id.btn_all, R.id.btn_edit, R.id.btn_sync})
    public void onClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.btn_all:
                showPop();
                break;
            case R.id.btn_edit:
                updateEditMode();
                break;
            case R.id.btn_sync:
                refresh();
                break;
        }
    }

    /**
     * 切换编辑模块
     */
    private void updateEditMode() {
        // CHECK (0) becomes EDIT (1) and EDIT becomes CHECK, so each press of btnEdit switches
        // mode.
        mEditMode = mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        if (mEditMode == MYLIVE_MODE_EDIT) {
            btnEdit.setText(R.string.cancel);
            // The add icon is hidden while editing, so no new entry can be started until edit mode
            // is left.
            mTvRight.setVisibility(View.GONE);
            btnAll.setVisibility(View.VISIBLE);
            editorStatus=true;
        } else {
            btnEdit.setText(R.string.edit);
            mTvRight.setVisibility(View.VISIBLE);
            btnAll.setVisibility(View.GONE);
            editorStatus=false;
        }
        // The adapter gets the same mode value, so its rows can draw according to it.
        adapter.setEditMode(mEditMode);
    }

    /**
     * In edit mode only the selected rows are sent, and with none selected nothing is sent. Five
     * or more selected only shows a warning and sends nothing. Outside edit mode at most the first
     * five rows are sent.
     */
    private void refresh() {
        // The payload starts with "1e01", and for each selected row it adds fixed hex separators
        // around the hex text of the start address, end address and phone produced by
        // Utils.str2HexStr.
        if(editorStatus==true){
            int select_size=0;
            StringBuffer stringBuffer=new StringBuffer();
            stringBuffer.append("1e01");
            for (int i=0;i<lixirenBeanList.size();i++){
                if(lixirenBeanList.get(i).isSelect==true){
                    select_size++;
                    stringBuffer.append("5928");
                    stringBuffer.append(Utils.str2HexStr(lixirenBeanList.get(i).getStardaddress()));
                    stringBuffer.append("7e");
                    stringBuffer.append(Utils.str2HexStr(lixirenBeanList.get(i).getEndaddress()));
                    stringBuffer.append("293d");
                    stringBuffer.append(Utils.str2HexStr(lixirenBeanList.get(i).getPhone()));
                }
            }
            // The count is checked only after the payload is built, and the buffer is thrown away
            // on either early return.
            if(select_size<=0){
                toastS(R.string.toast_responsible_select);
                return;
            }else if(select_size>=5){
                toastS(R.string.toast_most);
                return;
            }
            String lianxiren=stringBuffer.toString();

            // length counts hex characters, so length/2 is the payload's byte count. Example: a
            // 40-character payload gives an inner length of 20 and an outer length of
            // (40+8+16)/2 = 32, both written as four hex digits.
            int length = lianxiren.length();
            // The current time is formatted, hex-encoded and appended after the payload inside the
            // frame.
            String nyr=Utils.timetodate(Utils.getTime());
            String timeHex= Utils.strTo16(nyr);
            String instruct="354141350A010101021B"+ Utils.IntToHexZero(((length+8)+ 16)/2,4,true)+"014f"+Utils.IntToHexZero(length/2,4,true)+lianxiren+timeHex;
            // The checksum covers only instruct; the trailer is appended after it, and the whole
            // string is uppercased before it is turned into bytes.
            String checksum= Utils.makeChecksum(instruct); // 校验码
            String cmds=(instruct+checksum+"234141464623").toUpperCase();
            Log.e("发送的值tv_resh",cmds);
            manager.sendMessage(Utils.hexStringToBytes(cmds));

        }else{

            // Sends without any selection check, taking rows in list order. With an empty list the
            // payload is just "1e01", so length is 4 and a frame is still sent, with an inner
            // length of 2 and an outer length of (4+8+16)/2 = 14.
            StringBuffer stringBuffer=new StringBuffer();
            stringBuffer.append("1e01");
            // The i!=5 bound stops after indices 0 to 4.
            for (int i=0;i<lixirenBeanList.size() && i!=5;i++){
                stringBuffer.append("5928");
                stringBuffer.append(Utils.str2HexStr(lixirenBeanList.get(i).getStardaddress()));
                stringBuffer.append("7e");
                stringBuffer.append(Utils.str2HexStr(lixirenBeanList.get(i).getEndaddress()));
                stringBuffer.append("293d");
                stringBuffer.append(Utils.str2HexStr(lixirenBeanList.get(i).getPhone()));
            }
            String lianxiren=stringBuffer.toString();

            int length = lianxiren.length();
            String nyr=Utils.timetodate(Utils.getTime());
            String timeHex= Utils.strTo16(nyr);
            String instruct="354141350A010101021B"+ Utils.IntToHexZero(((length+8)+ 16)/2,4,true)+"014f"+Utils.IntToHexZero(length/2,4,true)+lianxiren+timeHex;
            String checksum= Utils.makeChecksum(instruct); // 校验码
            String cmds=(instruct+checksum+"234141464623").toUpperCase();
            Log.e("发送的值tv_resh",cmds);
            manager.sendMessage(Utils.hexStringToBytes(cmds));

        }


    }

    //弹窗
    private void showPop() {
        // The confirmation is anchored on view; confirming calls del, and cancelling leaves the
        // list and the device untouched.
        PopupUtil.getInstance().showPopWindow(mCurrentActivity, view, R.string.linkage_dialog_title,
                R.string.linkage_dialog_content, 0, 0, new IClick() {
                    @Override
                    public void Success() {
                        del();
                    }

                    @Override
                    public void Fail() {
                    }
                });
    }

    /**
     * Stays in step with mEditMode through updateEditMode; refresh, del and both click listeners
     * all branch on it.
     */
    private boolean editorStatus=false;
    private void del() {
        if(editorStatus==true){
            // Walks from the end so that removing an element does not shift the indexes still to
            // be visited. With [A selected, B selected], i=2 removes B at index 1 and i=1 removes
            // A at index 0; a forward walk would skip B.
            for(int i=lixirenBeanList.size();i>0;i--){
                if(lixirenBeanList.get(i-1).isSelect==true){
                    lixirenBeanList.remove(i-1);
                }
            }
            // Rebuilds the stored array from the remaining rows; an entry whose put throws is left
            // out of the saved array but stays in the list.
            JSONArray jsonArray=new JSONArray();
            for (int i=0;i<lixirenBeanList.size();i++){
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("stardaddress",lixirenBeanList.get(i).getStardaddress());
                    jsonObject.put("endaddress",lixirenBeanList.get(i).getEndaddress());
                    jsonObject.put("phone",lixirenBeanList.get(i).getPhone());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Deleting in edit mode only changes local storage and the screen; nothing is sent to
            // the device.
            PreferenceUtils.putString("lianxiren",jsonArray.toString());
            adapter.notifyDataSetChanged();
        }else{
            // Outside edit mode the list and storage are untouched, and a frame whose payload is
            // "1e01" plus the hex of a run of spaces is sent instead.
            StringBuffer stringBuffer=new StringBuffer();
            stringBuffer.append("1e01");
            stringBuffer.append(Utils.str2HexStr("                      "));
            String payload=stringBuffer.toString();
            int length = payload.length();
            String nyr=Utils.timetodate(Utils.getTime());
            String timeHex= Utils.strTo16(nyr);
            // The payload is rebuilt inline here from the same parts as payload, so the two length
            // fields match what is sent.
            String instruct="354141350A010101021B"+ Utils.IntToHexZero(((length+8)+ 16)/2,4,true)+"014f"+Utils.IntToHexZero(length/2,4,true)+"1e01"+Utils.str2HexStr("                      ")+timeHex;
            String checksum= Utils.makeChecksum(instruct); // 校验码
            String cmds=(instruct+checksum+"234141464623").toUpperCase();
            Log.e("发送的值",cmds);
            manager.sendMessage(Utils.hexStringToBytes(cmds));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add result must carry a JSON object with all three keys in the "data" extra; the new
        // entry is appended and the whole list is saved again.
        if(resultCode == RESULT_OK&&requestCode==JUMPCODE){
            String result=data.getStringExtra("data");
            JSONObject entry = null;
            try {
                entry = new JSONObject(result);
                LixirenBean bean=new LixirenBean();
                bean.setStardaddress(entry.getString("stardaddress"));
                bean.setEndaddress(entry.getString("endaddress"));
                bean.setPhone(entry.getString("phone"));
                bean.setSelect(false);
                lixirenBeanList.add(bean);

                JSONArray jsonArray=new JSONArray();
                for (int i=0;i<lixirenBeanList.size();i++){
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("stardaddress",lixirenBeanList.get(i).getStardaddress());
                    jsonObject.put("endaddress",lixirenBeanList.get(i).getEndaddress());
                    jsonObject.put("phone",lixirenBeanList.get(i).getPhone());
                    jsonArray.put(jsonObject);

                }
                PreferenceUtils.putString("lianxiren",jsonArray.toString());
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("接受的值",result);
        }
        else if(resultCode == RESULT_OK&&requestCode==60){
            String result=data.getStringExtra("data");
            String indexData=data.getStringExtra("index");
            int position=Integer.parseInt(indexData);
            JSONObject entry = null;
            try {
                entry = new JSONObject(result);
                // The existing bean is changed in place, so its position in the list is kept and
                // its selection is cleared.
                LixirenBean bean=lixirenBeanList.get(position);
                bean.setStardaddress(entry.getString("stardaddress"));
                bean.setEndaddress(entry.getString("endaddress"));
                bean.setPhone(entry.getString("phone"));
                bean.setSelect(false);

                JSONArray jsonArray=new JSONArray();
                for (int i=0;i<lixirenBeanList.size();i++){
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("stardaddress",lixirenBeanList.get(i).getStardaddress());
                    jsonObject.put("endaddress",lixirenBeanList.get(i).getEndaddress());
                    jsonObject.put("phone",lixirenBeanList.get(i).getPhone());
                    jsonArray.put(jsonObject);
                }
                PreferenceUtils.putString("lianxiren",jsonArray.toString());
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("接受的值",result);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView; the receiver is registered once per activity
        // instance.
        unregisterReceiver(mPushReceiver);
    }

    @Override
    public void onRightListener() {
        super.onRightListener();
        // Starts the editor with no extras; its result reaches the JUMPCODE branch of
        // onActivityResult and is appended.
        Intent intent=new Intent(mCurrentActivity,AddResponsibleActivity.class);
        startActivityForResult(intent,JUMPCODE);
    }
}
