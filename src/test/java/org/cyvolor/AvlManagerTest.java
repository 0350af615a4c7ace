/*
 * Checks AvlManager.init from start to finish. It loads the cached white/black list before it
 * returns, and an AVL config comes later from a background thread that unpacks avl.zip. It also
 * schedules repeating alarms that go to AvlReceiver. The test then fires the white/black alarm,
 * which makes the loader fetch a newer list from a LocalServer and replace both the loaded list
 * and the cache.
 */
package org.cyvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import com.yellow.security.receiver.AvlReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AvlManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void initLoadsConfigSchedulesAlarmsUnpacksPackageAndReceiverRefreshesList() throws Exception {
        // The server answers with version 5, which is newer than the cached version 2, and its
        // black list holds "com.bad".
        try (LocalServer server = new LocalServer("/wb.json", "{\"version\": 5, \"white\": [], \"black\": [\"com.bad\"]}")) {
            PrefsStore.writeCache(app, "white_black.json", "{\"version\": 2, \"white\": [\"com.good\"], \"black\": []}");
            // The cached AVL config points the white/black URL at the local server, so a refresh
            // fetches from it.
            PrefsStore.writeCache(app, "avl.json", "{\"version\": 3, \"url\": {\"white_black\": \"" + server.url("/wb.json") + "\"}}");
            // An AVL package with config version 7 is placed in the app's files, where the
            // unpacking step reads it.
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(app.getFilesDir(), "avl.zip")))) {
                zip.putNextEntry(new ZipEntry("avl/config.json"));
                zip.write("{\"version\": 7}".getBytes("UTF-8"));
            }

            AvlManager.init(app);

            // The cached "com.good" is visible right after init, so the cache is read before init
            // returns.
            assertEquals(Collections.singletonList("com.good"), ConfigManager.getInstance().whiteBlackConfig.whiteList);
            // await polls for at most 5 s and never fails by itself; if version 7 never arrives,
            // the next assertion fails.
            LocalServer.await(() -> ConfigManager.getInstance().getConfig(ConfigConstants.ConfigType.AVL_CONFIG, false).version == 7);
            assertEquals(7, ConfigManager.getInstance().getConfig(ConfigConstants.ConfigType.AVL_CONFIG, false).version);

            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
            Map<String, ShadowAlarmManager.ScheduledAlarm> byAction = new HashMap<>();
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                android.content.Intent intent = shadowOf(alarm.operation).getSavedIntent();
                assertEquals(AvlReceiver.class.getName(), intent.getComponent().getClassName());
                // 7200000 ms is 2 hours (2 × 3600 × 1000).
                assertEquals(7200000L, alarm.getIntervalMs());
                byAction.put(intent.getAction(), alarm);
            }
            // The map is keyed by action, so this counts distinct actions; alarms that share an
            // action would collapse into one entry.
            assertEquals(3, byAction.size());
            assertNotNull(byAction.get(ConfigConstants.ActionNames.ACTION_AVL_CONFIG_FILE));
            assertNotNull(byAction.get(ConfigConstants.ActionNames.ACTION_CONFIG_AVL));
            alarms.fireAlarm(byAction.get(ConfigConstants.ActionNames.ACTION_CONFIG_WHITE_BLACK));
            // Idling the main looper delivers the fired broadcast; the receiver then works on its
            // own thread, hence the await.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            LocalServer.await(() -> WhiteBlackConfigLoader.get(app).version == 5);

            WhiteBlackConfig list = WhiteBlackConfigLoader.get(app);
            assertEquals(5, list.version);
            assertEquals(Collections.singletonList("com.bad"), list.blackList);
            // The cache file is rewritten too, so it holds version 5.
            assertEquals(5, new com.google.gson.Gson().fromJson(PrefsStore.readCache(app, "white_black.json"), WhiteBlackConfig.class).version);
        }
    }
}
