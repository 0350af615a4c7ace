package mobi.caldador.booster.modules.powerBoost;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.caldador.booster.modules.result.BoosterResultActivity;
import mobi.caldador.booster.modules.whitelist.WhiteListActivity;

import org.cyvolor.BaseActivity;
import org.cyvolor.RunningApps;

/**
 * Super boost: hibernates (stops) the app named by "power_app_package_name", or else every running
 * app that is not on the white list, then shows the result page (type 1) with the number stopped.
 */
public class PowerBoostActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String given = getIntent().getStringExtra("power_app_package_name");
        List<String> packages;
        if (given != null) {
            packages = Collections.singletonList(given);
        } else {
            packages = new ArrayList<String>(RunningApps.getRunningPackages(this, false));
            packages.removeAll(WhiteListActivity.getWhiteList(this));
        }
        for (String packageName : packages) {
            RunningApps.stop(this, packageName);
        }
        startActivity(new Intent(this, BoosterResultActivity.class)
                .putExtra("resultType", 1)
                .putExtra("resultSize", packages.isEmpty() ? "" : String.valueOf(packages.size()))
                .putExtra("source", getIntent().getStringExtra("source")));
        finish();
    }
}
