/*
 * Robolectric tests that push the detector screens into refused or unusual cases: a wrong device
 * password, out-of-range or inconsistent edits, duplicate channel addresses, a zero channel count
 * and a dropped link. Before each test, Ble.reset() returns the DetectorStandIn whose stored
 * values the assertions read back, and Ble.details() gives the details screen the taps start from.
 * A refused write is checked twice: by the latest toast text, and by the detector's value under
 * that command number staying as it was.
 */
package com.jx.tianchents;

import static com.jx.tianchents.Ble.text;
import static com.jx.tianchents.Ble.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.inuker.bluetooth.library.DetectorStandIn;
import com.jx.tianchents.util.ClientManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BleFaultsTest {
    private DetectorStandIn detector;
    private Activity details;

    @Before
    public void setUp() throws Exception {
        detector = Ble.reset();
        details = Ble.details();
    }

    @Test
    public void wrongDevicePasswordToastsAndOpensNothing() {
        // The editor is opened once and backed out of three times before the second detector is
        // added, so the later tap starts from a new details screen from Ble.details().
        Ble.openEditor(Ble.tap(details, R.id.bjdz));
        Ble.back();
        Ble.back();
        Ble.back();
        // This second detector stores its own value under command 0x0A and joins the shared
        // detector list before the read screen is opened.
        DetectorStandIn other = new DetectorStandIn("ASD-0002", "C0:00:00:00:00:02", -40);
        other.setValue(0x0A, "010203060504030201");
        DetectorStandIn.detectors().add(other);
        Activity read = Ble.tap(Ble.details(), R.id.bjdz);
        read.findViewById(R.id.bjyz_changecs).performClick();
        Ble.idle(100);
        // No screen starts until a password is entered, so nothing has been started right after
        // the click.
        assertNull(shadowOf(read).getNextStartedActivity());
        // A wrong password only toasts: no screen starts and MyApplication.psw stays empty.
        Ble.enter("123456");
        assertEquals(read.getString(R.string.toast_password_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(read).getNextStartedActivity());
        assertEquals("", MyApplication.psw);
        read.findViewById(R.id.bjyz_changecs).performClick();
        Ble.idle(100);
        // The accepted password is kept in MyApplication.psw, and only after that is the editor
        // started.
        Ble.enter("654321");
        assertEquals("654321", MyApplication.psw);
        assertNotNull(shadowOf(read).getNextStartedActivity());
    }

    @Test
    public void addressAbove255IsRefused() {
        Activity editor = Ble.openEditor(Ble.tap(details, R.id.bjdz));
        // 300 is over the 255 limit, so the editor shows the limit toast, stays open and leaves
        // the value under 0x09 unchanged.
        type(editor, R.id.bjyz_chyjyj, "300");
        editor.findViewById(R.id.btn_ok).performClick();
        Ble.idle(1500);
        assertEquals("本机地址不能大于255", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals("01000000000000000000", detector.value(0x09));
    }

    @Test
    public void thresholdsOutOfOrderAreRefused() {
        Activity editor = Ble.openEditor(Ble.tap(details, R.id.bjyz));
        // Raising only this threshold puts the thresholds out of order, so the data-error toast
        // appears and the value under 0x01 is kept.
        type(editor, R.id.bjyz_chejyj, "500");
        editor.findViewById(R.id.btn_ok).performClick();
        Ble.idle(1500);
        assertEquals(editor.getString(R.string.toast_data_error), ShadowToast.getTextOfLatestToast());
        assertEquals("006400C8012C01900000", detector.value(0x01));
    }

    @Test
    public void duplicateChannelAddressesAreRefused() {
        Activity editor = Ble.openEditor(Ble.tap(details, R.id.tddz));
        // Typing 1 here gives two channels the same address, which is refused with the channel
        // hint toast.
        type(editor, R.id.bjyz_chejyj, "1");
        editor.findViewById(R.id.btn_ok).performClick();
        Ble.idle(1500);
        assertEquals(editor.getString(R.string.toast_channel_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dateEditorGetsTheLatestRead() {
        // Ble.change writes the year and returns the read screen; the editor opened again from it
        // must show 25, so the editor is filled from the latest read and not from older data.
        Activity read = Ble.change(details, R.id.rqxz, e -> type(e, R.id.rq_year, "25"));
        Activity editor = Ble.openEditor(read);
        assertEquals("25", text(editor, R.id.rq_year));
    }

    @Test
    public void channelCountZeroMeansTwoAddresses() {
        // When command 0xA6 answers 00, the address editor hides its third row (content_ll3), so a
        // count of zero is treated as two channels.
        detector.setValue(0xA6, "00");
        Activity editor = Ble.openEditor(Ble.tap(details, R.id.tddz));
        assertFalse(editor.findViewById(R.id.content_ll3).isShown());
    }

    @Test
    public void droppedLinkIsConnectedAgainOnce() {
        Activity read = Ble.tap(details, R.id.bjdz);
        // The toast count is taken once the read screen is up, so only toasts from the reconnect
        // are counted.
        int toasts = ShadowToast.shownToastCount();
        ClientManager.getClient().disconnect(detector.mac);
        Ble.idle(1500);
        // Exactly one more toast, and it is the connected message, so the link is restored once
        // and not retried over and over.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(read.getString(R.string.toast_successfully_connected), ShadowToast.getTextOfLatestToast());
    }
}
