package org.cyvolor;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import mobi.caldador.booster.modules.appwidget.LauncherWidgets;

/** Asks the home-screen widgets (LauncherWidgets) placed by the user to redraw. */
public class WidgetManager {

    private static final WidgetManager instance = new WidgetManager();

    public static WidgetManager getInstance() {
        return instance;
    }

    public void refresh(Context context) {
        update(context);
    }

    public void update(Context context) {
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, LauncherWidgets.class));
        if (ids != null && ids.length > 0) {
            context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setClass(context, LauncherWidgets.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        }
    }
}
