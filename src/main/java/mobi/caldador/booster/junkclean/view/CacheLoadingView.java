/*
 * Shows a spinner until told its loading is done. setFinishLoading(false) starts an endless
 * rotation about the view's centre, and setFinishLoading(true) stops it, leaving whatever image is
 * set.
 */
package mobi.caldador.booster.junkclean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/** Spins until its group has loaded; then it shows the image it is given. */
public class CacheLoadingView extends ImageView {

    private boolean finishLoading;

    public CacheLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every instance starts spinning as soon as it is inflated.
        setFinishLoading(false);
    }

    public boolean getFinishLoading() {
        return finishLoading;
    }

    public void setFinishLoading(boolean finishLoading) {
        this.finishLoading = finishLoading;
        if (finishLoading) {
            clearAnimation();
        } else {
            // The pivot is at half the view's own width and height, so the image turns in place,
            // one turn per 800 ms at constant speed, until the animation is cleared.
            RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(800);
            spin.setRepeatCount(Animation.INFINITE);
            spin.setInterpolator(new LinearInterpolator());
            startAnimation(spin);
        }
    }
}
