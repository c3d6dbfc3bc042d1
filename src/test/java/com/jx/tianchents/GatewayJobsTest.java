/*
 * Robolectric tests for the gateway items of the device home, run against DeviceStandIn with the
 * "gateway" profile. setUp starts ConnService by hand and waits until it has filled the static
 * ConnManager.password, which tearDown clears again. open() builds the home, taps a grid item,
 * answers the password popup and builds the screen that started. child() and back() act out a
 * startActivityForResult round trip, passing the request through the shared field asked, so
 * child() must come before each back(). run() moves main-looper time forward while the device
 * answers. frames() and records() inspect the hex frames the device received.
 */
package com.jx.tianchents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.tianchents.ui.activity.AddLinkageActivity;
import com.jx.tianchents.ui.activity.AddResponsibleActivity;
import com.jx.tianchents.ui.activity.EditTwoActivity;
import com.jx.tianchents.ui.activity.LinkageActivity;
import com.jx.tianchents.ui.activity.ModifyTwoActivity;
import com.jx.tianchents.ui.activity.ResponsibleActivity;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.DeviceStandIn;

/** Issue 5: the gateway items of the device home, against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GatewayJobsTest {
    /**
     * A new DeviceStandIn is made for each test in setUp, because its profile has to be set before
     * start().
     */
    private DeviceStandIn device;
    /**
     * Holds the request intent of the child opened most recently, so back() can hand the result to
     * the parent with a matching request.
     */
    private Intent asked;

    @Before
    public void setUp() throws Exception {
        device = new DeviceStandIn();
        device.profile = "gateway";
        device.start();
        // The flags are 0 and the start id is 1. The service connects to the device and logs in on
        // its own threads, which is why the next line polls.
        Robolectric.buildService(ConnService.class, new Intent()).create().startCommand(0, 1);
        Wait.until(() -> !ConnManager.password.isEmpty());
    }

    @After
    public void tearDown() throws Exception {
        ConnManager.getInstance().disConnect();
        // password is static and survives between tests in the same JVM. If it kept a value, the
        // next setUp would stop waiting at once.
        ConnManager.password = "";
        device.stop();
    }

    @Test
    public void secondaryCodesAreReadEditedAndSyncedFivePerFrame() {
        // loop 1 address 12 and loop 11 address 2 keep their own types; loop 2 adds five more codes
        StringBuilder codes = new StringBuilder(device.state.get("twoma"));
        StringBuilder types = new StringBuilder(device.state.get("twomatype"));
        for (int a = 1; a <= 5; a++) {
            codes.append("020").append(a).append("01").append(DeviceStandIn.hexOf("0000000" + a)).append(DeviceStandIn.hexOf("                    "));
            types.append("020").append(a).append("21");
        }
        device.state.put("twoma", codes.toString());
        device.state.put("twomatype", types.toString());
        EditTwoActivity e = open(0, EditTwoActivity.class);
        RecyclerView rv = e.findViewById(R.id.rv_content);
        // The two codes already on the device plus the five appended give seven rows.
        Wait.until(() -> rv.getAdapter().getItemCount() == 7);
        assertEquals("回路：1 地址：12 烟雾报警器", row(rv, 0));
        assertEquals("回路：11 地址：2 手动报警开关", row(rv, 1));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ModifyTwoActivity m = child(e, ModifyTwoActivity.class);
        ((EditText) m.findViewById(R.id.et_address)).setText("300");
        m.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(m.getString(R.string.toast_address), ShadowToast.getTextOfLatestToast());
        ((EditText) m.findViewById(R.id.et_address)).setText("13");
        ((EditText) m.findViewById(R.id.et_two)).setText("AB12CD34");
        // back() presses btn_ok and delivers the result. Row 0 then shows the new address while
        // its type text stays the same.
        back(e, m);
        assertEquals("回路：1 地址：13 烟雾报警器", row(rv, 0));

        e.findViewById(R.id.btn_edit).performClick();
        idle();
        e.findViewById(R.id.btn_sync).performClick();
        // The seven records go out as two 014B frames, five in the first and two in the second.
        // The wait ends only once the success toast has shown as well.
        run(() -> frames("014B").size() == 2 && e.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, records(frames("014B").get(0)));
        assertEquals(2, records(frames("014B").get(1)));
        // Loop 1 and address 13 appear as "010D", because 13 is 0x0D. The edited code follows the
        // "01".
        assertTrue(device.state.get("twoma").contains("010D01" + DeviceStandIn.hexOf("AB12CD34")));
        assertTrue(device.state.get("twomatype").contains("010D2A"));

        // none selected: nothing goes out, also once the ten-second resend countdown has run out
        e.findViewById(R.id.btn_all).performClick();
        idle();
        e.findViewById(R.id.btn_sync).performClick();
        // the countdown runs on real time, and run() waits ten seconds at most: two halves
        long start = System.currentTimeMillis();
        // Each run() returns as soon as its time mark has passed. Twelve seconds after the click,
        // the ten-second countdown is over, and the frame count must still be the two from before.
        run(() -> System.currentTimeMillis() > start + 6_000);
        run(() -> System.currentTimeMillis() > start + 12_000);
        assertEquals(2, frames("014B").size());
    }

    @Test
    public void linkageFormulasAreAddedEditedSyncedAndDeleted() {
        // Formulas are kept as a JSON array under "gongshi", so emptying the key starts the list
        // empty.
        PreferenceUtils.putString("gongshi", "");
        LinkageActivity l = open(1, LinkageActivity.class);
        // The add screen opens from the right-hand button of the custom action bar, and it is
        // opened for a result.
        l.getSupportActionBar().getCustomView().findViewById(R.id.btn_right).performClick();
        AddLinkageActivity add = child(l, AddLinkageActivity.class);
        // Confirming with no formula is refused with hint_formula, and the add screen stays open.
        add.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(add.getString(R.string.hint_formula), ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.btn_one).performClick();
        back(l, add);
        l.getSupportActionBar().getCustomView().findViewById(R.id.btn_right).performClick();
        add = child(l, AddLinkageActivity.class);
        ((EditText) add.findViewById(R.id.et_formula)).setText("Y(01001*** 111)=(01001*** 102)_1");
        back(l, add);
        RecyclerView rv = l.findViewById(R.id.rv_content);
        // Row 1 is the formula typed above. Opening it reuses the add screen as an editor, and its
        // result rewrites that row.
        layout(rv).findViewHolderForAdapterPosition(1).itemView.performClick();
        add = child(l, AddLinkageActivity.class);
        add.findViewById(R.id.btn_two).performClick();
        back(l, add);
        String one = "Y(01001*** 111)=(01001*** 102+01001*** 104)_2";
        String two = "Y(01001*** 111)=(01001*** 102)_2x(01001*** 104)_2";
        // The stored array keeps insertion order, with the formula from btn_one first and the
        // edited one second.
        assertEquals("[{\"gongshi\":\"" + one + "\"},{\"gongshi\":\"" + two + "\"}]", PreferenceUtils.getString("gongshi"));

        l.findViewById(R.id.btn_sync).performClick();
        run(() -> l.getString(R.string.toast_linkage).equals(ShadowToast.getTextOfLatestToast()));
        // The device keeps "1E01" followed by the hex of both formulas, joined with no separator.
        assertEquals("1E01" + DeviceStandIn.hexOf(one + two), device.state.get("gongshi"));

        l.findViewById(R.id.btn_edit).performClick();
        idle();
        // In edit mode a tap selects row 0. btn_all followed by the confirm popup removes it from
        // the list and from the stored JSON.
        layout(rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        l.findViewById(R.id.btn_all).performClick();
        confirm();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("[{\"gongshi\":\"" + two + "\"}]", PreferenceUtils.getString("gongshi"));
    }

    @Test
    public void responsiblePersonsAreAddedEditedAndSynced() {
        // Contacts are kept as JSON under "lianxiren". Emptying the key starts the screen with no
        // rows.
        PreferenceUtils.putString("lianxiren", "");
        ResponsibleActivity r = open(2, ResponsibleActivity.class);
        r.getSupportActionBar().getCustomView().findViewById(R.id.btn_right).performClick();
        AddResponsibleActivity add = child(r, AddResponsibleActivity.class);
        ((EditText) add.findViewById(R.id.et_start)).setText("12");
        ((EditText) add.findViewById(R.id.et_end)).setText("010");
        ((EditText) add.findViewById(R.id.et_phone)).setText("12345");
        add.findViewById(R.id.btn_ok).performClick();
        idle();
        // A start of "12" is refused with toast_start_num. Only the start field is then changed to
        // "001" before the form is sent again.
        assertEquals(add.getString(R.string.toast_start_num), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_start)).setText("001");
        back(r, add);
        r.getSupportActionBar().getCustomView().findViewById(R.id.btn_right).performClick();
        add = child(r, AddResponsibleActivity.class);
        ((EditText) add.findViewById(R.id.et_start)).setText("020");
        ((EditText) add.findViewById(R.id.et_end)).setText("030");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800138000");
        back(r, add);
        // Tapping row 0 reopens the first contact in the add screen. Only its end number is
        // changed.
        layout(r.findViewById(R.id.rv_content)).findViewHolderForAdapterPosition(0).itemView.performClick();
        add = child(r, AddResponsibleActivity.class);
        ((EditText) add.findViewById(R.id.et_end)).setText("011");
        back(r, add);
        // The five-digit phone is stored padded with six spaces to eleven characters, the length
        // of the second phone.
        assertEquals("[{\"stardaddress\":\"001\",\"endaddress\":\"011\",\"phone\":\"12345      \"},"
                + "{\"stardaddress\":\"020\",\"endaddress\":\"030\",\"phone\":\"13800138000\"}]", PreferenceUtils.getString("lianxiren"));

        r.findViewById(R.id.btn_sync).performClick();
        run(() -> r.getString(R.string.toast_responsible).equals(ShadowToast.getTextOfLatestToast()));
        // Each contact goes out as "5928", the hex of the start, "7E", the hex of the end, "293D"
        // and the hex of the padded phone, all after "1E01".
        assertEquals("1E01" + "5928" + DeviceStandIn.hexOf("001") + "7E" + DeviceStandIn.hexOf("011") + "293D" + DeviceStandIn.hexOf("12345      ")
                + "5928" + DeviceStandIn.hexOf("020") + "7E" + DeviceStandIn.hexOf("030") + "293D" + DeviceStandIn.hexOf("13800138000"),
                device.state.get("lianxiren"));

        // five selected in edit mode: only the "at most four" warning, nothing sent; four go out
        String one = "{\"stardaddress\":\"001\",\"endaddress\":\"002\",\"phone\":\"13800138000\"}";
        // Five identical contacts are stored so that selecting all of them goes over the limit.
        PreferenceUtils.putString("lianxiren", "[" + String.join(",", Collections.nCopies(5, one)) + "]");
        ResponsibleActivity five = open(2, ResponsibleActivity.class);
        five.findViewById(R.id.btn_edit).performClick();
        idle();
        RecyclerView rv = five.findViewById(R.id.rv_content);
        for (int p = 0; p < 5; p++) {
            layout(rv).findViewHolderForAdapterPosition(p).itemView.performClick();
        }
        five.findViewById(R.id.btn_sync).performClick();
        idle();
        assertEquals(five.getString(R.string.toast_most), ShadowToast.getTextOfLatestToast());
        // A second tap on row 4 clears its selection and leaves four rows selected.
        layout(rv).findViewHolderForAdapterPosition(4).itemView.performClick();
        five.findViewById(R.id.btn_sync).performClick();
        String four = ("5928" + DeviceStandIn.hexOf("001") + "7E" + DeviceStandIn.hexOf("002") + "293D" + DeviceStandIn.hexOf("13800138000")).repeat(4);
        run(() -> ("1E01" + four).equals(device.state.get("lianxiren")));
        // There are two 014F frames, one from the earlier sync and one from this one. The refused
        // sync of five sent nothing.
        assertEquals(2, frames("014F").size());
    }

    @Test
    public void gatewayWifiItemOpensTheWifiSetting() {
        MainActivity m = home();
        // Position 3 is the fourth grid item. It also sits behind the password popup.
        click(m, 3);
        password();
        assertEquals(SettingWifiActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The names here differ from those in the firmware test. No screen used here checks them.
     */
    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("model", "1")
                .putExtra("deviceName", "TC-GW").putExtra("wifiName", "TC_01")).setup().get();
    }

    /** Opens grid item position of a gateway's home behind the device password. */
    private static <T extends Activity> T open(int position, Class<T> screen) {
        MainActivity m = home();
        click(m, position);
        password();
        Intent intent = shadowOf(m).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void click(MainActivity m, int position) {
        GridView grid = m.findViewById(R.id.main_grid);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, grid.getAdapter().getItemId(position));
        idle();
    }

    private static void password() {
        // The prompt is the most recent popup the application has shown, opened by the grid click
        // just before.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.input_content)).setText("123456");
        pop.getContentView().findViewById(R.id.config).performClick();
        idle();
    }

    private static void confirm() {
        // Unlike password(), nothing is typed: the popup's config button is simply pressed.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.config).performClick();
        idle();
    }

    /** Opens the screen the parent asked for a result. */
    private <T extends Activity> T child(Activity parent, Class<T> screen) {
        // This pops the intent the parent passed to startActivityForResult. It fails if the parent
        // started nothing for a result.
        asked = shadowOf(parent).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), asked.getComponent().getClassName());
        return Robolectric.buildActivity(screen, asked).setup().get();
    }

    /** Presses the child's btn_ok and hands its result to the parent. */
    private void back(Activity parent, AppCompatActivity child) {
        idle();
        child.findViewById(R.id.btn_ok).performClick();
        // A refused form leaves the child open, so this assertion stops the test before a result
        // that does not exist is delivered.
        assertTrue(child.isFinishing());
        // receiveResult passes the saved request intent, so the parent's onActivityResult sees the
        // request code it used.
        shadowOf(parent).receiveResult(asked, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    private static RecyclerView layout(RecyclerView rv) {
        // A 1080 by 4000 area is tall enough for every row used here. Without measure and layout
        // the RecyclerView binds no holders, and findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static String row(RecyclerView rv, int position) {
        View v = layout(rv).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) v.findViewById(R.id.tv_huilu)).getText() + " " + ((TextView) v.findViewById(R.id.tv_dizhi)).getText()
                + " " + ((TextView) v.findViewById(R.id.tv_shoubao)).getText();
    }

    /** The frames of this data type the device received. */
    private List<String> frames(String dataType) {
        List<String> out = new ArrayList<>();
        // The device threads append to received while the test reads it, so the list is read under
        // its own lock.
        synchronized (device.received) {
            for (String hex : device.received) {
                // Each byte is two hex characters, so characters 24 to 27 are bytes 12 and 13,
                // where the data type sits.
                if (hex.substring(24, 28).equalsIgnoreCase(dataType)) {
                    out.add(hex);
                }
            }
        }
        return out;
    }

    /** Records in a 014B frame: 33 bytes each after head, lengths, data type and "1E01", before time, sum and tail. */
    private static int records(String frame) {
        // A frame with five records is 32 + 4 + 5 × 66 + 30 = 396 characters long, and (396 − 66)
        // / 66 gives 5.
        return (frame.length() - 32 - 4 - 30) / 66;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's own delays pass (main looper time) while the device answers, until the condition holds. */
    private static void run(BooleanSupplier condition) {
        Wait.until(() -> {
            // The test's main looper stays paused, so each poll moves its clock on by 100 ms.
            // Delayed tasks posted by the screen then fire while the device answers in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
