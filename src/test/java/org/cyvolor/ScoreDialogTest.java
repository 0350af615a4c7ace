package org.cyvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import speedupram.freeclean.boost.junkclean.R;

@RunWith(RobolectricTestRunner.class)
public class ScoreDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ScoreDialog show() {
        RatingHelper.show(activity);
        ScoreDialog dialog = (ScoreDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Takes the next started activity off the queue, so each call uses up one intent and gives
     * null when none was started.
     */
    private String storeOpened() {
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void rateOrFiveStarsOpenStoreOthersRecordAndDismiss() {
        String store = "market://details?id=" + activity.getPackageName();
        ScoreDialog dialog = show();
        // After 2.5 s of the star animation, the dialog is still open.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);   // the stars light up one by one
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.nv).performClick();        // rate: the stars light up again, then the store opens
        // Three seconds cover the stars lighting up again before the store opens and the dialog
        // closes.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertTrue(NotificationRecorder.isRated(activity));
        assertEquals(store, storeOpened());

        dialog = show();
        dialog.findViewById(R.id.nu).performClick();   // no, thanks
        assertFalse(dialog.isShowing());
        // isRated reads false here although it was true after the first round.
        assertFalse(NotificationRecorder.isRated(activity));

        dialog = show();
        dialog.findViewById(R.id.nn).performClick();   // three stars
        assertFalse(dialog.isShowing());
        assertTrue(NotificationRecorder.isRated(activity));
        // Three stars record the rating without opening any store page.
        assertNull(storeOpened());

        dialog = show();
        dialog.findViewById(R.id.np).performClick();   // five stars
        assertFalse(dialog.isShowing());
        assertEquals(store, storeOpened());
    }
}
