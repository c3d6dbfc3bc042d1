/*
 * Shows and edits a radio relay device's configuration and exchanges it as hex frames over
 * ConnManager. The read button sends a timestamped request. A PushReceiver accepts the reply as a
 * hex string, fills the address, segment, state, sensitivity, version and ID fields, and unpacks
 * nine 32-bit configuration words into deviceData. A six-column grid of 32 checkboxes edits
 * whichever word the radio group selects, writing each toggle back into deviceData[index]. The
 * write button validates the fields, re-encodes every word in the same field order the reply uses,
 * and sends the frame. The receiver is registered in initData and unregistered in onDestroy.
 */
package com.jx.tianchents.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.jx.tianchents.R;
import com.jx.tianchents.bean.DropBean;
import com.jx.tianchents.bean.DropBeans;
import com.jx.tianchents.PushReceiver;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.CheckedUtil;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.ConversionUtil;
import com.jx.tianchents.util.DropdownButton;
import com.jx.tianchents.InputFilterMinMax;
import com.jx.tianchents.util.MyGridLayoutManager;
import com.jx.tianchents.util.Utils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * The screen state lives in fields shared by the receiver, the click handlers and the adapter:
 * deviceData holds the nine bit strings, and index says which one the grid currently edits.
 */
public class ConfigureInformationActivity extends BaseActivity {
    /**
     * Picker rows in fixed order: position 0 is the connected label and position 1 the
     * not-connected label, which the picker callback maps back to state codes.
     */
    private List<String> mList;
    private OptionsPickerView pvOptions;
    /**
     * Read from the launching Intent; the value "10" switches the screen to show the relay row and
     * hide the fire/fault radio group.
     */
    private String model;
    @BindView(R.id.rb_hj1)
    RadioButton rbHj1;
    @BindView(R.id.rb_hj2)
    RadioButton rbHj2;
    @BindView(R.id.rb_hj3)
    RadioButton rbHj3;
    @BindView(R.id.rb_hj4)
    RadioButton rbHj4;
    @BindView(R.id.rb_gz1)
    RadioButton rbGz1;
    @BindView(R.id.rb_gz2)
    RadioButton rbGz2;
    @BindView(R.id.rb_gz3)
    RadioButton rbGz3;
    @BindView(R.id.rb_gz4)
    RadioButton rbGz4;
    @BindView(R.id.rg_content)
    RadioGroup rgContent;//火警/故障
    @BindView(R.id.btn_drop)
    DropdownButton btnDrop;
    @BindView(R.id.et_wuXianHuiLu)
    EditText etWuXianHuiLu;
    @BindView(R.id.et_benJiDiZhi)
    EditText etBenJiDiZhi;
    @BindView(R.id.et_youXianDiZhi)
    EditText etYouXianDiZhi;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.et_lingMinDu)
    EditText etLingMinDu;
    @BindView(R.id.ll_zj)
    LinearLayout llZj;
    @BindView(R.id.rb_zj)
    RadioButton rbZj;
    @BindView(R.id.et_banben)
    EditText etBanben;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    /**
     * One bean per bit of the word being edited: label "01." to "32.", a checked flag and the bit
     * as a "0"/"1" string. It is rebuilt as a new list by initShezhiData.
     */
    private List<DropBeans> shezhi_data;
    private SelectGoodsAdapter adapter;
    /**
     * Segment value decoded from the device reply, passed to btnDrop as the position to preselect.
     */
    private int wangDuanx;
    private List<DropBean> wangduan_data;
    /**
     * Two hex characters copied from the start of the reply's configuration block and sent back
     * unchanged in the write frame. It stays empty until a reply has been parsed.
     */
    private String zhongjilianlu = "";
    /**
     * Thirty-two '0' characters, one per grid checkbox. These nine strings only seed deviceData.
     * Later reads, toggles and writes use deviceData, not these fields.
     */
    private String zhongji = "00000000000000000000000000000000";
    private String hj1 = "00000000000000000000000000000000";
    private String hj2 = "00000000000000000000000000000000";
    private String hj3 = "00000000000000000000000000000000";
    private String hj4 = "00000000000000000000000000000000";
    private String gz1 = "00000000000000000000000000000000";
    private String gz2 = "00000000000000000000000000000000";
    private String gz3 = "00000000000000000000000000000000";
    private String gz4 = "00000000000000000000000000000000";
    private ConnManager manager;
    private int index;//当前选中的配置序号
    /**
     * Slot 0 is the relay word, slots 1 to 4 are fire words 1 to 4, and slots 5 to 8 are fault
     * words 1 to 4. Each entry is a 32-character string of '0' and '1'.
     */
    private String[] deviceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure_information);
        ButterKnife.bind(this);
        setTitle(R.string.activity_configure_information);
        initData();
    }

    private void initData() {
        // Shared connection used to send the read and write frames.
        this.manager = ConnManager.getInstance();
        this.mList = new ArrayList();
        this.mList.add(getResources().getString(R.string.connect));
        this.mList.add(getResources().getString(R.string.not_connect));
        initOptionPicker();
        initSomeData();
        // Built after initSomeData but before the grid is first filled. The order of slots here
        // fixes the radio mapping, the setContent layout and the write frame order.
        deviceData = new String[]{zhongji,hj1,hj2,hj3,hj4,gz1,gz2,gz3,gz4};
        model = getIntent().getStringExtra("model");
        // Picks which word the grid shows first: the relay word (slot 0) for model "10", otherwise
        // fire word 1 (slot 1). initShezhiData also sets index to match.
        if (model.equals("10")){
            llZj.setVisibility(View.VISIBLE);
            rgContent.setVisibility(View.GONE);
            initShezhiData(deviceData[0],0);
        }else {
            initShezhiData(deviceData[1],1);
        }
        // Position 100 is the "nothing chosen" marker. The write handler refuses to send while
        // btnDrop still reports 100, so a segment must come from a read or a user choice.
        this.btnDrop.setData(wangduan_data,100);
        setAdapter();
        // Checked before the listener below is attached, so this does not trigger a rebuild of the
        // grid.
        rbHj1.setChecked(true);
        // Each radio rebuilds shezhi_data from its deviceData slot, which also moves index, and
        // pushes the new beans into the adapter. Later toggles therefore land in that slot.
        rgContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_zj:
                        initShezhiData(deviceData[0],0);
                        adapter.notifyData(shezhi_data);
                        break;
                    case R.id.rb_hj1:
                        initShezhiData(deviceData[1],1);
                        adapter.notifyData(shezhi_data);
                        break;
                    case R.id.rb_hj2:
                        initShezhiData(deviceData[2],2);
                        adapter.notifyData(shezhi_data);
                        break;
                    case R.id.rb_hj3:
                        initShezhiData(deviceData[3],3);
                        adapter.notifyData(shezhi_data);
                        break;
                    case R.id.rb_hj4:
                        initShezhiData(deviceData[4],4);
                        adapter.notifyData(shezhi_data);
                        break;
                    case R.id.rb_gz1:
                        initShezhiData(deviceData[5],5);
                        adapter.notifyData(shezhi_data);
                        break;
                    case R.id.rb_gz2:
                        initShezhiData(deviceData[6],6);
                        adapter.notifyData(shezhi_data);
                        break;
                    case R.id.rb_gz3:
                        initShezhiData(deviceData[7],7);
                        adapter.notifyData(shezhi_data);
                        break;
                    case R.id.rb_gz4:
                        initShezhiData(deviceData[8],8);
                        adapter.notifyData(shezhi_data);
                        break;

                }
            }
        });
        // Version, ID and wireless loop are display-only: they cannot take focus, so they can only
        // be filled by code from the device reply.
        this.etBanben.setFocusable(false);
        this.etBanben.setFocusableInTouchMode(false);

        this.etId.setFocusable(false);
        this.etId.setFocusableInTouchMode(false);

        this.etWuXianHuiLu.setFocusable(false);
        this.etWuXianHuiLu.setFocusableInTouchMode(false);

        // The phone input class brings up a numeric keypad for the three editable numbers.
        this.etBenJiDiZhi.setInputType(InputType.TYPE_CLASS_PHONE);
        this.etYouXianDiZhi.setInputType(InputType.TYPE_CLASS_PHONE);
        this.etLingMinDu.setInputType(InputType.TYPE_CLASS_PHONE);

        // The bounds given are 1–254 for the local address, 1–255 for the wired start address and
        // 1–3 for sensitivity. Each is later converted to hex with tenToHexString when writing.
        this.etBenJiDiZhi.setFilters(new InputFilter[]{new InputFilterMinMax("1", "254")});
        this.etYouXianDiZhi.setFilters(new InputFilter[]{new InputFilterMinMax("1", "255")});
        this.etLingMinDu.setFilters(new InputFilter[]{new InputFilterMinMax("1", "3")});
        // The reply action carries the configuration as a hex string. The other actions only
        // trigger a status toast for the read or write progress.
        mPushReceiver = new PushReceiver() {
            public void onReceive(Context context, Intent intent) {
                if ("com.get.data.duquxieyi".equals(intent.getAction())) {
                    String data = intent.getStringExtra("data");
                    /***********************接收协议************************/
                    Log.e("接收协议转发器配置内的设备信息", data+"");
                    // The slices below reach up to character 140. Shorter, null or non-hex
                    // payloads are dropped before any BigInteger parse could throw.
                    if (data == null || data.length() < 140 || !data.substring(0, 140).matches("[0-9A-Fa-f]+")) {
                        return;
                    }
                    /***********************无线地址************************/
                    //无线地址dizhi 52 2
                    Log.e("无线地址：", new BigInteger(data.substring(52, 54),16).toString(10));
                    // Each single-byte field is two hex characters parsed base 16 and shown in
                    // decimal. For example, "1E" at 52–54 shows as 30.
                    etBenJiDiZhi.setText(new BigInteger(data.substring(52, 54),16).toString(10));
                    /***********************无线网段************************/
                    //无线网段w 54 2
                    Log.e("无线网段：", new BigInteger(data.substring(54, 56),16).toString(10)+"");
                    // The segment byte is the code that ConversionUtil.readingContent names.
                    wangDuanx = Integer.parseInt(new BigInteger(data.substring(54, 56),16).toString(10));
                    // The segment value doubles as the dropdown's default position. Its label text
                    // comes from ConversionUtil.readingContent and is set separately.
                    btnDrop.setData(wangduan_data,wangDuanx);//要显示的默认内容位置
                    String s = ConversionUtil.readingContent(wangDuanx);
                    Log.e("网段显示内容：",s);
                    btnDrop.setText(s);
                    /***********************有线起始地址************************/
                    //有线地址 56 2
                    Log.e("有线入网起始地址：", new BigInteger(data.substring(56, 58),16).toString(10));
                    etYouXianDiZhi.setText(new BigInteger(data.substring(56, 58),16).toString(10));
                    /***********************连接状态************************/
                    //连接状态ljzt 58 2
                    mState = data.substring(58, 60);
                    Log.e("5109配接信息：", mState);
                    // "81" is the same code the state picker stores for the connected label. Any
                    // other byte shows as not connected, but mState keeps the raw byte for the
                    // next write.
                    if (mState.equals("81")){
                        tvState.setText(R.string.connect);
                    }else {
                        tvState.setText(R.string.not_connect);
                    }
                    /***********************灵敏度************************/
                    //灵敏度gd 60 2
                    Log.e("灵敏度：",new BigInteger(data.substring(60, 62),16).toString(10));
                    etLingMinDu.setText(new BigInteger(data.substring(60, 62),16).toString(10));
                    /***********************软件版本************************/
                    //软件版本 0 38
                    Log.e("当前版本：",Utils.hexStr2Str(data.substring(0, 38)));
                    // Characters 0–38 are 19 bytes of hex-encoded text, turned back into a string
                    // by Utils.hexStr2Str.
                    etBanben.setText(Utils.hexStr2Str(data.substring(0, 38)));
                    /*********************设备配置信息*********************/
                    setContent(data.substring(62, 136));
                    /***********************ID************************/
                    //ID 136 4
                    Log.e("设备ID：",data.substring(136, 140));
                    // Characters 62–136 (74 hex characters) were just unpacked by setContent. The
                    // ID is shown as raw hex, not converted to decimal.
                    etId.setText(data.substring(136, 140));
                    // The wireless loop field is not taken from the payload; it is always set to
                    // "1" after a valid reply.
                    etWuXianHuiLu.setText("1");
                }else if ("com.get.data.zhengzaiduqu".equals(intent.getAction())){
                    // Progress and result notifications for read and write carry no data; each
                    // only shows its matching toast.
                    toastS(R.string.toast_reading);
                }else if ("com.get.data.duquchenggong".equals(intent.getAction())){
                    toastS(R.string.toast_read_success);
                }else if ("com.get.data.xierucuowu".equals(intent.getAction())){
                    toastS(R.string.toast_write_error);
                }else if ("com.get.data.xierushibai".equals(intent.getAction())){
                    toastS(R.string.toast_write_failed);
                }else if ("com.get.data.zhengzaixieru".equals(intent.getAction())){
                    toastS(R.string.toast_writing);
                }else if ("com.get.data.xieruchenggong".equals(intent.getAction())) {
                    toastS(R.string.toast_write_success);
                }
            }
        };
        // The same action names the receiver checks. An action missing here would never reach
        // onReceive.
        IntentFilter filter = new IntentFilter("com.get.data.duquxieyi");
        filter.addAction("com.get.data.duquxieyi");
        filter.addAction("com.get.data.zhengzaiduqu");
        filter.addAction("com.get.data.duquchenggong");
        filter.addAction("com.get.data.xierucuowu");
        filter.addAction("com.get.data.xierushibai");
        filter.addAction("com.get.data.zhengzaixieru");
        filter.addAction("com.get.data.xieruchenggong");
        // Registered once per onCreate and paired with the unregister in onDestroy.
        registerReceiver(mPushReceiver, filter);
    }

    //选项器
    private void initOptionPicker() {
        // options1 indexes mList, so row 0 stores "81" and row 1 stores "01" in mState. Both the
        // label and the code are set, so the write frame and the display agree.
        this.pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = mList.get(options1);
                if (tx.equals(getResources().getString(R.string.connect))){
                    mState = "81";
                }else if (tx.equals(getResources().getString(R.string.not_connect))){
                    mState = "01";
                }
                tvState.setText(tx);
            }
        }).setDividerType(WheelView.DividerType.WRAP)
                .setLineSpacingMultiplier(2.0F)
                .setTextColorOut(getResources().getColor(R.color.main_color))
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // A single-column picker whose rows are the two labels built in initData.
        this.pvOptions.setPicker(this.mList);
    }

    private void setAdapter() {
        // Six columns for 32 items gives six rows, the last holding two. Scrolling is turned off
        // on the layout manager.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        rvContact.setLayoutManager(layoutManager);
        //创建Adapter,并指定数据集
        this.adapter = new SelectGoodsAdapter(this, this.shezhi_data);
        // The adapter copies the bean references it is given at this point, so later lists must be
        // pushed in through notifyData.
        rvContact.setAdapter(this.adapter);
    }

    @OnClick({R.id.btn_state, R.id.btn_read, R.id.btn_write, R.id.btn_all, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_state://配接状态
                // The picker is built in initData before any click can arrive. The null check only
                // guards the show call.
                if (this.pvOptions != null) {
                    this.pvOptions.show();
                    return;
                }
                return;
            case R.id.btn_read://读取
                // Both network buttons run only when CheckedUtil.isFastClick returns true, so
                // repeated taps do not queue duplicate frames.
                if (CheckedUtil.isFastClick()){
                    String time = Utils.timetodate(Utils.getTime());
                    Log.e("调用读配置指令时间", time);
                    String timehex = Utils.strTo16(time);
                    Log.e("调用读配置指令时间HEX", timehex);
                    // A fixed hex prefix followed by the current time text encoded as hex by
                    // Utils.strTo16.
                    String bx010c = "354141350A010101021B000d0142000101" + timehex;
                    Log.e("调用读配置指令时间补位", bx010c);
                    // The checksum is computed over everything before it, then the fixed trailer
                    // is appended. Any change to the prefix or time changes the checksum.
                    String readInstruction = bx010c + Utils.makeChecksum(bx010c) + "234141464623";
                    Log.e("调用读配置指令", readInstruction);
                    manager.sendMessage(Utils.hexStringToBytes(readInstruction));//读的指令
                }
                return;
            case R.id.btn_write://写入
                if (CheckedUtil.isFastClick()){
                    // 100 is the marker set in initData, meaning neither a read nor a dropdown
                    // choice has supplied a segment.
                    if (btnDrop.getWangDuan() == 100){
                        toastS(R.string.toast_range);
                        return;
                    }
                    // The segment code of the shown label is what gets sent.
                    String w = Utils.tenToHexString(String.valueOf(btnDrop.getWangDuan()));//写入网段
                    Log.e("写入网段", w);

                    // Empty checks run in field order and stop at the first gap, each showing its
                    // own toast. The bounds themselves come from the input filters.
                    if (TextUtils.isEmpty(etBenJiDiZhi.getText().toString())){
                        toastS(R.string.toast_local_address);
                        return;
                    }
                    if (TextUtils.isEmpty(etYouXianDiZhi.getText().toString())){
                        toastS(R.string.toast_wired_address);
                        return;
                    }
                    // mState starts null and is only set by a device reply or the picker.
                    // TextUtils.isEmpty treats null as empty, so one of those must happen before
                    // writing.
                    if (TextUtils.isEmpty(mState)){
                        toastS(R.string.toast_connection_status);
                        return;
                    }
                    if (TextUtils.isEmpty(etLingMinDu.getText().toString())){
                        toastS(R.string.toast_sensitivity_configure);
                        return;
                    }
                    // Decimal text becomes hex via tenToHexString. The frame assumes each result
                    // fills exactly one byte, matching the two-character slots of the read reply.
                    String wuXianjz = Utils.tenToHexString(etBenJiDiZhi.getText().toString());//写入本机地址十进制转16进制
                    Log.e("写入本机地址", wuXianjz);
                    String youXianQS = Utils.tenToHexString(etYouXianDiZhi.getText().toString());//写入有线地址
                    Log.e("写入有线地址", youXianQS);
                    String lmd = Utils.tenToHexString(etLingMinDu.getText().toString());//写入灵敏度
                    Log.e("写入灵敏度地址", lmd);
                    Log.e("写入中继链路号", zhongjilianlu);
                    // Each 32-character bit string becomes hex in the same slot order setContent
                    // reads: relay, then fire 1–4, then fault 1–4.
                    String zhongjipz = Utils.binaryStrToHexStr(deviceData[0]);//写入中继配置
                    Log.e("写入中继配置", zhongjipz);
                    String hjco1 = Utils.binaryStrToHexStr(deviceData[1]);//写入火警
                    Log.e("写入1号火警", hjco1);
                    String hjco2 = Utils.binaryStrToHexStr(deviceData[2]);
                    Log.e("写入2号火警", hjco2);
                    String hjco3 = Utils.binaryStrToHexStr(deviceData[3]);
                    Log.e("写入3号火警", hjco3);
                    String hjco4 =Utils.binaryStrToHexStr(deviceData[4]);
                    Log.e("写入4号火警", hjco4);
                    String yl1 = Utils.binaryStrToHexStr(deviceData[5]);//写入故障
                    Log.e("写入1号故障", yl1);
                    String yl2 = Utils.binaryStrToHexStr(deviceData[6]);
                    Log.e("写入2号故障", yl2);
                    String yl3 = Utils.binaryStrToHexStr(deviceData[7]);
                    Log.e("写入3号故障", yl3);
                    String yl4 = Utils.binaryStrToHexStr(deviceData[8]);
                    Log.e("写入4号故障", yl4);
                    String bx010b = "1E01";
                    String time = Utils.timetodate(Utils.getTime());
                    Log.e("调用写配置指令时间", time);
                    String timehex = Utils.strTo16(time);
                    Log.e("调用写配置指令时间HEX", timehex);
                    // Field order mirrors the reply layout from character 52 onward: local
                    // address, segment, wired address, state, sensitivity, relay link, relay word,
                    // four fire words, four fault words. Then come two zero bytes and the hex
                    // time.
                    bx010b = bx010b + wuXianjz + w + youXianQS + mState + lmd + zhongjilianlu + zhongjipz + hjco1 + hjco2 + hjco3 + hjco4 + yl1 + yl2 + yl3 + yl4 + "0000" + timehex;
                    String bx = "354141350A010101021B";
                    String header = "003A";
                    // The fixed prefix and header are placed before the body, so the checksum on
                    // the next line covers them too.
                    bx010b = bx + header + "0106002" + "E" + bx010b;
                    Log.e("调用写配置指令时间补位", bx010b);
                    // The checksum covers the full assembled frame, then the fixed trailer closes
                    // it.
                    String writeInstruction = bx010b + Utils.makeChecksum(bx010b) + "234141464623" ;//拼接checksum和#AAFF#结尾
                    Log.e("调用写配置指令", writeInstruction);
                    manager.sendMessage(Utils.hexStringToBytes(writeInstruction));//写的指令
                }
                return;
            case R.id.btn_all://全选
                // Select all and cancel both rewrite only the word the grid currently shows,
                // deviceData[index].
                setData(true);
                return;
            case R.id.btn_cancel://取消
                setData(false);
                return;
            default:
        }
    }

    private void setData(boolean isCheck) {
        // The slot is overwritten with 32 ones or 32 zeros. The flags set here are then discarded
        // when the beans are rebuilt below.
        for (DropBeans bean: shezhi_data) {
            if (isCheck){
                bean.isCheck = true;
                deviceData[index] = "11111111111111111111111111111111";
            }else {
                bean.isCheck = false;
                deviceData[index] = "00000000000000000000000000000000";
            }
        }
        // Rebuilding from the new string keeps each bean's strCheck consistent with the slot.
        // Later single toggles concatenate strCheck, so stale values would corrupt the word.
        initShezhiData(deviceData[index], index);
        adapter.notifyData(shezhi_data);
    }

    private void initSomeData() {
        // 55 entries; each label's code (ConversionUtil.readingContent) is the segment value
        // exchanged with the device.
        this.wangduan_data = new ArrayList<>();
        // The list position is what btnDrop reports through getWangDuan and sends as the segment
        // byte.
        this.wangduan_data.add(new DropBean("464.4MHz"));
        this.wangduan_data.add(new DropBean("464.6MHz"));
        this.wangduan_data.add(new DropBean("464.8MHz"));
        this.wangduan_data.add(new DropBean("465.0MHz"));
        this.wangduan_data.add(new DropBean("465.2MHz"));
        this.wangduan_data.add(new DropBean("465.4MHz"));
        this.wangduan_data.add(new DropBean("465.6MHz"));
        this.wangduan_data.add(new DropBean("465.8MHz"));
        this.wangduan_data.add(new DropBean("466.0MHz"));
        this.wangduan_data.add(new DropBean("466.2MHz"));
        this.wangduan_data.add(new DropBean("466.4MHz"));
        this.wangduan_data.add(new DropBean("466.6MHz"));
        this.wangduan_data.add(new DropBean("466.8MHz"));
        this.wangduan_data.add(new DropBean("467.0MHz"));
        this.wangduan_data.add(new DropBean("467.2MHz"));
        this.wangduan_data.add(new DropBean("467.4MHz"));
        this.wangduan_data.add(new DropBean("467.6MHz"));
        this.wangduan_data.add(new DropBean("467.8MHz"));
        this.wangduan_data.add(new DropBean("468.0MHz"));
        this.wangduan_data.add(new DropBean("468.2MHz"));
        this.wangduan_data.add(new DropBean("468.4MHz"));
        this.wangduan_data.add(new DropBean("468.6MHz"));
        this.wangduan_data.add(new DropBean("468.8MHz"));
        this.wangduan_data.add(new DropBean("469.0MHz"));
        this.wangduan_data.add(new DropBean("469.2MHz"));
        this.wangduan_data.add(new DropBean("469.4MHz"));
        this.wangduan_data.add(new DropBean("470.0MHz"));
        this.wangduan_data.add(new DropBean("470.2MHz"));
        this.wangduan_data.add(new DropBean("470.4MHz"));
        this.wangduan_data.add(new DropBean("470.6MHz"));
        this.wangduan_data.add(new DropBean("470.8MHz"));
        this.wangduan_data.add(new DropBean("471.0MHz"));
        this.wangduan_data.add(new DropBean("471.2MHz"));
        this.wangduan_data.add(new DropBean("471.4MHz"));
        this.wangduan_data.add(new DropBean("471.6MHz"));
        this.wangduan_data.add(new DropBean("471.8MHz"));
        this.wangduan_data.add(new DropBean("472.0MHz"));
        this.wangduan_data.add(new DropBean("472.2MHz"));
        this.wangduan_data.add(new DropBean("472.4MHz"));
        this.wangduan_data.add(new DropBean("472.6MHz"));
        this.wangduan_data.add(new DropBean("472.8MHz"));
        this.wangduan_data.add(new DropBean("473.0MHz"));
        this.wangduan_data.add(new DropBean("473.2MHz"));
        this.wangduan_data.add(new DropBean("473.4MHz"));
        this.wangduan_data.add(new DropBean("473.6MHz"));
        this.wangduan_data.add(new DropBean("473.8MHz"));
        this.wangduan_data.add(new DropBean("474.0MHz"));
        this.wangduan_data.add(new DropBean("474.2MHz"));
        this.wangduan_data.add(new DropBean("474.4MHz"));
        this.wangduan_data.add(new DropBean("474.6MHz"));
        this.wangduan_data.add(new DropBean("474.8MHz"));
        this.wangduan_data.add(new DropBean("475.0MHz"));
        this.wangduan_data.add(new DropBean("475.2MHz"));
        this.wangduan_data.add(new DropBean("475.4MHz"));
        this.wangduan_data.add(new DropBean("475.6MHz"));
    }

    /**
     * Expects the 74-character configuration block: 2 characters of relay link, then nine
     * 8-hex-character words. Each word is expanded to a binary string with width 32.
     */
    private void setContent(String s) {
        // 中继连路
        zhongjilianlu = s.substring(0, 2);
        // 中继配置
        deviceData[0] = Utils.hexToBin(s.substring(2, 10),32);
        // 1号火警配置
        deviceData[1] = Utils.hexToBin(s.substring(10, 18),32);
        // 2号火警配置
        deviceData[2] = Utils.hexToBin(s.substring(18, 26),32);
        // 3号火警配置
        deviceData[3] = Utils.hexToBin(s.substring(26, 34),32);
        // 4号火警配置
        deviceData[4] = Utils.hexToBin(s.substring(34, 42),32);
        // 1号故障配置
        deviceData[5] = Utils.hexToBin(s.substring(42, 50),32);
        // 2号故障配置
        deviceData[6] = Utils.hexToBin(s.substring(50, 58),32);
        // 3号故障配置
        deviceData[7]= Utils.hexToBin(s.substring(58, 66),32);
        // 4号故障配置
        deviceData[8] = Utils.hexToBin(s.substring(66, 74),32);
        // Redraws whichever word is currently selected, so a read refreshes the grid without
        // changing the chosen radio.
        initShezhiData(deviceData[index], index);
        adapter.notifyData(shezhi_data);
    }

    /**
     * Builds one bean per character of bits and records position as the slot that grid toggles
     * will write to. A 32-character string gives labels "01." to "09." padded, then "10." to
     * "32.".
     */
    private void initShezhiData(String bits,int position) {
        shezhi_data = new ArrayList();
        char[] binary = bits.toCharArray();
        for (int i = 0; i < binary.length; i++) {
            String strI = (i+1) + ".";
            if (i<9){
                strI = "0"+strI;
            }
            // Only '1' counts as checked; any other character is treated as unchecked, while its
            // raw text is kept as strCheck.
            shezhi_data.add(new DropBeans(strI, String.valueOf(binary[i]).equals("1"),String.valueOf(binary[i])));
        }
        this.index = position;
    }

    /**
     * 为RecylerView创建适配器的内部类
     */
    class SelectGoodsAdapter extends RecyclerView.Adapter<SelectGoodsAdapter.SelectGoodsHolder> {
        /**
         * Binds the 32 checkbox cells, holding its own list of the same bean objects the activity
         * keeps in shezhi_data.
         */
        private LayoutInflater mInflater;
        private List<DropBeans> mData;
        private Context mContext;

        SelectGoodsAdapter(Context context, List<DropBeans> data) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
            // A separate list, so the activity can replace shezhi_data with a new list without the
            // adapter seeing it until notifyData.
            this.mData = new ArrayList();
            this.mData.addAll(data);
        }

        /**
         * A null list keeps the current items but still redraws. Otherwise the contents are
         * replaced before every cell rebinds.
         */
        private void notifyData(List<DropBeans> mData) {
            if (mData != null) {
                this.mData.clear();
                this.mData.addAll(mData);
            }
            this.notifyDataSetChanged();
        }

        public SelectGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = this.mInflater.inflate(R.layout.item_my_select, parent, false);
            SelectGoodsHolder holder = new SelectGoodsHolder(view);
            return holder;
        }

        /**
         * Each cell shows its label and a checked or unchecked image from the bean's flag.
         */
        public void onBindViewHolder(SelectGoodsHolder holder, int position) {
            DropBeans dataInfo = this.mData.get(position);
            holder.tvItem.setText(dataInfo.getName());
            if (dataInfo.isCheck) {
                holder.ivCheck.setImageResource(R.mipmap.image_check);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.image_uncheck);
            }
            // A tap finds the matching bean in shezhi_data by its label, flips both isCheck and
            // strCheck, then rebuilds deviceData[index]. For example, tapping "03." on an all-zero
            // word gives "001" followed by 29 zeros.
            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String name = dataInfo.getName();
                    // Labels are unique, so at most one bean flips before the loop breaks.
                    for (DropBeans bean: shezhi_data) {
                        if (name.equals(bean.name)){
                            if (bean.isCheck) {
                                bean.isCheck = false;
                                bean.strCheck = "0";
                            } else {
                                bean.isCheck = true;
                                bean.strCheck = "1";
                            }
                            break;
                        }
                    }
                    // The slot is rebuilt in list order from strCheck, so character j of the word
                    // always matches cell j+1.
                    deviceData[index] = "";
                    for (int j =0;j < shezhi_data.size();j++){
                        deviceData[index] = deviceData[index] +shezhi_data.get(j).getStrCheck();
                    }
                    SelectGoodsAdapter.this.notifyData(shezhi_data);
                }
            });
        }

        public int getItemCount() {
            return this.mData.size();
        }

        /**
         * 创建ViewHolder
         */
        class SelectGoodsHolder extends RecyclerView.ViewHolder {
            /**
             * Cached child views of item_my_select: the tap target, the check image and the label.
             */
            LinearLayout llLayout;
            ImageView ivCheck;
            TextView tvItem;

            SelectGoodsHolder(View itemView) {
                super(itemView);
                ivCheck = itemView.findViewById(R.id.ivCheck);
                tvItem = itemView.findViewById(R.id.tvName);
                llLayout = itemView.findViewById(R.id.llLayout);
            }
        }
    }
    /**
     * Two-hex-character link state: "81" shows as connected and "01" is stored for not connected.
     * It is copied into the write frame as is.
     */
    private String mState;
    private PushReceiver mPushReceiver;
    /**
     * Removes the receiver registered in initData so broadcasts stop reaching this screen once it
     * is gone.
     */
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.mPushReceiver);
    }
}
