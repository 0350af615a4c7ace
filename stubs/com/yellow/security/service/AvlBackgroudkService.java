package com.yellow.security.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import org.cyvolor.ZipHelper;

/**
 * Stand-in for the antivirus engine library's background service (the library can't be had). It
 * fetches no AVL files; it only unpacks an AVL package already in the app's files (ZipHelper).
 */
public class AvlBackgroudkService extends Service {

    public static void start(Context context, String action) {
        context.startService(new Intent(context, AvlBackgroudkService.class).setAction(action));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ZipHelper.process(getApplicationContext());
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
