/*
 * Tests of the electrical fire detector's five screens, each opened by DeviceRig.open for model
 * "20" at grid positions 0 to 4: thresholds, Wi-Fi, real-time values, operations and wireless
 * parameters. The rig is started before and stopped after each test. Its device answers from a
 * state map keyed by strings such as "140004" and "140005", and tests edit that map to steer the
 * replies. Reads and writes finish asynchronously, so Wait.until and waitToast poll until a field
 * or toast appears instead of asserting at once.
 */
package com.jx.tianchents;

import static com.jx.tianchents.DeviceRig.click;
import static com.jx.tianchents.DeviceRig.text;
import static com.jx.tianchents.DeviceRig.type;
import static com.jx.tianchents.DeviceRig.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;







import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Issue 9: the electrical fire detector's screens (device 14). */
@RunWith(RobolectricTestRunner.class)
public class FireDetectorTest {
    private final DeviceRig rig = new DeviceRig();

    @Before
    public void setUp() throws Exception {
        rig.start();
    }

    @After
    public void tearDown() throws Exception {
        rig.stop();
    }

    @Test
    public void thresholdsReadCheckAndWrite() {
        Activity a = DeviceRig.open("20", "TC_TOOL_DHT610", 0);
        // Once residual current shows 500, the read has arrived and the other fields are checked
        // directly.
        Wait.until(() -> text(a.findViewById(R.id.et_residual_current)).equals("500"));
        assertEquals("80.0", text(a.findViewById(R.id.et_temperature_value)));
        assertEquals("265", text(a.findViewById(R.id.et_main_voltage_exceed)));
        assertEquals("180", text(a.findViewById(R.id.et_main_voltage_lack)));
        assertEquals("95.0", text(a.findViewById(R.id.et_load_current)));

        // 150 is outside 45 to 140, so the write is refused with the range toast before any
        // request.
        type(a.findViewById(R.id.et_temperature_value), "150");
        click(a.findViewById(R.id.btn_set));
        assertEquals("温度阈值范围45-140", ShadowToast.getTextOfLatestToast());
        type(a.findViewById(R.id.et_temperature_value), "75.5");
        type(a.findViewById(R.id.et_residual_current), "600");
        click(a.findViewById(R.id.btn_set));
        waitToast("设置成功");
        // After the write the whole "140005" record must equal the expected string, and the field
        // must still read 600 after the screen reads again.
        Wait.until(() -> rig.device.state.get("140005").equals("0258" + "02F3" + "0109" + "00B4" + "03B6" + "0050")
                && text(a.findViewById(R.id.et_residual_current)).equals("600"));
    }

    @Test
    public void realTimeValuesFollowTheDevice() {
        Activity a = DeviceRig.open("20", "TC_TOOL_DHT610", 2);
        // Waiting for the " mA" suffix ensures the first real-time reply has been shown before its
        // text is saved.
        Wait.until(() -> text(a.findViewById(R.id.et_residual_current)).endsWith(" mA"));
        String first = text(a.findViewById(R.id.et_residual_current));
        assertEquals("50 Hz", text(a.findViewById(R.id.et_grid_frequency)));
        // One more second of main-looper time lets the next poll run, and the residual current
        // text must then differ from the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Wait.until(() -> !text(a.findViewById(R.id.et_residual_current)).equals(first));
        assertNotEquals(first, text(a.findViewById(R.id.et_residual_current)));
    }

    @Test
    public void operationsShowTheDevicesAnswer() {
        Activity a = DeviceRig.open("20", "TC_TOOL_DHT610", 3);
        // Two taps on network access get different answers, success then failure, so each toast
        // follows the device's reply and not the tap.
        click(a.findViewById(R.id.btn_network_access));
        waitToast("入网成功");
        click(a.findViewById(R.id.btn_network_access));
        waitToast("入网失败");
        click(a.findViewById(R.id.btn_online));
        waitToast("在线成功");
        click(a.findViewById(R.id.btn_self_test));
        waitToast("自检成功");
        click(a.findViewById(R.id.btn_restore_factory));
        waitToast("恢复出厂成功");
        click(a.findViewById(R.id.btn_reset));
        waitToast("复位成功");
        click(a.findViewById(R.id.btn_network_exit));
        waitToast("退网成功");
    }

    @Test
    public void wifiReadsAndWrites() {
        Activity a = DeviceRig.open("20", "TC_TOOL_DHT610", 1);
        Wait.until(() -> text(a.findViewById(R.id.et_wifi_address)).equals("HomeNet"));
        assertEquals("12345678", text(a.findViewById(R.id.et_wifi_dump)));

        // An empty name is refused; the next name has only eight characters but is refused for its
        // byte length.
        type(a.findViewById(R.id.et_wifi_address), "");
        click(a.findViewById(R.id.btn_next));
        assertEquals("请输入WiFi名称", ShadowToast.getTextOfLatestToast());
        type(a.findViewById(R.id.et_wifi_address), "消防控制室无线网");
        click(a.findViewById(R.id.btn_next));
        assertEquals("WiFi名称不能超过16字节", ShadowToast.getTextOfLatestToast());
        type(a.findViewById(R.id.et_wifi_address), "Shop-2");
        click(a.findViewById(R.id.btn_next));
        waitToast("WiFi设置成功");
        // The first 12 hex characters of "140004" must be the six bytes of "Shop-2" in hex.
        assertEquals(standin.DeviceStandIn.hexOf("Shop-2"), rig.device.state.get("140004").substring(0, 12));
    }

    @Test
    public void writesWaitForTheRead() {
        // the detector does not answer these reads, so the screens never get its ID
        rig.device.state.remove("140004");
        rig.device.state.remove("140005");
        // With no read answered, the Wi-Fi write only toasts that it is still reading.
        Activity wifi = DeviceRig.open("20", "TC_TOOL_DHT610", 1);
        type(wifi.findViewById(R.id.et_wifi_address), "Shop-2");
        type(wifi.findViewById(R.id.et_wifi_dump), "12345678");
        click(wifi.findViewById(R.id.btn_next));
        assertEquals("正在读取", ShadowToast.getTextOfLatestToast());

        Activity a = DeviceRig.open("20", "TC_TOOL_DHT610", 0);
        type(a.findViewById(R.id.et_residual_current), "500");
        type(a.findViewById(R.id.et_temperature_value), "80");
        type(a.findViewById(R.id.et_main_voltage_exceed), "265");
        type(a.findViewById(R.id.et_main_voltage_lack), "180");
        type(a.findViewById(R.id.et_load_current), "95");
        click(a.findViewById(R.id.btn_set));
        assertEquals("正在读取", ShadowToast.getTextOfLatestToast());
        // The threshold write is held back in the same way, and no request with data type 0106
        // reaches the device.
        assertEquals(0, rig.count("0106"));
    }

    @Test
    public void wirelessParametersRead() {
        Activity a = DeviceRig.open("20", "TC_TOOL_DHT610", 4);
        // All wireless fields come from one read, and the version text is trimmed before it is
        // compared.
        Wait.until(() -> text(a.findViewById(R.id.et_version)).trim().equals("DHT610 V1.2"));
        assertEquals("未入网", text(a.findViewById(R.id.et_network_access_situation)));
        assertEquals("5", text(a.findViewById(R.id.et_detector_address)));
        assertEquals("434.0MHz", text(a.findViewById(R.id.et_wireless_channel)));
        assertEquals("A1B2", text(a.findViewById(R.id.et_host_id)));
        assertEquals("家用", text(a.findViewById(R.id.et_detector_type)));
        assertEquals("60", text(a.findViewById(R.id.et_signal_strength)));

        // Setting "joined" to 01 before the tap changes the device's answer, so the screen then
        // shows joined.
        rig.device.state.put("joined", "01");
        click(a.findViewById(R.id.btn_set));
        Wait.until(() -> text(a.findViewById(R.id.et_network_access_situation)).equals("已入网"));
    }
}
