/*
 * Binds AddResponsibleActivity's three input fields by id. Clicks on the OK button go through a
 * debouncing listener to the activity's no-argument onClick. unbind nulls the fields, detaches the
 * listener from the stored button view, and throws on a second call because the target is already
 * cleared.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class AddResponsibleActivity_ViewBinding implements Unbinder {
    private AddResponsibleActivity target;

    private View btnOkView;

    @UiThread
    public AddResponsibleActivity_ViewBinding(AddResponsibleActivity target) {
        // Uses the decor view as the search root, so the activity's content view must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddResponsibleActivity_ViewBinding(final AddResponsibleActivity target, View source) {
        this.target = target;

        View view;
        target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", EditText.class);
        target.etEnd = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'etEnd'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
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
        AddResponsibleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etStart = null;
        target.etEnd = null;
        target.etPhone = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
