/*
 * Each request runs on the IntentService worker thread. It reads the server address, downloads the
 * JSON and parses it with Gson. Only an answer with at least one weather entry is stored as raw
 * text, and only then is SwiftBoosterService asked to refresh the notification bar.
 */
package mobi.caldador.booster.modules.result.weather.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import mobi.caldador.booster.junkclean.SwiftBoosterService;
import mobi.caldador.booster.modules.result.weather.jsonbean.WeatherEntity;

import org.cyvolor.FileHelper;
import org.cyvolor.WeatherPrefs;

/**
 * Fetches the forecast from the weather server (WeatherPrefs.getServerUrl), caches it and has the
 * notification bar show it.
 */
public class WeatherService extends IntentService {

    public WeatherService() {
        super("WeatherService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, WeatherService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = WeatherPrefs.getServerUrl(this);
        // With no server address configured, nothing is fetched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String json = FileHelper.readUrl(url);
        try {
            WeatherEntity entity = new Gson().fromJson(json, WeatherEntity.class);
            // A body that parses to null or holds no entries leaves the cached forecast and the
            // notification unchanged.
            if (entity != null && entity.weathData != null && !entity.weathData.isEmpty()) {
                // The raw JSON is stored, not the parsed entity.
                WeatherPrefs.saveWeather(this, json);
                startService(new Intent(this, SwiftBoosterService.class).setAction("ACTION_UPDATE_NOTIFICATION_BAR"));
            }
        } catch (RuntimeException e) {
            // a malformed answer leaves the cached forecast as it was
        }
    }
}
