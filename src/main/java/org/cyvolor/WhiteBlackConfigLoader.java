package org.cyvolor;

import android.annotation.TargetApi;
import android.content.Context;

/**
 * <p>
 * Loads and caches the white/blacklist configuration stored as
 * white_black.json. Refreshes are limited by a stored timestamp.
 * </p>
 *
 */
public class WhiteBlackConfigLoader {

    private static ConfigCache<WhiteBlackConfig> cache;

    /**
     * Initializes the cache with a default WhiteBlackConfig.
     *
     * @param context The application context.
     */
    public static void init(Context context) {
        // Created once. Its file name is the same "white_black.json" that ConfigManager reads its
        // cached copy from.
        if (cache == null) {
            Context ctx = context.getApplicationContext();
            cache = new ConfigCache<WhiteBlackConfig>(ctx, new WhiteBlackConfig(), "white_black.json") {
                @Override
                public void onUpdate(WhiteBlackConfig config, boolean pInit) {
                }
            };
        }
    }

    /**
     * Retrieves the cached WhiteBlackConfig.
     *
     * @param context The application context.
     * @return The current WhiteBlackConfig object.
     */
    public static WhiteBlackConfig get(Context context) {
        init(context);
        // init runs first, so get works without an earlier explicit init.
        return cache.get();
    }

    /**
     * Refreshes the WhiteBlackConfig data if an update is due.
     *
     * @param context The application context.
     */
    public static void refresh(Context context) {
        init(context);
        // Skipped until 12 h have passed and the network is available. The timestamp is saved only
        // after a refresh.
        if (shouldUpdate(context)) {
            cache.refresh();
            saveLastUpdate(context);
        }
    }

    /**
     * Saves the current time as the last update timestamp.
     *
     * @param context The application context.
     */
    public static void saveLastUpdate(Context context) {
        // Uses a key of its own, separate from "APP_CONFIG_AVL", so each config keeps its own
        // timer.
        PrefsStore.putLong(context, "APP_CONFIG_WHITEBLACK_INTERVAL", System.currentTimeMillis());
    }

    /**
     * Retrieves the timestamp of the last config update.
     *
     * @param context The application context.
     * @return The timestamp of the last update.
     */
    public static long getLastUpdate(Context context) {
        return PrefsStore.getLong(context, "APP_CONFIG_WHITEBLACK_INTERVAL");
    }

    /**
     * Checks if the WhiteBlackConfig data should be updated.
     *
     * @param context The application context.
     * @return true if the data should be updated, false otherwise.
     */
    public static boolean shouldUpdate(Context context) {
        long now = System.currentTimeMillis();
        long when = now - updateIntervalMs();
        long last = getLastUpdate(context);
        // Due once 43200000 ms have passed since the stored time, with equality counting as due,
        // and only with network.
        return when >= last && NetworkState.isAvailable(context);
    }

    /**
     * Returns the minimum update interval in milliseconds.
     *
     * @return The update interval (12 hours).
     */
    @TargetApi(3)
    private static long updateIntervalMs() {
        return 12 * 60 * 60 * 1000L;
    }
}
