/*
 * Reads the manifest flag that picks stop/start pausing over pause/resume pausing, and remembers
 * multi-window mode between calls. saveMultiWindowMode must run before
 * isMultiWindowModeChangedToTrue, because that method compares the saved state with the current
 * one.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Decides whether Unity pauses with onPause/onResume or, when the app allows a resizable window,
 * with onStop/onStart, and notices a switch into multi-window mode.
 */
class MultiWindowSupport {
    /** Boolean meta-data of the application in the manifest. */
    static final String RESIZABLE_WINDOW = "unity.allow-resizable-window";
    private static boolean lastMultiWindowMode;

    static boolean getAllowResizableWindow(Activity activity) {
        try {
            Bundle metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing meta-data bundle and a missing key both give false, so the
            // resizable-window path is off by default.
            return metaData != null && metaData.getBoolean(RESIZABLE_WINDOW, false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static void saveMultiWindowMode(Activity activity) {
        lastMultiWindowMode = activity.isInMultiWindowMode();
    }

    static boolean isMultiWindowModeChangedToTrue(Activity activity) {
        // This is true only for a switch from false to true. If the saved state was already true,
        // it stays false even while the app is still in multi-window mode.
        return !lastMultiWindowMode && activity.isInMultiWindowMode();
    }
}
