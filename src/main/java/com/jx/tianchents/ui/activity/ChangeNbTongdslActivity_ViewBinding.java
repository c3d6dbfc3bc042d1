/*
 * Connects ChangeNbTongdslActivity to its layout: it finds the spinner, title text and OK button,
 * and sends button clicks to onClick. The one-argument constructor searches the window's decor
 * view. unbind releases every reference it set.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ChangeNbTongdslActivity_ViewBinding implements Unbinder{
    private ChangeNbTongdslActivity target;

    private View btnOkView;

    public ChangeNbTongdslActivity_ViewBinding(ChangeNbTongdslActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeNbTongdslActivity_ViewBinding(final ChangeNbTongdslActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing or the view is not of the requested
        // type.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spin_spiner, "field 'spinner'", AppCompatSpinner.class);
        target.titlename = Utils.findRequiredViewAsType(source, R.id.spin_tv, "field 'titlename'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        btnOkView = view;
        // Debouncing makes a rapid double tap call onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeNbTongdslActivity target = this.target;
        // Calling unbind twice throws, because the target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.spinner = null;
        target.titlename = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
