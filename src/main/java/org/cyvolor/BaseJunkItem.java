/*
 * A junk entry backed by storage paths. The constructor stores at most one path, and clean passes
 * each path in pathList to FileDeleter.delete. The title and icon are derived on demand from the
 * app name, the first path or the package. The icons are cached in iconDrawable and iconBitmap
 * until release clears them, and are rebuilt on the next request.
 */
package org.cyvolor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import speedupram.freeclean.boost.junkclean.R;

/**
 * A junk entry made of files or folders on storage: cleaning deletes them. The icon is iconRes if
 * given, else the app's icon, else the junk icon.
 */
public class BaseJunkItem extends JunkItem {

    protected Context context;
    public String packageName;
    protected String appName;
    /**
     * The constructor adds at most one entry; subclasses may add more, but getPath returns only
     * the first.
     */
    protected List<String> pathList = new ArrayList<>();
    protected long size;
    protected float sizeFactor = 1f;
    protected int iconRes;
    protected Bitmap iconBitmap;
    protected Drawable iconDrawable;

    public BaseJunkItem(Context context, Type type, String packageName, String appName, String path,
                        long size, int iconRes) {
        this.context = context;
        this.type = type;
        this.packageName = packageName;
        this.appName = appName;
        this.size = size;
        this.iconRes = iconRes;
        if (path != null) {
            pathList.add(path);
        }
    }

    @Override
    public String getPath() {
        return pathList.isEmpty() ? null : pathList.get(0);
    }

    @Override
    public List<String> getPaths() {
        return pathList;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public String getTitle() {
        // Falls back in order. For example, with appName null and path "/sdcard/a/b.log" the title
        // is "b.log"; with no path either, it is packageName.
        if (appName != null) {
            return appName;
        }
        return getPath() != null ? new File(getPath()).getName() : packageName;
    }

    @Override
    public String getAppName() {
        return getTitle();
    }

    @Override
    public Drawable getIconDrawable() {
        // The package icon is looked up only when no iconRes was given. A missing package sets
        // iconRes to R.mipmap.ag, so later calls skip the lookup.
        if (iconDrawable == null && iconRes == 0 && packageName != null) {
            try {
                iconDrawable = context.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                iconRes = R.mipmap.ag;
            }
        }
        if (iconDrawable == null) {
            iconDrawable = context.getResources().getDrawable(iconRes != 0 ? iconRes : R.mipmap.ag);
        }
        return iconDrawable;
    }

    @Override
    public Bitmap getIconBitmap() {
        if (iconBitmap == null) {
            Drawable drawable = getIconDrawable();
            // A BitmapDrawable gives its own bitmap; any other drawable is drawn into a new
            // ARGB_8888 bitmap.
            if (drawable instanceof BitmapDrawable) {
                iconBitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Some drawables report -1 as their intrinsic size, and createBitmap rejects zero
                // or negative sizes, so each side is at least 1 pixel.
                int width = Math.max(drawable.getIntrinsicWidth(), 1);
                int height = Math.max(drawable.getIntrinsicHeight(), 1);
                iconBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(new Canvas(iconBitmap));
            }
        }
        return iconBitmap;
    }

    @Override
    public void clean() {
        for (String path : pathList) {
            FileDeleter.delete(path);
        }
    }

    @Override
    public void release() {
        // Dropping both references lets the memory be reclaimed; getIconDrawable and getIconBitmap
        // build them again if asked.
        iconBitmap = null;
        iconDrawable = null;
    }
}
