package org.cyvolor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test setup: installs the given apps and makes each one run in a process of its own. */
public final class RunningAppsSetup {

    public static ActivityManager run(String... packages) {
        Context context = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (String packageName : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packageName;
            info.applicationInfo.nonLocalizedLabel = "App " + packageName;
            shadowOf(context.getPackageManager()).installPackage(info);
            processes.add(new ActivityManager.RunningAppProcessInfo(packageName, 100 + processes.size(),
                    new String[]{packageName}));
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(processes);
        return am;
    }

    /** Runs the main looper for ms, in steps, so animation frames and the tasks they post follow. */
    public static void idle(long ms) {
        for (long step = 0; step < ms; step += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Robolectric's ActivityManager, except that each process uses 50 MB (PSS) instead of none. */
    @Implements(ActivityManager.class)
    public static class ProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                infos[i].dalvikPss = 50 * 1024;
            }
            return infos;
        }
    }
}
