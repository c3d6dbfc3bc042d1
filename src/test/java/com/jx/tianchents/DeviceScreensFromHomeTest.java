package com.jx.tianchents;

import static com.jx.tianchents.DeviceRig.click;
import static com.jx.tianchents.DeviceRig.text;
import static com.jx.tianchents.DeviceRig.type;
import static com.jx.tianchents.DeviceRig.waitToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issues 7, 8 and 9 from the device home: MainActivity's grid opens each device's screens. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensFromHomeTest {
    private final DeviceRig rig = new DeviceRig();

    @Before
    public void setUp() throws Exception {
        rig.start();
    }

    @After
    public void tearDown() throws Exception {
        rig.stop();
    }

    /** Starts the home for this device, taps grid item `position` and starts the screen it opens. */
    @SuppressWarnings("unchecked")
    private static Activity open(String model, String deviceName, int position) {
        Activity home = Robolectric.buildActivity(MainActivity.class, new Intent()
                .putExtra("model", model).putExtra("deviceName", deviceName).putExtra("wifiName", deviceName)).setup().get();
        GridView grid = home.findViewById(R.id.main_grid);
        grid.performItemClick(grid.getChildAt(position), position, grid.getAdapter().getItemId(position));
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity((Class<Activity>) shadowOf(next).getIntentClass(), next).setup().get();
    }

    @Test
    public void toolConfigurationFromHome() {
        // model 11: items 6, 7, 8; the configuration (7) gets the model
        rig.device.profile = "tool";
        Activity a = open("11", "TC_TOOL_ZF", 1);
        click(a.findViewById(R.id.btn_read));
        Wait.until(() -> text(a.findViewById(R.id.et_id)).equals("1234"));
        assertEquals("470.0MHz", text(a.findViewById(R.id.btn_drop)));
        type(a.findViewById(R.id.et_youXianDiZhi), "20");
        click(a.findViewById(R.id.btn_write));
        waitToast("写入成功");
        assertEquals("14", rig.device.state.get("xieyi.config").substring(56, 58));
    }

    @Test
    public void noScreenShieldFromHome() {
        // TC-ZFG528: items 9, 10, 12; the shield (12) is the third
        Activity a = open("12", "TC-ZFG528", 2);
        RecyclerView grid = a.findViewById(R.id.rv_content);
        Wait.until(() -> grid.getAdapter().getItemCount() == 32 && grid.getChildCount() == 32);
        click(grid.getChildAt(31).findViewById(R.id.llLayout));
        click(a.findViewById(R.id.btn_write));
        waitToast("设置成功");
        Wait.until(() -> rig.device.state.get("0C0002").startsWith("000000F1"));
    }

    @Test
    public void fireDetectorThresholdsFromHome() {
        // model 20: items 16, 19, 17, 18, 20; the thresholds (16) are the first
        Activity a = open("20", "TC_TOOL_DHT610", 0);
        Wait.until(() -> text(a.findViewById(R.id.et_residual_current)).equals("500"));
        type(a.findViewById(R.id.et_main_voltage_exceed), "250");
        click(a.findViewById(R.id.btn_set));
        waitToast("设置成功");
        assertEquals("00FA", rig.device.state.get("140005").substring(8, 12));
    }
}
