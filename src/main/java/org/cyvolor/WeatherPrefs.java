/*
 * Stores the fetched forecast JSON and its save time in the "weather" preferences, along with a
 * count and the server URL setting. saveWeather writes the JSON and the update_time stamp in one
 * edit, and shouldUpdate compares against that stamp. getCachedWeather parses the JSON with Gson
 * and returns its weathData list. getWeatherIconRes maps a condition text to a drawable.
 */
package org.cyvolor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

import mobi.caldador.booster.modules.result.weather.jsonbean.WeatherEntity;
import speedupram.freeclean.boost.junkclean.R;

/**
 * The cached forecast and the weather server's address: the "weather_url" setting, which defaults
 * to R.string.weather_url (empty: no server, nothing is fetched).
 */
public class WeatherPrefs {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("weather", Context.MODE_PRIVATE);
    }

    public static String getServerUrl(Context context) {
        return prefs(context).getString("weather_url", context.getString(R.string.weather_url));
    }

    /** Due once the cached forecast is an hour old. */
    public static boolean shouldUpdate(Context context) {
        // With no saved time the stamp is 0, so the first check is always due.
        return System.currentTimeMillis() - prefs(context).getLong("update_time", 0L) >= DateUtils.HOUR_IN_MILLIS;
    }

    public static int getCount(Context context) {
        return prefs(context).getInt("count", 0);
    }

    public static void setCount(Context context, int count) {
        prefs(context).edit().putInt("count", count).apply();
    }

    public static void saveWeather(Context context, String json) {
        prefs(context).edit().putString("weather_json", json).putLong("update_time", System.currentTimeMillis()).apply();
    }

    public static List<WeatherEntity.WeathDataBean> getCachedWeather(Context context) {
        // With nothing saved, getString gives null and Gson's fromJson returns null, so this
        // returns null rather than an empty list.
        WeatherEntity entity = new Gson().fromJson(prefs(context).getString("weather_json", null), WeatherEntity.class);
        return entity == null ? null : entity.weathData;
    }

    public static int getWeatherIconRes(String condition) {
        // Checks run in order on the lowercased text, so "snow showers" matches rain before snow.
        // Unmatched or null text falls through to sun.
        String c = condition == null ? "" : condition.toLowerCase(Locale.US);
        if (c.contains("rain") || c.contains("shower") || c.contains("storm")) {
            return R.drawable.weather_rain;
        } else if (c.contains("snow")) {
            return R.drawable.weather_snow;
        } else if (c.contains("cloud") || c.contains("overcast") || c.contains("fog")) {
            return R.drawable.weather_cloud;
        }
        return R.drawable.weather_sun;
    }
}
