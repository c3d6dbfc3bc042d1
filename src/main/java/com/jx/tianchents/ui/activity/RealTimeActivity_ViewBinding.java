/*
 * Connects a RealTimeActivity to its layout by finding seven EditTexts by id and storing each in
 * the matching activity field. unbind clears those fields and may run only once.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class RealTimeActivity_ViewBinding implements Unbinder {
    private RealTimeActivity target;

    /**
     * Takes the window's decor view as the root under which every id is searched.
     */
    public RealTimeActivity_ViewBinding(RealTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RealTimeActivity_ViewBinding(RealTimeActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view is not an
        // EditText, so the layout must contain all seven.
        target.etResidualCurrent = Utils.findRequiredViewAsType(source, R.id.et_residual_current, "field 'etResidualCurrent'", EditText.class);
        target.etTemperature = Utils.findRequiredViewAsType(source, R.id.et_temperature, "field 'etTemperature'", EditText.class);
        target.etMainVoltage = Utils.findRequiredViewAsType(source, R.id.et_main_voltage, "field 'etMainVoltage'", EditText.class);
        target.etLoadCurrent = Utils.findRequiredViewAsType(source, R.id.et_load_current, "field 'etLoadCurrent'", EditText.class);
        target.etActivePower = Utils.findRequiredViewAsType(source, R.id.et_active_power, "field 'etActivePower'", EditText.class);
        target.etTotalPower = Utils.findRequiredViewAsType(source, R.id.et_total_power, "field 'etTotalPower'", EditText.class);
        target.etGridFrequency = Utils.findRequiredViewAsType(source, R.id.et_grid_frequency, "field 'etGridFrequency'", EditText.class);
    }

    @Override
    public void unbind() {
        RealTimeActivity target = this.target;
        // After a first unbind, target is null, so a repeated call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etResidualCurrent = null;
        target.etTemperature = null;
        target.etMainVoltage = null;
        target.etLoadCurrent = null;
        target.etActivePower = null;
        target.etTotalPower = null;
        target.etGridFrequency = null;
    }
}
