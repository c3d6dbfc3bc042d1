package com.jx.tianchents;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jx.tianchents.ui.activity.FirmwareUpdateActivity;
import com.jx.tianchents.util.ConnManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.DeviceStandIn;
import standin.HttpStandIn;

@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    private final DeviceStandIn device = new DeviceStandIn();
    private final HttpStandIn http = new HttpStandIn();
    private FirmwareUpdateActivity activity;

    @Before
    public void setUp() throws Exception {
        device.start();
        http.start();
        activity = Robolectric.buildActivity(FirmwareUpdateActivity.class,
                new Intent().putExtra("deviceWifi", "TC_5130")).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        ConnManager.getInstance().disConnect();
        device.stop();
        http.stop();
    }

    @Test
    public void downloadedFirmwareReachesTheDeviceWhole() {
        device.state.put("upgrade.type", "01");
        device.state.put("upgrade.version", "01");
        activity.findViewById(R.id.btn_5130).performClick();
        // after the download the app rejoins the device Wi-Fi and starts ConnService (run here by hand)
        Wait.until(() -> shadowOf(activity).peekNextStartedService() != null);
        Robolectric.buildService(ConnService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        Wait.until(() -> !"asked".equals(device.state.getOrDefault("upgrade", "asked")));
        assertEquals("done", device.state.get("upgrade"));
        ListAdapter rows = ((ListView) activity.findViewById(R.id.lv_result)).getAdapter();
        Wait.until(() -> activity.getString(R.string.hint_four).equals(rows.getItem(rows.getCount() - 1)));
    }

    @Test
    public void firmwareTheServiceDoesNotKnowShowsItsMessage() {
        activity.findViewById(R.id.btn_5142).performClick();
        Wait.until(() -> "没有该固件：JYDAT_BG_5142M".equals(ShadowToast.getTextOfLatestToast()));
    }
}
