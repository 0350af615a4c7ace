package org.cyvolor;

import android.content.Context;

/**
 * Stand-in for the antivirus scan engine (the com.yellow.security engine library, which can't be
 * had). It only records that it was initialised; it scans nothing.
 */
public class ScanEngine {

    private static ScanEngine instance;
    private boolean initialized;

    private ScanEngine() {
    }

    public static synchronized ScanEngine getInstance(Context context) {
        if (instance == null) {
            instance = new ScanEngine();
        }
        return instance;
    }

    public void init() {
        initialized = true;
    }
}
