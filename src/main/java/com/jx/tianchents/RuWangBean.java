/*
 * Holds one device's network-join record as strings, filled through setters and read by
 * RuWangAdapter to fill a list row. Every field starts as "", so a bean whose setters were never
 * called returns non-null values from all its getters.
 */
package com.jx.tianchents;

/**
 * 入网信息bean
 */
public class RuWangBean {
    private String huilu = "";
    private String leixing = "";
    private String lingmindu = "";
    private String shijidizhi = "";
    private String yingshedizhi = "";
    private String state = "";
    private String data = "";

    public String getHuilu() {
        return huilu;
    }

    public void setHuilu(String huilu) {
        this.huilu = huilu;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getLingmindu() {
        return lingmindu;
    }

    public void setLingmindu(String lingmindu) {
        this.lingmindu = lingmindu;
    }

    public String getShijidizhi() {
        return shijidizhi;
    }

    public void setShijidizhi(String shijidizhi) {
        this.shijidizhi = shijidizhi;
    }

    public String getYingshedizhi() {
        return yingshedizhi;
    }

    public void setYingshedizhi(String yingshedizhi) {
        this.yingshedizhi = yingshedizhi;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The device sends loop and sensitivity in one byte, as two hex digits: the first is the
     * sensitivity, the second the loop; e.g. "21" is sensitivity 2 on loop 1.
     */
    public void setHuiluAndLingmindu(String hexByte) {
        // hexByte needs at least two characters, both hex digits; otherwise substring throws
        // StringIndexOutOfBoundsException or parseInt throws NumberFormatException. Characters
        // after the second are ignored. Each field becomes a decimal string from 0 to 15, e.g.
        // "A3" gives lingmindu "10" and huilu "3".
        lingmindu = String.valueOf(Integer.parseInt(hexByte.substring(0, 1), 16));
        huilu = String.valueOf(Integer.parseInt(hexByte.substring(1, 2), 16));
    }
}
