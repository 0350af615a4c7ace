package org.cyvolor;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's RAM, in bytes, as ActivityManager reports it.
 */
public final class MemoryUtils {

    private MemoryUtils() {
    }

    public static long getTotalRam() {
        return getMemoryInfo(AppContext.get()).totalMem;
    }

    public static long getAvailableRam(Context context) {
        return getMemoryInfo(context).availMem;
    }

    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }
}
