/*
 * Runs startup work for the main activity after a short delay. The constructor logs the page view
 * unless the activity was reopened with the "back" extra. It then posts, 500 ms later, a task that
 * loads AppConfig, initializes modules, starts the task service, starts a weather refresh if one
 * is due and reports activity. hide removes the overlay view from the WindowManager when it is
 * attached and visible.
 */
package org.cyvolor;

import android.app.Service;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import mobi.caldador.booster.modules.main.MainActivity;
import mobi.caldador.booster.modules.result.weather.service.WeatherService;
import mobi.caldador.booster.service.TaskIntentService;

public class MainPageLauncher extends BaseOverlay {

    private final boolean fromBack;
    private View overlayView;
    /**
     * A no-argument Handler binds to the constructing thread's looper, so the delayed startup task
     * runs on that thread.
     */
    private Handler handler = new Handler();
    private WindowManager windowManager;

    public MainPageLauncher(MainActivity context) {
        super(context);
        // A missing "back" extra counts as false, so a normal launch logs Show_Mainpage.
        fromBack = context.getIntent().getBooleanExtra("back", false);
        if (!fromBack) {
            Analytics.logEvent("Show_Mainpage");
        }

        windowManager = (WindowManager) AppContext.get().getSystemService(Service.WINDOW_SERVICE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Config is loaded first inside the task, before the modules, service and weather
                // code run.
                AppConfig.load();

                ModuleInitializer.init();
                TaskIntentService.start(AppContext.get());

                initWeather();
                EventReporter.report("real_active", null, null, null);
            }
        }, 500);
    }

    public void hide() {
        removeOverlay();
    }


    private void initWeather() {

        // The stored count goes up by one for each weather start and stays unchanged when no
        // update is due.
        if (WeatherPrefs.shouldUpdate(getContext())) {

            WeatherService.start(getContext());

            int count = WeatherPrefs.getCount(getContext());

            WeatherPrefs.setCount(getContext(), count + 1);

            DebugLog.log("Weatherlog", "initWeather");
        }
    }

    private void removeOverlay() {
        if (overlayView != null) {
            // Removal is tried only when the view reports a visible window, and any exception from
            // removeView is swallowed so hide never throws here.
            if (overlayView.getWindowVisibility() == View.VISIBLE) {
                try {
                    windowManager.removeView(overlayView);
                } catch (Exception e) {
                }
            }
        }
    }
}
