/*
 * TextView that adds support-library background tinting, compound-drawable tinting, and auto-size
 * text on releases before Android O. The constructor wraps the context with TintContextWrapper,
 * then lets BackgroundTintHelper and the helper from TextHelperBase.create read the XML
 * attributes. The overridden setters and lifecycle hooks forward to these two helpers. On O and
 * later, auto-size calls go to the platform TextView; below O they go to textHelper.
 */
package org.cyvolor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.TintableBackgroundView;
import android.support.v4.widget.AutoSizeableTextView;
import android.util.AttributeSet;
import android.widget.TextView;

public class AvlTextView extends TextView implements TintableBackgroundView, AutoSizeableTextView {
    private final BackgroundTintHelper backgroundHelper;

    private final TextHelperBase textHelper;

    public AvlTextView(Context context) {
        this(context, null);
    }

    public AvlTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.textViewStyle);
        }

    public AvlTextView(Context context, AttributeSet attributeSet, int defaultStyle) {
        // The helpers are final fields assigned only after super returns, but the TextView
        // constructor can call overridden methods such as setBackgroundDrawable before then. The
        // null checks in those overrides cover that window.
        super(android.support.v7.widget.TintContextWrapper.wrap(context), attributeSet, defaultStyle);
        backgroundHelper = new BackgroundTintHelper(this);
        backgroundHelper.loadFromAttributes(attributeSet, defaultStyle);
        textHelper = TextHelperBase.create(this);
        textHelper.loadFromAttributes(attributeSet, defaultStyle);
        // Tints compound drawables read from the attributes right away, before any state change
        // occurs.
        textHelper.applyCompoundDrawables();
    }

    @Override
    public void setBackgroundResource(int resourceId) {
        // The platform sets the background first, and only then is the helper told the resource
        // id.
        super.setBackgroundResource(resourceId);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resourceId);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundDrawable(background);
        }
    }

    /**
     * Stores the tint only in the helper; a call made before the helper exists has no effect.
     */
    @Override
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintList(tint);
        }
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        // Returns null while the helper is absent, which is only during superclass construction.
        return backgroundHelper != null ? backgroundHelper.getSupportBackgroundTintList() : null;
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintMode(tintMode);
        }
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundHelper != null ? backgroundHelper.getSupportBackgroundTintMode() : null;
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (textHelper != null) {
            textHelper.onSetTextAppearance(context, resId);
        }
    }

    /**
     * A state change such as pressed or focused can select a different ColorStateList color. Both
     * the background and compound-drawable tints are therefore reapplied after the platform
     * updates drawable state.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (backgroundHelper != null) {
            backgroundHelper.applySupportBackgroundTint();
        }
        if (textHelper != null) {
            textHelper.applyCompoundDrawables();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The platform lays out first, and then textHelper receives the same bounds.
        super.onLayout(changed, left, top, right, bottom);
        if (textHelper != null) {
            textHelper.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        // On O and later the platform sets the size. Below O only textHelper receives the request
        // and super.setTextSize is not called here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.setTextSize(unit, size);
        } else if (textHelper != null) {
            textHelper.setTextSize(unit, size);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore,
                                 int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Below O, a text change re-runs auto-sizing only when textHelper reports it enabled. On O
        // and later the platform does its own auto-sizing.
        if (textHelper != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O &&
                textHelper.isAutoSizeEnabled()) {
            textHelper.autoSizeText();
        }
    }

    @Override
    public void setAutoSizeTextTypeWithDefaults(int autoSizeTextType) {
        // The same split as setTextSize: the platform on O and later, textHelper below O, and a
        // no-op below O without a helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
        } else if (textHelper != null) {
            textHelper.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
        }
    }

    @Override
    public void setAutoSizeTextTypeUniformWithConfiguration(int autoSizeMinTextSize,
                                                            int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.setAutoSizeTextTypeUniformWithConfiguration(
                    autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, unit);
        } else if (textHelper != null) {
            textHelper.setAutoSizeTextTypeUniformWithConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize,
                    autoSizeStepGranularity, unit);
        }
    }

    @Override
    public void setAutoSizeTextTypeUniformWithPresetSizes(int[] presetSizes, int unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
        } else if (textHelper != null) {
            textHelper.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
        }
    }

    @Override
    public int getAutoSizeTextType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any platform type other than uniform is reported as NONE, so only those two values
            // are returned on O and later.
            return super.getAutoSizeTextType() == TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM
                    ? TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM
                    : TextView.AUTO_SIZE_TEXT_TYPE_NONE;
        }
        return (textHelper != null)
                ? textHelper.getAutoSizeTextType()
                : TextView.AUTO_SIZE_TEXT_TYPE_NONE;
    }

    @Override
    public int getAutoSizeStepGranularity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return super.getAutoSizeStepGranularity();
        }
        // -1 stands for no value when no helper exists below O; the min and max size getters
        // follow the same rule.
        return (textHelper != null) ? textHelper.getAutoSizeStepGranularity() : -1;
    }

    @Override
    public int getAutoSizeMinTextSize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return super.getAutoSizeMinTextSize();
        }
        return (textHelper != null) ? textHelper.getAutoSizeMinTextSize() : -1;
    }

    @Override
    public int getAutoSizeMaxTextSize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return super.getAutoSizeMaxTextSize();
        }
        return (textHelper != null) ? textHelper.getAutoSizeMaxTextSize() : -1;
    }

    @Override
    public int[] getAutoSizeTextAvailableSizes() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return super.getAutoSizeTextAvailableSizes();
        }
        // Returns an empty array rather than null when no helper exists below O.
        return (textHelper != null) ? textHelper.getAutoSizeTextAvailableSizes() : new int[0];
    }
}
