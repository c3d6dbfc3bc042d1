/*
 * A GridLayoutManager whose vertical scrolling is allowed only while scrollEnabled is set, which
 * is the default.
 */
package com.jx.tianchents.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager whose vertical scrolling can be switched off, for grids shown inside a page.
 */
public class MyGridLayoutManager extends GridLayoutManager {
    private boolean scrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a horizontal grid never scrolls vertically even when
        // scrolling is enabled.
        return scrollEnabled && super.canScrollVertically();
    }
}
