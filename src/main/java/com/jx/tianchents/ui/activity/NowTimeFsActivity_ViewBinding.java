/*
 * Binds NowTimeFsActivity's six TextView fields to the views with matching ids under the given
 * root, and nulls them in unbind. It attaches no click listeners, so nothing on this screen reacts
 * to taps through this binding.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class NowTimeFsActivity_ViewBinding implements Unbinder {
    private NowTimeFsActivity target;

    public NowTimeFsActivity_ViewBinding(NowTimeFsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException if the id is missing or the view is not a TextView,
     * so the layout must contain all six.
     */
    public NowTimeFsActivity_ViewBinding(NowTimeFsActivity target, View source) {
        this.target = target;

        target.bjyzYjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjyj, "field 'bjyzYjyj'", TextView.class);
        target.bjyzEjyj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejyj, "field 'bjyzEjyj'", TextView.class);
        target.bjyzYjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_yjhj, "field 'bjyzYjhj'", TextView.class);
        target.bjyzEjhj = Utils.findRequiredViewAsType(source, R.id.bjyz_ejhj, "field 'bjyzEjhj'", TextView.class);
        target.ssjz = Utils.findRequiredViewAsType(source, R.id.bjyz_ssyz, "field 'ssjz'", TextView.class);
        target.change = Utils.findRequiredViewAsType(source, R.id.bjyz_changecs, "field 'change'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is read and cleared first, so a second unbind finds null and throws.
        NowTimeFsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bjyzYjyj = null;
        target.bjyzEjyj = null;
        target.bjyzYjhj = null;
        target.bjyzEjhj = null;
        target.ssjz = null;
        target.change = null;
    }
}
