/*
 * Shows a short transition screen between phone-boost steps: two icons pop in while a label and a
 * percentage fade in, and three seconds after layout the step listener is told to move on.
 * setPercent must be called before the view is created, because onViewCreated reads percent at
 * once. The listener must be set before the delayed task runs, since that task calls it without a
 * null check. A positive percent is shown as text and tracked as variant A; zero shows empty text
 * and is tracked as variant B.
 */
package org.cyvolor;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

import mobi.caldador.booster.modules.phoneBoost.PhoneBoostActivity;
import speedupram.freeclean.boost.junkclean.R;

public class PhoneBoostBridgeFragment extends BaseFragment {

    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView percentText;
    private TextView label;

    private PhoneBoostActivity.StepListener listener;

    /**
     * Stays 0 until setPercent runs; decides the A or B variant and the shown text.
     */
    private int percent;

    private void initViews(View parent) {
        leftIcon = parent.findViewById(R.id.jt);
        rightIcon = parent.findViewById(R.id.ju);
        label = parent.findViewById(R.id.p3);
        percentText = parent.findViewById(R.id.p4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cd, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        startAnimation();
    }

    public void setListener(PhoneBoostActivity.StepListener listener) {
        this.listener = listener;
    }

    private void startAnimation() {
        if (getView() == null) {
            return;
        }

        percentText.setTypeface(FontUtil.getNumberTypeface());

        if (percent > 0) {
            percentText.setText(percent + "%");
            EventTracker.trackEvent("Enter_PhoneBoost_Bridge_A");
            PageTracker.trackPage("PhoneBoost_Bridge_A");
        } else {
            percentText.setText("");
            EventTracker.trackEvent("Enter_PhoneBoost_Bridge_B");
            PageTracker.trackPage("PhoneBoost_Bridge_B");
        }

        // Starts the animation after the first layout pass; the listener removes itself so the
        // animation and the delayed callback run once.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // Views start hidden and collapsed so the animations grow them from nothing; only
                // the left icon overshoots.
                leftIcon.setAlpha(0f);
                leftIcon.setScaleX(0f);
                leftIcon.setScaleY(0f);

                rightIcon.setAlpha(0f);
                rightIcon.setScaleX(0f);
                rightIcon.setScaleY(0f);

                label.setAlpha(0f);
                percentText.setAlpha(0f);

                ViewCompat.animate(leftIcon).alpha(1f).scaleX(1f).scaleY(1f).setDuration(500).setInterpolator(new OvershootInterpolator(1.2f)).start();
                ViewCompat.animate(rightIcon).alpha(1f).scaleX(1f).scaleY(1f).setDuration(500).start();
                ViewCompat.animate(label).alpha(1f).setDuration(500).start();
                ViewCompat.animate(percentText).alpha(1f).setDuration(500).start();

                // Fires 3000 ms after layout, well after the 500 ms animations end.
                getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStepFinished();
                    }
                }, 3000);
            }
        });
    }

    public void setPercent(int percent) {
        this.percent = percent;
        // Values of 0 or less, or of 100 or more, are replaced by a random value from 0 to 49. A
        // replacement of 0 still leads to variant B. Example: setPercent(120) yields something
        // like 37, shown as "37%".
        if (this.percent <= 0 || this.percent >= 100) {
            this.percent = new Random().nextInt(50);
        }
    }
}
