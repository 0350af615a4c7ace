/*
 * Builds the one process-wide scanning setup. The constructor creates ScanComponents, then a
 * ScanManager over them, and initializes ConfigManager. It then schedules the configuration alarms
 * without forcing them and hands ZipHelper.process to the "zip" executor. init creates the
 * instance only once and stores the given context as is.
 */
package org.cyvolor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class AvlManager {

    private Context appContext;

    private Map<String, ScanCallback> taskMap = new HashMap<>();
    private int counter = 0;
    private Handler mainHandler = null;
    private boolean started;

    ScanComponents scanComponents;

    private ScanManager scanManager;

    // singleton instance
    private static AvlManager instance;

    private AvlManager(Context context) {
        started = false;
        this.appContext = context;
        scanComponents = new ScanComponents(appContext);
        mainHandler = new Handler(Looper.getMainLooper());
        scanManager = new ScanManager(appContext, scanComponents);

        ConfigManager.init(appContext);
        AlarmScheduler.scheduleAll(appContext, false);

        // run on the "zip" executor
        TaskExecutors.get("zip").execute(new Runnable() {
            @Override
            public void run() {
                ZipHelper.process(appContext);
            }
        });
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new AvlManager(context);
        }
    }
}
