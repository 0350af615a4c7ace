/*
 * Walks the launch path through HiddenSplashActivity. Each launch finishes the splash during setup
 * and starts either the terms page or the main page, depending on the stored "is_agreed_terms"
 * flag. Agreeing on the terms page must store that flag, because the last launch reaches the main
 * page again.
 */
package mobi.caldador.booster.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import mobi.caldador.booster.modules.termsandprivacy.TermsAndPrivacyActivity;

import org.cyvolor.PrefsHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import speedupram.freeclean.boost.junkclean.R;

@RunWith(RobolectricTestRunner.class)
public class HiddenSplashActivityTest {

    /**
     * Builds a fresh splash on each call, asserts it has already finished, and returns the
     * activity it started.
     */
    private static Intent launch() {
        Activity splash = Robolectric.buildActivity(HiddenSplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void opensTermsUntilAgreedThenMainPage() {
        // No flag has been stored yet, and the splash still opens the main page.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());

        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "is_agreed_terms", false);
        Intent terms = launch();
        assertEquals(TermsAndPrivacyActivity.class.getName(), terms.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(TermsAndPrivacyActivity.class, terms).setup().get();
        page.findViewById(R.id.terms_agree).performClick();
        assertTrue(page.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
