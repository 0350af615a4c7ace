/*
 * Opens the result screen with each result type and size and checks the message, the toolbar menu
 * and the rating prompts. open builds the screen with resultType and resultSize extras and lets
 * 1.6 s pass before reading views. The rating tests first register com.android.vending and set the
 * visit count through NotificationRecorder. ShadowDialog.reset between opens clears the latest
 * dialog, so a second open can be checked for showing none.
 */
package mobi.caldador.booster.modules.result;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ActionMenuView;
import android.view.View;
import android.widget.TextView;

import org.cyvolor.NotificationRecorder;
import org.cyvolor.ScoreDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import mobi.caldador.booster.modules.powerOptimize.activities.WhiteListSaveActivity;
import speedupram.freeclean.boost.junkclean.R;

import static org.cyvolor.RunningAppsSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoosterResultActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    private BoosterResultActivity open(int type, String size) {
        BoosterResultActivity activity = Robolectric.buildActivity(BoosterResultActivity.class,
                new Intent().putExtra("resultType", type).putExtra("resultSize", size)).setup().get();
        // 1600 ms is enough for lo to settle at translationY 0, which the first test checks.
        idle(1600);
        return activity;
    }

    private static String text(BoosterResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheFreedMemoryAndAddsTheShortcut() {
        BoosterResultActivity activity = open(3, "120 MB of memory freed");
        assertEquals("120 MB of memory freed", text(activity, R.id.il));
        assertEquals(0f, activity.findViewById(R.id.lo).getTranslationY(), 0f);

        // the overflow icon is drawn light on the blue bar, as the back arrow is
        ActionMenuView menu = activity.findViewById(R.id.lx);
        // The overflow button is the menu view's last child.
        View overflow = menu.getChildAt(menu.getChildCount() - 1);
        Bitmap frame = Bitmap.createBitmap(overflow.getWidth(), overflow.getHeight(), Bitmap.Config.ARGB_8888);
        overflow.draw(new Canvas(frame));
        // Tracks the lightest non-transparent pixel by min(red, blue): transparent pixels count as
        // 0, white gives 255 and pure blue (0, 0, 255) gives 0, so a value over 200 means a light
        // icon.
        int lightest = 0;
        for (int x = 0; x < frame.getWidth(); x++) {
            for (int y = 0; y < frame.getHeight(); y++) {
                int pixel = frame.getPixel(x, y);
                lightest = Math.max(lightest, Color.alpha(pixel) == 0 ? 0 : Math.min(Color.red(pixel), Color.blue(pixel)));
            }
        }
        assertTrue("overflow icon's lightest pixel " + lightest, lightest > 200);

        // zh pins a shortcut, and the first pinned shortcut's label is checked.
        menu.getMenu().performIdentifierAction(R.id.zh, 0);
        ShortcutManager shortcuts = context.getSystemService(ShortcutManager.class);
        assertEquals("Phone Boost", shortcuts.getPinnedShortcuts().get(0).getShortLabel().toString());
    }

    @Test
    public void eachTypeHasItsMessage() {
        // Type 1 puts the count in its message or, with a null size, says no apps need
        // hibernating; type 3 with an empty size says the phone is already fast.
        assertEquals("3 apps hibernated Battery lasts longer", text(open(1, "3"), R.id.il));
        assertEquals("No apps need to be hibernated", text(open(1, null), R.id.il));
        assertEquals("Cleaned  2 MB", text(open(2, "2 MB"), R.id.il));
        assertEquals("Your phone is already fast", text(open(3, ""), R.id.il));

        BoosterResultActivity optimized = open(10, null);
        // Type 10 hides le, and its zj menu item opens the white list save screen.
        assertEquals(View.GONE, optimized.findViewById(R.id.le).getVisibility());
        ((ActionMenuView) optimized.findViewById(R.id.lx)).getMenu().performIdentifierAction(R.id.zj, 0);
        assertEquals(WhiteListSaveActivity.class.getName(),
                shadowOf(optimized).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offersTheScoreDialogAtTheConfiguredVisitAndNoMoreOnceRated() {
        installStore();
        // A visit count of 3 brings up the score dialog, and clicking np there stops it, since the
        // later open with count 10 finds no dialog.
        NotificationRecorder.setEnterTimes(context, 3);
        open(3, "");
        ScoreDialog score = (ScoreDialog) ShadowDialog.getLatestDialog();
        score.findViewById(R.id.np).performClick();

        ShadowDialog.reset();
        NotificationRecorder.setEnterTimes(context, 10);
        open(3, "");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void otherwiseOffersTheRateDialogOnceADay() {
        installStore();
        open(3, "");
        // With no visit count set, the rate prompt is an AlertDialog, and a second open in the
        // same test shows no dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        ShadowDialog.reset();
        open(3, "");
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Registers com.android.vending with the shadow package manager; both rating tests call this
     * before opening the screen.
     */
    private void installStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(context.getPackageManager()).installPackage(store);
    }
}
