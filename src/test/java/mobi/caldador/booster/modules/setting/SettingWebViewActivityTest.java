/*
 * Opens SettingWebViewActivity with a url and a title extra and checks, through the shadow
 * WebView, that the toolbar shows the title and the page loads with JavaScript off. It also checks
 * that links stay in the same view and that the progress bar follows load progress.
 */
package mobi.caldador.booster.modules.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import speedupram.freeclean.boost.junkclean.R;

@RunWith(RobolectricTestRunner.class)
public class SettingWebViewActivityTest {

    @Test
    public void showsPageOfUrlUnderTitleAndKeepsLinksInside() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingWebViewActivity.class)
                .putExtra("url", "https://example.org/privacy").putExtra("title", "Privacy");
        SettingWebViewActivity activity = Robolectric.buildActivity(SettingWebViewActivity.class, intent).setup().get();

        assertEquals("Privacy", ((Toolbar) activity.findViewById(R.id.ex)).getTitle().toString());
        WebView web = activity.findViewById(R.id.hk);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://example.org/privacy", shadow.getLastLoadedUrl());
        assertFalse(web.getSettings().getJavaScriptEnabled());

        // a link opens in the same page
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/terms"));
        // Returning true means the client handled the link itself, and the last loaded URL shows
        // it loaded the link into this view.
        assertEquals("https://example.org/terms", shadow.getLastLoadedUrl());

        ProgressBar progress = activity.findViewById(R.id.hj);
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        // Below 100 the bar is visible and shows the value; at 100 it becomes INVISIBLE, not GONE,
        // so it still holds its space in the layout.
        assertEquals(View.INVISIBLE, progress.getVisibility());
    }
}
