/*
 * Keeps hours and minutes as two fields but always displays their sum in minutes, so a setter or
 * the animator can pass a minute count past 59 and show still splits it correctly.
 */
package mobi.caldador.booster.modules.powerOptimize.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Extra battery time as "+h:mm". Minutes past 59 carry into the hours.
 */
public class TimeIncreaseView extends AppCompatTextView {

    private int hours;
    private int minutes;

    public TimeIncreaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHours(int hours) {
        this.hours = hours;
        show();
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
        show();
    }

    /** Counts the shown time from one value to the other over the given milliseconds. */
    public void animateTo(int fromHours, int fromMinutes, int toHours, int toMinutes, long duration) {
        // The animation runs over total minutes. For example, 1:10 to 2:05 counts from 70 to 125.
        ValueAnimator animator = ValueAnimator.ofInt(fromHours * 60 + fromMinutes, toHours * 60 + toMinutes);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Hours are cleared and the whole count goes into minutes. show carries it back,
                // so 125 displays as +2:05.
                hours = 0;
                minutes = (int) animation.getAnimatedValue();
                show();
            }
        });
        animator.setDuration(duration).start();
    }

    private void show() {
        // Splits the total into hours and minutes; minutes are padded to two digits, so 65 shows
        // as +1:05.
        int total = hours * 60 + minutes;
        setText(String.format(Locale.US, "+%d:%02d", total / 60, total % 60));
    }
}
