package mobi.caldador.booster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.cyvolor.Analytics;

/** Reached when a push is swiped away: logs its "Delete_" event. */
public class DeleteNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("deleteAction");
        if (action != null) {
            Analytics.logEvent(action);
        }
    }
}
