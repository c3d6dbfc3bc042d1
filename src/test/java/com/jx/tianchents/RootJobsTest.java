/*
 * Drives each device job reachable from the settings home from start to finish. Every test resets
 * static state, starts a DeviceStandIn that answers the app's requests, opens the home through
 * RootRun, enters the row password and works the screen with taps and typing. Results are checked
 * in two places: on screen (list counts, row texts, toasts) and in the device's recorded state
 * map, under keys such as "lianxiren", "gongshi" and "config". Wait.until covers answers that
 * arrive later. The two synchronized blocks hold the device's received lock, so a screen can be
 * caught after it sends a request but before it gets the answer.
 */
package com.jx.tianchents;

import static com.jx.tianchents.RootRun.click;
import static com.jx.tianchents.RootRun.count;
import static com.jx.tianchents.RootRun.result;
import static com.jx.tianchents.RootRun.row;
import static com.jx.tianchents.RootRun.rowText;
import static com.jx.tianchents.RootRun.started;
import static com.jx.tianchents.RootRun.swipeMenu;
import static com.jx.tianchents.RootRun.text;
import static com.jx.tianchents.RootRun.toast;
import static com.jx.tianchents.RootRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.util.PreferenceUtils;
import com.jx.tianchents.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.DeviceStandIn;

/** Issue 3: the settings home's device jobs, each from the start against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RootJobsTest {
    /**
     * The first six characters of the device password, which is what a protected home row accepts.
     */
    private static final String PASSWORD = "123456";
    /**
     * JUnit makes one instance per test, so each test gets its own device and its own state map.
     */
    private final DeviceStandIn device = new DeviceStandIn();

    @Before
    public void setUp() throws Exception {
        // The reset must come first. Otherwise a password left by an earlier test would let home()
        // stop waiting before this test's device has answered.
        RootRun.reset();
        device.start();
    }

    @After
    public void tearDown() throws Exception {
        // Disconnect before stopping the device, so the app's connection never outlives the device
        // it points at.
        ConnManager.getInstance().disConnect();
        device.stop();
    }

    @Test
    public void contactsAddEditDeleteSync() {
        Activity contacts = row(RootRun.home(), R.id.ll_fuzerenbianji, PASSWORD);
        RecyclerView list = contacts.findViewById(R.id.rv_lianxiren);
        addContact(contacts, "001", "010", "13800000001");
        click(contacts, R.id.tv_add_lianxiren);
        Activity form = started(contacts);
        type(form, R.id.et_qishi, "11");
        type(form, R.id.et_zhongzhi, "020");
        type(form, R.id.et_phone, "13800000002");
        // A two-character start address is refused with a toast. The same form is then retyped
        // with "011" and submitted.
        click(form, R.id.tv_ok);
        toast("起始地址必须三位");
        type(form, R.id.et_qishi, "011");
        result(contacts, form, R.id.tv_ok);
        addContact(contacts, "021", "030", "13800000003");
        count(list, 3);
        // Row 0 is the first contact added. Its swipe menu's first item opens an edit form already
        // filled in, which the start address confirms.
        swipeMenu(list, 0);
        Activity edit = started(contacts);
        assertEquals("001", text(edit, R.id.et_qishi));
        type(edit, R.id.et_phone, "13900000001");
        result(contacts, edit, R.id.tv_ok);
        assertTrue(rowText(list, 0).contains("13900000001"));
        // select the last one and delete it, confirmed
        click(contacts, R.id.tv_edit);
        // Rows keep the order they were added in, so row 2 is the 021~030 contact. Deleting it
        // asks for confirmation in a dialog.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.check_box).performClick();
        click(contacts, R.id.tv_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        count(list, 2);
        // tv_edit is tapped again to leave edit mode before the sync, so the sync is not limited
        // to ticked rows.
        click(contacts, R.id.tv_edit);
        click(contacts, R.id.tv_resh);
        toast("设置联系人成功");
        // Each contact goes out as Y(start~end)=phone, in list order, with no separator, and the
        // device keeps them encoded by Utils.str2HexStr. The saved preference holds the edited
        // phone too.
        assertEquals(Utils.str2HexStr("Y(001~010)=13900000001Y(011~020)=13800000002"), device.state.get("lianxiren"));
        assertTrue(PreferenceUtils.getString("lianxiren").contains("13900000001"));
    }

    @Test
    public void contactsClearedOnDevice() {
        Activity contacts = row(RootRun.home(), R.id.ll_fuzerenbianji, PASSWORD);
        // With no rows to send, the confirmed delete clears the device. The device receives a run
        // of spaces, encoded, rather than an empty string.
        click(contacts, R.id.tv_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        toast("设置联系人成功");
        assertEquals(Utils.str2HexStr("                      "), device.state.get("lianxiren"));
    }

    @Test
    public void linkageFormulasAddEditSync() {
        Activity formulas = row(RootRun.home(), R.id.ll_liandonggongshi, PASSWORD);
        RecyclerView list = formulas.findViewById(R.id.rv_lianxiren);
        click(formulas, R.id.tv_add_lianxiren);
        Activity form = started(formulas);
        // An empty formula form refuses ok with a toast. tv_one, tv_two and tv_three each fill in
        // a preset formula that ok returns.
        click(form, R.id.tv_ok);
        toast("请输入公式地址");
        click(form, R.id.tv_one);
        result(formulas, form, R.id.tv_ok);
        click(formulas, R.id.tv_add_lianxiren);
        form = started(formulas);
        click(form, R.id.tv_three);
        result(formulas, form, R.id.tv_ok);
        // Row 1 holds the tv_three formula, the one joined by "+". tv_two replaces it with the "x"
        // form, so the sync carries the tv_one formula and then the tv_two one.
        swipeMenu(list, 1);
        Activity edit = started(formulas);
        assertEquals("Y(01001*** 011)=(01001*** 002)_2+(01001*** 004)_2", text(edit, R.id.et_qishi));
        click(edit, R.id.tv_two);
        result(formulas, edit, R.id.tv_ok);
        count(list, 2);
        click(formulas, R.id.tv_resh);
        toast("设置公式成功");
        // Formulas are concatenated in list order with no separator and stored encoded under
        // "gongshi".
        assertEquals(Utils.str2HexStr("Y(01001*** 011)=(01001*** 002+01001*** 004)_2"
                + "Y(01001*** 011)=(01001*** 002)_2x(01001*** 004)_2"), device.state.get("gongshi"));
    }

    @Test
    public void secondaryCodesReadEditUpload() {
        Activity codes = codesRead();
        RecyclerView list = codes.findViewById(R.id.rv_lianxiren);
        assertTrue(rowText(list, 0).contains("二次码：12345671"));
        assertTrue(rowText(list, 1).contains("温度报警器"));
        swipeMenu(list, 0);
        Activity edit = started(codes);
        // 256 is one over the address limit, and an empty address trips the empty-field check.
        // Each refused ok leaves the form open for the next try.
        type(edit, R.id.et_dizhi, "256");
        click(edit, R.id.tv_ok);
        toast("地址必须小于等于255");
        type(edit, R.id.et_dizhi, "");
        click(edit, R.id.tv_ok);
        toast("回路、地址和通道不能为空");
        type(edit, R.id.et_dizhi, "1");
        // The code has a trailing space. The row read back later is only checked to contain
        // ABCDEFGH.
        type(edit, R.id.et_twoma, "ABCDEFGH ");
        type(edit, R.id.et_zhushi_hine, "三楼");
        result(codes, edit, R.id.tv_ok);
        click(codes, R.id.tv_resh);
        // Waiting for the device's last 014B request proves the upload reached it. The 3000 ms
        // idle then runs anything the screen posted with a delay before the next tap.
        Wait.until(() -> device.lastRequest("014B") != null);
        toast("设置二次码及注释成功");
        RootRun.idle(3000);
        // the device records each request under this lock, so it answers only after the block
        synchronized (device.received) {
            click(codes, R.id.tv_refresh_lianxiren);
            RootRun.idle(100);
            // The device has not answered yet, but the refresh has already emptied the list, so no
            // row is laid out.
            assertEquals(0, list.getChildCount());
        }
        // After the lock is released the two rows return: the edited code comes first and the
        // second record's code is unchanged.
        Wait.until(() -> list.getAdapter().getItemCount() == 2 && rowText(list, 0).contains("二次码：ABCDEFGH"));
        assertTrue(rowText(list, 0).contains("注释：三楼"));
        assertTrue(rowText(list, 1).contains("二次码：12345672"));
    }

    @Test
    public void secondaryCodesOfLikeLoopAndAddressKeepTheirTypes() {
        Activity codes = codesRead();
        RecyclerView list = codes.findViewById(R.id.rv_lianxiren);
        // the smoke detector moves to loop 1 address 23, the heat detector to loop 12 address 3
        String[][] moves = {{"1", "23"}, {"12", "3"}};
        for (int i = 0; i < 2; i++) {
            swipeMenu(list, i);
            Activity edit = started(codes);
            type(edit, R.id.et_huilu, moves[i][0]);
            type(edit, R.id.et_dizhi, moves[i][1]);
            result(codes, edit, R.id.tv_ok);
        }
        click(codes, R.id.tv_resh);
        Wait.until(() -> device.lastRequest("014B") != null);
        toast("设置二次码及注释成功");
        RootRun.idle(3000);
        click(codes, R.id.tv_refresh_lianxiren);
        // After the upload the device lists four records. Rows 2 and 3 are the moved ones, in edit
        // order.
        Wait.until(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(rowText(list, 2).contains("烟雾报警器"));
        assertTrue(rowText(list, 3).contains("温度报警器"));
    }

    @Test
    public void editModeSyncSendsAtMostFive() {
        SettingActivity home = RootRun.home();
        Activity contacts = row(home, R.id.ll_fuzerenbianji, PASSWORD);
        for (int i = 0; i < 6; i++) {
            // Row i gets the range (10i+1)~(10i+10) and the phone 1380000000i. For example, i=4
            // gives 041~050 and 13800000004.
            addContact(contacts, String.format("%03d", 10 * i + 1), String.format("%03d", 10 * i + 10), "1380000000" + i);
        }
        click(contacts, R.id.tv_edit);
        // Ticking exactly five rows syncs without the limit toast.
        tick(contacts, 0, 5);
        click(contacts, R.id.tv_resh);
        toast("设置联系人成功");
        assertFalse(ShadowToast.showedToast("最多同步5条联系人"));
        // Ticking row 5 makes six. The sync still succeeds but shows the limit toast, and the
        // device list ends with row 4's contact, so only the first five ticked rows were sent.
        tick(contacts, 5, 6);
        click(contacts, R.id.tv_resh);
        toast("设置联系人成功");
        assertTrue(ShadowToast.showedToast("最多同步5条联系人"));
        assertTrue(device.state.get("lianxiren").endsWith(Utils.str2HexStr("Y(041~050)=13800000004")));
        click(home, R.id.ll_liandonggongshi); // the password was taken once
        // No password dialog appears this time, so the formula screen comes straight from the
        // home.
        Activity formulas = started(home);
        for (int i = 0; i < 6; i++) {
            click(formulas, R.id.tv_add_lianxiren);
            Activity form = started(formulas);
            // Five tv_one formulas and one tv_two, all ticked. The sync sends five copies of the
            // tv_one formula, and the tv_two one is dropped.
            click(form, i < 5 ? R.id.tv_one : R.id.tv_two);
            result(formulas, form, R.id.tv_ok);
        }
        click(formulas, R.id.tv_edit);
        tick(formulas, 0, 6);
        click(formulas, R.id.tv_resh);
        toast("设置公式成功");
        String first = "Y(01001*** 011)=(01001*** 002+01001*** 004)_2";
        assertEquals(Utils.str2HexStr(String.join("", Collections.nCopies(5, first))), device.state.get("gongshi"));
    }

    @Test
    public void forwarderMenuOpensItsScreens() {
        SettingActivity home = RootRun.home();
        click(home, R.id.ll_configure);
        Activity menu = started(home);
        click(menu, R.id.btn_setting);
        // Only the launched intents are checked; the three screens are not built here.
        assertEquals(SettingXieYiZhuanFaQiActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(menu, R.id.btn_configure);
        assertEquals(SetXieYiPeiZhiActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(menu, R.id.btn_debug);
        assertEquals(SetTiaoShiActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forwarderDevicesReadAndDelete() {
        Activity devices = forwarder(R.id.btn_setting);
        RecyclerView list = devices.findViewById(R.id.rv_information);
        click(devices, R.id.btn_register);
        // The adapter can still be null until the first answer arrives, so the wait checks for
        // null before counting.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        String first = rowText(list, 0);
        // The row text is the failure message, so a failing check shows what was laid out.
        assertTrue(first, first.contains("回路:1") && first.contains("实际地址: 5") && first.contains("映射地址: 10")
                && first.contains("类型:烟雾报警器(无线)"));
        // On this screen the swipe menu's first item deletes the row straight away with a success
        // toast, leaving the device at address 6.
        swipeMenu(list, 0);
        toast("删除成功！");
        count(list, 1);
        assertTrue(rowText(list, 0).contains("实际地址: 6"));
        // read again: the old rows go before the device answers (it answers after the block)
        synchronized (device.received) {
            click(devices, R.id.btn_register);
            RootRun.idle(100);
            assertEquals(0, list.getChildCount());
        }
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        click(devices, R.id.btn_write);
        // Writing empties the list, so the read that follows finds nothing and shows the no-data
        // toast.
        Wait.until(() -> list.getAdapter().getItemCount() == 0);
        click(devices, R.id.btn_register);
        toast("暂无数据");
    }

    @Test
    public void forwarderJoinAndLeave() {
        SettingXieYiZhuanFaQiActivity devices = (SettingXieYiZhuanFaQiActivity) forwarder(R.id.btn_setting);
        RecyclerView list = devices.findViewById(R.id.rv_information);
        click(devices, R.id.btn_access_network);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The state line and the address field show what detection reported. Row 0 records the
        // join of the device at address 7.
        assertEquals("入网探测中...", devices.tvState.getText().toString());
        assertEquals("(8)", text(devices, R.id.tv_state_address));
        String joined = rowText(list, 0);
        assertTrue(joined, joined.contains("入网成功") && joined.contains("类型:声光警报器(无线)") && joined.contains("地址:7"));
        click(devices, R.id.btn_retire_net);
        // Leaving appends a third row instead of clearing the joins.
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("退网探测中...", devices.tvState.getText().toString());
        assertTrue(rowText(list, 2).contains("退网成功"));
        click(devices, R.id.btn_edit);
        Wait.until(() -> "不限制退网探测中...".equals(devices.tvState.getText().toString()));
    }

    @Test
    public void forwarderConfigReadWrite() {
        Activity config = forwarder(R.id.btn_configure);
        click(config, R.id.btn_read);
        // The wait keys on the wireless address. The other fields are checked once it has arrived,
        // since one answer fills them all.
        Wait.until(() -> "5".equals(text(config, R.id.et_wuXianDiZhi)));
        assertEquals("1", text(config, R.id.et_benJiDiZhi));
        assertEquals("470.0MHz", text(config, R.id.btn_drop));
        assertEquals("10", text(config, R.id.et_youXianDiZhi));
        assertEquals("2", text(config, R.id.et_lingMinDu));
        // typing over a selected "2" and typing a 9 before "10", as the keyboard edits the text
        ((EditText) config.findViewById(R.id.et_lingMinDu)).getText().replace(0, 1, "3");
        assertEquals("3", text(config, R.id.et_lingMinDu));
        ((EditText) config.findViewById(R.id.et_youXianDiZhi)).getText().insert(0, "9");
        // The field refuses the insert and still reads 10.
        assertEquals("10", text(config, R.id.et_youXianDiZhi));
        type(config, R.id.et_lingMinDu, "");
        type(config, R.id.et_lingMinDu, "4");
        // Sensitivity takes 3 but refuses 4. Typing 4 into the emptied field leaves it empty.
        assertEquals("", text(config, R.id.et_lingMinDu));
        type(config, R.id.et_lingMinDu, "3");
        type(config, R.id.et_benJiDiZhi, "");
        type(config, R.id.et_benJiDiZhi, "12");
        click(config, R.id.btn_drop);
        AlertDialog segments = ShadowAlertDialog.getLatestAlertDialog();
        // Item 2 of the band list is picked. The later read shows it as 470.4MHz.
        shadowOf(segments).clickOnItem(2);
        click(config, R.id.btn_write);
        toast("写入成功");
        // The device records the whole written configuration as one hex string.
        assertEquals("0C1F0A0503", device.state.get("config"));
        // The local address is cleared before the read, which proves the 12 comes back from the
        // device.
        type(config, R.id.et_benJiDiZhi, "");
        click(config, R.id.btn_read);
        Wait.until(() -> "12".equals(text(config, R.id.et_benJiDiZhi)));
        assertEquals("470.4MHz", text(config, R.id.btn_drop));
    }

    @Test
    public void forwarderDebugShowsDevice() {
        Activity debug = forwarder(R.id.btn_debug);
        click(debug, R.id.btn_debug);
        // One answer fills all four lines, so waiting on the version line is enough.
        Wait.until(() -> !text(debug, R.id.tv_edition).isEmpty());
        assertEquals("  设备类型：  烟雾报警器(无线)", text(debug, R.id.tv_type));
        assertEquals("  设备地址：  1", text(debug, R.id.tv_address));
        assertEquals("  信号强度：  -70dBm", text(debug, R.id.tv_signal_intensity));
        assertEquals("  当前版本：  ver 001.002", text(debug, R.id.tv_edition));
    }

    /**
     * Opens the add form, fills start, end and phone, and hands the result back. The new row lands
     * at the end of the list.
     */
    private static void addContact(Activity contacts, String start, String end, String phone) {
        click(contacts, R.id.tv_add_lianxiren);
        Activity form = started(contacts);
        type(form, R.id.et_qishi, start);
        type(form, R.id.et_zhongzhi, end);
        type(form, R.id.et_phone, phone);
        result(contacts, form, R.id.tv_ok);
    }

    /** Ticks the check boxes of rows from..to-1 (edit mode). */
    private static void tick(Activity screen, int from, int to) {
        RecyclerView list = screen.findViewById(R.id.rv_lianxiren);
        for (int i = from; i < to; i++) {
            // Rows off screen have no view holder. The scroll plus a 100 ms idle lays the row out,
            // so findViewHolderForAdapterPosition does not return null.
            list.scrollToPosition(i);
            RootRun.idle(100);
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.check_box).performClick();
        }
    }

    /** The secondary-code screen, its two records read from the device. */
    private static Activity codesRead() {
        // Tests index rows 0 and 1 straight after this, so both records must be listed before it
        // returns.
        Activity codes = row(RootRun.home(), R.id.ll_twoma, PASSWORD);
        RecyclerView list = codes.findViewById(R.id.rv_lianxiren);
        click(codes, R.id.tv_refresh_lianxiren);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        return codes;
    }

    /** The settings home's protocol row, then one of its menu's screens. */
    private static Activity forwarder(int menuButton) {
        // Each call builds a new home through the launcher; the protocol row needs no password.
        SettingActivity home = RootRun.home();
        click(home, R.id.ll_configure);
        Activity menu = started(home);
        click(menu, menuButton);
        return started(menu);
    }
}
