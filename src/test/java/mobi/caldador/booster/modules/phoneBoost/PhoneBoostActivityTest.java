/*
 * Drives the phone boost screen under Robolectric against a faked set of running apps. It checks
 * what the screen lists, which app it stops and which result screen it opens. Both tests start
 * apps through run and build the activity with or without a source extra. They then let time pass
 * with idle before reading views, so the assertions depend on the delays the activity uses. The
 * white list and the stored boost total are written before the activity is built.
 */
package mobi.caldador.booster.modules.phoneBoost;

import android.app.ActivityManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.cyvolor.PrefsHelper;
import org.cyvolor.RunningAppsSetup;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Collections;

import mobi.caldador.booster.modules.result.BoosterResultActivity;
import mobi.caldador.booster.modules.storage.StorageActivity;
import mobi.caldador.booster.modules.whitelist.WhiteListActivity;
import speedupram.freeclean.boost.junkclean.R;

import static org.cyvolor.RunningAppsSetup.idle;
import static org.cyvolor.RunningAppsSetup.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneBoostActivityTest {

    @Before
    public void framesFollowTheClock() {
        // Pausing the choreographer keeps frame callbacks from running ahead of the looper clock,
        // so the animations only get as far as the idle calls let time pass.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    @Config(shadows = RunningAppsSetup.ProcessMemory.class)
    public void listsTheRunningAppsOffTheWhiteListAndStopsTheTickedOnes() {
        ActivityManager am = run("com.a", "com.b", "com.kept");
        WhiteListActivity.saveWhiteList(RuntimeEnvironment.getApplication(), Collections.singleton("com.kept"));
        // Seeds the stored boost total with 5 MB (5 << 20 bytes), so the last check can see the
        // freed amount added on top.
        PrefsHelper.putLong(RuntimeEnvironment.getApplication(), "Bar_BOOST_TOTAL", 5L << 20);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // A 4 GB total with 1 GB free gives 4 - 1 = 3 GB used, which the header shows as 3.00
        // GB/4.00 GB.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(am).setMemoryInfo(memory);
        PhoneBoostActivity activity = Robolectric.buildActivity(PhoneBoostActivity.class,
                new Intent().putExtra("source", "Main")).setup().get();
        idle(1000);

        RecyclerView list = activity.findViewById(R.id.pv);
        // com.kept is on the white list, so only com.a and com.b are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("3.00 GB/4.00 GB", ((TextView) activity.findViewById(R.id.pi)).getText().toString());
        assertEquals("App com.b", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.me)).getText().toString());
        // Clicking com.b's tick toggles it, so after the boost com.a is the package last passed to
        // killBackgroundProcesses.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mb).performClick();
        activity.findViewById(R.id.pw).performClick();
        idle(1000);
        // One second after the boost starts, p4 is showing; the next three seconds let the
        // activity go on to the result screen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.p4).getVisibility());
        idle(3000);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoosterResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(3, result.getIntExtra("resultType", 0));
        assertEquals("com.a", shadowOf(am).getBackgroundPackage());
        assertFalse(StorageActivity.isMemoryCleanStale());              // junk clean leaves out memory junk now
        assertEquals(55L << 20, PrefsHelper.getLong(activity, "Bar_BOOST_TOTAL", 0));   // com.a's 50 MB added
    }

    @Test
    public void goesOnByItselfOnlyWhenOpenedFromTheNotificationBar() {
        run("com.a");
        PhoneBoostActivity fromShortcut = Robolectric.buildActivity(PhoneBoostActivity.class).setup().get();
        idle(100);
        // Without a source extra, the pw button stays visible and the screen waits; the last
        // assertion shows it starts nothing even after five more seconds.
        assertEquals(View.VISIBLE, fromShortcut.findViewById(R.id.pw).getVisibility());

        PhoneBoostActivity fromBar = Robolectric.buildActivity(PhoneBoostActivity.class,
                new Intent().putExtra("source", "NotificationBar")).setup().get();
        idle(100);
        // From the notification bar the button is hidden and the boost runs unprompted, reaching
        // the result screen within five seconds.
        assertEquals(View.GONE, fromBar.findViewById(R.id.pw).getVisibility());
        idle(5000);
        assertEquals(BoosterResultActivity.class.getName(),
                shadowOf(fromBar).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(fromShortcut).getNextStartedActivity());
    }
}
