/*
 * Tests that each detector settings screen writes a value and shows it when read back. They also
 * run the output settings, the live wind readings and the factory restore from end to end. The
 * screens are chained: Ble.change returns the read screen, and Ble.back() returns the screen the
 * next change starts from. pick sets a spinner and calls its listener directly. The restore test
 * puts in a SecurityManager so that the app's exit becomes an exception the test can check.
 */
package com.jx.tianchents;

import static com.jx.tianchents.Ble.change;
import static com.jx.tianchents.Ble.text;
import static com.jx.tianchents.Ble.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.inuker.bluetooth.library.DetectorStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BleSettingsTest {
    private DetectorStandIn detector;
    private Activity details;

    @Before
    public void setUp() throws Exception {
        detector = Ble.reset();
        details = Ble.details();
    }

    /**
     * Takes the spinner id because the output editor has two spinners, spin_spiner and
     * spin_spiner2.
     */
    private static void pick(Activity a, int id, int position) {
        Spinner s = a.findViewById(id);
        s.setSelection(position);
        s.getOnItemSelectedListener().onItemSelected(s, null, position, position);
    }

    @Test
    public void numberScreensReadAndWrite() {
        // The number screens share the field ids bjyz_chyjyj and bjyz_yjyj, so each step types
        // into the same field and reads the same row.
        Activity read = change(details, R.id.bjdz, e -> type(e, R.id.bjyz_chyjyj, "7"));
        assertEquals("本机地址：7", text(read, R.id.bjyz_yjyj));
        read = Ble.back();
        read = change(read, R.id.scdz, e -> type(e, R.id.bjyz_chyjyj, "9"));
        assertEquals("传输地址：9", text(read, R.id.bjyz_yjyj));
        read = Ble.back();
        read = change(read, R.id.dydz, e -> type(e, R.id.bjyz_chyjyj, "12"));
        assertEquals("电源地址：12", text(read, R.id.bjyz_yjyj));
        read = Ble.back();
        read = change(read, R.id.scys, e -> type(e, R.id.bjyz_chyjyj, "30"));
        assertEquals("输出延时：30", text(read, R.id.bjyz_yjyj));
        read = Ble.back();
        // A two-field screen: the second field's value appears as channel two's difference on the
        // second row.
        read = change(read, R.id.fscz, e -> {
            type(e, R.id.bjyz_chyjyj, "60");
            type(e, R.id.bjyz_chejyj, "70");
        });
        assertEquals("通道二风速差值：70", text(read, R.id.bjyz_ejyj));
        read = Ble.back();
        read = change(read, R.id.bjyz, e -> {
            type(e, R.id.bjyz_chyjyj, "10");
            type(e, R.id.bjyz_chejyj, "20");
            type(e, R.id.bjyz_chyjhj, "30");
            type(e, R.id.bjyz_chejhj, "40");
        });
        assertEquals("二级火警：40", text(read, R.id.bjyz_ejhj));
        read = Ble.back();
        read = change(read, R.id.tddz, e -> {
            type(e, R.id.bjyz_chyjyj, "3");
            type(e, R.id.bjyz_chejyj, "4");
        });
        assertEquals("通道二地址4", text(read, R.id.bjyz_ejyj));
        read = Ble.back();
        // A 1 in the mask field shows channel one as masked.
        read = change(read, R.id.pbsz, e -> type(e, R.id.bjyz_chyjyj, "1"));
        assertEquals("通道一：屏蔽", text(read, R.id.bjyz_yjyj));
        read = Ble.back();
        // The two-digit year 24 is shown as 2024, and month 2 is padded to 02.
        read = change(read, R.id.rqxz, e -> {
            type(e, R.id.rq_year, "24");
            type(e, R.id.rq_month, "2");
            type(e, R.id.rq_day, "29");
            type(e, R.id.rq_hour, "13");
            type(e, R.id.rq_minute, "45");
            type(e, R.id.rq_second, "30");
        });
        assertEquals("2024年02月29日13:45:30", text(read, R.id.bjyz_yjyj));
        read = Ble.back();
        read = change(read, R.id.mmsz, e -> {
            type(e, R.id.bjyz_chyjyj, "456");
            type(e, R.id.bjyz_sjm, "654321");
        });
        // The stored 0x0A value must begin with the expected bytes. The loop fails with the
        // message itself if any log line holds either of the two frames.
        assertEquals("040506060504030201", detector.value(0x0A).substring(0, 18));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("A55A0A80040506") || item.msg.contains("A55A1180010203040506"));
        }
    }

    @Test
    public void choiceScreensReadAndWrite() {
        // Positions 2, 0, 1 and 0 must show gear 3, high, measured value and on.
        Activity read = change(details, R.id.fengs, e -> pick(e, R.id.spin_spiner, 2));
        assertEquals("风扇转速：3档", text(read, R.id.bjyz_yjyj));
        read = Ble.back();
        read = change(read, R.id.lmd, e -> pick(e, R.id.spin_spiner, 0));
        assertEquals("灵敏度：高", text(read, R.id.bjyz_yjyj));
        read = Ble.back();
        read = change(read, R.id.xsxx, e -> pick(e, R.id.spin_spiner, 1));
        assertEquals("显示：测量值", text(read, R.id.bjyz_yjyj));
        read = Ble.back();
        read = change(read, R.id.zxx, e -> pick(e, R.id.spin_spiner, 0));
        assertEquals("自学习：开", text(read, R.id.bjyz_yjyj));
    }

    @Test
    public void outputSettingsReadAndWrite() {
        // Opening output item 3 the first time needs the 123456 password, and its editor starts at
        // position 0.
        Activity list = Ble.tap(details, R.id.scsz);
        list.findViewById(R.id.scsz3).performClick();
        Ble.idle(100);
        Ble.enter("123456");
        Activity editor = Ble.next(list);
        assertEquals(0, ((Spinner) editor.findViewById(R.id.spin_spiner)).getSelectedItemPosition());
        pick(editor, R.id.spin_spiner, 3);
        pick(editor, R.id.spin_spiner2, 4);
        editor.findViewById(R.id.btn_ok).performClick();
        Ble.idle(2500);
        assertEquals(true, editor.isFinishing());
        // The second open of the same item needs no password, and it reads back positions 3 and 4
        // written before.
        list = Ble.back();
        list.findViewById(R.id.scsz3).performClick();
        Ble.idle(1500);
        editor = Ble.next(list);
        assertEquals(3, ((Spinner) editor.findViewById(R.id.spin_spiner)).getSelectedItemPosition());
        assertEquals(4, ((Spinner) editor.findViewById(R.id.spin_spiner2)).getSelectedItemPosition());
    }

    @Test
    public void realTimeWindIsPolledEachSecond() {
        Activity live = Ble.tap(details, R.id.ssfscx);
        // The first row's digits must rise by one per second of idle. After the value under 0x12
        // is replaced, the next poll shows the new channel-one wind value.
        String first = text(live, R.id.bjyz_yjyj);
        Ble.idle(1000);
        String second = text(live, R.id.bjyz_yjyj);
        assertEquals("通道一风速：50", text(live, R.id.bjyz_ejyj));
        assertEquals(Integer.parseInt(first.replaceAll("\\D", "")) + 1, Integer.parseInt(second.replaceAll("\\D", "")));
        detector.setValue(0x12, "0064007B003200320032");
        Ble.idle(1000);
        assertEquals("通道一风速：123", text(live, R.id.bjyz_ejyj));
    }

    @Test
    public void restoreFactoryAfterConfirm() {
        // 0x09 is changed before the restore, so the later check shows the restore put it back to
        // the value the other tests start from.
        detector.setValue(0x09, "2A");
        Activity restore = Ble.tap(details, R.id.hfchsz);
        Ble.leaveAndReturn();
        restore.findViewById(R.id.bjyz_changecs).performClick();
        Ble.idle(100);
        Ble.enter("123456");
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.config).performClick();
        // The exit call turns into a SecurityException carrying its status, so the JVM keeps
        // running and the test can check for exit 0. checkPermission does nothing, so no other
        // action is blocked, and the finally block removes the manager for the tests that follow.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            Ble.idle(1000);
            // This line is reached only if no exit happens within one second.
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals("01000000000000000000", detector.value(0x09));
    }
}
