/*
 * Test helpers that drive the BLE screens under Robolectric the way a user would. reset prepares
 * one DetectorStandIn and clears the client and app state. start, next, tap and back then move
 * through a stack of ActivityControllers in the same order Android runs lifecycles. After each
 * step the code calls idle, which advances the paused main looper so delayed work runs. Call reset
 * before each scenario.
 */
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
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/** Runs the BLE screens as a user would, against the detector stand-in, on the main looper's clock. */
final class Ble {
    private Ble() {
    }

    /** A fresh detector, client and app state; Bluetooth and location on. */
    static DetectorStandIn reset() throws Exception {
        DetectorStandIn d = new DetectorStandIn("ASD-0001", "C0:00:00:00:00:01", -60);
        DetectorStandIn.detectors().clear();
        DetectorStandIn.detectors().add(d);
        screens.clear();
        // The private static client field is set to null, so the next screen builds a new client
        // for the new detector.
        clear(ClientManager.class, "client", null);
        // The passwords are cleared, so openEditor sees an empty psw and types the device password
        // into the prompt.
        MyApplication.psw = "";
        MyApplication.nbonepsw = "";
        MyApplication.nbtwopsw = "";
        AsdContacts.qytdh = 0;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        return d;
    }

    /** Utils.notFastClick runs on the wall clock: a user takes more than a second per screen. */
    private static void slowUser() {
        try {
            // notFastClick reads the real clock, so the next tap could fall within its window.
            // Resetting both timestamps to 0 lets the first tap on each screen pass.
            clear(Utils.class, "lastClick", 0L);
            clear(Utils.class, "lastDefaultClick", 0L);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void clear(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        // The target is null, so only static fields can be set this way.
        f.set(null, value);
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Open screens, the top one first; each new one pauses the one below. */
    private static final Deque<ActivityController<?>> screens = new ArrayDeque<>();

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        slowUser();
        if (!screens.isEmpty()) {
            // The screen below is paused before the new one is created, the same order Android
            // uses.
            screens.peek().pause();
        }
        // setup() runs create, start and resume on the new activity.
        ActivityController<T> ctrl = Robolectric.buildActivity(c, intent).setup();
        screens.push(ctrl);
        // 1500 ms lets work the screen posts after opening run before the caller inspects it.
        idle(1500);
        return ctrl.get();
    }

    /** The user leaves the app from the top screen and comes back to it. */
    static void leaveAndReturn() {
        ActivityController<?> top = screens.peek();
        // Pausing and stopping, then restarting and resuming, acts like pressing Home and coming
        // back.
        top.pause().stop();
        idle(1000);
        top.restart().resume();
        idle(1500);
    }

    /** Closes the top screen (it may have finished itself) and resumes the one below. */
    static Activity back() {
        slowUser();
        // There must be a screen below the one being closed, or peek returns null and resume
        // fails.
        screens.pop().pause().stop().destroy();
        idle(100);
        ActivityController<?> top = screens.peek();
        top.resume();
        idle(1500);
        return top.get();
    }

    /** Scan, tap the detector, and the details screen it opens, connected. */
    static Activity details() {
        AsdBlueActivity scan = start(AsdBlueActivity.class, new Intent());
        scan.findViewById(R.id.btn_scan_toggle).performClick();
        idle(100);
        android.widget.ListView list = scan.findViewById(R.id.lv_rec);
        // The row view built for position 0 is clicked, which relies on the adapter setting the
        // click listener on the row itself.
        list.getAdapter().getView(0, null, list).performClick();
        return next(scan);
    }

    /** Starts the activity the given one asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity consumes the intent it returns. If nothing was started, it gives
        // null and the next line fails.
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
        // The prompt is found as the application's latest popup. Its layout must hold
        // input_content and a confirm view with the id config.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = p.getContentView();
        ((EditText) v.findViewById(R.id.input_content)).setText(text);
        v.findViewById(R.id.config).performClick();
        idle(1500);
    }

    /** From the details screen: opens a row's read screen, passes its change button (device password
     * 123456 when asked), fills the editor, writes, and returns the read screen after it re-read. */
    static Activity change(Activity details, int row, java.util.function.Consumer<Activity> fill) {
        Activity read = tap(details, row);
        Activity editor = openEditor(read);
        fill.accept(editor);
        editor.findViewById(R.id.btn_ok).performClick();
        idle(2500);
        // A successful write is expected to finish the editor within 2500 ms. If it has not, the
        // latest toast text is put in the failure message to show why.
        if (!editor.isFinishing()) {
            throw new AssertionError("editor still open: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        // Closing the editor resumes the read screen below it, and that screen is returned.
        return back();
    }

    static Activity openEditor(Activity read) {
        read.findViewById(R.id.bjyz_changecs).performClick();
        idle(100);
        // The password is typed only while MyApplication.psw is empty, so a password already given
        // skips the prompt.
        if (MyApplication.psw.isEmpty()) {
            enter("123456");
        }
        return next(read);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
