package mobi.caldador.booster;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.cyvolor.AppContext;

/**
 * The application: holds the app context and tracks whether one of its activities is showing.
 */
public class GbApplication extends Application {

    /** The iSwipe switch of the settings page: 1 is on. */
    public static int swipeOpenCount;

    /** True while an activity of the app is started (visible). */
    public static boolean inForeground;

    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.set(this);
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
