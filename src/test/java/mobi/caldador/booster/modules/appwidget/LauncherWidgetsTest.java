/*
 * Checks that a widget of the LauncherWidgets provider, once placed on the Robolectric widget
 * host, opens MainActivity when a view inside it is clicked. The nested shadow stands in for
 * AppWidgetManager for this test class. Updates sent to the provider then reach the widget ids the
 * shadow created. As a result, getViewFor returns the views that onUpdate pushed.
 */
package mobi.caldador.booster.modules.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.RemoteViews;

import mobi.caldador.booster.modules.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import speedupram.freeclean.boost.junkclean.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LauncherWidgetsTest.WidgetHost.class)
public class LauncherWidgetsTest {

    /** The launcher's part Robolectric lacks: an update by provider reaches each of its widgets. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Looks up every id the shadow has registered for this provider and reuses the per-id
            // update, so a provider with no placed widgets updates nothing.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Test
    public void clickOnThePlacedWidgetOpensMainPage() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(LauncherWidgets.class, R.layout.b0);   // placing it runs onUpdate

        widgets.getViewFor(id).findViewById(R.id.kp).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // With 0 as the default, a missing extra fails this check instead of passing by chance.
        assertEquals(4097, started.getIntExtra("action", 0));
    }
}
