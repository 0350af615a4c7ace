/*
 * Exercises MainActivity, which is set up before each test and torn down after it. The boost
 * button and the two grid cells each start their screen with source "Main". Delayed startup work
 * fires between 400 and 500 ms. The particle view animates on its own thread, and the back key
 * closes an open drawer before a two-press exit. RealSleepClock is registered as a shadow for the
 * whole class.
 */
package mobi.caldador.booster.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mobi.caldador.booster.modules.deviceinfo.DeviceInfoActivity;
import mobi.caldador.booster.modules.main.view.MainParticleView;
import mobi.caldador.booster.modules.phoneBoost.PhoneBoostActivity;
import mobi.caldador.booster.modules.result.weather.service.WeatherService;
import mobi.caldador.booster.modules.storage.StorageActivity;
import mobi.caldador.booster.service.TaskIntentService;

import org.cyvolor.ConfigManager;
import org.cyvolor.ParticleView;
import org.cyvolor.WeatherPrefs;
import mobi.caldador.booster.RealSleepClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import speedupram.freeclean.boost.junkclean.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void end() {
        // detaching the particle view ends its animation thread
        controller.pause().stop().destroy();
    }

    private String next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Joins the started class and its "source" extra as "Class:source"; a missing extra
        // becomes the text "null", and null is returned when nothing was started.
        return intent == null ? null : intent.getComponent().getClassName() + ":" + intent.getStringExtra("source");
    }

    @Test
    public void boostButtonAndGridOpenTheirScreens() {
        View boost = activity.findViewById(R.id.hs);
        assertEquals(View.GONE, activity.findViewById(R.id.hu).getVisibility());  // no ad
        assertTrue(boost.isEnabled());
        boost.performClick();
        assertEquals(PhoneBoostActivity.class.getName() + ":Main", next());

        RecyclerView grid = activity.findViewById(R.id.hy);
        // Exactly two cells are expected, which the clicks by index 0 and 1 below rely on.
        assertEquals(2, grid.getChildCount());
        assertEquals("Junk Clean", ((TextView) grid.getChildAt(0).findViewById(R.id.v6)).getText().toString());
        grid.getChildAt(0).performClick();
        assertEquals(StorageActivity.class.getName() + ":Main", next());
        grid.getChildAt(1).performClick();
        assertEquals(PhoneBoostActivity.class.getName() + ":Main", next());
    }

    @Test
    public void startupWorkRunsHalfASecondLater() {
        ShadowApplication app = shadowOf(activity.getApplication());
        app.clearStartedServices();   // the application's own start
        // After 400 ms nothing new has been started, which places the delay above 400 ms.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertNull(app.getNextStartedService());
        // The next 100 ms bring the clock to 500 ms; by then the config manager exists and two
        // services have started, in this order.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNotNull(ConfigManager.getInstance());
        assertEquals(TaskIntentService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertEquals(WeatherService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        // WeatherPrefs is expected to count exactly one after the startup work.
        assertEquals(1, WeatherPrefs.getCount(activity));
    }

    @Test
    public void particlesMoveOutFromCentreAndShrink() throws Exception {
        MainParticleView view = activity.findViewById(R.id.main_particles);
        // The particle list is private to ParticleView, so it is read by reflection; the same list
        // object is re-checked while the view's own thread fills it.
        Field field = ParticleView.class.getDeclaredField("particles");
        field.setAccessible(true);
        List<?> particles = (List<?>) field.get(view);
        long end = System.currentTimeMillis() + 2000;
        while (particles.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10);
        ParticleView.Particle p = (ParticleView.Particle) particles.get(0);
        float size = p.size;
        // After 300 ms of real time, the same particle object must have shrunk and lie more than
        // one pixel from the view's centre, counting x and y offsets together.
        Thread.sleep(300);
        assertTrue(p.size < size);
        assertTrue(Math.abs(p.currentX - view.getWidth() / 2f) + Math.abs(p.currentY - view.getHeight() / 2f) > 1);
    }

    @Test
    public void backTwiceExitsAndBackClosesOpenDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.ho);
        // Opening and closing without animation changes the drawer state at once, so no frames
        // need to pass.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // With the drawer open, back only closes it and shows no toast.
        assertNull(ShadowToast.getLatestToast());

        drawer.closeDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // The first back with the drawer closed shows a toast and leaves the activity running; the
        // second starts ExitActivity in a new task and finishes.
        assertEquals(activity.getString(R.string.mn), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
        // ExitActivity is expected to finish itself already in onCreate.
        assertTrue(Robolectric.buildActivity(ExitActivity.class, exit).create().get().isFinishing());
    }
}
