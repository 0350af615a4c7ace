/*
 * Loops two images across the view in opposite directions: the left image travels from a negative
 * x to a value taken from the screen size, then the right image travels back the same way. Each
 * pass builds a new AnimatorSet, and the right image's end callback starts the next pass.
 * stopSlide only sets a flag, so the pass in progress finishes before the loop ends.
 */
package mobi.caldador.booster.modules.powerOptimize.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.cyvolor.DensityUtil;

import speedupram.freeclean.boost.junkclean.R;

public class LayoutCheckRunningAnim2 extends RelativeLayout {

    private ImageView leftImage;
    private ImageView rightImage;
    private AnimatorSet slideSet;
    private boolean stopped = false;
    /**
     * Horizontal value from DensityUtil.getScreenSize(), used as the far end of both slides.
     */
    private int offset;

    public LayoutCheckRunningAnim2(Context context, AttributeSet attrs) {
        super(context, attrs);

        View rootView = LayoutInflater.from(context).inflate(R.layout.dd, this, false);
        addView(rootView);

        bindViews(rootView);
        offset = DensityUtil.getScreenSize().x;

    }

    public void startSlide () {
        slideSet = new AnimatorSet();
        // The near end is the negative of DensityUtil.dpToPx(context, 100), so the left image
        // starts at a negative x.
        ObjectAnimator leftSlide = ObjectAnimator.ofFloat(leftImage, "x", -DensityUtil.dpToPx(getContext(), 100), offset);
        ObjectAnimator rightSlide = ObjectAnimator.ofFloat(rightImage, "x", offset, -DensityUtil.dpToPx(getContext(), 100));
        leftSlide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                leftImage.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                leftImage.setVisibility(INVISIBLE);
            }
        });
        rightSlide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                rightImage.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hidden at the end so no image stays on screen between passes.
                rightImage.setVisibility(INVISIBLE);
                // Loop until stopSlide() is called
                if (!stopped)
                    startSlide();
            }
        });
        slideSet.playSequentially(leftSlide, rightSlide);
        // Applied to each child, so each slide takes 600 ms and one pass 1200 ms.
        slideSet.setDuration(600);
        slideSet.start();
    }

    public void stopSlide () {
        // Nothing is cancelled and stopped is never cleared, so a later startSlide runs a single
        // pass.
        stopped = true;
    }

    private void bindViews(View rootView) {

        leftImage = rootView.findViewById(R.id.t0);
        rightImage = rootView.findViewById(R.id.t1);
        // Only the right image is hidden here; the left one keeps the layout's visibility until
        // its slide starts.
        rightImage.setVisibility(INVISIBLE);

    }



}
