package org.cyvolor;

import android.util.Log;

/**
 * The app's debug log, written to the Android log.
 */
public final class DebugLog {

    private static final String TAG = "Booster";

    private DebugLog() {
    }

    /** Logs the parts joined by spaces, e.g. log("notification", "limit: 3"). */
    public static void log(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
