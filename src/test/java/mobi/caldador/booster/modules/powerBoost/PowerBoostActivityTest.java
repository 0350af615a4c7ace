/*
 * Checks the power boost screen, which stops apps during setup and then opens the result screen
 * with type 1 and a count. With a package extra it stops that app. Without one, com.kept on the
 * white list is left alone and com.a is stopped. The assertions run right after setup with no
 * idle.
 */
package mobi.caldador.booster.modules.powerBoost;

import android.app.ActivityManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import mobi.caldador.booster.modules.result.BoosterResultActivity;
import mobi.caldador.booster.modules.whitelist.WhiteListActivity;

import static org.cyvolor.RunningAppsSetup.run;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PowerBoostActivityTest {

    @Test
    public void stopsTheGivenAppThenShowsTheResult() {
        ActivityManager am = run("com.a", "com.b");
        PowerBoostActivity activity = Robolectric.buildActivity(PowerBoostActivity.class,
                new Intent().putExtra("power_app_package_name", "com.a")).setup().get();

        // com.a is the package last passed to killBackgroundProcesses, and "1" is the count sent
        // on to the result.
        assertEquals("com.a", shadowOf(am).getBackgroundPackage());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoosterResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("resultType", 0));
        assertEquals("1", result.getStringExtra("resultSize"));
    }

    @Test
    public void withoutAnAppStopsTheRunningOnesOffTheWhiteList() {
        ActivityManager am = run("com.a", "com.kept");
        WhiteListActivity.saveWhiteList(RuntimeEnvironment.getApplication(), Collections.singleton("com.kept"));
        PowerBoostActivity activity = Robolectric.buildActivity(PowerBoostActivity.class).setup().get();

        // com.kept is on the white list, so com.a is stopped and the count is again 1.
        assertEquals("com.a", shadowOf(am).getBackgroundPackage());
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("resultSize"));
    }
}
