/*
 * Mutable contact record with a selection flag used by lists.
 */
package com.jx.tianchents.bean;

/**
 * A contact: start and end address and phone.
 */
public class LixirenBean {
    private String stardaddress;
    private String endaddress;
    private String phone;
    /**
     * Public as well as reachable through isSelect and setSelect; both paths read and write the
     * same field, false until set.
     */
    public boolean isSelect;

    public String getStardaddress() {
        return stardaddress;
    }

    public void setStardaddress(String stardaddress) {
        this.stardaddress = stardaddress;
    }

    public String getEndaddress() {
        return endaddress;
    }

    public void setEndaddress(String endaddress) {
        this.endaddress = endaddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
