/*
 * Routing activity: after showing a layout, it starts one of two activities based on a stored flag
 * and finishes itself in both branches, so it does not stay in the back stack.
 */
package mobi.caldador.booster.modules.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import mobi.caldador.booster.modules.termsandprivacy.TermsAndPrivacyActivity;

import org.cyvolor.DebugLog;
import org.cyvolor.PrefsHelper;

import speedupram.freeclean.boost.junkclean.R;

/**
 * Opens the terms page if the terms are not agreed yet, otherwise the main page.
 */
public class HiddenSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai);
        DebugLog.log("HiddenSplashActivity onCreate");
        // The default of true means a missing preference counts as agreed; only a stored false
        // opens the terms page.
        if (!PrefsHelper.getBoolean(this, "is_agreed_terms", true)) {
            Intent intent = new Intent().setClass(this, TermsAndPrivacyActivity.class);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        DebugLog.log("HiddenSplashActivity onDestroy");
        super.onDestroy();
    }
}
