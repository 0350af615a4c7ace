/*
 * Holds one lazily built ConfigCache for avlfile.json. Its update hook starts the background
 * service with the config-file action whenever a non-null config arrives. Unlike the avl.json
 * loader, refresh here has no time or network check: each call refreshes and then stores the
 * current time.
 */
package org.cyvolor;

import android.content.Context;

import com.yellow.security.service.AvlBackgroudkService;

/**
 * <p>
 * Loads and caches the AVL file configuration stored as avlfile.json.
 * </p>
 *
 */
public class AvlFileConfigLoader {

    private static final String CONFIG_AVL_FILENAME = "avlfile.json";

    private static ConfigCache<AvlFileConfig> cache;

    public static void init(Context context) {
        if (cache == null) {
            Context ctx = context.getApplicationContext();
            cache = new ConfigCache<AvlFileConfig>(ctx, new AvlFileConfig(),
                    CONFIG_AVL_FILENAME) {
                @Override
                public void onUpdate(AvlFileConfig config, boolean pInit) {
                    if (config != null) {
                        // context here is the argument of the init call that built the cache, not
                        // ctx.
                        AvlBackgroudkService.start(context, "com.yellow.security.AVL_CONFIG_FILE");
                    }
                }
            };
        }
    }

    public static void refresh(Context context) {
        init(context);
        cache.refresh();
        saveLastUpdate(context);
    }

    public static void saveLastUpdate(Context context) {
        PrefsStore.putLong(context, "AVL_FILE_CONFIG_AVL", System.currentTimeMillis());
    }
}
