package org.cyvolor;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * dp and sp to pixels, and the screen size in pixels.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** The screen size in pixels: x the width, y the height. */
    public static Point getScreenSize() {
        DisplayMetrics metrics = AppContext.get().getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
