package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

/**
 * Connects the activity's edit fields and click targets to views in its layout, and undoes that in
 * unbind.
 */
public class NoScreenInformationActivity_ViewBinding implements Unbinder {
    private NoScreenInformationActivity target;

    /**
     * Views with click listeners are kept here only so unbind can detach those listeners.
     */
    private View view2131296473;
    private View view2131296386;
    private View view2131296404;
    private View view2131296394;
    private View view2131296827;

    public NoScreenInformationActivity_ViewBinding(NoScreenInformationActivity target) {
        // Uses the window's decor view as the root, so every id below must be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public NoScreenInformationActivity_ViewBinding(final NoScreenInformationActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not an EditText. The message names the field.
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
        // et_copy is both stored as tvCopy and routed to onClick. The lookup and the cast are
        // separate so the same view also gets the listener.
        view = Utils.findRequiredView(source, R.id.et_copy, "field 'tvCopy' and method 'onClick'");
        target.tvCopy = Utils.castView(view, R.id.et_copy, "field 'tvCopy'", TextView.class);
        view2131296473 = view;
        // The debouncing listener ignores repeat clicks posted before the previous one is handled,
        // so fast double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etVersion = Utils.findRequiredViewAsType(source, R.id.et_version, "field 'etVersion'", EditText.class);
        // The buttons from here on are only routed to onClick and are never stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.btn_read, "method 'onClick'");
        view2131296386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_write, "method 'onClick'");
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set, "method 'onClick'");
        view2131296394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_changemac, "method 'onClick'");
        view2131296827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NoScreenInformationActivity target = this.target;
        // unbind may run once. A second call throws instead of doing nothing.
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

        // Listeners are cleared before the references are dropped, so these views stop holding the
        // activity through the anonymous listeners.
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
        view2131296386.setOnClickListener(null);
        view2131296386 = null;
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
        view2131296394.setOnClickListener(null);
        view2131296394 = null;
        view2131296827.setOnClickListener(null);
        view2131296827 = null;
    }
}
