// Stand-in for the ad network (an outside service that is not rebuilt here): it never has an ad.
// A load with a callback answers onError, a show answers onNoCache, and nothing is placed in the
// containers, so the screens that wait on an ad go on.
package org.cyvolor;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class AdLoader {

    public static final int ERROR_NO_AD = 1;

    public enum AdPlacement {
        MAIN_PAGE, POWER_BOOST, RESULT_PHONE_PAGE, RESULT_JUNK_PAGE, RESULT_PHONE_INTER_PAGE,
        RESULT_JUNK_INTER_PAGE, EXIT_INTER, PHOTO_CLEANER
    }

    public static void preload(WeakReference<Activity> activity, AdPlacement placement) {
    }

    public static void load(WeakReference<Activity> activity, AdPlacement placement, ViewGroup container) {
    }

    public static void load(WeakReference<Activity> activity, AdPlacement placement, ViewGroup container,
                            AdCallback callback) {
        callback.onError(ERROR_NO_AD, "no ad");
    }

    public static void show(WeakReference<Activity> activity, AdPlacement placement, AdCallback callback) {
        callback.onNoCache(null);
    }

    public static void loadNativeAd(WeakReference<Activity> activity, AdPlacement placement, ViewGroup container) {
    }

    public static void loadInterstitialAd(WeakReference<Activity> activity, AdPlacement placement) {
    }
}
