/*
 * Tests of the scan screen and of the details screen's first connection. The scan test adds two
 * more devices to DetectorStandIn's shared list. It checks which ones are listed and in what
 * order, that the toggle button tracks the scan, and that tapping an entry starts the details
 * screen with that device's mac. The other tests cover a disabled adapter and the channel count
 * read when details connects.
 */
package com.jx.tianchents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.inuker.bluetooth.library.DetectorStandIn;
import com.jx.tianchents.ui.activity.AsdBlueActivity;
import com.jx.tianchents.ui.activity.AsdBlueDetailsActivity;
import com.jx.tianchents.util.AsdContacts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BleScanTest {
    private DetectorStandIn detector;

    @Before
    public void setUp() throws Exception {
        detector = Ble.reset();
    }

    @Test
    public void scanListsDetectorsBySignalAndOpensDetails() {
        DetectorStandIn.detectors().add(new DetectorStandIn("AI-0002", "C0:00:00:00:00:02", -40));
        DetectorStandIn.detectors().add(new DetectorStandIn("Phone", "C0:00:00:00:00:03", -30));
        AsdBlueActivity scan = Ble.start(AsdBlueActivity.class, new Intent());
        // The toggle shows the end label while scanning and the start label again after ten
        // seconds of idle, so the scan stops by itself.
        scan.findViewById(R.id.btn_scan_toggle).performClick();
        Ble.idle(100);
        assertEquals(scan.getString(R.string.btn_end), Ble.text(scan, R.id.btn_scan_toggle));
        ListView list = scan.findViewById(R.id.lv_rec);
        // Only two entries: the device named "Phone" is left out although its signal is the
        // strongest, and AI-0002 comes first.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("AI-0002", ((android.widget.TextView) first.findViewById(R.id.name)).getText().toString());
        Ble.idle(10000);
        assertEquals(scan.getString(R.string.btn_start), Ble.text(scan, R.id.btn_scan_toggle));

        // Entry 1 is the detector from Ble.reset(), so its mac is what must arrive in the "mac"
        // extra.
        list.getAdapter().getView(1, null, list).performClick();
        Intent i = shadowOf(scan).getNextStartedActivity();
        assertEquals(AsdBlueDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(detector.mac, i.getStringExtra("mac"));
    }

    @Test
    public void scanNeedsBluetooth() {
        // With the default adapter disabled, the toggle only shows the toast asking to turn
        // Bluetooth on.
        org.robolectric.Shadows.shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        AsdBlueActivity scan = Ble.start(AsdBlueActivity.class, new Intent());
        scan.findViewById(R.id.btn_scan_toggle).performClick();
        Ble.idle(100);
        assertEquals(scan.getString(R.string.toast_bluetooth_on), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsConnectsAndReadsChannelCount() {
        // When 0xA6 answers 04, connecting sets AsdContacts.qytdh to 4 and shows the
        // asddetail_nbry row.
        detector.setValue(0xA6, "04");
        Activity details = Ble.details();
        assertEquals(details.getString(R.string.toast_successfully_connected), ShadowToast.getTextOfLatestToast());
        assertEquals(4, AsdContacts.qytdh);
        assertTrue(details.findViewById(R.id.asddetail_nbry).isShown());
    }
}
