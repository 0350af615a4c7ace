package org.cyvolor;

import android.content.Context;

/** Base of a helper that works for a screen and keeps its context. */
public class BaseOverlay {

    private final Context context;

    public BaseOverlay(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
