package com.norvaro.musliminventions.utils;

import android.app.Activity;

/**
 * Device helpers.
 */
public class Common {

    /**
     * A tablet is a screen at least 600dp wide on its shortest side.
     */
    public static boolean isTablet(Activity activity) {
        // smallestScreenWidthDp ignores rotation, so a device keeps one answer in both
        // orientations.
        return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
