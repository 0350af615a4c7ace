package org.cyvolor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

/**
 * Home-screen shortcuts to the app's screens, pinned through the launcher.
 */
public final class ShortcutHelper {

    private ShortcutHelper() {
    }

    /** Asks the launcher to pin a shortcut that opens target with the extras. */
    public static void createShortcut(Context context, String label, Bitmap icon, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target).setAction(Intent.ACTION_MAIN).putExtras(extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, target.getName())
                .setShortLabel(label)
                .setIcon(IconCompat.createWithBitmap(icon))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }
}
