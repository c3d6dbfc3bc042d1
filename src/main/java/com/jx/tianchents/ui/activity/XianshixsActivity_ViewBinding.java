/*
 * Binds an activity's four status text views and one click target from a view tree, and detaches
 * them again. The constructor looks up each view by id and stores the text views straight into the
 * activity's fields. Clicks on the change button go through a debouncing listener to the
 * activity's onClick. unbind may run only once after construction; it nulls those fields and
 * removes the listener.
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

public class XianshixsActivity_ViewBinding implements Unbinder {
    private XianshixsActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view later.
     */
    private View bjyzChangecsView;

    @UiThread
    public XianshixsActivity_ViewBinding(XianshixsActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XianshixsActivity_ViewBinding(final XianshixsActivity target, View source) {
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
        XianshixsActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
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
