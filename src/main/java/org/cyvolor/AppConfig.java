/*
 * Builds the app's configuration by parsing the shipped asset with Gson, then swaps in the copy
 * saved through PrefsStore.readCache when that copy parses and has a strictly higher version.
 * getInstance creates the shared object lazily with double-checked locking on the volatile field.
 * load re-reads the configuration, replaces the shared object and then posts a ConfigEvent of type
 * 1 through EventBusHub so listeners can fetch the new values. The nested classes mirror the
 * JSON's nested objects, and Gson fills them field by field. AppContext must be set before the
 * first call, because both paths read from its context.
 */
package org.cyvolor;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * The app's configuration. Its defaults ship as assets/app_config.json; a copy saved as
 * app_config.json in the app's files folder is used instead when its version is newer.
 */
public class AppConfig {

    /**
     * Serves both as the asset path and as the name handed to PrefsStore.readCache, so the shipped
     * file and the saved copy always share one name.
     */
    static final String FILE_NAME = "app_config.json";

    /**
     * Volatile so that a thread passing the unlocked check in getInstance sees a fully built
     * object; load also writes this field outside the lock.
     */
    private static volatile AppConfig instance;

    /**
     * Read only by read() to pick between the two sources. With asset 3 and saved 3, the asset is
     * kept; with saved 4, the saved copy wins. A saved copy with no version key parses as 0.
     */
    private long version;
    /**
     * Gson matches these fields to JSON keys by their exact names, since no SerializedName is
     * given; renaming a field stops it from being read.
     */
    private String segmentId;
    private Interval interval;
    private Consts consts;
    private ProtocolUrl protocolUrl;
    private GpScore gpScore;
    private AppIcon appIcon;

    public static AppConfig getInstance() {
        // The unlocked check lets every call after the first return without taking the class lock.
        if (instance == null) {
            synchronized (AppConfig.class) {
                // Checked again under the lock because another thread may have built the instance
                // while this one waited.
                if (instance == null) {
                    // Throws IllegalStateException when the asset cannot be opened, so the first
                    // caller sees that failure instead of getting null.
                    instance = read(AppContext.get());
                }
            }
        }
        return instance;
    }

    /** Reads the configuration again, from the shipped defaults or a newer saved copy. */
    public static void load() {
        // Callers that kept the previous getInstance result keep reading the old object; only
        // later getInstance calls see this one.
        instance = read(AppContext.get());
        // Posted after the swap, so a listener that calls getInstance from the event gets the new
        // configuration.
        EventBusHub.getInstance().post(new ConfigEvent(1));
    }

    private static AppConfig read(Context context) {
        AppConfig config;
        try {
            // The asset is the required base; without it no configuration exists, so the
            // IOException becomes an unchecked failure.
            config = parse(context.getAssets().open(FILE_NAME));
        } catch (IOException e) {
            throw new IllegalStateException("missing assets/" + FILE_NAME, e);
        }
        try {
            // Gson returns null for null or empty text, which leaves the asset config in place;
            // malformed JSON throws JsonSyntaxException, a RuntimeException caught below.
            AppConfig newer = new Gson().fromJson(PrefsStore.readCache(context, FILE_NAME), AppConfig.class);
            // Strictly greater: an equal version keeps the asset, so a stale saved copy can't
            // override a shipped update that carries the same number.
            if (newer != null && newer.version > config.version) {
                config = newer;
            }
        } catch (RuntimeException e) {
            // Any runtime failure while reading or parsing the saved copy is only logged, and the
            // asset config is returned.
            DebugLog.logError("bad saved config: " + e);
        }
        return config;
    }

    private static AppConfig parse(InputStream in) throws IOException {
        // The reader decodes as UTF-8 and, through try-with-resources, closes the asset stream
        // even when parsing throws.
        try (InputStreamReader reader = new InputStreamReader(in, "UTF-8")) {
            // Fields missing from the JSON keep their Java defaults: null for objects and arrays,
            // 0 for numbers, false for booleans.
            return new Gson().fromJson(reader, AppConfig.class);
        }
    }

    public String getSegmentId() {
        return segmentId;
    }

    public Interval getInterval() {
        return interval;
    }

    public Consts getConsts() {
        return consts;
    }

    public ProtocolUrl getProtocolUrl() {
        return protocolUrl;
    }

    public GpScore getGpScore() {
        return gpScore;
    }

    public AppIcon getAppIcon() {
        return appIcon;
    }

    /** Posted when the configuration has changed; type 1 is an update. */
    public static class ConfigEvent {
        /**
         * The only value posted in this file is 1, from load.
         */
        public int type;

        public ConfigEvent(int type) {
            this.type = type;
        }
    }

    /**
     * Either nested object is null when the JSON lacks its key, so callers that chain getters must
     * allow for that.
     */
    public static class Interval {
        private JunkClean junkClean;
        private Notification notification;

        public JunkClean getJunkClean() {
            return junkClean;
        }

        public Notification getNotification() {
            return notification;
        }
    }

    public static class JunkClean {
        private long junkCleanInterval;

        /** Milliseconds after a clean in which the junk screen skips its scan. */
        public long getJunkCleanInterval() {
            return junkCleanInterval;
        }
    }

    /** The push rules; times in milliseconds unless named in days or hours. */
    public static class Notification {
        private long checkTimeInterval;
        /**
         * Declared int, unlike checkTimeInterval, so the JSON value must fit in 2,147,483,647,
         * which is about 24.8 days if read as milliseconds.
         */
        private int scanTimeInterval;
        private int[][] push_rest_time;
        private int[] dayMax;
        // pushN_day_times: {days between two pushes, pushes at most in that time}
        private boolean push1_open;
        private int[] push1_day_times;
        private int push1_priority;
        private int push1_mutual_open;
        private List<Integer> push1_mutual_num;
        private boolean push12_open;
        private int[] push12_day_times;
        private int push12_priority;
        private int push12_mutual_open;
        private List<Integer> push12_mutual_num;
        private boolean push13_open;
        private int[] push13_day_times;
        private int push13_priority;
        private int push13_mutual_open;
        private List<Integer> push13_mutual_num;
        private boolean push16_open;
        private int[] push16_day_times;
        private int push16_priority;
        private int push16_mutual_open;
        private List<Integer> push16_mutual_num;
        private boolean push17_open;
        private int[] push17_day_times;
        private int push17_priority;
        private int push17_mutual_open;
        private List<Integer> push17_mutual_num;
        private boolean push19_open;
        private int[] push19_day_times;
        private int push19_priority;
        private int push19_mutual_open;
        private List<Integer> push19_mutual_num;
        /**
         * Per-push thresholds, read only through the getters below and kept at 0 or null when
         * absent.
         */
        private int[] push1_junktime;
        private int push1_junksize;
        private int push12_ram_percent;
        private int push12_cpu_temperate;
        private int push13_battery_percent;
        private int push13_background_apps;
        private int push19_day_no_use;

        public long getCheckTimeInterval() {
            return checkTimeInterval;
        }

        public int getScanTimeInterval() {
            return scanTimeInterval;
        }

        /** Two hour ranges [start, end) without pushes. */
        public int[][] getPush_rest_time() {
            // Returns the parsed array itself rather than a copy, so a caller that writes into it
            // changes the value every other reader sees until the next load.
            return push_rest_time;
        }

        /** Pushes a day in the first day, three days, week after the first run, and after that. */
        public int[] getDayMax() {
            return dayMax;
        }

        public boolean isPush1_open() {
            return push1_open;
        }

        public int[] getPush1_day_times() {
            return push1_day_times;
        }

        public int getPush1_priority() {
            return push1_priority;
        }

        public int getPush1_mutual_open() {
            return push1_mutual_open;
        }

        public List<Integer> getPush1_mutual_num() {
            return push1_mutual_num;
        }

        public boolean isPush12_open() {
            return push12_open;
        }

        public int[] getPush12_day_times() {
            return push12_day_times;
        }

        public int getPush12_priority() {
            return push12_priority;
        }

        public int getPush12_mutual_open() {
            return push12_mutual_open;
        }

        public List<Integer> getPush12_mutual_num() {
            return push12_mutual_num;
        }

        public boolean isPush13_open() {
            return push13_open;
        }

        public int[] getPush13_day_times() {
            return push13_day_times;
        }

        public int getPush13_priority() {
            return push13_priority;
        }

        public int getPush13_mutual_open() {
            return push13_mutual_open;
        }

        public List<Integer> getPush13_mutual_num() {
            return push13_mutual_num;
        }

        public boolean isPush16_open() {
            return push16_open;
        }

        public int[] getPush16_day_times() {
            return push16_day_times;
        }

        public int getPush16_priority() {
            return push16_priority;
        }

        public int getPush16_mutual_open() {
            return push16_mutual_open;
        }

        public List<Integer> getPush16_mutual_num() {
            return push16_mutual_num;
        }

        public boolean isPush17_open() {
            return push17_open;
        }

        public int[] getPush17_day_times() {
            return push17_day_times;
        }

        public int getPush17_priority() {
            return push17_priority;
        }

        public int getPush17_mutual_open() {
            return push17_mutual_open;
        }

        public List<Integer> getPush17_mutual_num() {
            return push17_mutual_num;
        }

        public boolean isPush19_open() {
            return push19_open;
        }

        public int[] getPush19_day_times() {
            return push19_day_times;
        }

        public int getPush19_priority() {
            return push19_priority;
        }

        public int getPush19_mutual_open() {
            return push19_mutual_open;
        }

        public List<Integer> getPush19_mutual_num() {
            return push19_mutual_num;
        }

        /** Days since the last clean on which the junk push may show. */
        public int[] getPush1_junktime() {
            return push1_junktime;
        }

        /** MB of junk needed for the junk push. */
        public int getPush1_junksize() {
            return push1_junksize;
        }

        public int getPush12_ram_percent() {
            return push12_ram_percent;
        }

        public int getPush12_cpu_temperate() {
            return push12_cpu_temperate;
        }

        public int getPush13_battery_percent() {
            return push13_battery_percent;
        }

        public int getPush13_background_apps() {
            return push13_background_apps;
        }

        public int getPush19_day_no_use() {
            return push19_day_no_use;
        }
    }

    /**
     * Feature switches; each reads false when its key is missing, because Gson leaves the boolean
     * default.
     */
    public static class Consts {
        private boolean showNotificationBar;
        private boolean showFloatingBall;
        private boolean showFastCharge;
        private boolean showClean;
        private boolean showStandby;
        private boolean showLaunchBoosting;
        private boolean showBigFile;
        private boolean showAppManager;

        public boolean isShowNotificationBar() {
            return showNotificationBar;
        }

        public boolean isShowFloatingBall() {
            return showFloatingBall;
        }

        public boolean isShowFastCharge() {
            return showFastCharge;
        }

        public boolean isShowClean() {
            return showClean;
        }

        public boolean isShowStandby() {
            return showStandby;
        }

        public boolean isShowLaunchBoosting() {
            return showLaunchBoosting;
        }

        public boolean isShowBigFile() {
            return showBigFile;
        }

        public boolean isShowAppManager() {
            return showAppManager;
        }
    }

    public static class ProtocolUrl {
        private String privacy;

        public String getPrivacy() {
            return privacy;
        }
    }

    public static class GpScore {
        private boolean showGpScore;
        /**
         * Null when the key is absent, like every array in these classes.
         */
        private int[] index_gpScore_interval;

        public boolean isShowGpScore() {
            return showGpScore;
        }

        /** The result page visit counts at which the rating dialog shows. */
        public int[] getIndex_gpScore_interval() {
            return index_gpScore_interval;
        }
    }

    public static class AppIcon {
        private boolean hide;
        private int showAfterHour;
        /**
         * Null when the JSON omits the key, not an empty list.
         */
        private List<String> ignoredBrands;

        public boolean isHide() {
            return hide;
        }

        public int getShowAfterHour() {
            return showAfterHour;
        }

        public List<String> getIgnoredBrands() {
            return ignoredBrands;
        }
    }
}
