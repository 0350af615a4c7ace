package mobi.caldador.booster.modules.phoneBoost;

import android.support.v7.app.AppCompatActivity;

/**
 * Phone boost: scans the running apps, lets the user pick the ones to stop, stops them and shows
 * the result page.
 */
public class PhoneBoostActivity extends AppCompatActivity {

    /** Told by each step (scan list, bridge) when it is done. */
    public interface StepListener {
        void onStepFinished();
    }

    private String source;

    /** Who opened the screen ("Main", "NotificationBar", "Ball", ...), or null. */
    public String getSource() {
        return source;
    }
}
