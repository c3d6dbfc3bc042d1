/*
 * A tap opens a dialog listing the names from setData(). Picking one shows the name and finds its
 * code by asking ConversionUtil.readingContent for each code from 0 to 255 until a label matches.
 */
package com.jx.tianchents.util;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jx.tianchents.ConversionUtil;
import com.jx.tianchents.bean.DropBean;

import java.util.List;

/**
 * A button that shows the chosen segment and offers the list of segments. Its value is the
 * segment code that ConversionUtil.readingContent names.
 */
public class DropdownButton extends AppCompatTextView {
    private List<DropBean> data;
    private int wangDuan;

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showList());
    }

    /** The list to offer and the current code; the code's label is shown when it has one. */
    public void setData(List<DropBean> data, int code) {
        this.data = data;
        this.wangDuan = code;
        String label = ConversionUtil.readingContent(code);
        // For a code with no label, the previous text stays on screen while getWangDuan() already
        // returns the new code.
        if (!label.isEmpty()) {
            setText(label);
        }
    }

    /** The code of the shown segment. */
    public int getWangDuan() {
        return wangDuan;
    }

    private void showList() {
        // Before setData() is called, a tap does nothing.
        if (data == null) {
            return;
        }
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).getName();
        }
        new AlertDialog.Builder(getContext()).setItems(names, (dialog, which) -> {
            setText(names[which]);
            // The lowest code with that label wins. If no code in range matches, the text changes
            // but wangDuan keeps its old value.
            for (int code = 0; code < 256; code++) {
                if (ConversionUtil.readingContent(code).equals(names[which])) {
                    wangDuan = code;
                    break;
                }
            }
        }).show();
    }
}
