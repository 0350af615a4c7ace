package mobi.caldador.booster;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import mobi.caldador.booster.junkclean.SwiftBoosterService;

import org.cyvolor.AppContext;

/**
 * The application: holds the app context, starts the background service (SwiftBoosterService) and
 * tracks whether one of its activities is showing.
 */
public class GbApplication extends Application {

    /** The iSwipe switch of the settings page: 1 is on. */
    public static int swipeOpenState;

    /** True while an activity of the app is started (visible). */
    public static boolean inForeground;

    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.set(this);
        try {
            startService(new Intent(this, SwiftBoosterService.class));
        } catch (IllegalStateException e) {
            // API 26+ refuses a start while the process runs only for a broadcast in the background
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                inForeground = ++startedActivities > 0;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                inForeground = --startedActivities > 0;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
