/*
 * Connects a ChangeZiXueXiActivity to its layout. The constructor stores the AppCompatSpinner and
 * the title TextView in the activity and sends debounced clicks on btn_ok to onClick. unbind
 * clears those fields and detaches the listener, and throws on a second call.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ChangeZiXueXiActivity_ViewBinding implements Unbinder {
    private ChangeZiXueXiActivity target;

    private View btnOkView;

    public ChangeZiXueXiActivity_ViewBinding(ChangeZiXueXiActivity target) {
        // The decor view is the search root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeZiXueXiActivity_ViewBinding(final ChangeZiXueXiActivity target, View source) {
        this.target = target;

        View view;
        // Throws if spin_spiner is missing or is not an AppCompatSpinner; the quoted text names
        // the field in the error.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spin_spiner, "field 'spinner'", AppCompatSpinner.class);
        target.titlename = Utils.findRequiredViewAsType(source, R.id.spin_tv, "field 'titlename'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        // Kept only so unbind can clear this button's listener.
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeZiXueXiActivity target = this.target;
        // A repeated unbind throws here, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner = null;
        target.titlename = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
