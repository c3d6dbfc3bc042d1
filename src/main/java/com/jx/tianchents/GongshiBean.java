package com.jx.tianchents;

/**
 * Holds one text line shown in a list row, plus the selection flag the adapter reads in edit mode.
 */
public class GongshiBean {

    private String gongshi;
    public boolean isSelect;

    public String getGongshi() {
        return gongshi;
    }

    public void setGongshi(String gongshi) {
        this.gongshi = gongshi;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
