/*
 * Binds the learning screen's four status text views and its change button from a view tree, and
 * detaches them again. The constructor writes each text view into the activity's fields by id. It
 * wires the button, through a debouncing listener, to the activity's onClick. unbind reverses all
 * of this and may be called only once.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ZiXuexiActivity_ViewBinding implements Unbinder {
    private ZiXuexiActivity target;

    /**
     * Held so unbind can clear the listener on the same view it was set on.
     */
    private View bjyzChangecsView;

    @UiThread
    public ZiXuexiActivity_ViewBinding(ZiXuexiActivity target) {
        // Uses the decor view as the lookup root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZiXuexiActivity_ViewBinding(final ZiXuexiActivity target, View source) {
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
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZiXuexiActivity target = this.target;
        // Guards against a repeated unbind; the second call throws instead of touching null
        // fields.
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
