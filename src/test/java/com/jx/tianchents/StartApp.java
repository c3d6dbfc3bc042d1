/*
 * start() drives the run and hands each window to draw(). draw() lays the view out at an exact
 * size, has print() walk the visible tree for texts, and paints the view onto one canvas backed by
 * a single 720×1280 bitmap. The activity is painted first. A dialog that is still showing is
 * painted after it, so it lands on top, and the canvas is translated only around that dialog. The
 * device is started before the activity is built and is stopped only after the PNG is written.
 */
package com.jx.tianchents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.DeviceStandIn;

/**
 * Starts the app in its host, Robolectric: `mvn -B -o test -Dtest=StartApp`. It starts the device
 * stand-in on 127.0.0.1, launches the activity of the manifest's launcher intent, runs its looper,
 * prints the texts on screen and saves a picture to target/screens/start.png. Its name keeps it out
 * of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        DeviceStandIn device = new DeviceStandIn();
        // Started before the activity exists, so anything the first screen asks of the device
        // while it is created already has something answering.
        System.out.println("device stand-in on 127.0.0.1:" + device.start());
        Context context = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher activity this is null, and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        // idle() runs only the tasks due now on the paused main looper and does not move the
        // clock, so work posted with a delay is not drawn.
        shadowOf(Looper.getMainLooper()).idle();

        // 720×1280 px is the configured 360×640 dp at the xhdpi factor of 2.
        Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        System.out.println("== " + activity.getClass().getName());
        draw(activity.getWindow().getDecorView(), canvas, 720, 1280);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            // The half-transparent black is painted over the finished activity picture, before the
            // dialog, so only the area outside the dialog stays dimmed.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            View decor = dialog.getWindow().getDecorView();
            // AT_MOST lets the dialog wrap its content but caps it at 680 px wide, which leaves at
            // least 20 px on each side of the 720 px screen.
            decor.measure(View.MeasureSpec.makeMeasureSpec(680, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            canvas.save();
            // Centres the dialog: for a measured size of 600×400 the origin moves to (60, 440).
            canvas.translate((720 - decor.getMeasuredWidth()) / 2f, (1280 - decor.getMeasuredHeight()) / 2f);
            // draw() measures again with EXACTLY at the size just measured, so the dialog keeps
            // its wrapped size instead of filling the screen.
            draw(decor, canvas, decor.getMeasuredWidth(), decor.getMeasuredHeight());
            // Undoes the translation, so the canvas is back at the screen origin for anything
            // drawn after.
            canvas.restore();
        }
        File out = new File("target/screens/start.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("picture: " + out.getAbsolutePath());
        device.stop();
    }

    /** Lays the view out at w×h, prints its texts and draws it. */
    private static void draw(View view, Canvas canvas, int w, int h) {
        // EXACTLY forces the root to w×h whatever its layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // Laid out at (0,0); where it lands on the bitmap depends only on the canvas's current
        // translation.
        view.layout(0, 0, w, h);
        // Texts are printed after layout, in the same pass that draws them.
        print(view);
        view.draw(canvas);
    }

    private static void print(View view) {
        // A view that is gone or invisible is skipped together with all its children, so hidden
        // texts are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts are printed roughly in the order the layout
            // declares them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
