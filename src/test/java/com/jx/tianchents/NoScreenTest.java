/*
 * Robolectric tests for the screens of the no-screen device: information, DNS, Wi-Fi and shield.
 * They use DeviceRig to start the device, open a screen and type, click or pick in the UI.
 * DeviceRig.open takes model "12", a device name and a grid position, and then waits for the
 * screen's read to fill its fields. Each test checks a validation toast raised before anything is
 * sent, then a write and the state the device keeps under the matching "0C00…" key.
 * rig.count("0106") tells how many write frames were sent, which shows that refused and
 * unconfirmed writes send none.
 */
package com.jx.tianchents;

import static com.jx.tianchents.DeviceRig.click;
import static com.jx.tianchents.DeviceRig.pick;
import static com.jx.tianchents.DeviceRig.text;
import static com.jx.tianchents.DeviceRig.type;
import static com.jx.tianchents.DeviceRig.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;




import com.jx.tianchents.ui.activity.ShieldActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 8: the no-screen device's information, DNS, Wi-Fi and shield screens (device 0C). */
@RunWith(RobolectricTestRunner.class)
public class NoScreenTest {
    /**
     * Built for each test instance. Its device field exposes the state map that the assertions
     * read.
     */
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
    public void informationReadsEditsAndWrites() {
        Activity a = DeviceRig.open("12", "TC-ZFG528", 0);
        EditText version = a.findViewById(R.id.et_version);
        // The fields are filled only when the device answers the read, so the test waits on the
        // version first.
        Wait.until(() -> text(version).startsWith("TC-ZFG528"));
        assertEquals("192.168.1.10", text(a.findViewById(R.id.et_address)));
        assertEquals("192.168.1.254", text(a.findViewById(R.id.et_gateway)));
        assertEquals("6A-66-66-11-22-33", text(a.findViewById(R.id.et_mac)));
        assertEquals("9000", text(a.findViewById(R.id.et_monitoring_port)));
        assertEquals("TC528202612160000000000001", text(a.findViewById(R.id.et_controller)));

        // et_copy copies the controller number shown just above.
        click(a.findViewById(R.id.et_copy));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TC528202612160000000000001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        click(a.findViewById(R.id.tv_changemac));
        // tv_changemac makes a new MAC but keeps the prefix 6A-66-66-.
        assertTrue(text(a.findViewById(R.id.et_mac)).startsWith("6A-66-66-"));

        // 300 is not a valid octet, so the write is refused at once with a toast.
        type(a.findViewById(R.id.et_monitoring), "10.0.0.300");
        click(a.findViewById(R.id.btn_write));
        assertEquals("请输入正确的监控中心地址", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(a.findViewById(R.id.et_monitoring), "10.0.0.3");
        type(a.findViewById(R.id.et_mac), "6A-66-66-AB-CD-EF");
        type(a.findViewById(R.id.et_port), "9090");
        click(a.findViewById(R.id.btn_write));
        waitToast("设置成功");
        // the device keeps what was written and shows it on the read that follows
        Wait.until(() -> "读取成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the write and the read that follows, the stored record must hold the new MAC
        // followed by the other address fields in hex.
        Wait.until(() -> text(a.findViewById(R.id.et_mac)).equals("6A-66-66-AB-CD-EF")
                && rig.device.state.get("0C0001").contains("6A6666ABCDEF" + "C0A801FE" + "FFFFFF00" + "C0A8010A" + "2382" + "0A000003"));

        type(a.findViewById(R.id.et_mac), "11-22-33-44-55-66");
        // The count is taken before the click, so the assertion shows that a MAC with the wrong
        // prefix sends no write.
        int writes = rig.count("0106");
        click(a.findViewById(R.id.btn_set));
        waitToast("MAC地址须以6A6666开头");
        assertEquals(writes, rig.count("0106"));
    }

    @Test
    public void dnsReadsAndWrites() {
        Activity a = DeviceRig.open("12", "TC-ZFG528", 1);
        Wait.until(() -> text(a.findViewById(R.id.et_domain_name)).equals("dns.example.com"));
        assertEquals("8.8.8.8", text(a.findViewById(R.id.et_address)));
        assertEquals("有效", text(a.findViewById(R.id.tv_sign)));

        // An address with only three octets is refused before the domain is checked.
        type(a.findViewById(R.id.et_address), "114.114.114");
        click(a.findViewById(R.id.btn_write));
        assertEquals("请输入正确的DNS地址", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(a.findViewById(R.id.et_address), "114.114.114.114");
        // "fire-alarm.example.com" is 22 characters, above the 20-byte limit. "ns.tc119.cn" is 11.
        type(a.findViewById(R.id.et_domain_name), "fire-alarm.example.com");
        click(a.findViewById(R.id.btn_write));
        assertEquals("域名不能超过20字节", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(a.findViewById(R.id.et_domain_name), "ns.tc119.cn");
        click(a.findViewById(R.id.btn_sign));
        // Choosing the second entry of the picker sets the sign field to the other state, which
        // the next line checks.
        pick(1);
        assertEquals("无效", text(a.findViewById(R.id.tv_sign)));
        click(a.findViewById(R.id.btn_write));
        waitToast("设置成功");
        Wait.until(() -> rig.device.state.get("0C0003").endsWith("72727272" + "01" + "0050"));
        // The read after the write brings back the new domain and sign.
        Wait.until(() -> text(a.findViewById(R.id.et_domain_name)).equals("ns.tc119.cn")
                && text(a.findViewById(R.id.tv_sign)).equals("无效"));
    }

    @Test
    public void wifiReadsAndWrites() {
        Activity a = DeviceRig.open("12", "TC-ZFW527", 1);
        Wait.until(() -> text(a.findViewById(R.id.et_wifi_address)).equals("TC_AP"));
        assertEquals("tc119119", text(a.findViewById(R.id.et_wifi_dump)));

        // A single space counts as no password.
        type(a.findViewById(R.id.et_wifi_dump), " ");
        click(a.findViewById(R.id.btn_next));
        assertEquals("请输入WiFi密码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // "seventeen-chars-1" is 17 characters, one above the 16-byte limit.
        type(a.findViewById(R.id.et_wifi_dump), "seventeen-chars-1");
        click(a.findViewById(R.id.btn_next));
        assertEquals("WiFi密码不能超过16字节", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(a.findViewById(R.id.et_wifi_address), "Office");
        type(a.findViewById(R.id.et_wifi_dump), "pa55word");
        click(a.findViewById(R.id.btn_next));
        waitToast("WiFi设置成功");
        // The stored Wi-Fi record begins with the hex of the new SSID.
        assertTrue(rig.device.state.get("0C0004").startsWith(standin.DeviceStandIn.hexOf("Office") + "0000"));
    }

    @Test
    public void writesWaitForTheRead() {
        // the device does not answer these reads, so the screens never get its ID
        rig.device.state.remove("0C0001");
        rig.device.state.remove("0C0003");
        rig.device.state.remove("0C0004");
        Activity info = DeviceRig.open("12", "TC-ZFG528", 0);
        type(info.findViewById(R.id.et_address), "192.168.1.10");
        type(info.findViewById(R.id.et_port), "9000");
        type(info.findViewById(R.id.et_monitoring), "10.0.0.3");
        type(info.findViewById(R.id.et_monitoring_port), "9090");
        type(info.findViewById(R.id.et_mask), "255.255.255.0");
        click(info.findViewById(R.id.tv_changemac));
        type(info.findViewById(R.id.et_local_can), "1");
        type(info.findViewById(R.id.et_objective_can), "2");
        click(info.findViewById(R.id.btn_write));
        assertEquals("正在读取", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        Activity dns = DeviceRig.open("12", "TC-ZFG528", 1);
        type(dns.findViewById(R.id.et_address), "114.114.114.114");
        type(dns.findViewById(R.id.et_domain_name), "ns.tc119.cn");
        click(dns.findViewById(R.id.btn_sign));
        pick(0);
        click(dns.findViewById(R.id.btn_write));
        assertEquals("正在读取", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        Activity wifi = DeviceRig.open("12", "TC-ZFW527", 1);
        type(wifi.findViewById(R.id.et_wifi_address), "Office");
        type(wifi.findViewById(R.id.et_wifi_dump), "pa55word");
        click(wifi.findViewById(R.id.btn_next));
        assertEquals("正在读取", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // None of the three screens sent a write frame.
        assertEquals(0, rig.count("0106"));
    }

    @Test
    public void shieldReadsAndWritesBits() {
        Activity a = DeviceRig.open("12", "TC-ZFG528", 2);
        RecyclerView grid = a.findViewById(R.id.rv_content);
        // Both counts must reach 32: the adapter's, and the laid-out children's, which getChildAt
        // relies on.
        Wait.until(() -> grid.getAdapter().getItemCount() == 32 && grid.getChildCount() == 32);
        // the device holds 000000F0: bits 25-28 shielded
        assertEquals(4, checked(a));
        // Cell 0 is turned on and cell 24, one of the four shielded, is turned off. Three of the
        // four shielded bits remain.
        click(grid.getChildAt(0).findViewById(R.id.llLayout));
        click(grid.getChildAt(24).findViewById(R.id.llLayout));
        click(a.findViewById(R.id.btn_write));
        waitToast("设置成功");
        Wait.until(() -> "80000070".equals(rig.device.state.get("0C0002").substring(0, 8)));
    }

    private static int checked(Activity a) {
        int n = 0;
        // checked() counts the isCheck flags in the screen's own list rather than in the views.
        for (com.jx.tianchents.bean.DropBeans b : getList(a)) {
            n += b.isCheck ? 1 : 0;
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<com.jx.tianchents.bean.DropBeans> getList(Activity a) {
        try {
            // The field name is looked up by string, so a rename of mList in ShieldActivity breaks
            // only this helper.
            java.lang.reflect.Field f = ShieldActivity.class.getDeclaredField("mList");
            f.setAccessible(true);
            return (java.util.List<com.jx.tianchents.bean.DropBeans>) f.get(a);
        } catch (ReflectiveOperationException e) {
            // A failed lookup is rethrown as an AssertionError, so the test reports a failure.
            throw new AssertionError(e);
        }
    }
}
