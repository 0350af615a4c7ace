package org.cyvolor;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animators the check views share. Each is returned unstarted, so the caller sets its duration.
 */
public class AnimatorFactory {

    private static final AnimatorFactory INSTANCE = new AnimatorFactory();

    public static AnimatorFactory getInstance() {
        return INSTANCE;
    }

    /** The view's alpha from 0 to 1. */
    public ValueAnimator fadeIn(View view) {
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
    }

    /** The view's height from its current one down to 0. */
    public ValueAnimator collapse(final View view) {
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        return animator;
    }
}
