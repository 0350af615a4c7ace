/*
 * Returns the animator unstarted, so the caller starts it. Each frame sets both the vertical
 * offset and the alpha from one shown fraction, and any direction other than 1 slides the text in.
 */
package mobi.caldador.booster.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The junk screen's button label, which slides its text out (direction 1) or in (2). */
public class JunkCleanScanTextView extends TextView {

    public JunkCleanScanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValueAnimator createSlideAnimator(int duration, final int direction) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                // With direction 1, fraction 0.25 gives shown 0.75: the text sits a quarter of its
                // height lower at 75% opacity, and at the end it is one full height down and
                // invisible. Other directions run the same path in reverse and end at rest, fully
                // shown.
                float shown = direction == 1 ? 1 - fraction : fraction;
                setTranslationY((1 - shown) * getHeight());
                setAlpha(shown);
            }
        });
        return animator;
    }
}
