/*
 * Wires the menu activity's views to its fields and click handler, and can undo that wiring. The
 * constructor finds each required view, casts it to the field's type, and gives each of the four
 * buttons a listener that forwards to onViewClicked. unbind clears those fields and listeners
 * again. One instance serves one activity, and unbind can succeed only once.
 */
package com.jx.tianchents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class XieYiPeiZhiActivity_ViewBinding implements Unbinder {
    private XieYiPeiZhiActivity target;

    /**
     * The clickable views are also kept here, not only in the activity, because btn_debug has no
     * activity field and unbind still has to remove its listener.
     */
    private View btnBackView;
    private View btnSettingView;
    private View btnConfigureView;
    private View btnDebugView;

    @UiThread
    public XieYiPeiZhiActivity_ViewBinding(XieYiPeiZhiActivity target) {
        // The window's decor view is used as the root, so this constructor must run after the
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XieYiPeiZhiActivity_ViewBinding(final XieYiPeiZhiActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
        btnBackView = view;
        // The debouncing listener drops a click that arrives right after another one, so a fast
        // double tap does not start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onViewClicked'");
        target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", LinearLayout.class);
        btnSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvConfigure = Utils.findRequiredViewAsType(source, R.id.tv_configure, "field 'tvConfigure'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_configure, "field 'btnConfigure' and method 'onViewClicked'");
        target.btnConfigure = Utils.castView(view, R.id.btn_configure, "field 'btnConfigure'", LinearLayout.class);
        btnConfigureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached here, and the description names just the method; a missing
        // view still throws.
        view = Utils.findRequiredView(source, R.id.btn_debug, "method 'onViewClicked'");
        btnDebugView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        XieYiPeiZhiActivity target = this.target;
        // Because target is cleared first, a second call fails at this check instead of reaching
        // the views that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvSetting = null;
        target.btnSetting = null;
        target.tvConfigure = null;
        target.btnConfigure = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnSettingView.setOnClickListener(null);
        btnSettingView = null;
        btnConfigureView.setOnClickListener(null);
        btnConfigureView = null;
        btnDebugView.setOnClickListener(null);
        btnDebugView = null;

    }

}
