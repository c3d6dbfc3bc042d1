/*
 * Tracks the activities that are currently open, through a single shared instance. Each activity
 * holds its place until it is popped.
 */
package com.norbenix.util.ui;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities: BaseActivity pushes each in onCreate and pops it in onDestroy.
 */
public class ActivityControl {
    private static ActivityControl instance;
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityControl getScreenManager() {
        // The instance is created lazily on the first call and shared from then on.
        if (instance == null) {
            instance = new ActivityControl();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        // remove takes out the first matching entry. An activity that was never pushed leaves the
        // stack unchanged.
        activities.remove(activity);
    }
}
