package org.cyvolor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A running app as memory junk: its name, icon and the memory it uses. Cleaning it stops the app.
 * It starts checked.
 */
public class CleanItem extends BaseJunkItem {

    private final String name;
    private final Bitmap icon;

    public CleanItem(Context context, String packageName, long size) {
        super(context, Type.MEMORYJUNK, packageName, null, null, size, 0);
        PackageManager pm = context.getPackageManager();
        String label = packageName;
        Bitmap bitmap = null;
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            label = String.valueOf(pm.getApplicationLabel(info));
            bitmap = toBitmap(pm.getApplicationIcon(info));
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.log("CleanItem", "not installed: " + packageName);
        }
        this.name = label;
        this.appName = label;
        this.icon = bitmap;
    }

    public String getName() {
        return name;
    }

    @Override
    public Bitmap getIcon() {
        return icon;
    }

    /** Stops the app; the junk clean hides its memory group for a while after any memory clean. */
    public void clean(Context context) {
        RunningApps.stop(context, packageName);
        PrefsHelper.put(context, "ram_junk_cleaned_time", System.currentTimeMillis());
    }

    @Override
    public void clean() {
        clean(context);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 48;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 48;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
