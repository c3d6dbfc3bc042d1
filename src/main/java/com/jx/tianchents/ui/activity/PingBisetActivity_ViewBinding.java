/*
 * Connects PingBisetActivity to its layout. The constructor finds the four status TextViews under
 * the source view and stores them in the activity's fields. It also hooks the change button to the
 * activity's onClick through a DebouncingOnClickListener. unbind nulls those fields, removes the
 * button listener and drops the target, so a second unbind throws IllegalStateException.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class PingBisetActivity_ViewBinding implements Unbinder {
    private PingBisetActivity target;

    private View btnChangeCs;

    public PingBisetActivity_ViewBinding(PingBisetActivity target) {
        // The one-argument form searches from the window decor view, which covers the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public PingBisetActivity_ViewBinding(final PingBisetActivity target, View source) {
        this.target = target;

        target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
        target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
        target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
        target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
        // The button is kept in a field only so that unbind can detach its listener later.
        btnChangeCs = Utils.findRequiredView(source, R.id.bjyz_changecs, "method 'onClick'");
        btnChangeCs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PingBisetActivity target = this.target;
        // Prevents a second unbind, since the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bjyzYjyj = null;
        target.bjyzEjyj = null;
        target.bjyzYjhj = null;
        target.bjyzEjhj = null;

        btnChangeCs.setOnClickListener(null);
        btnChangeCs = null;
    }
}
