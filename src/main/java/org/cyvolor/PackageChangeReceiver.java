/*
 * Keeps one process-wide receiver for package install and removal broadcasts and relays each one
 * by starting the registering service with the broadcast's action. register and unregister are
 * synchronized on the class and share the static instance, so a second register does nothing until
 * unregister clears it.
 */
package org.cyvolor;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hands the system's package added and removed broadcasts to the service that registered it
 * (SwiftBoosterService), as its own intents with the package under "packageName".
 */
public class PackageChangeReceiver extends BroadcastReceiver {

    private static PackageChangeReceiver registered;
    private final ComponentName service;

    private PackageChangeReceiver(ComponentName service) {
        this.service = service;
    }

    public static synchronized void register(Context service) {
        if (registered == null) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry a package: URI, so without this data scheme the filter
            // would match none of them.
            filter.addDataScheme("package");
            // The component is built from the caller's own class, so forwarded intents start that
            // same service.
            registered = new PackageChangeReceiver(new ComponentName(service, service.getClass()));
            service.registerReceiver(registered, filter);
        }
    }

    public static synchronized void unregister(Context service) {
        if (registered != null) {
            service.unregisterReceiver(registered);
            registered = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // For data package:a.b, getSchemeSpecificPart gives a.b, the bare package name.
        if (intent.getData() != null) {
            context.startService(new Intent(intent.getAction()).setComponent(service)
                    .putExtra("packageName", intent.getData().getSchemeSpecificPart()));
        }
    }
}
