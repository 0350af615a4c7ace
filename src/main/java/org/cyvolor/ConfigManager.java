/*
 * Process-wide holder of two configurations. The white/black list is read once at construction,
 * from cached JSON or else from WhiteBlackConfigLoader. The AVL settings are parsed from a file
 * under a stored directory. getConfig keeps the last parsed AVL settings in memory and rereads the
 * file only when forced or when nothing is held yet. getInstance returns null until init has run.
 */
package org.cyvolor;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

public class ConfigManager {

    final String CONFIG_FILE_NAME = "white_black.json";

    private Map<String, Object> configCache = null;

    WhiteBlackConfig whiteBlackConfig;

    AvlConfigModels.AvlSettings avlConfig = null;

    static ConfigManager instance;

    private Context appContext;

    // Singleton getter
    public static ConfigManager getInstance() {
        return instance;
    }

    // Create singleton instance
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
    }

    private ConfigManager(Context context) {
        appContext = context.getApplicationContext();
        loadWhiteBlackConfig();
    }

    /**
     * load white black list config
     */
    protected void loadWhiteBlackConfig() {
        // Cached JSON in PrefsStore takes precedence; the loader's cache is used only when that
        // text is empty or null.
        String content = PrefsStore.readCache(appContext, CONFIG_FILE_NAME);
        if (!TextUtils.isEmpty(content)) {
            whiteBlackConfig = new Gson().fromJson(content, WhiteBlackConfig.class);
        } else {
            whiteBlackConfig = WhiteBlackConfigLoader.get(appContext);
        }
    }

    /** Whether the white/black list config is loaded. */
    public boolean isEnabled() {
        return whiteBlackConfig != null;
    }

    /**
     * save config data
     *
     * @param type    configuration type
     * @param content configuration content
     */
    public void saveConfig(ConfigConstants.ConfigType type, String content) {
        // content is a directory path, not JSON, and nothing changes unless that path exists.
        if (!FileHelper.exists(content)) {
            return;
        }
        ConfigPathStore.save(appContext, type, content);
        // The reload is forced so later non-forced getConfig calls return settings from the new
        // directory before AvlUpdater runs.
        getConfig(type, true);

        AvlUpdater.getInstance(appContext).update();
    }

    public AvlConfigModels.AvlSettings getConfig(ConfigConstants.ConfigType type, boolean forceLoad) {
        // Depending on the current configuration file type
        if (!forceLoad) {
            switch (type) {
                case AVL_CONFIG:
                    if (avlConfig != null) {
                        return avlConfig;
                    }
                    break;
                default:
                    break;
            }
        }

        // Stored directory for this type; an empty value means no directory has been saved.
        String configPath = ConfigPathStore.get(appContext, type);
        String content;
        if ( !TextUtils.isEmpty( configPath ) ) {
            switch(type) {
                case AVL_CONFIG:
                    // Example: a stored directory d is read as d/avl/config.json, with
                    // File.separator being "/" on Android.
                    configPath = configPath + "/" +ConfigConstants.Paths.AVL_CONFIG_PATH;
                    break;
                default:
                    break;
            }
            content = FileHelper.readText( configPath );
        } else {
            content = "";
        }

        // fall back to a default config when nothing was read
        if ( TextUtils.isEmpty(content) ) {
            // A missing or empty file yields the JSON {"version": 0} for AVL_CONFIG, so that type
            // still produces parsed settings.
            switch(type) {
                case AVL_CONFIG:
                    content = "{\"version\": 0}";
                    break;
                default:
                    break;
            }
        }

        AvlConfigModels.AvlSettings newConfig;
        if ( !TextUtils.isEmpty(content)) {
            newConfig = new Gson().fromJson(content, AvlConfigModels.AvlSettings.class);
            // Only a non-null parse replaces the held settings, and the fresh parse is returned
            // either way.
            if (newConfig != null) {
                switch(type) {
                    case AVL_CONFIG:
                        avlConfig = newConfig;
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Reached only for types without a default, since AVL_CONFIG content is never empty at
            // this point.
            newConfig = null;
        }

        return newConfig;
    }
}
