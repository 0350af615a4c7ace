package org.cyvolor;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;

/**
 * When the app may ask for a rating, and taking the user to the store to give one.
 */
public final class RateConditionChecker {

    static final String KEY_LAST_ASKED = "rate_dialog_time";
    private static final long ASK_INTERVAL = DateUtils.DAY_IN_MILLIS;
    private static final String STORE_PACKAGE = "com.android.vending";

    private RateConditionChecker() {
    }

    /** The rate dialog may show: the user has not rated yet and was not asked in the last day. */
    public static boolean canShow(Context context) {
        return !NotificationRecorder.isRated(context)
                && System.currentTimeMillis() - PrefsHelper.getLong(context, KEY_LAST_ASKED, 0) >= ASK_INTERVAL;
    }

    /** A rating can be given here: the store app is installed. */
    public static boolean isRateConditionMet(Context context) {
        return AppInfo.isPackageInstalled(context, STORE_PACKAGE);
    }

    /** Opens the app's page in the store; the user counts as having rated. */
    public static void openRating(Activity activity) {
        RatingHelper.openStore(activity);
        NotificationRecorder.setRated(activity, true);
    }
}
