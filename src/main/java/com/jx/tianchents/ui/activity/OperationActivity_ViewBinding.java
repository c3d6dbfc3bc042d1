package com.jx.tianchents.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

/**
 * Routes the six command buttons to OperationActivity.onClick. No views are stored on the activity
 * itself.
 */
public class OperationActivity_ViewBinding implements Unbinder {
    private OperationActivity target;

    /**
     * These references exist only so unbind can remove the listeners.
     */
    private View view2131296377;
    private View view2131296378;
    private View view2131296383;
    private View view2131296393;
    private View view2131296389;
    private View view2131296388;

    public OperationActivity_ViewBinding(OperationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OperationActivity_ViewBinding(final OperationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing, so activity_operation must contain all six
        // buttons.
        view = Utils.findRequiredView(source, R.id.btn_network_access, "method 'onClick'");
        view2131296377 = view;
        // Debounced: repeated taps before the first is handled produce one onClick call. This
        // keeps one tap from sending two command frames.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_network_exit, "method 'onClick'");
        view2131296378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_online, "method 'onClick'");
        view2131296383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_self_test, "method 'onClick'");
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_restore_factory, "method 'onClick'");
        view2131296389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
        view2131296388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OperationActivity target = this.target;
        // unbind may run once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the listeners stops the buttons from referencing the activity after unbinding.
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
        view2131296378.setOnClickListener(null);
        view2131296378 = null;
        view2131296383.setOnClickListener(null);
        view2131296383 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131296389.setOnClickListener(null);
        view2131296389 = null;
        view2131296388.setOnClickListener(null);
        view2131296388 = null;
    }
}
