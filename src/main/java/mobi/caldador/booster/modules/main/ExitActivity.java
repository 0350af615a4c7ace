package mobi.caldador.booster.modules.main;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started by the main page when the user leaves the app: closes every screen of the app's task.
 */
public class ExitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
