package org.cyvolor;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * A running app as memory junk: its name, icon and the memory it uses. Cleaning it stops the app.
 * It starts checked.
 */
public class CleanItem extends BaseJunkItem {

    public CleanItem(Context context, String packageName, long size) {
        super(context, Type.MEMORYJUNK, packageName, null, null, size, 0);
        PackageManager pm = context.getPackageManager();
        try {
            appName = String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.log("CleanItem", "not installed: " + packageName);
        }
    }

    public String getName() {
        return getTitle();
    }

    /** Stops the app; the junk clean hides its memory group for a while after any memory clean. */
    public void clean(Context context) {
        RunningApps.stop(context, packageName);
        PrefsHelper.putLong(context, "ram_junk_cleaned_time", System.currentTimeMillis());
    }

    @Override
    public void clean() {
        clean(context);
    }
}
