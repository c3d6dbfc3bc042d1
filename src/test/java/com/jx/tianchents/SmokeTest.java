package com.jx.tianchents;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jx.tianchents.util.ConnManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.DeviceStandIn;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void heartbeatSetsPassword() throws Exception {
        DeviceStandIn device = new DeviceStandIn();
        device.start();
        ConnService service = Robolectric.buildService(ConnService.class, new Intent()).create().startCommand(0, 1).get();
        Wait.until(() -> "123456789".equals(ConnManager.password));
        device.stop();
    }
}
