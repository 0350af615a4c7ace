package org.cyvolor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import speedupram.freeclean.boost.junkclean.R;

/**
 * Default tints of drawables: the support library's own (abc_) drawables follow the theme's
 * colorControlNormal; the app's drawables keep their colors.
 */
final class DrawableManager {

    private static final DrawableManager INSTANCE = new DrawableManager();

    static DrawableManager get() {
        return INSTANCE;
    }

    ColorStateList getTintList(Context context, int resId) {
        if (resId == 0 || !context.getResources().getResourceEntryName(resId).startsWith("abc_")) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.colorControlNormal});
        try {
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }
}
