/*
 * Binds AsdBlueActivity's scan button, device list and recycler view by id. Scan-button clicks go
 * through a debouncing listener to the activity's onClick. The one button view serves both as the
 * btnScanToggle field and as the listener host, so unbind can detach the listener from it after
 * nulling the fields. A second unbind throws because the target is already cleared.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

public class AsdBlueActivity_ViewBinding implements Unbinder {
    private AsdBlueActivity target;

    private View btnScanToggleView;

    @UiThread
    public AsdBlueActivity_ViewBinding(AsdBlueActivity target) {
        // Uses the decor view as the search root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AsdBlueActivity_ViewBinding(final AsdBlueActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_scan_toggle, "field 'btnScanToggle' and method 'onClick'");
        // castView throws with the quoted description if the view found for this id is not a
        // Button.
        target.btnScanToggle = Utils.castView(view, R.id.btn_scan_toggle, "field 'btnScanToggle'", Button.class);
        btnScanToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.lvRec = Utils.findRequiredViewAsType(source, R.id.lv_rec, "field 'lvRec'", ListView.class);
        target.rvScanResults = Utils.findRequiredViewAsType(source, R.id.rv_scan_results, "field 'rvScanResults'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AsdBlueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnScanToggle = null;
        target.lvRec = null;
        target.rvScanResults = null;

        btnScanToggleView.setOnClickListener(null);
        btnScanToggleView = null;
    }
}
