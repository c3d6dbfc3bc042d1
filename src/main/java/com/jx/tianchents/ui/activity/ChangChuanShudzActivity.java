/*
 * Reuses the inherited address editor unchanged; only the command and the title, hint and
 * empty-input strings in the initializer differ.
 */
package com.jx.tianchents.ui.activity;

import com.jx.tianchents.R;

/**
 * 修改传输地址: the same editor as ChangDianYuandzActivity, on command 10.
 */
public class ChangChuanShudzActivity extends ChangDianYuandzActivity {
    {
        cmd = "10";
        name = R.string.activity_transport_address;
        hint = R.string.hint_transport_address;
        empty = R.string.toast_transport_address;
    }
}
