/*
 * Records the asking time before the dialog appears, so canShow waits a day whichever button is
 * chosen. Rate now hands off to openRating, which opens the store and marks the user as rated.
 */
package org.cyvolor;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import speedupram.freeclean.boost.junkclean.R;

/**
 * The plain rate dialog: rate now opens the store, later asks again another day.
 */
public final class RateDialogLauncher {

    private RateDialogLauncher() {
    }

    public static void show(final Activity activity) {
        PrefsHelper.putLong(activity, RateConditionChecker.KEY_LAST_ASKED, System.currentTimeMillis());
        // Later passes a null listener, so the dialog just closes and only the saved time delays
        // the next ask.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.boost_rate_title)
                .setMessage(R.string.boost_rate_message)
                .setPositiveButton(R.string.boost_rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RateConditionChecker.openRating(activity);
                    }
                })
                .setNegativeButton(R.string.boost_rate_later, null)
                .show();
    }
}
