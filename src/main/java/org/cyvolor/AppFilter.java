/*
 * Chooses which packages the cleaner handles. getPackages lists the installed apps without
 * FLAG_SYSTEM and drops this app's own package. getIgnoredPackages collects each package that has
 * a home-screen activity. Both read through AppContext's context.
 */
package org.cyvolor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Which apps the cleaner deals with. */
public class AppFilter {

    /** The installed apps that are not system apps, this app left out. */
    public static List<String> getPackages() {
        Context context = AppContext.get();
        List<String> packages = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            // System apps that have received updates still carry FLAG_SYSTEM, so they are left out
            // as well.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && !info.packageName.equals(getExcludedPackage(context))) {
                packages.add(info.packageName);
            }
        }
        return packages;
    }

    /** Home screens: never stopped. */
    public static Set<String> getIgnoredPackages() {
        Set<String> packages = new HashSet<>();
        // ACTION_MAIN with CATEGORY_HOME matches the launchers; the set keeps one entry when a
        // package has several such activities.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        PackageManager pm = AppContext.get().getPackageManager();
        for (ResolveInfo info : pm.queryIntentActivities(home, 0)) {
            packages.add(info.activityInfo.packageName);
        }
        return packages;
    }

    /** This app. */
    public static String getExcludedPackage(Context context) {
        return context.getPackageName();
    }
}
