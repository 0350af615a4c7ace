/*
 * Checks under Robolectric that the whitelist screen lists the running apps, and when it stores
 * the whitelist. WhiteListActivity stores each tap at once, while WhiteListSaveActivity keeps its
 * ticks until the save button is pressed. RunningAppsSetup.run installs the packages and gives
 * each one a process. idle steps the main looper so that the list is filled before rows are looked
 * up. WhiteListActivity.getWhiteList reads the stored set for both screens.
 */
package mobi.caldador.booster.modules.whitelist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import mobi.caldador.booster.modules.powerOptimize.activities.WhiteListSaveActivity;
import speedupram.freeclean.boost.junkclean.R;

import static org.cyvolor.RunningAppsSetup.idle;
import static org.cyvolor.RunningAppsSetup.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WhiteListActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aTapAddsOrRemovesTheApp() {
        run("com.b", "com.a");
        WhiteListActivity activity = Robolectric.buildActivity(WhiteListActivity.class).setup().get();
        // Runs the main looper in two 50 ms steps so the list can load and lay out its rows; the
        // view holders below are only looked up after this.
        idle(100);
        RecyclerView list = activity.findViewById(R.id.boost_white_list);
        assertEquals(2, list.getAdapter().getItemCount());

        // Position 0 is expected to be "com.a" even though "com.b" was passed to run first, so the
        // list does not follow process order.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Collections.singleton("com.a"), WhiteListActivity.getWhiteList(context));
        // A second tap on the same row takes the app out again, leaving the stored set empty.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(WhiteListActivity.getWhiteList(context).isEmpty());
    }

    @Test
    public void theSaveScreenStoresTicksOnlyOnSave() {
        run("com.a");
        WhiteListSaveActivity activity = Robolectric.buildActivity(WhiteListSaveActivity.class).setup().get();
        idle(100);
        RecyclerView list = activity.findViewById(R.id.boost_white_list);
        // The tick stays on the screen only: the stored whitelist is still empty until save is
        // pressed.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(WhiteListActivity.getWhiteList(context).isEmpty());

        // Save writes the ticked packages and also finishes the activity.
        activity.findViewById(R.id.boost_white_list_save).performClick();
        assertEquals(Collections.singleton("com.a"), WhiteListActivity.getWhiteList(context));
        assertTrue(activity.isFinishing());
    }
}
