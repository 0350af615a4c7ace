package org.cyvolor;

import android.content.Context;

/**
 * What the rating prompts have recorded: result page visits, which visit interval is next, and
 * whether the user is done with rating (rated, or asked not to be asked again).
 */
public final class NotificationRecorder {

    private static final String KEY_ENTER_TIMES = "result_enter_times";
    private static final String KEY_GP_SCORE_INDEX = "gp_score_index";
    private static final String KEY_RATED = "gp_score_rated";

    private NotificationRecorder() {
    }

    public static int getEnterTimes(Context context) {
        return PrefsHelper.getInt(context, KEY_ENTER_TIMES, 0);
    }

    public static void setEnterTimes(Context context, int times) {
        PrefsHelper.putInt(context, KEY_ENTER_TIMES, times);
    }

    public static int getGpScoreIndex(Context context) {
        return PrefsHelper.getInt(context, KEY_GP_SCORE_INDEX, 0);
    }

    public static void setGpScoreIndex(Context context, int index) {
        PrefsHelper.putInt(context, KEY_GP_SCORE_INDEX, index);
    }

    /** The flag the score dialog sets: once it is true the dialog is not offered again. */
    public static boolean isRated(Context context) {
        return PrefsHelper.getBoolean(context, KEY_RATED, false);
    }

    public static void setRated(Context context, boolean rated) {
        PrefsHelper.putBoolean(context, KEY_RATED, rated);
    }
}
