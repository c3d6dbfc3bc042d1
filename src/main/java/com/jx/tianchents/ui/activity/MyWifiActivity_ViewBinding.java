/*
 * Finds the radar view, the two containers and the Wi-Fi list of MyWifiActivity in a root view and
 * assigns them to its fields. unbind nulls those fields. No click listeners are bound here,
 * because the list's item clicks are set inside the activity.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jx.tianchents.R;
import com.kongqw.radarscanviewlibrary.RadarScanView;

public class MyWifiActivity_ViewBinding implements Unbinder {
    private MyWifiActivity target;

    public MyWifiActivity_ViewBinding(MyWifiActivity target) {
        // Uses the window's decor view as the root, so all four ids must be in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyWifiActivity_ViewBinding(MyWifiActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the requested type.
        target.radarScanView = Utils.findRequiredViewAsType(source, R.id.radarScanView, "field 'radarScanView'", RadarScanView.class);
        target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        target.lvWifi = Utils.findRequiredViewAsType(source, R.id.lv_wifi, "field 'lvWifi'", ListView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyWifiActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radarScanView = null;
        target.llScan = null;
        target.lvWifi = null;
        target.llWifi = null;
    }
}
