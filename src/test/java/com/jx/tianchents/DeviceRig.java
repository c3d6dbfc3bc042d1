/*
 * Test harness that joins a DeviceStandIn to ConnService and gives the device-screen tests their
 * taps, typing and waits. Each test must call start before it and stop after it. start starts the
 * device, starts the service and clears CheckedUtil's remembered tap; stop disconnects ConnManager
 * first, then stops the device. open builds a device home screen and returns the screen one grid
 * tap leads to. count tallies the requests the device has received by data type.
 */
package com.jx.tianchents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jx.tianchents.util.CheckedUtil;
import com.jx.tianchents.util.ConnManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.DeviceStandIn;

/** The device stand-in with ConnService connected to it, and the taps the device-screen tests use. */
class DeviceRig {
    final DeviceStandIn device = new DeviceStandIn();

    void start() throws Exception {
        device.start();
        Robolectric.buildService(ConnService.class, new Intent()).create().startCommand(0, 1);
        // CheckedUtil's last tap survives from an earlier test in this JVM
        Field last = CheckedUtil.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        // A negative time makes the first tap in this test count as long after the last one.
        last.setLong(null, -500);
    }

    void stop() throws Exception {
        ConnManager.getInstance().disConnect();
        device.stop();
    }

    /** Starts the device home for this device, taps grid item `position` and starts the screen it opens. */
    @SuppressWarnings("unchecked")
    static Activity open(String model, String deviceName, int position) {
        Activity home = Robolectric.buildActivity(MainActivity.class, new Intent()
                .putExtra("model", model).putExtra("deviceName", deviceName).putExtra("wifiName", deviceName)).setup().get();
        GridView grid = home.findViewById(R.id.main_grid);
        // The view, position and id passed are the ones the grid's adapter reports for that item.
        grid.performItemClick(grid.getChildAt(position), position, grid.getAdapter().getItemId(position));
        Intent next = shadowOf(home).getNextStartedActivity();
        // The started intent is built into a live activity of the class it names, so the caller
        // gets the opened screen and not the home screen.
        return Robolectric.buildActivity((Class<Activity>) shadowOf(next).getIntentClass(), next).setup().get();
    }

    /** A tap, a little over the double-tap guard after the last one. */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        // Idling after the click runs whatever the click posted to the main looper before the
        // caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View v, String text) {
        ((TextView) v).setText(text);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static void waitToast(String text) {
        Wait.until(() -> ShadowToast.showedToast(text));
    }

    /** Picks item `which` of the list dialog now shown and confirms it. */
    static void pick(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        AlertDialog dialog = (AlertDialog) d;
        shadowOf(dialog).clickOnItem(which);
        // The positive button is clicked only if the dialog has one; a list that closes on its own
        // choice has nothing to confirm.
        View ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (ok != null) {
            ok.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Number of requests of this data type the device has received. */
    int count(String dataType) {
        // Iteration runs under the list's own lock.
        synchronized (device.received) {
            int n = 0;
            for (String r : device.received) {
                // Characters 24 to 27 of each request hold its data type, compared ignoring case;
                // for example, count("0106") counts the requests with 0106 there.
                if (r.substring(24, 28).equalsIgnoreCase(dataType)) {
                    n++;
                }
            }
            return n;
        }
    }
}
