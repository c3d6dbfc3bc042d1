/*
 * Robolectric tests for the NB tool screens, each run against an HttpStandIn started before it and
 * stopped after it. The chooser test checks which screen each of the three grid items opens. The
 * scan test writes a QR code PNG and passes its path through the "camera.image" system property.
 * The manual screens take comma-separated input in et_content and show one RecyclerView row for
 * each value. HttpStandIn.encrypt supplies the expected codes for the three IMSI constants. The
 * failure tests stop the server or point "server.url" at a path it does not serve, and then expect
 * the screen's toast.
 */
package com.jx.tianchents;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jx.tianchents.ui.activity.EncryptionActivity;
import com.jx.tianchents.ui.activity.ManualDecodingActivity;
import com.jx.tianchents.ui.activity.NBFunctionChooseActivity;
import com.jx.tianchents.ui.activity.ScanDecodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.HttpStandIn;

@RunWith(RobolectricTestRunner.class)
public class NbToolsTest {
    /**
     * Used in both directions: encrypted for the decode screens, and plain for the encryption
     * screen, whose output is compared with encrypt.
     */
    private static final long IMSI_1 = 460041234567890L;
    private static final long IMSI_2 = 460049876543210L;
    private static final long IMSI_3 = 460040000012345L;
    private final HttpStandIn http = new HttpStandIn();

    @Before
    public void setUp() throws Exception {
        http.start();
    }

    @After
    public void tearDown() {
        http.stop();
    }

    @Test
    public void chooserOpensTheThreeTools() {
        // CAMERA is granted before the chooser opens, so permission checks in these screens
        // succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NBFunctionChooseActivity activity = Robolectric.setupActivity(NBFunctionChooseActivity.class);
        GridView grid = activity.findViewById(R.id.nb_grid);
        Class<?>[] opened = {ScanDecodeActivity.class, ManualDecodingActivity.class, EncryptionActivity.class};
        for (int i = 0; i < opened.length; i++) {
            // Positions 0, 1 and 2 are expected to open the classes of opened in that order.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, grid.getAdapter().getItemId(i));
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own click started.
            assertEquals(opened[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void scannedCodeIsDecodedAndCopied() throws Exception {
        // Both encrypted codes, joined by a comma, go into one QR code, and they yield two rows.
        System.setProperty("camera.image", qr(HttpStandIn.encrypt(IMSI_1) + "," + HttpStandIn.encrypt(IMSI_2)));
        ScanDecodeActivity activity = Robolectric.setupActivity(ScanDecodeActivity.class);
        RecyclerView rows = activity.findViewById(R.id.rv_content);
        Wait.until(() -> rows.getChildCount() == 2);
        assertEquals(String.valueOf(IMSI_2), text(rows.getChildAt(1), R.id.tv_after));
        // Copying row 0 puts the decoded value of the first code on the clipboard, not the scanned
        // text.
        rows.getChildAt(0).findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(IMSI_1), clipboard.getText().toString());
        // btn_ok scans again: the next card
        System.setProperty("camera.image", qr(String.valueOf(HttpStandIn.encrypt(IMSI_3))));
        // Pressing btn_ok reads the image again, and the new row is added at the end of the list.
        activity.findViewById(R.id.btn_ok).performClick();
        Wait.until(() -> String.valueOf(IMSI_3).equals(text(rows.getChildAt(rows.getChildCount() - 1), R.id.tv_after)));
    }

    @Test
    public void enteredCodesAreDecoded() {
        ManualDecodingActivity activity = Robolectric.setupActivity(ManualDecodingActivity.class);
        RecyclerView rows = enter(activity, HttpStandIn.encrypt(IMSI_1) + "," + HttpStandIn.encrypt(IMSI_2));
        Wait.until(() -> rows.getChildCount() == 2);
        assertEquals(String.valueOf(IMSI_1), text(rows.getChildAt(0), R.id.tv_after));
        assertEquals(String.valueOf(IMSI_2), text(rows.getChildAt(1), R.id.tv_after));
    }

    @Test
    public void enteredImsisAreEncrypted() {
        EncryptionActivity activity = Robolectric.setupActivity(EncryptionActivity.class);
        RecyclerView rows = enter(activity, IMSI_1 + "," + IMSI_2);
        Wait.until(() -> rows.getChildCount() == 2);
        // The label row text comes from before_encryption, tv_before holds the plain IMSI, and
        // tv_after holds the result of encrypt.
        assertEquals(activity.getString(R.string.before_encryption), text(rows.getChildAt(1), R.id.tv_encryption));
        assertEquals(String.valueOf(IMSI_2), text(rows.getChildAt(1), R.id.tv_before));
        assertEquals(String.valueOf(HttpStandIn.encrypt(IMSI_2)), text(rows.getChildAt(1), R.id.tv_after));
    }

    @Test
    public void emptyFieldIsRefused() {
        // A single space counts as empty input.
        enter(Robolectric.setupActivity(ManualDecodingActivity.class), " ");
        Wait.until(() -> "输入内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void serviceRefusalShowsItsMessage() {
        // The second value contains letters. The toast repeats the refused value exactly as it was
        // entered.
        enter(Robolectric.setupActivity(EncryptionActivity.class), IMSI_1 + ",46004ABC");
        Wait.until(() -> "IMSI格式错误：46004ABC".equals(ShadowToast.getTextOfLatestToast()));
        // The Java literal holds a backslash, "u" and "9", not an escape, and the toast must show
        // those characters unchanged.
        enter(Robolectric.setupActivity(EncryptionActivity.class), IMSI_1 + ",46004\\u9");
        Wait.until(() -> "IMSI格式错误：46004\\u9".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedCallShowsEncodingError() {
        // With the server stopped the call cannot connect, and the screen shows its generic
        // failure toast.
        http.stop();
        enter(Robolectric.setupActivity(ManualDecodingActivity.class), String.valueOf(IMSI_1));
        Wait.until(() -> "请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void missingServiceShowsEncodingError() {
        // the server has no service under this path and answers 404
        System.setProperty("server.url", System.getProperty("server.url") + "v2/");
        enter(Robolectric.setupActivity(ManualDecodingActivity.class), String.valueOf(IMSI_1));
        Wait.until(() -> "请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The text is set and submitted at once, and the row list is returned for the caller to wait
     * on.
     */
    private static RecyclerView enter(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_content)).setText(text);
        activity.findViewById(R.id.btn_ok).performClick();
        return activity.findViewById(R.id.rv_content);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A PNG of a QR code holding the text, as the camera would see it. */
    private static String qr(String text) throws Exception {
        // ZXing encodes the text into a 300 by 300 matrix of modules.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                // A set module is painted black and an empty one white.
                image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The image goes to a temporary file, and only its path is handed over through the
        // property.
        File file = File.createTempFile("code", ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }
}
