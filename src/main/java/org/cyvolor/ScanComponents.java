/*
 * Holds the scan engine for a context. The constructor stores the context, then fetches
 * ScanEngine's shared instance and initializes it immediately, on the calling thread.
 */
package org.cyvolor;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ScanComponents {
    private Context context = null;

    private Map<String, Object> scanCache = new HashMap<>();

    private Map<String, Object> pendingCache = new HashMap<>();

    //scanner
    ScanEngine scanner;

    public ScanComponents(Context context) {
        this.context = context;
        initScanner();
    }

    private void initScanner() {
        scanner = ScanEngine.getInstance(context);
        scanner.init();
    }
}
