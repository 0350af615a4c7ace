package org.cyvolor;

import android.util.Log;

/**
 * Boost page views. The analytics backend is an outside service: views go to the Android log.
 */
public final class PageTracker {

    private PageTracker() {
    }

    public static void trackPage(String page) {
        Log.i("PageTracker", page);
    }
}
