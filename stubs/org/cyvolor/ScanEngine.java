package org.cyvolor;

import android.content.Context;

/**
 * Stand-in for the antivirus scan engine (the com.yellow.security engine library, which can't be
 * had). It scans nothing, so init has nothing to set up.
 */
public class ScanEngine {

    private static ScanEngine instance;

    private ScanEngine() {
    }

    public static synchronized ScanEngine getInstance(Context context) {
        if (instance == null) {
            instance = new ScanEngine();
        }
        return instance;
    }

    public void init() {
    }
}
