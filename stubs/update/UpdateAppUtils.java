// Replacement for the UpdateAppUtils 2.x entry point: only the members this app calls, plus
// getFilePath() that FirmwareUpdateActivity reads. update() downloads the file over HTTP, with no
// dialog or notification.
package update;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import model.UiConfig;
import model.UpdateConfig;

/**
 * update() saves apkUrl into the app's files dir under UpdateConfig's save name on a background
 * thread. When the file is complete, getFilePath() returns its path and the broadcast
 * "com.get.data.wangguanshengji" is sent, on which FirmwareUpdateActivity rejoins the device Wi-Fi.
 * The callers pass no Context, so the application's is taken from the running process.
 */
public class UpdateAppUtils {

    private static final String TAG = "UpdateAppUtils";
    private static final String ACTION_DOWNLOADED = "com.get.data.wangguanshengji";
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();

    private String apkUrl;
    private String updateTitle;
    private String updateContent;
    private UiConfig uiConfig;
    private UpdateConfig updateConfig;
    private volatile String filePath = "";

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    /** Path of the last completely downloaded file, "" before any. */
    public String getFilePath() {
        return filePath;
    }

    public void update() {
        final Context context = currentApplication();
        final String url = apkUrl;
        final File file = new File(context.getFilesDir(), updateConfig.getApkSaveName());
        Log.i(TAG, updateTitle + ": " + updateContent);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, file);
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + url, e);
                    return;
                }
                filePath = file.getAbsolutePath();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        context.sendBroadcast(new Intent(ACTION_DOWNLOADED).setPackage(context.getPackageName()));
                    }
                });
            }
        }).start();
    }

    private static void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The running app's Application; android.app.ActivityThread offers it only by reflection. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
