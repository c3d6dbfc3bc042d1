/*
 * Shows strings in the platform's simple dropdown item layout, for spinners.
 */
package com.jx.tianchents.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter of the BLE editors: one line of text per item, in the order given (the editors
 * send position + 1 or the position itself).
 */
public class FloorAadapter extends ArrayAdapter<String> {

    public FloorAadapter(List<String> list, Context context) {
        // The list goes straight to ArrayAdapter, so spinner indices match the caller's list
        // order.
        super(context, android.R.layout.simple_spinner_dropdown_item, list);
    }
}
