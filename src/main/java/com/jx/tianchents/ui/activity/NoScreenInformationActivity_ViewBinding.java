/*
 * Wires NoScreenInformationActivity to its layout. It looks up eleven EditText fields and one
 * TextView under the given root and stores them in the activity's fields. It then attaches
 * debounced click listeners to five views, and every one of them calls the activity's single
 * onClick(View). The five clickable views are also kept here so that unbind can detach their
 * listeners. The layout must already be in place when this runs, and unbind may run only once.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class NoScreenInformationActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields get filled. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private NoScreenInformationActivity target;

    /**
     * These references to the clickable views are held only so that unbind can remove their
     * listeners. Of these views, the activity keeps a field only for et_copy, which it holds as
     * tvCopy.
     */
    private View etCopyView;
    private View btnReadView;
    private View btnWriteView;
    private View btnSetView;
    private View tvChangemacView;

    /**
     * Searches from the window's decor view, so a view anywhere in the activity's window can be
     * found.
     */
    public NoScreenInformationActivity_ViewBinding(NoScreenInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException if the id is missing from source, and the message
     * names the field. castView also throws if the view is not of the expected class.
     */
    public NoScreenInformationActivity_ViewBinding(final NoScreenInformationActivity target, View source) {
        this.target = target;

        View view;
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etPort = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'etPort'", EditText.class);
        target.etMonitoring = Utils.findRequiredViewAsType(source, R.id.et_monitoring, "field 'etMonitoring'", EditText.class);
        target.etMonitoringPort = Utils.findRequiredViewAsType(source, R.id.et_monitoring_port, "field 'etMonitoringPort'", EditText.class);
        target.etGateway = Utils.findRequiredViewAsType(source, R.id.et_gateway, "field 'etGateway'", EditText.class);
        target.etMask = Utils.findRequiredViewAsType(source, R.id.et_mask, "field 'etMask'", EditText.class);
        target.etMac = Utils.findRequiredViewAsType(source, R.id.et_mac, "field 'etMac'", EditText.class);
        target.etLocalCan = Utils.findRequiredViewAsType(source, R.id.et_local_can, "field 'etLocalCan'", EditText.class);
        target.etObjectiveCan = Utils.findRequiredViewAsType(source, R.id.et_objective_can, "field 'etObjectiveCan'", EditText.class);
        target.etController = Utils.findRequiredViewAsType(source, R.id.et_controller, "field 'etController'", EditText.class);
        // The et_copy view is both stored in tvCopy and given a listener, so one lookup serves
        // both uses.
        view = Utils.findRequiredView(source, R.id.et_copy, "field 'tvCopy' and method 'onClick'");
        target.tvCopy = Utils.castView(view, R.id.et_copy, "field 'tvCopy'", TextView.class);
        etCopyView = view;
        // Each listener forwards the clicked view, so onClick can tell the five views apart by id.
        // The debounce ignores a click that follows another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etVersion = Utils.findRequiredViewAsType(source, R.id.et_version, "field 'etVersion'", EditText.class);
        // btn_read, btn_write, btn_set and tv_changemac have no activity field, so only this
        // binding holds them.
        view = Utils.findRequiredView(source, R.id.btn_read, "method 'onClick'");
        btnReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_write, "method 'onClick'");
        btnWriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set, "method 'onClick'");
        btnSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_changemac, "method 'onClick'");
        tvChangemacView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls every field it assigned and detaches every listener it set.
     */
    @Override
    public void unbind() {
        NoScreenInformationActivity target = this.target;
        // target doubles as the bound flag, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAddress = null;
        target.etPort = null;
        target.etMonitoring = null;
        target.etMonitoringPort = null;
        target.etGateway = null;
        target.etMask = null;
        target.etMac = null;
        target.etLocalCan = null;
        target.etObjectiveCan = null;
        target.etController = null;
        target.tvCopy = null;
        target.etVersion = null;

        etCopyView.setOnClickListener(null);
        etCopyView = null;
        btnReadView.setOnClickListener(null);
        btnReadView = null;
        btnWriteView.setOnClickListener(null);
        btnWriteView = null;
        btnSetView.setOnClickListener(null);
        btnSetView = null;
        tvChangemacView.setOnClickListener(null);
        tvChangemacView = null;
    }
}
