/*
 * Runs as a chain of callbacks: onCreate collects the labelled apps and posts startCheck; the
 * check animation's listener leads to onChecked; that step's finish listener leads to optimize,
 * which schedules two delayed steps. The apps list is filled once in onCreate and read by every
 * later stage. onChecked, optimize and the last delayed step each first confirm the activity is
 * still alive, because animation callbacks and delayed posts can arrive after the user has left.
 */
package mobi.caldador.booster.modules.powerOptimize.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import mobi.caldador.booster.modules.powerOptimize.views.LayoutCheckResultAnim;
import mobi.caldador.booster.modules.powerOptimize.views.LayoutCheckRunningAnim1;
import mobi.caldador.booster.modules.powerOptimize.views.LayoutCheckRunningAnim2;
import mobi.caldador.booster.modules.result.BoosterResultActivity;
import mobi.caldador.booster.modules.whitelist.WhiteListActivity;

import org.cyvolor.Analytics;
import org.cyvolor.AppItem;
import org.cyvolor.BaseActivity;
import org.cyvolor.RunningApps;

import speedupram.freeclean.boost.junkclean.R;

/**
 * Power optimization: checks the running apps that are not on the white list one by one, stops
 * them, shows the battery time won (an estimate of 5 minutes an app), then the result page
 * (type 10).
 */
public class PowerOptimizationActivity extends BaseActivity {

    /**
     * Estimated battery minutes won per stopped app; n apps give n * 5 minutes, later split into
     * hours and minutes for display.
     */
    private static final int MINUTES_PER_APP = 5;
    /**
     * Check animation length per app, so five apps animate for 5 * 400 = 2000 ms.
     */
    private static final int CHECK_MS_PER_APP = 400;

    private LayoutCheckRunningAnim2 sweepView;
    private LayoutCheckRunningAnim1 checkView;
    private LayoutCheckResultAnim resultView;
    private final List<AppItem> apps = new ArrayList<AppItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boost_activity_optimize);
        setTitle(R.string.gf);
        sweepView = findViewById(R.id.boost_opt_sweep);
        checkView = findViewById(R.id.boost_opt_check);
        resultView = findViewById(R.id.boost_opt_result);

        // The running packages with the white-listed ones removed are the apps to check and stop.
        List<String> packages = RunningApps.getRunningPackages(this, false);
        packages.removeAll(WhiteListActivity.getWhiteList(this));
        PackageManager pm = getPackageManager();
        for (String packageName : packages) {
            // Defaults to the package name so a package without app info still gets a row.
            String label = packageName;
            try {
                label = String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
            } catch (PackageManager.NameNotFoundException e) {
                // shown by package name
            }
            apps.add(new AppItem(packageName, label));
        }
        checkView.setEstimated(getString(R.string.boost_opt_found, apps.size()));
        // the check reads the rows' laid-out positions, so it starts after layout
        checkView.post(new Runnable() {
            @Override
            public void run() {
                startCheck();
            }
        });
    }

    private void startCheck() {
        sweepView.startSlide();
        // With zero or one app the check animation is skipped and the flow goes straight to the
        // finishing step, so the result page is still reached.
        if (apps.size() < 2) {
            // the check animates two apps or more
            onChecked();
            return;
        }
        checkView.start(apps, apps.size() * CHECK_MS_PER_APP, new LayoutCheckRunningAnim1.RepeatFinishListener() {
            @Override
            public void onFinish() {
                onChecked();
            }
        });
    }

    private void onChecked() {
        // A finishing or destroyed activity starts no further stage.
        if (!Analytics.isActivityAlive(this)) {
            return;
        }
        checkView.finish(new LayoutCheckRunningAnim1.CheckFinishListener() {
            @Override
            public void onFinish() {
                optimize();
            }
        });
    }

    /** Stops the apps and counts up the battery time won, then opens the result page. */
    private void optimize() {
        if (!Analytics.isActivityAlive(this)) {
            return;
        }
        sweepView.stopSlide();
        // Every listed app is stopped before the time won is shown.
        for (AppItem app : apps) {
            RunningApps.stop(this, app.getPackageName());
        }
        // For example, 14 apps give 70 minutes, which the first delayed step shows as 1 hour and
        // 10 minutes.
        final int minutes = apps.size() * MINUTES_PER_APP;
        // The result view enters at zero, moves to the time won at 1200 ms, and the result page
        // opens at 2500 ms.
        resultView.startEntrance(0, 0);
        resultView.postDelayed(new Runnable() {
            @Override
            public void run() {
                resultView.updateTime(minutes / 60, minutes % 60);
            }
        }, 1200);
        resultView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because this post can run after the activity has finished or been
                // destroyed.
                if (Analytics.isActivityAlive(PowerOptimizationActivity.this)) {
                    startActivity(new Intent(PowerOptimizationActivity.this, BoosterResultActivity.class)
                            .putExtra("resultType", 10)
                            .putExtra("source", getIntent().getStringExtra("source")));
                    finish();
                }
            }
        }, 2500);
    }

    @Override
    protected void onDestroy() {
        // Stops the check, sweep and result animations when the activity goes away.
        checkView.cancelAll();
        sweepView.stopSlide();
        resultView.cancelAnimations();
        super.onDestroy();
    }
}
