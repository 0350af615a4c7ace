/*
 * Runs as a long-lived background service that scans for junk files, cleans them and sends
 * scheduled push notifications. onCreate sets up the shared scanner, a storage watcher,
 * package-change handling, the event-bus subscriptions and the ongoing notification bar. It also
 * sets two repeating alarms that send ACTION_SCAN and ACTION_GET_CONFIG back to onStartCommand
 * every ten minutes. Static scan methods pass messages through scanTaskQueue to one worker thread,
 * which fills five static result lists; cleanJunk later walks those lists on a pool thread. The
 * periodic notification check shows at most one rule per run, within quiet hours, a daily cap and
 * per-rule windows. A draggable overlay showing CPU temperature is refreshed through this
 * service's Handler callback.
 */
package mobi.caldador.booster.junkclean;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import mobi.caldador.booster.GbApplication;
import mobi.caldador.booster.modules.main.MainActivity;
import mobi.caldador.booster.modules.notificationBar.ProtectDialogActivity;
import mobi.caldador.booster.modules.phoneBoost.PhoneBoostActivity;
import mobi.caldador.booster.modules.result.weather.jsonbean.WeatherEntity;
import mobi.caldador.booster.receiver.DeleteNotificationReceiver;
import mobi.caldador.booster.receiver.SystemStateChangeReceiver;
import mobi.caldador.booster.service.TaskIntentService;

import org.cyvolor.AppConfig;
import org.cyvolor.AppContext;
import org.cyvolor.AppCacheItem;
import org.cyvolor.AppFilter;
import org.cyvolor.Analytics;
import org.cyvolor.BatteryLowNotification;
import org.cyvolor.CleanItem;
import org.cyvolor.CleanRecord;
import org.cyvolor.CpuInfo;
import org.cyvolor.CleanCallback;
import org.cyvolor.CrashReporter;
import org.cyvolor.CpuNotification;
import org.cyvolor.DebugLog;
import org.cyvolor.EventBusHub;
import org.cyvolor.EventReporter;
import org.cyvolor.ExecutorProvider;
import org.cyvolor.FileTypeResolver;
import org.cyvolor.FileWatcher;
import org.cyvolor.FloatingBallManager;
import org.cyvolor.JunkDatabase;
import org.cyvolor.JunkItem;
import org.cyvolor.JunkScanner;
import org.cyvolor.MainThreadCallback;
import org.cyvolor.PackageChangeReceiver;
import org.cyvolor.PathPrefixes;
import org.cyvolor.PopupBuilder;
import org.cyvolor.PrefsHelper;
import org.cyvolor.ProtectNotification;
import org.cyvolor.PushNotification;
import org.cyvolor.RecordStore;
import org.cyvolor.RunningApps;
import org.cyvolor.NotificationSwitchEvent;
import org.cyvolor.ScanResultItem;
import org.cyvolor.ScanTask;
import org.cyvolor.SettingsStore;
import org.cyvolor.ShareNotification;
import org.cyvolor.SizeFormatter;
import org.cyvolor.StatusBarMonitor;
import org.cyvolor.StorageNotification;
import org.cyvolor.Subscribe;
import org.cyvolor.TemperatureFormatter;
import org.cyvolor.TemperatureInfo;
import org.cyvolor.TemperatureNotification;
import org.cyvolor.ThreadPool;
import org.cyvolor.TorchNotification;
import org.cyvolor.TorchState;
import org.cyvolor.WeatherPrefs;
import org.cyvolor.WidgetManager;
import org.cyvolor.WifiNotification;
import org.cyvolor.WifiStateManager;
import org.cyvolor.NetworkNotification;
import org.cyvolor.BatteryNotification;
import org.cyvolor.HighResourceNotification;
import org.cyvolor.AppManagerNotification;
import org.cyvolor.PhotoReminderNotification;
import org.cyvolor.JunkCleanNotification;
import org.cyvolor.PhotoCleanupNotification;

import speedupram.freeclean.boost.junkclean.R;

/**
 * Implements Handler.Callback so that the handler built with this instance sends its messages to
 * handleMessage, which refreshes the temperature overlay.
 */
public class SwiftBoosterService extends Service implements Handler.Callback {
    /**
     * The ongoing bar and every push notification are posted on this one channel id. On Android O
     * and later, onCreate registers the channel with low importance before anything is posted.
     */
    private static final String CHANNEL_ID = "booster";
    /**
     * String resource ids are reused as notification ids here, and onDestroy cancels these two.
     * The bar uses id 4097, and push notifications use the rule type's ordinal.
     */
    private int primaryNotificationId = R.string.i2;
    private int secondaryNotificationId = R.string.i3;
    /**
     * Shared by all static methods. initJunkScanner creates it once, and onDestroy releases it and
     * sets it back to null. getTotalJunkSize, cancelJunkScan and cleanJunk call it without a null
     * check, so they need the service to be alive.
     */
    private static JunkScanner junkScanner = null;

    /**
     * Static so that showPushNotification can post without a service instance. It is assigned only
     * in onCreate, so callers of the static notification methods need the service to have been
     * created first.
     */
    private static NotificationManager notificationManager;

    /**
     * Each list holds the not-done items of one junk type from the latest scan. The worker clears
     * all five when a scan starts, and cleanJunk clears each one after walking it. The same list
     * objects are passed to the ScanTask callbacks, so a caller that keeps a reference sees it
     * grow and later empty.
     */
    private static List<JunkItem> appCacheList = new ArrayList<>();
    private static List<JunkItem> adCacheList = new ArrayList<>();
    private static List<JunkItem> obsoleteApkList = new ArrayList<>();
    private static List<JunkItem> residualJunkList = new ArrayList<>();
    private static List<JunkItem> memoryJunkList = new ArrayList<>();
    // Pair.first: 0 = start scan, 1 = cancel scan, 2 = terminate scan thread
    private static BlockingQueue<Pair<Integer, ScanTask>> scanTaskQueue = new LinkedBlockingQueue<>();
    /**
     * Null until the first startJunkScan creates the worker, and set back to null by
     * stopScanThread, so a later start builds a fresh worker.
     */
    private static Thread scanThread;
    /**
     * Read by checkNotificationTask on an executor thread and written on the event thread, hence
     * atomic. onCreate seeds it from the stored "isNoticeOpen" setting, where 0, also the default,
     * means enabled.
     */
    private AtomicBoolean notificationEnabled = new AtomicBoolean(true);
    private StatusBarMonitor statusBarMonitor;


    /**
     * Delegates to the shared scanner and throws NullPointerException if it is called before
     * initJunkScanner or after onDestroy.
     */
    public static long getTotalJunkSize() {
        return junkScanner.getTotalSize(true);
    }

    /**
     * The Boolean tag marks whether the view is currently added to the window manager.
     * toggleTemperatureView and onDestroy read the tag to choose between removing and adding it.
     */
    private TextView temperatureView;
    /**
     * Created during construction, so it runs on the thread that builds the service, the main
     * thread for an Android service. Messages go to handleMessage.
     */
    private Handler handler = new Handler(this);
    private FileWatcher storageWatcher;

    /**
     * Clears the stored "status_event_last_time" to 0 once a day or more has passed since it. For
     * example, a value from 25 hours ago is reset and one from 23 hours ago is kept. A stored 0 is
     * always more than a day old, so it is simply written as 0 again.
     */
    private void resetStatusEventTime() {
        long statusEventLastTime = PrefsHelper.getLong(this, "status_event_last_time", 0L);
        if (System.currentTimeMillis() - statusEventLastTime >= DateUtils.DAY_IN_MILLIS) {
            PrefsHelper.putLong(this, "status_event_last_time", 0L);
        }
    }

    /**
     * Returning null means clients cannot bind. The service is only started, through intents and
     * alarms.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The insertion order here is only the starting order, because every check sorts the list
     * again. A copy-on-write list lets the check clear and refill it while any iterator keeps
     * working on its own snapshot without ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<PushNotification> notificationRules = new CopyOnWriteArrayList<PushNotification>() {
        {
            this.add(new JunkCleanNotification());
            this.add(new CpuNotification());
            this.add(new BatteryLowNotification());
            this.add(new WifiNotification());

            this.add(new TemperatureNotification());
            this.add(new NetworkNotification());
            this.add(new StorageNotification());
            this.add(new ShareNotification());
            this.add(new ProtectNotification());

            this.add(new HighResourceNotification());
            this.add(new BatteryNotification());
            this.add(new PhotoReminderNotification());
            this.add(new PhotoCleanupNotification());
            this.add(new AppManagerNotification());

            this.add(new TorchNotification());
        }
    };

    /**
     * Formats the current hour (00 to 23) in the default time zone and tests it against two
     * half-open [start, end) ranges from config. For example, with ranges {0,7} and {22,24}, hour
     * 23 is in rest time and hour 7 is not. A range whose start is not below its end never
     * matches.
     */
    private boolean isInPushRestTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.US);
        String nowTime = sdf.format(new Date(System.currentTimeMillis()));
        int hour = -1;
        try {
            hour = Integer.valueOf(nowTime);
        } catch (NumberFormatException e) { }

        // If the hour could not be parsed it stays -1, no range is tested, and the method reports
        // that it is not rest time.
        if (hour != -1) {
            int[][] pushRestTime = AppConfig.getInstance().getInterval().getNotification().getPush_rest_time();
            if ((hour >= pushRestTime[0][0] && hour < pushRestTime[0][1]) ||
                    hour >= pushRestTime[1][0] && hour < pushRestTime[1][1]) {
                DebugLog.log("notification", "push rest time", Arrays.toString(pushRestTime[0]), Arrays.toString(pushRestTime[1]));
                return true;
            }
        }

        return false;
    }

    /**
     * Runs on the scan executor when ACTION_SCAN arrives and the check interval has passed. Steps
     * run in this order: advance the day baseline, reset the status time, stop in quiet hours,
     * refresh widgets, then stop if the user switch is off, the app is in the foreground or the
     * daily cap is reached. Only then does it pick a rule, and the break after a successful show
     * limits it to one notification per run.
     */
    private Runnable checkNotificationTask = new Runnable() {
        @Override
        public void run() {
            // lastNotiTime is a day-long baseline that defaults to the first run time. It is moved
            // to now once a full day has passed, so a value stored 30 hours ago becomes now and
            // one stored 5 hours ago is kept. The mutual-exclusion test below measures against it.
            long lastNotiTime = PrefsHelper.getLong(getApplicationContext(), "LAST_CHECK_NOTIFICATION_TIME", SwiftBoosterService.getFirstRunTime());

            if (System.currentTimeMillis() - lastNotiTime >= DateUtils.DAY_IN_MILLIS) {
                lastNotiTime = System.currentTimeMillis();
                PrefsHelper.putLong(getApplicationContext(), "LAST_CHECK_NOTIFICATION_TIME", lastNotiTime);
            }

            // Runs before the quiet-hours test, so the status time is reset even when no
            // notification may be sent.
            resetStatusEventTime();
            if (isInPushRestTime()) {
                return;
            }

            // Widget work is posted to the main-thread handler. It runs on every check outside
            // quiet hours, even when notifications are switched off, the app is in the foreground
            // or the cap is reached.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    if (pm.isScreenOn()) {
                        WidgetManager.getInstance().refresh(SwiftBoosterService.this);
                    }
                    WidgetManager.getInstance().update(SwiftBoosterService.this);
                }
            });

            DebugLog.log("notification", "checking trigger");

            // The user switch is tested after the widget refresh, so turning notifications off
            // only stops the notifications.
            if (!notificationEnabled.get()) {
                DebugLog.log("notification", "closed by user.");
                return;
            }

            if (isAppInForeground()) {
                DebugLog.log("notification", "App running foreground, don't send notification...");
                return;
            }

            // getTodayNotificationCount resets the stored count to 0 on a new calendar day.
            // showPushNotification depends on that reset having happened before it increments the
            // count.
            int todayRemindTimes = getTodayNotificationCount();

            // limit starts at dayMax[3], the value for installs older than a week, and is lowered
            // by the tiers below when the app is newer.
            int[] dayMax = AppConfig.getInstance().getInterval().getNotification().getDayMax();
            int limit = dayMax[3];
            long now = System.currentTimeMillis();
            long firstRunTime = getFirstRunTime();

            // The daily cap depends on how long ago the app first ran. Up to 24 h it is
            // dayMax[0], up to 72 h dayMax[1], and up to 7 days dayMax[2]; after that
            // dayMax[3] applies. For example, a first run 2 days ago gives dayMax[1]. The config
            // array needs at least four entries.
            if (now - firstRunTime <= DateUtils.DAY_IN_MILLIS) {
                limit = dayMax[0];
            } else if (now - firstRunTime <= 259200000L) {
                limit = dayMax[1];
            } else if (now - firstRunTime <= DateUtils.WEEK_IN_MILLIS) {
                limit = dayMax[2];
            }

            // The count rises only when showPushNotification runs, so once it reaches the cap,
            // every later check that day stops here.
            if (todayRemindTimes >= limit) {
                DebugLog.log("notification", "limit: " + limit + " config: " + Arrays.toString(dayMax));
                return;
            }

            // Sorts a snapshot using the natural ordering of PushNotification, which needs the
            // rules to be mutually Comparable or Arrays.sort throws ClassCastException. The list
            // is then rebuilt in that order, so the first rule in sorted order that passes every
            // test is the one shown.
            Object[] os = notificationRules.toArray();
            Arrays.sort(os);

            notificationRules.clear();
            for (Object o : os) {
                notificationRules.add((PushNotification) o);
            }

            // The label lets the nested mutual-exclusion loop skip straight to the next rule.
            ruleLoop:
            for (PushNotification rule : notificationRules) {
                DebugLog.log("notification", rule.getClass().getSimpleName(), "id:", rule.getPushId(), "priority:", rule.getPriority());

                if (!rule.isEnabled()) {
                    continue;
                }

                DebugLog.log("notification", rule.getClass().getSimpleName(), "enabled");
                // An interval of 0 turns a rule off as well as isEnabled does. It also stops the
                // window tests below from running against a zero-length window.
                if (rule.getIntervalMillis() == 0) {
                    continue;
                }
                // For example, with a 24-hour interval and a last show 30 hours ago, the window
                // restarts at now and the shown count returns to 0 before the cap test below.
                if (now - rule.getLastShowTime() >= rule.getIntervalMillis()) {
                    //如果当前时间-此种通知的上次触发时间大于等于窗口
                    rule.resetWindow(now);//重置最新的窗口开始
                    rule.setShownCount(0);//本轮已续次数为0
                }

                // For example, with a 24-hour interval, a last show 10 hours ago, a last check 2
                // hours ago, and a shown count of 2 against a maxDays of 2, the rule is skipped.
                // When the last check is not later than the last show, the count cap is not
                // applied.
                if (rule.getLastCheckTime() > rule.getLastShowTime() && (rule.getLastCheckTime() - rule.getLastShowTime()) < rule.getIntervalMillis()) {
                    //上次检查触发器时间 大于 上次通知显示时间 并且 上次检查时间-上次显示时间 小于间隔 时，本轮次数已满则跳过
                    if (rule.getShownCount() >= rule.getMaxDays()) {
                        continue;
                    }
                }

                DebugLog.log("notification", rule.getClass().getSimpleName(), "limit matched");

                // For example, if the baseline is 08:00 and a rule listed in this rule's mutual
                // numbers was last checked at 10:00 the same day, this rule is skipped for this
                // run.
                if (rule.isMutual()) {
                    for (PushNotification other : notificationRules) {
                        List<Integer> mutualIds = rule.getMutualNumbers();
                        if (mutualIds.contains(other.getPushId()) &&
                                other.getLastCheckTime() > lastNotiTime &&
                                other.getLastCheckTime() - lastNotiTime < DateUtils.DAY_IN_MILLIS) {
                            //互斥消息的上次检查时间在检查基准时间后一天内，跳过此通知
                            continue ruleLoop;
                        }
                    }
                }

                DebugLog.log("notification", rule.getClass().getSimpleName(), "mutual matched");

                // Read again for each rule, so if the foreground flag turns on while the loop is
                // running, the remaining rules send nothing.
                if (isAppInForeground()) {
                    continue;
                }

                DebugLog.log("notification", rule.getClass().getSimpleName(), "background matched");

                // shouldNotify is the rule's own final condition and is asked only after every
                // shared test has passed. On success, tracking extras are added to the launch
                // intent and the notification is posted under the rule type's ordinal. Showing the
                // same type again replaces the earlier one.
                if (rule.shouldNotify()) {
                    DebugLog.log("notification", rule.getClass().getSimpleName(), "condition matched");
                    Intent intent = rule.getLaunchIntent();
                    String eventName = rule.getTrackingName();

                    intent.putExtra("Notification", true);
                    intent.putExtra("clickAction", "Click_" + eventName);
                    showPushNotification(SwiftBoosterService.this,
                            rule.getContent(), rule.getActionText(), intent,
                            rule.getIconRes(), rule.getType().ordinal(), eventName);
                    EventReporter.report("Trigger_" + eventName, null, null, null, AppConfig.getInstance().getSegmentId());
                    Analytics.logEvent("Trigger_Notification——All");
                    // Recording the show time and count feeds the window tests on the next run.
                    // The break ends the loop, so each check shows at most one notification.
                    rule.setLastShowTime(System.currentTimeMillis());
                    rule.setShownCount(rule.getShownCount() + 1);
                    break;
                }

            }
        }
    };

    /**
     * Counts running packages that are in none of three exclusions: the user's
     * "selected_app_name_set" whitelist, the ignored set and the single excluded package. For
     * example, 10 running packages with 2 whitelisted and 1 ignored give 7. A package that appears
     * twice in the running list is counted twice.
     */
    public static int getRunningAppCount() {
        List<String> runningApps = RunningApps.getRunningPackages(AppContext.get(), false);
        Set<String> whiteList = AppContext.get().getSharedPreferences("white_list", Context.MODE_PRIVATE)
                .getStringSet("selected_app_name_set", new HashSet<String>());
        Set<String> ignoredPackages = AppFilter.getIgnoredPackages();
        String excludedPackage = AppFilter.getExcludedPackage(AppContext.get());
        int count = 0;
        for (String packageName : runningApps) {
            if (!whiteList.contains(packageName) && !ignoredPackages.contains(packageName)
                    && !packageName.equals(excludedPackage)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The notification manager and channel are set up first because showNotificationBar at the end
     * posts on them. The scanner is created before the alarms, because onStartCommand ignores
     * intents while it is null.
     */
    @Override
    public void onCreate() {
        DebugLog.log("booster service start...");
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // A stored 0, which is also the default, means push notifications are enabled.
        this.notificationEnabled.set(SettingsStore.get("isNoticeOpen", 0) == 0);
        initJunkScanner(this);
        initStorageWatcher();
        PackageChangeReceiver.register(this);
        // Each alarm first fires 500 ms after this call, so a scan check and a config refresh run
        // right after every creation.
        scheduleScanAlarm();
        scheduleConfigAlarm();
        // Registration turns on the two onEventMainThread handlers. onDestroy unregisters them.
        EventBusHub.getInstance().register(this);
        statusBarMonitor = new StatusBarMonitor();
        statusBarMonitor.start(this);
        // Both features come from a saved user preference whose default is the config value, so
        // they start showing only if enabled.
        if (isNotificationBarEnabled()) {
            showNotificationBar();
        }
        if (isFloatingBallEnabled()) {
            FloatingBallManager.getInstance().show();
        }
    }

    /**
     * A saved user choice wins. Without one, the config constant decides.
     */
    private boolean isFloatingBallEnabled() {
        return PrefsHelper.getBoolean(this, "floating_ball_enabled", AppConfig.getInstance().getConsts().isShowFloatingBall());
    }

    private boolean isNotificationBarEnabled() {
        return PrefsHelper.getBoolean(this, "SHOW_NOTIFICATION_BAR", AppConfig.getInstance().getConsts().isShowNotificationBar());
    }

    /**
     * If the overlay is attached, it is removed and its refresh messages are dropped. Otherwise a
     * new TextView is built and added at the top-left. The window type depends on the API level:
     * application overlay on O and later, toast on KitKat and later, phone type below that. If
     * addView throws, the tag stays false and no refresh is scheduled. On success, handleMessage
     * updates the text every 1.5 seconds.
     */
    private void toggleTemperatureView() {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The tag is always set to a Boolean when the view is created, so the cast does not see
        // null. The short-circuit on the null view covers the first call.
        if (temperatureView != null && (Boolean) temperatureView.getTag()) {
            windowManager.removeView(temperatureView);
            temperatureView.setTag(false);
            handler.removeMessages(8194);
        } else {
            final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? WindowManager.LayoutParams.TYPE_TOAST :
                            WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            try {
                temperatureView = new TextView(this);
                temperatureView.setTag(true);
                // ARGB colour: alpha 0x7f over black gives a roughly half-transparent dark
                // background.
                temperatureView.setBackgroundColor(0x7f000000);
                temperatureView.setText(String.format("%d°C", getTemperatureInfo().value));
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                windowManager.addView(temperatureView, layoutParams);
                // The drag listener moves the overlay by changing these layout params, whose x and
                // y are offsets from the top-left gravity set above.
                temperatureView.setOnTouchListener(new DragTouchListener());
            } catch (Exception e) {
                temperatureView.setTag(false);
                return;
            }
            // Starts the refresh loop. handleMessage posts the same message again each time until
            // removeMessages stops it.
            handler.sendEmptyMessageDelayed(8194, 1500);
        }
    }

    /**
     * The PendingIntent is cancelled before setRepeating, so creating the service again replaces
     * the alarm instead of adding another one. The alarm wakes the device, fires 500 ms from now
     * and then every 600000 ms, which is ten minutes.
     */
    private void scheduleScanAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, SwiftBoosterService.class);
        intent.setAction("ACTION_SCAN");
        PendingIntent pendingservice = PendingIntent.getService(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingservice);

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 500, 600000L, pendingservice);
    }

    /**
     * Uses the same request code 0 as the scan alarm, but the different action makes a separate
     * PendingIntent, so this cancel leaves the scan alarm alone. The timing matches the scan
     * alarm.
     */
    private void scheduleConfigAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, SwiftBoosterService.class);
        intent.setAction("ACTION_GET_CONFIG");
        PendingIntent pendingservice = PendingIntent.getService(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingservice);


        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 500, 600000L, pendingservice);

    }

    /**
     * 0 means the time has not been set yet. The first call stores the current time and every
     * later call returns that same stored value.
     */
    public static long getFirstRunTime() {
        long firstRunTime = PrefsHelper.getLong(AppContext.get(), "firstRunTime", 0L);

        if (firstRunTime == 0L) {
            firstRunTime = System.currentTimeMillis();
            PrefsHelper.putLong(AppContext.get(), "firstRunTime", firstRunTime);
        }

        return firstRunTime;
    }

    /**
     * The day comparison uses calendar fields in the default time zone, not elapsed time. For
     * example, a last show yesterday at 23:50 read at 00:10 gives 0 even though only 20 minutes
     * have passed. A last show time of 0 (never shown) falls in 1970 and also gives 0.
     */
    public static int getTodayNotificationCount() {
        int result = 0;
        long lastShowTime = SettingsStore.getLong("LAST_SHOW_NOTIFI_TIME", 0L);
        Calendar last = Calendar.getInstance();
        last.setTime(new Date(lastShowTime));
        Calendar now = Calendar.getInstance();
        // When the day differs from the last show's, the stored count is reset to 0 and 0 is
        // returned.
        if (last.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR) || last.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            SettingsStore.put("TODAY_SHOW_NOTIFI_TIMES", 0);
        } else {
            result = SettingsStore.get("TODAY_SHOW_NOTIFI_TIMES", 0);
        }
        return result;
    }

    /**
     * Does nothing when no scanner exists, for example after onDestroy.
     */
    public static void pauseJunkScan() {
        if (junkScanner != null) {
            junkScanner.pause();
        }
    }

    /**
     * Prepares the scanner and queues a start message. If no scanner exists, nothing is queued and
     * the task never receives a callback. The queue is an unbounded LinkedBlockingQueue, so the
     * offer succeeds under normal conditions.
     */
    public static void startJunkScan(ScanTask task) {
        if (junkScanner != null) {
            junkScanner.prepare();
            if (!scanTaskQueue.offer(new Pair<>(0, task))) {
                DebugLog.log("[junkclean]scan task full!!!");
            }
            if (scanThread == null) {
                // The scan worker is created once and shared by every later call. It takes start,
                // cancel and terminate messages from scanTaskQueue, so only one scan runs at a
                // time; a new start ends the current scan, and the new task runs next. The worker
                // keeps this service's scanner, which onDestroy clears only after asking it to end.
                final JunkScanner scanner = junkScanner;
                scanThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Holds a start message that was taken while a scan was running, so the
                        // next outer pass runs it without waiting on the queue.
                        Pair<Integer, ScanTask> next = null;
                        for (; ; ) {
                            ScanTask task = null;
                            try {
                                Pair<Integer, ScanTask> pair = null;
                                // Waits in 2-second polls, looping whenever a poll times out. A
                                // cancel that arrives while idle is dropped. A terminate clears
                                // the queue and ends the thread. A start with a null task is
                                // skipped.
                                for (; ; ) {

                                    pair = next != null ? next : scanTaskQueue.poll(2000, TimeUnit.MILLISECONDS);
                                    next = null;
                                    if (pair != null) {
                                        if (pair.first.equals(1)) {
                                            DebugLog.log("[junkclean]user cancel scan");
                                            continue;
                                        } else if (pair.first.equals(2)) {
                                            scanTaskQueue.clear();
                                            DebugLog.log("[junkclean]app terminate");
                                            return;
                                        } else {
                                            task = pair.second;
                                            if (task != null) {
                                                break;
                                            }
                                        }
                                    }

                                }
                                DebugLog.log("[junkclean] a new scan task---");
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                continue;
                            }
                            // All five lists are cleared before the new scan starts, so a task
                            // still holding them from the previous scan sees them empty.
                            appCacheList.clear();
                            adCacheList.clear();
                            obsoleteApkList.clear();
                            residualJunkList.clear();
                            memoryJunkList.clear();
                            long lastRefreshTime = System.currentTimeMillis();
                            // Fetched once per scan and used to shorten the item paths reported
                            // through onItemName.
                            List<String> prefixes = PathPrefixes.getPrefixes();
                            for (; ; ) {
                                boolean scanCanceled = false;
                                // The queue is polled only when it holds something, so a scan with
                                // no pending messages never blocks here. Any message ends this
                                // scan, and a start is kept to run next.
                                if (!scanTaskQueue.isEmpty()) {
                                    try {
                                        Pair<Integer, ScanTask> pair = scanTaskQueue.poll(500, TimeUnit.MILLISECONDS);
                                        if (pair != null) {
                                            scanCanceled = true;
                                            // A cancel or terminate taken here ends the scan and
                                            // leaves next null. A start ends the scan and is kept
                                            // to run next.
                                            next = pair.first.equals(0) ? pair : null;
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (scanCanceled) {
                                    DebugLog.log("[junkclean]user cancel scan or app terminate");
                                    break;
                                }
                                // The scan ends only when the scanner reports it is finished and
                                // returns no item. A null while the scanner is not finished just
                                // loops back to the queue check.
                                JunkItem item = scanner.nextItem();
                                if (scanner.isFinished() && item == null) {
                                    DebugLog.log("[junkclean]no more junk item, task finish");
                                    break;
                                }
                                if (item == null) {
                                    DebugLog.log("[junkclean]wait timeout");
                                    continue;
                                } else {
                                    DebugLog.info("[junkclean]get one junk item:" + item.getType());
                                }
                                // Ordinary items report progress 1. An item marked done is the end
                                // marker for its type and reports 100.
                                int progress = 1;
                                if (item.isDone()) {
                                    DebugLog.info("[junkclean]one task finish:" + item.getType());
                                    progress = 100;
                                }
                                // Callbacks for ordinary items are throttled to at most one every
                                // 200 ms, while the items themselves are still added to the lists.
                                // For example, items at 50, 150 and 250 ms after the last refresh
                                // produce a callback only at 250. End markers always refresh.
                                boolean refresh = true;
                                if (progress != 100) {
                                    if (System.currentTimeMillis() - lastRefreshTime < 200) {
                                        refresh = false;
                                    }
                                }
                                if (refresh) {
                                    lastRefreshTime = System.currentTimeMillis();
                                }
                                // Only not-done items go into the lists. End markers only trigger
                                // the progress-100 callback for their type.
                                switch (item.getType()) {
                                    case APPCACHE:
                                        if (!item.isDone()) {
                                            appCacheList.add(item);
                                        }
                                        if (refresh) {
                                            task.onAppCache(progress, appCacheList);
                                        }
                                        break;
                                    case ADCACHE:
                                        if (!item.isDone()) {
                                            adCacheList.add(item);
                                        }
                                        if (refresh) {
                                            task.onAdCache(progress, adCacheList);
                                        }
                                        break;
                                    case OBSOLUTEAPK:
                                        if (!item.isDone()) {
                                            obsoleteApkList.add(item);
                                        }
                                        if (refresh) {
                                            task.onObsoleteApk(progress, obsoleteApkList);
                                        }
                                        break;
                                    case MEMORYJUNK:
                                        if (!item.isDone()) {
                                            memoryJunkList.add(item);
                                        }
                                        if (refresh) {
                                            task.onMemoryJunk(progress, memoryJunkList);
                                        }
                                        break;
                                    case RESIDUALJUNK:
                                        if (!item.isDone()) {
                                            residualJunkList.add(item);
                                        }
                                        if (refresh) {
                                            task.onResidualJunk(progress, residualJunkList);
                                        }
                                        break;
                                    // Items of any other type are kept out of the lists but still
                                    // have their name reported below.
                                    default:
                                        break;
                                }
                                // The first matching prefix is removed from the path. For example,
                                // with prefix /a, the path /a/b/c is reported as /b/c. A path with
                                // no matching prefix is reported whole, and an empty path is not
                                // reported.
                                if (!item.isDone()) {
                                    String path = item.getPath();
                                    if (!TextUtils.isEmpty(path)) {
                                        for (String pre : prefixes) {
                                            if (path.startsWith(pre)) {
                                                path = path.substring(pre.length());
                                                break;
                                            }
                                        }
                                        task.onItemName(path);
                                    }
                                }

                            }
                            // Reached after a scan either finishes or is cancelled, so a cancelled
                            // task also receives a final progress of 100 for every type. The
                            // worker then goes back to waiting.
                            task.onAppCache(100, appCacheList);
                            task.onAdCache(100, adCacheList);
                            task.onObsoleteApk(100, obsoleteApkList);
                            task.onResidualJunk(100, residualJunkList);
                            task.onMemoryJunk(100, memoryJunkList);


                        }

                    }
                }, "ScanTaskThread");
                scanThread.start();
            }
        }
    }

    /**
     * The scanner is cancelled right away. The queued cancel makes the worker end the current scan
     * on its next pass, or is dropped if the worker is idle.
     */
    public static void cancelJunkScan() {
        junkScanner.cancel();
        scanTaskQueue.offer(new Pair<>(1, null));
    }

    /**
     * Runs on a pool thread and walks the five lists in a fixed order. For each checked item it
     * cleans the item, reports its path to the callback if one is given, and clears each list
     * after its walk. App-cache and memory-junk items also build a CleanRecord with a running
     * total: a stored 10 MB plus an item of 4 MB is saved as 14 MB. Records whose package name is
     * empty are not saved, though the item is still cleaned. Items in those two lists must be
     * AppCacheItem and CleanItem, or the casts throw ClassCastException.
     */
    public static void cleanJunk(final CleanCallback callback) {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                List<CleanRecord> recordList = new ArrayList<>();
                for (int index = 0; index < appCacheList.size(); index++) {
                    JunkItem item = appCacheList.get(index);
                    if (!item.isChecked()) {
                        continue;
                    }
                    CleanRecord record = new CleanRecord();
                    record.setPackageName(((AppCacheItem) item).packageName);
                    // Every record in this run is built from the size stored before the run. Two
                    // items with the same package therefore each add their own size to the same
                    // old total.
                    CleanRecord dbRecord = RecordStore.getInstance().getDao().findByPackage(((AppCacheItem) item).packageName);
                    if (dbRecord != null) {
                        record.setSize(item.getSize() + dbRecord.getSize());
                    } else {
                        record.setSize(item.getSize());
                    }
                    if (!TextUtils.isEmpty(((AppCacheItem) item).packageName)) {
                        recordList.add(record);
                    }
                    item.clean();
                    if (callback != null) {
                        callback.onCleaned(item.getPath());
                    }
                }
                appCacheList.clear();
                for (int index = 0; index < adCacheList.size(); index++) {
                    JunkItem item = adCacheList.get(index);
                    if (!item.isChecked()) {
                        continue;
                    }
                    item.clean();
                    if (callback != null) {
                        callback.onCleaned(item.getPath());
                    }
                }
                adCacheList.clear();

                for (int index = 0; index < obsoleteApkList.size(); index++) {
                    JunkItem item = obsoleteApkList.get(index);
                    if (!item.isChecked()) {
                        continue;
                    }
                    item.clean();
                    if (callback != null) {
                        callback.onCleaned(item.getPath());
                    }
                }
                obsoleteApkList.clear();
                for (int index = 0; index < residualJunkList.size(); index++) {
                    JunkItem item = residualJunkList.get(index);
                    if (!item.isChecked()) {
                        continue;
                    }
                    item.clean();
                    if (callback != null) {
                        callback.onCleaned(item.getPath());
                    }
                }
                residualJunkList.clear();

                for (int index = 0; index < memoryJunkList.size(); index++) {
                    JunkItem item = memoryJunkList.get(index);
                    if (!item.isChecked()) {
                        continue;
                    }
                    CleanRecord record = new CleanRecord();
                    record.setPackageName(((CleanItem) item).packageName);
                    CleanRecord dbRecord = RecordStore.getInstance().getDao().findByPackage(((CleanItem) item).packageName);
                    if (dbRecord != null) {
                        record.setSize(item.getSize() + dbRecord.getSize());
                    } else {
                        record.setSize(item.getSize());
                    }
                    if (!TextUtils.isEmpty(((CleanItem) item).packageName)) {
                        recordList.add(record);
                    }
                    item.clean();
                    if (callback != null) {
                        callback.onCleaned(item.getPath());
                    }
                }

                // Records are saved in one batch only after every list has been walked, together
                // with the last-clean time. The scanner is then told the scan is finished.
                PrefsHelper.putLong(AppContext.get(), "last_junk_clean_time", System.currentTimeMillis());
                RecordStore.getInstance().getDao().saveAll(recordList);
                memoryJunkList.clear();
                junkScanner.finishScan();

            }
        });


    }

    /**
     * Calling it again does nothing while a scanner exists. After onDestroy sets it to null, the
     * next call creates a new one.
     */
    public static void initJunkScanner(Context context) {
        if (junkScanner == null) {
            junkScanner = new JunkScanner(context);
        }
    }

    public static void refreshJunkScanner() {
        if (junkScanner != null) {
            junkScanner.refresh();
        }
    }

    /**
     * Synchronized because it is reached from onCreate, onStartCommand and event handlers. It
     * builds fresh views each time and posts them under the fixed id 4097, so each call replaces
     * the bar. Exceptions from notify are ignored, and the show event is logged on every call.
     */
    private synchronized void showNotificationBar() {
        RemoteViews remoteViews = buildNotificationBarViews();
        final NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.oy)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContent(remoteViews);

        try {
            notificationManager.notify(4097, builder.build());
        } catch (Exception e) {

        }
        Analytics.logEvent("Show_Notification_Bar");
    }

    /**
     * All five PendingIntents use request code 0, but their different target components or actions
     * keep them separate. FLAG_CANCEL_CURRENT replaces earlier ones so the new extras apply. The
     * weather, torch and Wi-Fi parts show the state at build time, so the bar shows changes only
     * when it is rebuilt, for example through ACTION_UPDATE_NOTIFICATION_BAR.
     */
    private RemoteViews buildNotificationBarViews() {
        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.e3);
        PendingIntent main = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class).putExtra("NotificationBar", "home"), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent boost = PendingIntent.getActivity(this, 0, new Intent(this, PhoneBoostActivity.class).putExtra("source", "NotificationBar").putExtra("NotificationBar", "boost"), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent protect = PendingIntent.getActivity(this, 0, new Intent(this, ProtectDialogActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).putExtra("NotificationBar", "protect"), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent flash = PendingIntent.getBroadcast(this, 0, new Intent(this, SystemStateChangeReceiver.class).setAction("mobi.supo.cleaner.action.torch"), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent wifi = PendingIntent.getBroadcast(this, 0, new Intent(this, SystemStateChangeReceiver.class).setAction("mobi.supo.cleaner.action.wifi"), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.is, main);
        remoteViews.setOnClickPendingIntent(R.id.w4, boost);
        remoteViews.setOnClickPendingIntent(R.id.w6, protect);
        remoteViews.setOnClickPendingIntent(R.id.wa, flash);
        remoteViews.setOnClickPendingIntent(R.id.wc, wifi);

        List<WeatherEntity.WeathDataBean> list = WeatherPrefs.getCachedWeather(this);
        // Only the first cached weather entry is shown. With no cached data, the layout's default
        // text and icon stay.
        if (list != null && list.size() > 0) {
            remoteViews.setTextViewText(R.id.w_, TemperatureFormatter.format(list.get(0).tempC));
            remoteViews.setImageViewResource(R.id.w9, WeatherPrefs.getWeatherIconRes(list.get(0).weatherCondition));
        }

        if (TorchState.getInstance(this).isOn()) {
            remoteViews.setImageViewResource(R.id.wd, R.drawable.jy);
        } else {
            remoteViews.setImageViewResource(R.id.wd, R.drawable.jx);
        }

        boolean isWifiEnabled;
        // The Wi-Fi state comes from WifiStateManager on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isWifiEnabled = WifiStateManager.getInstance(this).isEnabled();
        } else {
            isWifiEnabled = WifiStateManager.getInstance(this).isEnabled();
        }
        if (isWifiEnabled) {
            remoteViews.setImageViewResource(R.id.wb, R.drawable.jt);
        } else {
            remoteViews.setImageViewResource(R.id.wb, R.drawable.js);
        }
        return remoteViews;
    }

    /**
     * Cancels the same fixed id 4097 that showNotificationBar posts under.
     */
    public void cancelNotificationBar() {
        notificationManager.cancel(4097);
    }

    /**
     * Every path returns START_STICKY, so the system restarts the service after a kill, possibly
     * with a null intent, which is ignored. The crash reporter is started on every command.
     * Intents that arrive while no scanner exists are ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CrashReporter.start(this);
        if (junkScanner == null) {
            return START_STICKY;
        }
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                onPackageAdded(intent);
            } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                onPackageRemoved(intent);
            } else if (intent.getAction().equals("ACTION_SCAN")) {
                // Runs the check only when more than the configured interval has passed since the
                // previous run. For example, with a 30-minute interval and alarms every 10
                // minutes, 30 minutes is not more than 30, so the check runs at the fourth alarm,
                // 40 minutes after the last run. lastCheckTime starts at 0, so the first alarm
                // always runs it.
                if (System.currentTimeMillis() - lastCheckTime > AppConfig.getInstance().getInterval().getNotification().getCheckTimeInterval()) {
                    lastCheckTime = System.currentTimeMillis();
                    ThreadPool.execute(checkNotificationTask, ExecutorProvider.getScanExecutor());
                }
            } else if (intent.getAction().equals("ACTION_GET_CONFIG")) {
                // Sent by the config alarm every ten minutes. It recomputes the icon state and
                // starts the task service.
                updateAppIconState(this);
                TaskIntentService.start(this);
            } else if (intent.getAction().equals("ACTION_SHOW_CPUMONITOR")) {
                // Each ACTION_SHOW_CPUMONITOR toggles the overlay, so a second request hides it.
                toggleTemperatureView();
            } else if (intent.getAction().equals("ACTION_UPDATE_NOTIFICATION_BAR")) {
                if (isNotificationBarEnabled()) {
                    showNotificationBar();
                }
            } else if (intent.getAction().equals("ACTION_OPEN_FLOATING_BALL")) {
                if (isFloatingBallEnabled()) {
                    FloatingBallManager.getInstance().show();
                }
            }
        }
        return START_STICKY;
    }

    /**
     * An instance field, so it starts again from 0 when the service is recreated and the next
     * ACTION_SCAN always runs the check.
     */
    private long lastCheckTime = 0;

    /**
     * Reads the package from the "packageName" extra and shows one popup for each install junk
     * item the scanner finds. On confirm, the item is cleaned off the main thread and a toast is
     * then shown on the main thread.
     */
    private void onPackageAdded(Intent intent) {
        DebugLog.log("[junkclean]", "package added");
        List<JunkItem> installJunkList = junkScanner.findInstallJunk(intent.getStringExtra("packageName"));
        for (final JunkItem item : installJunkList) {
            EventReporter.report("Trigger_Popup_InstallApp", null, null);
            PopupBuilder.create(getApplicationContext())
                    .setTitle(item.getAppName()).setMessage(R.string.kq)
                    .setIcon(item.getIconBitmap()).setCallback(new PopupBuilder.Callback() {
                @Override
                public void onConfirm() {
                    EventReporter.report("Click_Popup_InstallApp", null, null);
                    ThreadPool.runAsync(new Runnable() {
                        @Override
                        public void run() {
                            item.clean();
                        }
                    }).whenDone(new MainThreadCallback() {
                        @Override
                        public void onDone() {
                            Toast.makeText(SwiftBoosterService.this, R.string.hv, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onCancel() {
                    EventReporter.report("Cancel_Popup_InstallApp", null, null);
                }
            }).show();
        }
    }

    /**
     * Shows a single popup for all residual items of the removed package, titled with the first
     * item's app name. Confirming cleans every item in one background run, then shows a toast.
     * Nothing is shown when none are found.
     */
    private void onPackageRemoved(Intent intent) {
        String packageName = intent.getStringExtra("packageName");
        DebugLog.log("[junkclean]package removed:" + packageName);
        final List<JunkItem> residualItems = junkScanner.findResidualJunk(packageName);
        if (residualItems.size() > 0) {
            DebugLog.log("[junkclean]found residual junk for:" + packageName);
            String app = residualItems.get(0).getAppName();
            Drawable icon = getResources().getDrawable(R.drawable.m8);
            EventReporter.report("Trigger_Popup_UninstallApp", null, null);
            PopupBuilder.create(getApplicationContext())
                    .setTitle(app).setMessage(R.string.kr).setIcon(icon)
                    .setCallback(new PopupBuilder.Callback() {
                        @Override
                        public void onConfirm() {
                            EventReporter.report("Click_Popup_UninstallApp", null, null);
                            ThreadPool.runAsync(new Runnable() {
                                @Override
                                public void run() {
                                    for (JunkItem item : residualItems) {
                                        item.clean();
                                    }
                                }
                            }).whenDone(new MainThreadCallback() {
                                @Override
                                public void onDone() {
                                    Toast.makeText(SwiftBoosterService.this, R.string.hv, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                            EventReporter.report("Cancel_Popup_UninstallApp", null, null);
                        }
                    }).show();
        }
    }

    /**
     * The scan worker is asked to stop and joined before the scanner is released and cleared. The
     * overlay is removed only if it is attached, which also stops its refresh messages.
     */
    @Override
    public void onDestroy() {
        CrashReporter.stop(this);
        EventBusHub.getInstance().unregister(this);
        notificationManager.cancel(primaryNotificationId);
        notificationManager.cancel(secondaryNotificationId);
        stopScanThread();
        if (temperatureView != null && (Boolean) temperatureView.getTag()) {
            toggleTemperatureView();
        }
        junkScanner.release();
        junkScanner = null;
        PackageChangeReceiver.unregister(this);
        if (storageWatcher != null) {
            storageWatcher.stopWatching();
        }
        if (statusBarMonitor != null) {
            statusBarMonitor.stop(this);
        }
    }

    /**
     * Does nothing if no worker exists.
     */
    private void stopScanThread() {
        if (scanThread != null) {
            // The cancel goes first so it ends any running scan. The terminate then reaches the
            // worker's idle wait, which clears the queue and returns.
            scanTaskQueue.offer(new Pair<>(1, null));
            scanTaskQueue.offer(new Pair<>(2, null));
            try {
                // Waits at most 2 seconds. The reference is dropped either way, so a later
                // startJunkScan starts a new worker.
                scanThread.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            scanThread = null;
        }
    }


    private TemperatureInfo getTemperatureInfo() {
        return new TemperatureInfo(CpuInfo.getTemperature());
    }

    private boolean isAppInForeground() {
        return GbApplication.inForeground;
    }


    /**
     * Cancels any notification with the same id first, then posts a new one. Using the id as the
     * request code for both PendingIntents gives each type its own intents, and
     * FLAG_UPDATE_CURRENT refreshes their extras. The title is parsed as HTML for both the content
     * and the ticker. Errors from notify are ignored, but the bookkeeping below still runs.
     */
    public static void showPushNotification(Context context, String title, String button,
                                            Intent intent, int drawable, int id, String eventName) {
        notificationManager.cancel(id);
        Intent deleteIntent = new Intent(context, DeleteNotificationReceiver.class);
        deleteIntent.putExtra("Notification", true);
        deleteIntent.putExtra("deleteAction", "Delete_" + eventName);
        PendingIntent intentDelete = PendingIntent.getBroadcast(context, id, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getActivity(AppContext.get(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.e9);
        remoteViews.setImageViewResource(R.id.mz, drawable);
        remoteViews.setTextViewText(R.id.or, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.button, button);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.oy)
                .setAutoCancel(true)
                .setOngoing(false)
                .setTicker(Html.fromHtml(title))
                .setContentIntent(pendingIntent)
                .setDeleteIntent(intentDelete)
                .setContent(remoteViews)
                .build();

        try {
            notificationManager.notify(id, notification);
        } catch (Exception e) {

        }
        // The show time is saved first, so the day check inside getTodayNotificationCount always
        // matches and the stored count is read and raised as it stands. For example, a count of 2
        // becomes 3. It starts over from 0 on a new day only if getTodayNotificationCount ran
        // earlier that day, as checkNotificationTask does.
        SettingsStore.putLong("LAST_SHOW_NOTIFI_TIME", System.currentTimeMillis());
        int todayTimes = getTodayNotificationCount();
        SettingsStore.put("TODAY_SHOW_NOTIFI_TIMES", todayTimes + 1);
    }


    /**
     * Type 1 switches push notifications on or off. Type 2 shows or cancels the notification bar.
     * Other types are ignored.
     */
    @Subscribe
    public void onEventMainThread(NotificationSwitchEvent event) {
        if (event.type == 1) {
            notificationEnabled.set(event.enabled);
        } else if (event.type == 2) {
            if (event.enabled) {
                showNotificationBar();
            } else {
                cancelNotificationBar();
            }
        }
    }

    /**
     * When the config changes (type 1), the bar is shown again if enabled. That also picks up a
     * new config default when the user has saved no preference.
     */
    @Subscribe
    public void onEventMainThread(AppConfig.ConfigEvent configEvent) {
        DebugLog.log("SwiftBoosterService", "onEventMainThread", "ConfigEvent", configEvent.type);
        if (configEvent.type == 1) {
            if (isNotificationBarEnabled()) {
                showNotificationBar();
            }
        }
    }

    /**
     * Case-insensitive match of the device brand against the config list. An empty list means no
     * brand is ignored.
     */
    private static boolean isIgnoredBrand() {
        boolean isIgnoredBrand = false;
        List<String> brands = AppConfig.getInstance().getAppIcon().getIgnoredBrands();
        for (String key : brands) {
            if (Build.BRAND.equalsIgnoreCase(key)) {
                isIgnoredBrand = true;
                break;
            }
        }
        return isIgnoredBrand;
    }

    /**
     * On ignored brands nothing is computed. While config asks to hide, the first call records the
     * hide start time, and once more than getShowAfterHour hours have passed, hide becomes false.
     * For example, with 48 hours and a start 50 hours ago, hide becomes false. When config stops
     * asking to hide, the stored start time is cleared, so a later hide starts a new count.
     */
    public static void updateAppIconState(Context context) {
        if (isIgnoredBrand()) {
            DebugLog.log("hideAppIcon: brand in ignorelist, do nothing");
            return;
        }

        boolean hide = AppConfig.getInstance().getAppIcon().isHide();

        long hideTime = PrefsHelper.getLong(context, "HideAppIconTimeMS", 0L);

        long intervalNeededInMS = AppConfig.getInstance().getAppIcon().getShowAfterHour() * DateUtils.HOUR_IN_MILLIS;

        if (hide) {
            if (hideTime == 0) {
                PrefsHelper.putLong(context, "HideAppIconTimeMS", System.currentTimeMillis());
            } else {
                long interval = System.currentTimeMillis() - hideTime;
                if (interval > intervalNeededInMS) {
                    hide = false;
                }
            }
        } else {
            if (hideTime != 0) {
                PrefsHelper.putLong(context, "HideAppIconTimeMS", 0L);
            }
        }
        DebugLog.info("hideAppIcon state:" + "show");

        if (!hide) {
            DebugLog.info("hideAppIcon setting not changed, do nothing");
        }
    }

    /**
     * On message 8194 it updates the overlay text and schedules the same message 1.5 seconds
     * later. This repeats until toggleTemperatureView removes the pending messages. It returns
     * false for every message.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 8194) {
            temperatureView.setText(String.format("%d°C", getTemperatureInfo().value));
            handler.sendEmptyMessageDelayed(8194, 1500);
        }
        return false;
    }

    /**
     * Only delivers the action to the service, creating it if needed. Each call toggles the
     * overlay.
     */
    public static void showCpuMonitor(Context context) {
        Intent intent = new Intent(context, SwiftBoosterService.class);
        intent.setAction("ACTION_SHOW_CPUMONITOR");
        context.startService(intent);
    }

    /**
     * Watches the external storage root with the default mask and builds a ScanResultItem for each
     * event. The event string is used as the path and also to resolve the type and size. Kinds 2
     * and 5 go into both the cache and file tables, kinds 3 and 4 only into the cache table, and
     * any other kind is ignored. Watching starts on the storage executor rather than in onCreate.
     * Calling this again while a watcher exists does nothing.
     */
    private void initStorageWatcher() {
        if (storageWatcher == null) {
            storageWatcher = new FileWatcher(Environment.getExternalStorageDirectory().getAbsolutePath(),
                    FileWatcher.DEFAULT_MASK);
            storageWatcher.setListener(new FileWatcher.Listener() {
                @Override
                public void onFileFound(File file, String event, int kind) {
                    ScanResultItem scanResult = new ScanResultItem();
                    scanResult.setType(FileTypeResolver.resolve(event));
                    scanResult.setName(file.getName());
                    scanResult.setPath(event);
                    scanResult.setSize(SizeFormatter.format(event));
                    switch (kind) {
                        case 2:
                        case 5:
                            JunkDatabase.getInstance().getCacheTable().insert(scanResult);
                            JunkDatabase.getInstance().getFileTable().insert(scanResult);
                            break;
                        case 3:
                            JunkDatabase.getInstance().getCacheTable().insert(scanResult);
                            break;
                        case 4:
                            JunkDatabase.getInstance().getCacheTable().insert(scanResult);
                            break;
                        default:
                            break;
                    }
                }
            });
            ThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    storageWatcher.startWatching();
                }
            }, ExecutorProvider.getStorageExecutor());
        }
    }

    /**
     * Keeps the overlay centred under the finger and lifted 25 px. For example, a touch at raw
     * (300, 500) on a 100×40 view gives x 250 and y 500 − 20 − 25 = 455. It returns false, so the
     * touch is not reported as consumed.
     */
    static class DragTouchListener implements View.OnTouchListener {

        private DragTouchListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            WindowManager windowManager = (WindowManager) AppContext.get().getSystemService(WINDOW_SERVICE);
            WindowManager.LayoutParams param = (WindowManager.LayoutParams) view.getLayoutParams();
            param.x = (int) event.getRawX() - view.getMeasuredWidth() / 2;
            param.y = (int) event.getRawY() - view.getMeasuredHeight() / 2 - 25;
            windowManager.updateViewLayout(view, param);
            return false;
        }
    }

}
