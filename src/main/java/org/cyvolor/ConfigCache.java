package org.cyvolor;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * A config kept as the JSON file fileName (read back with PrefsStore.readCache). It starts as the
 * default value; refresh downloads it from the address the AVL config (avl.json) gives for
 * fileName and keeps it when its version is newer.
 */
public abstract class ConfigCache<T extends ConfigData> {

    private final Context context;
    private final String fileName;
    private T config;
    private boolean loaded;

    public ConfigCache(Context context, T defaultValue, String fileName) {
        this.context = context;
        this.config = defaultValue;
        this.fileName = fileName;
    }

    public abstract void onUpdate(T config, boolean pInit);

    public synchronized void load() {
        loaded = true;
        T saved = parse(PrefsStore.readCache(context, fileName));
        if (saved != null) {
            config = saved;
            onUpdate(saved, true);
        }
    }

    public synchronized T get() {
        if (!loaded) {
            load();
        }
        return config;
    }

    public void refresh() {
        T current = get();
        AvlConfig avl = AvlConfigLoader.get(context);
        String url = avl.getUrlConfig() == null ? null : avl.getUrlConfig().getUrl(fileName);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String json = FileHelper.readUrl(url);
        T fresh = parse(json);
        if (fresh != null && fresh.getVersion() > current.getVersion()) {
            PrefsStore.writeCache(context, fileName, json);
            synchronized (this) {
                config = fresh;
            }
            onUpdate(fresh, false);
        }
    }

    @SuppressWarnings("unchecked")
    private T parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return (T) new Gson().fromJson(json, config.getClass());
        } catch (RuntimeException e) {
            DebugLog.log("ConfigCache", fileName, e);
            return null;
        }
    }
}
