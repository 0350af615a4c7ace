/*
 * Builds a settings screen of seventeen SettingItemView rows, each tied by its array index to one
 * action, plus a debug switch that a repeated tap reveals. onCreate caches ConfigManager and the
 * language array, sets up the toolbar, then bindItems finds the rows, gives each an icon and title
 * from two parallel resource arrays, attaches a toggle listener that dispatches on the index, and
 * paints the saved state. Row state is spread over SettingsStore (temperature unit, notice flag,
 * language, debug mode), PrefsHelper booleans (resident notification bar, floating ball) and the
 * static GbApplication.swipeOpenState. The toggle methods both flip the stored value and repaint
 * their own row, so no full refresh is needed after a tap.
 */
package mobi.caldador.booster.modules.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import mobi.caldador.booster.GbApplication;
import mobi.caldador.booster.junkclean.SwiftBoosterService;
import mobi.caldador.booster.modules.deviceinfo.DeviceInfoActivity;
import mobi.caldador.booster.modules.setting.view.SettingItemView;
import mobi.caldador.booster.modules.whitelist.WhiteListActivity;

import org.cyvolor.AppConfig;
import org.cyvolor.AppContext;
import org.cyvolor.Analytics;
import org.cyvolor.BaseActivity;
import org.cyvolor.ConfigManager;
import org.cyvolor.DebugEvents;
import org.cyvolor.DebugLog;
import org.cyvolor.EventBusHub;
import org.cyvolor.EventReporter;
import org.cyvolor.FloatingBallManager;
import org.cyvolor.NotificationSwitchEvent;
import org.cyvolor.PrefsHelper;
import org.cyvolor.RatingHelper;
import org.cyvolor.SettingsStore;

import speedupram.freeclean.boost.junkclean.R;

/** 设置页面 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    // region Declare

    private SettingItemView temperatureItem;
    private SettingItemView languageItem;
    private SettingItemView userAgreementItem;
    private SettingItemView whiteListItem;
    private SettingItemView deviceInfoItem;
    private SettingItemView versionItem;
    private SettingItemView feedbackItem;
    private SettingItemView noticeItem;
    private SettingItemView residentNoticeItem;
    private SettingItemView fastChargeItem;
    private SettingItemView cleanItem;
    private SettingItemView standbyItem;
    private SettingItemView launchBoostingItem;
    private SettingItemView permissionItem;
    private SettingItemView extraItem;
    private SettingItemView swipeItem;
    private SettingItemView floatingBallItem;

    /**
     * Filled by updateItemStates with the manufacturer and model joined by one space.
     */
    private String deviceModel;

    private Toolbar toolbar;
    /**
     * Its first element is the default for the "language" key when nothing is stored.
     */
    private String[] languages;

    private RelativeLayout debugEntry;
    private TextView debugText;
    private LinearLayout debugContainer;
    private CheckBox debugCheckBox;

    /**
     * Counts taps on the debug entry; it resets only after reaching tapLimit or when the activity
     * is recreated, so the taps need not come in quick succession.
     */
    private int tapCount = 0;
    private final int tapLimit = 5;

    /**
     * Cached in onCreate and read by updateItemStates; requestRating fetches the singleton again
     * instead.
     */
    private ConfigManager configManager;

    /**
     * Slot i holds the row whose icon is iconResIds[i] and whose title is titleResIds[i], and the
     * same i selects its action in the toggle switch, so the three must keep the same order and
     * length of 17.
     */
    private SettingItemView[] items = new SettingItemView[17];
    private static int[] titleResIds =
                    new int[] {R.string.li, R.string.le, R.string.ln, R.string.iy, R.string.it, R.string.lm, R.string.is, R.string.lf, R.string.lg,
                                    R.string.g1, R.string.ir, R.string.ir, R.string.ic, R.string.ic, R.string.iu, R.string.hr, R.string.h1};
    private static int[] iconResIds = new int[] {R.drawable.na, R.drawable.n2, R.drawable.nb, R.drawable.n1, R.drawable.my, R.drawable.nc,
                    R.drawable.n7, R.drawable.mv, R.drawable.n4, R.drawable.n8, R.drawable.mu, R.drawable.n9, R.drawable.n3, R.drawable.n3, R.drawable.n8,
                    R.drawable.n_, R.drawable.n0};

    // endregion

    // region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // languages and configManager are assigned before bindItems because updateItemStates,
        // reached from it, reads both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at);
        configManager = ConfigManager.getInstance();
        languages = getResources().getStringArray(R.array.a);
        initToolbar();
        bindItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /** 初始化控件 */
    private void bindItems() {
        items[0] = temperatureItem = findViewById(R.id.j4);
        items[1] = languageItem = findViewById(R.id.j5);
        items[2] = userAgreementItem = findViewById(R.id.j6);
        items[3] = whiteListItem = findViewById(R.id.j7);
        items[4] = deviceInfoItem = findViewById(R.id.j8);
        items[5] = versionItem = findViewById(R.id.j9);
        items[6] = feedbackItem = findViewById(R.id.j_);
        items[7] = noticeItem = findViewById(R.id.jc);
        items[8] = residentNoticeItem = findViewById(R.id.jd);
        items[9] = fastChargeItem = findViewById(R.id.je);
        items[10] = cleanItem = findViewById(R.id.jg);
        items[11] = standbyItem = findViewById(R.id.jh);
        items[12] = launchBoostingItem = findViewById(R.id.ji);
        items[13] = permissionItem = findViewById(R.id.jj);
        items[14] = extraItem = findViewById(R.id.jf);
        items[15] = swipeItem = findViewById(R.id.jb);
        items[16] = floatingBallItem = findViewById(R.id.ja);

        // Icon and title come from the same index, so reordering one array without the other
        // mislabels rows.
        for (int index = 0; index < 17; index++) {
            items[index].setLeftIcon(iconResIds[index]);
            items[index].setMainTitle(titleResIds[index]);
            // Row 0 starts with one toggle image and rows 7 to 16 with another; rows 1 to 6 keep
            // the view's default until updateItemStates repaints some of them.
            if (index == 0) {
                items[0].setToggleImage(R.drawable.mw);
            }else if (index > 6 && index < 17) {
                items[index].setToggleImage(R.drawable.n5);
            }
            // A final copy is needed because the anonymous listener captures it, and the loop
            // variable itself changes.
            final int i = index;
            items[index].setOnToggleChangeListener(new SettingItemView.OnToggleChangeListener() {
                @Override
                public void onToggleChanged() {
                    // Indices 1 and 13 have no case, so tapping those rows falls to default and
                    // does nothing here.
                    switch (i) {
                    case 0:
                        toggleTemperatureUnit();
                        break;
                    case 2:
                        openUserAgreement();
                        break;
                    case 3:
                        openWhiteList();
                        break;
                    case 4:
                        openDeviceInfo();
                        break;
                    case 5:
                        requestRating();
                        break;
                    case 6:
                        showUnavailableToast(true);
                        break;
                    case 7:
                        toggleNoticeSetting();
                        break;
                    case 8:
                        toggleResidentNotice();
                        break;
                    case 9:
                        onFastChargeClick();
                        break;
                    case 10:
                        onCleanClick();
                        break;
                    case 11:
                        onStandbyClick();
                        break;
                    case 12:
                        onLaunchBoostingClick();
                        break;
                    case 14:
                        onExtraClick();
                        break;
                    case 15:
                        toggleSwipe();
                        break;
                    case 16:
                        toggleFloatingBall();
                        break;
                    default:
                        break;
                    }
                }
            });
        }
        // The permission row is forced visible, unlike the four rows updateItemVisibility gates on
        // config.
        permissionItem.setItemVisible(true);

        // versionName is read from this app's own package; if the lookup throws, the row keeps its
        // previous content.
        try {
            PackageInfo info = AppContext.get().getPackageManager().getPackageInfo(getPackageName(), 0);
            versionItem.setContent(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Paints saved values first, then hides the feature rows that AppConfig switches off.
        updateItemStates();
        updateItemVisibility();

        debugEntry = findViewById(R.id.jk);
        debugEntry.setOnClickListener(this);
        debugText = findViewById(R.id.jl);
        debugContainer = findViewById(R.id.jm);
        debugCheckBox = findViewById(R.id.jn);

        // Reading the stored flag here restores the debug label and container across launches,
        // matching what onClick last wrote.
        boolean debugEnable = SettingsStore.get("debug_mode_enabled", false);
        debugText.setText(debugEnable ? getString(R.string.gk) : "");
        debugContainer.setVisibility(debugEnable ? View.VISIBLE : View.GONE);
        // isChecked is not read, so checking and unchecking both call showCpuMonitor.
        debugCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SwiftBoosterService.showCpuMonitor(SettingActivity.this);
            }
        });
    }

    /**
     * Repaints every row from its store; a row whose stored value matches no branch keeps whatever
     * image and text it already had.
     */
    private void updateItemStates() {
        userAgreementItem.setContent(R.string.lj);
        whiteListItem.setContent(R.string.ld);
        deviceInfoItem.setContent(R.string.ld);
        feedbackItem.setContent(R.string.lh);
        swipeItem.refresh();
        fastChargeItem.refresh();
        cleanItem.refresh();
        standbyItem.refresh();
        launchBoostingItem.refresh();
        extraItem.refresh();
        floatingBallItem.refresh();
        // 0 pairs with drawable mw and text lb, 1 with mz and lc, the same mapping
        // toggleTemperatureUnit writes.
        if (SettingsStore.get("temperature_unit", 0) == 0) {
            temperatureItem.setToggleImage(R.drawable.mw);
            temperatureItem.setContent(R.string.lb);
        } else if (SettingsStore.get("temperature_unit", 0) == 1) {
            temperatureItem.setToggleImage(R.drawable.mz);
            temperatureItem.setContent(R.string.lc);
        }

        // The stored name is shown unless it is empty or equals the text of R.string.ib; both of
        // those cases show R.string.ib instead, so an empty stored value never leaves the row
        // blank.
        String currentLanguage = SettingsStore.get("language", languages[0]);
        if (!TextUtils.isEmpty(currentLanguage) && !getResources().getString(R.string.ib).equals(currentLanguage)) {
            languageItem.setContent(currentLanguage);
        } else {
            languageItem.setContent(getResources().getString(R.string.ib));
        }

        // Flag 0 uses the n5 and ll pairing that the other rows use for their on state, and 1 uses
        // mx and lk, matching what toggleNoticeSetting stores.
        if (SettingsStore.get("isNoticeOpen", 0) == 0) {
            noticeItem.setToggleImage(R.drawable.n5);
            noticeItem.setContent(R.string.ll);
        } else if (SettingsStore.get("isNoticeOpen", 0) == 1) {
            noticeItem.setToggleImage(R.drawable.mx);
            noticeItem.setContent(R.string.lk);
        }

        // The switch on the version row mirrors ConfigManager.isEnabled(). requestRating uses
        // the same check when this row is tapped.
        if (configManager.isEnabled()) {
            versionItem.setToggleChecked(true);
        } else {
            versionItem.setToggleChecked(false);
        }

        // The default comes from AppConfig, so until the user taps the row it follows the config
        // value; toggleResidentNotice reads with the same default so both agree.
        if (PrefsHelper.getBoolean(this, "SHOW_NOTIFICATION_BAR", AppConfig.getInstance().getConsts().isShowNotificationBar())) {
            residentNoticeItem.setToggleImage(R.drawable.n5);
            residentNoticeItem.setContent(R.string.ll);
        } else {
            residentNoticeItem.setToggleImage(R.drawable.mx);
            residentNoticeItem.setContent(R.string.lk);
        }

        // Swipe state is read only from the static GbApplication.swipeOpenState: 1 is on and any
        // other value is off. The current state is reported every time the rows are painted.
        if (GbApplication.swipeOpenState == 1) {
            swipeItem.setToggleImage(R.drawable.n5);
            swipeItem.setContent(R.string.ll);
            EventReporter.report(this, "Open_State_iSwipe", "1");
        } else {
            swipeItem.setToggleImage(R.drawable.mx);
            swipeItem.setContent(R.string.lk);
            EventReporter.report(this, "Open_State_iSwipe", "0");
        }

        // The row shows off only when the pref is false and the ball is not currently showing; a
        // visible ball paints it on even with the pref false.
        if (!PrefsHelper.getBoolean(this, "floating_ball_enabled", AppConfig.getInstance().getConsts().isShowFloatingBall())
                        && !FloatingBallManager.getInstance().isShowing()) {
            floatingBallItem.setToggleImage(R.drawable.mx);
            floatingBallItem.setContent(R.string.lk);
        } else {
            floatingBallItem.setToggleImage(R.drawable.n5);
            floatingBallItem.setContent(R.string.ll);
        }

        // This overwrites the R.string.ld content set on the same row a few lines earlier.
        deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        deviceInfoItem.setContent(deviceModel);

    }

    /**
     * setSupportActionBar must run before getSupportActionBar, which returns the toolbar-backed
     * bar used to show the up arrow.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.ex);
        toolbar.setTitle(getString(R.string.la));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Only these four rows are gated by AppConfig; every other row's visibility is left as the
     * layout or bindItems set it.
     */
    private void updateItemVisibility() {
        boolean hasFastCharge = AppConfig.getInstance().getConsts().isShowFastCharge();
        boolean hasClean = AppConfig.getInstance().getConsts().isShowClean();
        boolean hasStandby = AppConfig.getInstance().getConsts().isShowStandby();
        boolean hasLaunchBoosting = AppConfig.getInstance().getConsts().isShowLaunchBoosting();

        fastChargeItem.setItemVisible(hasFastCharge);
        cleanItem.setItemVisible(hasClean);
        standbyItem.setItemVisible(hasStandby);
        launchBoostingItem.setItemVisible(hasLaunchBoosting);
    }

    @Override
    public void onClick(View v) {
        // Only the debug entry registers this activity as its click listener.
        switch (v.getId()) {
        case R.id.jk:
            tapCount ++;
            // Every fifth tap flips debug mode: with it off, the fifth tap stores true, posts
            // DebugToggle(true), shows the gk label and the container, and the toast, which reads
            // the old value false, also shows gk.
            if (tapCount >= tapLimit) {
                boolean debugEnable = SettingsStore.get("debug_mode_enabled", false);
                SettingsStore.put("debug_mode_enabled", !debugEnable);
                tapCount = 0;
                EventBusHub.getInstance().post(new DebugEvents.DebugToggle(!debugEnable));
                debugText.setText(!debugEnable ? getString(R.string.gk) : "");
                debugContainer.setVisibility(!debugEnable ? View.VISIBLE : View.GONE);
                Toast.makeText(this, debugEnable ? R.string.gj : R.string.gk, Toast.LENGTH_SHORT).show();
            }
            break;
        default:
            break;
        }
    }

    // endregion

    // region Actions
    public void showUnavailableToast(boolean isAdd) {
        Toast.makeText(AppContext.get(), R.string.setting_unavailable, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares the ConfigManager check that paints the version row's switch, so the row's switch
     * state predicts what a tap does.
     */
    private void requestRating() {
        if (ConfigManager.getInstance().isEnabled()) {
            RatingHelper.show(this);
        } else {
            Toast.makeText(this, R.string.n5, Toast.LENGTH_SHORT).show();
        }
    }

    /** 切换温度单位 */
    private void toggleTemperatureUnit() {
        // Flips 0 to 1 and 1 to 0 with the same image and text pairs as updateItemStates; any
        // other stored value is left alone, but the click is still reported.
        int currentUnit = SettingsStore.get("temperature_unit", 0);
        if (currentUnit == 0) {
            temperatureItem.setToggleImage(R.drawable.mz);
            temperatureItem.setContent(R.string.lc);
            SettingsStore.put("temperature_unit", 1);

        } else if (currentUnit == 1) {
            temperatureItem.setToggleImage(R.drawable.mw);
            temperatureItem.setContent(R.string.lb);
            SettingsStore.put("temperature_unit", 0);
        }
        EventReporter.report("Click_Setting_TemperatureUnit", null, null);
    }

    /** 查看用户协议 */
    private void openUserAgreement() {

        String url;

        // With an English United States default locale the query becomes
        // ?language=en&country=US&channel=supocleaner; a locale without a region yields an empty
        // country value.
        Locale locale = Locale.getDefault();
        Intent intent = new Intent();
        intent.setClass(SettingActivity.this, SettingWebViewActivity.class);
        url = AppConfig.getInstance().getProtocolUrl().getPrivacy() + "?language=" + locale.getLanguage() + "&country=" + locale.getCountry()
                        + "&channel=supocleaner";
        // The "url" and "title" keys must match the extras SettingWebViewActivity reads in
        // onCreate.
        intent.putExtra("url", url);
        DebugLog.log("privacy", url);
        intent.putExtra("title", getString(R.string.ln));
        startActivity(intent);
        EventReporter.report("Click_Setting_UserAgreement", null, null);
    }

    /** 白名单 */
    private void openWhiteList() {
        // Opens the white list screen and logs the page visit.
        startActivity(new Intent().setClass(this, WhiteListActivity.class));
        Analytics.logEvent("Click_WhitePage");
    }

    /** 设备信息 */
    private void openDeviceInfo() {
        // Opens the device details screen and logs the click.
        startActivity(new Intent().setClass(this, DeviceInfoActivity.class));
        Analytics.logEvent("Click_EquipmentInformation");
    }

    private void onLaunchBoostingClick() {

    }

    private void onStandbyClick() {

    }

    /**
     * Of the four config-gated rows, only fast charge opens a screen.
     */
    private void onFastChargeClick() {
        startActivity(new Intent().setClass(this, FastChargeSettingActivity.class));
    }

    private void onCleanClick() {

    }

    /** 常驻通知栏打开或关闭 */
    private void toggleResidentNotice() {
        // Reads with the config default used in updateItemStates, so the first tap turns off a bar
        // that config showed by default.
        if (PrefsHelper.getBoolean(this, "SHOW_NOTIFICATION_BAR", AppConfig.getInstance().getConsts().isShowNotificationBar())) {
            residentNoticeItem.setToggleImage(R.drawable.mx);
            residentNoticeItem.setContent(R.string.lk);
            PrefsHelper.putBoolean(this, "SHOW_NOTIFICATION_BAR", false);
            // The second NotificationSwitchEvent argument is 2 here and 1 in toggleNoticeSetting.
            EventBusHub.getInstance().post(new NotificationSwitchEvent(false, 2));
            // Closing and opening are logged as separate event names rather than one event with a
            // value.
            Analytics.logEvent("Close_Resident_Notice");
        } else {
            residentNoticeItem.setToggleImage(R.drawable.n5);
            residentNoticeItem.setContent(R.string.ll);
            PrefsHelper.putBoolean(this, "SHOW_NOTIFICATION_BAR", true);
            EventBusHub.getInstance().post(new NotificationSwitchEvent(true, 2));
            Analytics.logEvent("Open_Resident_Notice");
        }
    }

    /** 开启或关闭通知 */
    private void toggleNoticeSetting() {
        // Storing 1 posts NotificationSwitchEvent(false, 1) and storing 0 posts NotificationSwitchEvent(true, 1). Any
        // other stored value does nothing.
        int noticeFlag = SettingsStore.get("isNoticeOpen", 0);
        if (noticeFlag == 0) {
            noticeItem.setToggleImage(R.drawable.mx);
            noticeItem.setContent(R.string.lk);
            SettingsStore.put("isNoticeOpen", 1);
            EventBusHub.getInstance().post(new NotificationSwitchEvent(false, 1));
        } else if (noticeFlag == 1) {
            noticeItem.setToggleImage(R.drawable.n5);
            noticeItem.setContent(R.string.ll);
            SettingsStore.put("isNoticeOpen", 0);
            EventBusHub.getInstance().post(new NotificationSwitchEvent(true, 1));
        }
    }

    private void onExtraClick() {

    }

    /**
     * The pref alone picks the branch, while updateItemStates also looks at
     * FloatingBallManager.isShowing, so a ball showing with the pref false paints on and a tap
     * takes the open branch again.
     */
    private void toggleFloatingBall() {
        DebugLog.log("dev", "toggleFloatBall");
        if (PrefsHelper.getBoolean(this, "floating_ball_enabled", AppConfig.getInstance().getConsts().isShowFloatingBall())) {
            Analytics.logEvent("Open_State_Floating Widget", "0");
            floatingBallItem.setToggleImage(R.drawable.mx);
            floatingBallItem.setContent(R.string.lk);
            PrefsHelper.putBoolean(this, "floating_ball_enabled", false);
            // Turning off hides the ball directly, while turning on goes through
            // SwiftBoosterService with ACTION_OPEN_FLOATING_BALL instead of showing it here.
            FloatingBallManager.getInstance().hide();
        } else {
            Analytics.logEvent("Open_State_Floating Widget", "1");
            floatingBallItem.setToggleImage(R.drawable.n5);
            floatingBallItem.setContent(R.string.ll);
            PrefsHelper.putBoolean(this, "floating_ball_enabled", true);
            Intent intent = new Intent(this, SwiftBoosterService.class);
            intent.setAction("ACTION_OPEN_FLOATING_BALL");
            startService(intent);
        }
    }
    /**
     * Writes only the static field updateItemStates reads, and reports the new state under the
     * same event name that painting uses.
     */
    private void toggleSwipe() {
        if (GbApplication.swipeOpenState == 1) {
            swipeItem.setToggleImage(R.drawable.mx);
            swipeItem.setContent(R.string.lk);
            GbApplication.swipeOpenState = 0;
            EventReporter.report(this, "Open_State_iSwipe", "0");
        } else {
            swipeItem.setToggleImage(R.drawable.n5);
            swipeItem.setContent(R.string.ll);
            GbApplication.swipeOpenState = 1;
            EventReporter.report(this, "Open_State_iSwipe", "1");
        }
    }

    // endregion
}
