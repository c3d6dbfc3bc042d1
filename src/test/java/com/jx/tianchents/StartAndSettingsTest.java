/*
 * Follows the app from its launcher through first-run consent, the agreement and privacy pages and
 * the permission screen to the settings home. It then checks the home's password gate and the
 * device Wi-Fi setup against a DeviceStandIn. Every test starts with RootRun.reset and a running
 * device, and ends by disconnecting before the device stops. The "isFirst" preference decides
 * whether the launcher shows its dialog or a timed splash.
 */
package com.jx.tianchents;

import static com.jx.tianchents.RootRun.click;
import static com.jx.tianchents.RootRun.started;
import static com.jx.tianchents.RootRun.toast;
import static com.jx.tianchents.RootRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.jx.tianchents.ui.activity.AgreementActivity;
import com.jx.tianchents.ui.activity.LauncherActivity;
import com.jx.tianchents.ui.activity.PermissionActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.DeviceStandIn;

/** Issue 2: the start, the consent pages, the settings home and the device Wi-Fi setup. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSettingsTest {
    private final DeviceStandIn device = new DeviceStandIn();

    @Before
    public void setUp() throws Exception {
        RootRun.reset();
        device.start();
    }

    @After
    public void tearDown() throws Exception {
        ConnManager.getInstance().disConnect();
        device.stop();
    }

    @Test
    public void firstRunConfirmOpensSettingsHome() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming clears the first-run flag, so the default true is not what comes back.
        assertFalse(PreferenceUtils.getBoolean("isFirst", true));
        assertEquals(SettingActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void laterRunOpensSettingsHomeAfterSplash() {
        // A stored false skips the dialog and starts the timed splash.
        PreferenceUtils.putBoolean("isFirst", false);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The handover falls between 2900 and 3100 ms of looper time: nothing has opened at 2900
        // ms, and the home has opened by 3100 ms.
        RootRun.idle(2900);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        RootRun.idle(200);
        assertEquals(SettingActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // back during the splash: nothing opens after it
        ActivityController<LauncherActivity> left = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Back, then destroy, and idle past 3100 ms. Nothing opens, so the delayed start was
        // dropped.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        RootRun.idle(3100);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void agreementLinkShowsLocalPage() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TextView links = ShadowDialog.getLatestDialog().findViewById(R.id.tv_links);
        // Link 0 of the dialog's text opens the agreement page, which loads a bundled asset.
        tapLink(links, 0);
        AgreementActivity page = (AgreementActivity) started(launcher);
        WebView web = page.findViewById(R.id.web_content);
        assertEquals("file:android_asset/page/en/agreement.html", shadowOf(web).getLastLoadedUrl());
        TextView title = page.getSupportActionBar().getCustomView().findViewById(R.id.title_tile);
        assertEquals("用户协议", title.getText().toString());
    }

    @Test
    public void permissionScreenLinksAndConfirm() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Link 1 of this screen's text opens the privacy page.
        tapLink(permission.findViewById(R.id.tv_content), 1);
        AgreementActivity page = (AgreementActivity) started(permission);
        WebView web = page.findViewById(R.id.web_content);
        assertEquals("file:android_asset/page/en/privacy.html", shadowOf(web).getLastLoadedUrl());
        click(permission, R.id.btn_confirm);
        Intent home = shadowOf(permission).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), home.getComponent().getClassName());
        // Confirming here also clears the first-run flag.
        assertFalse(PreferenceUtils.getBoolean("isFirst", true));
    }

    @Test
    public void settingsHomeAsksDevicePassword() {
        SettingActivity home = RootRun.home();
        // home() returns only after the device has sent its password.
        assertEquals("123456789", ConnManager.password);
        // empty: nothing; wrong: toast; the first six characters: the row's screen
        assertNull(RootRun.row(home, R.id.ll_fuzerenbianji, ""));
        assertNull(RootRun.row(home, R.id.ll_fuzerenbianji, "654321"));
        toast("输入密码不正确");
        Activity contacts = RootRun.row(home, R.id.ll_fuzerenbianji, "123456");
        assertTrue(contacts instanceof SettingFuzerenActivity);
        click(home, R.id.ll_configure);
        // The protocol row has no password gate and opens its menu directly.
        assertEquals(XieYiPeiZhiActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home, R.id.tv_back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void deviceWifiIsSetThenServerMode() {
        AtomicBoolean serverMode = new AtomicBoolean();
        // The receiver is registered before home(), so the broadcast that follows the Wi-Fi set is
        // caught.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                serverMode.set(true);
            }
        }, new IntentFilter("com.get.data.qiewifiserver"));
        SettingActivity home = RootRun.home();
        Activity wifi = RootRun.row(home, R.id.ll_setwifi, "123456");
        click(wifi, R.id.tv_next);
        toast("账号不能为空");
        type(wifi, R.id.et_wifi_address, "TC_office");
        type(wifi, R.id.et_wifi_dump, "secret88");
        click(wifi, R.id.tv_next);
        toast("设置wifi成功");
        RootRun.idle(250);
        // The broadcast comes after the success toast. The idle runs the screen's delay, and the
        // wait covers any answer that comes later.
        Wait.until(serverMode::get);
        // Account and password are each padded with spaces to a fixed width before sending.
        assertEquals(DeviceStandIn.hexOf("TC_office           secret88            "), device.state.get("wifi"));
        // the ack does not change the device password the home checks against
        assertEquals("123456789", ConnManager.password);
    }

    /** Taps the n-th link of a text as LinkMovementMethod would. */
    private static void tapLink(TextView view, int n) {
        // Collects the ClickableSpans over the whole text in order. An n past the end makes the
        // indexing throw.
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        assertNotNull(spans[n]);
        spans[n].onClick(view);
    }
}
