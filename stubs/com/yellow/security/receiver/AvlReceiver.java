package com.yellow.security.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.cyvolor.AvlConfigLoader;
import org.cyvolor.AvlFileConfigLoader;
import org.cyvolor.ConfigConstants;
import org.cyvolor.WhiteBlackConfigLoader;

/**
 * Stand-in for the antivirus engine library's alarm receiver (the library can't be had). It hands
 * each config alarm to the app's loader for that config, off the main thread.
 */
public class AvlReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final Context app = context.getApplicationContext();
        final String action = String.valueOf(intent.getAction());
        final PendingResult result = goAsync();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (action.equals(ConfigConstants.ActionNames.ACTION_CONFIG_AVL)) {
                    AvlConfigLoader.refresh(app);
                } else if (action.equals(ConfigConstants.ActionNames.ACTION_CONFIG_WHITE_BLACK)) {
                    WhiteBlackConfigLoader.refresh(app);
                } else if (action.equals(ConfigConstants.ActionNames.ACTION_AVL_CONFIG_FILE)) {
                    AvlFileConfigLoader.refresh(app);
                }
                result.finish();
            }
        }).start();
    }
}
