/*
 * Drives the drawer rows of MainActivity and the fast-charge settings screen. Before each test, a
 * package named com.android.vending is installed in the shadow package manager and MainActivity is
 * set up; after each test, it is torn down. The helper choose opens the drawer, clicks a row and
 * pumps frames until the drawer has slid shut, because a row's action is expected only after
 * closing. The helper opened reduces the started intent to "Class:source". Preferences written
 * through PrefsHelper are read by a MainActivity set up later in the same test.
 */
package mobi.caldador.booster.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import java.util.concurrent.TimeUnit;

import mobi.caldador.booster.modules.deviceinfo.DeviceInfoActivity;
import mobi.caldador.booster.modules.phoneBoost.PhoneBoostActivity;
import mobi.caldador.booster.modules.photomanager.PhotoManagerActivity;
import mobi.caldador.booster.modules.powerOptimize.activities.PowerOptimizationActivity;
import mobi.caldador.booster.modules.setting.FastChargeSettingActivity;
import mobi.caldador.booster.modules.setting.SettingActivity;
import mobi.caldador.booster.modules.setting.SettingWebViewActivity;
import mobi.caldador.booster.modules.setting.view.SettingItemView;
import mobi.caldador.booster.modules.storage.StorageActivity;
import mobi.caldador.booster.modules.whitelist.WhiteListActivity;
import mobi.supo.cleaner.bigfilemanager.ui.BigFileActivity;

import org.cyvolor.PrefsHelper;
import mobi.caldador.booster.RealSleepClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import speedupram.freeclean.boost.junkclean.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class NavigationFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Looked up once after setup and reused by every choose call.
     */
    private DrawerLayout drawer;

    @Before
    public void start() {
        // the store app is installed, so the rate row shows
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        drawer = activity.findViewById(R.id.ho);
    }

    @After
    public void end() {
        controller.pause().stop().destroy();
    }

    /** Clicks a row of the open drawer; returns what it started once the drawer has closed. */
    private Intent choose(int row) {
        drawer.openDrawer(GravityCompat.START, false);
        activity.findViewById(row).performClick();
        // Nothing may start while the drawer is still open, which shows that the row's action
        // waits for the close.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // frames pass while the drawer slides shut (Robolectric draws none itself)
        for (int frame = 0; frame < 60 && drawer.isDrawerOpen(GravityCompat.START); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // Calling computeScroll after each 16 ms of looper time moves the slide forward as a
            // drawn frame would.
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return shadowOf(activity).getNextStartedActivity();
    }

    private String opened(int row) {
        Intent intent = choose(row);
        return intent.getComponent().getClassName() + ":" + intent.getStringExtra("source");
    }

    @Test
    public void eachRowRunsItsActionOnceTheDrawerHasClosed() {
        for (int hidden : new int[]{R.id.p6, R.id.p7}) {   // auto clean (off in the shipped config), mute
            assertEquals(View.GONE, activity.findViewById(hidden).getVisibility());
        }
        for (int shown : new int[]{R.id.p5, R.id.pe, R.id.pg}) {   // as the config and the store app say
            assertEquals(View.VISIBLE, activity.findViewById(shown).getVisibility());
        }
        // Rows that start their screen without a "source" extra read as ":null"; the cleaning
        // screens receive "Leftside".
        assertEquals(FastChargeSettingActivity.class.getName() + ":null", opened(R.id.p5));
        assertEquals(WhiteListActivity.class.getName() + ":null", opened(R.id.p8));
        assertEquals(DeviceInfoActivity.class.getName() + ":null", opened(R.id.p9));
        assertEquals(StorageActivity.class.getName() + ":Leftside", opened(R.id.p_));
        assertEquals(PhoneBoostActivity.class.getName() + ":Leftside", opened(R.id.pc));
        assertEquals(PowerOptimizationActivity.class.getName() + ":Leftside", opened(R.id.pd));
        assertEquals(BigFileActivity.class.getName() + ":null", opened(R.id.pe));
        assertEquals(SettingActivity.class.getName() + ":null", opened(R.id.ph));
        assertEquals("market://details?id=" + activity.getPackageName(), choose(R.id.pg).getDataString());

        Intent privacy = choose(R.id.pf);
        assertEquals(SettingWebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // The page address carries language en, country US and a channel as query parameters.
        assertEquals("file:///android_asset/privacy.html?language=en&country=US&channel=supocleaner", privacy.getStringExtra("url"));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.pb).getVisibility());
        // Opening the photo manager once hides the view that was visible before it and stores
        // first_open_photo_clean as false.
        assertEquals(PhotoManagerActivity.class.getName() + ":Leftside", opened(R.id.pa));
        assertEquals(View.GONE, activity.findViewById(R.id.pb).getVisibility());
        // With true as the default, the check passes only if false was actually stored.
        assertFalse(PrefsHelper.getBoolean(activity, "first_open_photo_clean", true));
    }

    @Test
    public void badgeStaysHiddenOnceThePhotoManagerWasOpened() {
        // Stored before the second activity is set up, so the value is read while that activity is
        // created.
        PrefsHelper.putBoolean(activity, "first_open_photo_clean", false);
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.GONE, again.get().findViewById(R.id.pb).getVisibility());
        // This second controller is torn down here, since the class teardown only covers the
        // first.
        again.pause().stop().destroy();
    }

    @Test
    public void fastChargeScreenSwitchesItsSetting() {
        FastChargeSettingActivity fastCharge = Robolectric.buildActivity(FastChargeSettingActivity.class).setup().get();
        SettingItemView row = fastCharge.findViewById(R.id.fast_charge_switch);
        row.performClick();
        // Each default is the opposite of the expected value, so each check proves a value was
        // written rather than defaulted.
        assertTrue(PrefsHelper.getBoolean(fastCharge, "fast_charge_enabled", false));
        row.performClick();
        assertFalse(PrefsHelper.getBoolean(fastCharge, "fast_charge_enabled", true));
    }
}
