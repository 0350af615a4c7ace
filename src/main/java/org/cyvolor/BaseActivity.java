package org.cyvolor;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Common base of the app's screens. The toolbar helpers all make the toolbar the action bar, and
 * the up arrow goes back.
 */
public class BaseActivity extends AppCompatActivity {

    protected String tag = getClass().getSimpleName();

    public void setupActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void setSupportToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar getSupportBar() {
        return getSupportActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
