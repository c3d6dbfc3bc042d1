/*
 * Finds the six EditText fields of ModifyTwoActivity in a root view and assigns them to the
 * activity. It also attaches a click handler on btn_ok that forwards to onClick. The button itself
 * is held only in btnOkView, not on the activity. unbind nulls the fields and detaches the
 * listener.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ModifyTwoActivity_ViewBinding implements Unbinder {
    private ModifyTwoActivity target;

    private View btnOkView;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public ModifyTwoActivity_ViewBinding(ModifyTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyTwoActivity_ViewBinding(final ModifyTwoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not the requested type;
        // the description string names the field in that error.
        target.etDevice = Utils.findRequiredViewAsType(source, R.id.et_device, "field 'etDevice'", EditText.class);
        target.etLoop = Utils.findRequiredViewAsType(source, R.id.et_loop, "field 'etLoop'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etPassage = Utils.findRequiredViewAsType(source, R.id.et_passage, "field 'etPassage'", EditText.class);
        target.etTwo = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'etTwo'", EditText.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        // Only the click is bound here, because the activity has no field for this button.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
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
        ModifyTwoActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDevice = null;
        target.etLoop = null;
        target.etAddress = null;
        target.etPassage = null;
        target.etTwo = null;
        target.etNote = null;

        // Removing the listener drops the button's reference to the activity, since the click
        // handler captures target.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
