package com.jx.tianchents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.inuker.bluetooth.library.DetectorStandIn;
import com.jx.tianchents.ui.activity.AsdBlueActivity;
import com.jx.tianchents.util.AsdContacts;
import com.jx.tianchents.util.ClientManager;
import com.jx.tianchents.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** Runs the BLE screens as a user would, against the detector stand-in, on the main looper's clock. */
final class Ble {
    private Ble() {
    }

    /** A fresh detector, client and app state; Bluetooth and location on. */
    static DetectorStandIn reset() throws Exception {
        DetectorStandIn d = new DetectorStandIn("ASD-0001", "C0:00:00:00:00:01", -60);
        DetectorStandIn.detectors().clear();
        DetectorStandIn.detectors().add(d);
        clear(ClientManager.class, "client", null);
        clear(Utils.class, "lastClick", 0L);
        clear(Utils.class, "lastDefaultClick", 0L);
        MyApplication.psw = "";
        MyApplication.nbonepsw = "";
        MyApplication.nbtwopsw = "";
        AsdContacts.qytdh = 0;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        return d;
    }

    private static void clear(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        idle(1500);
        return a;
    }

    /** Scan, tap the detector, and the details screen it opens, connected. */
    static Activity details() {
        AsdBlueActivity scan = start(AsdBlueActivity.class, new Intent());
        scan.findViewById(R.id.btn_scan_toggle).performClick();
        idle(100);
        android.widget.ListView list = scan.findViewById(R.id.lv_rec);
        list.getAdapter().getView(0, null, list).performClick();
        return next(scan);
    }

    /** Starts the activity the given one asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            return start((Class<T>) Class.forName(i.getComponent().getClassName()), i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view and starts the screen it opens. */
    static <T extends Activity> T tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(1500);
        return next(a);
    }

    /** Types into the open input popup and confirms. */
    static void enter(String text) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = p.getContentView();
        ((EditText) v.findViewById(R.id.input_content)).setText(text);
        v.findViewById(R.id.config).performClick();
        idle(1500);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
