package mobi.caldador.booster.modules.termsandprivacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mobi.caldador.booster.modules.main.MainActivity;

import org.cyvolor.PrefsHelper;

import speedupram.freeclean.boost.junkclean.R;

/**
 * Shows the terms of use and privacy policy. Agreeing records is_agreed_terms and opens the main
 * page; until then the launcher opens this page again.
 */
public class TermsAndPrivacyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_and_privacy);
        findViewById(R.id.terms_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsHelper.putBoolean(TermsAndPrivacyActivity.this, "is_agreed_terms", true);
                startActivity(new Intent(TermsAndPrivacyActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
