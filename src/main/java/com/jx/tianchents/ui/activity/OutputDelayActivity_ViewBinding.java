/*
 * Binds OutputDelayActivity's four row TextViews and routes clicks on the bjyz_changecs view to
 * the activity's no-argument onClick. That view gets no activity field, so it is held here only
 * for unbind to remove its listener.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class OutputDelayActivity_ViewBinding implements Unbinder {
    private OutputDelayActivity target;

    private View bjyzChangecsView;

    public OutputDelayActivity_ViewBinding(OutputDelayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OutputDelayActivity_ViewBinding(final OutputDelayActivity target, View source) {
        this.target = target;

        View view;
        target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
        target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
        target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
        target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
        // Throws IllegalStateException if the layout lacks bjyz_changecs.
        view = Utils.findRequiredView(source, R.id.bjyz_changecs, "method 'onClick'");
        bjyzChangecsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because onClick takes no argument.
                target.onClick();
            }
        });
    }

    /**
     * Nulls the four fields and removes the listener. A second call throws because target is
     * already null.
     */
    @Override
    public void unbind() {
        OutputDelayActivity target = this.target;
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
