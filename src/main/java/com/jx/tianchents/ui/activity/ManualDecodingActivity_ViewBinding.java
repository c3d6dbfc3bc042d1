/*
 * Finds the three views of ManualDecodingActivity in a root view, stores them in its fields, and
 * routes clicks on btn_ok to onClick. unbind reverses every step, so the activity's view fields
 * are null after it runs.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class ManualDecodingActivity_ViewBinding implements Unbinder {
    private ManualDecodingActivity target;

    /**
     * Kept so that unbind can detach the listener from the same view it was attached to.
     */
    private View btnOkView;

    public ManualDecodingActivity_ViewBinding(ManualDecodingActivity target) {
        // Uses the window's decor view as the root, so every id must exist somewhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public ManualDecodingActivity_ViewBinding(final ManualDecodingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
        btnOkView = view;
        // The debouncing listener filters repeated clicks that arrive in quick succession, so one
        // tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
        ManualDecodingActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOk = null;
        target.rvContent = null;
        target.etContent = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
