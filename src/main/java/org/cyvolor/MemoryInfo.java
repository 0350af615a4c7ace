package org.cyvolor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/** Storage sizes of installed apps, from their files, and the RAM of the phone. */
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

    /** Bytes of RAM. */
    public static long getTotalMemory() {
        return ram(AppContext.get()).totalMem;
    }

    /** Bytes of the storage that holds path. */
    public static long getTotalStorage(String path) {
        return new StatFs(path).getTotalBytes();
    }

    /** Bytes of RAM free for apps. */
    public static long getAvailableMemory(Context context) {
        return ram(context).availMem;
    }

    private static ActivityManager.MemoryInfo ram(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }
}
