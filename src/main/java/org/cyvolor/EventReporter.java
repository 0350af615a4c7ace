/*
 * Every method writes one info line under the "EventReporter" tag, so calls can be read back from
 * the Android log. Nothing is queued or sent anywhere else.
 */
package org.cyvolor;

import android.content.Context;
import android.util.Log;

/**
 * Events with label and value. The analytics backend is an outside service: events go to the
 * Android log.
 */
public final class EventReporter {

    private static final String TAG = "EventReporter";

    private EventReporter() {
    }

    /**
     * The params are joined by DebugLog.join with spaces. Example: report("Clean", "size", 3) logs
     * "Clean size 3".
     */
    public static void report(String event, Object... params) {
        Log.i(TAG, event + " " + DebugLog.join(params));
    }

    public static void report(Context context, String event, String value) {
        Log.i(TAG, event + " " + value);
    }

    public static void endEvent(String event, Object... params) {
        Log.i(TAG, "end " + event + " " + DebugLog.join(params));
    }

    public static void sendEvent(String event, String value) {
        Log.i(TAG, event + " " + value);
    }

    public static void sendValueEvent(String event, String value, Long number) {
        // A null number is printed as "null".
        Log.i(TAG, event + " " + value + " " + number);
    }

    public static void onPageStart(String page) {
        Log.i(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i(TAG, "page end " + page);
    }
}
