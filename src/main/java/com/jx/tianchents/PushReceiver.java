/*
 * Declares the action strings and the one extra key that broadcasts in this app use, on a base
 * BroadcastReceiver whose subclasses supply onReceive. A sender puts one of these actions on an
 * Intent, with its payload under DATA where needed. A receiver registered with an IntentFilter for
 * some of these actions compares intent.getAction() against the constants. SetTiaoShiActivity does
 * this for ZHUNBEITIAOSHI, TIAOSHIZHONG and TIAOSHIXINXI.
 */
package com.jx.tianchents;

import android.content.BroadcastReceiver;

/**
 * 广播接收器
 */
public abstract  class PushReceiver extends BroadcastReceiver {

    /**
     * Every action value shares the "com.get.data." prefix, and filters match on the full string,
     * so all values here are distinct; a duplicated value would let one filter catch two actions.
     */
    public final static  String GETDATA = "com.get.data.hexdata";
    public final static  String RUWANG = "com.get.data.ruwang";
    public final static  String ZHUNBEIRUWANG = "com.get.data.zhunbeiruwang";
    public final static  String TUIWANG = "com.get.data.tuiwang";
    public final static  String ZHUNBEITUIWANG = "com.get.data.zhunbeituiwang";
    public final static  String ZHUNBEIRUWANGORTUIWANG = "com.get.data.zhunbeiruwangortuiwang";
    public final static  String TIAOSHIZHONG = "com.get.data.tiaoshizhong";
    public final static  String ZHUNBEITIAOSHI = "com.get.data.zhunbeitiaoshi";
    public final static  String TIAOSHIXINXI = "com.get.data.tiaoshixinxi";
    public final static  String ZHENGZAIDUQU = "com.get.data.zhengzaiduqu";
    public final static  String ZHENGZAIXIERU = "com.get.data.zhengzaixieru";
    public final static  String ZHENGZAISHANCHU = "com.get.data.zhengzaishanchu";
    public final static  String XIERUCHENGGONG = "com.get.data.xieruchenggong";
    public final static  String XIERUCUOWU ="com.get.data.xierucuowu";
    public final static  String XIEYIZHUANFAQI = "com.get.data.xieyizhuanfaqi";
    public final static  String DUQUCHENGGONG ="com.get.data.duquchenggong";//读取成功
    public final static  String SHANCHUCHENGGONG ="com.get.data.shanchuchenggong";
    public final static  String TUIWANGBUXIANZHI ="com.get.data.tuiwangbuxianzhi";
    public final static  String DENGJIDUQUZHONG ="com.get.data.dengjiduquzhong";//数据登记或者读取中....
    public final static  String XIERUSHIBAI ="com.get.data.xierushibai";
    public final static  String DUQUXIEYI ="com.get.data.duquxieyi";
    /**
     * The value's wording differs from the constant's name, as it also does for
     * QIEHUANMOSHISUCCESS and SETTINGGSSUCCESS, so senders and receivers must both reference the
     * constant rather than retype the string.
     */
    public final static  String TWOMASETTINGSUCCESS ="com.get.data.twomainfosuccess";

    public final static  String CONNECTACTION = "com.get.data.connect";//连接成功
    public final static  String CONNECTERROR = "com.get.data.error";//连接失败

    public final static  String QIEHUANMOSHISUCCESS = "com.get.data.qiewifiserver";
    /**
     * An extra key, not an action: SetTiaoShiActivity reads the hex payload of a TIAOSHIXINXI
     * broadcast with getStringExtra(DATA).
     */
    public final static  String DATA ="data";
    public final static  String WUDIZHIKEFENPEI ="com.get.data.wudizhikefenpei";
    public final static  String SETTINGGSSUCCESS ="com.get.data.gongsisuccess";
    public final static  String SETTINGLIANXIRENSUCCESS ="com.get.data.lianxirensuccess";
    public final static  String SETTINGWIFISUCCESS ="com.get.data.wifisuccess";
    public final static  String TWOMA ="com.get.data.twoma";
    public final static  String RUWANGDIZHI ="com.get.data.ruwangdizhi";
    public final static  String RUWANGXINXI ="com.get.data.ruwangxinxi";
    public final static  String  TWOMAZHUSHI ="com.get.data.twomazhushi";
}
