/*
 * Checks the summary dialog that ProtectDialogActivity builds from stored totals and the junk
 * manager's result. The test covers its texts, its width and placement within its window, and its
 * two exits. Native graphics mode lets open() draw the decor view into a real bitmap, so layout
 * and drawing run fully. Each open starts a new activity with the "NotificationBar" extra set to
 * "protect".
 */
package mobi.caldador.booster.modules.notificationBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import mobi.caldador.booster.modules.main.HiddenSplashActivity;

import org.cyvolor.BaseJunkItem;
import org.cyvolor.JunkManager;
import org.cyvolor.PrefsHelper;
import org.cyvolor.SizeFormatter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import speedupram.freeclean.boost.junkclean.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProtectDialogActivityTest {

    private static String text(ProtectDialogActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the summary and lets it lay out and draw a frame. */
    private static ProtectDialogActivity open() {
        ProtectDialogActivity activity = Robolectric.buildActivity(ProtectDialogActivity.class,
                new Intent().putExtra("NotificationBar", "protect")).setup().get();
        // Runs posted work so the window is measured and laid out before its size is used; a zero
        // width or height would make createBitmap throw.
        ShadowLooper.idleMainLooper();
        View window = activity.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        return activity;
    }

    @Test
    public void showsTotalsThenGoesHomeOrShares() {
        Application app = RuntimeEnvironment.getApplication();
        // 52 hours ago is two days and four hours, and the dialog is expected to show 3 days, so a
        // started day counts in full.
        PrefsHelper.putLong(app, "firstRunTime", System.currentTimeMillis() - 52 * 3600 * 1000L);
        // 5L << 20 is 5 × 1,048,576 = 5,242,880 bytes; the expected text formats the same value
        // through SizeFormatter rather than fixing a string.
        PrefsHelper.putLong(app, "Bar_BOOST_TOTAL", 5L << 20);
        PrefsHelper.putLong(app, "Bar_SAVED_TOTAL", 7L << 20);
        PrefsHelper.putLong(app, "Bar_PRIVATE_TOTAL", 4);
        PrefsHelper.putLong(app, "Bar_RISKY_TOTAL", 2);
        // Adds a 3 MB (3L << 20 bytes) item to the shared junk result; only the share text is
        // checked against it.
        JunkManager.getInstance().getResult().getItems().add(new BaseJunkItem(app, null, null, null, null, 3L << 20, 0));

        ProtectDialogActivity activity = open();
        assertEquals("Your phone has been protected for 3 days", text(activity, R.id.it));
        assertEquals("Memory boosted: " + SizeFormatter.format(5L << 20), text(activity, R.id.iu));
        assertEquals("Junk cleaned: " + SizeFormatter.format(7L << 20), text(activity, R.id.iv));
        assertEquals("Privacy items protected: 4", text(activity, R.id.iw));
        assertEquals("Risky items found: 2", text(activity, R.id.ix));
        // the dialog is wide enough to read: each row keeps to a line or two, Share is on the window
        View window = activity.getWindow().getDecorView();
        // The window must span more than three quarters of the screen width, for example over 360
        // px on a 480 px display.
        assertTrue(window.getWidth() > activity.getResources().getDisplayMetrics().widthPixels * 3 / 4);
        for (int row : new int[]{R.id.it, R.id.iu, R.id.iv, R.id.iw, R.id.ix}) {
            TextView text = activity.findViewById(row);
            assertTrue(text.getWidth() > window.getWidth() / 2 && text.getLineCount() <= 2);
        }
        View shareButton = activity.findViewById(R.id.iy);
        int[] at = new int[2];
        shareButton.getLocationInWindow(at);
        // The button needs a height and must lie wholly within the window, judged from its
        // position in the window plus its size.
        assertTrue(shareButton.getHeight() > 0 && at[0] >= 0 && at[0] + shareButton.getWidth() <= window.getWidth()
                && at[1] + shareButton.getHeight() <= window.getHeight());

        activity.findViewById(R.id.is).performClick();
        // Going home goes back through HiddenSplashActivity and closes the dialog.
        assertEquals(HiddenSplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A new dialog is opened because the first one has finished.
        activity = open();
        activity.findViewById(R.id.iy).performClick();
        // The started intent carries the send intent inside EXTRA_INTENT, so the action and text
        // are read from the wrapped intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(SizeFormatter.format(3L << 20)));
        assertTrue(activity.isFinishing());
    }
}
