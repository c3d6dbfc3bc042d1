/*
 * The three outcomes a permission request reports back: granted, denied, or a reason to show.
 */
package com.jx.tianchents.interf;

/**
 * Result of a permission request made through MyPermissionUtils.
 */
public interface PermissionCallBack {
    void onGranted();

    void onDenied();

    /** The user refused before: the reason is being shown. */
    void rationale();
}
