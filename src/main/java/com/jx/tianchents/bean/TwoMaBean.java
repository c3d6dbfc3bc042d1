/*
 * Mutable record of strings plus a selection flag. Nothing here checks the values, so empty or
 * null fields pass through unchanged to whatever displays or sends them.
 */
package com.jx.tianchents.bean;

/**
 * A secondary-code record: loop, address, device type, channel, code and note.
 */
public class TwoMaBean {
    private String huilu;
    private String dizhi;
    private String type;
    private String tongdap;
    private String twoma;
    private String shuomin;
    /**
     * Selection state for list screens; false when a record is created.
     */
    private boolean isselect;

    public String getHuilu() {
        return huilu;
    }

    public void setHuilu(String huilu) {
        this.huilu = huilu;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTongdap() {
        return tongdap;
    }

    public void setTongdap(String tongdap) {
        this.tongdap = tongdap;
    }

    public String getTwoma() {
        return twoma;
    }

    public void setTwoma(String twoma) {
        this.twoma = twoma;
    }

    public String getShuomin() {
        return shuomin;
    }

    public void setShuomin(String shuomin) {
        this.shuomin = shuomin;
    }

    /**
     * Accessor named after the field as it stands; it pairs with setIsselect.
     */
    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
