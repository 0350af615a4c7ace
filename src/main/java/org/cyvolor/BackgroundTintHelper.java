/*
 * Keeps a tint list and a PorterDuff mode for one view, and recolors the view's background with a
 * color filter whenever the tint, the mode or the background changes. The owning view calls
 * loadFromAttributes at construction and forwards its background setters to the onSetBackground
 * methods, which only re-apply the filter. The mode starts as SRC_IN.
 */
package org.cyvolor;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DrawableUtils;
import android.util.AttributeSet;
import android.view.View;

import speedupram.freeclean.boost.junkclean.R;

/**
 * Background tint for a view on any Android version: app:backgroundTint and
 * app:backgroundTintMode, or the values set in code, applied to whatever background the view has.
 */
class BackgroundTintHelper {

    private final View view;
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    BackgroundTintHelper(View view) {
        this.view = view;
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ViewBackgroundHelper, defStyleAttr, 0);
        if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
            tintList = a.getColorStateList(R.styleable.ViewBackgroundHelper_backgroundTint);
        }
        // When the attribute is unset, -1 is passed and parseTintMode returns the given fallback,
        // so the current mode is kept.
        tintMode = DrawableUtils.parseTintMode(a.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, -1), tintMode);
        // Recycled only after the last read from the TypedArray.
        a.recycle();
        applySupportBackgroundTint();
    }

    void onSetBackgroundResource(int resId) {
        applySupportBackgroundTint();
    }

    void onSetBackgroundDrawable(Drawable background) {
        applySupportBackgroundTint();
    }

    void setSupportBackgroundTintList(ColorStateList tint) {
        tintList = tint;
        applySupportBackgroundTint();
    }

    ColorStateList getSupportBackgroundTintList() {
        return tintList;
    }

    void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
        applySupportBackgroundTint();
    }

    PorterDuff.Mode getSupportBackgroundTintMode() {
        return tintMode;
    }

    /** Colors the background for the view's current state. */
    void applySupportBackgroundTint() {
        Drawable background = view.getBackground();
        // Does nothing until both a background and a tint exist; the mode alone changes nothing.
        if (background != null && tintList != null) {
            // mutate gives this view its own drawable state, so the filter does not spread to
            // other views sharing the same resource. The color used is the one for the current
            // drawable state, or the default color when no state matches.
            background.mutate().setColorFilter(
                    tintList.getColorForState(view.getDrawableState(), tintList.getDefaultColor()), tintMode);
        }
    }
}
