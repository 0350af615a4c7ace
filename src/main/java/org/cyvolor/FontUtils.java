package org.cyvolor;

import android.graphics.Typeface;

/**
 * Typefaces of the boost pages: the primary one for numbers, the secondary one for text.
 */
public final class FontUtils {

    private FontUtils() {
    }

    public static Typeface getPrimaryTypeface() {
        return FontUtil.getNumberTypeface();
    }

    public static Typeface getSecondaryTypeface() {
        return FontUtil.getRegular();
    }
}
