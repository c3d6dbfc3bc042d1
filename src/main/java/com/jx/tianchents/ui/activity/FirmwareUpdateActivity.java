/*
 * Lets the user pick one of three device firmwares, fetches its download details from the server
 * and hands the download to UpdateAppUtils, then serves that file to a device in 512-byte packets
 * over the shared ConnManager connection. Two broadcasts drive the rest: the first rejoins the
 * device hotspot saved in deviceWifi and starts ConnService, the second carries a request whose
 * fields are stored in shared fields and answered by sendData, seekGoing and send in turn.
 * getUpdate must have succeeded first, since send reads version and equipment and sendData reads
 * the downloaded file's path.
 */
package com.jx.tianchents.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.R;
import com.jx.tianchents.adapter.CommonAdapter;
import com.jx.tianchents.bean.FirmwareUpdateBean;
import com.jx.tianchents.net.CustomCallBack;
import com.jx.tianchents.net.HttpUtil;
import com.jx.tianchents.PushReceiver;
import com.jx.tianchents.ConnService;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.RequestSigner;
import com.jx.tianchents.util.CommonViewHolder;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.util.Utils;
import com.tj24.easywifi.wifi.WifiConnector;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.UiConfig;
import model.UpdateConfig;

import retrofit2.Response;

import update.UpdateAppUtils;

public class FirmwareUpdateActivity extends BaseActivity {

    private WifiConnector connector;
    private String firmwareName = "" ;
    private String appurl = "";
    /**
     * Set only by a successful getUpdate reply; send parses version as a decimal integer.
     */
    private String version = "";
    private String reason = "";
    //网关之前的wifi名称
    private String deviceWifi = "";
    private PushReceiver mPushReceiver;
    private ConnManager manager;
    /**
     * Request fields parsed from the latest device broadcast and read later by send; each new
     * broadcast overwrites them.
     */
    private String requestType;
    private String packetType;
    private String packetNumber;
    private String hostType;
    /**
     * Packet body without checksum and trailer, rebuilt on every send call.
     */
    private String send;
    /**
     * Device name the user chose, compared in send with the name getPacketType derives from
     * packetType.
     */
    private String equipment = "";
    private String filePath = "";
    private String packetNum;
    private UpdateConfig updateConfig;

    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.lv_result)
    ListView lvResult;
    /**
     * In the usual order, row 0 is the hotspot-connect line, row 1 the version reply, row 2 the
     * packet-progress line that is overwritten in place, and row 3 the completion line.
     */
    private List<String> resultContent;
    private CommonAdapter commonAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware);
        ButterKnife.bind(this);
        setTitle(R.string.activity_firmware);
        initData();
    }

    private void initData() {
        deviceWifi = getIntent().getStringExtra("deviceWifi");   //前一页传过来的网关wifi热点名称
        initResultList();
        // Shared connection instance that send writes every reply to.
        manager = ConnManager.getInstance();  //TCP连接

        //接收到推送的网关升级相关消息
        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Rejoins the hotspot name the previous screen passed in; only on success is a
                // result line added and ConnService started.
                if ("com.get.data.wangguanshengji".equals(intent.getAction())) {  //切换为外网之前连接的网关热点名称 即为 deviceWifi

                    Log.e("切换为外网之前连接的网关热点名称", deviceWifi);
                    connector = new WifiConnector(mCurrentActivity);  //WiFi连接
                    connector.connectWifi(deviceWifi, "tc119119", 3, new WifiConnector.WifiConnectCallBack() {
                        @Override
                        public void onConnectSucess() {
                            resultContent.add(getResources().getString(R.string.hint_one_use) + equipment + getResources().getString(R.string.hint_one_action));
                            // The adapter is attached here, when the first result line appears,
                            // not in initResultList.
                            lvResult.setAdapter(commonAdapter);
                            commonAdapter.notifyDataSetChanged();
                            startService(new Intent(mCurrentActivity, ConnService.class));

                        }

                        @Override
                        public void onConnectFail(String reason) {
                            toastS(reason);
                        }
                    });

                } else if ("com.get.data.shengjixinxi".equals(intent.getAction())) {  //接收家用报警控制器请求升级消息
                    // data is a hex string: chars 0-1 request type, 2-3 packet type, 4-7 packet
                    // number, 8-9 host type, so it must hold at least ten chars.
                    String data = intent.getStringExtra("data");
                    Log.e("接收家用报警控制器请求升级信息", "" + data);
                    requestType = data.substring(0, 2);   //请求类型
                    Log.e("接收家用报警控制器请求升级信息(请求类型)", requestType);
                    packetType = data.substring(2, 4);   //数据包类型
                    Log.e("接收家用报警控制器请求升级信息(数据包类型)", packetType);
                    // For a version query (type 01) only chars 6-7 are taken and hold the device's
                    // current version, e.g. "0A" becomes "10"; other requests take chars 4-7, so
                    // "0003" becomes "3".
                    if ("01".equals(requestType)) {   //版本询问  requestType = 01;
                        //请求的版本数据
                        packetNumber = (new BigInteger(data.substring(6, 8), 16)).toString(10);
                    } else {
                        packetNumber = (new BigInteger(data.substring(4, 8), 16)).toString(10);  //之后请求的是第几个包数据
                    }
                    Log.e("接收家用报警控制器请求升级信息（请求第几包数据", packetNumber);

                    hostType = data.substring(8, 10);  //主机类型
                    Log.e("接收家用报警控制器请求升级信息（主机类型)", hostType);

                    // The decimal number is passed on; for a version query the same value also
                    // selects which packet is read.
                    sendData(packetNumber);

                }

            }
        };

        IntentFilter filter = new IntentFilter("com.get.data.wangguanshengji");
        filter.addAction("com.get.data.shengjixinxi");
        registerReceiver(mPushReceiver, filter);
    }

    private void initResultList() {

        resultContent = new ArrayList<>();

        // Each row shows one string through tv_content.
        commonAdapter = new CommonAdapter<String>(this, resultContent, R.layout.item_firmware) {
            @Override
            protected void convertView(View item, String content) {
                TextView tvContent = (TextView) CommonViewHolder.get(item, R.id.tv_content);
                tvContent.setText(content);
            }
        };
    }

    /**
     * 发送升级请求中版本号请求中的是第几包数据
     * @param packetNumber   请求的是第几包数据
     */
    private void sendData(String packetNumber) {
        //文件的路径
        filePath = UpdateAppUtils.getInstance().getFilePath();
        Log.e("已下载到手机的文件路径", filePath);
        File file = new File(filePath);
        // Packet count rounds up so a trailing partial block still counts: 1300 bytes gives
        // 1300/512.0 = 2.54, reported as 3.
        double packets = file.length() / 512.0;
        packetNum = String.valueOf((int) Math.ceil(packets));    //文件要分为多少个数据包
        Log.e("数据包有多少包", packetNum);
        // closed again once the packet is sent
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            //seek 第几包数据，每包数据的长度
            seekGoing(raf, Long.parseLong(packetNumber), packetNum);  //开始读取数据，请求第几包数据，总包数
        } catch (IOException e) {
            // Open or read failures are only printed; no reply is sent then.
            e.printStackTrace();
        }

    }

    /**
     * 读取要发送的数据
     *
     * @param raf         要发送的文件
     * @param packetIndex 请求第几包数据
     * @param totalNumber 总包数
     */
    public void seekGoing(RandomAccessFile raf, long packetIndex, String totalNumber) {
        // Packet numbers start at 1: packet 3 starts at byte (3 - 1) * 512 = 1024.
        long everyPackNumber = 512;  //升级包数据分包大小
        //数据从第几个字节开始读取
        long index = (packetIndex - 1) * everyPackNumber;
        try {
            raf.seek(index);
            //要读取的数据的字节长度
            byte[] bs = new byte[(int) everyPackNumber];
            // The buffer is always 512 bytes, so after a short last read the remaining bytes stay
            // zero and are sent too; a start at or past the end of the file returns -1 and nothing
            // is sent.
            int read = raf.read(bs);
            if (read != -1) {
                Log.e("发送请求升级数据第几包数据", Utils.byte2HexStr(bs).trim().replace(" ", ""));
                // The packet index and the total are both turned into hex strings here, so send
                // compares them as hex text.
                send(Utils.byte2HexStr(bs).trim().replace(" ", ""), Utils.tenToHexStringFor(String.valueOf(packetIndex)), Utils.tenToHexStringFor(totalNumber));
            } else {
                //要读的数据超出文件总包数
                Log.e("要读的数据范围超出数据包总包数", "要读的数据范围超出数据包总包数");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送
     * @param message    读出来 第几包数据 转换为字符串的 当前数据
     * @param packetIndex  请求包数据的 第几包
     * @param totalNumber  总包数
     */
    private void send(String message, String packetIndex, String totalNumber) {

        Log.e("发送请求升级数据请求第几包", packetIndex);
        Log.e("发送请求升级数据一共多少包", totalNumber);
        //当前的时间戳
        String date = Utils.timetodate(Utils.getTime());
        Log.e("发送请求升级数据时间", date);
        String timeHex = Utils.strTo16(date);
        Log.e("发送请求升级数据时间HEX", timeHex);

        // A version query is answered with 255 in the packet-type slot when the server version is
        // not higher than the device's or the device name differs from the chosen one; only a
        // newer version for the matching device echoes packetType. E.g. server 3, device 2,
        // packetType 01 with 5130 chosen echoes 01.
        if ("01".equals(requestType)) {   //版本询问
            Log.e("服务器版本及网关当前版本", "version = " + version + " packetNumber = " + packetNumber);
            // Both sides are compared as decimal integers, so equal versions count as up to date.
            if (Integer.parseInt(version) <= Integer.parseInt(packetNumber)) {   //服务器版本不高于网关请求的版本

                send = "354141350A0102" + hostType + "025C020D" + Utils.tenToHexString(version) + requestType + Utils.tenToHexString("255") + totalNumber + message + timeHex;
                resultContent.add(getResources().getString(R.string.hint_two_new));
                commonAdapter.notifyDataSetChanged();
            } else if (!equipment.equals(getPacketType(Integer.valueOf(packetType)))) {   //硬件设备名称不一致
                send = "354141350A0102" + hostType + "025C020D" + Utils.tenToHexString(version) + requestType + Utils.tenToHexString("255") + totalNumber + message+timeHex;
                resultContent.add(getResources().getString(R.string.hint_two_head) + equipment + getResources().getString(R.string.hint_two_centre) + getPacketType(Integer.valueOf(packetType)) + getResources().getString(R.string.hint_two_last));
                commonAdapter.notifyDataSetChanged();
            } else {
                //版本更新 发送网关请求的数据包类型
                send = "354141350A0102" + hostType + "025C020D" + Utils.tenToHexString(version) + requestType + packetType + totalNumber + message + timeHex;
                resultContent.add(getResources().getString(R.string.hint_two_send));
                commonAdapter.notifyDataSetChanged();
            }

        } else {
            // Data requests echo packetType and the hex packet index in front of the block.
            send = "354141350A0102" + hostType + "025C020D" + Utils.tenToHexString(version) + requestType + packetType + packetIndex + message + timeHex;
            // The first data reply adds the progress row; later ones overwrite row 2 and redraw
            // only that row through updateItem.
            if (resultContent.size() < 3) {
                resultContent.add(getResources().getString(R.string.hint_three_head) + (new BigInteger(packetIndex, 16)).toString(10) + getResources().getString(R.string.hint_three_last));
                commonAdapter.notifyDataSetChanged();
            } else {
                resultContent.set(2, getResources().getString(R.string.hint_three_head) + (new BigInteger(packetIndex, 16)).toString(10) + getResources().getString(R.string.hint_three_last));
                updateItem(2);
                // Both values come from tenToHexStringFor, so equal text means the last packet was
                // just sent and the completion line is added.
                if (packetIndex.equals(totalNumber)) {
                    resultContent.add(getResources().getString(R.string.hint_four));
                    commonAdapter.notifyDataSetChanged();
                }
            }
        }
        Log.e("发送请求升级数据时间补位", send);
        //校验和
        String checksum = Utils.makeChecksum(send);
        String packet = send + checksum + "234141464623";
        Log.e("发送请求升级数据", packet);
        manager.sendMessage(Utils.hexStringToBytes(packet));
    }

    private void getUpdate(String name) {
        // equipment is set before the request, so it holds the chosen name even when the request
        // fails.
        equipment = name;
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        HttpUtil.getBeforService().FirmwareUpdate(RequestSigner.getParamsMap(this, map)).enqueue(new CustomCallBack<FirmwareUpdateBean>() {
                    @Override
                    public void onSuccess(Response<FirmwareUpdateBean> response) {
                        FirmwareUpdateBean firmwareUpdateBean = response.body();
                        // Only errcode 0 counts as success: the reply fields are kept for send and
                        // the download is started.
                        if (firmwareUpdateBean.getErrcode() == 0) {
                            firmwareName =  firmwareUpdateBean.getData().getName();
                            appurl = firmwareUpdateBean.getData().getUrl();
                            version = firmwareUpdateBean.getData().getVersion();
                            reason = firmwareUpdateBean.getData().getReason();
                            Log.e("获取网关数据接口返参","getErrcode = "+firmwareUpdateBean.getErrcode()+" appurl = "+appurl+" version = "+version);
                            updateConfig = new UpdateConfig();
                            updateConfig.setCheckWifi(true);
                            updateConfig.setNotifyImgRes(R.mipmap.new_icon);
                            // The download is saved under the firmware name; sendData later asks
                            // the same UpdateAppUtils instance for its path.
                            updateConfig.setApkSaveName(firmwareName);
                            UiConfig uiConfig = new UiConfig();
                            uiConfig.setUiType("PLENTIFUL");

                            UpdateAppUtils
                                    .getInstance()
                                    .apkUrl(appurl)/*文件下载地址*/
                                    .updateTitle(getResources().getString(R.string.firmware_new_version)+ version)/*更新标题*/
                                    .updateContent(reason)/*更新内容*/
                                    .uiConfig(uiConfig)
                                    .updateConfig(updateConfig)
                                    .update();

                        } else {
                            toastS(firmwareUpdateBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        Log.e("fadfasdfasd", msg);
                    }
                }
        );
    }

    //选择要升级的设备固件
    @OnClick({R.id.btn_5130, R.id.btn_5132, R.id.btn_5142})
    public void onClick(View view) {
        // Each button requests the firmware whose name matches what getPacketType returns for
        // codes 1, 2 and 3.
        switch (view.getId()) {
            case R.id.btn_5130:
                getUpdate("JYDAT_QR_5130M");
                break;
            case R.id.btn_5132:
                getUpdate("JYDAT_QR_5132M");
                break;
            case R.id.btn_5142:
                getUpdate("JYDAT_BG_5142M");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops ConnService and drops the receiver that initData registered.
        super.onDestroy();
        stopService(new Intent(this, ConnService.class));
        unregisterReceiver(mPushReceiver);
    }


    private void updateItem(int position) {
        // Only a row on screen has a child view, found at position minus the first visible
        // position: row 2 with first visible 1 is child 1. Passing that child to getView rebinds
        // it in place without refreshing the whole list.
        int endPosition = lvResult.getLastVisiblePosition();
        int startPosition = lvResult.getFirstVisiblePosition();
        if (position >= startPosition && position <= endPosition) {
            View itemView = lvResult.getChildAt(position - startPosition);
            commonAdapter.getView(position, itemView, lvResult);
        }

    }

    /**
     * Maps the device's packet type code to the same names onClick requests; any other code gives
     * an empty string.
     */
    private String getPacketType(int code) {

        String type;

        switch (code) {
            case 1:
                type = "JYDAT_QR_5130M";
                break;
            case 2:
                type = "JYDAT_QR_5132M";
                break;
            case 3:
                type = "JYDAT_BG_5142M";
                break;
            default:
                type = "";
                break;
        }

        return type;
    }
}
