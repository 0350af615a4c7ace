package org.cyvolor;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

/** Storage sizes of installed apps, from their files. */
public class MemoryInfo {

    /** The app's APK and its folders on external storage. */
    public static long getTotalSize(String packageName) {
        long size = 0;
        try {
            ApplicationInfo info = AppContext.get().getPackageManager().getApplicationInfo(packageName, 0);
            if (info.sourceDir != null) {
                size += new File(info.sourceDir).length();
            }
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
        for (String dir : JunkScanner.APP_DIRS) {
            size += SizeFormatter.getFileSize(new File(Environment.getExternalStorageDirectory(), dir + "/" + packageName).getPath());
        }
        return size;
    }

    /** The app's cache on external storage. */
    public static long getJunkSize(String packageName) {
        return SizeFormatter.getFileSize(JunkScanner.cacheDir(packageName).getPath());
    }
}
