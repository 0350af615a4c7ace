package mobi.appmanager.library.ui.main;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.cyvolor.PrefsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Small replacement for the app-manager module's main screen (that module can't be had): it lists
 * the installed apps by name and records its use in "am_last_use_time", which the app-manager push
 * reads.
 */
public class AppManagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefsHelper.putLong(this, "am_last_use_time", System.currentTimeMillis());
        PackageManager pm = getPackageManager();
        List<String> names = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            names.add(String.valueOf(pm.getApplicationLabel(info)));
        }
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(list);
    }
}
