/*
 * Holds an item's label and its checked state twice, as a boolean and as a string. Both fields are
 * public and set independently, so code that changes one must update the other.
 */
package com.jx.tianchents.bean;

/**
 * One item of a bit grid: its label, whether it is checked, and the same as "1" or "0".
 */
public class DropBeans {
    public String name;
    public boolean isCheck;
    public String strCheck;

    public DropBeans(String name, boolean isCheck, String strCheck) {
        this.name = name;
        this.isCheck = isCheck;
        this.strCheck = strCheck;
    }

    public String getName() {
        return name;
    }

    public String getStrCheck() {
        return strCheck;
    }
}
