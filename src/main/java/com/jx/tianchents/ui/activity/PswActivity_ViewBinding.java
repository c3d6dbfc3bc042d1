/*
 * Connects a PswActivity to its layout: the constructor finds four TextViews by id and stores them
 * in the activity's fields, and sets a debounced click listener on one more view that calls the
 * activity's onClick. unbind undoes both by clearing the fields and the listener, and it may run
 * only once.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class PswActivity_ViewBinding implements Unbinder {
    private PswActivity target;

    /**
     * Kept only so that unbind can detach the click listener from this view.
     */
    private View bjyzChangecsView;

    /**
     * Uses the window's decor view as the root under which every id is looked up.
     */
    public PswActivity_ViewBinding(PswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PswActivity_ViewBinding(final PswActivity target, View source) {
        this.target = target;

        View view;
        target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
        target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
        target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
        target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bjyz_changecs, "method 'onClick'");
        bjyzChangecsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PswActivity target = this.target;
        // A second call finds target already null and fails here.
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
