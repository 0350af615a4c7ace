/*
 * Checks one weather refresh from start to finish: the stored forecast address is pointed at a
 * local server, WeatherService runs once, and the test waits until the service starts another
 * service. It then reads the cached forecast and the update flag. The server is closed before any
 * check, so every assertion reads cached state, not the network.
 */
package mobi.caldador.booster.modules.result.weather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import java.util.List;

import mobi.caldador.booster.modules.result.weather.jsonbean.WeatherEntity;

import org.cyvolor.LocalServer;
import org.cyvolor.WeatherPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import speedupram.freeclean.boost.junkclean.R;

@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fetchesTheForecastFromTheConfiguredServerAndCachesIt() throws Exception {
        // With nothing cached yet an update is due, so the false result at the end comes from this
        // run.
        assertTrue(WeatherPrefs.shouldUpdate(app));
        try (LocalServer server = new LocalServer("/weather", "{\"weathData\": [{\"tempC\": 23, \"weatherCondition\": \"Light rain\"}]}")) {
            app.getSharedPreferences("weather", Context.MODE_PRIVATE).edit().putString("weather_url", server.url("/weather")).commit();
            // Emptied so the wait below sees only a start made by the service.
            shadowOf(app).clearStartedServices();
            Robolectric.buildService(WeatherService.class).create().startCommand(0, 1);
            LocalServer.await(() -> shadowOf(app).peekNextStartedService() != null);
        }
        List<WeatherEntity.WeathDataBean> days = WeatherPrefs.getCachedWeather(app);
        assertEquals(23, days.get(0).tempC);
        assertEquals(R.drawable.weather_rain, WeatherPrefs.getWeatherIconRes(days.get(0).weatherCondition));
        assertFalse(WeatherPrefs.shouldUpdate(app));
        assertEquals("ACTION_UPDATE_NOTIFICATION_BAR", shadowOf(app).getNextStartedService().getAction());
    }
}
