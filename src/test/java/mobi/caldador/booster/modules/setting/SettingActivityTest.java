/*
 * Exercises the settings screen through taps on its rows and checks what each tap leaves behind:
 * the next started activity or service, a toast, a dialog, a stored preference or a posted
 * notification. open builds the activity after the module setup and drains the service starts it
 * caused, so the queues hold only what the taps add. next consumes one queued activity start per
 * call, so its calls must follow the taps in the same order.
 */
package mobi.caldador.booster.modules.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import mobi.caldador.booster.GbApplication;
import mobi.caldador.booster.junkclean.SwiftBoosterService;
import mobi.caldador.booster.modules.deviceinfo.DeviceInfoActivity;
import mobi.caldador.booster.modules.whitelist.WhiteListActivity;

import org.cyvolor.ModuleInitializer;
import org.cyvolor.PrefsHelper;
import org.cyvolor.ScoreDialog;
import org.cyvolor.SettingsStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import speedupram.freeclean.boost.junkclean.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest {

    private SettingActivity activity;

    @Before
    public void open() {
        ModuleInitializer.init();   // the main page's startup has run
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(activity.getApplication()).clearStartedServices();   // the application's own start
        ShadowLooper.idleMainLooper();   // lays out and draws a frame before any tap
        View window = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, so this draw relies on the idle
        // above having laid the window out first.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private void tap(int row) {
        activity.findViewById(row).performClick();
    }

    /**
     * Returns the class name of the oldest queued activity start and removes it; with nothing
     * queued the intent is null and the call fails.
     */
    private String next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreens() {
        tap(R.id.j6);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        // The privacy row passes its page in the url extra and its heading in the title extra.
        assertEquals("file:///android_asset/privacy.html?language=en&country=US&channel=supocleaner", privacy.getStringExtra("url"));
        assertEquals("Privacy policy", privacy.getStringExtra("title"));
        tap(R.id.j7);
        assertEquals(WhiteListActivity.class.getName(), next());
        tap(R.id.j8);
        assertEquals(DeviceInfoActivity.class.getName(), next());
        tap(R.id.je);
        assertEquals(FastChargeSettingActivity.class.getName(), next());
        tap(R.id.j_);
        assertEquals("This action is not available", ShadowToast.getTextOfLatestToast());
        tap(R.id.j9);   // the version row asks for a rating while the config layer is loaded
        assertTrue(ShadowDialog.getLatestDialog() instanceof ScoreDialog);
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void switchesStoreTheirStateAndReachTheService() {
        // A created service exists before the switches are tapped, since the test checks that they
        // reach it; onDestroy at the end ends it.
        SwiftBoosterService service = Robolectric.buildService(SwiftBoosterService.class).create().get();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));

        tap(R.id.j4);
        // One tap moves the stored unit from the default 0 to 1; the other switches below are
        // checked the same way.
        assertEquals(1, SettingsStore.get("temperature_unit", 0));
        tap(R.id.jd);   // the resident notification bar: off, then on again
        assertFalse(PrefsHelper.getBoolean(activity, "SHOW_NOTIFICATION_BAR", true));
        // Notification 4097 is absent right after the off tap and present again after the on tap,
        // so each tap acts at once.
        assertNull(notifications.getNotification(4097));
        tap(R.id.jd);
        assertNotNull(notifications.getNotification(4097));
        tap(R.id.jc);
        assertEquals(1, SettingsStore.get("isNoticeOpen", 0));
        tap(R.id.jb);
        assertEquals(1, GbApplication.swipeOpenState);

        tap(R.id.ja);   // the floating ball is off by default: the first tap turns it on
        assertTrue(PrefsHelper.getBoolean(activity, "floating_ball_enabled", false));
        // Turning the ball on both stores the flag and starts a service with the open action.
        assertEquals("ACTION_OPEN_FLOATING_BALL", shadowOf(activity).getNextStartedService().getAction());
        service.onDestroy();
    }

    @Test
    public void fiveTapsSwitchDebugMode() {
        View entry = activity.findViewById(R.id.jk);
        // Four clicks leave the debug section hidden; only the fifth stores the flag, shows the
        // section and shows the toast.
        for (int i = 0; i < 4; i++) entry.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.jm).getVisibility());
        entry.performClick();
        assertTrue(SettingsStore.get("debug_mode_enabled", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.jm).getVisibility());
        assertEquals("Debug mode on", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.jn).performClick();
        assertEquals("ACTION_SHOW_CPUMONITOR", shadowOf(activity).getNextStartedService().getAction());
    }
}
