/*
 * Plays the result stage of a check: a status line fades in, then trailing dots cycle on it while
 * an info line and a time view fade in one after the other. startEntrance must run before
 * updateTime, because it records the base hours and minutes that every later updateTime call adds
 * to. The current fields hold the value the time view was last animated to, so each update
 * animates from there to base plus the new increase. cancelAnimations stops whichever of the three
 * animators have been created.
 */
package mobi.caldador.booster.modules.powerOptimize.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.cyvolor.AnimatorFactory;

import speedupram.freeclean.boost.junkclean.R;

public class LayoutCheckResultAnim extends RelativeLayout {

    private TextView statusText;
    private TextView infoText;
    private TimeIncreaseView timeView;
    private ValueAnimator entryAnimator;
    private AnimatorSet fadeSet;
    private ValueAnimator dotsAnimator;
    /**
     * Last value handed to timeView.animateTo, used as the start point of the next animation.
     */
    private int currentHours;
    private int currentMinutes;
    /**
     * Set only by startEntrance; updateTime increases are measured from these, not from the
     * current values.
     */
    private int baseHours;
    private int baseMinutes;

    public LayoutCheckResultAnim(Context context, AttributeSet attrs) {
        super(context, attrs);

        View rootView = LayoutInflater.from(context).inflate(R.layout.db, this, false);
        addView(rootView);
        bindViews(rootView);
    }

    private void bindViews(View view) {
        statusText = view.findViewById(R.id.sv);
        infoText = view.findViewById(R.id.sw);
        timeView = view.findViewById(R.id.sx);

    }

    public void cancelAnimations() {
        // Cancelling entryAnimator first matters: Android's cancel also delivers onAnimationEnd,
        // and if the fade-in was still running that callback creates dotsAnimator and fadeSet,
        // which the following checks then find and cancel.
        if (entryAnimator != null)
            entryAnimator.cancel();
        if (fadeSet != null)
            fadeSet.cancel();
        if (dotsAnimator != null)
            dotsAnimator.cancel();
    }

    public void updateTime (int hoursIncrease, int minsIncrease) {
        // Increases are offsets from the base, not cumulative: with base 2 h 30 min, updateTime(1,
        // 10) animates 2:30 to 3:40 over 500 ms, and a following updateTime(1, 20) animates 3:40
        // to 3:50. Minutes are summed here with no wrap into hours.
        timeView.animateTo(currentHours, currentMinutes, baseHours + hoursIncrease, baseMinutes + minsIncrease, 500L);
        currentHours = baseHours + hoursIncrease;
        currentMinutes = baseMinutes + minsIncrease;
    }

    public void startEntrance(final int hoursIncrease, final int minsIncrease) {
        // Current and base start equal, so the first updateTime animates from the entrance value.
        currentHours = hoursIncrease;
        baseHours = hoursIncrease;
        currentMinutes = minsIncrease;
        baseMinutes = minsIncrease;
        entryAnimator = AnimatorFactory.getInstance().fadeIn(statusText).setDuration(400);
        entryAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                statusText.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cycles the trailing dots of the status text
                dotsAnimator = ValueAnimator.ofInt(0, 10);
                dotsAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        String text = getContext().getString(R.string.ma);
                        // value % 3 maps 0 to 10 onto one, two or three dots, so 4 gives two dots;
                        // the text is reset on every frame update, not only when the value
                        // changes.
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
                // Over 5000 ms the eleven values pass through the cycle almost four times, and
                // with the default accelerate-decelerate interpolator the steps are not evenly
                // spaced.
                dotsAnimator.setDuration(5000);
                dotsAnimator.start();

                fadeSet = new AnimatorSet();
                ObjectAnimator alpha1 = ObjectAnimator.ofFloat(infoText, "alpha", 0F, 1F);
                ObjectAnimator alpha2 = ObjectAnimator.ofFloat(timeView, "alpha", 0F, 1F);
                alpha1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        infoText.setVisibility(VISIBLE);
                    }
                });
                alpha2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        timeView.setVisibility(VISIBLE);
                        // The time view is set to the base values as it becomes visible, so it
                        // shows the entrance value before any updateTime animation.
                        timeView.setHours(baseHours);
                        timeView.setMinutes(baseMinutes);
                    }
                });
                fadeSet.playSequentially(alpha1, alpha2);
                // AnimatorSet.setDuration applies to each child, so the two sequential fades take
                // 400 ms each, 800 ms in all.
                fadeSet.setDuration(400);
                fadeSet.start();
                fadeSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
            }
        });
        entryAnimator.start();
    }
}
