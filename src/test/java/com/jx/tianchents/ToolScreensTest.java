/*
 * Each test gets a fresh DeviceRig whose device is switched to the "tool" profile before it
 * starts, and the rig is stopped after the test. A test opens the screen with DeviceRig.open using
 * model "11", name "TC_TOOL_ZF" and an index that differs per test. It then taps through
 * DeviceRig's helpers. Answers arrive from other threads, so every check that depends on them goes
 * through Wait.until, which drains the main looper. Results are read on the screen, in toasts, and
 * in the device's state map and command counts.
 */
package com.jx.tianchents;

import static com.jx.tianchents.DeviceRig.click;
import static com.jx.tianchents.DeviceRig.pick;
import static com.jx.tianchents.DeviceRig.text;
import static com.jx.tianchents.DeviceRig.type;
import static com.jx.tianchents.DeviceRig.waitToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.tianchents.adapter.RuWangAdapter;
import com.jx.tianchents.adapter.XieYiAdapter;




import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Issue 7: the 416/420 protocol converter's device list, configuration and debug screens. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    private final DeviceRig rig = new DeviceRig();

    @Before
    public void setUp() throws Exception {
        // Set before start(), so the device begins in this profile.
        rig.device.profile = "tool";
        rig.start();
    }

    @After
    public void tearDown() throws Exception {
        rig.stop();
    }

    @Test
    public void deviceListJoinAndLeave() {
        Activity a = DeviceRig.open("11", "TC_TOOL_ZF", 0);
        RecyclerView rv = a.findViewById(R.id.rv_content);
        // rv_content shows either XieYiAdapter or RuWangAdapter rows, so waitRows checks which
        // adapter is in place as well as the row count.
        waitRows(rv, XieYiAdapter.class, 2);
        // getChildAt returns on-screen children, which match adapter positions only while the list
        // is not scrolled.
        View row = rv.getChildAt(0);
        assertEquals("回路：1", text(row.findViewById(R.id.tv_huilu)));
        assertEquals("灵敏度：2", text(row.findViewById(R.id.tv_lingmin)));
        assertEquals("实际地址： 5", text(row.findViewById(R.id.tv_shijidizhi)));
        assertEquals("映射地址： 14", text(row.findViewById(R.id.tv_yingshedizhi)));
        assertEquals("类型：烟雾报警器", text(row.findViewById(R.id.tv_leixing)));

        // After this tap the same list switches to RuWangAdapter rows.
        click(a.findViewById(R.id.btn_into));
        waitRows(rv, RuWangAdapter.class, 2);
        assertEquals("正在入网", text(a.findViewById(R.id.tv_state)));
        assertEquals("(8)", text(a.findViewById(R.id.tv_state_address)));
        assertEquals("地址：7", text(rv.getChildAt(0).findViewById(R.id.tv_dizhi)));
        assertEquals("入网成功", text(rv.getChildAt(0).findViewById(R.id.tv_state)));

        click(a.findViewById(R.id.btn_refresh));
        // Back on the XieYiAdapter list, which now has 4 rows instead of 2.
        waitRows(rv, XieYiAdapter.class, 4);
        click(a.findViewById(R.id.btn_quit));
        waitRows(rv, RuWangAdapter.class, 1);
        assertEquals("正在退网", text(a.findViewById(R.id.tv_state)));
        assertEquals("退网成功", text(rv.getChildAt(0).findViewById(R.id.tv_state)));
    }

    @Test
    public void deviceListDeletes() {
        Activity a = DeviceRig.open("11", "TC_TOOL_ZF", 0);
        RecyclerView rv = a.findViewById(R.id.rv_content);
        waitRows(rv, XieYiAdapter.class, 2);
        click(a.findViewById(R.id.btn_delete));
        assertEquals("请选择要删除的设备", ShadowToast.getTextOfLatestToast());

        // all rows: one command after the confirm, also when a first confirm was cancelled
        click(a.findViewById(R.id.btn_select));
        click(a.findViewById(R.id.btn_delete));
        // Each delete tap opens a new popup, so popup() reads the latest one both times.
        popup().findViewById(R.id.cancle).performClick();
        click(a.findViewById(R.id.btn_delete));
        popup().findViewById(R.id.config).performClick();
        waitToast("删除成功");
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals("", rig.device.state.get("xieyi.devices"));
        // Exactly one command with this code was sent, so the cancelled first confirm sent
        // nothing.
        assertEquals(1, rig.count("014D"));

        // then two joined devices, and a single row deleted on its ack
        click(a.findViewById(R.id.btn_into));
        waitRows(rv, RuWangAdapter.class, 2);
        click(a.findViewById(R.id.btn_refresh));
        waitRows(rv, XieYiAdapter.class, 2);
        // Selects only the second row, so the delete that follows applies to one device.
        click((View) rv.getChildAt(1).findViewById(R.id.tv_select).getParent());
        click(a.findViewById(R.id.btn_delete));
        // The device's list changes first; the screen catches up through the loop below.
        Wait.until(() -> "21072A".equals(rig.device.state.get("xieyi.devices")));
        // the ack reaches the screen after the device's list changed; the re-read goes 500 ms after it
        Wait.until(() -> {
            // idle() in Wait.until never moves the clock, so each try advances it 100 ms; the
            // re-read posted 500 ms later becomes due after about five tries.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rv.getAdapter().getItemCount() == 1;
        });
        // Also waits for the re-read rows to be laid out before the text is read.
        waitRows(rv, XieYiAdapter.class, 1);
        assertEquals("实际地址： 7", text(rv.getChildAt(0).findViewById(R.id.tv_shijidizhi)));
    }

    @Test
    public void configurationReadAndWrite() {
        Activity a = DeviceRig.open("11", "TC_TOOL_ZF", 1);
        click(a.findViewById(R.id.btn_write));
        // With no band chosen, a write only toasts.
        assertEquals("请选择无线网段", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.btn_read));
        // et_id is the field that is waited on; the other fields are asserted straight after, so
        // they must be filled no later than it.
        Wait.until(() -> text(a.findViewById(R.id.et_id)).equals("1234"));
        assertEquals("TC-416 V1.0.3", text(a.findViewById(R.id.et_banben)).trim());
        assertEquals("470.0MHz", text(a.findViewById(R.id.btn_drop)));
        assertEquals("1", text(a.findViewById(R.id.et_benJiDiZhi)));
        assertEquals("10", text(a.findViewById(R.id.et_youXianDiZhi)));
        assertEquals("已配接", text(a.findViewById(R.id.tv_state)));
        assertEquals("2", text(a.findViewById(R.id.et_lingMinDu)));

        type(a.findViewById(R.id.et_benJiDiZhi), "300");
        // Typing 300 leaves the field empty, so the field refuses that value.
        assertEquals("", text(a.findViewById(R.id.et_benJiDiZhi)));
        type(a.findViewById(R.id.et_benJiDiZhi), "7");
        click(a.findViewById(R.id.btn_drop));
        // pick(0) chooses the first entry of the band list that btn_drop opened.
        pick(0);
        assertEquals("464.4MHz", text(a.findViewById(R.id.btn_drop)));
        click(a.findViewById(R.id.rb_gz1));
        click(a.findViewById(R.id.btn_all));
        click(a.findViewById(R.id.btn_write));
        waitToast("写入成功");
        String cfg = rig.device.state.get("xieyi.config");
        // Compares characters 52 to 111 of the stored config (64 + 8×6 = 112), 60 in all: 3 + 17 +
        // 8 + 3×8 + 8.
        assertEquals("070" + "10A81020100000001" + "0000000F" + "00000000".repeat(3) + "FFFFFFFF",
                cfg.substring(52, 64 + 8 * 6));

        // Cleared first, so the wait below can only succeed once the device's answer is shown.
        type(a.findViewById(R.id.et_benJiDiZhi), "");
        click(a.findViewById(R.id.btn_read));
        Wait.until(() -> text(a.findViewById(R.id.et_benJiDiZhi)).equals("7"));
        assertEquals("464.4MHz", text(a.findViewById(R.id.btn_drop)));
    }

    @Test
    public void debugShowsWhatTheDeviceReports() {
        Activity a = DeviceRig.open("11", "TC_TOOL_ZF", 2);
        click(a.findViewById(R.id.btn_debug));
        // tv_edition is the field that is waited on; the other fields are asserted without
        // waiting.
        Wait.until(() -> text(a.findViewById(R.id.tv_edition)).equals("ver 002.003"));
        assertEquals("调试信息", text(a.findViewById(R.id.tv_state)));
        assertEquals("2回路1链路3层", text(a.findViewById(R.id.tv_address)));
        assertEquals("-60dBm", text(a.findViewById(R.id.tv_signal_intensity)));
        assertEquals("-65dBm", text(a.findViewById(R.id.tv_signal_intensity_t)));
        assertEquals("调试中", ShadowToast.getTextOfLatestToast());
    }

    private static View popup() {
        // The latest popup window the shadow application recorded; the confirm buttons live in its
        // content view.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void waitRows(RecyclerView rv, Class<?> adapter, int rows) {
        // The cast fails if rv_content is not a MySwipeMenuRecyclerView. At least min(rows, 2)
        // children must be bound: rows 4 needs 2 and rows 1 needs 1, so getChildAt(0) and
        // getChildAt(1) are safe wherever the tests use them.
        Wait.until(() -> adapter.isInstance(((MySwipeMenuRecyclerView) rv).getOriginAdapter())
                && rv.getAdapter().getItemCount() == rows && rv.getChildCount() >= Math.min(rows, 2));
    }
}
