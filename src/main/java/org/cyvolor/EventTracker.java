package org.cyvolor;

import android.util.Log;

/**
 * Boost page events. The analytics backend is an outside service: events go to the Android log.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void trackEvent(String event) {
        Log.i("EventTracker", event);
    }
}
