/*
 * Sets a static reference to itself in onCreate, so getInstance returns null until the application
 * has been created. Also holds process-wide state that lasts only for this run: the entered
 * passwords, the device type and every activity handed to addActivity.
 */
package com.jx.tianchents;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the Context of the helpers that take none (ToastUtil, PreferenceUtils,
 * ClientManager), the open activities, and the passwords entered in this run.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    /** Passwords entered in this run; empty until entered. */
    public static String psw = "";
    public static String nbonepsw = "";
    public static String nbtwopsw = "";
    /** Device type; "0" shows the NB rows of the BLE detector. */
    public static String type = "0";

    /**
     * Filled by addActivity in call order; the same activity added twice appears twice.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}
