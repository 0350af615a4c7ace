package org.cyvolor;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

/**
 * App events. The analytics backend is an outside service: events go to the Android log.
 */
public final class Analytics {

    private static final String TAG = "Analytics";

    private Analytics() {
    }

    /** Logs an event name (and its parameters) or the page of an activity. */
    public static void log(Object... parts) {
        Log.i(TAG, DebugLog.join(parts));
    }

    public static void logEvent(String event, Object... params) {
        Log.i(TAG, event + " " + DebugLog.join(params));
    }

    public static void logEventWithSource(String event, String source) {
        Log.i(TAG, event + " source=" + source);
    }

    public static void onPageBack(Activity activity) {
        Log.i(TAG, "back " + activity.getClass().getSimpleName());
    }

    public static void exit(Activity activity) {
        Log.i(TAG, "exit " + activity.getClass().getSimpleName());
    }

    /** True while the activity is neither finishing nor destroyed. */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** A rating prompt may show only over a live activity. */
    public static boolean isRatingAllowed(Context context) {
        return context instanceof Activity && isActivityAlive((Activity) context);
    }

    /** True when the user has turned animations off in the system settings. */
    public static boolean shouldSkipAnimation() {
        return Settings.Global.getFloat(AppContext.get().getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f;
    }
}
