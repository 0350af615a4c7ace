/*
 * Extends TextHelperBase with tinting for the relative start and end compound drawables.
 * loadFromAttributes reads drawableStart and drawableEnd from the AppCompatTextHelper styleable
 * and keeps tint info for each one present. applyCompoundDrawables runs the base tinting first,
 * then tints slots 0 and 2 of getCompoundDrawablesRelative.
 */
package org.cyvolor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import speedupram.freeclean.boost.junkclean.R;

/**
 * Applies tint to the relative start and end compound drawables of a TextView.
 */
class TextDrawablesHelper extends TextHelperBase {

    private DrawableTintInfo startDrawable;
    private DrawableTintInfo endDrawable;

    TextDrawablesHelper(TextView textView) {
        super(textView);
    }

    @Override
    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);

        final Context context = view.getContext();
        final DrawableManager drawableManager = DrawableManager.get();
        // defStyleRes 0 means only the style attribute supplies defaults. Both lookups happen
        // before the array is recycled.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AppCompatTextHelper,
                defStyleAttr, 0);

        if (ta.hasValue(R.styleable.AppCompatTextHelper_android_drawableStart)) {
            startDrawable = createTintInfo(context,
                    drawableManager, ta.getResourceId(
                            R.styleable.AppCompatTextHelper_android_drawableStart, 0));
        }
        if (ta.hasValue(R.styleable.AppCompatTextHelper_android_drawableEnd)) {
            endDrawable = createTintInfo(context,
                    drawableManager, ta.getResourceId(R.styleable.AppCompatTextHelper_android_drawableEnd, 0));
        }

        ta.recycle();
    }

    @Override
    void applyCompoundDrawables() {
        super.applyCompoundDrawables();

        // Skips the drawable lookup when neither attribute was set.
        if (startDrawable != null || endDrawable != null) {
            final Drawable[] compounds = view.getCompoundDrawablesRelative();
            // Relative order is start, top, end, bottom, so 0 and 2 are start and end. A null tint
            // info is passed on unfiltered.
            applyDrawableTint(compounds[0], startDrawable);
            applyDrawableTint(compounds[2], endDrawable);
        }
    }
}
