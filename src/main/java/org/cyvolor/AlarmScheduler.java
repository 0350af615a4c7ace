/*
 * Registers repeating elapsed-time alarms that broadcast an action Intent to AvlReceiver, one
 * alarm per configuration action. scheduleAll passes three actions, each with its own first delay
 * and a shared period, through schedule into scheduleAlarm. scheduleAlarm builds the Intent from
 * the application context. Unless forced, an alarm already registered for a matching Intent is
 * left alone, so repeated calls do not restart its countdown.
 */
package org.cyvolor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.yellow.security.receiver.AvlReceiver;

/**
 * <p>
 * Schedules repeating AlarmManager broadcasts to AvlReceiver for the
 * configuration actions.
 * </p>
 *
 */
public class AlarmScheduler {

    /**
     * Base for two of the first delays. With the default of 60 000 ms, baseDelayMs / 6 is 10 000
     * ms and baseDelayMs / 2 is 30 000 ms. The field is not final, so changing it before
     * scheduleAll shifts those two delays; the white/black delay stays at 40 000 ms.
     */
    public static long baseDelayMs = 60 * 1000L;

    public static final void scheduleAll(Context context, boolean forcedly) {
        // 7 200 000 ms is two hours, and all three alarms share this period.
        schedule(context, ConfigConstants.ActionNames.ACTION_AVL_CONFIG_FILE, baseDelayMs / 6,
                7200000L, forcedly);
        schedule(context, ConfigConstants.ActionNames.ACTION_CONFIG_AVL, baseDelayMs / 2,
                7200000L, forcedly);
        schedule(context, ConfigConstants.ActionNames.ACTION_CONFIG_WHITE_BLACK, 40000L,
                7200000L, forcedly);
    }

    public static final void schedule(Context context, String action,
                                      long delayMs, long intervalMs, boolean forcedly) {
        scheduleAlarm(context, action, delayMs, intervalMs, forcedly);
    }

    /**
     * FLAG_NO_CREATE returns null instead of creating a PendingIntent when no matching one exists.
     * A match is decided by request code 0 and the Intent's action and component, not by its
     * extras.
     */
    private static final boolean isScheduled(Context context, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            return true;
        }
        return false;
    }

    private static final void scheduleAlarm(Context context, String action,
                                            long delayMs, long intervalMs, boolean forcedly) {
        context = context.getApplicationContext();
        Intent intent = new Intent(context, AvlReceiver.class);
        intent.setAction(action);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

        // When forcedly is true, the existence probe is skipped and the alarm is re-registered,
        // which restarts its countdown from now.
        if (forcedly || !isScheduled(context, intent)) {
            long timeMs = SystemClock.elapsedRealtime();
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            // An interval of zero or less creates the PendingIntent but registers no alarm.
            if (intervalMs > 0) {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Removes any alarm already tied to this PendingIntent before the new schedule is
                // registered.
                alarmManager.cancel(pendingIntent);
                // ELAPSED_REALTIME counts time since boot, including sleep, and does not wake the
                // device. The first broadcast is due at now + delayMs, for example 10 s after the
                // call for the config-file action.
                alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                        timeMs + delayMs, intervalMs, pendingIntent);
            }
        }
    }
}
