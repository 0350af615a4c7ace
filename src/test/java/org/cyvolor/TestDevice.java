package org.cyvolor;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Device state and configuration that the service tests set. */
public class TestDevice {

    /** CPU thermal zones read from dir (thermal_zoneN/temp files). */
    public static void thermalZones(File dir) {
        CpuInfo.thermalRoot = dir.getPath();
    }

    /** Saves a newer app_config.json whose "interval.notification" has the given changes, and loads it. */
    public static void notificationConfig(Context context, String... keysAndJson) throws Exception {
        JsonObject config = JsonParser.parseReader(new InputStreamReader(context.getAssets().open("app_config.json"), "UTF-8")).getAsJsonObject();
        config.addProperty("version", 1000);
        JsonObject notification = config.getAsJsonObject("interval").getAsJsonObject("notification");
        for (int i = 0; i < keysAndJson.length; i += 2) {
            notification.add(keysAndJson[i], JsonParser.parseString(keysAndJson[i + 1]));
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "app_config.json"))) {
            out.write(config.toString().getBytes("UTF-8"));
        }
        AppConfig.load();
    }

    /** Waits until the service's check queue has run what was queued before. */
    public static void awaitChecks() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        ExecutorProvider.getScanExecutor().execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
    }
}
