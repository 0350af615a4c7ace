/*
 * Checks the power optimization screen's timed check of running apps. Its labels name the apps as
 * the check proceeds, then it stops them and opens the result with type 10. A second test leaves
 * mid-check and expects nothing stopped or started. With the choreographer paused, the screen's
 * timed steps move only through the idle calls.
 */
package mobi.caldador.booster.modules.powerOptimize.activities;

import android.app.ActivityManager;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import mobi.caldador.booster.modules.result.BoosterResultActivity;
import speedupram.freeclean.boost.junkclean.R;

import static org.cyvolor.RunningAppsSetup.idle;
import static org.cyvolor.RunningAppsSetup.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PowerOptimizationActivityTest {

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void checksTheRunningAppsStopsThemAndShowsTheResult() {
        ActivityManager am = run("com.a", "com.b", "com.c");
        PowerOptimizationActivity activity = Robolectric.buildActivity(PowerOptimizationActivity.class).setup().get();
        idle(100);
        // After 100 ms, the first two apps are named in sr and su.
        assertEquals("App com.a", ((TextView) activity.findViewById(R.id.sr)).getText().toString());
        assertEquals("App com.b", ((TextView) activity.findViewById(R.id.su)).getText().toString());

        // Six more seconds let the check finish: sx shows the gained time, and com.c is the last
        // package passed to killBackgroundProcesses.
        idle(6000);
        assertEquals("+0:15", ((TextView) activity.findViewById(R.id.sx)).getText().toString());
        assertEquals("com.c", shadowOf(am).getBackgroundPackage());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoosterResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(10, result.getIntExtra("resultType", 0));
    }

    @Test
    public void leavingDuringTheCheckStopsNothing() {
        ActivityManager am = run("com.a", "com.b", "com.c");
        ActivityController<PowerOptimizationActivity> controller =
                Robolectric.buildActivity(PowerOptimizationActivity.class).setup();
        idle(500);
        // Leaving at 500 ms, before the check ends, is expected to cancel the pending steps, so
        // six seconds later no app is stopped and no result opens.
        controller.get().finish();
        controller.pause().stop().destroy();
        idle(6000);

        assertNull(shadowOf(am).getBackgroundPackage());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // the labels stay where the check was left
        assertEquals("App com.a", ((TextView) controller.get().findViewById(R.id.sr)).getText().toString());
    }
}
