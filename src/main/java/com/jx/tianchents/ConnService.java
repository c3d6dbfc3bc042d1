/*
 * Runs as a started Android service that opens a connection through the ConnManager singleton and
 * turns each text frame it receives into broadcast Intents for the rest of the app. ConnManager
 * delivers frames through pushData. parseFrame strips spaces, checks the fixed header, tail and
 * length field, then branches on the command byte (chars 16-18), the type flag (18-20) and further
 * fields at fixed offsets. All offsets count hex characters, two per byte. Each recognised reply
 * ends in a "com.get.data." action, sometimes with a "data" extra. The connection reference and
 * the static ConnManager.password are the only state it writes.
 */
package com.jx.tianchents;

import com.jx.tianchents.util.Utils;
import com.jx.tianchents.util.ConnManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.math.BigInteger;

/**
 * Registers itself as the ConnManager listener, so incoming frames arrive in pushData and
 * connection failures in error.
 */
public class ConnService extends Service implements ConnManager.ConnectionListener {
    /**
     * Assigned on every start command rather than in onCreate, so it stays null until the service
     * has been started at least once.
     */
    private ConnManager mConnManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it only works through
        // startService and talks back through broadcasts.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The listener is set before connect so that no frame or error raised by the connection is
        // delivered before this service is registered to receive it. A repeated start re-registers
        // and calls connect again on the same singleton.
        mConnManager = ConnManager.getInstance();
        mConnManager.setConnectionListener(this);
        mConnManager.connect();
        // Keeps the base class's default restart behaviour instead of choosing one explicitly.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void pushData(String message) {
        // Every field read in parseFrame uses fixed offsets. A frame that passes the header and
        // tail check but is too short for a later substring throws, and so does a non-hex length
        // field. Both cases are only logged here, so the frame is dropped. Broadcasts already sent
        // for that frame before the exception are not undone.
        try {
            parseFrame(message);
        } catch (IndexOutOfBoundsException e) {
            Log.e("数据丢包了","数据丢包了");
        } catch (NumberFormatException e) {
            Log.e("数据丢包了","数据丢包了");
        }
    }

    private void parseFrame(String message) {

        // Spaces are removed first because ConnManager may deliver the hex with separators, and
        // every offset below assumes two characters per byte with no gaps.
        message = message.replaceAll(" ","");
        // Thirty-eight characters is the smallest complete frame: the 8-character header, the
        // 12-character tail and 18 more fixed characters, with an empty payload.
        if (message.length() < 38) {
            Log.e("收到其他数据了","收到其他数据了");
            return;
        }
        String shouBuBiaoShi = message.substring(0,8);
        // The tail marker is the last 12 characters, so its check works for any frame length.
        String weiWeiBiaoShi = message.substring(message.length()-12,message.length());
        int length = message.length();
        Log.e("总数据",message);
        Log.e("总长度",""+length);
        // frame must start and end with the fixed header / tail markers
        if (shouBuBiaoShi.equals("41353541") && weiWeiBiaoShi.equals("234141464623")){
            Log.e("收到心跳包了头尾完整","收到心跳包了");
            // payload length in bytes, hex encoded
            String changDu = message.substring(20,24);
            // Chars 20-24 hold the payload length as four hex digits, so the value is 0 to 65535
            // and always fits in an int after the decimal round trip.
            BigInteger value = new BigInteger(changDu, 16);
            int payloadLength = Integer.parseInt(value.toString(10));
            // The frame is accepted only if everything beyond the 38 fixed characters is exactly
            // the declared payload. For example, a 138-character frame needs a length field of
            // 0032 (50 bytes), because 138 - 38 = 100 = 50 * 2.
            if (length - 38 == payloadLength * 2) {
                Log.e("命令符",message.substring(16,18));
                Log.e("命令符类型标志",message.substring(18,20));
                Log.e("命令符服务器命令",message.substring(72,74));
                Log.e("29家用报警控制器应答服务器","29家用报警控制器应答服务器");

                if (message.substring(16,18).equals("02")){
                    Log.e("02-发送数据","02-发送数据");
                }
                if (message.substring(16, 18).equals("03")) {
                    Log.e("03-操作完成","03-操作完成");
                }
                // Command 05 carries replies to queries. The type flag then picks which layout the
                // rest of the frame uses.
                if (message.substring(16, 18).equals("05")) {
                    Log.e("命令符(05-返回查询的信息)","命令符(05-返回查询的信息)");
                    if (message.substring(18, 20).equals("06")) {
                        Log.e("类型标志06-上报家用报警控制器系统配置信息","类型标志(06-上报家用报警控制器系统配置信息");
                        Log.e("系统配置说明长度 ",message.substring(78, 82));
                        String lengthHex = message.substring(78,82);
                        BigInteger lengthValue = new BigInteger(lengthHex, 16);
                        int dataLength = Integer.parseInt(lengthValue.toString(10));
                        Log.e("系统配置说明长度整形",dataLength+"");
                        // The description starts at char 82 and the frame ends with 30 fixed
                        // characters, so 82 + 30 = 112. For a 212-character frame the length field
                        // at 78-82 must be 0032 (50 bytes); then chars 82 to 182 are broadcast
                        // together with the two characters at 76-78.
                        if (length - 112 == dataLength * 2) {
                            Log.e("系统配置说明长度完整","完整");
                            int end = length - 30;
                            String erci = message.substring(82,end);
                            Log.e("系统配置说明长度完整",""+erci.length());
                            Twoma(erci, message.substring(76,78));
                        }
                    }else if (message.substring(18, 20).equals("0D")){
                        Log.e("13-上报家用报警控制器系统配置信息","13-上报家用报警控制器系统配置信息");
                        Log.e("13-系统配置说明长度 ",message.substring(76, 80));
                        String lengthHex = message.substring(76,80);
                        BigInteger lengthValue = new BigInteger(lengthHex, 16);
                        int dataLength = Integer.parseInt(lengthValue.toString(10));
                        Log.e("系统配置说明长度整形",dataLength+"");

                        // Unlike type 06, this branch does not compare dataLength with the frame.
                        // It forwards everything from char 80 up to the last 30 characters, and
                        // the log line below counts it in 62-character groups.
                        int end = length - 30;
                        String erci = message.substring(80,end);
                        Log.e("二次吗",""+erci);
                        TwomaZhushi(message.substring(80,end));
                        Log.e("二次注释多少组",""+message.substring(80,end).length()/62);
                    }else if (message.substring(18, 20).equals("60")){
                        Log.e("类型标志60-主机信息","类型标志60-主机信息");
                        // 76-80 length, 80-82 model, then the device name as hex text
                        int len = Integer.parseInt(message.substring(76,80), 16);
                        // The length counts the model byte as well as the name. For example, len =
                        // 5 gives a model at 80-82 and a name of 4 bytes at 82-90. A len of 0
                        // makes the end index 80, which is below the start index of 82 and throws.
                        zhuJiXinXi(message.substring(80,82), message.substring(82,80 + len * 2));
                    }else if (message.substring(18, 20).equals("43")){
                        Log.e("类型标志43-获取协议转发器配置内的设备信息","类型标志(43-获取协议转发器配置内的设备信息");
                        Log.e("协议转发器配置内的设备信息长度 ",message.substring(78, 82));
                        String lengthHex = message.substring(78,82);
                        BigInteger lengthValue = new BigInteger(lengthHex, 16);
                        int dataLength = Integer.parseInt(lengthValue.toString(10));
                        Log.e("协议转发器配置内的设备信息长度整形",dataLength+"");
                        // Same 112-character rule as type 06. The forwarded text starts at char
                        // 74, so it also includes the four characters before the length field and
                        // the length field itself.
                        if (length - 112 == dataLength * 2) {
                            Log.e("协议转发器配置内的设备信息长度完整","完整");
                            int end = length - 30;
                            String erci = message.substring(74,end);
                            Log.e("协议转发器配置内的设备信息长度完整",""+erci.length());
                            xyZhuanFa(erci);
                        }
                    }
                }

                // This check runs for any command byte, not only inside one command branch. Type
                // 17 marks a connection heartbeat. The nine bytes at 72-90 are converted by Utils
                // and stored in the static ConnManager.password, where other code can read them.
                if (message.substring(18, 20).equals("17")) {
                    broadcast("com.get.data.connect");
                    Log.e("流程","接收到心跳");
                    Log.e("类型标志(23-家用报警控制器发送心跳","类型标志(23-家用报警控制器发送心跳");
                    Log.e("24位标识符十进制",Utils.str16TointString(message.substring(24,72)));
                    Log.e("24位标识符十六进制",message.substring(24,72));
                    Log.e("家用报警控制器密码","******");
                    ConnManager.password = Utils.hexStr2Str(message.substring(72,90));
                }
                if (message.substring(18, 20).equals("29")) {
                    Log.e("29家用报警控制器应答服务器","29家用报警控制器应答服务器");
                }

                if (message.substring(16, 18).equals("03")) {
                    Log.e("03操作完成","03操作完成");
                    if (message.substring(18, 20).equals("1D")) {
                        Log.e("29家用报警控制器应答服务器","29家用报警控制器应答服务器");
                        Log.e("24位标识符十进制",Utils.str16TointString(message.substring(24,72)));
                        if (message.substring(72,74).equals("48")) {
                            Log.e("流程","设置家用报警控制器wifi账户、密码");
                            Log.e("流程","设置WIFI成功");
                            broadcast("com.get.data.wifisuccess");
                        }else if (message.substring(72,74).equals("4F")) {
                            broadcast("com.get.data.lianxirensuccess");
                            Log.e("流程","切换家用报警控制器wifi工作模式为服务器模式03");
                        }else if (message.substring(72,74).equals("50")) {
                            broadcast("com.get.data.gongsisuccess");
                            Log.e("流程","切换家用报警控制器wifi工作模式为服务器模式03");
                        }else if (message.substring(72,74).equals("4B")) {
                            Log.e("TWOMASETTINGSUCCESS","切换家用报警控制器wifi工作模式为服务器模式02");
                            broadcast("com.get.data.twomainfosuccess");
                            Log.e("接受","03");

                        }else if (message.substring(72,74).equals("4E")) {
                            Log.e("类型标志1D-获取到入网设备的设备信息","类型标志(1D-获取到入网设备的设备信息");
                            if (message.substring(74, 76).equals("01")) {
                                broadcast("com.get.data.ruwang");
                                Log.e("流程","入网探测中");
                            }else if (message.substring(74, 76).equals("03")) {
                                broadcast("com.get.data.tuiwang");
                                Log.e("流程","退网探测中");
                            }else if (message.substring(74, 76).equals("04")) {
                                broadcast("com.get.data.tuiwangbuxianzhi");
                                Log.e("流程","不限制退网探测中");
                            }else if (message.substring(74, 76).equals("05")) {
                                broadcast("com.get.data.tiaoshizhong");
                                Log.e("流程","设备调试中");
                            }

                        }else if (message.substring(72,74).equals("4D")) {

                            broadcast("com.get.data.shanchuchenggong");
                            Log.e("流程","删除设备成功");
                        }else if (message.substring(72,74).equals("42")) {
                            broadcast("com.get.data.duquchenggong");
                            Log.e("流程","读取设备成功");
                        }else if (message.substring(72,74).equals("06")) {
                            // Char pair 94-96 carries the write result, 00 or 01. Any other value
                            // sends no broadcast.
                            if (message.substring(94,96).equals("00")) {
                                broadcast("com.get.data.xierushibai");
                                Log.e("流程","写入失败");
                            }else if (message.substring(94,96).equals("01")) {
                                broadcast("com.get.data.xieruchenggong");
                                Log.e("流程","写入成功");
                            }
                        }
                    }else if (message.substring(18, 20).equals("06")) {
                        Log.e("类型标志06-无屏传输装置/电气火灾探测器写入应答",message.substring(72,78));
                        // The key joins the device byte at 14-16 with the sub code at 72-76. For
                        // example, "14" + "0005" gives "140005", and a result of "01" at 76-78
                        // counts as success.
                        xieRuYingDa(message.substring(14,16) + message.substring(72,76), message.substring(76,78).equals("01"));
                    }
                }

                if (message.substring(16, 18).equals("02")) {
                    Log.e("02发送数据","02发送数据");
                    if (message.substring(18, 20).equals("1D")) {
                        Log.e("29家用报警控制器应答服务器","29家用报警控制器应答服务器");
                        if (message.substring(72,74).equals("49")) {
                            Log.e("流程","切换家用报警控制器wifi工作模式为服务器模式02");
                            // The connection is dropped before the broadcast, so receivers of
                            // qiewifiserver can assume the old link is already closed.
                            mConnManager.disConnect();
                            broadcast("com.get.data.qiewifiserver");
                        }else if (message.substring(72,74).equals("50")) {
                            // nothing to do for this command
                        }else if (message.substring(72,74).equals("4B")) {
                            Log.e("接受","02");
                        }else if (message.substring(72,74).equals("4E")) {
                            Log.e("类型标志4E-获取到入网、退网设备的设备信息","类型标志(4E-获取到入网、退网设备的设备信息");
                            broadcast("com.get.data.zhunbeiruwangortuiwang");
                            if (message.substring(74, 76).equals("01")) {
                                broadcast("com.get.data.zhunbeiruwang");
                                Log.e("流程","准备入网");
                            }else if (message.substring(74, 76).equals("03")) {
                                broadcast("com.get.data.zhunbeituiwang");
                                Log.e("流程","准备退网");
                            }else if (message.substring(74, 76).equals("04")) {
                                broadcast("com.get.data.zhunbeituiwangbuxianzhi");
                                Log.e("流程","准备退网(不限制)");
                            }else if (message.substring(74, 76).equals("05")) {
                                broadcast("com.get.data.zhunbeitiaoshi");
                                Log.e("流程","准备调试");
                            }

                        }else if (message.substring(72,74).equals("4D")) {
                            broadcast("com.get.data.zhengzaishanchu");
                            Log.e("流程","正在删除设备");
                        }else if (message.substring(72,74).equals("42")) {
                            broadcast("com.get.data.zhengzaiduqu");
                            Log.e("流程","正在读取设备");

                        }else if (message.substring(72,74).equals("06")) {
                            if (message.substring(94,96).equals("00")) {
                                broadcast("com.get.data.xierucuowu");
                                Log.e("流程","写入错误");
                            }else if (message.substring(94,96).equals("01")) {
                                broadcast("com.get.data.zhengzaixieru");
                                Log.e("流程","正在写入");
                            }
                        }else if (message.substring(72,74).equals("43")) {
                            broadcast("com.get.data.dengjiduquzhong");
                            Log.e("流程","点击登记读取中");
                        }
                    }else if (message.substring(18, 20).equals("01")) {

                        // For type 01 the sub-type at 76-78 selects the meaning. 01 means no
                        // address is left, 02 carries a one-byte address at 80-82, and 03 carries
                        // debug text. Other values are ignored.
                        if (message.substring(76,78).equals("01")) {
                            broadcast("com.get.data.wudizhikefenpei");
                            Log.e("流程","无地址可分配");
                        }else if (message.substring(76,78).equals("02")) {
                            String ruWangDiZhi = message.substring(80,82);
                            Log.e("流程","入网探测中");
                            Log.e("入网分配地址","入网分配地址："+ruWangDiZhi);
                            ruWangDiZhi(ruWangDiZhi);
                        }else if (message.substring(76,78).equals("03")) {
                            // The debug text runs from char 78 up to the last 14 characters, which
                            // cuts off the 12-character tail and the two characters before it.
                            String tiaoShiXinXi = message.substring(78,length-14);
                            Log.e("流程","获取调试信息");
                            Log.e("获取调试信息","获取调试信息："+ tiaoShiXinXi);
                            tiaoShiXinXi(tiaoShiXinXi);
                        }
                    }else if (message.substring(18, 20).equals("1E")) {
                        Log.e("类型标志1E-获取到入网设备信息","类型标志(1E-获取到入网设备信息");
                        String ruWangSheBeiXinxi = message.substring(76,82);
                        Log.e("入网设备信息","入网设备信息："+ruWangSheBeiXinxi);
                        ruWangXinXi(ruWangSheBeiXinxi);
                    }else if (message.substring(18, 20).equals("42") && !message.substring(14, 16).equals("01")) {
                        Log.e("类型标志42-无屏传输装置/电气火灾探测器信息",message.substring(72,76));
                        duQuXinXi(message.substring(14,16) + message.substring(72,76), message.substring(76,length-14));
                    }else if (message.substring(18, 20).equals("42")) {
                        Log.e("类型标志42-读取协议转发器配置内的设备信息","类型标志(42-读取协议转发器配置内的设备信息");
                        Log.e("协议转发器配置内的设备信息长度 ",message.substring(20, 24));
                        String lengthHex = message.substring(20,24);
                        BigInteger lengthValue = new BigInteger(lengthHex, 16);
                        int dataLength = Integer.parseInt(lengthValue.toString(10));
                        Log.e("协议转发器配置内的设备信息长度整形",dataLength+"");
                        if (length - 38 == dataLength * 2) {
                            Log.e("读取协议转发器配置内的设备信息长度完整","完整");
                            String changDuDaShu = message.substring(76,length-14);
                            Log.e("读取协议转发器配置内的设备信息长度完整",""+changDuDaShu.length());
                            duQuXieYi(changDuDaShu);
                        }
                    }else if (message.substring(18, 20).equals("5C")) {
                        Log.e("类型标志5C-家用报警控制器请求升级","类型标志(5C-家用报警控制器请求升级");
                        // Forwards the five bytes at 72-82 without interpreting them.
                        shengJiXinXi(message.substring(72,82));
                    }
                }
            }else{
                Log.e("数据丢包了","数据丢包了");
            }
        }else{
            Log.e("收到其他数据了","收到其他数据了");
        }

    }

    @Override
    public void error() {
        // A connection failure reported by ConnManager becomes a broadcast with no extras, so
        // receivers only learn that an error happened.
        broadcast("com.get.data.error");
    }

    /**
     * Sends an implicit broadcast carrying only the action, for status replies with no payload.
     * The helpers below add a "data" extra to the same pattern.
     */
    public void broadcast(String action){
        Intent intent = new Intent();
        intent.setAction(action);
        sendBroadcast(intent);
    }
    /**
     * huilu is the two characters at 76-78 of a type 06 query reply, passed along with the
     * configuration description.
     */
    public void Twoma(String data, String huilu){
        Intent intent = new Intent();
        intent.putExtra("data", data);
        intent.putExtra("huilu", huilu);
        intent.setAction("com.get.data.twoma");
        sendBroadcast(intent);
    }
    public void TwomaZhushi(String data){
        Intent intent = new Intent();
        intent.putExtra("data", data);
        intent.setAction("com.get.data.twomazhushi");
        sendBroadcast(intent);
    }
    public void zhuJiXinXi(String model, String data){
        Intent intent = new Intent();
        intent.putExtra("model", model);
        intent.putExtra("data", data);
        intent.setAction("com.get.data.zhujixinxi");
        sendBroadcast(intent);
    }
    public void xyZhuanFa(String data){
        Intent intent = new Intent();
        intent.putExtra("data", data);
        intent.setAction("com.get.data.xieyizhuanfaqi");
        sendBroadcast(intent);
    }
    public void ruWangDiZhi(String data){
        Intent intent = new Intent();
        intent.putExtra("data", data);
        intent.setAction("com.get.data.ruwangdizhi");
        sendBroadcast(intent);
    }
    public void ruWangXinXi(String data){
        Intent intent = new Intent();
        intent.putExtra("data", data);
        intent.setAction("com.get.data.ruwangxinxi");
        sendBroadcast(intent);
    }
    public void duQuXieYi(String data){
        Intent intent = new Intent();
        intent.putExtra("data", data);
        intent.setAction("com.get.data.duquxieyi");
        sendBroadcast(intent);
    }
    // Replies of the no-screen device (0C) and the fire detector (14) to a read, by device and sub.
    public void duQuXinXi(String key, String data){
        // Only the eight listed device and sub-code pairs produce a broadcast. Any other key
        // returns without sending anything, so unknown replies are dropped silently. For example,
        // "0C0004" becomes com.get.data.wupingwifi with the payload in "data".
        String action;
        switch (key) {
            case "0C0001": action = "com.get.data.wupingxinxi"; break;
            case "0C0002": action = "com.get.data.wupingpingbi"; break;
            case "0C0003": action = "com.get.data.wupingdns"; break;
            case "0C0004": action = "com.get.data.wupingwifi"; break;
            case "140004": action = "com.get.data.huozaiwifi"; break;
            case "140005": action = "com.get.data.yuzhicanshu"; break;
            case "140006": action = "com.get.data.shishixinxi"; break;
            case "140007": action = "com.get.data.wuxiancanshu"; break;
            default: return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", data);
        intent.setAction(action);
        sendBroadcast(intent);
    }
    // Their acks to a write or an operation: every no-screen write shares one pair of actions.
    public void xieRuYingDa(String key, boolean chenggong){
        String action;
        // Any key starting with 0C collapses to "0C" before the switch, so every write
        // acknowledgement from that device shares one action. Keys from device 14 must match
        // exactly, and unknown keys return without broadcasting.
        switch (key.substring(0, 2).equals("0C") ? "0C" : key) {
            case "0C": action = "wupingwifi"; break;
            case "140004": action = "huozaiwifi"; break;
            case "140005": action = "huozaiyuzhi"; break;
            case "140006": action = "ruwang"; break;
            case "140007": action = "tuiwang"; break;
            case "140008": action = "zaixian"; break;
            case "140009": action = "zijian"; break;
            case "14000A": action = "huifu"; break;
            case "14000B": action = "fuwei"; break;
            default: return;
        }
        // The action is built from the base name plus a result suffix. For example, "140005" with
        // success gives com.get.data.huozaiyuzhichenggong, and "0C0002" with failure gives
        // com.get.data.wupingwifishibai.
        broadcast("com.get.data." + action + (chenggong ? "chenggong" : "shibai"));
    }
    public void shengJiXinXi(String data){
        Intent intent = new Intent();
        intent.putExtra("data", data);
        intent.setAction("com.get.data.shengjixinxi");
        sendBroadcast(intent);
    }
    public void tiaoShiXinXi(String data){
        Intent intent = new Intent();
        // The extra holds the raw hex text taken from the frame. Decoding it is left to whichever
        // receiver handles the tiaoshixinxi action.
        intent.putExtra("data", data);
        intent.setAction("com.get.data.tiaoshixinxi");
        sendBroadcast(intent);
    }
}
