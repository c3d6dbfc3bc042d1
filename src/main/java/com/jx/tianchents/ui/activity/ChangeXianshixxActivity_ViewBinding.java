/*
 * Connects a ChangeXianshixxActivity to its layout. The constructor stores the title TextView and
 * the AppCompatSpinner in the activity and sends debounced clicks on btn_ok to onClick. unbind
 * clears both fields and the listener, and throws if it is called a second time.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ChangeXianshixxActivity_ViewBinding implements Unbinder {
    private ChangeXianshixxActivity target;

    private View btnOkView;

    public ChangeXianshixxActivity_ViewBinding(ChangeXianshixxActivity target) {
        // Views are looked up under the window's decor view, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeXianshixxActivity_ViewBinding(final ChangeXianshixxActivity target, View source) {
        this.target = target;

        View view;
        // Throws if spin_tv is missing or not a TextView; the quoted text names the field in the
        // message.
        target.titlename = Utils.findRequiredViewAsType(source, R.id.spin_tv, "field 'titlename'", TextView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spin_spiner, "field 'spinner'", AppCompatSpinner.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        // The button is held only so unbind can remove its click listener.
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
        ChangeXianshixxActivity target = this.target;
        // Guards against a second unbind, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlename = null;
        target.spinner = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
