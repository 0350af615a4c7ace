package mobi.caldador.booster.junkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mobi.caldador.booster.GbApplication;
import mobi.caldador.booster.modules.appwidget.LauncherWidgets;
import mobi.caldador.booster.modules.floatingBall.FloatingBallSettingView;
import mobi.caldador.booster.modules.main.MainActivity;
import mobi.caldador.booster.modules.notificationBar.ProtectDialogActivity;
import mobi.caldador.booster.modules.phoneBoost.PhoneBoostActivity;
import mobi.caldador.booster.modules.setting.SettingActivity;
import mobi.caldador.booster.receiver.DeleteNotificationReceiver;
import mobi.appmanager.library.ui.main.AppManagerActivity;

import org.cyvolor.FloatingBallManager;
import org.cyvolor.JunkItem;
import org.cyvolor.ModuleInitializer;
import org.cyvolor.PrefsHelper;
import org.cyvolor.PushType;
import org.cyvolor.ScanTask;
import org.cyvolor.SettingsStore;
import org.cyvolor.TestDevice;
import org.cyvolor.WeatherPrefs;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import speedupram.freeclean.boost.junkclean.R;

@RunWith(RobolectricTestRunner.class)
public class SwiftBoosterServiceTest {

    @Rule
    public TemporaryFolder thermal = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private ServiceController<SwiftBoosterService> service;

    @Before
    public void quietDevice() {
        GbApplication.inForeground = false;
        TestDevice.thermalZones(thermal.getRoot());
        wifi.setWifiEnabled(false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PrefsHelper.putLong(app, "scan_photo_last_time", System.currentTimeMillis());
    }

    @After
    public void stop() {
        FloatingBallManager.getInstance().hide();
        if (service != null) {
            service.destroy();
        }
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the service the start that the app asked for (the bar update). */
    private void deliverStart() {
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_UPDATE_NOTIFICATION_BAR", start.getAction());
        service.withIntent(start).startCommand(0, 2);
    }

    private View bar() {
        Notification bar = shadowOf(notifications).getNotification(4097);
        return bar == null ? null : bar.contentView.apply(app, new FrameLayout(app));
    }

    private static int image(View bar, int id) {
        return shadowOf(((ImageView) bar.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void appStartStartsTheService() {
        assertEquals(SwiftBoosterService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void notificationBarOpensScreensSwitchesWifiAndTorchAndGoesWhenTurnedOffInSettings() throws Exception {
        WeatherPrefs.saveWeather(app, "{\"weathData\": [{\"tempC\": 23, \"weatherCondition\": \"Sunny\"}]}");
        wifi.setWifiEnabled(true);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", flash);
        service = Robolectric.buildService(SwiftBoosterService.class).create();
        idle();
        shadowOf(app).clearStartedServices();

        View bar = bar();
        assertTrue(((TextView) bar.findViewById(R.id.w_)).getText().toString().startsWith("23"));
        assertEquals(R.drawable.weather_sun, image(bar, R.id.w9));
        assertEquals(R.drawable.jt, image(bar, R.id.wb));
        assertEquals(R.drawable.jx, image(bar, R.id.wd));
        bar.findViewById(R.id.is).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        bar.findViewById(R.id.w4).performClick();
        Intent boost = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneBoostActivity.class.getName(), boost.getComponent().getClassName());
        assertEquals("NotificationBar", boost.getStringExtra("source"));
        bar.findViewById(R.id.w6).performClick();
        assertEquals(ProtectDialogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        bar.findViewById(R.id.wc).performClick();
        idle();
        assertFalse(wifi.isWifiEnabled());
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        idle();
        deliverStart();
        assertEquals(R.drawable.js, image(bar(), R.id.wb));

        bar().findViewById(R.id.wa).performClick();
        idle();
        deliverStart();
        assertEquals(R.drawable.jy, image(bar(), R.id.wd));

        ModuleInitializer.init();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.jd).performClick();
        idle();
        assertNull(bar());
        settings.pause().stop().destroy();
    }

    private static List<View> views(Context context) {
        ShadowWindowManagerImpl windows = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews();
    }

    @Test
    public void floatingBallShowsItsSwitchPanelStartsPhoneBoostAndSettingsHideIt() throws Exception {
        PrefsHelper.putBoolean(app, "floating_ball_enabled", true);
        wifi.setWifiEnabled(true);
        service = Robolectric.buildService(SwiftBoosterService.class).create();
        assertEquals(1, views(app).size());
        View ball = views(app).get(0);
        ball.performClick();
        View panel = views(app).get(1);
        FloatingBallSettingView wifiRow = (FloatingBallSettingView) ((ViewGroup) panel).getChildAt(0);
        assertEquals(6, ((ViewGroup) panel).getChildCount());
        CheckBox wifiBox = wifiRow.findViewById(R.id.tn);
        assertTrue(wifiBox.isChecked());
        wifiBox.performClick();
        idle();
        assertFalse(wifi.isWifiEnabled());
        ((ViewGroup) panel).getChildAt(5).performClick();   // the panel's boost button
        Intent boost = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneBoostActivity.class.getName() + ":Ball", boost.getComponent().getClassName() + ":" + boost.getStringExtra("source"));

        ModuleInitializer.init();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.ja).performClick();
        assertFalse(views(app).contains(ball));
        assertFalse(views(app).contains(panel));
        assertFalse(FloatingBallManager.getInstance().isShowing());
        settings.pause().stop().destroy();
    }

    @Test
    public void cpuOverlayShowsTheTemperatureAndStopsWhenToggledOff() throws Exception {
        File zone = new File(thermal.getRoot(), "thermal_zone0");
        zone.mkdirs();
        write(new File(zone, "temp"), "47000");
        service = Robolectric.buildService(SwiftBoosterService.class).create();
        Intent toggle = new Intent(app, SwiftBoosterService.class).setAction("ACTION_SHOW_CPUMONITOR");
        service.withIntent(toggle).startCommand(0, 2);
        TextView overlay = (TextView) views(service.get()).get(0);
        assertEquals("47°C", overlay.getText().toString());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, ((WindowManager.LayoutParams) overlay.getLayoutParams()).type);

        write(new File(zone, "temp"), "52000");
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals("52°C", overlay.getText().toString());

        service.withIntent(toggle).startCommand(0, 3);
        assertTrue(views(service.get()).isEmpty());
        write(new File(zone, "temp"), "60000");
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals("52°C", overlay.getText().toString());
    }

    /** A window manager that refuses the next window added, as Android does an overlay it does not allow. */
    @Implements(className = "android.view.WindowManagerImpl", isInAndroidSdk = false)
    public static class RefusingWindowManager extends ShadowWindowManagerImpl {
        static boolean refuseNext;

        @Implementation
        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            if (refuseNext) {
                refuseNext = false;
                throw new WindowManager.BadTokenException("permission denied for window type");
            }
            super.addView(view, params);
        }
    }

    @Test
    @Config(shadows = RefusingWindowManager.class)
    public void cpuOverlayRefusedByTheWindowManagerShowsOnTheNextToggle() throws Exception {
        service = Robolectric.buildService(SwiftBoosterService.class).create();
        Intent toggle = new Intent(app, SwiftBoosterService.class).setAction("ACTION_SHOW_CPUMONITOR");
        RefusingWindowManager.refuseNext = true;
        service.withIntent(toggle).startCommand(0, 2);
        assertTrue(views(service.get()).isEmpty());
        service.withIntent(toggle).startCommand(0, 3);
        assertEquals(1, views(service.get()).size());
    }

    private Notification appManagerPush() {
        return shadowOf(notifications).getNotification(PushType.APP_MANAGER.ordinal());
    }

    /** Runs a push check as the 10-minute alarm does and waits for it. */
    private void check(Intent alarm) throws Exception {
        notifications.cancel(PushType.APP_MANAGER.ordinal());
        notifications.cancel(PushType.PHOTO.ordinal());
        Thread.sleep(2);
        service.withIntent(alarm).startCommand(0, 2);
        TestDevice.awaitChecks();
        idle();
    }

    private Intent scanAlarm() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if ("ACTION_SCAN".equals(intent.getAction())) {
                assertEquals(600000L, alarm.getIntervalMs());
                assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
                return intent;
            }
        }
        throw new AssertionError("no push alarm");
    }

    @Test
    public void pushAlarmPostsTheFirstRuleThatHoldsAndItsTapAndSwipeReachTheirTargets() throws Exception {
        TestDevice.notificationConfig(app, "push_rest_time", "[[0,0],[0,0]]", "checkTimeInterval", "0");
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(
                LauncherWidgets.class, R.layout.b0);
        service = Robolectric.buildService(SwiftBoosterService.class).create();
        check(scanAlarm());

        Notification push = appManagerPush();
        assertNotNull(push);
        Intent tap = shadowOf(push.contentIntent).getSavedIntent();
        assertEquals(AppManagerActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Click_Notification_App_Manager_19", tap.getStringExtra("clickAction"));
        Intent swipe = shadowOf(push.deleteIntent).getSavedIntent();
        assertEquals(DeleteNotificationReceiver.class.getName(), swipe.getComponent().getClassName());
        assertEquals("Delete_Notification_App_Manager_19", swipe.getStringExtra("deleteAction"));
        assertEquals(1, SettingsStore.get("TODAY_SHOW_NOTIFI_TIMES", 0));
        boolean widgetAsked = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            widgetAsked |= AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction());
        }
        assertTrue(widgetAsked);

        push.contentIntent.send();
        assertEquals(AppManagerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quietHoursOffSwitchForegroundAndDailyCapHoldThePushBack() throws Exception {
        TestDevice.notificationConfig(app, "push_rest_time", "[[0,24],[0,0]]", "checkTimeInterval", "0");
        service = Robolectric.buildService(SwiftBoosterService.class).create();
        Intent alarm = scanAlarm();
        check(alarm);
        assertNull(appManagerPush());

        TestDevice.notificationConfig(app, "push_rest_time", "[[0,0],[0,0]]", "checkTimeInterval", "0");
        ModuleInitializer.init();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.jc).performClick();
        idle();
        check(alarm);
        assertNull(appManagerPush());
        settings.get().findViewById(R.id.jc).performClick();
        idle();
        check(alarm);
        assertNull(appManagerPush());
        settings.pause().stop().destroy();
        assertFalse(GbApplication.inForeground);

        SettingsStore.putLong("LAST_SHOW_NOTIFI_TIME", System.currentTimeMillis());
        SettingsStore.put("TODAY_SHOW_NOTIFI_TIMES", 3);
        check(alarm);
        assertNull(appManagerPush());
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        SettingsStore.putLong("LAST_SHOW_NOTIFI_TIME", monthAgo.getTimeInMillis());
        check(alarm);
        assertNotNull(appManagerPush());
    }

    @Test
    public void theFirstRuleByPriorityIsPostedAndAMutualRuleYieldsToAPartnerCheckedToday() throws Exception {
        TestDevice.notificationConfig(app, "push_rest_time", "[[0,0],[0,0]]", "checkTimeInterval", "0",
                "push19_mutual_open", "1", "push19_mutual_num", "[16]");
        PrefsHelper.putLong(app, "scan_photo_last_time", 0L);
        service = Robolectric.buildService(SwiftBoosterService.class).create();
        Intent alarm = scanAlarm();
        check(alarm);
        assertNotNull(shadowOf(notifications).getNotification(PushType.PHOTO.ordinal()));
        assertNull(appManagerPush());

        PrefsHelper.putLong(app, "scan_photo_last_time", System.currentTimeMillis());
        check(alarm);
        assertNull(shadowOf(notifications).getNotification(PushType.PHOTO.ordinal()));
        assertNull(appManagerPush());
    }

    @Test
    public void aPushShownInAMonthLongWindowWaitsForTheWindowToEnd() throws Exception {
        TestDevice.notificationConfig(app, "push_rest_time", "[[0,0],[0,0]]", "checkTimeInterval", "0",
                "push16_day_times", "[30,1]", "push17_open", "false", "push19_open", "false");
        PrefsHelper.putLong(app, "scan_photo_last_time", 0L);
        service = Robolectric.buildService(SwiftBoosterService.class).create();
        Intent alarm = scanAlarm();
        check(alarm);
        assertNotNull(shadowOf(notifications).getNotification(PushType.PHOTO.ordinal()));
        PrefsHelper.putLong(app, "scan_photo_last_time", System.currentTimeMillis());
        check(alarm);
        PrefsHelper.putLong(app, "scan_photo_last_time", 0L);
        check(alarm);
        assertNull(shadowOf(notifications).getNotification(PushType.PHOTO.ordinal()));
    }

    /** Counts down when the scan it was handed closes. */
    private static class ClosedScan extends ScanTask {
        final CountDownLatch closed = new CountDownLatch(1);

        protected void onScanStatus(String status) { }
        protected void onAppCacheResult(int progress, List<JunkItem> items) { }
        protected void onAdCacheResult(int progress, List<JunkItem> items) { }
        protected void onObsoleteApkResult(int progress, List<JunkItem> items) { }
        protected void onResidualJunkResult(int progress, List<JunkItem> items) { }
        protected void onMemoryJunkResult(int progress, List<JunkItem> items) { }

        protected void onScanFinished() {
            closed.countDown();
        }
    }

    @Test
    public void aScanAskedForDuringAnotherEndsItAndRunsNext() throws Exception {
        service = Robolectric.buildService(SwiftBoosterService.class).create();
        SwiftBoosterService.pauseJunkScan();                     // the first scan cannot end by itself
        ClosedScan first = new ClosedScan();
        ClosedScan second = new ClosedScan();
        SwiftBoosterService.startJunkScan(first);
        SwiftBoosterService.startJunkScan(second);
        assertTrue(first.closed.await(5, TimeUnit.SECONDS));
        SwiftBoosterService.getTotalJunkSize();                  // ends the pause
        assertTrue(second.closed.await(10, TimeUnit.SECONDS));
    }

    private static void write(File file, String text) throws Exception {
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }
}
