/*
 * Attaches a debounced click listener to each of the six command buttons in OperationActivity's
 * layout. Each listener forwards the clicked view to onClick(View), which chooses the command by
 * id. No activity fields are assigned here. The views are kept only so that unbind can detach
 * their listeners and drop the references.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class OperationActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, and that null also guards against a second unbind.
     */
    private OperationActivity target;

    /**
     * One reference per button, filled in the constructor and cleared in unbind.
     */
    private View btnNetworkAccessView;
    private View btnNetworkExitView;
    private View btnOnlineView;
    private View btnSelfTestView;
    private View btnRestoreFactoryView;
    private View btnResetView;

    /**
     * Searches from the decor view, so every button must exist somewhere in the activity's window.
     */
    public OperationActivity_ViewBinding(OperationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OperationActivity_ViewBinding(final OperationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing, so the layout must
        // contain all six buttons.
        view = Utils.findRequiredView(source, R.id.btn_network_access, "method 'onClick'");
        btnNetworkAccessView = view;
        // Passing the view lets one onClick serve all six buttons. The debounce drops a click that
        // follows another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_network_exit, "method 'onClick'");
        btnNetworkExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_online, "method 'onClick'");
        btnOnlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_self_test, "method 'onClick'");
        btnSelfTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_restore_factory, "method 'onClick'");
        btnRestoreFactoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
        btnResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only listeners need clearing because no activity fields were set. Each listener is removed
     * before its view reference is nulled.
     */
    @Override
    public void unbind() {
        OperationActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        btnNetworkAccessView.setOnClickListener(null);
        btnNetworkAccessView = null;
        btnNetworkExitView.setOnClickListener(null);
        btnNetworkExitView = null;
        btnOnlineView.setOnClickListener(null);
        btnOnlineView = null;
        btnSelfTestView.setOnClickListener(null);
        btnSelfTestView = null;
        btnRestoreFactoryView.setOnClickListener(null);
        btnRestoreFactoryView = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
    }
}
