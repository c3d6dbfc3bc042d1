/*
 * Connects AddLinkageActivity's layout to its fields and click handler. The constructor looks up
 * the formula box and both hint views by id. It attaches a debouncing listener to each of the four
 * buttons, and every listener forwards to the activity's single onClick, which switches on the
 * view id. The button views are kept so that unbind can remove their listeners after nulling the
 * activity fields.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class AddLinkageActivity_ViewBinding implements Unbinder {
    private AddLinkageActivity target;

    private View btnOneView;
    private View btnTwoView;
    private View btnThreeView;
    private View btnOkView;

    @UiThread
    public AddLinkageActivity_ViewBinding(AddLinkageActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLinkageActivity_ViewBinding(final AddLinkageActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from the layout or the view has another
        // type, so a layout mismatch fails here rather than as a null field later.
        target.etFormula = Utils.findRequiredViewAsType(source, R.id.et_formula, "field 'etFormula'", EditText.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvHints = Utils.findRequiredViewAsType(source, R.id.tv_hints, "field 'tvHints'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_one, "method 'onClick'");
        btnOneView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap on OK
        // does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_two, "method 'onClick'");
        btnTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_three, "method 'onClick'");
        btnThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddLinkageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind hit the check above and throw.
        this.target = null;

        target.etFormula = null;
        target.tvHint = null;
        target.tvHints = null;

        btnOneView.setOnClickListener(null);
        btnOneView = null;
        btnTwoView.setOnClickListener(null);
        btnTwoView = null;
        btnThreeView.setOnClickListener(null);
        btnThreeView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
