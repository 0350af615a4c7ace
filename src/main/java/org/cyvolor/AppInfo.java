package org.cyvolor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Facts about this build and the installed packages.
 */
public final class AppInfo {

    private AppInfo() {
    }

    /** The build's channel: the manifest's "channel" meta-data, or "" when there is none. */
    public static String getChannel(Context context) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object channel = meta != null ? meta.get("channel") : null;
            return channel != null ? String.valueOf(channel) : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
