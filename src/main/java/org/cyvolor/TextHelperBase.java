/*
 * Keeps the extra state of a TextView helper: tint lists for the four compound drawables, applied
 * as color filters, and a uniform auto-size setting with an ascending list of candidate pixel
 * sizes. loadFromAttributes runs first and reads the drawables, the text appearance, all caps and
 * the autoSize attributes. On O and later, auto-size is passed to the platform's TextView methods.
 * Before O it is stored here, and autoSizeText picks a size on each layout. Sizes are applied
 * through TextView's hidden setRawTextSize by reflection, with a direct paint update as the
 * fallback.
 */
package org.cyvolor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.Arrays;

import speedupram.freeclean.boost.junkclean.R;

/**
 * What AvlTextView adds to a TextView: tint of the compound drawables, app:textAllCaps from a text
 * appearance, and uniform auto-size. From Android O auto-size is the platform's: the app:autoSize*
 * attributes are handed to it; before O this class sizes the text itself.
 */
class TextHelperBase {

    private static final int AUTO_SIZE_NONE = 0;
    private static final int AUTO_SIZE_UNIFORM = 1;

    /**
     * The view this helper reads attributes from and resizes; it is fixed for the helper's
     * lifetime.
     */
    final TextView view;

    /**
     * A tint stays null when its drawable resource has no default tint, and that drawable is then
     * left untinted.
     */
    private DrawableTintInfo leftTint;
    private DrawableTintInfo topTint;
    private DrawableTintInfo rightTint;
    private DrawableTintInfo bottomTint;

    /**
     * The size fields hold -1 until a configuration sets them, and presetSizes stays empty while
     * auto-size is off.
     */
    private int autoSizeType = AUTO_SIZE_NONE;
    private float stepGranularity = -1;
    private float minTextSize = -1;
    private float maxTextSize = -1;
    private int[] presetSizes = new int[0];

    TextHelperBase(TextView view) {
        this.view = view;
    }

    /**
     * Always builds a TextDrawablesHelper, whatever the API level.
     */
    static TextHelperBase create(TextView textView) {
        return new TextDrawablesHelper(textView);
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = view.getContext();
        DrawableManager drawableManager = DrawableManager.get();
        // Each drawable attribute is read as a resource id, 0 when absent, and passed to
        // createTintInfo.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppCompatTextHelper, defStyleAttr, 0);
        leftTint = createTintInfo(context, drawableManager, a.getResourceId(R.styleable.AppCompatTextHelper_android_drawableLeft, 0));
        topTint = createTintInfo(context, drawableManager, a.getResourceId(R.styleable.AppCompatTextHelper_android_drawableTop, 0));
        rightTint = createTintInfo(context, drawableManager, a.getResourceId(R.styleable.AppCompatTextHelper_android_drawableRight, 0));
        bottomTint = createTintInfo(context, drawableManager, a.getResourceId(R.styleable.AppCompatTextHelper_android_drawableBottom, 0));
        int appearance = a.getResourceId(R.styleable.AppCompatTextHelper_android_textAppearance, 0);
        // The array is recycled before the appearance is applied, because onSetTextAppearance
        // obtains its own array.
        a.recycle();
        // The text appearance is applied before the view's own textAllCaps below, so a value set
        // directly on the view overrides the appearance's.
        if (appearance != 0) {
            onSetTextAppearance(context, appearance);
        }

        a = context.obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        if (a.hasValue(R.styleable.AppCompatTextView_textAllCaps)) {
            view.setAllCaps(a.getBoolean(R.styleable.AppCompatTextView_textAllCaps, false));
        }
        // The size attributes default to -1 to mark them unset; defaults are filled in only for
        // uniform auto-size.
        int type = a.getInt(R.styleable.AppCompatTextView_autoSizeTextType, AUTO_SIZE_NONE);
        float min = a.getDimension(R.styleable.AppCompatTextView_autoSizeMinTextSize, -1);
        float max = a.getDimension(R.styleable.AppCompatTextView_autoSizeMaxTextSize, -1);
        float step = a.getDimension(R.styleable.AppCompatTextView_autoSizeStepGranularity, -1);
        int[] presets = new int[0];
        int presetsId = a.getResourceId(R.styleable.AppCompatTextView_autoSizePresetSizes, 0);
        a.recycle();
        if (presetsId != 0) {
            TypedArray sizes = context.getResources().obtainTypedArray(presetsId);
            presets = new int[sizes.length()];
            for (int i = 0; i < presets.length; i++) {
                // An entry that is not defined becomes -1 px.
                presets[i] = sizes.getDimensionPixelSize(i, -1);
            }
            sizes.recycle();
        }
        // Any type other than uniform leaves auto-size off, even when sizes were given.
        if (type != AUTO_SIZE_UNIFORM) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Presets take precedence over min, max and step when both are given.
        if (presets.length > 0) {
            autoSizeWithPresets(presets);
        } else {
            // Unset values fall back to 12sp, 112sp and a 1px step; at a scaled density of 2 that
            // is 24px to 224px.
            autoSizeWithConfiguration(min >= 0 ? min : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics),
                    max >= 0 ? max : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 112, metrics),
                    step >= 0 ? step : 1);
        }
    }

    private void autoSizeWithPresets(int[] presets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The sizes are already in px, so COMPLEX_UNIT_PX passes them through unchanged.
            view.setAutoSizeTextTypeUniformWithPresetSizes(presets, TypedValue.COMPLEX_UNIT_PX);
        } else {
            setAutoSizeTextTypeUniformWithPresetSizes(presets, TypedValue.COMPLEX_UNIT_PX);
        }
    }

    private void autoSizeWithConfiguration(float min, float max, float step) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The int casts drop fractions, so 24.6px becomes 24.
            view.setAutoSizeTextTypeUniformWithConfiguration((int) min, (int) max, (int) step, TypedValue.COMPLEX_UNIT_PX);
        } else {
            setAutoSizeTextTypeUniformWithConfiguration((int) min, (int) max, (int) step, TypedValue.COMPLEX_UNIT_PX);
        }
    }

    /** Tints the left, top, right and bottom drawables. */
    void applyCompoundDrawables() {
        // Skips the lookup when no drawable had a tint. The compounds array is ordered left, top,
        // right, bottom.
        if (leftTint != null || topTint != null || rightTint != null || bottomTint != null) {
            Drawable[] compounds = view.getCompoundDrawables();
            applyDrawableTint(compounds[0], leftTint);
            applyDrawableTint(compounds[1], topTint);
            applyDrawableTint(compounds[2], rightTint);
            applyDrawableTint(compounds[3], bottomTint);
        }
    }

    /** The default tint of the drawable resource, or null when it has none. */
    static DrawableTintInfo createTintInfo(Context context, DrawableManager drawableManager, int resId) {
        ColorStateList tint = drawableManager.getTintList(context, resId);
        return tint != null ? new DrawableTintInfo(tint) : null;
    }

    void applyDrawableTint(Drawable drawable, DrawableTintInfo info) {
        if (drawable != null && info != null) {
            // mutate keeps the filter off other users of the same drawable state. The color is
            // picked for the view's current drawable state, falling back to the default color.
            // SRC_IN paints the drawable's shape in that color.
            drawable.mutate().setColorFilter(info.tintList.getColorForState(view.getDrawableState(),
                    info.tintList.getDefaultColor()), PorterDuff.Mode.SRC_IN);
        }
    }

    /** app:textAllCaps of a text appearance set after inflation. */
    void onSetTextAppearance(Context context, int resId) {
        // Only textAllCaps is read from the appearance here.
        TypedArray a = context.obtainStyledAttributes(resId, R.styleable.TextAppearance);
        if (a.hasValue(R.styleable.TextAppearance_textAllCaps)) {
            view.setAllCaps(a.getBoolean(R.styleable.TextAppearance_textAllCaps, false));
        }
        a.recycle();
    }

    void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // From O the platform sizes the text itself, so this runs only before O, once layout has
        // given the view its size.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && isAutoSizeEnabled()) {
            autoSizeText();
        }
    }

    /** A size set in code holds only while auto-size is off. */
    void setTextSize(int unit, float size) {
        // While auto-size is on, a size set in code is ignored.
        if (!isAutoSizeEnabled()) {
            // The size is converted to px with the view's display metrics before being applied.
            setRawTextSize(TypedValue.applyDimension(unit, size, view.getResources().getDisplayMetrics()));
        }
    }

    boolean isAutoSizeEnabled() {
        return autoSizeType == AUTO_SIZE_UNIFORM;
    }

    /** Sets the largest candidate size at which the text fits the view's width, height and lines. */
    void autoSizeText() {
        // The room inside the compound padding. With no room yet, as before the first layout,
        // nothing changes.
        int width = view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight();
        int height = view.getHeight() - view.getTotalPaddingTop() - view.getTotalPaddingBottom();
        if (!isAutoSizeEnabled() || width <= 0 || height <= 0) {
            return;
        }
        int[] sizes = getAutoSizeTextAvailableSizes();
        TextPaint paint = new TextPaint(view.getPaint());
        // Starts from the smallest candidate, so text that does not fit even at that size still
        // gets it. With no candidates, minTextSize is used, and setRawTextSize ignores it when it
        // is -1.
        float best = sizes.length > 0 ? sizes[0] : minTextSize;
        for (int size : sizes) {
            paint.setTextSize(size);
            StaticLayout layout = new StaticLayout(view.getText(), paint, width, Layout.Alignment.ALIGN_NORMAL,
                    view.getLineSpacingMultiplier(), view.getLineSpacingExtra(), view.getIncludeFontPadding());
            // Candidates are ascending, so the first size that overflows the height or maxLines
            // ends the search: with 12, 13 and 14, where 14 is too tall, 13 is kept.
            if (layout.getHeight() > height || layout.getLineCount() > view.getMaxLines()) {
                break;
            }
            best = size;
        }
        setRawTextSize(best);
    }

    void setAutoSizeTextTypeWithDefaults(int type) {
        if (type == AUTO_SIZE_UNIFORM) {
            // The defaults are 12sp to 112sp in 1sp steps.
            setAutoSizeTextTypeUniformWithConfiguration(12, 112, 1, TypedValue.COMPLEX_UNIT_SP);
        } else {
            // Any other type turns auto-size off but keeps the last min, max and step.
            autoSizeType = AUTO_SIZE_NONE;
            presetSizes = new int[0];
        }
    }

    void setAutoSizeTextTypeUniformWithConfiguration(int min, int max, int step, int unit) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        float minPx = TypedValue.applyDimension(unit, min, metrics);
        float maxPx = TypedValue.applyDimension(unit, max, metrics);
        float stepPx = TypedValue.applyDimension(unit, step, metrics);
        // The check is made after converting to px, so it holds whatever unit was passed.
        if (minPx <= 0 || maxPx <= minPx || stepPx <= 0) {
            throw new IllegalArgumentException("auto-size needs 0 < min < max and step > 0");
        }
        autoSizeType = AUTO_SIZE_UNIFORM;
        minTextSize = minPx;
        maxTextSize = maxPx;
        stepGranularity = stepPx;
        // With 20px, 30px and a 4px step this gives (30 - 20) / 4 + 1 = 3 sizes: 20, 24 and 28.
        // Max itself is included only when the range divides evenly.
        presetSizes = sizesBetween(minPx, maxPx, stepPx);
        // Resizes now instead of waiting for layout; on a view that has not been measured this
        // does nothing.
        autoSizeText();
    }

    void setAutoSizeTextTypeUniformWithPresetSizes(int[] sizes, int unit) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int[] px = new int[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            // Each preset is converted to whole px, and the sort below means presets may be given
            // in any order.
            px[i] = Math.round(TypedValue.applyDimension(unit, sizes[i], metrics));
        }
        Arrays.sort(px);
        // An empty preset list turns auto-size off.
        autoSizeType = px.length > 0 ? AUTO_SIZE_UNIFORM : AUTO_SIZE_NONE;
        presetSizes = px;
        minTextSize = px.length > 0 ? px[0] : -1;
        maxTextSize = px.length > 0 ? px[px.length - 1] : -1;
        // Presets have no step, so -1 marks it unset, and getAutoSizeStepGranularity then returns
        // -1.
        stepGranularity = -1;
        autoSizeText();
    }

    int getAutoSizeTextType() {
        return autoSizeType;
    }

    int getAutoSizeStepGranularity() {
        return Math.round(stepGranularity);
    }

    int getAutoSizeMinTextSize() {
        return Math.round(minTextSize);
    }

    int getAutoSizeMaxTextSize() {
        return Math.round(maxTextSize);
    }

    int[] getAutoSizeTextAvailableSizes() {
        // Returns the internal array itself, so callers must not change it.
        return presetSizes;
    }

    private static int[] sizesBetween(float min, float max, float step) {
        // Truncating the step count drops a partial last step.
        int[] sizes = new int[(int) ((max - min) / step) + 1];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = Math.round(min + i * step);
        }
        return sizes;
    }

    // TextView sizes its paint and relayouts through its private setRawTextSize.
    private void setRawTextSize(float px) {
        // Sizes of zero or less, such as the unset -1 minimum, are ignored, and so is the current
        // size, which avoids a needless relayout.
        if (px <= 0 || px == view.getPaint().getTextSize()) {
            return;
        }
        try {
            // The method is looked up again on every call.
            Method method = TextView.class.getDeclaredMethod("setRawTextSize", float.class);
            method.setAccessible(true);
            method.invoke(view, px);
        } catch (ReflectiveOperationException e) {
            view.getPaint().setTextSize(px);
            view.requestLayout();
            view.invalidate();
        }
    }
}
