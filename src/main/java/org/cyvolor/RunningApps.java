package org.cyvolor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The apps running now, as ActivityManager reports their processes: package names, the memory
 * their processes use, and stopping them. This app itself is never listed.
 */
public class RunningApps {

    /**
     * Running packages, once each. System apps are left out unless includeSystem.
     */
    public static List<String> getRunningPackages(Context context, boolean includeSystem) {
        return new ArrayList<String>(getMemoryUsage(context, includeSystem).keySet());
    }

    /**
     * Running packages with the memory their processes use, in bytes (PSS). A process shared by
     * several packages counts for each of them.
     */
    public static Map<String, Long> getMemoryUsage(Context context, boolean includeSystem) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        Map<String, Long> apps = new LinkedHashMap<String, Long>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return apps;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            String[] packages = process.pkgList != null ? process.pkgList
                    : new String[]{process.processName.split(":")[0]};
            long size = -1;
            for (String packageName : packages) {
                if (packageName.equals(context.getPackageName()) || !isShown(pm, packageName, includeSystem)) {
                    continue;
                }
                if (size < 0) {
                    size = getProcessMemory(am, process.pid);
                }
                Long before = apps.get(packageName);
                apps.put(packageName, (before != null ? before : 0) + size);
            }
        }
        return apps;
    }

    /**
     * Stops the package's background processes.
     */
    public static void stop(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(packageName);
    }

    // Installed packages only; system ones only when asked for.
    private static boolean isShown(PackageManager pm, String packageName, boolean includeSystem) {
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return includeSystem || (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static long getProcessMemory(ActivityManager am, int pid) {
        Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(new int[]{pid});
        return infos != null && infos.length > 0 ? infos[0].getTotalPss() * 1024L : 0;
    }
}
