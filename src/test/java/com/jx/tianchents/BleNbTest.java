/*
 * Tests of the NB rows on the details screen, which appear only after a password is entered
 * through btn_right: "123456" is accepted but shows none of them, AsdContacts.NBONEPSW shows one
 * set and NBTWOPSW another. Each test unlocks first, then uses Ble.change or Ble.tap to edit or
 * read a row. It checks the read screen's text or the value the detector holds under the command
 * number. The spinner screens are driven through pick, and the debug-digit rows are also checked
 * for clipboard copy and the sixteen-digit rule.
 */
package com.jx.tianchents;

import static com.jx.tianchents.Ble.change;
import static com.jx.tianchents.Ble.text;
import static com.jx.tianchents.Ble.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Spinner;

import com.inuker.bluetooth.library.DetectorStandIn;
import com.jx.tianchents.util.AsdContacts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BleNbTest {
    private DetectorStandIn detector;
    private Activity details;

    @Before
    public void setUp() throws Exception {
        detector = Ble.reset();
        details = Ble.details();
    }

    /**
     * Clicks the right title button, gives the password dialog time to appear, then enters the
     * password; which rows show afterwards depends only on the password given.
     */
    private void unlock(String password) {
        details.findViewById(R.id.btn_right).performClick();
        Ble.idle(100);
        Ble.enter(password);
    }

    /**
     * The listener is called by hand after setSelection, so the screen acts on the choice at once
     * instead of waiting for the spinner to report it.
     */
    private static void pick(Activity a, int position) {
        Spinner s = a.findViewById(R.id.spin_spiner);
        s.setSelection(position);
        s.getOnItemSelectedListener().onItemSelected(s, null, position, position);
    }

    @Test
    public void passwordsShowTheirRows() {
        unlock("123456");
        assertEquals(details.getString(R.string.toast_valid_password), ShadowToast.getTextOfLatestToast());
        assertFalse(details.findViewById(R.id.zsbbh).isShown());
        // NBONEPSW shows zsbbh and nbsdbd but not nbtdsl. Entering NBTWOPSW afterwards shows
        // nbtdsl and hides zsbbh again, so each password replaces the visible set rather than
        // adding to it.
        unlock(AsdContacts.NBONEPSW);
        assertTrue(details.findViewById(R.id.zsbbh).isShown());
        assertTrue(details.findViewById(R.id.nbsdbd).isShown());
        assertFalse(details.findViewById(R.id.nbtdsl).isShown());
        unlock(AsdContacts.NBTWOPSW);
        assertTrue(details.findViewById(R.id.nbtdsl).isShown());
        assertFalse(details.findViewById(R.id.zsbbh).isShown());
    }

    @Test
    public void channelCountChangesTheOtherScreens() {
        unlock(AsdContacts.NBTWOPSW);
        // Spinner position 1 means four channels. The address screen opened afterwards shows a
        // fourth-channel row, so the count written here is used by the other screens.
        Activity read = change(details, R.id.nbtdsl, e -> pick(e, 1));
        assertEquals("通道数量：4", text(read, R.id.bjyz_yjyj));
        Ble.back();
        Activity addresses = Ble.tap(details, R.id.tddz);
        assertEquals("通道四地址4", text(addresses, R.id.bjyz_ejhj));
    }

    @Test
    public void windSpeedTimeUpTo99() {
        unlock(AsdContacts.NBTWOPSW);
        // 45 is in range and reads back; 100 is then refused with the 99 limit toast, and 0xA7
        // still holds the value from the 45 write.
        Activity read = change(details, R.id.nbfssj, e -> type(e, R.id.bjyz_chyjyj, "45"));
        assertEquals("风速时间：45", text(read, R.id.bjyz_yjyj));
        Activity editor = Ble.openEditor(read);
        type(editor, R.id.bjyz_chyjyj, "100");
        editor.findViewById(R.id.btn_ok).performClick();
        Ble.idle(1500);
        assertEquals("风速时间不能大于99", ShadowToast.getTextOfLatestToast());
        assertEquals("2D000000000000000000", detector.value(0xA7));
    }

    @Test
    public void programTypeAndMode() {
        unlock(AsdContacts.NBTWOPSW);
        // Position 1 of each spinner gives the second program type and the second mode, as the
        // read screen shows.
        Activity read = change(details, R.id.nbcxlx, e -> pick(e, 1));
        assertEquals("融夏", text(read, R.id.bjyz_yjyj));
        Ble.back();
        read = change(details, R.id.nbmssz, e -> pick(e, 1));
        assertEquals("模式：模式二", text(read, R.id.bjyz_yjyj));
    }

    @Test
    public void realVersionWithRemainingDays() {
        unlock(AsdContacts.NBONEPSW);
        // Both the version text and the remaining days come from the detector's stored reply,
        // shown on two rows of the read screen.
        Activity read = Ble.tap(details, R.id.zsbbh);
        assertEquals("版本号：01.002-20240115", text(read, R.id.bjyz_yjyj));
        assertEquals("剩余天数：365天", text(read, R.id.bjyz_ejyj));
    }

    @Test
    public void realTimeSmokeIsPolledEachSecond() {
        unlock(AsdContacts.NBONEPSW);
        Activity live = Ble.tap(details, R.id.nbssyzcx);
        // The second row holds a running number. After one second of idle its digits, with every
        // non-digit removed, must be exactly one higher, which shows a single poll per second
        // while the first row stays on channel 1.
        String first = text(live, R.id.bjyz_ejyj);
        Ble.idle(1000);
        assertEquals("通道号：1", text(live, R.id.bjyz_yjyj));
        assertEquals(Integer.parseInt(first.replaceAll("\\D", "")) + 1,
                Integer.parseInt(text(live, R.id.bjyz_ejyj).replaceAll("\\D", "")));
    }

    @Test
    public void calibrationAndProcessSwitch() {
        unlock(AsdContacts.NBONEPSW);
        // Both calibration fields are written; the second one comes back as the third sensitivity
        // level on the read screen.
        Activity read = change(details, R.id.nbsdbd, e -> {
            type(e, R.id.bjyz_chyjyj, "150");
            type(e, R.id.bjyz_chejyj, "600");
        });
        assertEquals("三级灵敏度：600", text(read, R.id.bjyz_ejyj));
        Ble.back();
        read = change(details, R.id.nblckg, e -> pick(e, 1));
        assertEquals("关闭", text(read, R.id.bjyz_yjyj));
    }

    @Test
    public void debugDigitsCopyAndWrite() {
        unlock(AsdContacts.NBONEPSW);
        // rows and cmds are parallel arrays: the row at index i is written with the command at the
        // same index.
        int[] rows = {R.id.nbsj, R.id.nbjs, R.id.nbcshmm};
        int[] cmds = {0xA1, 0xA2, 0xA3};
        for (int i = 0; i < rows.length; i++) {
            Activity a = Ble.tap(details, rows[i]);
            // A long click copies the shown digits; the clip must be 16 characters long and end
            // the row's text.
            a.findViewById(R.id.bjyz_yjyj).performLongClick();
            ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
            String read = cm.getPrimaryClip().getItemAt(0).getText().toString();
            assertEquals(16, read.length());
            assertTrue(text(a, R.id.bjyz_yjyj).endsWith(read));
            Ble.leaveAndReturn();
            // Fifteen digits are refused with the sixteen-digit hint; sixteen digits are written,
            // toast success and finish the screen.
            type(a, R.id.bjyz_inout, "123456789012345");
            a.findViewById(R.id.bjyz_changecs).performClick();
            Ble.idle(100);
            assertEquals(a.getString(R.string.hint_sixteen_digits), ShadowToast.getTextOfLatestToast());
            type(a, R.id.bjyz_inout, "1234567890123456");
            a.findViewById(R.id.bjyz_changecs).performClick();
            Ble.idle(1500);
            assertEquals(a.getString(R.string.toast_write_successful), ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
            // Only the first ten hex characters of the stored value are compared, padded with ten
            // zeros to the 20-character form, so the rest of the stored value is not checked.
            assertEquals("0C22384E5A0000000000", detector.value(cmds[i]).substring(0, 10) + "0000000000");
            Ble.back();
        }
    }
}
