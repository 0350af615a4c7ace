package mobi.caldador.booster.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import org.cyvolor.AppConfig;

/**
 * The app's background tasks, run off the main thread: started with the main page and by the
 * service's config alarm, it reloads the app's configuration.
 */
public class TaskIntentService extends IntentService {

    public TaskIntentService() {
        super("TaskIntentService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, TaskIntentService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AppConfig.load();
    }
}
