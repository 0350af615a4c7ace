/*
 * Lazily holds one process-wide ConfigCache for avl.json and rate-limits refreshes with a
 * timestamp kept in PrefsStore. Every public method calls init first, so callers need no setup
 * order. refresh runs only when twelve hours have passed since the stored time and the network is
 * available, and it then records the new time.
 */
package org.cyvolor;

import android.annotation.TargetApi;
import android.content.Context;

public class AvlConfigLoader {
	
	private static ConfigCache<AvlConfig> cache;
	
	public static void init(Context context) {
    	// Only the first call builds the cache; the context passed to later calls is ignored.
    	if(cache == null) {
    		Context ctx = context.getApplicationContext();
    		cache = new ConfigCache<AvlConfig>(ctx, new AvlConfig(), "avl.json") {

				@Override
				public void onUpdate(AvlConfig config, boolean pInit) {

				}
				
			};
	    }
	}

	public static void load(Context context) {
    	init(context);
		cache.load();
	}
	
	public static AvlConfig get(Context context) {
		init(context);
		return cache.get();
	}

    public static void refresh(Context context) {
        init(context);
        if (shouldUpdate(context)) {
            cache.refresh();
            saveLastUpdate(context);
        }
    }

	public static void saveLastUpdate(Context context) {
		PrefsStore.putLong(context, "APP_CONFIG_AVL", System.currentTimeMillis());
	}
	
	public static long getLastUpdate(Context context) {
		return PrefsStore.getLong(context, "APP_CONFIG_AVL");
	}
    /**
     * Due when last <= now - 43 200 000 ms. For example, a refresh saved at time T becomes due
     * again at T + 12 h, and only if the network is available then.
     */
    public static boolean shouldUpdate(Context context) {
        long now = System.currentTimeMillis();
        long when = now - updateIntervalMs();
        long last = getLastUpdate(context);
        return when >= last && NetworkState.isAvailable(context);
    }

    @TargetApi(3)
    private static long updateIntervalMs() {
        return 12 * 60 * 60 * 1000L;
    }
}
