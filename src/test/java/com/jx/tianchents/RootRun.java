/*
 * Helpers that drive the app's activities under Robolectric as a user would. Each tap runs the
 * main looper before and after it, and started() builds whichever activity the last one launched,
 * so screens chain from the launcher to the settings home and beyond. reset() clears static state
 * before each test. home() waits until the connection has reported the device password, and the
 * list helpers lay rows out before reading or swiping them.
 */
package com.jx.tianchents;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.tianchents.ui.activity.LauncherActivity;
import com.jx.tianchents.util.CheckedUtil;
import com.jx.tianchents.util.ConnManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Runs the root screens as a user would: from the launcher, through the settings home. */
final class RootRun {
    private RootRun() {
    }

    /** Fresh static state the screens rely on. */
    static void reset() throws Exception {
        // An empty value makes home()'s wait hold until the new connection sets the password
        // again.
        ConnManager.password = "";
        // CheckedUtil's private static lastClick is set through reflection to -500. This keeps a
        // value from an earlier test from affecting this test's first tap.
        Field last = CheckedUtil.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, -500);
    }

    /** The first run: the launcher's privacy dialog is confirmed, the settings home opens and its ConnService connects. */
    static SettingActivity home() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Confirming the first-run dialog is what starts the settings home.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        SettingActivity home = (SettingActivity) started(launcher);
        // Robolectric only records started services. ConnService is therefore built by hand from
        // the recorded intent and given start id 1.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(ConnService.class, service).create().startCommand(0, 1);
        Wait.until(() -> !ConnManager.password.isEmpty());
        return home;
    }

    /** Taps a protected row of the home, enters the password and returns the screen it opens, if any. */
    static Activity row(SettingActivity home, int rowId, String password) {
        home.findViewById(rowId).performClick();
        // After a wrong or empty password no activity starts, so started returns null. Tests use
        // that null to tell a refusal from success.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText(password);
        input.findViewById(R.id.tv_ok).performClick();
        return started(home);
    }

    /** Builds and shows the activity that `from` started last; null if none. */
    static Activity started(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so each launch is built once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A form screen opened for a result: fills it, taps its ok view and hands the result back. */
    static void result(Activity from, Activity form, int okId) {
        click(form, okId);
        // Robolectric does not carry results between activities. receiveResult matches the form's
        // intent to the request from made and calls its onActivityResult.
        shadowOf(from).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        idle(0);
    }

    static void click(Activity activity, int id) {
        // The 600 ms idle spaces taps apart on the looper clock, so CheckedUtil's click check sees
        // them as separate. idle(0) then runs what the tap posted.
        idle(600);
        activity.findViewById(id).performClick();
        idle(0);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper for ms of its clock. */
    static void idle(long ms) {
        // The clock is the paused looper's own, so the app's delays pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits until the latest toast says text. */
    static void toast(String text) {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of a list row, laid out. */
    static String rowText(RecyclerView list, int position) {
        // The idle lays out pending adapter changes first; otherwise the holder can be missing.
        idle(100);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        StringBuilder sb = new StringBuilder();
        // Swipe rows keep their texts under swipe_content. Reading only that leaves the menu
        // labels out.
        collect(row.findViewById(R.id.swipe_content) != null ? row.findViewById(R.id.swipe_content) : row, sb);
        return sb.toString();
    }

    /** Opens a row's swipe menu as a swipe would and taps its first item ("编辑" / "删除"). */
    static void swipeMenu(RecyclerView list, int position) {
        idle(100);
        SwipeMenuLayout row = (SwipeMenuLayout) list.findViewHolderForAdapterPosition(position).itemView;
        // The menu opens as a swipe would. computeScroll moves it at once, so the item is shown
        // before the tap.
        row.smoothOpenRightMenu(0);
        row.computeScroll();
        ((ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(0).performClick();
        idle(0);
    }

    static void count(RecyclerView list, int n) {
        assertEquals(n, list.getAdapter().getItemCount());
    }

    private static void collect(View v, StringBuilder sb) {
        // Only visible text views count, in layout order, each followed by a space.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) v).getText()).append(' ');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
