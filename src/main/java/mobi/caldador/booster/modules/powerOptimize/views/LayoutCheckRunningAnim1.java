/*
 * Animates a running check over a list of app items: two rows of labels slide upward so each
 * item's name passes through in turn, while a status line cycles trailing dots for the whole run.
 * start begins the first slide and the dot timer; each slide's end callback calls
 * scrollToNextItem, which chains the next slide until the list runs out or cancelAll sets stopped.
 * The time per slide is the total duration split across the items, so the slides end about when
 * the dot timer does, and that timer's end reports to the RepeatFinishListener. finish fades the
 * rows out and hides the whole view before calling the CheckFinishListener.
 */
package mobi.caldador.booster.modules.powerOptimize.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.cyvolor.AppItem;
import org.cyvolor.AnimatorFactory;

import speedupram.freeclean.boost.junkclean.R;

public class LayoutCheckRunningAnim1 extends RelativeLayout {

    private LinearLayout topRow;
    private TextView currentName;
    private LinearLayout bottomRow;
    private ImageView spinnerLeft;
    private ImageView spinnerRight;
    private TextView nextName;
    private TextView statusText;
    private TextView estimatedText;
    private ViewGroup container;

    /**
     * Index of the item shown in the top row; advanced by scrollToNextItem.
     */
    private int index = 0;
    private List<AppItem> items = new ArrayList<>();

    /**
     * Set by cancelAll and never cleared in this class, so once set the slide chain does not
     * continue, even after another start.
     */
    private boolean stopped = false;
    private float topInitialY;
    private float bottomInitialY;
    private Animation spinAnimation;
    private AnimatorSet slideSet;
    private int totalDuration;
    private ValueAnimator dotsAnimator;
    private ValueAnimator fadeAnimator;
    private AnimatorSet fadeOutSet;

    public interface CheckFinishListener {
        void onFinish();
    }

    public interface RepeatFinishListener {
        void onFinish();
    }

    public LayoutCheckRunningAnim1(Context context) {
        super(context);
    }

    public LayoutCheckRunningAnim1(Context context, AttributeSet attrs) {
        super(context, attrs);

        View rootView = LayoutInflater.from(context).inflate(R.layout.dc, this, false);
        addView(rootView);
        bindViews(rootView);
        startSpinners();
    }

    public void setEstimated(SpannableString text) {
        estimatedText.setText(text);
    }

    public void setEstimated(String text) {
        estimatedText.setText(text);
    }

    private void startSpinners() {
        // The same Animation instance drives both spinner images; the container stays invisible
        // until start shows it.
        spinAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.m);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinnerLeft.startAnimation(spinAnimation);
        spinnerRight.startAnimation(spinAnimation);
        container.setVisibility(INVISIBLE);
    }

    private void bindViews(View view) {

        topRow = view.findViewById(R.id.sp);
        currentName = view.findViewById(R.id.sr);
        bottomRow = view.findViewById(R.id.ss);
        spinnerLeft = view.findViewById(R.id.sq);
        spinnerRight = view.findViewById(R.id.st);
        nextName = view.findViewById(R.id.su);
        statusText = view.findViewById(R.id.sv);
        estimatedText = view.findViewById(R.id.sz);
        container = view.findViewById(R.id.sy);
    }


    private void scrollToNextItem() {
        // Needs a following item for the bottom row; with 4 items the chain runs here at index 0,
        // 1 and 2, and at index 3 the check fails, so together with the slide from start there are
        // 4 slides.
        if (index+1 < items.size() && !stopped) {
            topRow.setVisibility(VISIBLE);
            currentName.setText(items.get(index).getLabel());
            nextName.setText(items.get(index+1).getLabel());
            index++;
            // Rows go back to their captured positions before animating, since the previous slide
            // left the top row above the view and the bottom row in the top row's place.
            resetPositions();
            // The top row moves up by the bottom row's offset so it leaves the view while the
            // bottom row, carrying the next label, takes the top row's place.
            ObjectAnimator topSlide = ObjectAnimator.ofFloat(topRow, "y", topRow.getY(), - bottomRow.getY());
            ObjectAnimator nameFade = ObjectAnimator.ofFloat(currentName, "alpha", 1F, 0F);
            ObjectAnimator bottomSlide = ObjectAnimator.ofFloat(bottomRow, "y", bottomRow.getY(), topRow.getY());
            slideSet = new AnimatorSet();
            slideSet.playTogether(topSlide,nameFade,bottomSlide);
            slideSet.setDuration(getRepeatCheckDuration());
            slideSet.start();
            // The listener is added after start but still receives the end; the end also fires on
            // cancel, which is why stopped is checked before another slide is scheduled.
            slideSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    scrollToNextItem();
                }
            });
        }
    }

    // Duration per item, never shorter than 32 ms
    private long getRepeatCheckDuration() {
        // Integer division: 3000 ms over 40 items gives 75 ms, while 1000 ms over 50 items gives
        // 20 ms and is raised to 32, making the run longer than requested. Only called once the
        // list holds at least two items, so the divisor is never zero.
        long duration = totalDuration / items.size();
        return duration >= 32 ? duration : 32;
    }

    public void finish(final CheckFinishListener listener) {
        // The status text animation from AnimatorFactory runs alongside the 400 ms fade of the two
        // rows and the estimate text.
        fadeAnimator = AnimatorFactory.getInstance().collapse(statusText).setDuration(400);
        fadeAnimator.start();
        fadeOutSet = new AnimatorSet();
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(topRow, "alpha", 1F, 0F);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(bottomRow, "alpha", 1F, 0F);
        ObjectAnimator alpha3 = ObjectAnimator.ofFloat(estimatedText, "alpha", 1F, 0F);
        fadeOutSet.playTogether(alpha1, alpha2, alpha3);
        fadeOutSet.setDuration(400);
        fadeOutSet.start();
        fadeOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is hidden before the listener runs; cancelling fadeOutSet also reaches
                // this callback, so the view is hidden and the listener still called.
                setVisibility(GONE);
                if (listener != null)
                    listener.onFinish();
            }
        });
    }

    public void start(final List<AppItem> items, int duration, final RepeatFinishListener listener) {
        container.setVisibility(VISIBLE);
        // Taken before any slide moves the rows, so these are the layout positions that
        // resetPositions restores.
        topInitialY = topRow.getY();
        bottomInitialY = bottomRow.getY();

        totalDuration = duration;
        this.items = items;
        index = 0;
        // With fewer than two items no slide or dot animation starts, and listener is never
        // called.
        if (index+1 < items.size()) {
            currentName.setText(items.get(index).getLabel());
            nextName.setText(items.get(index + 1).getLabel());
            ObjectAnimator bottomSlide = ObjectAnimator.ofFloat(bottomRow, "y", bottomRow.getY(), topRow.getY());
            slideSet = new AnimatorSet();
            slideSet.playTogether(bottomSlide);
            slideSet.setDuration(getRepeatCheckDuration());
            slideSet.start();
            slideSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    scrollToNextItem();
                }
            });
            // Linear from 0 to 10 over the full duration, so each integer step lasts a tenth of
            // it; value % 3 chooses one, two or three dots.
            dotsAnimator = ValueAnimator.ofInt(0, 10);
            dotsAnimator.setInterpolator(new LinearInterpolator());
            dotsAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    String text = getContext().getString(R.string.m7);
                    switch (value % 3) {
                        case 0:
                            statusText.setText(text +".");
                            break;
                        case 1:
                            statusText.setText(text +"..");
                            break;
                        case 2:
                            statusText.setText(text +"...");
                            break;
                    }
                }
            });
            dotsAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Fires when the dot timer completes and also when cancelAll cancels it.
                    if (listener != null)
                        listener.onFinish();
                }
            });
            dotsAnimator.setDuration(duration);
            dotsAnimator.start();

        }
    }



    private void resetPositions() {
        topRow.setY(topInitialY);
        bottomRow.setY(bottomInitialY);
    }

    public void cancelAll() {
        // Set first so any slide end callback fired by the cancel below does not start another
        // slide.
        stopped = true;
        if (slideSet != null)
            slideSet.cancel();
        if (spinAnimation != null)
            spinAnimation.cancel();
        if (dotsAnimator != null)
            dotsAnimator.cancel();
        if (fadeAnimator != null)
            fadeAnimator.cancel();
        if (fadeOutSet != null)
            fadeOutSet.cancel();
    }
}
