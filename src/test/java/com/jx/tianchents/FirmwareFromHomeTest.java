/*
 * Robolectric tests that open a gateway's firmware update from the device home and follow it to
 * the device. Before each test, DeviceStandIn and HttpStandIn are started and MainActivity is
 * built with the extras a gateway named TC_5132 would carry. openFirmware taps the fifth grid item
 * and builds FirmwareUpdateActivity from the intent that was captured. The first test follows the
 * download through a ConnService started by hand. It checks the device state, the last result row
 * and that no descriptor to the downloaded file stays open. The second test expects the toast for
 * a firmware the HTTP service does not know.
 */
package com.jx.tianchents;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jx.tianchents.ui.activity.FirmwareUpdateActivity;
import com.jx.tianchents.util.ConnManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.DeviceStandIn;
import standin.HttpStandIn;
import update.UpdateAppUtils;

/** Issue 6 from the device home: MainActivity's item 5 (gateway model) opens the firmware update. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareFromHomeTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own pair of servers
     * and its own state map.
     */
    private final DeviceStandIn device = new DeviceStandIn();
    private final HttpStandIn http = new HttpStandIn();
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        device.start();
        http.start();
        // setup() takes the activity through create, start and resume. The "wifiName" extra must
        // match the "deviceWifi" value that openFirmware asserts.
        home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("model", "1")
                .putExtra("deviceName", "TC_5132").putExtra("wifiName", "TC_5132")).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // The ConnManager singleton outlives the test, so it is disconnected before the device it
        // talks to is stopped.
        ConnManager.getInstance().disConnect();
        device.stop();
        http.stop();
    }

    private void clickFirmwareItem() {
        GridView grid = home.findViewById(R.id.main_grid);
        // Position 4 is the fifth item. performItemClick needs the row's view and id from the
        // adapter, just as a real tap would supply them.
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, grid.getAdapter().getItemId(4));
        // The click's work is posted to the main looper, and the started intent is recorded only
        // after the looper runs idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private FirmwareUpdateActivity openFirmware() {
        clickFirmwareItem();
        // Robolectric records started activities but does not launch them, so the test pops the
        // intent and builds the screen from it.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("TC_5132", opened.getStringExtra("deviceWifi"));
        return Robolectric.buildActivity(FirmwareUpdateActivity.class, opened).setup().get();
    }

    @Test
    public void firmwareFromHomeReachesTheDeviceWhole() throws Exception {
        // These values are seeded before the screen opens, so the device answers the upgrade query
        // with them.
        device.state.put("upgrade.type", "02");
        device.state.put("upgrade.version", "01");
        FirmwareUpdateActivity firmware = openFirmware();
        firmware.findViewById(R.id.btn_5132).performClick();
        // after the download the app rejoins the device Wi-Fi and starts ConnService (run here by hand)
        Wait.until(() -> shadowOf(firmware).peekNextStartedService() != null);
        // The flags are 0 and the start id is 1. The service runs from the intent the firmware
        // screen recorded, so it keeps that screen's extras.
        Robolectric.buildService(ConnService.class, shadowOf(firmware).getNextStartedService()).create().startCommand(0, 1);
        // getOrDefault makes the wait hold while the key is still missing as well as while it
        // reads "asked". Any other value ends the wait, and the next line requires it to be
        // "done".
        Wait.until(() -> !"asked".equals(device.state.getOrDefault("upgrade", "asked")));
        assertEquals("done", device.state.get("upgrade"));
        ListAdapter rows = ((ListView) firmware.findViewById(R.id.lv_result)).getAdapter();
        // The result list is filled as the upgrade goes on, and only its last row is compared with
        // hint_four.
        Wait.until(() -> firmware.getString(R.string.hint_four).equals(rows.getItem(rows.getCount() - 1)));
        // no packet read leaves the file open
        String path = new File(UpdateAppUtils.getInstance().getFilePath()).getCanonicalPath();
        int open = 0;
        for (File fd : new File("/proc/self/fd").listFiles()) {
            open += fd.getCanonicalPath().equals(path) ? 1 : 0;
        }
        assertEquals(0, open);
    }

    @Test
    public void firmwareTheServiceDoesNotKnowShowsItsMessage() {
        // btn_5142 asks for a firmware the HTTP service lacks, and the toast must name the missing
        // file.
        openFirmware().findViewById(R.id.btn_5142).performClick();
        Wait.until(() -> "没有该固件：JYDAT_BG_5142M".equals(ShadowToast.getTextOfLatestToast()));
    }
}
