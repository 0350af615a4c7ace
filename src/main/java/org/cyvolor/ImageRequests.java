package org.cyvolor;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Image requests tied to an activity's life, served by Glide: with(a).load(x).centerCrop().into(view). */
public class ImageRequests {

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }
}
