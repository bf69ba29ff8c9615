/*
 * Stand-in for the analytics library (not served here): it logs each screen and event.
 */
package com.github.florent37.androidanalytics;

import android.util.Log;

public final class Analytics {

    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void screen(String name) {
        Log.i(TAG, "screen " + name);
    }

    public static void event(AnalyticsEvent event) {
        Log.i(TAG, "event " + event);
    }
}
