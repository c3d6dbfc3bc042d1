/*
 * Sets, at construction and before onCreate, the command and the three strings that the inherited
 * address editor uses.
 */
package com.jx.tianchents.ui.activity;

import com.jx.tianchents.R;

/**
 * 修改本机地址: the same editor as ChangDianYuandzActivity, on command 09.
 */
public class ChangBenJdzActivity extends ChangDianYuandzActivity {
    {
        cmd = "09";
        name = R.string.activity_local_address;
        hint = R.string.hint_local_address;
        empty = R.string.toast_local_address;
    }
}
