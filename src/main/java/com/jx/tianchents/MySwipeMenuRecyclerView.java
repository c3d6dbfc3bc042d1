/*
 * A swipe-menu RecyclerView that caps its own height at 150 pixels less than the height its parent
 * offers.
 */
package com.jx.tianchents;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MySwipeMenuRecyclerView extends SwipeMenuRecyclerView {
    public MySwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public MySwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec){
        // A parent offering 1000 px gives an at-most limit of 850 px. The 150 is in raw pixels, so
        // the reserved space looks different on screens of different density.
        int expandSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec) -150 ,
                MeasureSpec.AT_MOST);
                super.onMeasure(widthSpec, expandSpec);
    }
}
