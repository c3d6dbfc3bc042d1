/*
 * Immutable holder of one display name; getName is its only read.
 */
package com.jx.tianchents.bean;

/**
 * One entry of a DropdownButton's list.
 */
public class DropBean {
    private String name;

    public DropBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
