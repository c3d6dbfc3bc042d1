/*
 * Each test starts a DeviceStandIn in the "gateway" profile. tearDown disconnects ConnManager's
 * shared instance and clears its static password, so neither carries into the next test. Wi-Fi is
 * faked through Robolectric's WifiManager shadow: scan results feed the list, and connection info
 * sets the joined network. Robolectric does not run started services, so hostStartsService builds
 * ConnService itself and waits until ConnManager.password is set. Home screens are built directly
 * from model, deviceName and wifiName extras. Results are read from started intents, toasts and
 * popup windows.
 */
package com.jx.tianchents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jx.tianchents.ui.activity.DeviceHintActivity;
import com.jx.tianchents.ui.activity.EditTwoActivity;
import com.jx.tianchents.ui.activity.FirmwareUpdateActivity;
import com.jx.tianchents.ui.activity.LinkageActivity;
import com.jx.tianchents.ui.activity.MyWifiActivity;
import com.jx.tianchents.ui.activity.SetActivity;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;

import standin.DeviceStandIn;

/** Issue 4: choosing a device over Wi-Fi, the device home and the app settings. */
@RunWith(RobolectricTestRunner.class)
public class WifiEntryTest {
    private Application app;
    private DeviceStandIn device;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        device = new DeviceStandIn();
        device.profile = "gateway";
        device.start();
    }

    @After
    public void tearDown() throws Exception {
        ConnManager.getInstance().disConnect();
        // hostStartsService waits for this field to be non-empty, so a value left over from an
        // earlier test would end that wait at once.
        ConnManager.password = "";
        device.stop();
    }

    @Test
    public void scanListsTheDevicesAndJoiningOneOpensItsHome() {
        // These come back as extras of the home intent once the device has been asked.
        device.state.put("model", "12");
        device.state.put("name", "TC-ZFG528");
        // Two networks, of which only one starts with the "select" prefix given below.
        shadowOf(wifi()).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HOME-NET", "00:00:00:00:00:01", "", 0, 2412),
                ShadowScanResult.newInstance("TC_TOOL_XXZF_01", "00:00:00:00:00:02", "", 0, 2412)));
        // Sticky, so a receiver registered later, during setup, still gets the enabled state.
        app.sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        MyWifiActivity a = Robolectric.buildActivity(MyWifiActivity.class,
                new Intent().putExtra("select", "TC_TOOL_XXZF")).setup().get();
        // Moves the looper clock 10 s so delayed scan work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ListView list = a.findViewById(R.id.lv_wifi);
        // HOME-NET is left out; only the network starting with TC_TOOL_XXZF is listed.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("TC_TOOL_XXZF_01", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        hostStartsService();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The home opens only after the device answers on another thread, so nextStarted waits for
        // it.
        Intent home = nextStarted(a);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("12", home.getStringExtra("model"));
        assertEquals("TC-ZFG528", home.getStringExtra("deviceName"));
        assertEquals("TC_TOOL_XXZF_01", home.getStringExtra("wifiName"));
    }

    @Test
    public void joiningAnOldTcDeviceOpensItsHomeAtOnce() {
        shadowOf(wifi()).setScanResults(Arrays.asList(ShadowScanResult.newInstance("TC0815", "00:00:00:00:00:03", "", 0, 2412)));
        MyWifiActivity a = Robolectric.buildActivity(MyWifiActivity.class, new Intent().putExtra("select", "TC")).setup().get();
        // A plain broadcast works here because it is sent after setup registered the receiver.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = a.findViewById(R.id.lv_wifi);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Read without waiting: for the old TC name the home intent exists right after the click,
        // with model "old" and no service step.
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals("old", home.getStringExtra("model"));
        assertEquals("TC0815", home.getStringExtra("deviceName"));
    }

    @Test
    public void hintAcceptsOnlyTheChosenNetworkThenAsksTheDevice() throws Exception {
        device.state.put("model", "10");
        device.state.put("name", "TC-ZF416");
        DeviceHintActivity a = Robolectric.buildActivity(DeviceHintActivity.class,
                new Intent().putExtra("select", "TC_TOOL_ZF")).setup().get();
        // getCreatedFromResId tells which mipmap the image was loaded from.
        assertEquals(R.mipmap.tc416_home, shadowOf(((ImageView) a.findViewById(R.id.iv_device)).getDrawable()).getCreatedFromResId());
        assertEquals(a.getString(R.string.tv_416_and_420_hint), ((TextView) a.findViewById(R.id.tv_hint)).getText().toString());
        a.findViewById(R.id.btn_next).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", picker.getAction());

        joined("HOME-NET");
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A network without the TC_TOOL_ZF prefix is refused with a toast.
        assertEquals("连接错误，请连接以TC_TOOL_ZF开头的WiFi", ShadowToast.getTextOfLatestToast());
        // No service was asked for after the refusal.
        assertNull(shadowOf(app).getNextStartedService());

        joined("TC_TOOL_ZF_02");
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, null);
        hostStartsService();
        // 3300 ms of looper time covers the screen's wait before it asks the device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
        Intent home = nextStarted(a);
        assertEquals("10", home.getStringExtra("model"));
        assertEquals("TC-ZF416", home.getStringExtra("deviceName"));
        assertEquals("TC_TOOL_ZF_02", home.getStringExtra("wifiName"));

        // the page closed during the wait: the device is not asked again
        String asked = device.lastRequest("0160");
        ActivityController<DeviceHintActivity> left = Robolectric.buildActivity(DeviceHintActivity.class,
                new Intent().putExtra("select", "TC_TOOL_ZF")).setup();
        left.get().findViewById(R.id.btn_next).performClick();
        shadowOf(left.get()).receiveResult(shadowOf(left.get()).getNextStartedActivity(), Activity.RESULT_OK, null);
        // Destroyed before the delayed ask is due, while it is still pending.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
        // Real time for device threads to record a request that might still arrive.
        Thread.sleep(500);
        // assertSame compares identity, so any later request fails the test, even one with equal
        // content.
        assertSame(asked, device.lastRequest("0160"));
    }

    @Test
    public void homeShowsTheGridOfEachModel() {
        // Each row gives model, device name, expected image and expected grid item ids in order.
        // Model "12" yields a different grid for each name.
        Object[][] branches = {
                {"1", "TC_01", R.mipmap.host, "1,2,3,4,5"},
                {"9", "TC_09", R.mipmap.host, "1,2,3,4,5"},
                {"10", "TC-ZF416", R.mipmap.tc416_home, "6,7,8"},
                {"11", "TC-ZF420", R.mipmap.tc420_home, "6,7,8"},
                {"12", "TC-ZFG528", R.mipmap.no_screen, "9,10,12"},
                {"12", "TC-ZFW527", R.mipmap.no_screen, "9,11,12"},
                {"12", "TC-ZFR529", R.mipmap.no_screen, "9,12"},
                {"20", "TC-DHT610", R.mipmap.fire_detector_home, "16,19,17,18,20"},
                {"old", "TC_TOOL_1", R.mipmap.tc416_home, "1,2,3,4,5,6,7,8"}};
        for (Object[] b : branches) {
            MainActivity m = home((String) b[0], (String) b[1]);
            GridView grid = m.findViewById(R.id.main_grid);
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                grid.getAdapter().getView(i, null, grid);
                ids.append(i == 0 ? "" : ",").append(grid.getAdapter().getItemId(i));
            }
            // The message names the branch, so a failure shows which model and name broke.
            assertEquals(b[0] + " " + b[1], b[3], ids.toString());
            assertEquals(b[2], shadowOf(((ImageView) m.findViewById(R.id.iv_device)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void gatedItemsAskTheDevicePasswordOnce() {
        // Started with an explicit intent, since no screen asked for the service in this test.
        hostStartsService(new Intent(app, ConnService.class));
        MainActivity m = home("1", "TC_01");
        click(m, 0);
        password("654321");
        // A wrong password only toasts, and nothing is started.
        assertEquals(m.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(m).getNextStartedActivity());

        click(m, 0);
        password("123456");
        assertEquals(EditTwoActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        PopupWindow asked = shadowOf(app).getLatestPopupWindow();
        click(m, 1);
        assertEquals(LinkageActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        // The popup is still the one from the first item, so passing the password once covers
        // later gated items.
        assertTrue(asked == shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void firmwareOpensOnlyWhenTheServiceAnswers() throws Exception {
        MainActivity m = home("1", "TC_01");
        // Port 1 on loopback is expected to refuse, which gives the no_internet toast.
        System.setProperty("server.url", "http://127.0.0.1:1/");
        click(m, 4);
        assertEquals(m.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // Port 0 binds a free port. The OS completes connections into the backlog without
        // accept(), so the check sees a service answer.
        try (ServerSocket server = new ServerSocket(0)) {
            System.setProperty("server.url", "http://127.0.0.1:" + server.getLocalPort() + "/");
            click(m, 4);
            Intent firmware = shadowOf(m).getNextStartedActivity();
            assertEquals(FirmwareUpdateActivity.class.getName(), firmware.getComponent().getClassName());
            assertEquals("TC_01", firmware.getStringExtra("deviceWifi"));
        } finally {
            // Cleared in finally, so a failed assertion cannot leave the URL set for other tests.
            System.clearProperty("server.url");
        }
    }

    @Test
    public void settingsShowTheVersionAndClearTheStoredData() {
        MainActivity m = home("1", "TC_01");
        m.findViewById(R.id.btn_setting).performClick();
        Intent intent = shadowOf(m).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), intent.getComponent().getClassName());
        SetActivity s = Robolectric.buildActivity(SetActivity.class, intent).setup().get();
        assertEquals(s.getString(R.string.tv_edition_number) + "1.0)", ((TextView) s.findViewById(R.id.tv_edition_number)).getText().toString());
        // Stores a value so the clear has something to remove.
        PreferenceUtils.putString("gongshi", "[{\"gongshi\":\"Y(1)=(2)_1\"}]");
        s.findViewById(R.id.set_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", PreferenceUtils.getString("gongshi"));
        assertEquals(s.getString(R.string.toast_clear), ShadowToast.getTextOfLatestToast());
    }

    private WifiManager wifi() {
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    private void joined(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi()).setConnectionInfo(info);
    }

    /** The host starts the service the screen asked for; its socket is up once the heartbeat came. */
    private void hostStartsService() {
        Intent asked = shadowOf(app).getNextStartedService();
        // The screen must have asked for ConnService and not some other service.
        assertEquals(ConnService.class.getName(), asked.getComponent().getClassName());
        hostStartsService(asked);
    }

    private void hostStartsService(Intent intent) {
        // Flags 0, start id 1.
        Robolectric.buildService(ConnService.class, intent).create().startCommand(0, 1);
        // The password is set only once the device's heartbeat has arrived, so after this the
        // socket can be used.
        Wait.until(() -> !ConnManager.password.isEmpty());
    }

    private static Intent nextStarted(Activity a) {
        // A one-slot array lets the lambda store the intent it found, because a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    private static MainActivity home(String model, String deviceName) {
        // wifiName is set to the device name, so tests that read it, such as the firmware test,
        // see the same value.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("model", model)
                .putExtra("deviceName", deviceName).putExtra("wifiName", deviceName)).setup().get();
    }

    private static void click(MainActivity m, int position) {
        GridView grid = m.findViewById(R.id.main_grid);
        // Passes the adapter's own item id, as a tap on a real grid would.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, grid.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void password(String text) {
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.input_content)).setText(text);
        // Confirms the typed password; the idle runs the check and any toast or start it posts.
        pop.getContentView().findViewById(R.id.config).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
