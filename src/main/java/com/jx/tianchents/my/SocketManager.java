/*
 * Keeps one TCP connection to a device at a fixed address, reads its bytes on a background thread,
 * cuts them into frames at a six-byte trailer and turns each frame into Android broadcasts.
 * getInstance hands out the one shared object; connectSocket starts the reader, sendMessage queues
 * writes on a thread pool, and closeSocket stops both by closing the streams and clearing
 * isRunning. pushByteData checks each frame's header, trailer and length field, then branches on
 * the command and type bytes. It broadcasts status actions, forwards configuration text or stores
 * the device password in ConnManager.
 */
package com.jx.tianchents.my;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketManager {
    /**
     * The socket and its streams are set on the reader thread and used by send tasks and
     * closeSocket on other threads; os is fetched again on every send.
     */
    private Socket socket;
    private InputStream in;
    private OutputStream os;
    /**
     * The single shared object, created lazily by getInstance.
     */
    private static SocketManager socketManager;

    private SocketManager(){}

    public static SocketManager getInstance(){
        if(socketManager == null){
            synchronized (SocketManager.class){
                if(socketManager == null){
                    socketManager = new SocketManager();
                }
            }
        }
        return socketManager;
    }
    /**
     * Set true as each connection starts and cleared by closeSocket; the reader's catch checks it
     * so a deliberate close is not broadcast as an error.
     */
    private boolean isRunning = true;
    /**
     * Each sendMessage call runs its write as a separate task on this pool, so the reader thread
     * never blocks on output.
     */
    private  ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Does nothing while a socket exists and is open; the socket is only assigned inside the new
     * thread, once the connect has succeeded.
     */
    public void connectSocket(final Context context){
        // A closed socket still says isConnected(), so isClosed() tells whether to connect again.
        if(socket == null || socket.isClosed()){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        isRunning = true;
                        // Connecting blocks this background thread; a refused or unreachable host
                        // throws IOException and ends in the error broadcast below.
                        socket = new Socket("10.10.100.254", 8899);
                        while(isRunning){
                            if(socket.isConnected()){
                                if(!socket.isInputShutdown()){
                                    in = socket.getInputStream();
                                    byte[] bytes = new byte[1024];
                                    int len;
                                    //未切完的数据：一次读取可能有半帧或几帧，按帧尾逐帧解析
                                    String pending = "";
                                    while ((len = in.read(bytes)) != -1) {
                                        final byte[] b1 = Arrays.copyOf(bytes, len);
                                        Log.e("接收到的消息",Utils.byte2HexStr(b1).trim()+"\n\n");
                                        // Appends each chunk as hex text, so the search below
                                        // expects byte2HexStr to write space-separated byte pairs:
                                        // the six trailer bytes take 17 characters.
                                        pending = (pending + " " + Utils.byte2HexStr(b1)).trim();
                                        int end;
                                        // Cuts out every complete frame and keeps the tail after
                                        // the last trailer for the next read. Example: a buffer
                                        // ending in "... 23 41 41 46 46 23 41 35" yields one frame
                                        // and leaves "41 35" pending.
                                        while ((end = pending.indexOf("23 41 41 46 46 23")) >= 0) {
                                            // end + 17 keeps the trailer inside the frame, because
                                            // pushByteData checks it.
                                            String frame = pending.substring(0, end + 17);
                                            pending = pending.substring(end + 17).trim();
                                            // n bytes take 3n - 1 characters, so more than 36
                                            // means at least 13 bytes; shorter pieces are dropped.
                                            if(frame.length()>36){
                                                pushByteData(context,frame);
                                            }
                                        }
                                    }
                                    //设备关闭了连接
                                    throw new IOException("closed by the device");
                                }
                            }
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                        //连接错误；closeSocket主动关闭时不报错
                        if(isRunning){
                            try {
                                // Closes the streams and clears isRunning before the error
                                // broadcast, so the next connectSocket call sees a closed socket
                                // and connects again.
                                closeSocket();
                            } catch (IOException ignored) {
                            }
                            error(context);
                        }
                    }
                }
            }).start();
        }
    }


    /**
     * 发送消息
     * @param msg
     */
    public void sendMessage(final byte[] msg){
        // Messages are dropped silently while no socket exists, and write failures are only
        // printed, so callers get no failure signal.
        if(executorService != null && socket != null){
            //开启线程，执行发送操作
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        os = socket.getOutputStream();
                        os.write(msg);
                        os.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    //关闭连接
    public void closeSocket() throws IOException {
        if(in != null){
            in.close();
        }
        if(os != null){
            os.close();
        }
        // Clearing isRunning ends the outer read loop and tells the reader's catch that the read
        // failure this close causes is intended.
        isRunning = false;
        if(socket != null){
            socket.close();
        }
    }

    //解析收到的数据
    public void pushByteData(Context context,String data) {
        // Without spaces each byte is two hex characters, so the offsets below are character
        // positions and byte n starts at 2n.
        data = data.replaceAll(" ", "");
        // 74 characters is 37 bytes, the shortest frame handled.
        if (data.length() < 74) {
            Log.e("收到其他数据了", "收到其他数据了");
            return;
        }
        //帧头
        String codeStart = data.substring(0, 8);
        //帧尾
        String codeEnd = data.substring(data.length() - 12, data.length());
        //获取长度
        int dataSize = data.length();
        Log.e("总长度", "" + dataSize);
        // The frame must open with the 4-byte header and end with the same 6-byte trailer that
        // connectSocket split on.
        if("41353541".equals(codeStart)&&"234141464623".equals(codeEnd)){
            Log.e("收到心跳包了头尾完整","收到心跳包了");
            //获取数据长度
            String dataLen = data.substring(20, 24);
            BigInteger bis = new BigInteger(dataLen, 16);
            String str = bis.toString(10);
            // The length covers character 24 up to 14 characters before the end, so 38 characters
            // lie outside it. Example: length 0x0019 = 25 needs 38 + 50 = 88 characters. Any other
            // size counts as lost data. The "0" prefixed before parseInt does not change the
            // value.
            int i=dataSize-38;
            if(i==Integer.parseInt(0+str)*2){
                Log.e("命令符", data.substring(16, 18));
                Log.e("命令符类型标志", data.substring(18, 20));
                Log.e("命令符服务器命令", data.substring(72, 74));
                Log.e("29家用报警控制器应答服务器", "29家用报警控制器应答服务器");
                // These first command checks only log; the 03 and 02 blocks further down act on
                // the frame.
                if ("02".equals(data.substring(16, 18))) {
                    Log.e("02-发送数据", "02-发送数据");
                }
                if ("03".equals(data.substring(16, 18))) {//命令符
                    Log.e("03-操作完成", "03-操作完成");
                }
                if ("05".equals(data.substring(16, 18))) {//命令符
                    Log.e("命令符(05-返回查询的信息)", "命令符(05-返回查询的信息)");
                    if ("06".equals(data.substring(18, 20)) && data.length() >= 112) {//类型标志
                        Log.e("类型标志06-上报家用报警控制器系统配置信息", "类型标志(06-上报家用报警控制器系统配置信息");
                        Log.e("系统配置说明长度 ", data.substring(78, 82));
                        BigInteger bis1 = new BigInteger(data.substring(78, 82), 16);
                        int i1= Integer.parseInt(0+bis1.toString(10));
                        Log.e("系统配置说明长度整形", "" + i1);
                        // The description runs from character 82 to 30 characters before the end,
                        // so its length is dataSize - 112 characters and must equal twice the
                        // value at 78-82. The >= 112 guard keeps both substring ends in order, and
                        // a zero length forwards an empty string.
                        i=dataSize-112;
                        if (i==i1*2) {
                            Log.e("系统配置说明长度完整", "完整");//系统配置说明长度
                            dataSize=dataSize-30;
                            Log.e("系统配置说明长度完整", ""+ data.substring(82, dataSize).length());//系统配置说明长度
                            Twoma(context,data.substring(82, dataSize));
                        }
                    }else if ("0D".equals(data.substring(18, 20)) && data.length() >= 110) {//类型标志
                        Log.e("13-上报家用报警控制器系统配置信息", "13-上报家用报警控制器系统配置信息");
                        Log.e("13-系统配置说明长度 ", data.substring(76, 80));
                        String s1=data.substring(76, 80);
                        BigInteger bis1 = new BigInteger(s1, 16);
                        int i2= Integer.parseInt(0+bis1.toString(10));
                        Log.e("系统配置说明长度整形", "" + i2);
                        //系统配置说明长度
                        dataSize=dataSize-30;
                        Log.e("二次吗", data.substring(80, dataSize));
                        TwomaZhushi(context,data.substring(80, dataSize));
                        Log.e("二次注释多少组", ""+data.substring(80, dataSize).length()/62);
                    }
                }
                // Checked whatever the command byte is. It broadcasts the connection action and
                // stores the 9 bytes at characters 72-90, turned from hex into text, as
                // ConnManager.password.
                if ("17".equals(data.substring(18, 20)) && data.length() >= 90) {//类型标志
                    broadcast(context,"com.get.data.connect");
                    Log.e("流程", "接收到心跳");
                    Log.e("类型标志(23-家用报警控制器发送心跳", "类型标志(23-家用报警控制器发送心跳");
                    Log.e("24位标识符十进制", Utils.str16TointString(data.substring(24, 72)));
                    Log.e("24位标识符十六进制", data.substring(24, 72));
                    String s=data.substring(72, 90);
                    Log.e("家用报警控制器密码", "******");
                    ConnManager.password=Utils.hexStr2Str(s);
                }

                // Only logs; no action follows.
                if ("29".equals(data.substring(18, 20))) {//类型标志
                    Log.e("29家用报警控制器应答服务器", "29家用报警控制器应答服务器");
                }
                if ("03".equals(data.substring(16, 18))) {//命令符
                    Log.e("03操作完成","03操作完成" ) ;
                    // The same 9-byte field is stored as the password, and its first byte, at
                    // 72-74, picks which success action is broadcast; other values broadcast
                    // nothing.
                    if ("1D".equals(data.substring(18, 20)) && data.length() >= 90) {//类型标志
                        Log.e("29家用报警控制器应答服务器", "29家用报警控制器应答服务器");
                        Log.e("24位标识符十进制", Utils.str16TointString(data.substring(24, 72)));
                        ConnManager.password = Utils.hexStr2Str(data.substring(72, 90));
                        if ("48".equals(data.substring(72, 74))) {
                            Log.e("流程", "设置家用报警控制器wifi账户、密码");
                            Log.e("流程", "设置WIFI成功");
                            broadcast(context,"com.get.data.wifisuccess");
                        } else if ("4F".equals(data.substring(72, 74))) {
                            broadcast(context,"com.get.data.lianxirensuccess");
                            Log.e("流程", "切换家用报警控制器wifi工作模式为服务器模式03");
                        } else if ("50".equals(data.substring(72, 74))) {
                            broadcast(context,"com.get.data.gongsisuccess");
                            Log.e("流程", "切换家用报警控制器wifi工作模式为服务器模式03");
                        } else if ("4B".equals(data.substring(72, 74))) {
                            Log.e("TWOMASETTINGSUCCESS", "切换家用报警控制器wifi工作模式为服务器模式02");
                            broadcast(context,"com.get.data.twomainfosuccess");
                            Log.e("接受", "03");
                        }

                    }
                }
                if ("02".equals(data.substring(16, 18))) {//命令符
                    Log.e("02发送数据","02发送数据" ) ;
                    if ("1D".equals(data.substring(18, 20))) {//类型标志
                        Log.e("29家用报警控制器应答服务器", "29家用报警控制器应答服务器");
                        // closeSocket runs on the reader thread itself and clears isRunning before
                        // the loop reads again. The read failure it causes is therefore not
                        // reported as an error, and only the switch action is broadcast.
                        if ("49".equals(data.substring(72, 74))) {
                            Log.e("流程", "切换家用报警控制器wifi工作模式为服务器模式02");
                            try {
                                closeSocket();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            broadcast(context,"com.get.data.qiewifiserver");
                        } else if (!"50".equals(data.substring(72, 74)) && "4B".equals(data.substring(72, 74))) {
                            Log.e("接受", "02");
                        }

                    }
                }
            }else{
                // The length field disagrees with the frame size, so the frame is ignored.
                Log.e("数据丢包了", "数据丢包了");
            }
        }else{
            // Header or trailer did not match, so the frame is ignored.
            Log.e("收到其他数据了", "收到其他数据了");
        }
    }
    /**
     * 发送广播
     */
    public void  broadcast(Context context,String action){
        Intent intent = new Intent();
        intent.setAction(action);
        context.sendBroadcast(intent);
    }
    /**
     * 发送广播
     */
    public void  error(Context context){
        broadcast(context,"com.get.data.error");
    }

    //获取一次码
    public void Twoma(Context context,String data){
        Intent intent = new Intent();
        intent.putExtra("data",data);
        intent.setAction("com.get.data.twoma");
        context.sendBroadcast(intent);
    }
    //获取二次码
    public void TwomaZhushi(Context context,String data){
        Intent intent = new Intent();
        intent.putExtra("data",data);
        intent.setAction("com.get.data.twomazhushi");
        context.sendBroadcast(intent);
    }
}
