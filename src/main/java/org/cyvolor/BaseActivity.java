package org.cyvolor;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Common base of the app's screens: the up arrow goes back.
 */
public class BaseActivity extends AppCompatActivity {

    protected String tag = getClass().getSimpleName();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
