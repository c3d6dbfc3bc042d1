/*
 * Connects ParameterActivity to its layout. The constructor looks up the five threshold EditTexts
 * under the source view and assigns them to the activity's fields. It also wires the set button to
 * the activity's onClick through a DebouncingOnClickListener. unbind clears those fields and the
 * button listener, and drops the target so that a second unbind throws.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ParameterActivity_ViewBinding implements Unbinder {
    private ParameterActivity target;

    private View btnSet;

    public ParameterActivity_ViewBinding(ParameterActivity target) {
        // With no explicit root, the activity window's decor view is used, so the lookups search
        // the whole content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public ParameterActivity_ViewBinding(final ParameterActivity target, View source) {
        this.target = target;

        target.etResidualCurrent = Utils.findRequiredViewAsType(source, R.id.et_residual_current, "field 'etResidualCurrent'", EditText.class);
        target.etTemperatureValue = Utils.findRequiredViewAsType(source, R.id.et_temperature_value, "field 'etTemperatureValue'", EditText.class);
        target.etMainVoltageExceed = Utils.findRequiredViewAsType(source, R.id.et_main_voltage_exceed, "field 'etMainVoltageExceed'", EditText.class);
        target.etMainVoltageLack = Utils.findRequiredViewAsType(source, R.id.et_main_voltage_lack, "field 'etMainVoltageLack'", EditText.class);
        target.etLoadCurrent = Utils.findRequiredViewAsType(source, R.id.et_load_current, "field 'etLoadCurrent'", EditText.class);
        // Only the button reference is kept, because unbind has to detach its listener; the
        // EditTexts live on the target.
        btnSet = Utils.findRequiredView(source, R.id.btn_set, "method 'onClick'");
        btnSet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ParameterActivity target = this.target;
        // A second unbind is rejected because target is nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etResidualCurrent = null;
        target.etTemperatureValue = null;
        target.etMainVoltageExceed = null;
        target.etMainVoltageLack = null;
        target.etLoadCurrent = null;

        btnSet.setOnClickListener(null);
        btnSet = null;
    }
}
