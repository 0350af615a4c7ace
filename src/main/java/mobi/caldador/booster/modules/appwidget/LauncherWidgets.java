/*
 * Acts as a home-screen widget provider whose only real work is in onUpdate. onUpdate builds the
 * widget layout and makes a tap on it launch MainActivity with an "action" extra. It then pushes
 * that layout to every placed instance of the widget. The other lifecycle callbacks defer to
 * AppWidgetProvider and write a debug log entry.
 */
package mobi.caldador.booster.modules.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import mobi.caldador.booster.modules.main.MainActivity;

import org.cyvolor.DebugLog;

import speedupram.freeclean.boost.junkclean.R;

public class LauncherWidgets extends AppWidgetProvider {
    /**
     * The platform instantiates manifest-declared receivers through a public no-argument
     * constructor, so this one must remain.
     */
    public LauncherWidgets(){
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        DebugLog.log(new Object[]{"LauncherWidgets", "===onRestored====="});
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches widget broadcasts synchronously to onUpdate and the other
        // callbacks, so their log lines come before this one.
        super.onReceive(context, intent);
        DebugLog.log(new Object[]{"LauncherWidgets", "===onReceive====="});
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        DebugLog.log(new Object[]{"LauncherWidgets", "===onUpdate====="});
        // Tapping the widget opens the main screen
        Intent launchMain = new Intent(context, MainActivity.class);
        // MainActivity receives the integer 4097 under the key "action"; the reading side must use
        // the same key.
        launchMain.putExtra("action",4097);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier matching PendingIntent, so
        // each update hands the launcher a fresh one; FLAG_IMMUTABLE keeps the holder from
        // altering the intent.
        PendingIntent launchPending = PendingIntent.getActivity(context, 0, launchMain, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.b0);
        views.setOnClickPendingIntent(R.id.kp, launchPending);
        // Updating by ComponentName applies the views to every instance of this provider at once,
        // so the appWidgetIds and appWidgetManager arguments are not consulted.
        ComponentName widget = new ComponentName(context,LauncherWidgets.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(widget,views);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        DebugLog.log(new Object[]{"LauncherWidgets", "===onAppWidgetOptionsChanged====="});
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        DebugLog.log(new Object[]{"LauncherWidgets", "===onEnabled====="});
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        DebugLog.log(new Object[]{"LauncherWidgets", "===onRestored====="});
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        DebugLog.log(new Object[]{"LauncherWidgets", "===onDisabled====="});
    }
}
