package org.cyvolor;

import android.content.res.ColorStateList;

/**
 * The tint a drawable gets: a color for each state.
 */
class DrawableTintInfo {

    final ColorStateList tintList;

    DrawableTintInfo(ColorStateList tintList) {
        this.tintList = tintList;
    }
}
