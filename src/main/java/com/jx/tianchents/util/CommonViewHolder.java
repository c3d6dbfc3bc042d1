/*
 * Caches a row's child views in a SparseArray stored as the row's tag, so repeated lookups while a
 * list scrolls skip findViewById.
 */
package com.jx.tianchents.util;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a child of a list row once and keeps it in the row's tag.
 */
public class CommonViewHolder {

    @SuppressWarnings("unchecked")
    public static View get(View item, int id) {
        // The row's tag must be unused or already this cache; any other object there fails the
        // cast.
        SparseArray<View> views = (SparseArray<View>) item.getTag();
        if (views == null) {
            views = new SparseArray<>();
            item.setTag(views);
        }
        View child = views.get(id);
        if (child == null) {
            child = item.findViewById(id);
            views.put(id, child);
        }
        return child;
    }
}
