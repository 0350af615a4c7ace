/*
 * Each getter asks the platform for a system sans-serif family by name. Nothing is loaded from the
 * app's own assets.
 */
package org.cyvolor;

import android.graphics.Typeface;

/**
 * Typefaces for size numbers and their text.
 */
public final class FontUtil {

    private FontUtil() {
    }

    public static Typeface getNumberTypeface() {
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    public static Typeface getBold() {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static Typeface getRegular() {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }
}
