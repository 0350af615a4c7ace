/*
 * Process-wide singleton whose update re-runs ScanEngine's init, so the engine loads AVL settings
 * saved before the call.
 */
package org.cyvolor;

import android.content.Context;

/** Hands newly saved AVL settings to the scan engine. */
public class AvlUpdater {

    private static AvlUpdater instance;
    private final Context context;

    private AvlUpdater(Context context) {
        // Keeps the application context, so the singleton never holds on to an Activity passed in
        // by a caller.
        this.context = context.getApplicationContext();
    }

    public static synchronized AvlUpdater getInstance(Context context) {
        if (instance == null) {
            instance = new AvlUpdater(context);
        }
        return instance;
    }

    public void update() {
        ScanEngine.getInstance(context).init();
    }
}
