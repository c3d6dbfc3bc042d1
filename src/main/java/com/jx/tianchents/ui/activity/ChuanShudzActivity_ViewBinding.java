/*
 * Connects a ChuanShudzActivity to its layout. The constructor stores four TextViews in the
 * activity and sends debounced clicks on bjyz_changecs to the activity's onClick. unbind clears
 * the four fields and that listener, and it may run only once.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ChuanShudzActivity_ViewBinding implements Unbinder {
    private ChuanShudzActivity target;

    private View bjyzChangecsView;

    public ChuanShudzActivity_ViewBinding(ChuanShudzActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ChuanShudzActivity_ViewBinding(final ChuanShudzActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or its view is not a TextView, and the quoted
        // text names the field.
        target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
        target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
        target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
        target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bjyz_changecs, "method 'onClick'");
        // The change button is kept here only so unbind can remove its listener; the activity has
        // no field for it.
        bjyzChangecsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChuanShudzActivity target = this.target;
        // A second unbind throws here, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bjyzYjyj = null;
        target.bjyzEjyj = null;
        target.bjyzYjhj = null;
        target.bjyzEjhj = null;

        bjyzChangecsView.setOnClickListener(null);
        bjyzChangecsView = null;
    }
}
