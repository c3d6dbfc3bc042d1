/*
 * Binds SetNoScreenDnsActivity's address and domain fields and its flag label, and sends clicks on
 * the read, write, flag and set buttons to one onClick, which tells them apart by view id. Each
 * button is kept in its own field so unbind can remove its listener. Every lookup is required, so
 * an id missing from the layout or a view of the wrong type throws while binding. After unbind the
 * activity's view fields are null, and a second unbind throws IllegalStateException.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class SetNoScreenDnsActivity_ViewBinding implements Unbinder {
    private SetNoScreenDnsActivity target;

    private View readView;
    private View writeView;
    private View signView;
    private View setView;

    public SetNoScreenDnsActivity_ViewBinding(SetNoScreenDnsActivity target) {
        // With no source given, views are looked up from the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SetNoScreenDnsActivity_ViewBinding(final SetNoScreenDnsActivity target, View source) {
        this.target = target;

        View view;
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etDomainName = Utils.findRequiredViewAsType(source, R.id.et_domain_name, "field 'etDomainName'", EditText.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        // Each button gets its own debouncing listener, but all of them forward the clicked view
        // so onClick can switch on its id.
        view = Utils.findRequiredView(source, R.id.btn_read, "method 'onClick'");
        readView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_write, "method 'onClick'");
        writeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign, "method 'onClick'");
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set, "method 'onClick'");
        setView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetNoScreenDnsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first lets a repeated unbind be caught by the check above.
        this.target = null;

        target.etAddress = null;
        target.etDomainName = null;
        target.tvSign = null;

        // Removing each listener drops its captured reference to the activity before the button
        // field is cleared.
        readView.setOnClickListener(null);
        readView = null;
        writeView.setOnClickListener(null);
        writeView = null;
        signView.setOnClickListener(null);
        signView = null;
        setView.setOnClickListener(null);
        setView = null;
    }
}
