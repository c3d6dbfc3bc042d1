/*
 * Links SetActivity's bound fields to the views in its layout, sends clicks on the clear row to
 * its onClick, and undoes both on unbind. The one-argument constructor searches the activity
 * window's decor view. Both lookups are required, so a missing id or a view of the wrong type
 * throws while binding. unbind may run once; a second call throws IllegalStateException.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    private View clearView;

    public SetActivity_ViewBinding(SetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        target.tvEditionNumber = Utils.findRequiredViewAsType(source, R.id.tv_edition_number, "field 'tvEditionNumber'", TextView.class);
        // The description string is used only in the exception message if the view cannot be
        // found.
        view = Utils.findRequiredView(source, R.id.set_clear, "field 'tvClear' and method 'onClick'");
        target.tvClear = Utils.castView(view, R.id.set_clear, "field 'tvClear'", LinearLayout.class);
        // The row is kept here so unbind can remove its listener later.
        clearView = view;
        // The debouncing listener drops a click that arrives before an earlier debounced click has
        // been handled, which protects against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any second unbind call hits the check above.
        this.target = null;

        target.tvEditionNumber = null;
        target.tvClear = null;

        // Removing the listener drops its captured reference to the activity.
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
