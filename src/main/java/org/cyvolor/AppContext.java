package org.cyvolor;

import android.content.Context;

/**
 * Holds the application context, set by the Application at start.
 */
public final class AppContext {

    private static Context context;

    private AppContext() {
    }

    public static void set(Context appContext) {
        context = appContext;
    }

    public static Context get() {
        return context;
    }
}
