/*
 * Binds SetNoScreenWifiActivity's account and password fields and sends clicks on the next button
 * to its no-argument onClick. The button is kept in nextView so unbind can detach its listener.
 * Lookups are required and throw when a view is missing or has another type. unbind nulls the
 * fields and throws IllegalStateException if it is called a second time.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class SetNoScreenWifiActivity_ViewBinding implements Unbinder {
    private SetNoScreenWifiActivity target;

    private View nextView;

    public SetNoScreenWifiActivity_ViewBinding(SetNoScreenWifiActivity target) {
        // With no source given, views are looked up from the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SetNoScreenWifiActivity_ViewBinding(final SetNoScreenWifiActivity target, View source) {
        this.target = target;

        View view;
        target.etWifiAddress = Utils.findRequiredViewAsType(source, R.id.et_wifi_address, "field 'etWifiAddress'", EditText.class);
        target.etWifiDump = Utils.findRequiredViewAsType(source, R.id.et_wifi_dump, "field 'etWifiDump'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the activity's onClick takes no
                // arguments.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SetNoScreenWifiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first lets a repeated unbind be caught by the check above.
        this.target = null;

        target.etWifiAddress = null;
        target.etWifiDump = null;

        // Removing the listener drops its captured reference to the activity.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
