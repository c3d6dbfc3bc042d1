/*
 * Connects a ConfigureDeviceActivity to its layout. The constructor stores a
 * MySwipeMenuRecyclerView, two status texts, a state row, the empty-data view, a plain view and
 * three buttons in the activity. It sends debounced clicks from six buttons to one onClick(View),
 * which gets the clicked view so it can tell them apart. unbind clears every stored field and
 * removes all six listeners, and fails if the binding was already cleared.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;
import com.jx.tianchents.MySwipeMenuRecyclerView;

public class ConfigureDeviceActivity_ViewBinding implements Unbinder {
    private ConfigureDeviceActivity target;

    /**
     * Each of the six click targets is held so unbind can remove its listener. Into, quit and
     * select are also stored in the activity; back, delete and refresh are held only here.
     */
    private View btnIntoView;

    private View btnQuitView;

    private View btnSelectView;

    private View btnBackView;

    private View btnDeleteView;

    private View btnRefreshView;

    public ConfigureDeviceActivity_ViewBinding(ConfigureDeviceActivity target) {
        // Searches under the window's decor view, so the activity must have set its content view
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public ConfigureDeviceActivity_ViewBinding(final ConfigureDeviceActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another class, and the quoted
        // text names the field.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", MySwipeMenuRecyclerView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvStateAddress = Utils.findRequiredViewAsType(source, R.id.tv_state_address, "field 'tvStateAddress'", TextView.class);
        target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", RelativeLayout.class);
        // One lookup serves both roles: the view is cast to the field's type for the activity and
        // also receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_into, "field 'btnInto' and method 'onClick'");
        target.btnInto = Utils.castView(view, R.id.btn_into, "field 'btnInto'", TextView.class);
        btnIntoView = view;
        // Every listener passes the clicked view itself, so onClick must tell the buttons apart by
        // the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_quit, "field 'btnQuit' and method 'onClick'");
        target.btnQuit = Utils.castView(view, R.id.btn_quit, "field 'btnQuit'", TextView.class);
        btnQuitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fetched as a plain View with no cast, because it is only a field and gets no listener.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onClick'");
        // select is a FrameLayout rather than a TextView, so the cast here uses that class.
        target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", FrameLayout.class);
        btnSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Back, delete and refresh only get listeners; the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
        btnRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfigureDeviceActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, so the activity holds no views after unbinding.
        target.rvContent = null;
        target.tvState = null;
        target.tvStateAddress = null;
        target.llState = null;
        target.noData = null;
        target.btnInto = null;
        target.btnQuit = null;
        target.view = null;
        target.btnSelect = null;

        // Listeners are removed through the held views, since back, delete and refresh cannot be
        // reached through the activity's fields.
        btnIntoView.setOnClickListener(null);
        btnIntoView = null;
        btnQuitView.setOnClickListener(null);
        btnQuitView = null;
        btnSelectView.setOnClickListener(null);
        btnSelectView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}
